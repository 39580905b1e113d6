/*
 * Declares the six views of the layout_classic_sub_effect layout as fields of a data binding: a
 * ConstraintLayout, two image and text pairs, and a RangeSeekBar. All inflate and bind overloads
 * pass this layout id to ViewDataBinding. The short overloads add DataBindingUtil's default
 * component and delegate to the deprecated ones that accept an explicit component. The constructor
 * only stores views that a subclass has already resolved, so any lookup or update logic sits
 * outside this class.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.RangeSeekBar;

public abstract class LayoutClassicSubEffectBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout that the subclass passes in; its name matches no method inherited here.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView ivFirst;
    @NonNull
    public final AppCompatImageView ivSecond;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its observed-field table. The six
     * views are then kept exactly as passed, in this parameter order.
     */
    public LayoutClassicSubEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, AppCompatImageView ivFirst, AppCompatImageView ivSecond, RangeSeekBar rangeSeekBar, TextView tvFirst, TextView tvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.rangeSeekBar = rangeSeekBar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @NonNull
    public static LayoutClassicSubEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; otherwise it is identical to the deprecated overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutClassicSubEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates without a parent and without attaching, so the root gets no container layout
        // params. The result is cast to this abstract type.
        return (LayoutClassicSubEffectBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.layout_classic_sub_effect, null, false, component);
    }

    @NonNull
    public static LayoutClassicSubEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params, and it gets the view as a child only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutClassicSubEffectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root, attachToRoot and this layout's id to inflateInternal unchanged.
        return (LayoutClassicSubEffectBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.layout_classic_sub_effect, root, attachToRoot, component);
    }

    public static LayoutClassicSubEffectBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_classic_sub_effect and binds it with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutClassicSubEffectBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The layout id tells the library which layout to bind the view as; the result is cast to
        // this type.
        return (LayoutClassicSubEffectBinding)ViewDataBinding.bind(component, view, com.th.hc.R.layout.layout_classic_sub_effect);
    }
}
