/*
 * Binds the view_device_state_mask layout, a ConstraintLayout root, to typed fields for four
 * LinearLayouts and one TextView. inflate builds the tree and hands its root to bind. bind looks
 * up each view by id in a fixed order and, once all five are found, passes them to the
 * constructor. Several fields carry names that differ from the ids they come from, so the
 * id-to-field mapping is set only by the order of arguments in bind. An absent id ends binding
 * with a NullPointerException that names it.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class ViewDeviceStateMaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id layout_disconnect.
   */
  @NonNull
  public final LinearLayout disconnectLayout;

  /**
   * Filled from the view with id layout_light_switch.
   */
  @NonNull
  public final LinearLayout lightSwitchLayout;

  @NonNull
  public final LinearLayout llOpenlight;

  @NonNull
  public final LinearLayout llReconnection;

  /**
   * Filled from the view with id tv_disconnect_tip.
   */
  @NonNull
  public final TextView disconnectTipText;

  public ViewDeviceStateMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout disconnectLayout, @NonNull LinearLayout lightSwitchLayout,
      @NonNull LinearLayout llOpenlight, @NonNull LinearLayout llReconnection,
      @NonNull TextView disconnectTipText) {
    this.rootView = rootView;
    this.disconnectLayout = disconnectLayout;
    this.lightSwitchLayout = lightSwitchLayout;
    this.llOpenlight = llOpenlight;
    this.llReconnection = llReconnection;
    this.disconnectTipText = disconnectTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceStateMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceStateMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_device_state_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceStateMaskBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that a break leaves the failing one in it. Checks run
    // from layout_disconnect down to tv_disconnect_tip: if ll_openlight and tv_disconnect_tip are
    // both absent, the message names ll_openlight.
    missingId: {
      id = R.id.layout_disconnect;
      LinearLayout layoutDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisconnect == null) {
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

      id = R.id.tv_disconnect_tip;
      TextView tvDisconnectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTip == null) {
        break missingId;
      }

      // Constructor arguments go in field order. The four LinearLayouts share one type, so
      // swapping two of them would still compile but bind the wrong views.
      return new ViewDeviceStateMaskBinding((ConstraintLayout) rootView, layoutDisconnect,
          layoutLightSwitch, llOpenlight, llReconnection, tvDisconnectTip);
    }
    // Reached only through a break. The failed id becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
