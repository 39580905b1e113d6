/*
 * Gives typed access to the select-frame ImageView and the GridPathView of the
 * item_list_curtains_diy layout, plus static factories to inflate that layout or bind an already
 * inflated root. Calls without a component pick up DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and return the result as this type.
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

import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public abstract class ItemListCurtainsDiyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectFrame;

  @NonNull
  public final GridPathView pathView;

  /**
   * Views are supplied by the subclass after it has located them; note the order here is
   * selectFrame, then pathView.
   */
  public ItemListCurtainsDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectFrame, GridPathView pathView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFrame = selectFrame;
    this.pathView = pathView;
  }

  @NonNull
  public static ItemListCurtainsDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached with no layout params from a parent.
    return ViewDataBinding.<ItemListCurtainsDiyBinding>inflateInternal(inflater, R.layout.item_list_curtains_diy, null, false, component);
  }

  @NonNull
  public static ItemListCurtainsDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies the layout params; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemListCurtainsDiyBinding>inflateInternal(inflater, R.layout.item_list_curtains_diy, root, attachToRoot, component);
  }

  public static ItemListCurtainsDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsDiyBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of item_list_curtains_diy, since the layout id selects
    // which binding the library builds before the cast.
    return (ItemListCurtainsDiyBinding)bind(component, view, R.layout.item_list_curtains_diy);
  }
}
