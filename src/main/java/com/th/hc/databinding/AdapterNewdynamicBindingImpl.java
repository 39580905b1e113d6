/*
 * Concrete binding for adapter_newdynamic with no variables and no observed fields. It maps the
 * two views once and after that only tracks a dirty flag. mapBindings scans the root into a
 * two-slot array: slot 0 is the LinearLayout root, and slot 1 is the view with ID iv_iamgecolor,
 * as listed in sViewsWithIds. The second constructor casts these slots into the parent's fields.
 * executeBindings writes nothing to views, so a rebind only clears mDirtyFlags.
 */
package com.th.hc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

public class AdapterNewdynamicBindingImpl extends AdapterNewdynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_iamgecolor, 1);
    }

    public AdapterNewdynamicBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 is the slot count: index 0 for the root and index 1 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdapterNewdynamicBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag so that the binding itself can be stored on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is set, the single flag this binding uses. requestRebind then schedules
        // executeBindings.
        synchronized(this) {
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
        // Nothing is stored, and any variableId gets true back.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * It starts with all bits set, and invalidateAll in the constructor narrows it to 0x1. The
     * methods above read and write it only inside synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
