/*
 * Exposes nine views of the item_list_sub_mode layout as fields of a data binding; among them are
 * a CheckBox, a RangeSeekBar and two RelativeLayouts. Every static factory ends in ViewDataBinding
 * with this layout id. The shorter overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones that take an explicit component. The constructor receives views
 * that a subclass has already resolved and only stores them, so this class has no lookup or update
 * logic of its own.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.RangeSeekBar;

public abstract class ItemListSubModeBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkScenery;
    @NonNull
    public final ImageView ivSpeed;
    @NonNull
    public final ImageView ivType;
    /**
     * In the subclass this field receives bindings[0], which is the layout's root view itself.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final LinearLayout llSpeed;
    @NonNull
    public final RelativeLayout rlLayout;
    @NonNull
    public final RangeSeekBar sbSpeed;
    @NonNull
    public final TextView tvBaibi;
    @NonNull
    public final TextView tvType;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * fields from it. The nine views are then stored exactly as passed.
     */
    public ItemListSubModeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkScenery, ImageView ivSpeed, ImageView ivType, RelativeLayout root, LinearLayout llSpeed, RelativeLayout rlLayout, RangeSeekBar sbSpeed, TextView tvBaibi, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkScenery = checkScenery;
        this.ivSpeed = ivSpeed;
        this.ivType = ivType;
        this.root = root;
        this.llSpeed = llSpeed;
        this.rlLayout = rlLayout;
        this.sbSpeed = sbSpeed;
        this.tvBaibi = tvBaibi;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemListSubModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; otherwise it is the same as the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListSubModeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates without a parent and without attaching. The library's result is cast to this
        // abstract type.
        return (ItemListSubModeBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.item_list_sub_mode, null, false, component);
    }

    @NonNull
    public static ItemListSubModeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params and receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListSubModeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot reach inflateInternal unchanged, along with this layout's id.
        return (ItemListSubModeBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.item_list_sub_mode, root, attachToRoot, component);
    }

    public static ItemListSubModeBinding bind(@NonNull View view) {
        // Expects a view inflated from item_list_sub_mode and binds it with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListSubModeBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The layout id tells the library which layout to bind the view as; the result is cast to
        // this type.
        return (ItemListSubModeBinding)ViewDataBinding.bind(component, view, com.th.hc.R.layout.item_list_sub_mode);
    }
}
