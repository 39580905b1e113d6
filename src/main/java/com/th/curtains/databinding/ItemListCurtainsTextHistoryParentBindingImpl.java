/*
 * Implements the parent-list binding, whose root view is the RecyclerView itself; the binding has
 * no variables and watches no fields. A single long, mDirtyFlags, records whether a rebind is
 * pending. invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and
 * executeBindings zeroes it, all under this object's lock.
 */
package com.th.curtains.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemListCurtainsTextHistoryParentBindingImpl extends ItemListCurtainsTextHistoryParentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no includes and no extra id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 marks all bits dirty until invalidateAll in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemListCurtainsTextHistoryParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped, and index 0 holds the root, the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsTextHistoryParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, hence the 0.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // Clears the binding tag the layout placed on the RecyclerView.
        this.recyclerView.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Requests that executeBindings run; this is called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, for example 0x1 right after construction, report a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and the value is dropped.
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
            // No expressions to evaluate, so executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
