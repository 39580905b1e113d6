/*
 * Gives typed access to the views of the activity_curtain_group_setting layout, so callers need no
 * findViewById lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each required child by ID, wraps the included title bar in a LayoutTitleBinding, and hands
 * everything to the constructor. If a child is absent, bind stops at the first one missing and
 * reports its ID. Every field is final and set once, so an instance always reflects the view tree
 * it was bound to.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.curtains.R;

public final class ActivityCurtainGroupSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID cb_flip_horizontal, so this field's name does not match its layout ID.
   */
  @NonNull
  public final CheckBox flipCheckBox;

  @NonNull
  public final LinearLayout llOver;

  /**
   * Nested binding for the included view main_top, which bind creates through
   * LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  /**
   * Holds the view with ID name, which is a different view from nameTextView.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlFlipHorizontal;

  @NonNull
  public final RelativeLayout rlRgbSet;

  @NonNull
  public final RelativeLayout rlRightname;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final TextView tvDelete;

  /**
   * Holds the view with ID tv_name.
   */
  @NonNull
  public final TextView nameTextView;

  /**
   * Arguments are positional, and four of them are RelativeLayouts, so swapping two still compiles
   * but wires the wrong views. bind passes them in this exact order.
   */
  public ActivityCurtainGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox flipCheckBox, @NonNull LinearLayout llOver,
      @NonNull LayoutTitleBinding mainTop, @NonNull TextView name,
      @NonNull RelativeLayout rlFlipHorizontal, @NonNull RelativeLayout rlRgbSet,
      @NonNull RelativeLayout rlRightname, @NonNull RelativeLayout rlSort,
      @NonNull TextView tvDelete, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.flipCheckBox = flipCheckBox;
    this.llOver = llOver;
    this.mainTop = mainTop;
    this.name = name;
    this.rlFlipHorizontal = rlFlipHorizontal;
    this.rlRgbSet = rlRgbSet;
    this.rlRightname = rlRightname;
    this.rlSort = rlSort;
    this.tvDelete = tvDelete;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters, and
    // attaching happens below so the root is added once. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_curtain_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves this labeled block, id still
    // names the view that was not found. For example, if cb_flip_horizontal is found but ll_over
    // is not, the break happens with id equal to R.id.ll_over.
    missingId: {
      id = R.id.cb_flip_horizontal;
      CheckBox cbFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cbFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The included title bar is located as a plain View and then bound separately, so its own
      // children are resolved by LayoutTitleBinding rather than here.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.rl_rightname;
      RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
      if (rlRightname == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = ViewBindings.findChildViewById(rootView, id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityCurtainGroupSettingBinding((ConstraintLayout) rootView, cbFlipHorizontal,
          llOver, binding_mainTop, name, rlFlipHorizontal, rlRgbSet, rlRightname, rlSort, tvDelete,
          tvName);
    }
    // getResourceName returns the package:type/entry form, so a missing ll_over gives the message
    // "Missing required view with ID: <package>:id/ll_over".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
