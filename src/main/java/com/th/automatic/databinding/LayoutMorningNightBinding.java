/*
 * Binds the layout_morning_night layout, whose ids come in morning and night pairs: two
 * CheckBoxes, four RelativeLayout rows and six TextViews, plus two ImageViews, all under a
 * LinearLayout root. bind resolves fourteen child ids in a fixed order and stops at the first
 * absent one, throwing with its id. contentLayout is not looked up; it is the LinearLayout root,
 * so rootView and contentLayout are one object. Callers reach every view through the public final
 * fields once bind has returned.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;

public final class LayoutMorningNightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMorning;

  @NonNull
  public final CheckBox cbNight;

  @NonNull
  public final ImageView ivAddScene;

  /**
   * This field is filled from the constructor's dayNightTipIcon parameter. Several fields here
   * take their value from parameters with different names, for example rlGoodMorning from
   * goodMorningLayout and rlGoodNight from goodNightLayout.
   */
  @NonNull
  public final ImageView ivDayNightTip;

  /**
   * This is not a child: bind fills it with the root itself, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rlGoodMorning;

  @NonNull
  public final RelativeLayout rlGoodNight;

  @NonNull
  public final RelativeLayout morningTimeLayout;

  @NonNull
  public final RelativeLayout nightTimeLayout;

  @NonNull
  public final TextView goodMorningText;

  @NonNull
  public final TextView goodNightText;

  @NonNull
  public final TextView repeatMorningText;

  @NonNull
  public final TextView repeatNightText;

  @NonNull
  public final TextView timeMorningText;

  @NonNull
  public final TextView timeNightText;

  /**
   * The constructor takes sixteen views in field order and stores each as given. Calling it
   * directly skips bind's id checks, so that caller must supply non-null views and pass the root
   * as both rootView and contentLayout to keep that aliasing.
   */
  public LayoutMorningNightBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMorning, @NonNull CheckBox cbNight,
      @NonNull ImageView ivAddScene, @NonNull ImageView dayNightTipIcon,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout goodMorningLayout,
      @NonNull RelativeLayout goodNightLayout, @NonNull RelativeLayout morningTimeLayout,
      @NonNull RelativeLayout nightTimeLayout, @NonNull TextView goodMorningText,
      @NonNull TextView goodNightText, @NonNull TextView repeatMorningText,
      @NonNull TextView repeatNightText, @NonNull TextView timeMorningText,
      @NonNull TextView timeNightText) {
    this.rootView = rootView;
    this.cbMorning = cbMorning;
    this.cbNight = cbNight;
    this.ivAddScene = ivAddScene;
    this.ivDayNightTip = dayNightTipIcon;
    this.contentLayout = contentLayout;
    this.rlGoodMorning = goodMorningLayout;
    this.rlGoodNight = goodNightLayout;
    this.morningTimeLayout = morningTimeLayout;
    this.nightTimeLayout = nightTimeLayout;
    this.goodMorningText = goodMorningText;
    this.goodNightText = goodNightText;
    this.repeatMorningText = repeatMorningText;
    this.repeatNightText = repeatNightText;
    this.timeMorningText = timeMorningText;
    this.timeNightText = timeNightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorningNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorningNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching and makes it return the layout's
    // LinearLayout root instead of parent. Attaching, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_morning_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorningNightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups follow a fixed order. If both cb_morning and cb_night are absent, the message
      // names cb_morning, because the block breaks at the first failure.
      id = R.id.cb_morning;
      CheckBox morningCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (morningCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_night;
      CheckBox nightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nightCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_add_scene;
      ImageView addSceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (addSceneIcon == null) {
        break missingId;
      }

      id = R.id.iv_day_night_tip;
      ImageView dayNightTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayNightTipIcon == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the four ids above are found, while a missing one among
      // those four is reported first as a missing view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here on, each kind of view is checked as a pair, morning before night, down to
      // tv_time_night. A missing morning view is therefore reported before its night counterpart.
      id = R.id.rl_good_morning;
      RelativeLayout goodMorningLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningLayout == null) {
        break missingId;
      }

      id = R.id.rl_good_night;
      RelativeLayout goodNightLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodNightLayout == null) {
        break missingId;
      }

      id = R.id.rl_morning_time;
      RelativeLayout morningTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (morningTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_night_time;
      RelativeLayout nightTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightTimeLayout == null) {
        break missingId;
      }

      // Together with the text views that follow, this completes the six TextViews. All of them
      // must be present under the root before any binding is created.
      id = R.id.tv_good_morning;
      TextView goodMorningText = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningText == null) {
        break missingId;
      }

      id = R.id.tv_good_night;
      TextView goodNightText = ViewBindings.findChildViewById(rootView, id);
      if (goodNightText == null) {
        break missingId;
      }

      id = R.id.tv_repeat_morning;
      TextView repeatMorningText = ViewBindings.findChildViewById(rootView, id);
      if (repeatMorningText == null) {
        break missingId;
      }

      id = R.id.tv_repeat_night;
      TextView repeatNightText = ViewBindings.findChildViewById(rootView, id);
      if (repeatNightText == null) {
        break missingId;
      }

      id = R.id.tv_time_morning;
      TextView timeMorningText = ViewBindings.findChildViewById(rootView, id);
      if (timeMorningText == null) {
        break missingId;
      }

      // This is the last check; getting past it means all fourteen lookups succeeded.
      id = R.id.tv_time_night;
      TextView timeNightText = ViewBindings.findChildViewById(rootView, id);
      if (timeNightText == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. Swapping two views of the same type, such as
      // goodMorningText and goodNightText, would still compile but put each view in the other's
      // field.
      return new LayoutMorningNightBinding((LinearLayout) rootView, morningCheckBox, nightCheckBox,
          addSceneIcon, dayNightTipIcon, contentLayout, goodMorningLayout, goodNightLayout,
          morningTimeLayout, nightTimeLayout, goodMorningText, goodNightText, repeatMorningText,
          repeatNightText, timeMorningText, timeNightText);
    }
    // id holds the failed lookup's id, and getResourceName turns it into a package:type/entry
    // name. For example, if only rl_night_time is missing, the message ends in id/rl_night_time
    // and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
