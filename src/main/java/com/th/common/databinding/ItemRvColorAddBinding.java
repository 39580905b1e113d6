/*
 * Binds the item_rv_color_add layout: a FrameLayout root and the iv_add AppCompatImageView inside
 * it. inflate builds the tree and passes the root to bind. bind finds iv_add or throws a
 * NullPointerException naming that ID.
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

public final class ItemRvColorAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView addImageView;

  public ItemRvColorAddBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView addImageView) {
    this.rootView = rootView;
    this.addImageView = addImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvColorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvColorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_color_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvColorAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_add is the only required child, so the error path below can only report this ID.
      id = R.id.iv_add;
      AppCompatImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      // The FrameLayout cast is done only after the lookup succeeds. A missing iv_add is therefore
      // reported before a wrong root type would be.
      return new ItemRvColorAddBinding((FrameLayout) rootView, addImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
