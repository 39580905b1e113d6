/*
 * Concrete ItemListCurtainsTextEditBinding for a layout whose root view is the GridPathView
 * itself. No view ids are mapped, so mapBindings fills a one-slot array holding only the root,
 * which becomes pathView. The constructor clears that view's tag, stores this binding on the root
 * and calls invalidateAll; the dirty flag it sets is cleared by executeBindings, since nothing is
 * bound.
 */
package com.th.curtains.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.GridPathView;

public class ItemListCurtainsTextEditBindingImpl extends ItemListCurtainsTextEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map is enough because the only view needed is the root, which always takes
        // slot 0.
        sViewsWithIds = null;
    }

    public ItemListCurtainsTextEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsTextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridPathView) bindings[0]
            );
        // pathView is the root here, so its layout tag is cleared before setRootTag stores this
        // binding on it.
        this.pathView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves the flags at 1, so hasPendingBindings reports true until executeBindings
                // resets them.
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
        // No variables are declared; any id gets true and the value is dropped.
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
            // Nothing is bound, so the rebind consists only of zeroing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
