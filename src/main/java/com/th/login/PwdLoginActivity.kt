/*
 * Second step of a login flow: it takes the account passed in the "account" extra, lets the user
 * type a password and submits both through UserRequests.pwdLogin. A tap on the eye icon flips
 * isPwdVisible and switches masking and icon together, and forgot-password forwards the same
 * account to another screen. Outcomes arrive as BlueMessage events in onEvent, which drives the
 * loading dialog and closes the screen on success or cancellation. The close button asks for
 * confirmation, then broadcasts the cancellation before finishing.
 */
package com.th.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.DialogUtils
import com.th.common.utils.KeyboardUtils
import com.th.common.utils.RouterUtil
import com.th.login.databinding.ActivityPwdLoginBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "login/pwdLogin")
class PwdLoginActivity : BaseBindingActivity<ActivityPwdLoginBinding>() {

    /**
     * Starts false to match the masked input; each tap flips it first, then the branch below makes
     * the transformation and icon agree with it.
     */
    private var isPwdVisible = false

    /**
     * Set once in initView; when the extra is missing it stays empty and is still passed to
     * pwdLogin and to the forget-password screen.
     */
    private var mUserEmail = ""

    private fun addListener() {
        mBinding.tvPwdLogin.clickNoRepeat {
            // Checks length only, so a password of spaces passes and is submitted.
            if (mBinding.pwdInput.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.password_empty_tip)
            } else {
                UserRequests.getInstance()
                    .pwdLogin(this, mUserEmail, mBinding.pwdInput.text.toString())
            }
        }
        mBinding.ivPwdState.clickNoRepeat {
            isPwdVisible = !isPwdVisible
            if (isPwdVisible) {
                mBinding.pwdInput.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                mBinding.pwdInput.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            // Keep the cursor at the end after switching visibility
            mBinding.pwdInput.setSelection(mBinding.pwdInput.text?.length ?: 0)
        }
        mBinding.tvForgetPassword.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("account", mUserEmail)
            // Code type 2 is sent here, while RegisterActivity sends 1 under the same key when it
            // opens the code screen.
            bundle.putInt("codeType", 2)
            RouterUtil.getInstance().routerActivity(this, "login/forgetPassword", bundle)
        }
    }

    private fun initView() {
        mUserEmail = intent.getStringExtra("account") ?: ""
        mBinding.pwdInput.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "HTTP_START" -> {
                // The loading dialog is shown or dismissed only while the screen is not paused, so
                // one that is not in front does not touch it.
                if (!isPaused) {
                    showLoading("", true)
                }
            }
            "HTTP_END" -> {
                if (!isPaused) {
                    dismissLoading()
                }
            }
            "EVENT_LOGIN_FORGET_SUCCESS" -> {
                // A successful password reset clears the old typed password so the user enters the
                // new one.
                mBinding.pwdInput.setText("")
            }
            "LOGIN_SUCCESS" -> {
                // Dismissed without the pause check, so the dialog is gone even when success
                // arrives in the background.
                dismissLoading()
                ToastUtils.show(R.string.login_success)
                finish()
            }
            "EVENT_CANCEL_LOGIN" -> {
                dismissLoading()
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(this)
    }

    override fun rightImgResId(): Int {
        return R.drawable.ic_close
    }

    override fun rightClick() {
        DialogUtils.showConfirmDialog(this, getString(R.string.cancel_login_tip), {
        }, {
            // The event is posted before finishing so that listeners for EVENT_CANCEL_LOGIN, this
            // class's onEvent among them, learn of the cancellation; the first lambda is empty, so
            // declining the dialog does nothing.
            EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_LOGIN"))
            finish()
        })
    }

    override fun initViewBinding(): ActivityPwdLoginBinding {
        return ActivityPwdLoginBinding.inflate(layoutInflater)
    }

    override fun isKeyboardEnable(): Boolean {
        return true
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun emptyTitle(): Boolean {
        return true
    }
}
