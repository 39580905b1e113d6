/*
 * Gives typed access to the views of the fragment_hc_time layout, whose root is a LinearLayout.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and wraps the two included sub-layouts in their own
 * binding classes. It then passes every reference to the constructor. The first child that cannot
 * be found ends the lookup with a NullPointerException naming it, so a returned binding has every
 * field filled.
 */
package com.th.hc.databinding;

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
import com.th.common.databinding.OpenLightLayoutBinding;
import com.th.common.widget.CountdownWatch;
import com.th.common.widget.countdownview.CountdownView;
import com.th.hc.R;

public final class FragmentHcTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CloseLightLayoutBinding closeLightLayout;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView dumiao;

  @NonNull
  public final OpenLightLayoutBinding inOpenLight;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final ConstraintLayout rlCountdownView;

  @NonNull
  public final RelativeLayout rlTiming;

  @NonNull
  public final CheckBox switchCountdown;

  @NonNull
  public final TextView tvJiShi;

  @NonNull
  public final CountdownWatch waveTimeView;

  /**
   * Stores the references as given, with no lookup or null check; only bind ties them to one
   * inflated view tree.
   */
  public FragmentHcTimeBinding(@NonNull LinearLayout root,
      @NonNull CloseLightLayoutBinding closeLightLayout, @NonNull CountdownView countdownView,
      @NonNull TextView dumiao, @NonNull OpenLightLayoutBinding inOpenLight,
      @NonNull LinearLayout countdownLayout, @NonNull ConstraintLayout rlCountdownView,
      @NonNull RelativeLayout rlTiming, @NonNull CheckBox switchCountdown,
      @NonNull TextView tvJiShi, @NonNull CountdownWatch waveTimeView) {
    this.root = root;
    this.closeLightLayout = closeLightLayout;
    this.countdownView = countdownView;
    this.dumiao = dumiao;
    this.inOpenLight = inOpenLight;
    this.countdownLayout = countdownLayout;
    this.rlCountdownView = rlCountdownView;
    this.rlTiming = rlTiming;
    this.switchCountdown = switchCountdown;
    this.tvJiShi = tvJiShi;
    this.waveTimeView = waveTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHcTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHcTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater create layout params for that parent's
    // type; the attach is done separately below. parent is dereferenced when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_hc_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Because id is assigned before every search, the resource name built after the block always
    // belongs to the first view not found, even if later ones are also absent.
    missingId: {
      id = R.id.close_light;
      View closeLight = ViewBindings.findChildViewById(rootView, id);
      if (closeLight == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // missing-view exception before the remaining lookups here run.
      CloseLightLayoutBinding binding_closeLight = CloseLightLayoutBinding.bind(closeLight);

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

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

      id = R.id.rl_countdown_view;
      ConstraintLayout rlCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (rlCountdownView == null) {
        break missingId;
      }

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

      id = R.id.waveTimeView;
      CountdownWatch waveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (waveTimeView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentHcTimeBinding((LinearLayout) rootView, binding_closeLight, countdownView,
          dumiao, binding_inOpenLight, llCountdown, rlCountdownView, rlTiming, switchCountdown,
          tvJiShi, waveTimeView);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view; if rl_timing were the first one absent, the message would end with
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
