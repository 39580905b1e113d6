/*
 * Gives typed access to the views of the activity_curtain_melody2 layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up fifteen children by ID in a fixed
 * order, binds the included title bar through LayoutTitleBinding, and passes all of them, with the
 * root, to the constructor. A missing child ends the lookups and produces an exception naming that
 * child's ID. Several fields take names that differ from their layout IDs, so the mapping in bind
 * is the reference for which view each field holds.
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
import androidx.viewpager.widget.ViewPager;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.NetErrorView;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.TextTab;
import com.th.curtains.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCurtainMelody2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID cl_net_error. The view with ID net_error_view is held separately in
   * netErrorView.
   */
  @NonNull
  public final ConstraintLayout netErrorLayout;

  /**
   * Holds the MagicIndicator found by ID indicator.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivColorNext;

  @NonNull
  public final ImageView ivColorPrevious;

  @NonNull
  public final ImageView ivSensitivity;

  /**
   * Holds the view with ID layout_color_mode, while colorModeText holds the view with ID
   * tv_color_mode.
   */
  @NonNull
  public final ConstraintLayout colorModeLayout;

  @NonNull
  public final LinearLayoutCompat layoutControl;

  @NonNull
  public final ConstraintLayout layoutSensitivity;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final NetErrorView netErrorView;

  /**
   * Holds the RangeSeekBar with ID sb_sensitivity, while sensitivityText holds the view with ID
   * tv_sensitivity.
   */
  @NonNull
  public final RangeSeekBar sensitivitySeekBar;

  /**
   * Holds the TextTab whose ID is tabLayout.
   */
  @NonNull
  public final TextTab tabBar;

  @NonNull
  public final TextView colorModeText;

  @NonNull
  public final TextView sensitivityText;

  /**
   * Holds the ViewPager with ID vp_mic.
   */
  @NonNull
  public final ViewPager vpMic;

  /**
   * There are sixteen positional arguments: three ConstraintLayouts after the root, plus pairs of
   * ImageViews and TextViews. Reordering arguments of the same type still compiles but puts views
   * in the wrong fields, so the call in bind must keep this order.
   */
  public ActivityCurtainMelody2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout netErrorLayout, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivColorNext, @NonNull ImageView ivColorPrevious,
      @NonNull ImageView ivSensitivity, @NonNull ConstraintLayout colorModeLayout,
      @NonNull LinearLayoutCompat layoutControl, @NonNull ConstraintLayout layoutSensitivity,
      @NonNull LayoutTitleBinding mainTop, @NonNull NetErrorView netErrorView,
      @NonNull RangeSeekBar sensitivitySeekBar, @NonNull TextTab tabBar,
      @NonNull TextView colorModeText, @NonNull TextView sensitivityText, @NonNull ViewPager vpMic) {
    this.rootView = rootView;
    this.netErrorLayout = netErrorLayout;
    this.indicator = indicator;
    this.ivColorNext = ivColorNext;
    this.ivColorPrevious = ivColorPrevious;
    this.ivSensitivity = ivSensitivity;
    this.colorModeLayout = colorModeLayout;
    this.layoutControl = layoutControl;
    this.layoutSensitivity = layoutSensitivity;
    this.mainTop = mainTop;
    this.netErrorView = netErrorView;
    this.sensitivitySeekBar = sensitivitySeekBar;
    this.tabBar = tabBar;
    this.colorModeText = colorModeText;
    this.sensitivityText = sensitivityText;
    this.vpMic = vpMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainMelody2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainMelody2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation, and the root is attached
    // afterwards when requested. With attachToParent true, parent must not be null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_curtain_melody2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainMelody2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is reassigned before each one, so a break leaves id naming
    // the first view that was not found. If indicator and vp_mic are both absent, the search stops
    // at indicator and only indicator is reported.
    missingId: {
      id = R.id.cl_net_error;
      ConstraintLayout clNetError = ViewBindings.findChildViewById(rootView, id);
      if (clNetError == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The include is found as a plain View and then given its own binding, which resolves the
      // title bar's children.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.net_error_view;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.sb_sensitivity;
      RangeSeekBar sbSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (sbSensitivity == null) {
        break missingId;
      }

      // This ID is tabLayout, written in camel case unlike its neighbours, and the layout must use
      // that exact name.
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

      id = R.id.tv_sensitivity;
      TextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.vp_mic;
      ViewPager vpMic = ViewBindings.findChildViewById(rootView, id);
      if (vpMic == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ActivityCurtainMelody2Binding((ConstraintLayout) rootView, clNetError, indicator,
          ivColorNext, ivColorPrevious, ivSensitivity, layoutColorMode, layoutControl,
          layoutSensitivity, binding_mainTop, netErrorView, sbSensitivity, tabLayout, tvColorMode,
          tvSensitivity, vpMic);
    }
    // The message carries the full resource name, for example "<package>:id/vp_mic" when vp_mic is
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
