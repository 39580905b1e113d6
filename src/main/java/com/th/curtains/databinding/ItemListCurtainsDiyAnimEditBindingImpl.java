/*
 * Concrete ItemListCurtainsDiyAnimEditBinding. mapBindings fills a three-slot array from the root
 * using sViewsWithIds. The second constructor casts slot 0 to the root ConstraintLayout, slot 1 to
 * the AnimGridPathView and slot 2 to the ImageView, clears the root tag, stores this binding on
 * the root and calls invalidateAll. Pending work is tracked by one dirty-flag field under
 * synchronized(this); nothing is bound, so executeBindings merely clears it.
 */
package com.th.curtains.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.AnimGridPathView;
import com.th.curtains.R;

public class ItemListCurtainsDiyAnimEditBindingImpl extends ItemListCurtainsDiyAnimEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Uses the same two ids as the anim-diy item; slot 0 is the root, leaving 1 and 2 for
        // these views and an array length of 3.
        sViewsWithIds.put(R.id.agpv_frame, 1);
        sViewsWithIds.put(R.id.iv_select_frame, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemListCurtainsDiyAnimEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsDiyAnimEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the path view first and the select frame second, matching slots 1
        // and 2; a view of another type at either id fails the cast.
        super(bindingComponent, root, 0
            , (AnimGridPathView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root so that setRootTag can put this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags equal 1, so hasPendingBindings is true until the
                // scheduled executeBindings sets them to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id is answered with true and the value is not
        // kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, clearing the flags under the lock completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
