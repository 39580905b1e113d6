/*
 * Holds the root LinearLayout and the eight views of the RGB set layout: three LinearLayouts,
 * three RadioButtons, a RadioGroup and a TextView. inflate() builds the layout and passes its root
 * to bind(), which finds each view by id in turn and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

public final class ActivityCurtainsRgbSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llGreen;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final RadioButton rbBlue;

  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioGroup rgRgb;

  @NonNull
  public final TextView tvNext;

  /**
   * Takes views that are already found; the public final fields let callers reach them directly
   * without looking them up again.
   */
  public ActivityCurtainsRgbSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlue, @NonNull LinearLayout llGreen, @NonNull LinearLayout llRed, @NonNull RadioButton rbBlue, @NonNull RadioButton rbGreen, @NonNull RadioButton rbRed, @NonNull RadioGroup rgRgb, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llBlue = llBlue;
    this.llGreen = llGreen;
    this.llRed = llRed;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbRed = rbRed;
    this.rgRgb = rgRgb;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsRgbSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsRgbSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand if requested; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_curtains_rgb_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsRgbSetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // missing, and the views after it are not searched.
    missingId: {
      id = R.id.ll_blue;
      LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
      if (llBlue == null) {
        break missingId;
      }

      id = R.id.ll_green;
      LinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
      if (llGreen == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = ViewBindings.findChildViewById(rootView, id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.rb_blue;
      RadioButton rbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rb_green;
      RadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rb_red;
      RadioButton rbRed = ViewBindings.findChildViewById(rootView, id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rg_rgb;
      RadioGroup rgRgb = ViewBindings.findChildViewById(rootView, id);
      if (rgRgb == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityCurtainsRgbSetBinding((LinearLayout) rootView, llBlue, llGreen, llRed, rbBlue, rbGreen, rbRed, rgRgb, tvNext);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
