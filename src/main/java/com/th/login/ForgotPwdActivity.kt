/*
 * Shows the account handed in through the intent and requests a verification code for it when the
 * get-code view is tapped. When a code is sent, it opens the "login/checkCode" route with the
 * account, the code type and whether a phone was used. In China the phone request reports back
 * through a callback. Elsewhere an email request is sent, and success arrives later as a
 * SEND_CODE_SUCCESS message in onEvent. Other bus messages drive the loading indicator, a resend,
 * or finishing this screen.
 */
package com.th.login

import android.os.Bundle
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.login.databinding.ActivityForgotPwdBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(
    hostAndPath = "login/forgetPassword",
)
class ForgotPwdActivity : BaseBindingActivity<ActivityForgotPwdBinding>() {

    /**
     * Filled from the "account" extra in initView, which onCreate runs before listeners exist, so
     * every code request and every forwarded bundle uses it; an absent extra leaves it empty.
     */
    private var mUserAccount = ""
    /**
     * Taken from the "codeType" extra, falling back to 1, and only passed on to the check-code
     * page.
     */
    private var mCodeType: Int = 1

    private fun addListener() {
        mBinding.apply {
            tvGetCode.clickNoRepeat {
                sendCode()
            }
        }
    }

    private fun initView() {
        mUserAccount = intent.getStringExtra("account") ?: ""
        mBinding.accountText.text = mUserAccount
        mCodeType = intent.getIntExtra("codeType", 1)
    }

    private fun phoneGetCode() {
        UserRequests.getInstance().phoneGetCode(this, 2, mUserAccount, object : RequestCallback<Boolean> {
            override fun result(data: Boolean?) {
                // Loading is dismissed before the result is checked, so a false or null result
                // still clears the indicator; navigation needs data to be exactly true and the
                // screen not paused.
                dismissLoading()
                if (data != true || isPaused()) return
                RouterUtil.getInstance().routerActivity(
                    this@ForgotPwdActivity, "login/checkCode",
                    Bundle().apply {
                        putString("account", mUserAccount)
                        putInt("codeType", mCodeType)
                        putBoolean("isPhone", true)
                    }
                )
            }
        })
    }

    /**
     * In China the phone path is always taken. Otherwise, a logged-in user gets the code at the
     * current email, while a logged-out user gets the forget-password email; both email branches
     * report success only through the SEND_CODE_SUCCESS message.
     */
    private fun sendCode() {
        if (AppUtils.isInChina()) {
            phoneGetCode()
        } else if (BlueDeviceManager.getInstance().isLoggedIn()) {
            //修改密码的验证码，发送到原邮箱地址
            UserRequests.getInstance().sendEmailCode(this, mUserAccount, 0)
        } else {
            //邮箱重置密码验证码
            UserRequests.getInstance().forgetPwdSendEmailCode(this, mUserAccount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // The same handler serves the first send and the EVENT_RESEND_CODE_FORGET_RESET resend,
        // and success or cancel messages from any page close this one.
        when (blueMessage.type) {
            "SEND_CODE_SUCCESS" -> { // 验证码发送成功，打开验证码校验页面
                if (isPaused()) return
                RouterUtil.getInstance().routerActivity(
                    this, "login/checkCode",
                    Bundle().apply {
                        putString("account", mUserAccount)
                        putInt("codeType", mCodeType)
                        putBoolean("isPhone", false)
                    }
                )
            }
            "EVENT_LOGIN_FORGET_SUCCESS", "EVENT_CHANGE_PWD_SUCCESS", "EVENT_CANCEL_CHANGE_PWD", "EVENT_CANCEL_LOGIN", "LOGIN_SUCCESS" -> finish()

            "EVENT_RESEND_CODE_FORGET_RESET" -> sendCode()

            "HTTP_START" -> if (!isPaused()) showLoading("",true)

            "HTTP_END" -> if (!isPaused()) dismissLoading()
        }
    }

    /**
     * Declining the dialog does nothing. Confirming posts a cancel message that matches the
     * logged-in state and then closes this page; LoginActivity finishes itself on
     * EVENT_CANCEL_LOGIN.
     */
    override fun rightClick() {
        if (BlueDeviceManager.getInstance().isLoggedIn()) {
            DialogUtils.showConfirmDialog(this, getString(R.string.cancel_change_pwd), {

            }, {
                EventBus.getDefault()
                    .post(BlueMessage("EVENT_CANCEL_CHANGE_PWD"))
                finish()
            })
        } else {
            DialogUtils.showConfirmDialog(this, getString(R.string.cancel_login_tip), {

            }, {
                EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_LOGIN"))
                finish()
            })
        }
    }


    override fun rightImgResId() = R.drawable.ic_close

    override fun showTitleRightView() = true

    override fun emptyTitle() = true

    override fun initViewBinding(): ActivityForgotPwdBinding {
        return ActivityForgotPwdBinding.inflate(layoutInflater)
    }
}
