/*
 * Gives typed access to nine views of the item_list_sub_model layout: a collect icon, a selection
 * frame, a type icon and label, two RelativeLayout containers, a speed row with its RangeSeekBar,
 * and a second label. Every inflate and bind overload passes this layout id to ViewDataBinding.
 * The short forms insert DataBindingUtil's default component and delegate to the deprecated forms
 * that take one explicitly. The constructor just keeps the views that a subclass resolved; no
 * lookup or binding logic lives here.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.RangeSeekBar;

public abstract class ItemListSubModelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivCollect;
    @NonNull
    public final ImageView ivSelectFrame;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final RelativeLayout llEquip;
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
     * _localFieldCount goes to ViewDataBinding unchanged and sizes its observed-field table. The
     * views are kept in this parameter order, which the subclass fills from non-consecutive slots.
     */
    public ItemListSubModelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivCollect, ImageView ivSelectFrame, ImageView ivType, RelativeLayout llEquip, LinearLayout llSpeed, RelativeLayout rlLayout, RangeSeekBar sbSpeed, TextView tvBaibi, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivSelectFrame = ivSelectFrame;
        this.ivType = ivType;
        this.llEquip = llEquip;
        this.llSpeed = llSpeed;
        this.rlLayout = rlLayout;
        this.sbSpeed = sbSpeed;
        this.tvBaibi = tvBaibi;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so it behaves like the deprecated overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // No parent and no attaching, so the root comes back detached without container layout
        // params. The result is cast to this abstract type.
        return (ItemListSubModelBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.item_list_sub_model, null, false, component);
    }

    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params, and it takes the view as a child only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListSubModelBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands root, attachToRoot and this layout's id to inflateInternal as they are.
        return (ItemListSubModelBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.item_list_sub_model, root, attachToRoot, component);
    }

    public static ItemListSubModelBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListSubModelBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The layout id tells the library which layout the view belongs to; the result is cast to
        // this type.
        return (ItemListSubModelBinding)ViewDataBinding.bind(component, view, com.th.hc.R.layout.item_list_sub_model);
    }
}
