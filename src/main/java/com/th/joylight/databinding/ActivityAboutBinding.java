/*
 * Gives typed, final references to the views of the activity_about layout, so a screen can reach
 * each child without its own lookups. An instance comes from inflate, which inflates the layout
 * and passes the result to bind, or from bind called directly on a view that is already inflated.
 * bind looks up every required child by ID in a fixed order, wraps the included title view in a
 * LayoutTitleBinding, and hands them all to the constructor. If any lookup returns null, bind
 * throws a NullPointerException naming that ID, so a binding produced by bind holds no null view.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.common.databinding.LayoutTitleBinding;
import com.th.joylight.R;

/**
 * Field names do not always follow the layout IDs: bind maps rl_account to accountLayout,
 * cl_alexa_google to alexaGoogleLayout and iv_red_tip to redTip. To trace a field to the layout,
 * search bind for the field rather than guessing the ID.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is typed RelativeLayout because
   * bind casts the root view to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView agreementArrow;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ImageView alexaIcon;

  @NonNull
  public final AppCompatImageView ivAlexaHelp;

  /**
   * Bound from the ID cl_alexa_google, and the view found there must be a LinearLayout for the
   * typed assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout alexaGoogleLayout;

  @NonNull
  public final RelativeLayout rlAlexa;

  @NonNull
  public final ConstraintLayout rlAppVersion;

  @NonNull
  public final ImageView appNameIcon;

  @NonNull
  public final CheckBox cbTimeFormat;

  @NonNull
  public final ImageView childArrow;

  @NonNull
  public final ConstraintLayout rlChildPrivacy;

  @NonNull
  public final ConstraintLayout clDeleteUser;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final AppCompatImageView ivGoogleHelp;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPrivacyArrow;

  @NonNull
  public final AppCompatImageView redTip;

  /**
   * Binding for the title layout found under main_top, kept as a LayoutTitleBinding rather than a
   * bare view so the title's own children are reachable through it.
   */
  @NonNull
  public final LayoutTitleBinding mainTop;

  @NonNull
  public final RelativeLayout rlLog;

  @NonNull
  public final ConstraintLayout rlPrivacy;

  @NonNull
  public final ConstraintLayout rlResetPwd;

  @NonNull
  public final RelativeLayout timeFormatLayout;

  @NonNull
  public final ConstraintLayout rlUserAgreement;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView alexaText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView deleteUserText;

  @NonNull
  public final TextView googleText;

  /**
   * Comes from tv_login, held in the local loginText in bind; tvLogout likewise comes from
   * tv_logout through logoutText.
   */
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView resetPwdText;

  /**
   * Parameters come in a different order from the field declarations, and many share a type
   * (ImageView, ConstraintLayout, TextView). A caller that swaps two of them still compiles but
   * wires the wrong view, so bind passes them in exactly this order.
   */
  public ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbTimeFormat, @NonNull LinearLayout alexaGoogleLayout,
      @NonNull ConstraintLayout clDeleteUser, @NonNull ImageView agreementArrow,
      @NonNull ImageView alexaIcon, @NonNull AppCompatImageView ivAlexaHelp,
      @NonNull ImageView appNameIcon, @NonNull ImageView childArrow,
      @NonNull ImageView googleIcon, @NonNull AppCompatImageView ivGoogleHelp,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPrivacyArrow,
      @NonNull AppCompatImageView redTip, @NonNull LayoutTitleBinding mainTop,
      @NonNull ConstraintLayout accountLayout, @NonNull RelativeLayout rlAlexa,
      @NonNull ConstraintLayout rlAppVersion, @NonNull ConstraintLayout rlChildPrivacy,
      @NonNull RelativeLayout rlGoogle, @NonNull RelativeLayout rlLog,
      @NonNull ConstraintLayout rlPrivacy, @NonNull ConstraintLayout rlResetPwd,
      @NonNull RelativeLayout timeFormatLayout, @NonNull ConstraintLayout rlUserAgreement,
      @NonNull TextView accountText, @NonNull TextView alexaText, @NonNull TextView appVersionText,
      @NonNull TextView deleteUserText, @NonNull TextView googleText, @NonNull TextView tvLogin,
      @NonNull TextView tvLogout, @NonNull TextView resetPwdText) {
    this.rootView = rootView;
    this.cbTimeFormat = cbTimeFormat;
    this.alexaGoogleLayout = alexaGoogleLayout;
    this.clDeleteUser = clDeleteUser;
    this.agreementArrow = agreementArrow;
    this.alexaIcon = alexaIcon;
    this.ivAlexaHelp = ivAlexaHelp;
    this.appNameIcon = appNameIcon;
    this.childArrow = childArrow;
    this.googleIcon = googleIcon;
    this.ivGoogleHelp = ivGoogleHelp;
    this.ivLogo = ivLogo;
    this.ivPrivacyArrow = ivPrivacyArrow;
    this.redTip = redTip;
    this.mainTop = mainTop;
    this.accountLayout = accountLayout;
    this.rlAlexa = rlAlexa;
    this.rlAppVersion = rlAppVersion;
    this.rlChildPrivacy = rlChildPrivacy;
    this.rlGoogle = rlGoogle;
    this.rlLog = rlLog;
    this.rlPrivacy = rlPrivacy;
    this.rlResetPwd = rlResetPwd;
    this.timeFormatLayout = timeFormatLayout;
    this.rlUserAgreement = rlUserAgreement;
    this.accountText = accountText;
    this.alexaText = alexaText;
    this.appVersionText = appVersionText;
    this.deleteUserText = deleteUserText;
    this.googleText = googleText;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.resetPwdText = resetPwdText;
  }

  /**
   * Returns the same root view bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument overload
   * with null and false.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, and bind
    // needs that root to cast and search. Passing parent still lets the inflater build the root's
    // layout params for that parent type.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that failed and the
    // message at the end can name it.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw at the end, so
    // only a complete set of views reaches the constructor. Views are checked in this order and
    // only the first missing one is reported. For example, if rl_log is absent, every check
    // through rl_google passes, id becomes R.id.rl_log, and the exception names rl_log even if
    // later views are missing too.
    missingId: {
      id = R.id.cb_time_format;
      // Each found view is assigned to a typed local, so a view of another type under an ID fails
      // here with a ClassCastException rather than with the missing-view message.
      CheckBox cbTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeFormat == null) {
        break missingId;
      }

      id = R.id.cl_alexa_google;
      LinearLayout alexaGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (alexaGoogleLayout == null) {
        break missingId;
      }

      id = R.id.cl_delete_user;
      ConstraintLayout clDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteUser == null) {
        break missingId;
      }

      id = R.id.iv_agreement_arrow;
      ImageView agreementArrow = ViewBindings.findChildViewById(rootView, id);
      if (agreementArrow == null) {
        break missingId;
      }

      id = R.id.iv_alexa;
      ImageView alexaIcon = ViewBindings.findChildViewById(rootView, id);
      if (alexaIcon == null) {
        break missingId;
      }

      id = R.id.iv_alexa_help;
      AppCompatImageView alexaHelp = ViewBindings.findChildViewById(rootView, id);
      if (alexaHelp == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      ImageView appNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (appNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_child_arrow;
      ImageView childArrow = ViewBindings.findChildViewById(rootView, id);
      if (childArrow == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.iv_google_help;
      AppCompatImageView googleHelp = ViewBindings.findChildViewById(rootView, id);
      if (googleHelp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_privacy_arrow;
      ImageView ivPrivacyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyArrow == null) {
        break missingId;
      }

      id = R.id.iv_red_tip;
      AppCompatImageView ivRedTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTip == null) {
        break missingId;
      }

      id = R.id.main_top;
      // Found as a plain View and then passed to LayoutTitleBinding.bind, so the title's own
      // children are resolved by that class rather than here.
      View mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_mainTop = LayoutTitleBinding.bind(mainTop);

      id = R.id.rl_account;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.rl_alexa;
      RelativeLayout alexaLayout = ViewBindings.findChildViewById(rootView, id);
      if (alexaLayout == null) {
        break missingId;
      }

      id = R.id.rl_app_version;
      ConstraintLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLayout == null) {
        break missingId;
      }

      id = R.id.rl_child_privacy;
      ConstraintLayout childPrivacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (childPrivacyLayout == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.rl_log;
      RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
      if (rlLog == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rl_reset_pwd;
      ConstraintLayout resetPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_format;
      RelativeLayout timeFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      ConstraintLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_alexa;
      TextView alexaText = ViewBindings.findChildViewById(rootView, id);
      if (alexaText == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tv_delete_user;
      TextView deleteUserText = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserText == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView googleText = ViewBindings.findChildViewById(rootView, id);
      if (googleText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView resetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Arguments follow the constructor's
      // parameter order, and locals such as alexaHelp, ivRedTip and loginText become ivAlexaHelp,
      // redTip and tvLogin.
      return new ActivityAboutBinding((RelativeLayout) rootView, cbTimeFormat, alexaGoogleLayout,
          clDeleteUser, agreementArrow, alexaIcon, alexaHelp, appNameIcon, childArrow, googleIcon,
          googleHelp, ivLogo, ivPrivacyArrow, ivRedTip, binding_mainTop, accountLayout, alexaLayout,
          appVersionLayout, childPrivacyLayout, googleLayout, rlLog, privacyLayout, resetPwdLayout,
          timeFormatLayout, userAgreementLayout, accountText, alexaText, appVersionText,
          deleteUserText, googleText, loginText, logoutText, resetPwdText);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
