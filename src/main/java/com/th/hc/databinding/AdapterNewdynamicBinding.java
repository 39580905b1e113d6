/*
 * Declares the typed fields and factory methods for the adapter_newdynamic data-binding layout: an
 * ImageView and the LinearLayout root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout ID, and both bind overloads end in
 * ViewDataBinding.bind. The non-deprecated forms fill in DataBindingUtil.getDefaultComponent() as
 * the component. The class is abstract, so callers receive the subclass that the data-binding
 * runtime maps to this layout.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.hc.R;

public abstract class AdapterNewdynamicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImageColor;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it
     * tracks for this binding.
     */
    public AdapterNewdynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImageColor, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImageColor = ivImageColor;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A parent passed with attachToParent false only supplies LayoutParams, and the row is not
        // added. With true, the inflated view is added to parent.
        return ViewDataBinding.<AdapterNewdynamicBinding>inflateInternal(inflater, R.layout.adapter_newdynamic, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static AdapterNewdynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterNewdynamicBinding>inflateInternal(inflater, R.layout.adapter_newdynamic, null, false, component);
    }

    public static AdapterNewdynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNewdynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID is passed so the runtime can choose the binding class for
        // adapter_newdynamic when wrapping the view.
        return ViewDataBinding.<AdapterNewdynamicBinding>bind(component, view, R.layout.adapter_newdynamic);
    }
}
