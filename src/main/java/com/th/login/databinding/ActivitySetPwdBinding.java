/*
 * Gives typed access to the views of the activity_set_pwd layout: two password inputs, each with a
 * state icon and wrapping row, a format tip, a success text, a confirm button and the shared title
 * bar. inflate builds the tree from the layout and passes it to bind, and bind can also take a
 * tree the caller already has. bind resolves twelve child ids in a fixed order and then builds the
 * binding, with the root as the thirteenth field. A lookup that finds nothing ends the method with
 * a NullPointerException that names that id, so no instance with a missing view is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.login.R;

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivPwdConfirmState;

  @NonNull
  public final ImageView ivPwdState;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llNewPwd;

  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final TextView tvPwdFormatTip;

  @NonNull
  public final AppCompatTextView tvSuccessful;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order of the constructor parameters must match the call at the end of bind. Several
   * parameters share a type, such as the two EditTexts, the two ImageViews and the two
   * LinearLayouts, so swapping them would still compile.
   */
  public ActivitySetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPwd,
      @NonNull EditText etPwdConfirm, @NonNull AppCompatImageView ivLogo,
      @NonNull ImageView ivPwdConfirmState, @NonNull ImageView ivPwdState,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llNewPwd,
      @NonNull LayoutTitleBinding mainTop, @NonNull TextView tvPwdFormatTip,
      @NonNull AppCompatTextView tvSuccessful, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivLogo = ivLogo;
    this.ivPwdConfirmState = ivPwdConfirmState;
    this.ivPwdState = ivPwdState;
    this.llConfirm = llConfirm;
    this.llNewPwd = llNewPwd;
    this.mainTop = mainTop;
    this.tvPwdFormatTip = tvPwdFormatTip;
    this.tvSuccessful = tvSuccessful;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is free to be set as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflate call; attaching happens only through addView
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, once a break leaves this block, it names the
    // view that was not found. For example, if et_pwd and et_pwd_confirm are found but iv_logo is
    // missing, the message names iv_logo.
    missingId: {
      id = R.id.et_pwd;
      // findChildViewById is generic and the result is cast to the declared type on assignment. A
      // view with this id but an incompatible class throws ClassCastException instead of returning
      // null.
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      EditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd_confirm_state;
      // Both state icons are plain ImageView, while the logo is AppCompatImageView. The layout
      // must use classes that can be assigned to these types.
      ImageView ivPwdConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdConfirmState == null) {
        break missingId;
      }

      id = R.id.iv_pwd_state;
      ImageView ivPwdState = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdState == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_new_pwd;
      LinearLayout llNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (llNewPwd == null) {
        break missingId;
      }

      id = R.id.main_top;
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      // The title bar is found as a plain View and then bound with its own binding class, which
      // looks up the views inside it.
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.tv_pwd_format_tip;
      TextView tvPwdFormatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdFormatTip == null) {
        break missingId;
      }

      id = R.id.tv_successful;
      AppCompatTextView tvSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessful == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The argument order follows the
      // constructor, which places mainTop between llNewPwd and tvPwdFormatTip.
      return new ActivitySetPwdBinding((ConstraintLayout) rootView, etPwd, etPwdConfirm, ivLogo,
          ivPwdConfirmState, ivPwdState, llConfirm, llNewPwd, binding_mainTop, tvPwdFormatTip,
          tvSuccessful, tvSure, tvTitle);
    }
    // The numeric id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
