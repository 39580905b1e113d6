/*
 * Gives typed access to the views of the activity_same_model_group layout, which has the same
 * children as the curtain-group binding in this package plus a layout_tab container and a
 * tabLayout of type MainTab. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or call bind on an existing tree. bind finds each required child by id
 * in a fixed order and throws with the resource name of the first one missing. Otherwise it wraps
 * the title view in a LayoutTitleBinding and passes everything to the constructor. All fields are
 * final and assigned once.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.MainTab;
import com.th.group.R;
import com.th.group.weight.GroupSwitch;

public final class ActivitySameModelGroupBinding implements ViewBinding {
  /**
   * Top-level view; bind casts its argument to ConstraintLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dashBroad;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final GroupSwitch groupSwitch;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final ImageView ivDeviceManager;

  @NonNull
  public final AppCompatImageView ivEditName;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  /**
   * Required like the others: a layout lacking layout_tab fails bind even when every other view is
   * present.
   */
  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final RecyclerView listManageDevice;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final View rod;

  /**
   * Typed as MainTab, so the view under the tabLayout id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MainTab tabLayout;

  /**
   * Nested binding built from the view found under title_layout, giving access to the title's
   * children.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvBlueTips;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvDeviceManager;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final View view;

  /**
   * Assigns each argument to its field with no lookups or checks; only bind confirms that the
   * views exist.
   */
  public ActivitySameModelGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashBroad, @NonNull Group groupContent,
      @NonNull GroupSwitch groupSwitch, @NonNull AppCompatImageView ivAddDevice,
      @NonNull ImageView ivDeviceManager, @NonNull AppCompatImageView ivEditName,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout layoutDevice,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull ConstraintLayout layoutTab,
      @NonNull RecyclerView listManageDevice, @NonNull FrameLayout mainFragment, @NonNull View rod,
      @NonNull MainTab tabLayout, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView tvBlueTips, @NonNull AppCompatTextView tvDelete,
      @NonNull TextView tvDeviceManager, @NonNull TextView tvDeviceName, @NonNull TextView tvMode,
      @NonNull View view) {
    this.rootView = rootView;
    this.dashBroad = dashBroad;
    this.groupContent = groupContent;
    this.groupSwitch = groupSwitch;
    this.ivAddDevice = ivAddDevice;
    this.ivDeviceManager = ivDeviceManager;
    this.ivEditName = ivEditName;
    this.ivTopBg = ivTopBg;
    this.layoutDevice = layoutDevice;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.layoutTab = layoutTab;
    this.listManageDevice = listManageDevice;
    this.mainFragment = mainFragment;
    this.rod = rod;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvBlueTips = tvBlueTips;
    this.tvDelete = tvDelete;
    this.tvDeviceManager = tvDeviceManager;
    this.tvDeviceName = tvDeviceName;
    this.tvMode = tvMode;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySameModelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySameModelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build fitting layout params; the
    // add, if any, happens on the next step.
    View root = inflater.inflate(R.layout.activity_same_model_group, parent, false);
    // Calls addView on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySameModelGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks to the error path after this block; id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.id.dash_broad;
      // findChildViewById looks only below rootView, never at rootView itself, and yields null
      // when no view has the id.
      ConstraintLayout dashBroad = ViewBindings.findChildViewById(rootView, id);
      if (dashBroad == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_switch;
      GroupSwitch groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      AppCompatImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_manager;
      ImageView ivDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManager == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      AppCompatImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.layout_device;
      ConstraintLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_empty_device;
      ConstraintLayout layoutEmptyDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      // Looked up after layout_empty_device and before list_manage_device, and this order decides
      // which missing id is reported first.
      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.list_manage_device;
      RecyclerView listManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (listManageDevice == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.rod;
      View rod = ViewBindings.findChildViewById(rootView, id);
      if (rod == null) {
        break missingId;
      }

      // The id constant is tabLayout, in camel case unlike the snake-case ids around it; the
      // layout must declare exactly that id.
      id = R.id.tabLayout;
      MainTab tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is handed to LayoutTitleBinding.bind on the next step
      // rather than stored directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The field receives this nested binding, so callers reach title children through it.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_blue_tips;
      TextView tvBlueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTips == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_device_manager;
      TextView tvDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManager == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // Lookups stop at the first null, so with both tabLayout and view absent only tabLayout is
      // reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs the root itself to be a
      // ConstraintLayout.
      return new ActivitySameModelGroupBinding((ConstraintLayout) rootView, dashBroad, groupContent,
          groupSwitch, ivAddDevice, ivDeviceManager, ivEditName, ivTopBg, layoutDevice,
          layoutEmptyDevice, layoutTab, listManageDevice, mainFragment, rod, tabLayout,
          binding_titleLayout, tvBlueTips, tvDelete, tvDeviceManager, tvDeviceName, tvMode, view);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException from bind, not later as null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
