/*
 * Exposes the select-frame ImageView, the GridPathView and the root ConstraintLayout of the
 * item_list_curtains_diy_edit layout, with static factories that inflate it or bind an existing
 * root. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public abstract class ItemListCurtainsDiyEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectFrame;

  @NonNull
  public final GridPathView pathView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Unlike the other item bindings, the root ConstraintLayout is also kept here as a final field,
   * so subclasses hand it in with the two child views.
   */
  public ItemListCurtainsDiyEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectFrame, GridPathView pathView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFrame = selectFrame;
    this.pathView = pathView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemListCurtainsDiyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsDiyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached without
    // parent layout params.
    return ViewDataBinding.<ItemListCurtainsDiyEditBinding>inflateInternal(inflater, R.layout.item_list_curtains_diy_edit, null, false, component);
  }

  @NonNull
  public static ItemListCurtainsDiyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsDiyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A given root provides layout params for the inflated view, which is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemListCurtainsDiyEditBinding>inflateInternal(inflater, R.layout.item_list_curtains_diy_edit, root, attachToRoot, component);
  }

  public static ItemListCurtainsDiyEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsDiyEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so view must be the root of
    // item_list_curtains_diy_edit for the cast to succeed.
    return (ItemListCurtainsDiyEditBinding)bind(component, view, R.layout.item_list_curtains_diy_edit);
  }
}
