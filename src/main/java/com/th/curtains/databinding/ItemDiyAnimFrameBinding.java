/*
 * Binds the item_diy_anim_frame layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. The root holds an ImageView at R.id.iv_select_frame and a GridPathView at
 * R.id.path_view. bind checks both children in that order and returns the binding, or throws
 * naming the first one missing. inflate feeds bind a freshly inflated root.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public final class ItemDiyAnimFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectFrame;

  @NonNull
  public final GridPathView pathView;

  public ItemDiyAnimFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectFrame, @NonNull GridPathView pathView) {
    this.rootView = rootView;
    this.ivSelectFrame = ivSelectFrame;
    this.pathView = pathView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyAnimFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyAnimFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to the root, but attaching is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diy_anim_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyAnimFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select_frame;
      ImageView ivSelectFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFrame == null) {
        break missingId;
      }

      id = R.id.path_view;
      GridPathView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new ItemDiyAnimFrameBinding((RelativeLayout) rootView, ivSelectFrame, pathView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
