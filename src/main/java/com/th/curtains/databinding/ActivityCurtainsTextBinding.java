/*
 * Gives typed access to the twenty-six child views of the curtains text screen below its
 * ConstraintLayout root. These include three ConstraintLayout sections, eight ImageViews, two
 * RangeSeekBars, a HorizontalScrollView and a RecyclerView. Both inflate overloads inflate the
 * layout and then call bind. bind looks up every child in a fixed order and throws with the name
 * of the first missing id, so a returned binding has no null fields. Unlike the melody and mode
 * bindings, this one holds main_top directly as a RelativeLayout rather than as an included layout
 * with its own binding.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.RangeSeekBar;
import com.th.curtains.R;

public final class ActivityCurtainsTextBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so the layout must have a ConstraintLayout at its
   * top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBright;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivAddText;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final LinearLayout llText;

  /**
   * Held as a plain RelativeLayout with no nested binding, even though the melody and mode
   * bindings bind the same id, main_top, through LayoutTitleBinding.
   */
  @NonNull
  public final RelativeLayout mainTop;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlTextContainer;

  @NonNull
  public final RecyclerView rvTextHistory;

  @NonNull
  public final RangeSeekBar sbBright;

  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * statusView and viewLayer are typed only as View, so callers that need a more specific type
   * must cast them themselves.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLayer;

  /**
   * Assigns each view to its field without checks. Argument order must match exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  public ActivityCurtainsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBright, @NonNull ConstraintLayout clOptions,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivAddText, @NonNull ImageView ivBright,
      @NonNull ImageView ivHelp, @NonNull ImageView ivLeft, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivRight, @NonNull ImageView ivSpeed,
      @NonNull LinearLayout llText, @NonNull RelativeLayout mainTop,
      @NonNull RelativeLayout rlDirection, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlTextContainer, @NonNull RecyclerView rvTextHistory,
      @NonNull RangeSeekBar sbBright, @NonNull RangeSeekBar sbSpeed,
      @NonNull HorizontalScrollView scrollView, @NonNull View statusView,
      @NonNull TextView tvBright, @NonNull TextView tvDirection, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle, @NonNull View viewLayer) {
    this.rootView = rootView;
    this.clBright = clBright;
    this.clOptions = clOptions;
    this.clTitleBar = clTitleBar;
    this.ivAddText = ivAddText;
    this.ivBright = ivBright;
    this.ivHelp = ivHelp;
    this.ivLeft = ivLeft;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivRight = ivRight;
    this.ivSpeed = ivSpeed;
    this.llText = llText;
    this.mainTop = mainTop;
    this.rlDirection = rlDirection;
    this.rlRight = rlRight;
    this.rlTextContainer = rlTextContainer;
    this.rvTextHistory = rvTextHistory;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.tvBright = tvBright;
    this.tvDirection = tvDirection;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps attachment under this method's control.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_curtains_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cl_bright;
      // Each findChildViewById call searches beneath rootView for one id and returns null when
      // nothing matches. The checks run in this order, so only the first absent id is reported
      // even when several are missing.
      ConstraintLayout clBright = ViewBindings.findChildViewById(rootView, id);
      if (clBright == null) {
        break missingId;
      }

      id = R.id.cl_options;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_add_text;
      ImageView ivAddText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddText == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      ImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.main_top;
      RelativeLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.rl_direction;
      RelativeLayout rlDirection = ViewBindings.findChildViewById(rootView, id);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_text_container;
      RelativeLayout rlTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTextContainer == null) {
        break missingId;
      }

      id = R.id.rv_text_history;
      RecyclerView rvTextHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTextHistory == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      RangeSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      RangeSeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewLayer == null) {
        break missingId;
      }

      // Every local has been checked non-null by this point. The cast of rootView is the last step
      // that can fail, throwing ClassCastException if the root is not a ConstraintLayout.
      // Positions matter here, since the two RangeSeekBars and the many ImageViews are matched to
      // fields by order alone.
      return new ActivityCurtainsTextBinding((ConstraintLayout) rootView, clBright, clOptions,
          clTitleBar, ivAddText, ivBright, ivHelp, ivLeft, ivNext, ivPrevious, ivRight, ivSpeed,
          llText, mainTop, rlDirection, rlRight, rlTextContainer, rvTextHistory, sbBright, sbSpeed,
          scrollView, statusView, tvBright, tvDirection, tvSpeed, tvTitle, viewLayer);
    }
    // Reached only through a break. For example, if cl_bright and cl_options exist but
    // cl_title_bar does not, id is R.id.cl_title_bar and the thrown NullPointerException names it
    // in package:id/cl_title_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
