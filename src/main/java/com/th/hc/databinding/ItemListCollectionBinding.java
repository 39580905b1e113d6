/*
 * Declares the typed view fields of the item_list_collection data-binding layout and the static
 * ways to obtain an instance through ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for this layout. Both bind overloads end in ViewDataBinding's
 * bind for an existing view. The overloads without a component supply DataBindingUtil's default
 * component. ItemListCollectionBindingImpl, later in this document, passes the mapped views into
 * this constructor.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.RangeSeekBar;
import com.th.hc.R;

public abstract class ItemListCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivSelectFrame;

  @NonNull
  public final AppCompatImageView ivSpeed;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final Group percentGroup;

  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final TextView tvEffectName;

  @NonNull
  public final TextView tvPercent;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its tracking of observed fields;
   * ItemListCollectionBindingImpl passes 0.
   */
  public ItemListCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCollect, AppCompatImageView ivSelectFrame, AppCompatImageView ivSpeed,
      ImageView ivType, Group percentGroup, RangeSeekBar sbSpeed, TextView tvEffectName,
      TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivSelectFrame = ivSelectFrame;
    this.ivSpeed = ivSpeed;
    this.ivType = ivType;
    this.percentGroup = percentGroup;
    this.sbSpeed = sbSpeed;
    this.tvEffectName = tvEffectName;
    this.tvPercent = tvPercent;
  }

  @NonNull
  public static ItemListCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_list_collection into root according to attachToRoot and
    // returns the binding made for it, typed by this call site.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemListCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached, using the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_collection, null, false, component);
  }

  public static ItemListCollectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout id ties the lookup to item_list_collection, and the result is cast to
    // this type, so the view should come from that layout.
    return (ItemListCollectionBinding)bind(component, view, R.layout.item_list_collection);
  }
}
