/*
 * Binds the item_list_curtains_text_history_parent layout to a typed object exposing its
 * RecyclerView as recyclerView. The inflateView overloads create the view tree through
 * ViewDataBinding.inflateInternal. The bindView overloads wrap an existing view through bind. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the variant that
 * accepts one, and the variants that take a component are marked deprecated.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.th.curtains.R;

public abstract class ItemListCurtainsTextHistoryParentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the RecyclerView already found by the subclass; the field is final, so it is fixed
   * for the binding's lifetime.
   */
  public ItemListCurtainsTextHistoryParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemListCurtainsTextHistoryParentBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // Adds the default component, which may be null, and forwards to the four-argument overload.
    return inflateView(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCurtainsTextHistoryParentBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // root, when present, provides layout params, and the view is added to it only if
    // attachToParent is true.
    return ViewDataBinding.<ItemListCurtainsTextHistoryParentBinding>inflateInternal(inflater, R.layout.item_list_curtains_text_history_parent, root, attachToParent, component);
  }

  @NonNull
  public static ItemListCurtainsTextHistoryParentBinding inflateView(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, using the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCurtainsTextHistoryParentBinding inflateView(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean a detached view without parent-derived layout params.
    return ViewDataBinding.<ItemListCurtainsTextHistoryParentBinding>inflateInternal(inflater, R.layout.item_list_curtains_text_history_parent, null, false, component);
  }

  public static ItemListCurtainsTextHistoryParentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsTextHistoryParentBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from item_list_curtains_text_history_parent,
    // since bind chooses the class by that layout id.
    return (ItemListCurtainsTextHistoryParentBinding)bind(component, view, R.layout.item_list_curtains_text_history_parent);
  }
}
