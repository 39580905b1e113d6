/*
 * Implements the text-history item binding, where the root view is itself the GridPathView and
 * there are no variables or observed fields. mDirtyFlags carries the pending-rebind state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each inside a
 * lock on this object.
 */
package com.th.curtains.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.GridPathView;

public class ItemListCurtainsTextHistoryBindingImpl extends ItemListCurtainsTextHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills only the root slot.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, so every bit reads as dirty, until the constructor's invalidateAll sets the
     * single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemListCurtainsTextHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 1 slot; slot 0 is the root view, which is the GridPathView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemListCurtainsTextHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (GridPathView) bindings[0]
            );
        // Clears the tag the layout placed on the view for binding lookup.
        this.pathView.setTag(null);
        // Tags root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; this runs outside the lock so the lock is not held while
        // scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending. For example, 0x1 after invalidateAll
            // returns true, and 0 after executeBindings returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the argument is ignored and true is returned for every id.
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
            // With nothing to bind, executing only resets the flags to 0, which ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
}
