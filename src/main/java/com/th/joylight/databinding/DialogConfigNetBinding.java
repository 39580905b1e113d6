/*
 * Holds typed references to the views of the dialog_config_net layout: a ConstraintLayout root,
 * four image views, four text views and a ConstraintLayout Group. Inflation always ends in bind,
 * which checks nine child IDs one after another and returns a binding only when all of them
 * resolve. The first absent ID is turned into its resource name and reported in a
 * NullPointerException. Every field is set once by the constructor and never reassigned.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

/**
 * {@link ViewBinding} for {@code R.layout.dialog_config_net}
 */
public final class DialogConfigNetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group is found by ID like the other children; it controls the visibility of the views it
   * references rather than drawing content itself.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConfigBg;

  @NonNull
  public final AppCompatImageView ivConfigIng;

  @NonNull
  public final AppCompatImageView ivConfigType;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvConfigTypeTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoading;

  public DialogConfigNetBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConfigBg,
      @NonNull AppCompatImageView ivConfigIng, @NonNull AppCompatImageView ivConfigType,
      @NonNull TextView tvAction, @NonNull TextView tvConfigTypeTip, @NonNull TextView tvDesc,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.ivClose = ivClose;
    this.ivConfigBg = ivConfigBg;
    this.ivConfigIng = ivConfigIng;
    this.ivConfigType = ivConfigType;
    this.tvAction = tvAction;
    this.tvConfigTypeTip = tvConfigTypeTip;
    this.tvDesc = tvDesc;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind gets the layout root rather than the
    // parent. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_config_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigNetBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; when a lookup fails, the break leaves it pointing
    // at that ID for the error message.
    int id;
    missingId: {
      id = R.id.group_loading;
      // findChildViewById returns null when no view under the root carries the ID. The generic
      // result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException instead of breaking out.
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_config_bg;
      AppCompatImageView ivConfigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigBg == null) {
        break missingId;
      }

      id = R.id.iv_config_ing;
      AppCompatImageView ivConfigIng = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigIng == null) {
        break missingId;
      }

      id = R.id.iv_config_type;
      AppCompatImageView ivConfigType = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigType == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_config_type_tip;
      TextView tvConfigTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogConfigNetBinding((ConstraintLayout) rootView, groupLoading, ivClose,
          ivConfigBg, ivConfigIng, ivConfigType, tvAction, tvConfigTypeTip, tvDesc, tvLoading);
    }
    // Example: with group_loading present but iv_close absent, the second lookup breaks out and
    // the message names iv_close; the later seven are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
