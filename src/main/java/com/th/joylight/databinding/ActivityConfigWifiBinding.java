/*
 * Binds the activity_config_wifi layout, whose root is a ConstraintLayout, to typed fields: two
 * text inputs, two icons, three row containers, the included title bar and two text views. The
 * flow matches the other bindings: inflate inflates the layout without attaching it and calls
 * bind. bind checks each required ID in a fixed order, wraps the view under tab_bar in a
 * LayoutTitleBinding and returns the binding, or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.th.joylight.R;

public final class ActivityConfigWifiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChangeWifi;

  /**
   * Bound from et_name; pwdInput below comes from et_pwd.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText pwdInput;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final LinearLayout wifiNameLayout;

  @NonNull
  public final LinearLayout wifiPwdLayout;

  @NonNull
  public final RelativeLayout wifiTypeLayout;

  /**
   * Title binding found under the ID tab_bar rather than main_top, so here it is named tabBar
   * instead of mainTop.
   */
  @NonNull
  public final LayoutTitleBinding tabBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWifiType;

  /**
   * The two EditText parameters come first and sit next to each other. Swapping nameInput and
   * pwdInput would still compile but bind the name field to the password view, so bind keeps this
   * order.
   */
  public ActivityConfigWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText nameInput, @NonNull EditText pwdInput,
      @NonNull ImageView ivChangeWifi, @NonNull ImageView ivPwdState,
      @NonNull LinearLayout wifiNameLayout, @NonNull LinearLayout wifiPwdLayout,
      @NonNull RelativeLayout wifiTypeLayout, @NonNull LayoutTitleBinding tabBar,
      @NonNull TextView tvSure, @NonNull TextView tvWifiType) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.pwdInput = pwdInput;
    this.ivChangeWifi = ivChangeWifi;
    this.ivPwdState = ivPwdState;
    this.wifiNameLayout = wifiNameLayout;
    this.wifiPwdLayout = wifiPwdLayout;
    this.wifiTypeLayout = wifiTypeLayout;
    this.tabBar = tabBar;
    this.tvSure = tvSure;
    this.tvWifiType = tvWifiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts to ConstraintLayout.
    // Attaching is done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_config_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigWifiBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // ID whose lookup returned null.
    missingId: {
      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText pwdInput = ViewBindings.findChildViewById(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.iv_change_wifi;
      ImageView changeWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeWifiIcon == null) {
        break missingId;
      }

      id = R.id.iv_pwd_state;
      ImageView pwdStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdStateIcon == null) {
        break missingId;
      }

      id = R.id.ll_wifi_name;
      LinearLayout wifiNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_wifi_pwd;
      LinearLayout wifiPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiPwdLayout == null) {
        break missingId;
      }

      id = R.id.rl_wifi_type;
      RelativeLayout wifiTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiTypeLayout == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      LayoutTitleBinding binding_tabBar = LayoutTitleBinding.bind(tabBar);

      id = R.id.tv_sure;
      // This local, named accountText, holds the tv_sure view and is stored in the tvSure field.
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_type;
      TextView wifiTypeText = ViewBindings.findChildViewById(rootView, id);
      if (wifiTypeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityConfigWifiBinding((ConstraintLayout) rootView, nameInput, pwdInput,
          changeWifiIcon, pwdStateIcon, wifiNameLayout, wifiPwdLayout, wifiTypeLayout,
          binding_tabBar, accountText, wifiTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
