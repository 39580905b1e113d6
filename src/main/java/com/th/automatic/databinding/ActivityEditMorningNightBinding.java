/*
 * Gives typed access to the morning/night editing layout, including two included sub-layouts held
 * as their own bindings. inflate builds the layout from R.layout.activity_edit_morning_night and
 * passes its root to bind. bind checks fourteen ids in order, wrapping layout_top in a
 * LayoutTitleBinding and time_repeat_view in a LayoutTimeRepeatBinding, and creates the binding
 * only if all of them are found. The first missing id ends the lookup and is reported by resource
 * name in a NullPointerException.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.common.databinding.LayoutTitleBinding;

public final class ActivityEditMorningNightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from cb_on_off; the field name does not follow the id.
   */
  @NonNull
  public final CheckBox onOffCheckBox;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAutoTime;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final RelativeLayout rlActionTime;

  @NonNull
  public final RelativeLayout rlDevice;

  @NonNull
  public final RelativeLayout rlEditTime;

  @NonNull
  public final RelativeLayout rlOnOff;

  @NonNull
  public final RecyclerView rvDevice;

  /**
   * A nested binding wrapping the view found under time_repeat_view, so its inner views are
   * reached through this object's fields, not directly.
   */
  @NonNull
  public final LayoutTimeRepeatBinding timeRepeatView;

  @NonNull
  public final TextView tvActionTime;

  /**
   * This and setTimeText come from tv_morning_night and tv_set_time; the field names differ from
   * those ids.
   */
  @NonNull
  public final TextView morningNightText;

  @NonNull
  public final TextView setTimeText;

  /**
   * Argument order matters: three ImageViews, four RelativeLayouts and three TextViews each share
   * a type, so swapping two of them compiles but binds the wrong view to a field.
   */
  public ActivityEditMorningNightBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox onOffCheckBox, @NonNull ImageView ivAddDevice, @NonNull ImageView ivAutoTime,
      @NonNull ImageView ivLight, @NonNull LayoutTitleBinding layoutTop,
      @NonNull RelativeLayout rlActionTime, @NonNull RelativeLayout rlDevice,
      @NonNull RelativeLayout rlEditTime, @NonNull RelativeLayout rlOnOff,
      @NonNull RecyclerView rvDevice, @NonNull LayoutTimeRepeatBinding timeRepeatView,
      @NonNull TextView tvActionTime, @NonNull TextView morningNightText, @NonNull TextView setTimeText) {
    this.rootView = rootView;
    this.onOffCheckBox = onOffCheckBox;
    this.ivAddDevice = ivAddDevice;
    this.ivAutoTime = ivAutoTime;
    this.ivLight = ivLight;
    this.layoutTop = layoutTop;
    this.rlActionTime = rlActionTime;
    this.rlDevice = rlDevice;
    this.rlEditTime = rlEditTime;
    this.rlOnOff = rlOnOff;
    this.rvDevice = rvDevice;
    this.timeRepeatView = timeRepeatView;
    this.tvActionTime = tvActionTime;
    this.morningNightText = morningNightText;
    this.setTimeText = setTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Safe to type as RelativeLayout because bind casts the root to that class before calling the
    // constructor.
    return rootView;
  }

  @NonNull
  public static ActivityEditMorningNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMorningNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use it for layout params; attaching happens
    // below, so bind always gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_edit_morning_night, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView fails before binding starts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run top to bottom and the first failure wins: with both iv_light and tv_set_time
   * absent, the message names only iv_light. The RelativeLayout cast happens only after all
   * fourteen ids are found.
   */
  @NonNull
  public static ActivityEditMorningNightBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.cb_on_off;
      CheckBox cbOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cbOnOff == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.iv_auto_time;
      ImageView ivAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoTime == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built before the remaining ids are checked; if a later lookup fails, this nested binding
      // is discarded.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rl_action_time;
      RelativeLayout rlActionTime = ViewBindings.findChildViewById(rootView, id);
      if (rlActionTime == null) {
        break missingId;
      }

      id = R.id.rl_device;
      RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlDevice == null) {
        break missingId;
      }

      id = R.id.rl_edit_time;
      RelativeLayout rlEditTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEditTime == null) {
        break missingId;
      }

      id = R.id.rl_on_off;
      RelativeLayout rlOnOff = ViewBindings.findChildViewById(rootView, id);
      if (rlOnOff == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.time_repeat_view;
      View timeRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (timeRepeatView == null) {
        break missingId;
      }
      // Like the title bar, the repeat view is found as a plain View and wrapped at once; a
      // missing time_repeat_view is reported before LayoutTimeRepeatBinding.bind is called.
      LayoutTimeRepeatBinding binding_timeRepeatView = LayoutTimeRepeatBinding.bind(timeRepeatView);

      id = R.id.tv_action_time;
      TextView tvActionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTime == null) {
        break missingId;
      }

      id = R.id.tv_morning_night;
      TextView tvMorningNight = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningNight == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here and passed first, followed
      // by the lookups in order.
      return new ActivityEditMorningNightBinding((RelativeLayout) rootView, cbOnOff, ivAddDevice,
          ivAutoTime, ivLight, binding_layoutTop, rlActionTime, rlDevice, rlEditTime, rlOnOff,
          rvDevice, binding_timeRepeatView, tvActionTime, tvMorningNight, tvSetTime);
    }
    // Converts the stored numeric id into its full resource name, so the exception names the view,
    // e.g. one ending in id/tv_set_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
