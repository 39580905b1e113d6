/*
 * Gives typed access to the views of the activity_pwd_login layout through final public fields.
 * Callers create it with inflate, which builds a new view tree, or with bind, which takes an
 * existing one; both end in bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find, so the constructor only receives views
 * that were actually found.
 */
package com.th.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.UnderLineTextView;
import com.th.login.R;

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText pwdInput;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPwdState;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final UnderLineTextView tvForgetPassword;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  public ActivityPwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText pwdInput, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPwdState, @NonNull LayoutTitleBinding mainTop,
      @NonNull UnderLineTextView tvForgetPassword, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // The field pwdInput holds the view found under the id et_pwd, so the field name and the
    // layout id differ.
    this.pwdInput = pwdInput;
    this.ivLogo = ivLogo;
    this.ivPwdState = ivPwdState;
    this.mainTop = mainTop;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by the addView below. A true
    // attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so after a break id still holds the id of the first
    // missing view. For example, if et_pwd is found but iv_logo is not, the exception names
    // iv_logo and the later ids are never checked.
    missingId: {
      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd_state;
      AppCompatImageView ivPwdState = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdState == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // main_top is found as a plain View and passed to the nested title binding, which does its
      // own lookups inside that subtree.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.tv_forget_password;
      UnderLineTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPwdLoginBinding((ConstraintLayout) rootView, etPwd, ivLogo, ivPwdState,
          binding_mainTop, tvForgetPassword, tvPwdLogin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
