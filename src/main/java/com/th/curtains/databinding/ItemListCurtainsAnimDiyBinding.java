/*
 * Holds the two views of the item_list_curtains_anim_diy layout, an AnimGridPathView and an
 * ImageView, and offers static factories to inflate that layout or bind a view already inflated
 * from it. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. The three-argument inflate paths end in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind,
 * whose result is cast to this type.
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

public abstract class ItemListCurtainsAnimDiyBinding extends ViewDataBinding {
  @NonNull
  public final AnimGridPathView pathView;

  @NonNull
  public final ImageView selectFrame;

  /**
   * Subclasses pass views they have already located; the fields are final, so each is set once
   * here for the life of the binding.
   */
  public ItemListCurtainsAnimDiyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimGridPathView pathView, ImageView selectFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathView = pathView;
    this.selectFrame = selectFrame;
  }

  @NonNull
  public static ItemListCurtainsAnimDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsAnimDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and gets no
    // layout params from any parent.
    return ViewDataBinding.<ItemListCurtainsAnimDiyBinding>inflateInternal(inflater, R.layout.item_list_curtains_anim_diy, null, false, component);
  }

  @NonNull
  public static ItemListCurtainsAnimDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsAnimDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root even when attachToRoot is
    // false; the view is only added to root when attachToRoot is true.
    return ViewDataBinding.<ItemListCurtainsAnimDiyBinding>inflateInternal(inflater, R.layout.item_list_curtains_anim_diy, root, attachToRoot, component);
  }

  public static ItemListCurtainsAnimDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsAnimDiyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, so view must be the root of
    // item_list_curtains_anim_diy for the cast to hold.
    return (ItemListCurtainsAnimDiyBinding)bind(component, view, R.layout.item_list_curtains_anim_diy);
  }
}
