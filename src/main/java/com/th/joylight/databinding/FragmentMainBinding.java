/*
 * Binds fragment_main: a RelativeLayout root holding five image views, an AppCompat image view, a
 * MagicIndicator, a ViewPager, a RelativeLayout and a plain View. bind looks up the ten child IDs
 * one by one in a fixed order. It stops at the first ID that no view carries and throws a
 * NullPointerException with that ID's resource name. Only when all ten resolve does it build the
 * binding, so callers get every field non-null or no binding at all.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.th.joylight.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_main}
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivJoyLight;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLightDots;

  /**
   * Declared as AppCompatImageView, narrower than the other image fields. The assignment in bind
   * throws ClassCastException if the view under iv_red_tip is not of that class.
   */
  @NonNull
  public final AppCompatImageView ivRedTip;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlDevices;

  /**
   * Typed as plain View, so a view of any class under the statusView ID satisfies the lookup. Its
   * ID is camel-case, unlike the underscore IDs of the other fields.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ViewPager vpDevices;

  public FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddDevice,
      @NonNull ImageView ivJoyLight, @NonNull ImageView ivLight, @NonNull ImageView ivLightDots,
      @NonNull AppCompatImageView ivRedTip, @NonNull ImageView ivSetting,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlDevices,
      @NonNull View statusView, @NonNull ViewPager vpDevices) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivJoyLight = ivJoyLight;
    this.ivLight = ivLight;
    this.ivLightDots = ivLightDots;
    this.ivRedTip = ivRedTip;
    this.ivSetting = ivSetting;
    this.magicIndicator = magicIndicator;
    this.rlDevices = rlDevices;
    this.statusView = statusView;
    this.vpDevices = vpDevices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Tracks the ID of each lookup in turn so the code after the labelled block knows which one
    // failed.
    int id;
    // Any break jumps past the return below straight to the error path; the remaining lookups are
    // then skipped.
    missingId: {
      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_joy_light;
      ImageView ivJoyLight = ViewBindings.findChildViewById(rootView, id);
      if (ivJoyLight == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_light_dots;
      ImageView ivLightDots = ViewBindings.findChildViewById(rootView, id);
      if (ivLightDots == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      AppCompatImageView ivRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator comes from a third-party indicator library and is looked up like any other
      // view.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_devices;
      RelativeLayout rlDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlDevices == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.vp_devices;
      ViewPager vpDevices = ViewBindings.findChildViewById(rootView, id);
      if (vpDevices == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, ivAddDevice, ivJoyLight, ivLight,
          ivLightDots, ivRedTip, ivSetting, magicIndicator, rlDevices, statusView, vpDevices);
    }
    // Example: if only vp_devices is missing, nine lookups pass, the tenth breaks out, and the
    // message names vp_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
