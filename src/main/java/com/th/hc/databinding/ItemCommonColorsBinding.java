/*
 * Gives typed access to the item_common_colors layout, whose ConstraintLayout root holds a
 * CircleView and an AppCompatImageView. bind looks up the two children by id and reuses the root
 * view as container. root and container therefore always refer to the same object. A missing child
 * ends bind with a NullPointerException naming it.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.CircleView;
import com.th.hc.R;

public final class ItemCommonColorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final AppCompatImageView ivBgWhite;

  /**
   * Same object as root; bind does no separate lookup for it.
   */
  @NonNull
  public final ConstraintLayout container;

  public ItemCommonColorsBinding(@NonNull ConstraintLayout root, @NonNull CircleView circleView,
      @NonNull AppCompatImageView ivBgWhite, @NonNull ConstraintLayout container) {
    this.root = root;
    this.circleView = circleView;
    this.ivBgWhite = ivBgWhite;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommonColorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; attachToParent then adds the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonColorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // circleView is checked before iv_bg_white, so when both are missing only circleView appears
    // in the message.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.iv_bg_white;
      AppCompatImageView ivBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWhite == null) {
        break missingId;
      }

      // No lookup is needed because the root view itself serves as the container; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemCommonColorsBinding((ConstraintLayout) rootView, circleView, ivBgWhite,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
