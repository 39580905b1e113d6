/*
 * Abstract data-binding base for item_empty_group. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Those carry the
 * layout ID into ViewDataBinding's inflateInternal or bind. Since the class is abstract, any
 * instance returned is a subclass.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.joylight.R;

public abstract class ItemEmptyGroupBinding extends ViewDataBinding {
  @NonNull
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEmptyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so callers supply only the inflater, parent and attach choice.
    return ViewDataBinding.<ItemEmptyGroupBinding>inflateInternal(inflater, R.layout.item_empty_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemEmptyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attaching, so the inflated root is not added to any view group.
    return ViewDataBinding.<ItemEmptyGroupBinding>inflateInternal(inflater, R.layout.item_empty_group, null, false, component);
  }

  @Deprecated
  public static ItemEmptyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding type; this cast narrows it to the binding for
    // item_empty_group.
    return (ItemEmptyGroupBinding)bind(component, view, R.layout.item_empty_group);
  }

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  public ItemEmptyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
