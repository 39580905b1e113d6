/*
 * Binds the views of the dialog_custom_scene layout to typed final fields. inflate builds the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and passes
 * them positionally to the constructor; the first id not found ends the lookups and is reported in
 * a NullPointerException. Unlike the other fields, layoutRoot is not searched for. It is the root
 * view itself, so after bind layoutRoot and rootView refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.th.common.widget.LinearColorView;
import com.th.common.widget.LinearWhiteView;
import com.th.common.widget.RangeSeekBar;
import com.th.qc.R;

public final class DialogCustomSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found under R.id.constraintLayout, not the root. The root is reachable as rootView or
   * layoutRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBright;

  @NonNull
  public final ImageView ivSpeed;

  /**
   * Set from a cast of the root in bind with no id lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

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
   * sbBright and sbSpeed share the RangeSeekBar type, so only their lookups under sb_bright and
   * sb_speed tell them apart.
   */
  @NonNull
  public final RangeSeekBar sbBright;

  @NonNull
  public final RangeSeekBar sbSpeed;

  /**
   * tabEffect and tabLayout are both TabLayouts read from tab_effect and tabLayout. If their order
   * in the constructor call is swapped, each field receives the other tab strip.
   */
  @NonNull
  public final TabLayout tabEffect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBright;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  public DialogCustomSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBright,
      @NonNull ImageView ivSpeed, @NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout layoutBright,
      @NonNull ConstraintLayout layoutColor, @NonNull ConstraintLayout layoutSpeed,
      @NonNull LinearColorView linearColorView, @NonNull LinearWhiteView linearWhiteView,
      @NonNull RecyclerView listColor, @NonNull RangeSeekBar sbBright,
      @NonNull RangeSeekBar sbSpeed, @NonNull TabLayout tabEffect, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBright, @NonNull TextView tvClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvReset, @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivBright = ivBright;
    this.ivSpeed = ivSpeed;
    this.layoutRoot = layoutRoot;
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
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root instead of the parent, which bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_custom_scene, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked in the order below, so only the first absent one is named. For example, a
    // layout without both iv_speed and tv_title reports iv_speed.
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

      // Runs only after the first three lookups succeed. If the layout root is not a
      // ConstraintLayout, ClassCastException is thrown here even when later ids are also missing.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      // In this layout the view under R.id.tabLayout must be a Material TabLayout, while
      // activity_qc binds the same id name as MainTab.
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

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      // rootView is cast again and passed first, and layoutRoot is passed fifth. Both arguments
      // are the same object, so rootView and layoutRoot end up identical.
      return new DialogCustomSceneBinding((ConstraintLayout) rootView, constraintLayout, ivBright,
          ivSpeed, layoutRoot, layoutBright, layoutColor, layoutSpeed, linearColorView,
          linearWhiteView, listColor, sbBright, sbSpeed, tabEffect, tabLayout, tvBright, tvClose,
          tvConfirm, tvReset, tvSpeed, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
