/*
 * Binds the fragment_qc_mode_diy layout to typed fields so callers can reach its nineteen named
 * child views without repeated id lookups. Either inflate overload builds the hierarchy and hands
 * its root to bind. bind finds every required child below that root in a fixed order and stops at
 * the first one absent, throwing with that view's resource name. Only when all nineteen are
 * present does it cast the root to NestedScrollView and construct the binding, so an instance from
 * bind has every field set.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.th.common.widget.LinearColorView;
import com.th.common.widget.LinearWhiteView;
import com.th.common.widget.RangeSeekBar;
import com.th.qc.R;

/**
 * Holds one reference per required view plus the root; all fields are public and final, so they
 * are read directly and cannot be reassigned after construction.
 */
public final class FragmentQcModeDiyBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; bind casts the passed root to this type,
   * so the layout's outer element has to be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivSpeed;

  /**
   * Looked up by the plain id layout, separate from the layout_bright, layout_color and
   * layout_speed containers that follow.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutSpeed;

  @NonNull
  public final LinearColorView linearColorView;

  @NonNull
  public final LinearWhiteView linearWhiteView;

  @NonNull
  public final RecyclerView listColor;

  /**
   * Both sliders use the RangeSeekBar type from the common widget package; bind resolves them from
   * ids sb_bright and sb_speed respectively.
   */
  @NonNull
  public final RangeSeekBar sbBright;

  @NonNull
  public final RangeSeekBar sbSpeed;

  @NonNull
  public final TabLayout tabEffect;

  /**
   * Second TabLayout, found by the camel-case id tabLayout, unlike tab_effect above; match the
   * exact id when editing the layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field with no checks; bind proves each view exists before calling
   * this, so a direct caller takes over that duty.
   */
  public FragmentQcModeDiyBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBright,
      @NonNull ImageView ivSpeed, @NonNull ConstraintLayout layout,
      @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutColor,
      @NonNull ConstraintLayout layoutSpeed, @NonNull LinearColorView linearColorView,
      @NonNull LinearWhiteView linearWhiteView, @NonNull RecyclerView listColor,
      @NonNull RangeSeekBar sbBright, @NonNull RangeSeekBar sbSpeed, @NonNull TabLayout tabEffect,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBright, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBright = ivBright;
    this.ivSpeed = ivSpeed;
    this.layout = layout;
    this.layoutBright = layoutBright;
    this.layoutColor = layoutColor;
    this.layoutSpeed = layoutSpeed;
    this.linearColorView = linearColorView;
    this.linearWhiteView = linearWhiteView;
    this.listColor = listColor;
    this.sbBright = sbBright;
    this.sbSpeed = sbSpeed;
    this.tabEffect = tabEffect;
    this.tabLayout = tabLayout;
    this.tvBright = tvBright;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored root typed as NestedScrollView rather than plain View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentQcModeDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters during inflation; a true attachToParent needs a
   * non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static FragmentQcModeDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind needs to search under; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.fragment_qc_mode_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose hierarchy holds the required ids; nothing is cached,
   * so each call repeats all nineteen lookups.
   */
  @NonNull
  public static FragmentQcModeDiyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so breaking out reports the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the block ends in a
    // return, so the throw runs only after a break.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      ImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_color;
      ConstraintLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      ConstraintLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.linear_color_view;
      LinearColorView linearColorView = ViewBindings.findChildViewById(rootView, id);
      if (linearColorView == null) {
        break missingId;
      }

      id = R.id.linear_white_view;
      LinearWhiteView linearWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (linearWhiteView == null) {
        break missingId;
      }

      id = R.id.list_color;
      RecyclerView listColor = ViewBindings.findChildViewById(rootView, id);
      if (listColor == null) {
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

      id = R.id.tab_effect;
      TabLayout tabEffect = ViewBindings.findChildViewById(rootView, id);
      if (tabEffect == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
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

      // The root cast runs last, so a missing child is reported before a root of the wrong type,
      // which would raise ClassCastException here.
      return new FragmentQcModeDiyBinding((NestedScrollView) rootView, constraintLayout, ivBright,
          ivSpeed, layout, layoutBright, layoutColor, layoutSpeed, linearColorView, linearWhiteView,
          listColor, sbBright, sbSpeed, tabEffect, tabLayout, tvBright, tvConfirm, tvReset, tvSpeed,
          tvTitle);
    }
    // Turns the numeric id into its resource name, so a missing tv_reset, for example, is reported
    // by its package:type/entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
