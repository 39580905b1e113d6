/*
 * Gives typed access to the views of the activity_curtains layout, a root with nineteen required
 * children including an included title bar. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each child by ID in a fixed order, wraps main_top in a
 * LayoutTitleBinding, and passes everything to the constructor in the same order. A missing child
 * aborts the whole bind, with an exception naming the first absent ID. Several fields differ in
 * name from the IDs they hold, so bind is the reference for the mapping.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.th.common.widget.ConnectStateImageView;
import com.th.curtains.R;

public final class ActivityCurtainsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with ID cl_placeHolder, an ID with mixed case that must match the layout
   * exactly.
   */
  @NonNull
  public final ConstraintLayout clPlaceHolder;

  /**
   * Holds the ConnectStateImageView with ID iv_ble_connect_state.
   */
  @NonNull
  public final ConnectStateImageView bleStateImage;

  /**
   * Holds the view with ID iv_switch.
   */
  @NonNull
  public final AppCompatImageView switchImage;

  /**
   * Holds the view with ID layout_content.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view with ID layout_disconnect.
   */
  @NonNull
  public final LinearLayout disconnectLayout;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Holds the view with ID layout_light_switch.
   */
  @NonNull
  public final LinearLayout lightSwitchLayout;

  @NonNull
  public final LinearLayout llOpenlight;

  /**
   * Holds the view with ID ll_reconnection.
   */
  @NonNull
  public final LinearLayout reconnectionLayout;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlDiy;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlRhythm;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDisconnectTip;

  /**
   * The twenty arguments are positional. Seven RelativeLayouts run in a row, alongside four
   * LinearLayouts and three ConstraintLayouts, so two same-typed arguments can be swapped without
   * a compile error, and the views then land in the wrong fields. bind supplies them in the
   * matching order.
   */
  public ActivityCurtainsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlaceHolder, @NonNull ConnectStateImageView bleStateImage,
      @NonNull AppCompatImageView switchImage, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout disconnectLayout, @NonNull ConstraintLayout layoutInfo,
      @NonNull LinearLayout lightSwitchLayout, @NonNull LinearLayout llOpenlight,
      @NonNull LinearLayout reconnectionLayout, @NonNull LayoutTitleBinding mainTop,
      @NonNull RelativeLayout rlColor, @NonNull RelativeLayout rlDiy,
      @NonNull RelativeLayout rlMode, @NonNull RelativeLayout rlRhythm,
      @NonNull RelativeLayout rlSwitch, @NonNull RelativeLayout rlText,
      @NonNull RelativeLayout rlTime, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDisconnectTip) {
    this.rootView = rootView;
    this.clPlaceHolder = clPlaceHolder;
    this.bleStateImage = bleStateImage;
    this.switchImage = switchImage;
    this.contentLayout = contentLayout;
    this.disconnectLayout = disconnectLayout;
    this.layoutInfo = layoutInfo;
    this.lightSwitchLayout = lightSwitchLayout;
    this.llOpenlight = llOpenlight;
    this.reconnectionLayout = reconnectionLayout;
    this.mainTop = mainTop;
    this.rlColor = rlColor;
    this.rlDiy = rlDiy;
    this.rlMode = rlMode;
    this.rlRhythm = rlRhythm;
    this.rlSwitch = rlSwitch;
    this.rlText = rlText;
    this.rlTime = rlTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDisconnectTip = tvDisconnectTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. The root is attached afterwards when
    // attachToParent is true, which requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_curtains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsBinding bind(@NonNull View rootView) {
    int id;
    // Every search is preceded by setting id, so leaving this labeled block through a break keeps
    // id pointing at the first child that was not found. For example, if everything up to
    // ll_openlight is found and ll_reconnection is not, id ends as R.id.ll_reconnection and later
    // IDs are never checked.
    missingId: {
      id = R.id.cl_placeHolder;
      ConstraintLayout clPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceHolder == null) {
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

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_disconnect;
      LinearLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnect == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_light_switch;
      LinearLayout layoutLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightSwitch == null) {
        break missingId;
      }

      id = R.id.ll_openlight;
      LinearLayout llOpenlight = ViewBindings.findChildViewById(rootView, id);
      if (llOpenlight == null) {
        break missingId;
      }

      id = R.id.ll_reconnection;
      LinearLayout llReconnection = ViewBindings.findChildViewById(rootView, id);
      if (llReconnection == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // main_top is an included layout. It is found as a plain View and bound by
      // LayoutTitleBinding, which resolves its inner views.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rl_color;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_diy;
      RelativeLayout rlDiy = ViewBindings.findChildViewById(rootView, id);
      if (rlDiy == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rl_rhythm;
      RelativeLayout rlRhythm = ViewBindings.findChildViewById(rootView, id);
      if (rlRhythm == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_tip;
      TextView tvDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; if it is not, a ClassCastException
      // is thrown here instead of the missing-view exception.
      return new ActivityCurtainsBinding((ConstraintLayout) rootView, clPlaceHolder,
          ivBleConnectState, ivSwitch, layoutContent, layoutDisconnect, layoutInfo,
          layoutLightSwitch, llOpenlight, llReconnection, binding_mainTop, rlColor, rlDiy, rlMode,
          rlRhythm, rlSwitch, rlText, rlTime, tvDeviceName, tvDisconnectTip);
    }
    // getResourceName gives the package:type/entry form, so a missing ll_reconnection produces
    // "Missing required view with ID: <package>:id/ll_reconnection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
