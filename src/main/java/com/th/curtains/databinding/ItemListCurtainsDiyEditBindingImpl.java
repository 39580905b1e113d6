/*
 * Concrete ItemListCurtainsDiyEditBinding. mapBindings fills three slots from the root, and all
 * three are passed to the superclass: slot 2 as the ImageView, slot 1 as the GridPathView and slot
 * 0 as the root ConstraintLayout. The constructor then clears the inherited root's tag, stores
 * this binding on the root and calls invalidateAll. A dirty-flag field under synchronized(this)
 * marks pending rebinds, which executeBindings clears since nothing is bound.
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

import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public class ItemListCurtainsDiyEditBindingImpl extends ItemListCurtainsDiyEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so path_view takes 1 and iv_select_frame takes 2, for an array
        // length of 3.
        sViewsWithIds.put(R.id.path_view, 1);
        sViewsWithIds.put(R.id.iv_select_frame, 2);
    }

    public ItemListCurtainsDiyEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsDiyEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the superclass too, which is why this class declares no
        // rootLayout field of its own.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (GridPathView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout is the inherited field set by super above; clearing its layout tag lets
        // setRootTag store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor ends with the flags at 1, so hasPendingBindings returns true
                // until the first executeBindings.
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
        // No variables exist in this layout; the value is discarded and true is returned for every
        // id.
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
            // Zeroing the flags under the lock is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
