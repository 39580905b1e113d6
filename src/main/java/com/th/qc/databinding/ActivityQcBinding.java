/*
 * Holds typed references to the views of the activity_qc layout, so callers can reach them without
 * repeated id lookups. Either inflate method builds the layout and passes its root to bind. bind
 * looks up each required child by id, wraps the included title view in a LayoutTitleBinding, and
 * passes everything to the constructor. Once an instance exists, every field is non-null. A layout
 * lacking any of these ids makes bind throw instead of returning a partial binding.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.ConnectStateImageView;
import com.th.common.widget.DeviceStateMask;
import com.th.common.widget.MainTab;
import com.th.qc.R;

public final class ActivityQcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConnectStateImageView ivBleConnectState;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConnectStateImageView ivWifiConnectState;

  @NonNull
  public final ConstraintLayout layoutState;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final DeviceStateMask maskDeviceState;

  @NonNull
  public final MainTab tabLayout;

  /**
   * A nested binding rather than a View. Its root is the view found under R.id.title_layout, so
   * the title's own children are reached through this binding.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvName;

  public ActivityQcBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTab,
      @NonNull ConnectStateImageView ivBleConnectState, @NonNull AppCompatImageView ivSwitch,
      @NonNull ConnectStateImageView ivWifiConnectState, @NonNull ConstraintLayout layoutState,
      @NonNull FrameLayout mainFragment, @NonNull DeviceStateMask maskDeviceState,
      @NonNull MainTab tabLayout, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.ivBleConnectState = ivBleConnectState;
    this.ivSwitch = ivSwitch;
    this.ivWifiConnectState = ivWifiConnectState;
    this.layoutState = layoutState;
    this.mainFragment = mainFragment;
    this.maskDeviceState = maskDeviceState;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container to build LayoutParams from and
    // ignores the root's layout_ attributes. Use the three-argument form when the container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, which is the view bind needs. The view is then attached by hand below.
    View root = inflater.inflate(R.layout.activity_qc, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one checked is
    // reported. For example, a layout lacking both iv_switch and tv_name reports iv_switch.
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.iv_ble_connect_state;
      ConnectStateImageView ivBleConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnectState == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_wifi_connect_state;
      ConnectStateImageView ivWifiConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiConnectState == null) {
        break missingId;
      }

      id = R.id.layout_state;
      ConstraintLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.mask_device_state;
      DeviceStateMask maskDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (maskDeviceState == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MainTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because only its presence is checked here. The included layout's
      // children are resolved by LayoutTitleBinding.bind on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the activity_qc root to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, not the missing-view error.
      return new ActivityQcBinding((ConstraintLayout) rootView, clTab, ivBleConnectState, ivSwitch,
          ivWifiConnectState, layoutState, mainFragment, maskDeviceState, tabLayout,
          binding_titleLayout, tvName);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
