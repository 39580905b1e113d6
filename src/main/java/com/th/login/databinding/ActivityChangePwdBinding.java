/*
 * Holds typed references to the views of the activity_change_pwd layout so callers reach them
 * without findViewById. inflate creates the view tree and hands its root to bind, which looks up
 * each required id in turn and either builds the binding or throws, naming the first id it could
 * not find. The included title bar is reached through its own LayoutTitleBinding, and getRoot
 * returns the ConstraintLayout that a caller places on screen.
 */
package com.th.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.UnderLineTextView;
import com.th.login.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to ConstraintLayout, so the
   * layout's root element must be one or a ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText newPwdInput;

  @NonNull
  public final EditText oldPwdInput;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ImageView ivNewPwdState;

  @NonNull
  public final ImageView ivOldPwdState;

  @NonNull
  public final LinearLayout newPwdLayout;

  @NonNull
  public final LinearLayout oldPwdLayout;

  /**
   * A binding for the included title bar found under R.id.main_top, not a View itself; the bar's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final UnderLineTextView tvForgetPassword;

  @NonNull
  public final TextView pwdFormatTipText;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView titleText;

  public ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText newPwdInput, @NonNull EditText oldPwdInput,
      @NonNull AppCompatImageView logoImage, @NonNull ImageView ivNewPwdState,
      @NonNull ImageView ivOldPwdState, @NonNull LinearLayout newPwdLayout,
      @NonNull LinearLayout oldPwdLayout, @NonNull LayoutTitleBinding titleBar,
      @NonNull UnderLineTextView tvForgetPassword, @NonNull TextView pwdFormatTipText,
      @NonNull TextView tvSure, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newPwdInput = newPwdInput;
    this.oldPwdInput = oldPwdInput;
    this.logoImage = logoImage;
    this.ivNewPwdState = ivNewPwdState;
    this.ivOldPwdState = ivOldPwdState;
    this.newPwdLayout = newPwdLayout;
    this.oldPwdLayout = oldPwdLayout;
    this.titleBar = titleBar;
    this.tvForgetPassword = tvForgetPassword;
    this.pwdFormatTipText = pwdFormatTipText;
    this.tvSure = tvSure;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to build LayoutParams from, so
   * they are not applied.
   */
  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent, not the new root, and bind would search the wrong view; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so a break out of the labelled block leaves id holding
    // the missing view's id; lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.et_new_pwd;
      EditText newPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (newPwdInput == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText oldPwdInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdInput == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd_state;
      ImageView newPwdStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (newPwdStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_old_pwd_state;
      ImageView oldPwdStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdStateIcon == null) {
        break missingId;
      }

      id = R.id.ll_new_pwd;
      LinearLayout newPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPwdLayout == null) {
        break missingId;
      }

      id = R.id.ll_old_pwd;
      LinearLayout oldPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdLayout == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      LayoutTitleBinding titleBar = LayoutTitleBinding.bind(mainTop);

      id = R.id.tv_forget_password;
      UnderLineTextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_format_tip;
      TextView pwdFormatTipText = ViewBindings.findChildViewById(rootView, id);
      if (pwdFormatTipText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((ConstraintLayout) rootView, newPwdInput, oldPwdInput,
          logoImage, newPwdStateIcon, oldPwdStateIcon, newPwdLayout, oldPwdLayout, titleBar,
          forgetPasswordText, pwdFormatTipText, sureText, titleText);
    }
    // Converts the numeric id to its resource name, e.g. a missing et_old_pwd yields a message
    // ending in id/et_old_pwd rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
