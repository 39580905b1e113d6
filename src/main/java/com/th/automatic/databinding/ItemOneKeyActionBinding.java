/*
 * Binds the item_one_key_action layout to an arrow image, four text views, a ShapeableImageView
 * and the root. inflate makes the root and passes it to bind. bind checks iv_arrow, casts the
 * root, then checks tv_action_content, tv_action_name, tv_action_single, tv_delete and view_field.
 * The first missing id ends bind with a NullPointerException. Otherwise all eight references go to
 * the constructor.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.th.automatic.R;

/**
 * Binds item_one_key_action. layout is the layout root, so it and rootView refer to the same
 * ConstraintLayout.
 */
public final class ItemOneKeyActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvActionContent;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvActionSingle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ShapeableImageView viewField;

  public ItemOneKeyActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout layout,
      @NonNull TextView tvActionContent, @NonNull TextView tvActionName,
      @NonNull TextView tvActionSingle, @NonNull TextView tvDelete,
      @NonNull ShapeableImageView viewField) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layout = layout;
    this.tvActionContent = tvActionContent;
    this.tvActionName = tvActionName;
    this.tvActionSingle = tvActionSingle;
    this.tvDelete = tvDelete;
    this.viewField = viewField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params. attachToParent
    // adds the view afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_one_key_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyActionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is cast here and passed as the layout field, since it is the root and not a
      // child. A root that is not a ConstraintLayout throws ClassCastException once iv_arrow has
      // been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_action_content;
      TextView tvActionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionContent == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_single;
      TextView tvActionSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSingle == null) {
        break missingId;
      }

      // tv_delete is checked after the three action texts. A layout missing both tv_action_name
      // and tv_delete therefore reports tv_action_name.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view_field;
      ShapeableImageView viewField = ViewBindings.findChildViewById(rootView, id);
      if (viewField == null) {
        break missingId;
      }

      // Argument order must match the constructor: container fills the layout parameter, which
      // comes right after ivArrow.
      return new ItemOneKeyActionBinding((ConstraintLayout) rootView, ivArrow, container,
          tvActionContent, tvActionName, tvActionSingle, tvDelete, viewField);
    }
    // id is the one whose lookup returned null. getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
