/*
 * Binds the activity_curtains_diy_list layout to typed, final fields. inflate produces the view
 * tree and hands its root to bind. bind finds eleven required children by id, in a fixed order,
 * and passes them with the root to the constructor. If any child is absent, the lookup stops at
 * the first gap and a NullPointerException names that view's resource, so a returned binding never
 * holds a partial set.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.TextTab;
import com.th.curtains.R;

public final class ActivityCurtainsDiyListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Container found under fl_fragment.
   */
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ImageView ivRight;

  /**
   * Bound as a plain RelativeLayout here, whereas ActivityCurtainsDiyBinding wraps its main_top in
   * a LayoutTitleBinding.
   */
  @NonNull
  public final RelativeLayout mainTop;

  /**
   * Typed as LinearLayout, so the view under rl_right must be one or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final View statusView;

  /**
   * A TextTab from the common widget package, found under the id tabLayout.
   */
  @NonNull
  public final TextTab tabLayout;

  @NonNull
  public final TextView tvTitle;

  public ActivityCurtainsDiyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flFragment,
      @NonNull ImageView ivHelp, @NonNull ImageView ivLeft, @NonNull ImageView ivReplay,
      @NonNull ImageView ivRight, @NonNull RelativeLayout mainTop, @NonNull LinearLayout rlRight,
      @NonNull View statusView, @NonNull TextTab tabLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flFragment = flFragment;
    this.ivHelp = ivHelp;
    this.ivLeft = ivLeft;
    this.ivReplay = ivReplay;
    this.ivRight = ivRight;
    this.mainTop = mainTop;
    this.rlRight = rlRight;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsDiyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsDiyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's root as the returned view for bind; when attaching
    // is requested, addView adds it to parent afterwards.
    View root = inflater.inflate(R.layout.activity_curtains_diy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsDiyListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the failing id; e.g. with
    // iv_help present but iv_left absent, id is R.id.iv_left.
    missingId: {
      id = R.id.cl_title_bar;
      // findChildViewById returns null when no view under rootView has the id, and the result is
      // cast to the variable's declared type.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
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

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.main_top;
      RelativeLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.rl_right;
      LinearLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; argument order must match the constructor,
      // since several parameters share the ImageView type.
      return new ActivityCurtainsDiyListBinding((ConstraintLayout) rootView, clTitleBar, flFragment,
          ivHelp, ivLeft, ivReplay, ivRight, mainTop, rlRight, statusView, tabLayout, tvTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
