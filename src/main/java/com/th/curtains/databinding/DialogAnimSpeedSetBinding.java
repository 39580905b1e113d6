/*
 * Binds the dialog_anim_speed_set layout, turning ten ids into typed fields that include an
 * AnimGridPathView, a RangeSeekBar and several text views. inflate inflates the layout detached
 * and attaches it only on request before delegating to bind. bind walks the ids in a fixed order,
 * failing fast with a NullPointerException that names the first missing id.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.AnimGridPathView;
import com.th.common.widget.RangeSeekBar;
import com.th.curtains.R;

public final class DialogAnimSpeedSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id agpv_frame.
   */
  @NonNull
  public final AnimGridPathView frameView;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clSpeed;

  /**
   * Declared as AppCompatImageView, so the view under iv_close must be of that type or a subclass
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final RelativeLayout rlFrame;

  /**
   * Filled from the view with id sb_speed.
   */
  @NonNull
  public final RangeSeekBar speedSeekBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Filled from the view with id tv_speed.
   */
  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  public DialogAnimSpeedSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimGridPathView frameView, @NonNull ConstraintLayout clSpeed,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivSpeed,
      @NonNull RelativeLayout rlFrame, @NonNull RangeSeekBar speedSeekBar, @NonNull TextView tvCancel,
      @NonNull TextView speedText, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.clSpeed = clSpeed;
    this.ivClose = ivClose;
    this.ivSpeed = ivSpeed;
    this.rlFrame = rlFrame;
    this.speedSeekBar = speedSeekBar;
    this.tvCancel = tvCancel;
    this.speedText = speedText;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnimSpeedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnimSpeedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then added to parent, so bind always receives the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_anim_speed_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnimSpeedSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks below fixes which id is reported when more than one view is absent.
    missingId: {
      id = R.id.agpv_frame;
      AnimGridPathView agpvFrame = ViewBindings.findChildViewById(rootView, id);
      if (agpvFrame == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.rl_frame;
      RelativeLayout rlFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      RangeSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookup locals map to differently named fields: agpvFrame becomes frameView, sbSpeed
      // becomes speedSeekBar and tvSpeed becomes speedText. The root must also be a
      // ConstraintLayout for the cast.
      return new DialogAnimSpeedSetBinding((ConstraintLayout) rootView, agpvFrame, clSpeed, ivClose,
          ivSpeed, rlFrame, sbSpeed, tvCancel, tvSpeed, tvSure, tvTitle);
    }
    // For example, with sb_speed missing, the five lookups before it succeed and id is left at
    // R.id.sb_speed, which getResourceName turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
