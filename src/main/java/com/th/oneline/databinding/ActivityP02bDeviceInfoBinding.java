/*
 * Holds typed references to the views of the device-info screen so callers reach them without
 * repeated ID lookups. An instance comes either from an inflate overload, which builds the tree
 * from R.layout.activity_p02b_device_info and passes its root to bind, or from bind given an
 * existing tree. bind looks up every required child ID in a fixed order and throws on the first
 * one it cannot find, so an instance it returns has every field filled. The object keeps only
 * these references and no other state.
 */
package com.th.oneline.databinding;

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
import com.th.common.widget.IVCheckBox;
import com.th.oneline.R;

/**
 * All fields are final and set once by the constructor, and getRoot returns the same LinearLayout
 * that bind received.
 */
public final class ActivityP02bDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.iv_cw_switch. Several field names differ from their IDs: deviceName comes
   * from R.id.name, nameText from R.id.tv_name, overLayout from R.id.ll_over, and the row fields
   * from the matching R.id.rl_* IDs.
   */
  @NonNull
  public final IVCheckBox cwSwitch;

  @NonNull
  public final ImageView newVerTip;

  @NonNull
  public final ImageView rssiRefresh;

  /**
   * Holds a binding for the included title layout rather than a raw View, because bind wraps the
   * view found under R.id.layout_toolbar.
   */
  @NonNull
  public final LayoutTitleBinding layoutToolbar;

  @NonNull
  public final LinearLayout overLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final RelativeLayout cwSwitchRow;

  @NonNull
  public final RelativeLayout firmwareVersionRow;

  @NonNull
  public final RelativeLayout pidRow;

  /**
   * pingRow and rssiRow are ConstraintLayouts while the other rows are RelativeLayouts, and bind
   * types each lookup to match.
   */
  @NonNull
  public final ConstraintLayout pingRow;

  @NonNull
  public final RelativeLayout rightNameRow;

  @NonNull
  public final ConstraintLayout rssiRow;

  @NonNull
  public final RelativeLayout virtualIdRow;

  @NonNull
  public final RelativeLayout wifiSettingRow;

  @NonNull
  public final RelativeLayout wlanMacRow;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pidText;

  @NonNull
  public final TextView tvPingTitle;

  @NonNull
  public final TextView tvPingValue;

  @NonNull
  public final TextView tvRssiTitle;

  @NonNull
  public final TextView rssiValue;

  @NonNull
  public final TextView virtualIdText;

  @NonNull
  public final TextView tvVirtualIdLabel;

  @NonNull
  public final TextView tvWifiSetting;

  @NonNull
  public final TextView tvWifiState;

  @NonNull
  public final TextView tvWlanMac;

  /**
   * Stores the views as given, with no checks. bind is the path that finds each one under a single
   * root and rejects nulls before calling this.
   */
  public ActivityP02bDeviceInfoBinding(@NonNull LinearLayout rootView, @NonNull IVCheckBox cwSwitch,
      @NonNull ImageView newVerTip, @NonNull ImageView rssiRefresh,
      @NonNull LayoutTitleBinding layoutToolbar, @NonNull LinearLayout overLayout,
      @NonNull TextView deviceName, @NonNull RelativeLayout cwSwitchRow,
      @NonNull RelativeLayout firmwareVersionRow, @NonNull RelativeLayout pidRow,
      @NonNull ConstraintLayout pingRow, @NonNull RelativeLayout rightNameRow,
      @NonNull ConstraintLayout rssiRow, @NonNull RelativeLayout virtualIdRow,
      @NonNull RelativeLayout wifiSettingRow, @NonNull RelativeLayout wlanMacRow,
      @NonNull TextView tvDelete, @NonNull TextView tvFirmwareVersion, @NonNull TextView nameText,
      @NonNull TextView pidText, @NonNull TextView tvPingTitle, @NonNull TextView tvPingValue,
      @NonNull TextView tvRssiTitle, @NonNull TextView rssiValue, @NonNull TextView virtualIdText,
      @NonNull TextView tvVirtualIdLabel, @NonNull TextView tvWifiSetting,
      @NonNull TextView tvWifiState, @NonNull TextView tvWlanMac) {
    this.rootView = rootView;
    this.cwSwitch = cwSwitch;
    this.newVerTip = newVerTip;
    this.rssiRefresh = rssiRefresh;
    this.layoutToolbar = layoutToolbar;
    this.overLayout = overLayout;
    this.deviceName = deviceName;
    this.cwSwitchRow = cwSwitchRow;
    this.firmwareVersionRow = firmwareVersionRow;
    this.pidRow = pidRow;
    this.pingRow = pingRow;
    this.rightNameRow = rightNameRow;
    this.rssiRow = rssiRow;
    this.virtualIdRow = virtualIdRow;
    this.wifiSettingRow = wifiSettingRow;
    this.wlanMacRow = wlanMacRow;
    this.tvDelete = tvDelete;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.nameText = nameText;
    this.pidText = pidText;
    this.tvPingTitle = tvPingTitle;
    this.tvPingValue = tvPingValue;
    this.tvRssiTitle = tvRssiTitle;
    this.rssiValue = rssiValue;
    this.virtualIdText = virtualIdText;
    this.tvVirtualIdLabel = tvVirtualIdLabel;
    this.tvWifiSetting = tvWifiSetting;
    this.tvWifiState = tvWifiState;
    this.tvWlanMac = tvWlanMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor, so the caller can hand it to setContentView or
    // add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityP02bDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP02bDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The inflater still uses parent to build
    // the root's layout params, and the addView below does the attaching, so the root is known
    // before bind runs.
    View root = inflater.inflate(R.layout.activity_p02b_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees go through the same lookups as trees passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityP02bDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before its lookup. When a lookup returns null and breaks out
    // of this block, id therefore names the first missing view in this order; later IDs are never
    // checked.
    missingId: {
      id = R.id.iv_cw_switch;
      // A null result means no view with this ID exists below rootView. Every later field follows
      // the same pattern.
      IVCheckBox cwSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cwSwitch == null) {
        break missingId;
      }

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

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTitleBinding.bind always receives an
      // existing view.
      LayoutTitleBinding binding_layoutToolbar = LayoutTitleBinding.bind(layoutToolbar);

      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_cw_switch;
      RelativeLayout rlCwSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlCwSwitch == null) {
        break missingId;
      }

      id = R.id.rl_firmware_version;
      RelativeLayout rlFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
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

      // The cast holds only when the tree's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityP02bDeviceInfoBinding((LinearLayout) rootView, cwSwitch, ivNewVerTip,
          ivRssiRefresh, binding_layoutToolbar, llOver, name, rlCwSwitch, rlFirmwareVersion, rlPid,
          rlPing, rlRightname, rlRssi, rlVirtualId, rlWifiSetting, rlWlanMac, tvDelete,
          tvFirmwareVersion, tvName, tvPid, tvPingTitle, tvPingValue, tvRssiTitle, tvRssiValue,
          tvVirtualId, tvVirtualIdLabel, tvWifiSetting, tvWifiState, tvWlanMac);
    }
    // Reached only through a break. getResourceName turns the saved ID into a name such as
    // com.th.oneline:id/tv_delete, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
