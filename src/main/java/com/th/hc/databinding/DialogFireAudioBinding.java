/*
 * Gives typed access to the views of the dialog_fire_audio layout. Both inflate overloads end in
 * bind, which looks up eight child views by id in a fixed order and builds the binding only when
 * every lookup succeeds. Otherwise it throws, naming the first id it could not find. The layout
 * root must be a LinearLayout, because bind casts it to one.
 */
package com.th.hc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.hc.R;

import org.angmarch.views.NiceSpinner;

public final class DialogFireAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NiceSpinner spinnerBoom;

  @NonNull
  public final NiceSpinner spinnerRise;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  /**
   * Performs no checks, so a caller building a binding directly must supply non-null views itself.
   */
  public DialogFireAudioBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivClose, @NonNull NiceSpinner spinnerBoom, @NonNull NiceSpinner spinnerRise,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvName,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivClose = ivClose;
    this.spinnerBoom = spinnerBoom;
    this.spinnerRise = spinnerRise;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFireAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFireAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than parent,
    // while a non-null parent still lets the root's layout params be built. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fire_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFireAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order matters for the error. If cl_layout and iv_close are found but spinner_boom is
      // not, id still holds R.id.spinner_boom when the block is left, and that name is reported.
      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.spinner_boom;
      NiceSpinner spinnerBoom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBoom == null) {
        break missingId;
      }

      id = R.id.spinner_rise;
      NiceSpinner spinnerRise = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRise == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogFireAudioBinding((LinearLayout) rootView, clLayout, ivClose, spinnerBoom,
          spinnerRise, tv1, tv2, tvName, tvSure);
    }
    // getResourceName returns the package:type/entry form, so the message ends in, for example,
    // id/spinner_boom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
