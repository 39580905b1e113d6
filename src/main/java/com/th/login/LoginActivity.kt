/*
 * Login entry screen where the user enters a phone number or email and starts either password
 * login or code login. The chosen mode is kept in loginByPwd, and the agreement checkbox must be
 * ticked first, through a dialog if it is not. The request result comes back as bus messages.
 * These route to "login/pwdLogin" or to "login/checkCode" with code type 4, re-reading the account
 * from the input each time. finish and onCreate add bottom slide transitions.
 */
package com.th.login

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.KeyboardUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.SetAgreementUtils
import com.th.login.databinding.ActivityLoginBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(hostAndPath = "login/login")
class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    /**
     * Set by whichever button was tapped just before loginClick. intentToLoginPage reads it later
     * too, when it runs from the agreement dialog's accept callback.
     */
    private var loginByPwd = true

    private fun addListener() {
        mBinding.apply {
            tvPwdLogin.clickNoRepeat {
                loginByPwd = true
                loginClick()
            }
            tvCodeLogin.clickNoRepeat {
                loginByPwd = false
                loginClick()
            }
            rlAgreement.clickNoRepeat {
                agreeCheckBox.isChecked = !agreeCheckBox.isChecked
            }
            tvRegister.clickNoRepeat {
                RouterUtil.getInstance().routerActivity(this@LoginActivity, "login/register")
            }
            ivClose.clickNoRepeat {
                finish()
            }
        }
    }

    private fun initView() {
        mBinding.apply {
            // In China the code-login button is gone, so only the password path can be started by
            // a tap there.
            if (AppUtils.isInChina()) {
                tvCodeLogin.visibility = View.GONE
                accountInput.setHint(R.string.input_phone_tip)
            } else {
                tvCodeLogin.visibility = View.VISIBLE
                accountInput.setHint(R.string.input_email_tip)
            }
            //处理协议点击交互
            SetAgreementUtils.getInstance().setClickSpan(tvLoginAgree)
            //输入框获取焦点
            accountInput.requestFocus()
            //设置原有账号信息
            var user = BlueDeviceManager.getInstance().getUser()
            // The stored account is prefilled with the cursor at its end; with no stored user the
            // field stays as it is.
            if (user != null) {
                accountInput.setText(user.getAccount())
                accountInput.setSelection(user.getAccount().length)
            }
        }
    }

    private fun intentToLoginPage(userEmail: String) {
        KeyboardUtils.hideKeyboard(this@LoginActivity)
        if (loginByPwd) {
            // The password path first checks the account; success comes back as
            // EVENT_CHECK_EMAIL_ACCOUNT, which opens the password page.
            UserRequests.getInstance().checkEmailAccount(this@LoginActivity, userEmail,0)
        } else {
            // The code path sends a login code; success comes back as SEND_CODE_SUCCESS.
            UserRequests.getInstance().sendEmailCodeToLogin(this@LoginActivity, userEmail, 0)
        }
    }

    private fun loginClick() {
        // 去除账号中的空格
        val userEmail = mBinding.accountInput.text?.toString()?.replace(" ", "") ?: ""
        if (userEmail.isEmpty()) {
            ToastUtils.show("账号不能为空")
            return
        }
        // When the box is unchecked, accepting in the dialog ticks it and continues with the
        // account captured now; declining runs an empty lambda, so nothing is sent.
        if (!mBinding.agreeCheckBox.isChecked) {
            SetAgreementUtils.getInstance().showAgreementDialog(
                this@LoginActivity,
                { // 同意协议
                    mBinding.agreeCheckBox.setChecked(true)
                    intentToLoginPage(userEmail)
                },
                {
                })
        } else {
            intentToLoginPage(userEmail)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the bottom exit animation replaces the default one for
        // every way this screen closes.
        overridePendingTransition(R.anim.bottom_silent, R.anim.pop_bottom_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the entering slide-up is used instead of the default.
        overridePendingTransition(R.anim.pop_bottom_enter, R.anim.bottom_silent)
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // EVENT_LOCATION_CHANGE reruns initView, which resets the hint and code-button visibility
        // and refills the account from the stored user.
        when (blueMessage.type) {
            "EVENT_CHECK_EMAIL_ACCOUNT" -> {
                if (isPaused()) return
                RouterUtil.getInstance().routerActivity(
                    this, "login/pwdLogin",
                    Bundle().apply {
                        // The account is read again from the input rather than captured at click
                        // time, so edits made while the request runs are what get forwarded.
                        putString("account", mBinding.accountInput.text.toString().replace(" ", ""))
                    }
                )
            }
            "SEND_CODE_SUCCESS" -> {
                if (isPaused()) return
                RouterUtil.getInstance().routerActivity(
                    this, "login/checkCode",
                    Bundle().apply {
                        putString("account", mBinding.accountInput.text.toString().replace(" ", ""))
                        putInt("codeType", 4)
                        putBoolean("isPhone", false)
                    }
                )
            }
            "EVENT_RESEND_CODE_LOGIN" -> {
                // The resend uses the current input text, with spaces removed, not the account the
                // first code went to.
                UserRequests.getInstance().sendEmailCodeToLogin(this@LoginActivity, mBinding.accountInput.text.toString().replace(" ", ""), 0)
            }
            "EVENT_CANCEL_REGISTER", "EVENT_CANCEL_LOGIN", "LOGIN_SUCCESS" -> finish()

            "EVENT_LOCATION_CHANGE" -> initView()

            "HTTP_START" -> if (!isPaused()) showLoading("",true)

            "HTTP_END" -> if (!isPaused()) dismissLoading()
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden whenever the screen stops, including when another login page is
        // opened on top.
        KeyboardUtils.hideKeyboard(this@LoginActivity)
    }

    override fun initViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun isKeyboardEnable(): Boolean {
        return true
    }

    override fun keyboardMode(): Int {
        // With SOFT_INPUT_ADJUST_NOTHING the window is neither resized nor panned when the
        // keyboard opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }
}
