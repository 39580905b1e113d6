/*
 * Wraps the inflated activity_curtains_text_edit layout and hands out its child views as typed
 * final fields. Callers get an instance through inflate, which inflates the layout and passes its
 * root to bind, or they call bind directly on an existing root. bind looks up each required id in
 * turn and builds the instance once all of them are found; otherwise it throws, naming the first
 * id that was absent. The title bar arrives as a nested LayoutTitleBinding rather than a view, and
 * getRoot returns the ConstraintLayout that bind was given.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.LinearDIYView;
import com.th.curtains.R;

/**
 * Every field is set once in the constructor and never reassigned, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class ActivityCurtainsTextEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearDIYView colorPickView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout llIcons;

  /**
   * Holds the binding built over the included title layout, so that layout's children are reached
   * through this field rather than directly.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  /**
   * Filled from the view with id rl_input, so the field name and the layout id differ.
   */
  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final RelativeLayout rlTextContainer;

  @NonNull
  public final RecyclerView iconsRecycler;

  @NonNull
  public final RecyclerView textRecycler;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  public ActivityCurtainsTextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDIYView colorPickView, @NonNull EditText inputEdit, @NonNull ImageView ivEnter,
      @NonNull LinearLayout llIcons, @NonNull LayoutTitleBinding mainTop,
      @NonNull RelativeLayout inputLayout, @NonNull RelativeLayout rlTextContainer,
      @NonNull RecyclerView iconsRecycler, @NonNull RecyclerView textRecycler, @NonNull TextView tvReset,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.colorPickView = colorPickView;
    this.inputEdit = inputEdit;
    this.ivEnter = ivEnter;
    this.llIcons = llIcons;
    this.mainTop = mainTop;
    this.inputLayout = inputLayout;
    this.rlTextContainer = rlTextContainer;
    this.iconsRecycler = iconsRecycler;
    this.textRecycler = textRecycler;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, because inflating with
    // attachToRoot true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_curtains_text_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsTextEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest of the eleven in this order is reported.
    missingId: {
      id = R.id.cbv_color_pick;
      // The generic lookup result is assigned to a typed local, so a view with this id but of
      // another type fails with ClassCastException here rather than yielding null.
      LinearDIYView cbvColorPick = ViewBindings.findChildViewById(rootView, id);
      if (cbvColorPick == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // Only the included root is found here; binding its children is left to
      // LayoutTitleBinding.bind.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_text_container;
      RelativeLayout rlTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTextContainer == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found.
      return new ActivityCurtainsTextEditBinding((ConstraintLayout) rootView, cbvColorPick, etInput,
          ivEnter, llIcons, binding_mainTop, rlInput, rlTextContainer, rvIcons, rvText, tvReset,
          tvSure);
    }
    // Example: if et_input is absent, id still holds R.id.et_input at the break, so
    // getResourceName yields a package:type/entry name ending in id/et_input and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
