/*
 * Lets the user enter a new password twice and submits it, with the account and code UUID taken
 * from the launching intent, through one of six UserRequests calls. The call is chosen by codeType
 * and by whether the account is a phone number. onCreate reads the intent extras first and then
 * wires the listeners. The submit button stays disabled until both fields hold text. Results
 * arrive as BlueMessage events in onEvent, which clears the loading dialog and closes the screen
 * on success. The close icon asks for confirmation and posts a cancel event that depends on login
 * state and codeType.
 */
package com.th.login

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.afterTextChange
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.KeyboardUtils
import com.th.login.databinding.ActivitySetPwdBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "login/createPwd")
class SetPwdActivity : BaseBindingActivity<ActivitySetPwdBinding>() {

    /**
     * Toggled by the eye icon. True shows the password as plain text and false masks it.
     */
    private var isPwdVisible = false
    private var isConfirmPwdVisible = false
    private var isPhoneNumber = false
    private var account = ""
    /**
     * Passed unchanged to every submit call, together with the account.
     */
    private var msgCodeUUid = ""
    /**
     * Copied from the codeType extra. Here 1 selects the register calls, 2 the forget calls and 3
     * the login-forget calls. The close button only tells 1 apart from the other values.
     */
    private var pwdType = 1

    private fun addListener() = mBinding.run {
        etPwd.afterTextChange { checkInput() }
        etPwdConfirm.afterTextChange { checkInput() }

        ivPwdState.clickNoRepeat {
            isPwdVisible = !isPwdVisible
            if (isPwdVisible) {
                etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                ivPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            // Moves the cursor back to the end of the text after the transformation is swapped, so
            // editing continues where the user left off.
            etPwd.setSelection(etPwd.text.length)
        }

        ivPwdConfirmState.clickNoRepeat {
            isConfirmPwdVisible = !isConfirmPwdVisible
            if (isConfirmPwdVisible) {
                etPwdConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                ivPwdConfirmState.setImageResource(R.drawable.ic_eye_show)
            } else {
                etPwdConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                ivPwdConfirmState.setImageResource(R.drawable.ic_eye_hide)
            }
            etPwdConfirm.setSelection(etPwdConfirm.text.length)
        }

        tvSure.clickNoRepeat {
            // Runs before showLoading, so a mismatch only shows a toast and neither shows the
            // dialog nor sends a request.
            if (!TextUtils.equals(etPwd.text.toString(), etPwdConfirm.text.toString())) {
                ToastUtils.show(R.string.password_not_same)
                return@clickNoRepeat
            }
            // The dialog is dismissed only in onEvent, when a success or HTTP_END message arrives.
            showLoading("", true)
            // Example: codeType 2 with isPhone true calls updPwdByForget, and codeType 2 with
            // isPhone false calls forgetResetEmailPwd.
            when (pwdType) {
                1 -> {
                    if (isPhoneNumber) {
                        UserRequests.getInstance()
                            .phoneRegister(this@SetPwdActivity, etPwd.text.toString(), etPwdConfirm.text.toString(), msgCodeUUid, account)
                    } else {
                        UserRequests.getInstance()
                            .emailRegister(this@SetPwdActivity, etPwd.text.toString(), etPwdConfirm.text.toString(), msgCodeUUid, account)
                    }
                }
                2 -> {
                    if (isPhoneNumber) {
                        UserRequests.getInstance()
                            .updPwdByForget(this@SetPwdActivity, etPwd.text.toString(), etPwdConfirm.text.toString(), msgCodeUUid, account)
                    } else {
                        UserRequests.getInstance()
                            .forgetResetEmailPwd(this@SetPwdActivity, etPwd.text.toString(), etPwdConfirm.text.toString(), msgCodeUUid, account)
                    }
                }
                3 -> {
                    if (isPhoneNumber) {
                        UserRequests.getInstance()
                            .loginForgetResetPwd(this@SetPwdActivity, etPwd.text.toString(), etPwdConfirm.text.toString(), msgCodeUUid, account)
                    } else {
                        UserRequests.getInstance()
                            .loginForgetEmailResetPwd(this@SetPwdActivity, etPwd.text.toString(), etPwdConfirm.text.toString(), msgCodeUUid, account)
                    }
                }
            }
        }
    }

    /**
     * Runs after each edit of either field. Example: a password with an empty confirmation leaves
     * the button disabled at alpha 0.5.
     */
    private fun checkInput() = mBinding.run {
        if (etPwd.text.isNotEmpty() && etPwdConfirm.text.isNotEmpty()) {
            tvSure.isEnabled = true
            tvSure.alpha = 1f
        } else {
            tvSure.isEnabled = false
            tvSure.alpha = 0.5f
        }
    }

    private fun initView() {
        // Missing extras fall back to an empty account and UUID, email mode and type 1, which
        // makes submit call emailRegister.
        account = intent.getStringExtra("account") ?: ""
        msgCodeUUid = intent.getStringExtra("codeUUid") ?: ""
        isPhoneNumber = intent.getBooleanExtra("isPhone", false)
        pwdType = intent.getIntExtra("codeType", 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun emptyTitle() = true

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "LOGIN_SUCCESS" -> {
                // The dialog is dismissed only while the activity is not paused, but the toast and
                // finish happen either way.
                if (!isPaused()) dismissLoading()
                ToastUtils.show(R.string.login_success)
                finish()
            }
            "EVENT_LOGIN_FORGET_SUCCESS",
            "EVENT_CHANGE_PWD_SUCCESS" -> {
                if (!isPaused()) dismissLoading()
                ToastUtils.show(R.string.reset_pwd_success)
                finish()
            }
            "HTTP_END" -> {
                // Ends the loading state without closing the screen, so the user can correct the
                // input and submit again.
                if (!isPaused()) dismissLoading()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard once the screen is no longer visible.
        KeyboardUtils.hideKeyboard(this)
    }

    override fun showTitleRightView() = true

    override fun rightImgResId() = R.drawable.ic_close

    override fun rightClick() {
        // 判断是否是修改密码
        if (BlueDeviceManager.getInstance().isLoggedIn()) {
            DialogUtils.showConfirmDialog(this, getString(R.string.cancel_change_pwd), {}) {
                EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_CHANGE_PWD"))
                finish()
            }
        } else {
            // 判断是注册还是登录
            if (pwdType == 1) {
                DialogUtils.showConfirmDialog(this, getString(R.string.cancel_register_tip), {}) {
                    EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_REGISTER"))
                    finish()
                }
            } else {
                DialogUtils.showConfirmDialog(this, getString(R.string.cancel_login_tip), {}) {
                    EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_LOGIN"))
                    finish()
                }
            }
        }
    }

    override fun isKeyboardEnable() = true

    override fun initViewBinding() = ActivitySetPwdBinding.inflate(layoutInflater)
}
