/*
 * First step of registration: the user enters a phone number when AppUtils.isInChina is true and
 * an email otherwise, and the get-code tap asks UserRequests for a verification code. When the
 * request reports true and the screen is not paused, it opens login/checkCode with the account,
 * codeType 1 and an isPhone flag that matches the path taken. The region check is repeated at
 * every use (hint, validation, which request, resend) rather than stored. onEvent drives the
 * loading dialog, closes on login success or cancellation, and re-runs the matching code request
 * when the next screen asks for a resend.
 */
package com.th.login

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.is11LenNumber
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.KeyboardUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.SetAgreementUtils
import com.th.login.databinding.ActivityRegisterBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "login/register")
class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>() {

    private fun addListener() {
        mBinding.tvGetCode.clickNoRepeat {
            // An empty field stops here with a tip that names the input type the region expects.
            if (TextUtils.isEmpty(mBinding.etAccount.text)) {
                if (AppUtils.isInChina()) {
                    ToastUtils.show(R.string.input_phone_tip)
                } else {
                    ToastUtils.show(R.string.input_email_tip)
                }
                return@clickNoRepeat
            }
            if (AppUtils.isInChina()) {
                // The !! holds because the empty check above already returned; only phone numbers
                // are checked for length, while an email is sent without any format check.
                if (mBinding.etAccount.text!!.toString().is11LenNumber()) {
                    getSmsCode()
                } else {
                    ToastUtils.show(R.string.input_11_len_phone)
                }
            } else {
                getEmailCode()
            }

        }
        mBinding.tvLogin.clickNoRepeat {
            finish()
        }
    }

    /**
     * The account text is read again inside the callback, so an edit made while the request runs
     * changes what is forwarded.
     */
    private fun getEmailCode() {
        UserRequests.getInstance()
            .registerEmail(this,
                mBinding.etAccount.text.toString(),
                object : RequestCallback<Boolean> {
                    // The loading dialog is dismissed on every result, including null and false,
                    // which leave the user on this screen.
                    override fun result(data: Boolean?) {
                        dismissLoading()
                        // Navigation needs a non-null true and an active screen; a success that
                        // arrives while paused is dropped without opening the code screen.
                        if (data != null && data && !isPaused) {
                            val bundle = Bundle()
                            bundle.putString(
                                "account",
                                mBinding.etAccount.text.toString()
                            )
                            bundle.putInt("codeType", 1)
                            bundle.putBoolean("isPhone", false)
                            RouterUtil.getInstance()
                                .routerActivity(this@RegisterActivity,
                                    "login/checkCode",
                                    bundle)
                        }
                    }
                })
    }

    private fun getSmsCode() {
        UserRequests.getInstance()
            .phoneGetCode(this,
                1,
                mBinding.etAccount.text.toString(),
                object : RequestCallback<Boolean> {
                    override fun result(data: Boolean?) {
                        dismissLoading()
                        if (data != null && data && !isPaused) {
                            val bundle = Bundle()
                            bundle.putString(
                                "account",
                                mBinding.etAccount.text.toString()
                            )
                            bundle.putInt("codeType", 1)
                            // true here versus false in getEmailCode is the only difference in the
                            // bundle the code screen receives.
                            bundle.putBoolean("isPhone", true)
                            RouterUtil.getInstance()
                                .routerActivity(this@RegisterActivity,
                                    "login/checkCode",
                                    bundle)
                        }
                    }
                })
    }

    private fun initView() {
        // The hint follows the same region check that later picks SMS or email, so the prompt
        // matches the validation.
        SetAgreementUtils.getInstance().setClickSpan(mBinding.tvLoginAgree)
        if (AppUtils.isInChina()) {
            mBinding.etAccount.setHint(R.string.input_phone_tip)
        } else {
            mBinding.etAccount.setHint(R.string.input_email_tip)
        }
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
                if (!isPaused) {
                    showLoading("", true)
                }
            }
            "HTTP_END" -> {
                if (!isPaused) {
                    dismissLoading()
                }
            }
            "LOGIN_SUCCESS" -> {
                // A login finished elsewhere in the flow also closes this registration entry
                // screen.
                finish()
            }
            "EVENT_CANCEL_REGISTER" -> {
                finish()
            }
            "EVENT_RESEND_CODE_REGISTER" -> {
                if (AppUtils.isInChina()) {
                    getSmsCode()
                } else {
                    getEmailCode()
                }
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
        DialogUtils.showConfirmDialog(this, getString(R.string.cancel_register_tip), {
        }, {
            // Broadcasts the cancellation before closing so that other screens handling
            // EVENT_CANCEL_REGISTER can finish too.
            EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_REGISTER"))
            finish()
        })
    }

    override fun initViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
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

    override fun keyboardMode(): Int {
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // opens, unlike the password screen, which does not override this.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }
}
