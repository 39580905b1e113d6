/*
 * Concrete ItemListCurtainsAnimDiyBinding. The public constructor lets mapBindings fill a
 * three-slot array from the root. The second constructor casts the slots to the root
 * ConstraintLayout, the AnimGridPathView and the select-frame ImageView, then tags the root and
 * calls invalidateAll. A dirty-flag field, read and written under synchronized(this), says whether
 * a rebind is pending; no variables are bound, so executeBindings only resets it.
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

public class ItemListCurtainsAnimDiyBindingImpl extends ItemListCurtainsAnimDiyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root owns slot 0, so agpv_frame takes 1 and iv_select_frame takes 2, giving the
        // length 3 passed to mapBindings.
        sViewsWithIds.put(R.id.agpv_frame, 1);
        sViewsWithIds.put(R.id.iv_select_frame, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemListCurtainsAnimDiyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsAnimDiyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an AnimGridPathView and slot 2 an ImageView, or these casts throw
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (AnimGridPathView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's layout tag so that setRootTag can attach this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value makes hasPendingBindings return true until
                // executeBindings runs.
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
        // No variables are declared for this layout, so the argument is dropped and true is
        // returned whatever the id.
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
            // Resetting to 0 is the whole rebind here, because no view property depends on a
            // variable or an observable field.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
