/*
 * Binds the views of the fragment_hc_light layout to typed, final fields, so callers reach each
 * widget without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id, stops at the first absent one with a
 * NullPointerException naming that id, and otherwise passes all the found views to the
 * constructor. The resulting object holds only these references and exposes the scroll-view root
 * through getRoot, so it is tied to the view tree it was bound from.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.TempArcView;
import com.th.hc.R;
import com.th.segment.SegmentView;

/**
 * Implements ViewBinding, so code that handles any binding can reach the layout root through
 * getRoot without knowing this type.
 */
public final class FragmentHcLightBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to NestedScrollView, and getRoot
   * returns it.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView allCheck;

  /**
   * Holds the ArcSeekBar with id asb_white; field names follow the view's role rather than its id,
   * so check bind for each field's id before renaming either side.
   */
  @NonNull
  public final ArcSeekBar whiteSeekBar;

  @NonNull
  public final CheckBox gradientCheckBox;

  @NonNull
  public final ConstraintLayout allBrightLayout;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final ConstraintLayout gradientAllSelectLayout;

  @NonNull
  public final ConstraintLayout segmentLayout;

  @NonNull
  public final ConstraintLayout segmentBrightLayout;

  @NonNull
  public final ImageView brightImage;

  @NonNull
  public final ImageView segmentBrightImage;

  /**
   * Bound to iv_segment_collect; bind calls its local segmentCollectImage, so this one view has
   * three different names across id, local and field.
   */
  @NonNull
  public final AppCompatImageView ivSegmentCollect;

  @NonNull
  public final AppCompatImageView ivSegmentList;

  @NonNull
  public final LinearLayout lightTabLayout;

  /**
   * Bound to the view with id picker_ring_cold, not to an id named after the field.
   */
  @NonNull
  public final TempArcView tempArcView;

  @NonNull
  public final RGBGroup rgbGroup;

  @NonNull
  public final HSVRingColorView ringColorView;

  @NonNull
  public final RelativeLayout segmentCollectLayout;

  @NonNull
  public final RecyclerView commonColorList;

  @NonNull
  public final RangeSeekBar brightSeekBar;

  @NonNull
  public final RangeSeekBar segmentBrightSeekBar;

  @NonNull
  public final SegmentView segmentView;

  @NonNull
  public final TextView allBrightLabel;

  /**
   * Bound to tv_bright, while allBrightLabel above comes from tv_all_bright_label; the two are
   * distinct views.
   */
  @NonNull
  public final TextView brightLabel;

  @NonNull
  public final TextView gradientLabel;

  @NonNull
  public final TextView segmentBrightLabel;

  /**
   * The three tab labels come from tv_tab_cold_warm, tv_tab_colorful and tv_tab_white, and bind's
   * locals for them are coldWarmTab, colorfulTab and whiteTab.
   */
  @NonNull
  public final TextView tvTabColdWarm;

  @NonNull
  public final TextView tvTabColorful;

  @NonNull
  public final TextView tvTabWhite;

  public FragmentHcLightBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull TextView allCheck, @NonNull ArcSeekBar whiteSeekBar,
      @NonNull CheckBox gradientCheckBox, @NonNull ConstraintLayout allBrightLayout,
      @NonNull ConstraintLayout colorLayout, @NonNull ConstraintLayout gradientAllSelectLayout,
      @NonNull ConstraintLayout segmentLayout, @NonNull ConstraintLayout segmentBrightLayout,
      @NonNull ImageView brightImage, @NonNull ImageView segmentBrightImage,
      @NonNull AppCompatImageView ivSegmentCollect,
      @NonNull AppCompatImageView ivSegmentList, @NonNull LinearLayout lightTabLayout,
      @NonNull TempArcView tempArcView, @NonNull RGBGroup rgbGroup,
      @NonNull HSVRingColorView ringColorView, @NonNull RelativeLayout segmentCollectLayout,
      @NonNull RecyclerView commonColorList, @NonNull RangeSeekBar brightSeekBar,
      @NonNull RangeSeekBar segmentBrightSeekBar, @NonNull SegmentView segmentView,
      @NonNull TextView allBrightLabel, @NonNull TextView brightLabel,
      @NonNull TextView gradientLabel, @NonNull TextView segmentBrightLabel,
      @NonNull TextView tvTabColdWarm, @NonNull TextView tvTabColorful, @NonNull TextView tvTabWhite) {
    this.rootScrollView = rootScrollView;
    this.allCheck = allCheck;
    this.whiteSeekBar = whiteSeekBar;
    this.gradientCheckBox = gradientCheckBox;
    this.allBrightLayout = allBrightLayout;
    this.colorLayout = colorLayout;
    this.gradientAllSelectLayout = gradientAllSelectLayout;
    this.segmentLayout = segmentLayout;
    this.segmentBrightLayout = segmentBrightLayout;
    this.brightImage = brightImage;
    this.segmentBrightImage = segmentBrightImage;
    this.ivSegmentCollect = ivSegmentCollect;
    this.ivSegmentList = ivSegmentList;
    this.lightTabLayout = lightTabLayout;
    this.tempArcView = tempArcView;
    this.rgbGroup = rgbGroup;
    this.ringColorView = ringColorView;
    this.segmentCollectLayout = segmentCollectLayout;
    this.commonColorList = commonColorList;
    this.brightSeekBar = brightSeekBar;
    this.segmentBrightSeekBar = segmentBrightSeekBar;
    this.segmentView = segmentView;
    this.allBrightLabel = allBrightLabel;
    this.brightLabel = brightLabel;
    this.gradientLabel = gradientLabel;
    this.segmentBrightLabel = segmentBrightLabel;
    this.tvTabColdWarm = tvTabColdWarm;
    this.tvTabColorful = tvTabColorful;
    this.tvTabWhite = tvTabWhite;
  }

  /**
   * Returns the same view bind received, typed as NestedScrollView rather than View through a
   * covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as the
   * three-argument form with null and false.
   */
  @NonNull
  public static FragmentHcLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHcLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the layout's root, which bind needs; passing the parent still lets
    // the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_hc_light, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView with ViewBindings.findChildViewById in a fixed
   * order. rootView must be the layout's NestedScrollView root, or the cast at construction throws
   * ClassCastException. Example: if cb_gradient is absent, all_check and asb_white resolve, id is
   * set to cb_gradient, that lookup returns null, and the thrown message ends in id/cb_gradient.
   */
  @NonNull
  public static FragmentHcLightBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed
      // rather than the one before it.
      id = R.id.all_check;
      TextView allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.asb_white;
      ArcSeekBar whiteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (whiteSeekBar == null) {
        break missingId;
      }

      id = R.id.cb_gradient;
      CheckBox gradientCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (gradientCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_all_bright;
      ConstraintLayout allBrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (allBrightLayout == null) {
        break missingId;
      }

      id = R.id.cl_color;
      ConstraintLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.cl_gradient_all_select;
      ConstraintLayout gradientAllSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientAllSelectLayout == null) {
        break missingId;
      }

      id = R.id.cl_segment;
      ConstraintLayout segmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
        break missingId;
      }

      id = R.id.cl_segment_bright;
      ConstraintLayout segmentBrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentBrightLayout == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      ImageView brightImage = ViewBindings.findChildViewById(rootView, id);
      if (brightImage == null) {
        break missingId;
      }

      id = R.id.iv_segment_bright;
      ImageView segmentBrightImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentBrightImage == null) {
        break missingId;
      }

      id = R.id.iv_segment_collect;
      AppCompatImageView segmentCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentCollectImage == null) {
        break missingId;
      }

      id = R.id.iv_segment_list;
      AppCompatImageView segmentListImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentListImage == null) {
        break missingId;
      }

      id = R.id.ll_light_tab;
      LinearLayout lightTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightTabLayout == null) {
        break missingId;
      }

      id = R.id.picker_ring_cold;
      TempArcView tempArcView = ViewBindings.findChildViewById(rootView, id);
      if (tempArcView == null) {
        break missingId;
      }

      id = R.id.rgb_group;
      RGBGroup rgbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgbGroup == null) {
        break missingId;
      }

      id = R.id.ringColorView;
      HSVRingColorView ringColorView = ViewBindings.findChildViewById(rootView, id);
      if (ringColorView == null) {
        break missingId;
      }

      id = R.id.rl_segment_collect;
      RelativeLayout segmentCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentCollectLayout == null) {
        break missingId;
      }

      id = R.id.rv_common_color;
      RecyclerView commonColorList = ViewBindings.findChildViewById(rootView, id);
      if (commonColorList == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      RangeSeekBar brightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_segment_bright;
      RangeSeekBar segmentBrightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (segmentBrightSeekBar == null) {
        break missingId;
      }

      id = R.id.segmentView;
      SegmentView segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView == null) {
        break missingId;
      }

      id = R.id.tv_all_bright_label;
      TextView allBrightLabel = ViewBindings.findChildViewById(rootView, id);
      if (allBrightLabel == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView brightLabel = ViewBindings.findChildViewById(rootView, id);
      if (brightLabel == null) {
        break missingId;
      }

      id = R.id.tv_gradient;
      TextView gradientLabel = ViewBindings.findChildViewById(rootView, id);
      if (gradientLabel == null) {
        break missingId;
      }

      id = R.id.tv_segment_bright;
      TextView segmentBrightLabel = ViewBindings.findChildViewById(rootView, id);
      if (segmentBrightLabel == null) {
        break missingId;
      }

      id = R.id.tv_tab_cold_warm;
      TextView coldWarmTab = ViewBindings.findChildViewById(rootView, id);
      if (coldWarmTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_colorful;
      TextView colorfulTab = ViewBindings.findChildViewById(rootView, id);
      if (colorfulTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_white;
      TextView whiteTab = ViewBindings.findChildViewById(rootView, id);
      if (whiteTab == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; because the locals are named differently from
      // the fields, the argument order must be matched against the constructor's parameter list by
      // hand.
      return new FragmentHcLightBinding((NestedScrollView) rootView, allCheck, whiteSeekBar,
          gradientCheckBox, allBrightLayout, colorLayout, gradientAllSelectLayout, segmentLayout,
          segmentBrightLayout, brightImage, segmentBrightImage, segmentCollectImage,
          segmentListImage, lightTabLayout, tempArcView, rgbGroup, ringColorView,
          segmentCollectLayout, commonColorList, brightSeekBar, segmentBrightSeekBar, segmentView,
          allBrightLabel, brightLabel, gradientLabel, segmentBrightLabel, coldWarmTab, colorfulTab,
          whiteTab);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name to make the message readable, and it throws Resources.NotFoundException itself if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
