/*
 * Holds typed references to the views of the activity_login layout, among them the ClearEditText
 * account field, the agreement checkbox and several text views. Unlike the other screens' bindings
 * it wraps no included layout. inflate creates the tree and passes its root to bind, which checks
 * each required id in order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.th.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.widget.ClearEditText;
import com.th.login.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's root element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ClearEditText accountInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Typed only as View because the lookup in bind asks for no narrower class; any view type
   * carrying the statusView id satisfies it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView newUserTipText;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Several parameter names differ from the fields they fill, e.g. closeIcon into ivClose and
   * registerText into tvRegister. With two AppCompatImageViews, two RelativeLayouts and five
   * TextViews, only the argument order in bind keeps each view in its field; a swap still
   * compiles.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull ClearEditText accountInput,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView logoImage,
      @NonNull RelativeLayout agreementLayout, @NonNull RelativeLayout topLayout,
      @NonNull View statusBarView, @NonNull TextView tvCodeLogin,
      @NonNull TextView loginAgreeText, @NonNull TextView newUserTipText,
      @NonNull TextView pwdLoginText, @NonNull TextView registerText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.accountInput = accountInput;
    this.ivClose = closeIcon;
    this.logoImage = logoImage;
    this.rlAgreement = agreementLayout;
    this.topLayout = topLayout;
    this.statusBarView = statusBarView;
    this.tvCodeLogin = tvCodeLogin;
    this.tvLoginAgree = loginAgreeText;
    this.newUserTipText = newUserTipText;
    this.tvPwdLogin = pwdLoginText;
    this.tvRegister = registerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent, and bind
    // needs the new root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that was missing; lookups
    // stop at the first miss.
    missingId: {
      id = R.id.cbAgree;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearEditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView codeLoginText = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginText == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView loginAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_new_user_tip;
      TextView newUserTipText = ViewBindings.findChildViewById(rootView, id);
      if (newUserTipText == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView pwdLoginText = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginText == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, agreeCheckBox, accountInput,
          closeIcon, logoImage, agreementLayout, topLayout, statusBarView, codeLoginText,
          loginAgreeText, newUserTipText, pwdLoginText, registerText);
    }
    // E.g. a layout lacking cbAgree yields a message ending in id/cbAgree; only the first missing
    // id is reported, since the block was left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
