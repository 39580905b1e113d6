/*
 * Binds the views of the curtains melody screen to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads finish by calling bind, and callers can also
 * pass an already inflated root straight to bind. bind resolves each required child by id in a
 * fixed order and throws with the name of the first id it cannot find, so every field of a
 * returned instance is filled. The title bar included under main_top is wrapped in its own
 * LayoutTitleBinding rather than held as a plain view.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.RecordView;
import com.th.common.widget.TextTab;
import com.th.curtains.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityCurtainsMelodyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivColorNext;

  @NonNull
  public final ImageView ivColorPrevious;

  @NonNull
  public final ImageView ivSensitivity;

  @NonNull
  public final ConstraintLayout layoutColorMode;

  @NonNull
  public final LinearLayoutCompat layoutControl;

  @NonNull
  public final ConstraintLayout layoutSensitivity;

  /**
   * Nested binding for the included title bar, built by LayoutTitleBinding.bind from the view with
   * id main_top. Its children are reached through this object, not through fields here.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RangeSeekBar sbSensitivity;

  @NonNull
  public final TextTab tabLayout;

  @NonNull
  public final TextView tvColorMode;

  @NonNull
  public final RecordView tvRecord;

  @NonNull
  public final TextView tvSensitivity;

  /**
   * Stores views that have already been resolved and performs no lookups or checks, so any caller
   * other than bind must supply every view itself.
   */
  public ActivityCurtainsMelodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivColorNext, @NonNull ImageView ivColorPrevious,
      @NonNull ImageView ivSensitivity, @NonNull ConstraintLayout layoutColorMode,
      @NonNull LinearLayoutCompat layoutControl, @NonNull ConstraintLayout layoutSensitivity,
      @NonNull LayoutTitleBinding mainTop, @NonNull RangeSeekBar sbSensitivity,
      @NonNull TextTab tabLayout, @NonNull TextView tvColorMode, @NonNull RecordView tvRecord,
      @NonNull TextView tvSensitivity) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.ivColorNext = ivColorNext;
    this.ivColorPrevious = ivColorPrevious;
    this.ivSensitivity = ivSensitivity;
    this.layoutColorMode = layoutColorMode;
    this.layoutControl = layoutControl;
    this.layoutSensitivity = layoutSensitivity;
    this.mainTop = mainTop;
    this.sbSensitivity = sbSensitivity;
    this.tabLayout = tabLayout;
    this.tvColorMode = tvColorMode;
    this.tvRecord = tvRecord;
    this.tvSensitivity = tvSensitivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsMelodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsMelodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the inflater build the root's layout
    // parameters from parent while this method decides whether to attach. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_curtains_melody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsMelodyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_color_next;
      ImageView ivColorNext = ViewBindings.findChildViewById(rootView, id);
      if (ivColorNext == null) {
        break missingId;
      }

      id = R.id.iv_color_previous;
      ImageView ivColorPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivColorPrevious == null) {
        break missingId;
      }

      id = R.id.iv_sensitivity;
      ImageView ivSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (ivSensitivity == null) {
        break missingId;
      }

      id = R.id.layout_color_mode;
      ConstraintLayout layoutColorMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorMode == null) {
        break missingId;
      }

      id = R.id.layout_control;
      LinearLayoutCompat layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_sensitivity;
      ConstraintLayout layoutSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSensitivity == null) {
        break missingId;
      }

      // main_top is looked up as a plain View because it is the root of an included layout, which
      // its own binding class then binds. If that bind finds one of its own children missing, it
      // throws before the remaining ids here are checked.
      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.sb_sensitivity;
      RangeSeekBar sbSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (sbSensitivity == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TextTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_color_mode;
      TextView tvColorMode = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMode == null) {
        break missingId;
      }

      id = R.id.tv_record;
      RecordView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityCurtainsMelodyBinding((ConstraintLayout) rootView, bannerView,
          indicatorView, ivColorNext, ivColorPrevious, ivSensitivity, layoutColorMode, layoutControl,
          layoutSensitivity, binding_mainTop, sbSensitivity, tabLayout, tvColorMode, tvRecord,
          tvSensitivity);
    }
    // Reached only through a break, so id holds the first absent view in the order above. For
    // example, if banner_view is present but indicator_view is missing, the message names
    // indicator_view in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
