/*
 * Binds the item_list_curtains_text_edit layout, whose only exposed view is a GridPathView, and
 * provides static factories to inflate that layout or bind a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and return the result as this type.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public abstract class ItemListCurtainsTextEditBinding extends ViewDataBinding {
  @NonNull
  public final GridPathView pathView;

  /**
   * Receives the single path view from the subclass; it is final and kept for the binding's
   * lifetime.
   */
  public ItemListCurtainsTextEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridPathView pathView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathView = pathView;
  }

  @NonNull
  public static ItemListCurtainsTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemListCurtainsTextEditBinding>inflateInternal(inflater, R.layout.item_list_curtains_text_edit, null, false, component);
  }

  @NonNull
  public static ItemListCurtainsTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListCurtainsTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout params, and attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<ItemListCurtainsTextEditBinding>inflateInternal(inflater, R.layout.item_list_curtains_text_edit, root, attachToRoot, component);
  }

  public static ItemListCurtainsTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from item_list_curtains_text_edit, because the layout id selects which
    // binding the library builds before this cast.
    return (ItemListCurtainsTextEditBinding)bind(component, view, R.layout.item_list_curtains_text_edit);
  }
}
