/*
 * Wraps the inflated activity_curtains_time layout so its views can be reached as typed fields.
 * inflate creates the layout detached, optionally adds it to a parent, and hands the root to bind.
 * bind resolves eight ids in a fixed order and turns the three included layouts into their own
 * binding objects before storing them. If an id cannot be found, it throws a NullPointerException
 * naming the first one missing.
 */
package com.th.curtains.databinding;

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

import com.th.common.databinding.CloseLightLayoutBinding;
import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.curtains.R;

/**
 * Binding for activity_curtains_time. closeLightBinding, openLightBinding and mainTop are nested bindings of
 * included layouts, not views.
 */
public final class ActivityCurtainsTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CloseLightLayoutBinding closeLightBinding;

  /**
   * Filled from the view with id dumiao.
   */
  @NonNull
  public final TextView dumiaoText;

  /**
   * Built from the view with id in_open_light.
   */
  @NonNull
  public final OpenLightLayoutBinding openLightBinding;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RelativeLayout rlTiming;

  /**
   * Declared as CheckBox and filled from the id switch_countdown, so the element under that id
   * must be a CheckBox or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final CheckBox countdownSwitch;

  @NonNull
  public final TextView tvJiShi;

  public ActivityCurtainsTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CloseLightLayoutBinding closeLightBinding, @NonNull TextView dumiaoText,
      @NonNull OpenLightLayoutBinding openLightBinding, @NonNull LinearLayout countdownLayout,
      @NonNull LayoutTitleBinding mainTop, @NonNull RelativeLayout rlTiming,
      @NonNull CheckBox countdownSwitch, @NonNull TextView tvJiShi) {
    this.rootView = rootView;
    this.closeLightBinding = closeLightBinding;
    this.dumiaoText = dumiaoText;
    this.openLightBinding = openLightBinding;
    this.countdownLayout = countdownLayout;
    this.mainTop = mainTop;
    this.rlTiming = rlTiming;
    this.countdownSwitch = countdownSwitch;
    this.tvJiShi = tvJiShi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; attaching
    // is then done by hand below.
    View root = inflater.inflate(R.layout.activity_curtains_time, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order listed, so with both dumiao and rl_timing absent, the error
    // names dumiao.
    missingId: {
      id = R.id.close_light;
      View closeLight = ViewBindings.findChildViewById(rootView, id);
      if (closeLight == null) {
        break missingId;
      }
      // The close_light view is the root of an included layout; CloseLightLayoutBinding.bind
      // resolves its children before the next id is checked, and only that binding is kept.
      CloseLightLayoutBinding binding_closeLight = CloseLightLayoutBinding.bind(closeLight);

      id = R.id.dumiao;
      TextView dumiao = ViewBindings.findChildViewById(rootView, id);
      if (dumiao == null) {
        break missingId;
      }

      id = R.id.in_open_light;
      View inOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (inOpenLight == null) {
        break missingId;
      }
      OpenLightLayoutBinding binding_inOpenLight = OpenLightLayoutBinding.bind(inOpenLight);

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rl_timing;
      RelativeLayout rlTiming = ViewBindings.findChildViewById(rootView, id);
      if (rlTiming == null) {
        break missingId;
      }

      id = R.id.switch_countdown;
      CheckBox switchCountdown = ViewBindings.findChildViewById(rootView, id);
      if (switchCountdown == null) {
        break missingId;
      }

      id = R.id.tv_ji_shi;
      TextView tvJiShi = ViewBindings.findChildViewById(rootView, id);
      if (tvJiShi == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise a
      // ClassCastException is thrown after all lookups passed.
      return new ActivityCurtainsTimeBinding((ConstraintLayout) rootView, binding_closeLight,
          dumiao, binding_inOpenLight, llCountdown, binding_mainTop, rlTiming, switchCountdown,
          tvJiShi);
    }
    // id still holds the last id assigned before the break, which is the missing one, and
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
