/*
 * Gives typed access to the fourteen required child views of the activity_curtains_device_info
 * layout, plus the root ConstraintLayout. inflate inflates the layout and hands the root to bind.
 * bind looks up each child by ID in turn and throws as soon as one is absent. When all are found,
 * bind passes them by position to the constructor, which keeps them in final fields. The included
 * title bar is held as a nested LayoutTitleBinding.
 */
package com.th.curtains.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.curtains.R;

public final class ActivityCurtainsDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the CheckBox found under cb_flip_horizontal.
   */
  @NonNull
  public final CheckBox flipHorizontalCheck;

  /**
   * Holds the ImageView found under iv_new_ver_tip.
   */
  @NonNull
  public final ImageView newVersionTipIcon;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final LayoutTitleBinding mainTop;

  /**
   * The TextView whose ID is name. It is a different view from deviceNameText, which comes from
   * tv_name.
   */
  @NonNull
  public final TextView name;

  /**
   * Unlike the other rl_ rows this one is a ConstraintLayout. findChildViewById casts to the
   * declared type, so this type must match the layout element or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlFirmwareVersion;

  @NonNull
  public final RelativeLayout rlFlipHorizontal;

  @NonNull
  public final RelativeLayout rlPid;

  @NonNull
  public final RelativeLayout rlRgbSet;

  @NonNull
  public final RelativeLayout rlRightname;

  @NonNull
  public final TextView tvDelete;

  /**
   * Holds the TextView found under tv_firmware_version.
   */
  @NonNull
  public final TextView firmwareVersionText;

  /**
   * Holds the TextView found under tv_name.
   */
  @NonNull
  public final TextView deviceNameText;

  /**
   * Holds the TextView found under tv_pid.
   */
  @NonNull
  public final TextView pidText;

  /**
   * Arguments are stored by position and must follow the order bind uses. Runs of RelativeLayouts
   * and TextViews sit side by side, so a swap would still compile but would bind the wrong row or
   * label.
   */
  public ActivityCurtainsDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox flipHorizontalCheck, @NonNull ImageView newVersionTipIcon,
      @NonNull LinearLayout llOver, @NonNull LayoutTitleBinding mainTop, @NonNull TextView name,
      @NonNull ConstraintLayout rlFirmwareVersion, @NonNull RelativeLayout rlFlipHorizontal,
      @NonNull RelativeLayout rlPid, @NonNull RelativeLayout rlRgbSet,
      @NonNull RelativeLayout rlRightname, @NonNull TextView tvDelete,
      @NonNull TextView firmwareVersionText, @NonNull TextView deviceNameText, @NonNull TextView pidText) {
    this.rootView = rootView;
    this.flipHorizontalCheck = flipHorizontalCheck;
    this.newVersionTipIcon = newVersionTipIcon;
    this.llOver = llOver;
    this.mainTop = mainTop;
    this.name = name;
    this.rlFirmwareVersion = rlFirmwareVersion;
    this.rlFlipHorizontal = rlFlipHorizontal;
    this.rlPid = rlPid;
    this.rlRgbSet = rlRgbSet;
    this.rlRightname = rlRightname;
    this.tvDelete = tvDelete;
    this.firmwareVersionText = firmwareVersionText;
    this.deviceNameText = deviceNameText;
    this.pidText = pidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns the layout root rather than the parent. The
    // parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_curtains_device_info, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsDeviceInfoBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cb_flip_horizontal;
      // Each lookup searches below rootView; null means the ID is not in this layout, and the
      // block is left with id still set to it.
      CheckBox cbFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cbFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_new_ver_tip;
      ImageView ivNewVerTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVerTip == null) {
        break missingId;
      }

      id = R.id.ll_over;
      LinearLayout llOver = ViewBindings.findChildViewById(rootView, id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The included title view is wrapped in its own LayoutTitleBinding, which resolves that
      // layout's inner views.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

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

      id = R.id.rl_flip_horizontal;
      RelativeLayout rlFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rlFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.rl_pid;
      RelativeLayout rlPid = ViewBindings.findChildViewById(rootView, id);
      if (rlPid == null) {
        break missingId;
      }

      id = R.id.rl_rgb_set;
      RelativeLayout rlRgbSet = ViewBindings.findChildViewById(rootView, id);
      if (rlRgbSet == null) {
        break missingId;
      }

      id = R.id.rl_rightname;
      RelativeLayout rlRightname = ViewBindings.findChildViewById(rootView, id);
      if (rlRightname == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityCurtainsDeviceInfoBinding((ConstraintLayout) rootView, cbFlipHorizontal,
          ivNewVerTip, llOver, binding_mainTop, name, rlFirmwareVersion, rlFlipHorizontal, rlPid,
          rlRgbSet, rlRightname, tvDelete, tvFirmwareVersion, tvName, tvPid);
    }
    // Reached only through a break. Example: if cb_flip_horizontal and iv_new_ver_tip exist but
    // ll_over does not, id is R.id.ll_over and the message ends with package:id/ll_over.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
