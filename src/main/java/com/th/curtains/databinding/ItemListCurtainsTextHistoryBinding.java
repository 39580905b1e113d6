/*
 * Binds the item_list_curtains_text_history layout to a typed object whose single view reference
 * is pathView, a GridPathView. The inflateView overloads build a new view tree through
 * ViewDataBinding.inflateInternal. The bindView overloads wrap an already inflated view through
 * bind. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one, so there is one path per operation.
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

/**
 * Data binding for R.layout.item_list_curtains_text_history. It exposes only pathView; the
 * generated subclass holds the binding state.
 */
public abstract class ItemListCurtainsTextHistoryBinding extends ViewDataBinding {
  @NonNull
  public final GridPathView pathView;

  /**
   * Subclasses call this once they have found the view; _localFieldCount is how many observable
   * fields the binding tracks, and it is passed straight to ViewDataBinding.
   */
  public ItemListCurtainsTextHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridPathView pathView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pathView = pathView;
  }

  @NonNull
  public static ItemListCurtainsTextHistoryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflateView(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCurtainsTextHistoryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // When root is given it also supplies layout params for the inflated view, and attachToParent
    // decides whether the view is added to it; the type argument fixes the returned binding type.
    return ViewDataBinding.<ItemListCurtainsTextHistoryBinding>inflateInternal(inflater, R.layout.item_list_curtains_text_history, root, attachToParent, component);
  }

  @NonNull
  public static ItemListCurtainsTextHistoryBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCurtainsTextHistoryBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ItemListCurtainsTextHistoryBinding>inflateInternal(inflater, R.layout.item_list_curtains_text_history, null, false, component);
  }

  public static ItemListCurtainsTextHistoryBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCurtainsTextHistoryBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind picks the binding class from the layout id; the cast holds only for a view inflated
    // from item_list_curtains_text_history.
    return (ItemListCurtainsTextHistoryBinding)bind(component, view, R.layout.item_list_curtains_text_history);
  }
}
