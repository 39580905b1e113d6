/*
 * Concrete ItemListCurtainsDiyBinding. The public constructor asks mapBindings for a three-slot
 * array. The second constructor casts slot 0 to the root ConstraintLayout, slot 1 to the
 * GridPathView and slot 2 to the ImageView, then tags the root and calls invalidateAll. A
 * dirty-flag field guarded by synchronized(this) records pending rebinds; with nothing bound,
 * executeBindings only resets it to 0.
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

public class ItemListCurtainsDiyBindingImpl extends ItemListCurtainsDiyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // path_view goes to slot 1 and iv_select_frame to slot 2, after the root in slot 0, giving
        // the length 3 below.
        sViewsWithIds.put(R.id.path_view, 1);
        sViewsWithIds.put(R.id.iv_select_frame, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemListCurtainsDiyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsDiyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants the select frame first, so slot 2 is passed before slot 1; swapping
        // them would make both casts fail.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (GridPathView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; once set, hasPendingBindings reports true until
                // executeBindings clears it.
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
        // No variables are declared here, so the value is ignored and true is returned for any id.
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
            // Nothing depends on variables or observable fields, so zeroing the flags is the
            // entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
