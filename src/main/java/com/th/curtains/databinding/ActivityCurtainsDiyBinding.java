/*
 * Binds the activity_curtains_diy layout to typed, final fields. inflate builds the view tree and
 * hands its root to bind. bind resolves sixteen required children by id and wraps the included
 * main_top layout in its own LayoutTitleBinding. It then passes everything to the constructor by
 * position. Several field names differ from the ids their views are found under. A missing child
 * stops the lookup and throws with that child's resource name.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.ColorRecyclerView;
import com.th.common.widget.GridPathView;
import com.th.curtains.R;

public final class ActivityCurtainsDiyBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root to ConstraintLayout, so
   * a different root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptions;

  /**
   * Filled from the view with id grid_parent.
   */
  @NonNull
  public final HorizontalScrollView gridContainer;

  @NonNull
  public final GridPathView gridPathView;

  @NonNull
  public final ImageView ivChooseImg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivRevoke;

  /**
   * Holds a binding for the included title layout rather than the raw view, so the title's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  /**
   * A second GridPathView, found under path_preview and distinct from gridPathView; both share a
   * type, so only argument position keeps them apart.
   */
  @NonNull
  public final GridPathView pathPreview;

  @NonNull
  public final RadioButton rbBucket;

  @NonNull
  public final RadioButton rbEraser;

  @NonNull
  public final RadioButton rbPen;

  /**
   * Filled from the button with id rb_scale_move.
   */
  @NonNull
  public final RadioButton guideTarget;

  /**
   * Filled from the group with id rg_options.
   */
  @NonNull
  public final RadioGroup rgDrawingMode;

  @NonNull
  public final RelativeLayout rlPreview;

  /**
   * Filled from the view with id rv_custom_color.
   */
  @NonNull
  public final ColorRecyclerView colorRecyclerView;

  public ActivityCurtainsDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptions, @NonNull HorizontalScrollView gridContainer,
      @NonNull GridPathView gridPathView, @NonNull ImageView ivChooseImg,
      @NonNull ImageView ivClear, @NonNull ImageView ivRestore, @NonNull ImageView ivRevoke,
      @NonNull LayoutTitleBinding mainTop, @NonNull GridPathView pathPreview,
      @NonNull RadioButton rbBucket, @NonNull RadioButton rbEraser, @NonNull RadioButton rbPen,
      @NonNull RadioButton guideTarget, @NonNull RadioGroup rgDrawingMode,
      @NonNull RelativeLayout rlPreview, @NonNull ColorRecyclerView colorRecyclerView) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.gridContainer = gridContainer;
    this.gridPathView = gridPathView;
    this.ivChooseImg = ivChooseImg;
    this.ivClear = ivClear;
    this.ivRestore = ivRestore;
    this.ivRevoke = ivRevoke;
    this.mainTop = mainTop;
    this.pathPreview = pathPreview;
    this.rbBucket = rbBucket;
    this.rbEraser = rbEraser;
    this.rbPen = rbPen;
    this.guideTarget = guideTarget;
    this.rgDrawingMode = rgDrawingMode;
    this.rlPreview = rlPreview;
    this.colorRecyclerView = colorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root; attaching, when
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_curtains_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsDiyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves it set to the first id that was not
    // found; e.g. if every view through iv_revoke is found but main_top is not, id equals
    // R.id.main_top.
    missingId: {
      id = R.id.cl_options;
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
      // main_top is fetched as a plain View because it is only needed as the root handed to
      // LayoutTitleBinding.bind.
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The wrap comes right after the null check, so a missing main_top is reported here before
      // LayoutTitleBinding.bind runs.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.path_preview;
      GridPathView pathPreview = ViewBindings.findChildViewById(rootView, id);
      if (pathPreview == null) {
        break missingId;
      }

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

      id = R.id.rl_preview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.rv_custom_color;
      ColorRecyclerView rvCustomColor = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomColor == null) {
        break missingId;
      }

      // Arguments map by position: gridParent fills gridContainer, rbScaleMove fills guideTarget,
      // rgOptions fills rgDrawingMode and rvCustomColor fills colorRecyclerView. Reordering them
      // can silently swap views of the same type, such as the four RadioButtons, the four
      // ImageViews or the two GridPathViews.
      return new ActivityCurtainsDiyBinding((ConstraintLayout) rootView, clOptions, gridParent,
          gridPathView, ivChooseImg, ivClear, ivRestore, ivRevoke, binding_mainTop, pathPreview,
          rbBucket, rbEraser, rbPen, rbScaleMove, rgOptions, rlPreview, rvCustomColor);
    }
    // Resolves the stored id to its resource name for the exception message; only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
