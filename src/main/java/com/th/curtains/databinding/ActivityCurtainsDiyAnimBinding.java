/*
 * Gives typed access to the views of the activity_curtains_diy_anim layout. These include a
 * GridPathView, a HorizontalScrollView, five image views, four radio buttons with a RadioGroup, a
 * colour list, a frame list and the shared title bar. inflate inflates the layout and hands its
 * root to bind. bind looks up every required child by ID in a fixed order, throws on the first one
 * missing, and otherwise passes them by position to the constructor's final fields. Nothing is
 * looked up again after bind returns.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.ColorRecyclerView;
import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public final class ActivityCurtainsDiyAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptions;

  /**
   * Holds the HorizontalScrollView found under grid_parent. gridPathView is looked up separately
   * under rootView, not through this view.
   */
  @NonNull
  public final HorizontalScrollView gridParentScroll;

  @NonNull
  public final GridPathView gridPathView;

  @NonNull
  public final ImageView ivChooseImg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivRevoke;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RadioButton rbBucket;

  @NonNull
  public final RadioButton rbEraser;

  @NonNull
  public final RadioButton rbPen;

  /**
   * Holds the RadioButton found under rb_scale_move.
   */
  @NonNull
  public final RadioButton scaleMoveButton;

  /**
   * Holds the RadioGroup found under rg_options.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  /**
   * Holds the ColorRecyclerView found under rv_custom_color.
   */
  @NonNull
  public final ColorRecyclerView customColorList;

  @NonNull
  public final RecyclerView rvFrame;

  /**
   * Arguments are stored by position, matching the order used in bind. Five ImageViews and four
   * RadioButtons sit next to each other, so a reordering would still compile but would swap which
   * button each field controls.
   */
  public ActivityCurtainsDiyAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptions, @NonNull HorizontalScrollView gridParentScroll,
      @NonNull GridPathView gridPathView, @NonNull ImageView ivChooseImg,
      @NonNull ImageView ivClear, @NonNull ImageView ivPlay, @NonNull ImageView ivRestore,
      @NonNull ImageView ivRevoke, @NonNull LayoutTitleBinding mainTop,
      @NonNull RadioButton rbBucket, @NonNull RadioButton rbEraser, @NonNull RadioButton rbPen,
      @NonNull RadioButton scaleMoveButton, @NonNull RadioGroup optionsGroup,
      @NonNull ColorRecyclerView customColorList, @NonNull RecyclerView rvFrame) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.gridParentScroll = gridParentScroll;
    this.gridPathView = gridPathView;
    this.ivChooseImg = ivChooseImg;
    this.ivClear = ivClear;
    this.ivPlay = ivPlay;
    this.ivRestore = ivRestore;
    this.ivRevoke = ivRevoke;
    this.mainTop = mainTop;
    this.rbBucket = rbBucket;
    this.rbEraser = rbEraser;
    this.rbPen = rbPen;
    this.scaleMoveButton = scaleMoveButton;
    this.optionsGroup = optionsGroup;
    this.customColorList = customColorList;
    this.rvFrame = rvFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsDiyAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsDiyAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the returned View is the layout root itself, which is what
    // bind expects. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_curtains_diy_anim, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsDiyAnimBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cl_options;
      // The search covers the views below rootView; a null result ends the block with id naming
      // this view.
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.grid_parent;
      HorizontalScrollView gridParent = ViewBindings.findChildViewById(rootView, id);
      if (gridParent == null) {
        break missingId;
      }

      id = R.id.grid_path_view;
      GridPathView gridPathView = ViewBindings.findChildViewById(rootView, id);
      if (gridPathView == null) {
        break missingId;
      }

      id = R.id.iv_choose_img;
      ImageView ivChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseImg == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.iv_revoke;
      ImageView ivRevoke = ViewBindings.findChildViewById(rootView, id);
      if (ivRevoke == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // main_top is wrapped in LayoutTitleBinding, whose own bind resolves the included title
      // layout's children.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rb_bucket;
      RadioButton rbBucket = ViewBindings.findChildViewById(rootView, id);
      if (rbBucket == null) {
        break missingId;
      }

      id = R.id.rb_eraser;
      RadioButton rbEraser = ViewBindings.findChildViewById(rootView, id);
      if (rbEraser == null) {
        break missingId;
      }

      id = R.id.rb_pen;
      RadioButton rbPen = ViewBindings.findChildViewById(rootView, id);
      if (rbPen == null) {
        break missingId;
      }

      id = R.id.rb_scale_move;
      RadioButton rbScaleMove = ViewBindings.findChildViewById(rootView, id);
      if (rbScaleMove == null) {
        break missingId;
      }

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.rv_custom_color;
      ColorRecyclerView rvCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomColor == null) {
        break missingId;
      }

      id = R.id.rv_frame;
      RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvFrame == null) {
        break missingId;
      }

      // The cast requires the root of activity_curtains_diy_anim to be a ConstraintLayout; any
      // other root type throws ClassCastException here.
      return new ActivityCurtainsDiyAnimBinding((ConstraintLayout) rootView, clOptions, gridParent,
          gridPathView, ivChooseImg, ivClear, ivPlay, ivRestore, ivRevoke, binding_mainTop,
          rbBucket, rbEraser, rbPen, rbScaleMove, rgOptions, rvCustomColor, rvFrame);
    }
    // id keeps the ID of the first failed lookup. Example: if every view through iv_revoke is
    // found but main_top is not, id is R.id.main_top and the message ends with
    // package:id/main_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
