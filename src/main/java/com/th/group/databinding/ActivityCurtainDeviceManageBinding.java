/*
 * Binds the activity_curtain_device_manage layout to typed references: the root ConstraintLayout,
 * a tip icon, the nested title bar binding, the device list, a tip text and a confirm text. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and call
 * bind. bind checks each id in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.th.group.databinding;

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

import com.th.common.databinding.LayoutTitleBinding;
import com.th.group.R;

public final class ActivityCurtainDeviceManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id iv_screen_tip.
   */
  @NonNull
  public final ImageView screenTipIcon;

  /**
   * Binding for the included main_top title layout, built from the found view.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Found under the id tv_add_device_tip.
   */
  @NonNull
  public final TextView addDeviceTipText;

  @NonNull
  public final TextView tvSure;

  public ActivityCurtainDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenTipIcon, @NonNull LayoutTitleBinding mainTop,
      @NonNull RecyclerView rvDevice, @NonNull TextView addDeviceTipText, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.screenTipIcon = screenTipIcon;
    this.mainTop = mainTop;
    this.rvDevice = rvDevice;
    this.addDeviceTipText = addDeviceTipText;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so root is the layout's own top view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_curtain_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainDeviceManageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the missing view's id for the message
    // below.
    missingId: {
      id = R.id.iv_screen_tip;
      ImageView ivScreenTip = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenTip == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind runs its own lookups inside the included layout and may throw for
      // its missing children.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device_tip;
      TextView tvAddDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDeviceTip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout for this cast to succeed.
      return new ActivityCurtainDeviceManageBinding((ConstraintLayout) rootView, ivScreenTip,
          binding_mainTop, rvDevice, tvAddDeviceTip, tvSure);
    }
    // The message carries the full resource name of the first missing id, in "package:id/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
