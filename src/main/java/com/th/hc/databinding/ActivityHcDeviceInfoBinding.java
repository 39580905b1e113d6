/*
 * Binds the views of the activity_hc_device_info layout to typed final fields, so callers reach
 * each control without doing their own ID lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds every required child by ID, wraps the included title layout in
 * its own LayoutTitleBinding, and passes everything to the constructor in one call. If any
 * required child is absent, bind throws instead of returning a partly filled object, so every
 * field of an instance it returns is non-null. An instance holds only view references and one
 * nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.hc.R;

/**
 * The public constructor only stores its arguments. The null checks behind the NonNull annotations
 * happen in bind, not here.
 */
public final class ActivityHcDeviceInfoBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout. bind casts the passed view to ConstraintLayout, and
     * getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Like every field here, it is assigned once in the constructor and is never reassigned
     * afterwards.
     */
    @NonNull
    public final CheckBox cbAudio;

    @NonNull
    public final CheckBox cbEcoMode;

    @NonNull
    public final CheckBox cbLowVoltage;

    /**
     * It is typed as AppCompatImageView, so the view found for iv_eco_mode must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivEcoMode;

    @NonNull
    public final AppCompatImageView ivLowVoltage;

    @NonNull
    public final ImageView ivNewVerTip;

    @NonNull
    public final ImageView ivRssiRefresh;

    @NonNull
    public final LinearLayout llOver;

    /**
     * This is a nested binding rather than a view. Its widgets are reached through its own fields,
     * which are built from the view with ID main_top.
     */
    @NonNull
    public final LayoutTitleBinding mainTop;

    /**
     * It is bound to the view whose ID is name, not to a tv_ or rl_ prefixed ID like its
     * neighbours.
     */
    @NonNull
    public final TextView deviceName;

    @NonNull
    public final RelativeLayout rlAudio;

    @NonNull
    public final RelativeLayout rlEcoMode;

    @NonNull
    public final RelativeLayout rlFirmwareVersion;

    @NonNull
    public final RelativeLayout rlLightnum;

    @NonNull
    public final RelativeLayout rlLowVoltage;

    @NonNull
    public final RelativeLayout rlPid;

    /**
     * Unlike most rl fields this is a ConstraintLayout, so the view with ID rl_ping must be of
     * that type.
     */
    @NonNull
    public final ConstraintLayout rlPing;

    @NonNull
    public final RelativeLayout rlRgbSet;

    @NonNull
    public final RelativeLayout rlRightname;

    /**
     * It is a ConstraintLayout for the same reason as rlPing, here for ID rl_rssi.
     */
    @NonNull
    public final ConstraintLayout rlRssi;

    @NonNull
    public final RelativeLayout rlStartNumber;

    @NonNull
    public final RelativeLayout rlVirtualId;

    @NonNull
    public final RelativeLayout rlWifiSetting;

    @NonNull
    public final RelativeLayout rlWlanMac;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEcoMode;

    @NonNull
    public final TextView tvFirmwareVersion;

    @NonNull
    public final TextView tvLowVoltage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPid;

    @NonNull
    public final TextView tvPingTitle;

    @NonNull
    public final TextView tvPingValue;

    @NonNull
    public final TextView tvRgbInfo;

    @NonNull
    public final TextView tvRssiTitle;

    @NonNull
    public final TextView tvRssiValue;

    @NonNull
    public final TextView tvStartNumber;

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
     * Each argument goes to the field of the same name. bind must pass its arguments in exactly
     * this order, because many parameters share a type and a swap would still compile.
     */
    public ActivityHcDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAudio,
            @NonNull CheckBox cbEcoMode, @NonNull CheckBox cbLowVoltage,
            @NonNull AppCompatImageView ivEcoMode, @NonNull AppCompatImageView ivLowVoltage,
            @NonNull ImageView ivNewVerTip, @NonNull ImageView ivRssiRefresh,
            @NonNull LinearLayout llOver, @NonNull LayoutTitleBinding mainTop,
            @NonNull TextView deviceName, @NonNull RelativeLayout rlAudio,
            @NonNull RelativeLayout rlEcoMode, @NonNull RelativeLayout rlFirmwareVersion,
            @NonNull RelativeLayout rlLightnum, @NonNull RelativeLayout rlLowVoltage,
            @NonNull RelativeLayout rlPid, @NonNull ConstraintLayout rlPing,
            @NonNull RelativeLayout rlRgbSet, @NonNull RelativeLayout rlRightname,
            @NonNull ConstraintLayout rlRssi, @NonNull RelativeLayout rlStartNumber,
            @NonNull RelativeLayout rlVirtualId, @NonNull RelativeLayout rlWifiSetting,
            @NonNull RelativeLayout rlWlanMac, @NonNull TextView tvDelete,
            @NonNull TextView tvEcoMode, @NonNull TextView tvFirmwareVersion,
            @NonNull TextView tvLowVoltage, @NonNull TextView tvName, @NonNull TextView tvNumber,
            @NonNull TextView tvPid, @NonNull TextView tvPingTitle, @NonNull TextView tvPingValue,
            @NonNull TextView tvRgbInfo, @NonNull TextView tvRssiTitle,
            @NonNull TextView tvRssiValue, @NonNull TextView tvStartNumber,
            @NonNull TextView tvVirtualId, @NonNull TextView tvVirtualIdLabel,
            @NonNull TextView tvWifiSetting, @NonNull TextView tvWifiState,
            @NonNull TextView tvWlanMac) {
        this.rootView = rootView;
        this.cbAudio = cbAudio;
        this.cbEcoMode = cbEcoMode;
        this.cbLowVoltage = cbLowVoltage;
        this.ivEcoMode = ivEcoMode;
        this.ivLowVoltage = ivLowVoltage;
        this.ivNewVerTip = ivNewVerTip;
        this.ivRssiRefresh = ivRssiRefresh;
        this.llOver = llOver;
        this.mainTop = mainTop;
        this.deviceName = deviceName;
        this.rlAudio = rlAudio;
        this.rlEcoMode = rlEcoMode;
        this.rlFirmwareVersion = rlFirmwareVersion;
        this.rlLightnum = rlLightnum;
        this.rlLowVoltage = rlLowVoltage;
        this.rlPid = rlPid;
        this.rlPing = rlPing;
        this.rlRgbSet = rlRgbSet;
        this.rlRightname = rlRightname;
        this.rlRssi = rlRssi;
        this.rlStartNumber = rlStartNumber;
        this.rlVirtualId = rlVirtualId;
        this.rlWifiSetting = rlWifiSetting;
        this.rlWlanMac = rlWlanMac;
        this.tvDelete = tvDelete;
        this.tvEcoMode = tvEcoMode;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvLowVoltage = tvLowVoltage;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvPid = tvPid;
        this.tvPingTitle = tvPingTitle;
        this.tvPingValue = tvPingValue;
        this.tvRgbInfo = tvRgbInfo;
        this.tvRssiTitle = tvRssiTitle;
        this.tvRssiValue = tvRssiValue;
        this.tvStartNumber = tvStartNumber;
        this.tvVirtualId = tvVirtualId;
        this.tvVirtualIdLabel = tvVirtualIdLabel;
        this.tvWifiSetting = tvWifiSetting;
        this.tvWifiState = tvWifiState;
        this.tvWlanMac = tvWlanMac;
    }

    /**
     * The override narrows the return type from View to ConstraintLayout through a covariant
     * return, so callers get the concrete root type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * It inflates with no parent and without attaching. The root therefore gets no LayoutParams
     * from a container, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ActivityHcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHcDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return the
        // parent instead of the new root, and bind would search the wrong view. A non-null parent
        // still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_hc_device_info, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * It works on any view that already holds this layout's tree, and searches under rootView for
     * each ID with ViewBindings.findChildViewById.
     */
    @NonNull
    public static ActivityHcDeviceInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing ID is reported.
        int id;
        // The labeled block acts as a forward jump. Any break skips the return and falls to the
        // error path below, with id still holding the ID that failed.
        missingId: {
            // id is set before each lookup, so a break leaves it naming the missing view. For
            // example, if cb_audio is found but cb_eco_mode is not, the exception names
            // cb_eco_mode and no later ID is tried.
            id = R.id.cb_audio;
            CheckBox cbAudio = ViewBindings.findChildViewById(rootView, id);
            if (cbAudio == null) {
                break missingId;
            }

            id = R.id.cb_eco_mode;
            CheckBox cbEcoMode = ViewBindings.findChildViewById(rootView, id);
            if (cbEcoMode == null) {
                break missingId;
            }

            id = R.id.cb_low_voltage;
            CheckBox cbLowVoltage = ViewBindings.findChildViewById(rootView, id);
            if (cbLowVoltage == null) {
                break missingId;
            }

            id = R.id.iv_eco_mode;
            AppCompatImageView ivEcoMode = ViewBindings.findChildViewById(rootView, id);
            if (ivEcoMode == null) {
                break missingId;
            }

            id = R.id.iv_low_voltage;
            AppCompatImageView ivLowVoltage = ViewBindings.findChildViewById(rootView, id);
            if (ivLowVoltage == null) {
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

            id = R.id.ll_over;
            LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
            if (llOver == null) {
                break missingId;
            }

            id = R.id.main_top;
            // It is looked up as a plain View because it is the root of an included layout. Its
            // own children are resolved by LayoutTitleBinding.bind on the next step.
            View mainTop = ViewBindings.findChildViewById(rootView, id);
            if (mainTop == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so it always wraps a view
            // that exists.
            LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

            // The field is deviceName but the ID searched is name. Renaming either side breaks
            // this pairing.
            id = R.id.name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.rl_audio;
            RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
            if (rlAudio == null) {
                break missingId;
            }

            id = R.id.rl_eco_mode;
            RelativeLayout rlEcoMode = ViewBindings.findChildViewById(rootView, id);
            if (rlEcoMode == null) {
                break missingId;
            }

            id = R.id.rl_firmware_version;
            RelativeLayout rlFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (rlFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.rl_lightnum;
            RelativeLayout rlLightNum = ViewBindings.findChildViewById(rootView, id);
            if (rlLightNum == null) {
                break missingId;
            }

            id = R.id.rl_low_voltage;
            RelativeLayout rlLowVoltage = ViewBindings.findChildViewById(rootView, id);
            if (rlLowVoltage == null) {
                break missingId;
            }

            id = R.id.rl_pid;
            RelativeLayout rlPid = ViewBindings.findChildViewById(rootView, id);
            if (rlPid == null) {
                break missingId;
            }

            id = R.id.rl_ping;
            // Assigning to a ConstraintLayout variable casts the result. If rl_ping is another
            // class, bind fails with ClassCastException rather than the missing-view error.
            ConstraintLayout rlPing = ViewBindings.findChildViewById(rootView, id);
            if (rlPing == null) {
                break missingId;
            }

            id = R.id.rl_rgb_set;
            RelativeLayout rlRgbSet = ViewBindings.findChildViewById(rootView, id);
            if (rlRgbSet == null) {
                break missingId;
            }

            id = R.id.rl_rightname;
            RelativeLayout rlRightName = ViewBindings.findChildViewById(rootView, id);
            if (rlRightName == null) {
                break missingId;
            }

            id = R.id.rl_rssi;
            // The same cast rule as rl_ping applies to rl_rssi.
            ConstraintLayout rlRssi = ViewBindings.findChildViewById(rootView, id);
            if (rlRssi == null) {
                break missingId;
            }

            id = R.id.rl_start_number;
            RelativeLayout rlStartNumber = ViewBindings.findChildViewById(rootView, id);
            if (rlStartNumber == null) {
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

            id = R.id.tv_eco_mode;
            TextView tvEcoMode = ViewBindings.findChildViewById(rootView, id);
            if (tvEcoMode == null) {
                break missingId;
            }

            id = R.id.tv_firmware_version;
            TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmwareVersion == null) {
                break missingId;
            }

            id = R.id.tv_low_voltage;
            TextView tvLowVoltage = ViewBindings.findChildViewById(rootView, id);
            if (tvLowVoltage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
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

            id = R.id.tv_rgb_info;
            TextView tvRgbInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRgbInfo == null) {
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

            id = R.id.tv_start_number;
            TextView tvStartNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvStartNumber == null) {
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

            // tv_wlan_mac is the last check. Passing it means every required view was found.
            id = R.id.tv_wlan_mac;
            TextView tvWlanMac = ViewBindings.findChildViewById(rootView, id);
            if (tvWlanMac == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here. A root of another type throws
            // ClassCastException even though every child was found.
            return new ActivityHcDeviceInfoBinding((ConstraintLayout) rootView, cbAudio, cbEcoMode,
                    cbLowVoltage, ivEcoMode, ivLowVoltage, ivNewVerTip, ivRssiRefresh, llOver,
                    binding_mainTop, deviceName, rlAudio, rlEcoMode, rlFirmwareVersion, rlLightNum,
                    rlLowVoltage, rlPid, rlPing, rlRgbSet, rlRightName, rlRssi, rlStartNumber,
                    rlVirtualId, rlWifiSetting, rlWlanMac, tvDelete, tvEcoMode, tvFirmwareVersion,
                    tvLowVoltage, tvName, tvNumber, tvPid, tvPingTitle, tvPingValue, tvRgbInfo,
                    tvRssiTitle, tvRssiValue, tvStartNumber, tvVirtualId, tvVirtualIdLabel,
                    tvWifiSetting, tvWifiState, tvWlanMac);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // identifies the absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
