/*
 * Binds the close-light layout to typed fields: inflate turns the layout resource into a view
 * tree, then bind looks up each required child by id and passes every view to the constructor,
 * which only stores them. Lookups run in a fixed order inside a labeled block. The first missing
 * view ends that block, and the id still held in the local variable names it in a
 * NullPointerException. The resulting object is immutable and exposes its ConstraintLayout root
 * through getRoot.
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

/**
 * Each field refers to a view inside the tree under rootView, so changes made through a field show
 * in that tree.
 */
public final class CloseLightLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under id closecheck1; the seven day fields take closecheck1 through
   * closecheck7 in order, Monday through Sunday.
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
   * closelight is a CheckBox, while the seven day views are plain TextViews.
   */
  @NonNull
  public final CheckBox closelight;

  /**
   * Same object as rootView: bind casts the root once as closeLightLayout and passes the root for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llCloseLight;

  @NonNull
  public final LinearLayout weekLayout;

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
  public final TextView tvTimeFormatOff;

  @NonNull
  public final View weekLine;

  /**
   * Stores references only and checks nothing; bind is the path that guarantees each argument is a
   * non-null view of the declared type.
   */
  public CloseLightLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMonday,
      @NonNull TextView tvTuesday, @NonNull TextView tvWednesday, @NonNull TextView tvThursday,
      @NonNull TextView tvFriday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull CheckBox closelight, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout llCloseLight, @NonNull LinearLayout weekLayout,
      @NonNull RelativeLayout rlRepeat, @NonNull TextView tvHouron,
      @NonNull TextView tvMinon, @NonNull TextView tvOnce, @NonNull TextView tvOpen,
      @NonNull TextView tvTimeFormatOff, @NonNull View weekLine) {
    this.rootView = rootView;
    this.tvMonday = tvMonday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.tvThursday = tvThursday;
    this.tvFriday = tvFriday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.closelight = closelight;
    this.layout = layout;
    this.llCloseLight = llCloseLight;
    this.weekLayout = weekLayout;
    this.rlRepeat = rlRepeat;
    this.tvHouron = tvHouron;
    this.tvMinon = tvMinon;
    this.tvOnce = tvOnce;
    this.tvOpen = tvOpen;
    this.tvTimeFormatOff = tvTimeFormatOff;
    this.weekLine = weekLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CloseLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.close_light_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseLightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block; reaching the code after it means a view was
    // missing, and id then holds that view's id.
    missingId: {
      id = R.id.closecheck1;
      TextView closeCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck1 == null) {
        break missingId;
      }

      id = R.id.closecheck2;
      TextView closeCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck2 == null) {
        break missingId;
      }

      id = R.id.closecheck3;
      TextView closeCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck3 == null) {
        break missingId;
      }

      id = R.id.closecheck4;
      TextView closeCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck4 == null) {
        break missingId;
      }

      id = R.id.closecheck5;
      TextView closeCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck5 == null) {
        break missingId;
      }

      id = R.id.closecheck6;
      TextView closeCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck6 == null) {
        break missingId;
      }

      id = R.id.closecheck7;
      TextView closeCheck7 = ViewBindings.findChildViewById(rootView, id);
      if (closeCheck7 == null) {
        break missingId;
      }

      id = R.id.closelight;
      CheckBox closeLight = ViewBindings.findChildViewById(rootView, id);
      if (closeLight == null) {
        break missingId;
      }

      // The root itself becomes the layout field; if the passed view is not a ConstraintLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout closeLightLayout = (ConstraintLayout) rootView;

      id = R.id.ll_closelight;
      LinearLayout llCloseLight = ViewBindings.findChildViewById(rootView, id);
      if (llCloseLight == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.tv_houron;
      TextView tvHourOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHourOn == null) {
        break missingId;
      }

      id = R.id.tv_minon;
      TextView tvMinOn = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOn == null) {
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

      id = R.id.tv_time_format_off;
      TextView tvTimeFormatOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormatOff == null) {
        break missingId;
      }

      id = R.id.week_line;
      View weekLine = ViewBindings.findChildViewById(rootView, id);
      if (weekLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return a view; the root is cast again here for the
      // rootView parameter.
      return new CloseLightLayoutBinding((ConstraintLayout) rootView, closeCheck1, closeCheck2,
          closeCheck3, closeCheck4, closeCheck5, closeCheck6, closeCheck7, closeLight, closeLightLayout,
          llCloseLight, llWeek, rlRepeat, tvHourOn, tvMinOn, tvOnce, tvOpen, tvTimeFormatOff, weekLine);
    }
    // id still holds the last id tried, so if, for example, the ll_week lookup returns null, the
    // message ends with the resource name of ll_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
