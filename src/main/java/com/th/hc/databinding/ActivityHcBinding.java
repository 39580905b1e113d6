/*
 * Gives typed references to the views of R.layout.activity_hc: a ConstraintLayout screen with an
 * included title bar, a MainTab strip, two ConnectStateImageView icons, a DeviceStateMask and a
 * FrameLayout with id main_fragment. inflate creates the tree and passes its root to bind. bind
 * resolves each child id in turn and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The root is stored twice, as rootView
 * and as rootContainer, both holding the same object.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.ConnectStateImageView;
import com.th.common.widget.DeviceStateMask;
import com.th.common.widget.MainTab;
import com.th.hc.R;

public final class ActivityHcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from id cl_tab.
   */
  @NonNull
  public final ConstraintLayout tabContainer;

  /**
   * Holds the same object as rootView. bind sets it from the root it receives, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConnectStateImageView bleStateImage;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final ConnectStateImageView wifiStateImage;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding over the included view with id main_top.
   */
  @NonNull
  public final LayoutTitleBinding topBinding;

  @NonNull
  public final DeviceStateMask deviceStateMask;

  /**
   * Read from id tabLayout, although its type is MainTab rather than a TabLayout.
   */
  @NonNull
  public final MainTab mainTab;

  @NonNull
  public final TextView nameText;

  public ActivityHcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tabContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull ConnectStateImageView bleStateImage, @NonNull AppCompatImageView ivSwitch,
      @NonNull ConnectStateImageView wifiStateImage, @NonNull ConstraintLayout stateLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutTitleBinding topBinding,
      @NonNull DeviceStateMask deviceStateMask, @NonNull MainTab mainTab,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.rootContainer = rootContainer;
    this.bleStateImage = bleStateImage;
    this.ivSwitch = ivSwitch;
    this.wifiStateImage = wifiStateImage;
    this.stateLayout = stateLayout;
    this.fragmentContainer = fragmentContainer;
    this.topBinding = topBinding;
    this.deviceStateMask = deviceStateMask;
    this.mainTab = mainTab;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, and parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.activity_hc, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHcBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      // The root is reused here without a lookup. This cast, like the one in the return below,
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_ble_connect_state;
      ConnectStateImageView bleStateImage = ViewBindings.findChildViewById(rootView, id);
      if (bleStateImage == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.iv_wifi_connect_state;
      ConnectStateImageView wifiStateImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiStateImage == null) {
        break missingId;
      }

      id = R.id.layout_state;
      ConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_top;
      // The included layout's root must carry the id main_top for this lookup to succeed.
      View topBinding = ViewBindings.findChildViewById(rootView, id);
      if (topBinding == null) {
        break missingId;
      }
      LayoutTitleBinding binding_topBinding = LayoutTitleBinding.bind(topBinding);

      id = R.id.mask_device_state;
      DeviceStateMask deviceStateMask = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateMask == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view with this id that is not a MainTab throws ClassCastException at this assignment
      // rather than reaching the null check.
      MainTab mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. bleStateImage and wifiStateImage share
      // a type, so swapping them would compile yet bind the wrong icons.
      return new ActivityHcBinding((ConstraintLayout) rootView, tabContainer, rootContainer,
          bleStateImage, switchImage, wifiStateImage, stateLayout, fragmentContainer,
          binding_topBinding, deviceStateMask, mainTab, nameText);
    }
    // The name comes back as package:id/entry. For example, a missing state mask is reported with
    // the entry mask_device_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
