/*
 * Binds the item_multi_select_device layout: a RelativeLayout root with a state image and a name
 * text. bind finds iv_state, casts the root, then finds tv_name. It throws a NullPointerException
 * naming the first missing id, and both inflate overloads end in bind.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class ItemMultiSelectDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  /**
   * bind sets this from the layout root, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

  public ItemMultiSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull RelativeLayout root,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root is reused rather than looked up as a child. A root that is not a RelativeLayout
      // throws ClassCastException here, after iv_state is found and before tv_name is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMultiSelectDeviceBinding((RelativeLayout) rootView, ivState, root, tvName);
    }
    // id holds the view that was missing, for example iv_state if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
