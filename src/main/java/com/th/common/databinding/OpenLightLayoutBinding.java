/*
 * Wraps the inflated open_light_layout: a ConstraintLayout root holding seven day labels, a
 * CheckBox, a repeat row, hour and minute texts and several other labels and containers. inflate
 * creates the layout and passes the root to bind. bind looks up seventeen children by id in a
 * fixed order, stops at the first absent one and throws a NullPointerException naming it. The day
 * fields are filled by position from the ids check1 to check7, so the mapping from id to weekday
 * lives only in bind's argument order.
 */
package com.th.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.R;

public final class OpenLightLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id check1; tvTuesday to tvSunday take check2 to check7 in the same
   * order.
   */
  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout opnlight;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * Filled from id openlight. The CheckBox type is applied by the cast in bind's assignment, so a
   * different widget under that id throws ClassCastException.
   */
  @NonNull
  public final CheckBox openlight;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final TextView tvHouron;

  @NonNull
  public final TextView tvMinon;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTimeFormatOn;

  @NonNull
  public final View weekLine;

  public OpenLightLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMonday,
      @NonNull TextView tvTuesday, @NonNull TextView tvWednesday, @NonNull TextView tvThursday,
      @NonNull TextView tvFriday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout opnlight,
      @NonNull LinearLayout weekLayout, @NonNull CheckBox openlight, @NonNull RelativeLayout rlRepeat,
      @NonNull TextView tvHouron, @NonNull TextView tvMinon, @NonNull TextView tvOnce,
      @NonNull TextView tvOpen, @NonNull TextView tvTimeFormatOn, @NonNull View weekLine) {
    this.rootView = rootView;
    this.tvMonday = tvMonday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.tvThursday = tvThursday;
    this.tvFriday = tvFriday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.layout = layout;
    this.opnlight = opnlight;
    this.weekLayout = weekLayout;
    this.openlight = openlight;
    this.rlRepeat = rlRepeat;
    this.tvHouron = tvHouron;
    this.tvMinon = tvMinon;
    this.tvOnce = tvOnce;
    this.tvOpen = tvOpen;
    this.tvTimeFormatOn = tvTimeFormatOn;
    this.weekLine = weekLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. addView below attaches the root, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.open_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, after a break, id names the failed
      // view. For example, if check1 to check3 are found but check4 is not, the exception reports
      // check4 and none of the later views are looked up.
      id = R.id.check1;
      TextView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      TextView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      TextView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      TextView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      TextView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.check6;
      TextView check6 = ViewBindings.findChildViewById(rootView, id);
      if (check6 == null) {
        break missingId;
      }

      id = R.id.check7;
      TextView check7 = ViewBindings.findChildViewById(rootView, id);
      if (check7 == null) {
        break missingId;
      }

      // The root is cast rather than searched because ViewBindings.findChildViewById looks only
      // below the given view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and id is not updated since no lookup can fail here.
      ConstraintLayout openLightlayout = (ConstraintLayout) rootView;

      id = R.id.ll_openlight;
      LinearLayout opnlight = ViewBindings.findChildViewById(rootView, id);
      if (opnlight == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.openlight;
      CheckBox openlight = ViewBindings.findChildViewById(rootView, id);
      if (openlight == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.tv_houron;
      TextView tvHouron = ViewBindings.findChildViewById(rootView, id);
      if (tvHouron == null) {
        break missingId;
      }

      id = R.id.tv_minon;
      TextView tvMinon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinon == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_time_format_on;
      TextView tvTimeFormatOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormatOn == null) {
        break missingId;
      }

      id = R.id.week_line;
      View weekLine = ViewBindings.findChildViewById(rootView, id);
      if (weekLine == null) {
        break missingId;
      }

      // Arguments are positional and most share the TextView type, so this order is what ties each
      // id to its field. check1 to check7 go to tvMonday through tvSunday, openLightlayout goes to
      // layout and ll goes to weekLayout; a swap would still compile.
      return new OpenLightLayoutBinding((ConstraintLayout) rootView, check1, check2, check3, check4,
          check5, check6, check7, openLightlayout, opnlight, ll, openlight, rlRepeat, tvHouron,
          tvMinon, tvOnce, tvOpen, tvTimeFormatOn, weekLine);
    }
    // getResourceName renders the int id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
