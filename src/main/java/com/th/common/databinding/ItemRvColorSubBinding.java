/*
 * Binds the item_rv_color_sub layout, a FrameLayout root with one AppCompatImageView, iv_sub.
 * inflate builds the tree, and bind finds iv_sub or throws a NullPointerException naming it. A
 * returned instance therefore always has both views set.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ItemRvColorSubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView subImageView;

  public ItemRvColorSubBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView subImageView) {
    this.rootView = rootView;
    this.subImageView = subImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvColorSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvColorSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_color_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvColorSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is scoped to the children of rootView, so a view with this ID elsewhere on
      // screen does not satisfy it.
      id = R.id.iv_sub;
      AppCompatImageView subImageView = ViewBindings.findChildViewById(rootView, id);
      if (subImageView == null) {
        break missingId;
      }

      return new ItemRvColorSubBinding((FrameLayout) rootView, subImageView);
    }
    // id still holds iv_sub here, the only ID this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
