/*
 * Gives an activity typed references to the views of the activity_curtains_color layout, so they
 * are looked up once instead of on every use. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent. When all are found, bind passes them by position to the constructor,
 * which stores them in final fields. The title bar is held as its own nested LayoutTitleBinding
 * rather than as a single view.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.HSVRingColorView;
import com.th.common.widget.RGBGroup;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.TempArcView;
import com.th.common.widget.sweepcolor.ColorWheelView;
import com.th.curtains.R;

public final class ActivityCurtainsColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBright;

  /**
   * Holds the view that bind finds under iv_picker_ring; this field's name does not follow the
   * layout ID.
   */
  @NonNull
  public final AppCompatImageView colorPickerTw;

  /**
   * Holds the view found under iv_picker_ring_white.
   */
  @NonNull
  public final AppCompatImageView warmColdPickerTw;

  /**
   * Holds the view found under iv_picker_wheel.
   */
  @NonNull
  public final AppCompatImageView wheelPickerTw;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColorCommon;

  @NonNull
  public final ConstraintLayout layoutColorPicker;

  /**
   * Holds the list found under list_common_color.
   */
  @NonNull
  public final RecyclerView rvCommonColor;

  /**
   * Wraps the title layout found under main_top; reach that layout's inner views through this
   * binding, not through this class.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  /**
   * The HSVRingColorView found under picker_ring.
   */
  @NonNull
  public final HSVRingColorView colorPicker;

  /**
   * The TempArcView found under picker_ring_white.
   */
  @NonNull
  public final TempArcView colorWarmCold;

  /**
   * The ColorWheelView found under picker_wheel, whatever the field name suggests.
   */
  @NonNull
  public final ColorWheelView hsvRingColor;

  /**
   * The RGBGroup found under rgb_group.
   */
  @NonNull
  public final RGBGroup colorView;

  /**
   * The RangeSeekBar found under sb_bright.
   */
  @NonNull
  public final RangeSeekBar rbColorRed;

  /**
   * The TextView found under tv_bright.
   */
  @NonNull
  public final TextView txtBrightness;

  /**
   * Arguments are stored by position, so bind must pass them in exactly this order. Four
   * AppCompatImageViews and three ConstraintLayouts sit next to each other here, so swapping two
   * of them would still compile but would wire the wrong view to a field.
   */
  public ActivityCurtainsColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBright, @NonNull AppCompatImageView colorPickerTw,
      @NonNull AppCompatImageView warmColdPickerTw, @NonNull AppCompatImageView wheelPickerTw,
      @NonNull ConstraintLayout layoutBright, @NonNull ConstraintLayout layoutColorCommon,
      @NonNull ConstraintLayout layoutColorPicker, @NonNull RecyclerView rvCommonColor,
      @NonNull LayoutTitleBinding mainTop, @NonNull HSVRingColorView colorPicker,
      @NonNull TempArcView colorWarmCold, @NonNull ColorWheelView hsvRingColor,
      @NonNull RGBGroup colorView, @NonNull RangeSeekBar rbColorRed, @NonNull TextView txtBrightness) {
    this.rootView = rootView;
    this.ivBright = ivBright;
    this.colorPickerTw = colorPickerTw;
    this.warmColdPickerTw = warmColdPickerTw;
    this.wheelPickerTw = wheelPickerTw;
    this.layoutBright = layoutBright;
    this.layoutColorCommon = layoutColorCommon;
    this.layoutColorPicker = layoutColorPicker;
    this.rvCommonColor = rvCommonColor;
    this.mainTop = mainTop;
    this.colorPicker = colorPicker;
    this.colorWarmCold = colorWarmCold;
    this.hsvRingColor = hsvRingColor;
    this.colorView = colorView;
    this.rbColorRed = rbColorRed;
    this.txtBrightness = txtBrightness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it. Attaching is done
    // separately because inflating with attach would return the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_curtains_color, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsColorBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_bright;
      // findChildViewById searches the views below rootView; a null result means this ID is not in
      // the inflated layout.
      AppCompatImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_picker_ring;
      AppCompatImageView ivPickerRing = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerRing == null) {
        break missingId;
      }

      id = R.id.iv_picker_ring_white;
      AppCompatImageView ivPickerRingWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerRingWhite == null) {
        break missingId;
      }

      id = R.id.iv_picker_wheel;
      AppCompatImageView ivPickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerWheel == null) {
        break missingId;
      }

      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_color_common;
      ConstraintLayout layoutColorCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorCommon == null) {
        break missingId;
      }

      id = R.id.layout_color_picker;
      ConstraintLayout layoutColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorPicker == null) {
        break missingId;
      }

      id = R.id.list_common_color;
      RecyclerView listCommonColor = ViewBindings.findChildViewById(rootView, id);
      if (listCommonColor == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // main_top is fetched as a plain View and wrapped by LayoutTitleBinding.bind, so the
      // included title layout gets its own typed binding.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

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

      id = R.id.rgb_group;
      RGBGroup rgbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgbGroup == null) {
        break missingId;
      }

      id = R.id.sb_bright;
      RangeSeekBar sbBright = ViewBindings.findChildViewById(rootView, id);
      if (sbBright == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityCurtainsColorBinding((ConstraintLayout) rootView, ivBright, ivPickerRing,
          ivPickerRingWhite, ivPickerWheel, layoutBright, layoutColorCommon, layoutColorPicker,
          listCommonColor, binding_mainTop, pickerRing, pickerRingWhite, pickerWheel, rgbGroup,
          sbBright, tvBright);
    }
    // This line is reached only through a break, and id still holds the ID that failed. Example:
    // if iv_bright is found but iv_picker_ring is not, id is R.id.iv_picker_ring and the message
    // ends with the full name package:id/iv_picker_ring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
