/*
 * Gives one screen's inflated layout typed, non-null references to its views, so callers reach
 * them without repeated lookups. Control runs from the one-argument inflate to the three-argument
 * inflate, then to bind, which then calls the constructor. bind resolves every required ID below
 * the root in a fixed order and stops at the first one it cannot find. Two included layouts are
 * wrapped in their own binding classes instead of being stored as plain views. An instance holds
 * only final view references, so it stays valid for as long as the inflated hierarchy it was built
 * from.
 */
package com.th.oneline.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.common.widget.ConnectStateImageView;
import com.th.common.widget.RangeSeekBar;
import com.th.oneline.R;

public final class ActivityOneLineP01bBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to CoordinatorLayout, so binding
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Filled from the view with ID close_light, wrapped in its own CloseLightLayoutBinding so the
   * included layout's children are reached through that object.
   */
  @NonNull
  public final CloseLightLayoutBinding closeClock;

  /**
   * Filled from the view with ID in_open_light, wrapped in an OpenLightLayoutBinding in the same
   * way as closeClock.
   */
  @NonNull
  public final OpenLightLayoutBinding openClock;

  @NonNull
  public final ImageView ivDisconnectTip;

  @NonNull
  public final ConnectStateImageView ivFade;

  @NonNull
  public final ConnectStateImageView ivFlash;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ConnectStateImageView ivLight;

  /**
   * Filled from the view with ID iv_light_shadow, not from an ID matching this field's name.
   */
  @NonNull
  public final AppCompatImageView viewBright;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutDisconnect;

  @NonNull
  public final ConstraintLayout layoutSeek;

  /**
   * Filled from the NestedScrollView with ID layout_sheet.
   */
  @NonNull
  public final NestedScrollView settingSheet;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final CheckBox lightSwitch;

  @NonNull
  public final LinearLayout llReconnection;

  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final RelativeLayout rlWarning;

  /**
   * Filled from the view with ID seek_bright.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbarBright;

  /**
   * Filled from the view with ID seek_speed.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbarSpeed;

  @NonNull
  public final ImageView sheetArrow;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Filled from the view with ID tv_bright.
   */
  @NonNull
  public final TextView itemTvBright;

  @NonNull
  public final TextView tvDisconnectTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  /**
   * Filled from the view with ID tv_speed.
   */
  @NonNull
  public final TextView speedValue;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Filled from the view with ID tv_title.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final LinearLayout llAlarm;

  /**
   * Only stores the references it receives and performs no lookups or checks of its own; bind is
   * the path that guarantees every argument was actually found in the layout.
   */
  public ActivityOneLineP01bBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull CloseLightLayoutBinding closeClock,
      @NonNull OpenLightLayoutBinding openClock, @NonNull ImageView ivDisconnectTip,
      @NonNull ConnectStateImageView ivFade, @NonNull ConnectStateImageView ivFlash,
      @NonNull ImageView ivLeft, @NonNull ConnectStateImageView ivLight,
      @NonNull AppCompatImageView viewBright, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutDisconnect,
      @NonNull ConstraintLayout layoutSeek, @NonNull NestedScrollView settingSheet,
      @NonNull ConstraintLayout layoutTitle, @NonNull CheckBox lightSwitch,
      @NonNull LinearLayout llReconnection, @NonNull LinearLayout rlRight,
      @NonNull RelativeLayout rlWarning, @NonNull RangeSeekBar rangeSeekbarBright,
      @NonNull RangeSeekBar rangeSeekbarSpeed, @NonNull ImageView sheetArrow, @NonNull View statusView,
      @NonNull TextView textView4, @NonNull RelativeLayout titleLayout, @NonNull TextView itemTvBright,
      @NonNull TextView tvDisconnectTip, @NonNull TextView tvName, @NonNull TextView tvRight,
      @NonNull TextView speedValue, @NonNull AppCompatTextView tvState, @NonNull TextView titleTv,
      @NonNull ImageView ivDeviceState, @NonNull LinearLayout llAlarm) {
    // Arguments are taken positionally, so bind's final call must list them in exactly this order;
    // swapping two views of the same type would compile and silently bind the wrong widgets.
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.closeClock = closeClock;
    this.openClock = openClock;
    this.ivDisconnectTip = ivDisconnectTip;
    this.ivFade = ivFade;
    this.ivFlash = ivFlash;
    this.ivLeft = ivLeft;
    this.ivLight = ivLight;
    this.viewBright = viewBright;
    this.ivRight = ivRight;
    this.layoutContent = layoutContent;
    this.layoutDisconnect = layoutDisconnect;
    this.layoutSeek = layoutSeek;
    this.settingSheet = settingSheet;
    this.layoutTitle = layoutTitle;
    this.lightSwitch = lightSwitch;
    this.llReconnection = llReconnection;
    this.rlRight = rlRight;
    this.rlWarning = rlWarning;
    this.rangeSeekbarBright = rangeSeekbarBright;
    this.rangeSeekbarSpeed = rangeSeekbarSpeed;
    this.sheetArrow = sheetArrow;
    this.statusView = statusView;
    this.textView4 = textView4;
    this.titleLayout = titleLayout;
    this.itemTvBright = itemTvBright;
    this.tvDisconnectTip = tvDisconnectTip;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.speedValue = speedValue;
    this.tvState = tvState;
    this.titleTv = titleTv;
    this.ivDeviceState = ivDeviceState;
    this.llAlarm = llAlarm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was bound, which is what an Activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOneLineP01bBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; suited to an Activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneLineP01bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here but still handing over the parent lets the inflater build layout params
    // from the parent while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.activity_one_line_p01b, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view before building the binding, so a returned instance never holds a
   * null reference.
   */
  @NonNull
  public static ActivityOneLineP01bBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error message below reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception, so the first missing ID in this order is the one reported.
    missingId: {
      id = R.id.cl_title_bar;
      // findChildViewById searches only below rootView, so the root itself is never matched; the
      // result is assigned without a cast to the declared type.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.close_light;
      View closeLight = ViewBindings.findChildViewById(rootView, id);
      if (closeLight == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, which resolves that
      // layout's views separately from this lookup sequence.
      CloseLightLayoutBinding binding_closeLight = CloseLightLayoutBinding.bind(closeLight);

      id = R.id.in_open_light;
      View inOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (inOpenLight == null) {
        break missingId;
      }
      OpenLightLayoutBinding binding_inOpenLight = OpenLightLayoutBinding.bind(inOpenLight);

      id = R.id.iv_disconnect_tip;
      ImageView ivDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectTip == null) {
        break missingId;
      }

      id = R.id.iv_fade;
      ConnectStateImageView ivFade = ViewBindings.findChildViewById(rootView, id);
      if (ivFade == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ConnectStateImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ConnectStateImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_light_shadow;
      AppCompatImageView ivLightShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivLightShadow == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_disconnect;
      ConstraintLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnect == null) {
        break missingId;
      }

      id = R.id.layout_seek;
      ConstraintLayout layoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeek == null) {
        break missingId;
      }

      id = R.id.layout_sheet;
      NestedScrollView layoutSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheet == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.light_switch;
      CheckBox lightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightSwitch == null) {
        break missingId;
      }

      id = R.id.ll_reconnection;
      LinearLayout llReconnection = ViewBindings.findChildViewById(rootView, id);
      if (llReconnection == null) {
        break missingId;
      }

      id = R.id.rl_right;
      LinearLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_warning;
      RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.seek_bright;
      RangeSeekBar seekBright = ViewBindings.findChildViewById(rootView, id);
      if (seekBright == null) {
        break missingId;
      }

      id = R.id.seek_speed;
      RangeSeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.sheet_arrow;
      ImageView sheetArrow = ViewBindings.findChildViewById(rootView, id);
      if (sheetArrow == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_disconnect_tip;
      TextView tvDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_device_state;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      // Reached only when all required lookups succeeded; the cast makes binding a root that is
      // not a CoordinatorLayout fail here rather than earlier.
      return new ActivityOneLineP01bBinding((CoordinatorLayout) rootView, clTitleBar,
          binding_closeLight, binding_inOpenLight, ivDisconnectTip, ivFade, ivFlash, ivLeft, ivLight,
          ivLightShadow, ivRight, layoutContent, layoutDisconnect, layoutSeek, layoutSheet,
          layoutTitle, lightSwitch, llReconnection, rlRight, rlWarning, seekBright, seekSpeed,
          sheetArrow, statusView, textView4, titleLayout, tvBright, tvDisconnectTip, tvName,
          tvRight, tvSpeed, tvState, tvTitle, ivDeviceState, llAlarm);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, a
    // missing tv_speed is reported with a name ending in id/tv_speed instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a message instead of returning null makes a layout that does not match this
    // binding fail at bind time, not later when a missing view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
