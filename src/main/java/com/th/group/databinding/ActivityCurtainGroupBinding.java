/*
 * Holds typed references to the views of the activity_curtain_group layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from an inflate method, which inflates
 * the layout and hands the root to bind, or by calling bind on a view tree that already exists.
 * bind finds each required child by id, wraps the title view in its own LayoutTitleBinding and
 * passes them all to the constructor. If any lookup fails, bind throws rather than return a
 * partial binding. Every field is final and set once, so an instance always reflects the one tree
 * it was bound to.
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
import com.th.group.R;
import com.th.group.weight.GroupSwitch;

/**
 * Implements the androidx ViewBinding contract, whose getRoot exposes the top-level view of the
 * bound tree.
 */
public final class ActivityCurtainGroupBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root it is given to ConstraintLayout, so a root
   * of any other type fails with ClassCastException before this is set.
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

  @NonNull
  public final RecyclerView listManageDevice;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final View rod;

  /**
   * Holds a nested binding rather than a raw view, because bind wraps the view found under
   * title_layout with LayoutTitleBinding.bind.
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
   * Only stores its arguments and does no lookups or checks, so a caller building an instance
   * directly must supply matching views itself; bind is the path that verifies each one exists.
   */
  public ActivityCurtainGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashBroad, @NonNull Group groupContent,
      @NonNull GroupSwitch groupSwitch, @NonNull AppCompatImageView ivAddDevice,
      @NonNull ImageView ivDeviceManager, @NonNull AppCompatImageView ivEditName,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout layoutDevice,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull RecyclerView listManageDevice,
      @NonNull FrameLayout mainFragment, @NonNull View rod, @NonNull LayoutTitleBinding titleLayout,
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
    this.listManageDevice = listManageDevice;
    this.mainFragment = mainFragment;
    this.rod = rod;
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
  public static ActivityCurtainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container, only what
    // the layout file itself yields.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the add to the next step, so the returned view is always the inflated
    // root, never parent.
    View root = inflater.inflate(R.layout.activity_curtain_group, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup jump past the return to the error path below; id always
    // holds the id of the lookup that just ran, so the message names the exact view that was
    // absent.
    missingId: {
      id = R.id.dash_broad;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches; the result is assigned to the declared type, so a view of another
      // class under this id fails with ClassCastException.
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

      id = R.id.title_layout;
      // Fetched as a plain View because its children are reached through the nested binding made
      // on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the found title view, so the field exposes the title's own children rather than its
      // container.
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

      // Lookups run in a fixed order and stop at the first null, so with both tv_mode and view
      // absent only tv_mode is reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the title field receives the nested
      // binding, not the raw title view.
      return new ActivityCurtainGroupBinding((ConstraintLayout) rootView, dashBroad, groupContent,
          groupSwitch, ivAddDevice, ivDeviceManager, ivEditName, ivTopBg, layoutDevice,
          layoutEmptyDevice, listManageDevice, mainFragment, rod, binding_titleLayout, tvBlueTips,
          tvDelete, tvDeviceManager, tvDeviceName, tvMode, view);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException at bind time, so no instance is ever built with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
