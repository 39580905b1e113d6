/*
 * Declares the typed view fields of the item_list_diy data-binding layout, whose root is a
 * SwipeLayout. It also holds the static ways to obtain an instance through ViewDataBinding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal for this layout. Both bind overloads
 * end in ViewDataBinding's bind for an existing view, with DataBindingUtil's default component
 * filled in where none is given. ItemListDiyBindingImpl maps the views and calls this constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.swiperv.SwipeLayout;
import com.th.hc.R;

public abstract class ItemListDiyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout llEquip;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * This is the root view of the row, as ItemListDiyBindingImpl fills it from slot 0.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvType;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking; the subclass
   * passes 0.
   */
  public ItemListDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivType, RelativeLayout llEquip, LinearLayout llLayout,
      SwipeLayout swipeLayout, TextView tvDelete, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivType = ivType;
    this.llEquip = llEquip;
    this.llLayout = llLayout;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemListDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_list_diy into root according to attachToRoot and returns its binding, typed by
    // this call site.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_diy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_diy, null, false, component);
  }

  public static ItemListDiyBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDiyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to ViewDataBinding's bind is item_list_diy and the result is cast to
    // this type, so the view should be inflated from that layout.
    return (ItemListDiyBinding)bind(component, view, R.layout.item_list_diy);
  }
}
