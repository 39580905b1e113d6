/*
 * Holds typed references to the views of the activity_check_code layout, including the
 * SplitEditText code field and the included title bar. inflate builds the view tree and passes its
 * root to bind, which looks up each required id in order and either constructs the binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.th.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.SplitEditText;
import com.th.login.R;

public final class ActivityCheckCodeBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's root element must be one or a
   * ClassCastException is thrown.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SplitEditText codeInput;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * A binding for the include found under R.id.main_top rather than a View; its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView codeValidTipText;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView emailCodeTipText;

  @NonNull
  public final TextView titleText;

  /**
   * Five TextView parameters sit side by side, so their order must match the call in bind exactly;
   * a swap still compiles and would, e.g., put the tv_code_valid_tip view into tvCountTime.
   */
  public ActivityCheckCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SplitEditText codeInput, @NonNull AppCompatImageView logoImage,
      @NonNull LayoutTitleBinding titleBar, @NonNull TextView tvAction,
      @NonNull TextView codeValidTipText, @NonNull TextView tvCountTime,
      @NonNull TextView emailCodeTipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.logoImage = logoImage;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.codeValidTipText = codeValidTipText;
    this.tvCountTime = tvCountTime;
    this.emailCodeTipText = emailCodeTipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, and bind
    // must receive the new root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_check_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was
    // missing; later ids are never checked.
    missingId: {
      id = R.id.et_code;
      SplitEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      LayoutTitleBinding titleBar = LayoutTitleBinding.bind(mainTop);

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_code_valid_tip;
      TextView codeValidTipText = ViewBindings.findChildViewById(rootView, id);
      if (codeValidTipText == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView countTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countTimeText == null) {
        break missingId;
      }

      id = R.id.tv_email_code_tip;
      TextView emailCodeTipText = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeTipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityCheckCodeBinding((ConstraintLayout) rootView, codeInput, logoImage,
          titleBar, actionText, codeValidTipText, countTimeText, emailCodeTipText, titleText);
    }
    // For a missing et_code, the message ends in id/et_code, because getResourceName turns the
    // integer into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
