/*
 * Binds the views of the activity_qc_device_info layout to typed final fields. inflate builds the
 * layout and passes its root to bind. bind looks up twenty-six children by id in a fixed order,
 * wraps the included title view in a LayoutTitleBinding, and passes all of them positionally to
 * the constructor. Many fields are named differently from the ids that fill them, so the
 * id-to-field mapping is fixed by argument order in the final constructor call, not by names. A
 * missing id makes bind throw a NullPointerException naming that id.
 */
package com.th.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.qc.R;

public final class ActivityQcDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_new_ver_tip, not from an id matching the field name.
   */
  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final ImageView ivRssiRefresh;

  @NonNull
  public final LinearLayout llOver;

  /**
   * R.id.name and R.id.tv_name are separate ids, so tvNameTitle and tvName are two different
   * TextViews.
   */
  @NonNull
  public final TextView tvNameTitle;

  /**
   * rlFirmwareVersion, rlPing and llRssi are ConstraintLayouts, while the other rl fields are
   * RelativeLayouts, so the prefix does not tell the type. Changing a tag in the layout without
   * changing the field type makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlFirmwareVersion;

  /**
   * Filled from R.id.rl_pid, a RelativeLayout despite the ll prefix. Its text sits in tvMoldPid,
   * which reads R.id.tv_pid.
   */
  @NonNull
  public final RelativeLayout llMoldPid;

  @NonNull
  public final ConstraintLayout rlPing;

  @NonNull
  public final RelativeLayout rlRightname;

  /**
   * Filled from R.id.rl_rssi and typed ConstraintLayout, matching the type bind looks up under
   * that id.
   */
  @NonNull
  public final ConstraintLayout llRssi;

  @NonNull
  public final RelativeLayout rlVirtualId;

  @NonNull
  public final RelativeLayout rlWifiSetting;

  /**
   * Filled from R.id.rl_wlan_mac. It is a RelativeLayout even though the name starts with ll.
   */
  @NonNull
  public final RelativeLayout llWlanMac;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvDelete;

  /**
   * Filled from R.id.tv_firmware_version.
   */
  @NonNull
  public final TextView tvFirmwareVer;

  @NonNull
  public final TextView tvName;

  /**
   * Filled from R.id.tv_pid.
   */
  @NonNull
  public final TextView tvMoldPid;

  @NonNull
  public final TextView tvPingTitle;

  @NonNull
  public final TextView tvPingValue;

  @NonNull
  public final TextView tvRssiTitle;

  /**
   * Filled from R.id.tv_rssi_value, while tvRssiTitle reads R.id.tv_rssi_title.
   */
  @NonNull
  public final TextView tvRssi;

  @NonNull
  public final TextView tvVirtualId;

  @NonNull
  public final TextView tvVirtualIdLabel;

  @NonNull
  public final TextView tvWifiSetting;

  @NonNull
  public final TextView tvWifiState;

  @NonNull
  public final TextView tvWlanMac;

  /**
   * Each argument is stored unchanged in the field at the same position. Most parameters are
   * TextViews, so swapping two of them in the call from bind still compiles and binds each field
   * to the other's view.
   */
  public ActivityQcDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewVersion, @NonNull ImageView ivRssiRefresh,
      @NonNull LinearLayout llOver, @NonNull TextView tvNameTitle,
      @NonNull ConstraintLayout rlFirmwareVersion, @NonNull RelativeLayout llMoldPid,
      @NonNull ConstraintLayout rlPing, @NonNull RelativeLayout rlRightname,
      @NonNull ConstraintLayout llRssi, @NonNull RelativeLayout rlVirtualId,
      @NonNull RelativeLayout rlWifiSetting, @NonNull RelativeLayout llWlanMac,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvFirmwareVer, @NonNull TextView tvName, @NonNull TextView tvMoldPid,
      @NonNull TextView tvPingTitle, @NonNull TextView tvPingValue,
      @NonNull TextView tvRssiTitle, @NonNull TextView tvRssi,
      @NonNull TextView tvVirtualId, @NonNull TextView tvVirtualIdLabel,
      @NonNull TextView tvWifiSetting, @NonNull TextView tvWifiState,
      @NonNull TextView tvWlanMac) {
    this.rootView = rootView;
    this.ivNewVersion = ivNewVersion;
    this.ivRssiRefresh = ivRssiRefresh;
    this.llOver = llOver;
    this.tvNameTitle = tvNameTitle;
    this.rlFirmwareVersion = rlFirmwareVersion;
    this.llMoldPid = llMoldPid;
    this.rlPing = rlPing;
    this.rlRightname = rlRightname;
    this.llRssi = llRssi;
    this.rlVirtualId = rlVirtualId;
    this.rlWifiSetting = rlWifiSetting;
    this.llWlanMac = llWlanMac;
    this.titleLayout = titleLayout;
    this.tvDelete = tvDelete;
    this.tvFirmwareVer = tvFirmwareVer;
    this.tvName = tvName;
    this.tvMoldPid = tvMoldPid;
    this.tvPingTitle = tvPingTitle;
    this.tvPingValue = tvPingValue;
    this.tvRssiTitle = tvRssiTitle;
    this.tvRssi = tvRssi;
    this.tvVirtualId = tvVirtualId;
    this.tvVirtualIdLabel = tvVirtualIdLabel;
    this.tvWifiSetting = tvWifiSetting;
    this.tvWifiState = tvWifiState;
    this.tvWlanMac = tvWlanMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_qc_device_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so on exit id holds the first absent view in this
    // order. For example, a layout missing both tv_delete and tv_wlan_mac reports tv_delete.
    missingId: {
      id = R.id.iv_new_ver_tip;
      ImageView ivNewVerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVerTip == null) {
        break missingId;
      }

      id = R.id.iv_rssi_refresh;
      ImageView ivRssiRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRssiRefresh == null) {
        break missingId;
      }

      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      // The view under R.id.name ends up in the field tvNameTitle, not in tvName.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_firmware_version;
      ConstraintLayout rlFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.rl_pid;
      RelativeLayout rlPid = ViewBindings.findChildViewById(rootView, id);
      if (rlPid == null) {
        break missingId;
      }

      id = R.id.rl_ping;
      ConstraintLayout rlPing = ViewBindings.findChildViewById(rootView, id);
      if (rlPing == null) {
        break missingId;
      }

      id = R.id.rl_rightname;
      RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
      if (rlRightname == null) {
        break missingId;
      }

      id = R.id.rl_rssi;
      ConstraintLayout rlRssi = ViewBindings.findChildViewById(rootView, id);
      if (rlRssi == null) {
        break missingId;
      }

      id = R.id.rl_virtual_id;
      RelativeLayout rlVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (rlVirtualId == null) {
        break missingId;
      }

      id = R.id.rl_wifi_setting;
      RelativeLayout rlWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiSetting == null) {
        break missingId;
      }

      id = R.id.rl_wlan_mac;
      RelativeLayout rlWlanMac = ViewBindings.findChildViewById(rootView, id);
      if (rlWlanMac == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View, since only its presence is checked here before
      // LayoutTitleBinding.bind wraps it.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      // tv_name is checked after tv_firmware_version, so if both are absent the message names
      // tv_firmware_version.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pid;
      TextView tvPid = ViewBindings.findChildViewById(rootView, id);
      if (tvPid == null) {
        break missingId;
      }

      id = R.id.tv_ping_title;
      TextView tvPingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPingTitle == null) {
        break missingId;
      }

      id = R.id.tv_ping_value;
      TextView tvPingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPingValue == null) {
        break missingId;
      }

      id = R.id.tv_rssi_title;
      TextView tvRssiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRssiTitle == null) {
        break missingId;
      }

      id = R.id.tv_rssi_value;
      TextView tvRssiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRssiValue == null) {
        break missingId;
      }

      id = R.id.tv_virtual_id;
      TextView tvVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualId == null) {
        break missingId;
      }

      id = R.id.tv_virtual_id_label;
      TextView tvVirtualIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_setting;
      TextView tvWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSetting == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiState == null) {
        break missingId;
      }

      id = R.id.tv_wlan_mac;
      TextView tvWlanMac = ViewBindings.findChildViewById(rootView, id);
      if (tvWlanMac == null) {
        break missingId;
      }

      // The mapping rests on position. For example, the fifth argument, name, becomes tvNameTitle;
      // rlPid becomes llMoldPid; tvRssiValue becomes tvRssi. The list must stay aligned with the
      // constructor parameters. The cast also requires the layout root to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new ActivityQcDeviceInfoBinding((ConstraintLayout) rootView, ivNewVerTip,
          ivRssiRefresh, llOver, name, rlFirmwareVersion, rlPid, rlPing, rlRightname, rlRssi,
          rlVirtualId, rlWifiSetting, rlWlanMac, binding_titleLayout, tvDelete, tvFirmwareVersion,
          tvName, tvPid, tvPingTitle, tvPingValue, tvRssiTitle, tvRssiValue, tvVirtualId,
          tvVirtualIdLabel, tvWifiSetting, tvWifiState, tvWlanMac);
    }
    // getResourceName gives the full resource name in package:id/entry form, so the message
    // identifies the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
