/*
 * Binds the activity_common_control layout to typed references: the root ConstraintLayout, colour
 * pickers and their selector icons, colour and device lists, brightness controls, device texts and
 * a nested title bar binding. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and hand it to bind. bind looks each id up in turn and returns a binding
 * only when all are present; the first missing one produces a NullPointerException naming that id.
 */
package com.th.group.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.QcSelectView;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.TempArcView;
import com.th.common.widget.sweepcolor.ColorWheelView;
import com.th.group.R;
import com.th.group.weight.GroupSwitch;

/**
 * Instances come from bind, which only constructs one after every required view has been found.
 */
public final class ActivityCommonControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dashBroad;

  @NonNull
  public final Group groupCommonColor;

  @NonNull
  public final GroupSwitch groupSwitch;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivBright;

  @NonNull
  public final ImageView ivDeviceManager;

  @NonNull
  public final AppCompatImageView ivEditName;

  @NonNull
  public final QcSelectView ivPickerRing;

  @NonNull
  public final QcSelectView ivPickerRingWhite;

  @NonNull
  public final QcSelectView ivPickerWheel;

  @NonNull
  public final AppCompatImageView ivTopBg;

  /**
   * Found under the id layout_bright, not brightLayout.
   */
  @NonNull
  public final ConstraintLayout brightLayout;

  @NonNull
  public final ConstraintLayout layoutColorPicker;

  @NonNull
  public final ConstraintLayout layoutDevice;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  /**
   * Found under the id list_common_color.
   */
  @NonNull
  public final RecyclerView commonColorList;

  /**
   * Found under the id list_manage_device.
   */
  @NonNull
  public final RecyclerView manageDeviceList;

  @NonNull
  public final HSVRingColorView pickerRing;

  @NonNull
  public final TempArcView pickerRingWhite;

  @NonNull
  public final ColorWheelView pickerWheel;

  @NonNull
  public final View rod;

  /**
   * Found under the id sb_bright.
   */
  @NonNull
  public final RangeSeekBar brightSeekBar;

  /**
   * Wraps the title_layout view in its own binding, so its children are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Found under the id tv_bright.
   */
  @NonNull
  public final TextView brightText;

  @NonNull
  public final TextView tvColorTitle;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvDeviceManager;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final View view;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees they
   * are non-null.
   */
  public ActivityCommonControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashBroad, @NonNull Group groupCommonColor,
      @NonNull GroupSwitch groupSwitch, @NonNull AppCompatImageView ivAddDevice,
      @NonNull AppCompatImageView ivBright, @NonNull ImageView ivDeviceManager,
      @NonNull AppCompatImageView ivEditName, @NonNull QcSelectView ivPickerRing,
      @NonNull QcSelectView ivPickerRingWhite, @NonNull QcSelectView ivPickerWheel,
      @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout brightLayout,
      @NonNull ConstraintLayout layoutColorPicker, @NonNull ConstraintLayout layoutDevice,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull RecyclerView commonColorList,
      @NonNull RecyclerView manageDeviceList, @NonNull HSVRingColorView pickerRing,
      @NonNull TempArcView pickerRingWhite, @NonNull ColorWheelView pickerWheel,
      @NonNull View rod, @NonNull RangeSeekBar brightSeekBar, @NonNull LayoutTitleBinding titleLayout,
      @NonNull TextView brightText, @NonNull TextView tvColorTitle, @NonNull TextView tvCommon,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView tvDeviceManager,
      @NonNull TextView tvDeviceName, @NonNull View view) {
    this.rootView = rootView;
    this.dashBroad = dashBroad;
    this.groupCommonColor = groupCommonColor;
    this.groupSwitch = groupSwitch;
    this.ivAddDevice = ivAddDevice;
    this.ivBright = ivBright;
    this.ivDeviceManager = ivDeviceManager;
    this.ivEditName = ivEditName;
    this.ivPickerRing = ivPickerRing;
    this.ivPickerRingWhite = ivPickerRingWhite;
    this.ivPickerWheel = ivPickerWheel;
    this.ivTopBg = ivTopBg;
    this.brightLayout = brightLayout;
    this.layoutColorPicker = layoutColorPicker;
    this.layoutDevice = layoutDevice;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.commonColorList = commonColorList;
    this.manageDeviceList = manageDeviceList;
    this.pickerRing = pickerRing;
    this.pickerRingWhite = pickerRingWhite;
    this.pickerWheel = pickerWheel;
    this.rod = rod;
    this.brightSeekBar = brightSeekBar;
    this.titleLayout = titleLayout;
    this.brightText = brightText;
    this.tvColorTitle = tvColorTitle;
    this.tvCommon = tvCommon;
    this.tvDelete = tvDelete;
    this.tvDeviceManager = tvDeviceManager;
    this.tvDeviceName = tvDeviceName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout params from the XML root are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own top view and not the
    // parent; bind needs that view. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_common_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonControlBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after an early break it names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the exception below; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.dash_broad;
      ConstraintLayout dashBroad = ViewBindings.findChildViewById(rootView, id);
      if (dashBroad == null) {
        break missingId;
      }

      id = R.id.group_common_color;
      Group groupCommonColor = ViewBindings.findChildViewById(rootView, id);
      if (groupCommonColor == null) {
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

      id = R.id.iv_bright;
      AppCompatImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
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

      id = R.id.iv_picker_ring;
      QcSelectView ivPickerRing = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerRing == null) {
        break missingId;
      }

      id = R.id.iv_picker_ring_white;
      QcSelectView ivPickerRingWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerRingWhite == null) {
        break missingId;
      }

      id = R.id.iv_picker_wheel;
      QcSelectView ivPickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerWheel == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // The local names from here on follow the layout ids and differ from some field names, such
      // as layoutBright becoming brightLayout, listCommonColor becoming commonColorList and
      // sbBright becoming brightSeekBar.
      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_color_picker;
      ConstraintLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorPicker == null) {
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

      id = R.id.list_common_color;
      RecyclerView listCommonColor = ViewBindings.findChildViewById(rootView, id);
      if (listCommonColor == null) {
        break missingId;
      }

      id = R.id.list_manage_device;
      RecyclerView listManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (listManageDevice == null) {
        break missingId;
      }

      id = R.id.picker_ring;
      HSVRingColorView pickerRing = ViewBindings.findChildViewById(rootView, id);
      if (pickerRing == null) {
        break missingId;
      }

      id = R.id.picker_ring_white;
      TempArcView pickerRingWhite = ViewBindings.findChildViewById(rootView, id);
      if (pickerRingWhite == null) {
        break missingId;
      }

      id = R.id.picker_wheel;
      ColorWheelView pickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (pickerWheel == null) {
        break missingId;
      }

      id = R.id.rod;
      View rod = ViewBindings.findChildViewById(rootView, id);
      if (rod == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      RangeSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      // The included title layout is looked up as a plain View first, so its absence is reported
      // here with this layout's id.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // LayoutTitleBinding.bind does its own lookups inside the included layout and can throw for
      // missing children there.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_color_title;
      TextView tvColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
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

      // The last id checked; reaching the return means all 30 child lookups succeeded.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's ConstraintLayout root; any other view
      // type throws ClassCastException. The argument order must match the constructor, which takes
      // the renamed locals in field order.
      return new ActivityCommonControlBinding((ConstraintLayout) rootView, dashBroad,
          groupCommonColor, groupSwitch, ivAddDevice, ivBright, ivDeviceManager, ivEditName,
          ivPickerRing, ivPickerRingWhite, ivPickerWheel, ivTopBg, layoutBright, layoutColorPicker,
          layoutDevice, layoutEmptyDevice, listCommonColor, listManageDevice, pickerRing,
          pickerRingWhite, pickerWheel, rod, sbBright, binding_titleLayout, tvBright, tvColorTitle,
          tvCommon, tvDelete, tvDeviceManager, tvDeviceName, view);
    }
    // getResourceName returns the full "package:type/entry" name, for example
    // "com.th.group:id/rod", making the message point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
