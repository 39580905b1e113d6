/*
 * Declares the five views of the item_list_new_classic layout as fields of a data binding and
 * routes every inflate and bind call into ViewDataBinding with that layout id. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * variants that take one. Every path therefore reaches either inflateInternal or
 * ViewDataBinding.bind. The views arrive already resolved through the constructor from a subclass,
 * and this class only stores them.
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

import com.th.common.widget.nestlistview.NestFullListView;

public abstract class ItemListNewClassicBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final AppCompatImageView ivClassicImg;
    @NonNull
    public final AppCompatImageView ivExpand;
    @NonNull
    public final NestFullListView lvSubEffect;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields. The views are stored in this parameter order, which differs from the slot
     * order in which the subclass reads them.
     */
    public ItemListNewClassicBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, AppCompatImageView ivClassicImg, AppCompatImageView ivExpand, NestFullListView lvSubEffect, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivClassicImg = ivClassicImg;
        this.ivExpand = ivExpand;
        this.lvSubEffect = lvSubEffect;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemListNewClassicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so the result matches the deprecated overload given
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListNewClassicBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // No parent is given, so the root gets no container layout params and comes back detached.
        // The returned binding is cast to this abstract type.
        return (ItemListNewClassicBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.item_list_new_classic, null, false, component);
    }

    @NonNull
    public static ItemListNewClassicBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and it receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemListNewClassicBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot unchanged to inflateInternal; attachToRoot true with a null
        // root leaves nothing to attach to.
        return (ItemListNewClassicBinding)ViewDataBinding.inflateInternal(inflater, com.th.hc.R.layout.item_list_new_classic, root, attachToRoot, component);
    }

    public static ItemListNewClassicBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListNewClassicBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The layout id tells the library which layout the view came from; the result is cast to
        // this type.
        return (ItemListNewClassicBinding)ViewDataBinding.bind(component, view, com.th.hc.R.layout.item_list_new_classic);
    }
}
