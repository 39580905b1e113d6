/*
 * Binds the curtain group main layout: a ConstraintLayout root and seven RelativeLayout children.
 * inflate builds the tree from the layout resource and passes it to bind, which resolves each
 * child by id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. A binding that is returned has all seven fields set, and they never change afterward.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.curtains.R;

public final class FragmentCurtainSameGroupMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlDiy;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlRhythm;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * All seven children share the type RelativeLayout, so the compiler cannot catch a mix-up in
   * argument order; the meaning depends only on position.
   */
  public FragmentCurtainSameGroupMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlColor, @NonNull RelativeLayout rlDiy,
      @NonNull RelativeLayout rlMode, @NonNull RelativeLayout rlRhythm,
      @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlText,
      @NonNull RelativeLayout rlTime) {
    this.rootView = rootView;
    this.rlColor = rlColor;
    this.rlDiy = rlDiy;
    this.rlMode = rlMode;
    this.rlRhythm = rlRhythm;
    this.rlSetting = rlSetting;
    this.rlText = rlText;
    this.rlTime = rlTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurtainSameGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; passing parent
   * with attach false lets the inflater apply its layout params without adding the view twice.
   */
  @NonNull
  public static FragmentCurtainSameGroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_curtain_same_group_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so whenever a break leaves the block, id holds the id
   * of the view that was not found.
   */
  @NonNull
  public static FragmentCurtainSameGroupMainBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // The lookup order, rl_color through rl_time, fixes which id is reported when more than one
      // is absent.
      id = R.id.rl_color;
      RelativeLayout rlColor = ViewBindings.findChildViewById(rootView, id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_diy;
      RelativeLayout rlDiy = ViewBindings.findChildViewById(rootView, id);
      if (rlDiy == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rl_rhythm;
      RelativeLayout rlRhythm = ViewBindings.findChildViewById(rootView, id);
      if (rlRhythm == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameters in order; because all seven
      // share one type, a swap would compile and wire the wrong views. A root of any type but
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentCurtainSameGroupMainBinding((ConstraintLayout) rootView, rlColor, rlDiy,
          rlMode, rlRhythm, rlSetting, rlText, rlTime);
    }
    // For example, with rl_color, rl_diy and rl_mode found but rl_rhythm absent, id holds
    // rl_rhythm's value and the message carries that resource name. getResourceName throws
    // Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
