/*
 * Wraps the view tree built from R.layout.dialog_time_select in final, typed references to its
 * root ConstraintLayout and six child views: a top ConstraintLayout, three WheelView pickers and
 * two TextViews. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated instance or throws. A
 * returned object therefore has no null field, and callers reach the views through the public
 * fields and getRoot.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.th.common.R;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final WheelView pickerHour;

  @NonNull
  public final WheelView pickerHourAmPm;

  @NonNull
  public final WheelView pickerMinute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTop, @NonNull WheelView pickerHour,
      @NonNull WheelView pickerHourAmPm, @NonNull WheelView pickerMinute,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.pickerHour = pickerHour;
    this.pickerHourAmPm = pickerHourAmPm;
    this.pickerMinute = pickerMinute;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is called with attachToRoot set to false, so the parent only supplies layout
   * parameters. When attaching is requested, it happens afterwards through addView, so bind still
   * receives the inflated root rather than the parent.
   */
  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // id holds the last resource id tried, so when a lookup fails, the code after the labelled
    // block knows which view was missing.
    int id;
    missingId: {
      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      WheelView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_hour_am_pm;
      WheelView pickerHourAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerHourAmPm == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      WheelView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException rather than the missing-view exception.
      return new DialogTimeSelectBinding((ConstraintLayout) rootView, layoutTop, pickerHour,
          pickerHourAmPm, pickerMinute, tvCancel, tvConfirm);
    }
    // Reached only through a break. If picker_minute is absent, for example, id still holds
    // R.id.picker_minute, and the message ends with that view's full resource name in
    // package:id/picker_minute form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
