/*
 * Binds the view_temp_arc layout, exposing an ArcSeekBar, five QcSelectView views, two
 * LinearLayouts and a TextView as typed final fields. Both inflate overloads end in bind, which
 * looks up each child in a fixed order and stops at the first missing one, throwing with that
 * view's resource name. Only when all eight lookups succeed does it call the constructor. The
 * fields are set once and not changed afterwards.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;
import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.QcSelectView;

public final class ViewTempArcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from the view with ID arc_ring_white.
   */
  @NonNull
  public final ArcSeekBar arcRing;

  @NonNull
  public final QcSelectView ivCold;

  @NonNull
  public final QcSelectView ivCold25;

  @NonNull
  public final QcSelectView ivCold50;

  @NonNull
  public final QcSelectView ivWarm;

  @NonNull
  public final QcSelectView ivWarm75;

  /**
   * Set to the root view itself in bind, not to a child; it refers to the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout llCold25;

  /**
   * Comes from the view with ID ll_cold_percent.
   */
  @NonNull
  public final LinearLayout coldPercentLayout;

  /**
   * Comes from the view with ID tv_value.
   */
  @NonNull
  public final TextView valueText;

  public ViewTempArcBinding(@NonNull LinearLayout rootView, @NonNull ArcSeekBar arcRing,
      @NonNull QcSelectView ivCold, @NonNull QcSelectView ivCold25, @NonNull QcSelectView ivCold50,
      @NonNull QcSelectView ivWarm, @NonNull QcSelectView ivWarm75, @NonNull LinearLayout llCold25,
      @NonNull LinearLayout coldPercentLayout, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.arcRing = arcRing;
    this.ivCold = ivCold;
    this.ivCold25 = ivCold25;
    this.ivCold50 = ivCold50;
    this.ivWarm = ivWarm;
    this.ivWarm75 = ivWarm75;
    this.llCold25 = llCold25;
    this.coldPercentLayout = coldPercentLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTempArcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTempArcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_temp_arc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTempArcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order sets which ID is reported: arc_ring_white, the five QcSelectView IDs,
      // ll_cold_percent, then tv_value. If iv_cold50 is absent, iv_warm and later views are never
      // searched and the message names iv_cold50.
      id = R.id.arc_ring_white;
      ArcSeekBar arcRingWhite = ViewBindings.findChildViewById(rootView, id);
      if (arcRingWhite == null) {
        break missingId;
      }

      id = R.id.iv_cold;
      QcSelectView ivCold = ViewBindings.findChildViewById(rootView, id);
      if (ivCold == null) {
        break missingId;
      }

      id = R.id.iv_cold25;
      QcSelectView ivCold25 = ViewBindings.findChildViewById(rootView, id);
      if (ivCold25 == null) {
        break missingId;
      }

      id = R.id.iv_cold50;
      QcSelectView ivCold50 = ViewBindings.findChildViewById(rootView, id);
      if (ivCold50 == null) {
        break missingId;
      }

      id = R.id.iv_warm;
      QcSelectView ivWarm = ViewBindings.findChildViewById(rootView, id);
      if (ivWarm == null) {
        break missingId;
      }

      id = R.id.iv_warm75;
      QcSelectView ivWarm75 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarm75 == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it never triggers the missing-ID path; a root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llCold25 = (LinearLayout) rootView;

      id = R.id.ll_cold_percent;
      LinearLayout llColdPercent = ViewBindings.findChildViewById(rootView, id);
      if (llColdPercent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share the QcSelectView type and a swap would still compile.
      return new ViewTempArcBinding((LinearLayout) rootView, arcRingWhite, ivCold, ivCold25, ivCold50,
          ivWarm, ivWarm75, llCold25, llColdPercent, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
