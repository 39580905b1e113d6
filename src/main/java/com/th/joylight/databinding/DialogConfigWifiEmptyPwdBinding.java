/*
 * Binds the dialog_config_wifi_empty_pwd layout, exposing its ConstraintLayout root twice, as
 * rootView and as container, alongside four text views. bind checks the four text view IDs in
 * order and builds the binding only if every one is present. Otherwise it throws naming the first
 * missing one.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

/**
 * {@link ViewBinding} for {@code R.layout.dialog_config_wifi_empty_pwd}
 */
public final class DialogConfigWifiEmptyPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  public DialogConfigWifiEmptyPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.container = container;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigWifiEmptyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigWifiEmptyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the root passed to bind is the layout's own; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_config_wifi_empty_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigWifiEmptyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container, so no lookup is made for it and no missing-ID error
      // can come from it. A root of another class throws ClassCastException here, before any child
      // is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Field and ID names differ here: tvOne is found by tv1 and tvTwo by tv2.
      id = R.id.tv1;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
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

      return new DialogConfigWifiEmptyPwdBinding((ConstraintLayout) rootView, container, tvOne,
          tvTwo, tvCancel, tvConfirm);
    }
    // id is always assigned before any break, since the first break follows the tv1 lookup, so it
    // names whichever of the four IDs was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
