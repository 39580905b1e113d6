/*
 * Exposes the AnimGridPathView and ImageView of the item_list_curtains_diy_anim_edit layout, with
 * static helpers to inflate that layout or bind an existing view to it. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 * Those overloads pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * so every path builds the binding for this one layout and returns it under this abstract type.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.AnimGridPathView;
import com.th.curtains.R;

public abstract class ItemListCurtainsDiyAnimEditBinding extends ViewDataBinding {
  @NonNull
  public final AnimGridPathView pathView;

  @NonNull
  public final ImageView selectFrame;

  /**
   * Both views arrive already found in the inflated tree; they are stored in final fields and
   * never replaced.
   */
  public ItemListCurtainsDiyAnimEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimGridPathView pathView, ImageView selectFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathView = pathView;
    this.selectFrame = selectFrame;
  }

  @NonNull
  public static ItemListCurtainsDiyAnimEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsDiyAnimEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot must be false and the root view has no
    // parent-derived layout params.
    return ViewDataBinding.<ItemListCurtainsDiyAnimEditBinding>inflateInternal(inflater, R.layout.item_list_curtains_diy_anim_edit, null, false, component);
  }

  @NonNull
  public static ItemListCurtainsDiyAnimEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsDiyAnimEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root take its layout params; attachToRoot decides whether the
    // inflated view is also added to that parent.
    return ViewDataBinding.<ItemListCurtainsDiyAnimEditBinding>inflateInternal(inflater, R.layout.item_list_curtains_diy_anim_edit, root, attachToRoot, component);
  }

  public static ItemListCurtainsDiyAnimEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsDiyAnimEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of item_list_curtains_diy_anim_edit; the layout id decides which
    // binding the library creates, and the result is cast to this type.
    return (ItemListCurtainsDiyAnimEditBinding)bind(component, view, R.layout.item_list_curtains_diy_anim_edit);
  }
}
