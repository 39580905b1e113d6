/*
 * Gives typed access to the four required children and the included title bar of the
 * activity_curtain_same_group_setting layout. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by ID and builds the instance. If any child is
 * missing, it throws an exception naming the first absent ID.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.curtains.R;

public final class ActivityCurtainSameGroupSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID cb_flip_horizontal.
   */
  @NonNull
  public final CheckBox flipCheckBox;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RelativeLayout rlFlipHorizontal;

  @NonNull
  public final RelativeLayout rlRgbSet;

  /**
   * The two RelativeLayout arguments share a type, so the order used in bind is what keeps them in
   * the right fields.
   */
  public ActivityCurtainSameGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox flipCheckBox, @NonNull LayoutTitleBinding mainTop,
      @NonNull RelativeLayout rlFlipHorizontal, @NonNull RelativeLayout rlRgbSet) {
    this.rootView = rootView;
    this.flipCheckBox = flipCheckBox;
    this.mainTop = mainTop;
    this.rlFlipHorizontal = rlFlipHorizontal;
    this.rlRgbSet = rlRgbSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainSameGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainSameGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, only when requested. That case needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_curtain_same_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainSameGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first missing ID. For example, a
    // missing rl_flip_horizontal stops the search before rl_rgb_set is checked.
    missingId: {
      id = R.id.cb_flip_horizontal;
      CheckBox cbFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cbFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The included title bar is bound separately by LayoutTitleBinding, which handles its own
      // children.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rl_flip_horizontal;
      RelativeLayout rlFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rlFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_rgb_set;
      RelativeLayout rlRgbSet = ViewBindings.findChildViewById(rootView, id);
      if (rlRgbSet == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new ActivityCurtainSameGroupSettingBinding((ConstraintLayout) rootView,
          cbFlipHorizontal, binding_mainTop, rlFlipHorizontal, rlRgbSet);
    }
    // The exception message uses the full package:id/entry resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
