/*
 * Verification-code screen: it reads the account, code type and phone flag from the intent, sizes
 * the input row, and starts a 60-second resend countdown. A complete or submitted code is checked
 * by SMS in China through a direct callback; otherwise one of four UserRequests calls runs, and
 * its result arrives later as a BlueMessage in onEvent. Either success path opens login/createPwd
 * with the account, uuid, code type and phone flag, then stops the countdown. Resending is
 * delegated by posting an EventBus message, and a SEND_CODE_SUCCESS event restarts the countdown.
 */
package com.th.login

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.KeyboardUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.SplitEditText
import com.th.login.api.CheckSmsCodeApi
import com.th.login.api.LoginChangePwdCheckEmailCodeApi
import com.th.login.api.RegisterEmailCheckCodeApi
import com.th.login.databinding.ActivityCheckCodeBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@RouterAnno(hostAndPath = "login/checkCode")
class CheckCodeActivity : BaseBindingActivity<ActivityCheckCodeBinding>() {

    /**
     * Gates the resend tap; it becomes true when the countdown reaches zero or when stopCountdown
     * runs.
     */
    private var isCountdownOver = false //倒数结束
    private var isPhoneNumber = false //是否是手机号码

    /**
     * 是否应该停止倒计时。
     */
    private var shouldStopCountdown: Boolean = false

    /*
    * 1.注册发送验证码
    * 2.修改密码发送验证码
    * 3.忘记密码发送验证码
    * */
    private var mCodeType: Int = 1

    /*
    * 要校验的邮箱或手机号码
    * */
    private var mUserAccount: String = ""

    /**
     * Seconds left on the resend timer; every path that ends the countdown puts it back to 60, so
     * each restart counts down from 60.
     */
    private var mTimeCount = 60

    private fun addListener() {
        mBinding.tvAction.clickNoRepeat {
            // An empty code only shows a tip; a full code also reaches checkCode without this
            // button, through onTextInputCompleted.
            if (mBinding.codeInput.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.verification_code_empty_tip)
                return@clickNoRepeat
            }
            checkCode()
        }

        mBinding.codeInput.setOnTextInputListener(object : SplitEditText.OnTextInputListener {
            override fun onTextInputChanged(text: String, length: Int) {

            }

            override fun onTextInputCompleted(text: String) {
                checkCode()
            }
        })
        mBinding.tvCountTime.clickNoRepeat {
            // This screen never sends a code itself: once the timer is over it posts an event
            // chosen by mCodeType (1 register, 2 and 3 shared forget/reset, 4 login), and any
            // other value posts nothing.
            if (isCountdownOver){
                when(mCodeType){
                    1 ->{
                        EventBus.getDefault().post(BlueMessage("EVENT_RESEND_CODE_REGISTER"))
                    }
                    2,3 ->{
                        EventBus.getDefault().post(BlueMessage("EVENT_RESEND_CODE_FORGET_RESET"))
                    }
                    4 ->{
                        EventBus.getDefault().post(BlueMessage("EVENT_RESEND_CODE_LOGIN"))
                    }
                }
            }
        }
    }

    private fun checkCode() {
        KeyboardUtils.hideKeyboard(this)
        // In China every code type goes through the SMS check with an inline callback; the other
        // branch gets its results asynchronously as events in onEvent.
        if (AppUtils.isInChina()) {
            UserRequests.getInstance().checkSmsCode(this,
                mUserAccount,
                mBinding.codeInput.text.toString(),
                object : RequestCallback<CheckSmsCodeApi.CheckCode> {
                    override fun result(data: CheckSmsCodeApi.CheckCode?) {
                        // A null result neither navigates nor stops the countdown, so the user can
                        // retry or wait to resend.
                        if (data != null) {
                            val bundle = Bundle()
                            bundle.putString("account", data.account)
                            bundle.putString("codeUUid", data.uuid)
                            bundle.putInt("codeType", mCodeType)
                            bundle.putBoolean("isPhone", isPhoneNumber)
                            RouterUtil.getInstance()
                                .routerActivity(this@CheckCodeActivity, "login/createPwd", bundle)
                            stopCountdown()
                        }

                    }
                })
        } else {
            // Each code type maps to its own request; a value outside 1 to 4 sends nothing.
            when (mCodeType) {
                1 -> { // 注册校验验证码
                    UserRequests.getInstance().registerCheckCode(
                        this,
                        mUserAccount,
                        mBinding.codeInput.text.toString()
                    )
                }

                2 -> { // 修改密码校验验证验证码
                    UserRequests.getInstance().forgetPwdCheckEmailCode(
                        this,
                        mUserAccount,
                        mBinding.codeInput.text.toString()
                    )
                }

                3 -> { //忘记密码校验邮箱问题
                    UserRequests.getInstance().isEmailPassword(
                        this,
                        mUserAccount,
                        mBinding.codeInput.text.toString()
                    )
                }
                4 ->{//校验验证码登录
                    UserRequests.getInstance().emailCodeLogin(
                        this,
                        mUserAccount,
                        mBinding.codeInput.text.toString()
                    )
                }
            }
        }
    }


    /**
     * Each call launches one coroutine that waits a second, decrements and calls countdown again,
     * so the chain ticks once per second. For example, 60 becomes 59 after one second, and after
     * 60 ticks it reaches 0, shows "resend" and resets to 60. The stop flag is checked only on
     * entry. A tick already waiting still decrements and updates the text once, then the next call
     * sees the flag and applies stopCountdown again. The coroutines belong to lifecycleScope, so
     * they end with the activity.
     */
    private fun countdown() {
        if (shouldStopCountdown) {
            stopCountdown()
            return
        }
        lifecycleScope.launch {
            delay(1000)
            mTimeCount -= 1
            if (mTimeCount <= 0) {
                // Natural expiry clears the stop flag, so a later SEND_CODE_SUCCESS can start a
                // fresh chain.
                shouldStopCountdown = false
                isCountdownOver = true
                mTimeCount = 60
                mBinding.tvCountTime.text = getString(R.string.resend)
            } else {
                isCountdownOver = false
                mBinding.tvCountTime.text = String.format(getString(R.string.resend_after_60),mTimeCount)
                // Recursion rather than a loop: each tick schedules the next.
                countdown()
            }
        }
    }

    /**
     * 初始化界面：设置验证码输入区域的尺寸，读取页面参数并开始倒计时。
     *
     * 根据屏幕宽度动态调整验证码输入区域的尺寸，以确保验证码输入区域的一致性。
     * 它计算屏幕宽度减去左右边距的总和，然后将剩余的宽度平均分配给六个输入框，以此来设置验证码输入区域的高度。
     */
    private fun initView() {
        // 验证码尺寸
        mBinding.codeInput.layoutParams.height =
            ((ScreenUtils.getScreenWidth()
                    - ScreenUtils2.dpToPx(112f)) / 6).toInt()
        //设置参数
        mUserAccount = intent.getStringExtra("account") ?: ""
        // Defaults are code type 1 and email, which selects the email tip below.
        mCodeType = intent.getIntExtra("codeType", 1)
        isPhoneNumber = intent.getBooleanExtra("isPhone", false)
        // The phone flag only chooses which tip template wraps the account.
        if (isPhoneNumber) {
            mBinding.emailCodeTipText.text =
                String.format(getString(R.string.check_sms_code_tip), mUserAccount)
        } else {
            mBinding.emailCodeTipText.text =
                String.format(getString(R.string.check_email_code_tip), mUserAccount)

        }

        // Shows the full 60 right away, because the first decrement happens only after the first
        // one-second delay.
        mBinding.tvCountTime.text = String.format(getString(R.string.resend_after_60),mTimeCount)

        countdown()
    }

    /**
     * Stopping makes resend available at once and resets the timer; the running chain sees
     * shouldStopCountdown on its next call.
     */
    private fun stopCountdown() {
        shouldStopCountdown = true
        isCountdownOver = true
        mTimeCount = 60
        mBinding.tvCountTime.text = getString(R.string.resend)
    }

    /**
     * 活动创建时的初始化方法。
     * 在活动创建时调用，用于初始化UI组件和设置监听器。
     *
     * @param savedInstanceState 包含先前活动状态的 Bundle 对象，若无则为 null。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    /**
     * Results of the non-China checks, resend confirmations and cancel or finish signals from
     * other screens all arrive here.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "HTTP_START" -> {
                // The loading dialog is shown or dismissed only while the activity is not paused.
                if (isPaused()) return
                showLoading("", true)
            }

            "HTTP_END" -> {
                if (isPaused()) return
                dismissLoading()
            }

            "IS_EMAIL_PWD", "EVENT_FORGET_PWD_CHECK_EMAIL_CODE" -> {//邮箱验证时，校验验证码后
                // Both event types are assumed to carry a
                // LoginChangePwdCheckEmailCodeApi.CheckEmail; a different value type would make
                // this cast throw.
                val checkEmail = blueMessage.value as LoginChangePwdCheckEmailCodeApi.CheckEmail
                val bundle = Bundle()
                bundle.putString("account", checkEmail.email)
                bundle.putString("codeUUid", checkEmail.uuid)
                bundle.putInt("codeType", mCodeType)
                bundle.putBoolean("isPhone", isPhoneNumber)
                RouterUtil.getInstance()
                    .routerActivity(this@CheckCodeActivity, "login/createPwd", bundle)
                stopCountdown()
            }
            "EVENT_REGISTER_EMAIL_CHECK_CODE" ->{ //邮箱校验验证码成功，进入设置密码界面
                // Same navigation as above, but the registration check carries its own CheckEmail
                // type.
                val checkEmail = blueMessage.value as RegisterEmailCheckCodeApi.CheckEmail
                val bundle = Bundle()
                bundle.putString("account", checkEmail.email)
                bundle.putString("codeUUid", checkEmail.uuid)
                bundle.putInt("codeType", mCodeType)
                bundle.putBoolean("isPhone", isPhoneNumber)
                RouterUtil.getInstance()
                    .routerActivity(this@CheckCodeActivity, "login/createPwd", bundle)
                stopCountdown()
            }

            "SEND_CODE_SUCCESS" -> { //重新发送验证码成功，开始倒数获取
                // The stop flag must be cleared first, or the new chain would stop on its first
                // call.
                shouldStopCountdown = false
                countdown()
            }

            "EVENT_LOGIN_FORGET_SUCCESS", "EVENT_CHANGE_PWD_SUCCESS" -> { //忘记密码成功||更改密码成功后 关闭页面
                finish()
            }

            "LOGIN_SUCCESS" -> {
                // The toast and dismiss are skipped while paused, but the screen still finishes.
                if (!isPaused()){
                    dismissLoading()
                    ToastUtils.show(R.string.login_success)
                }
                finish()
            }
            "EVENT_CANCEL_CHANGE_PWD" ->{
                // Cancel events can come from this screen's own close dialog or from later screens
                // in the flow.
                finish()
            }
            "EVENT_CANCEL_REGISTER" ->{
                finish()
            }

            "EVENT_CANCEL_LOGIN" ->{
                finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen leaves view, not only when a check starts.
        KeyboardUtils.hideKeyboard(this)
    }

    override fun rightClick() {
        // The close button asks for confirmation. A logged-in user cancels a password change;
        // otherwise code type 1 cancels registration and any other type cancels login. Confirming
        // posts the matching cancel event, then finishes.
        if (BlueDeviceManager.getInstance().isLoggedIn()) {
            DialogUtils.showConfirmDialog(this, getString(R.string.cancel_change_pwd), {}, {
                EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_CHANGE_PWD"))
                finish()
            })
        } else {
            if (mCodeType == 1){
                DialogUtils.showConfirmDialog(this, getString(R.string.cancel_register_tip), {}, {
                    EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_REGISTER"))
                    finish()
                })
            }else{
                DialogUtils.showConfirmDialog(this, getString(R.string.cancel_login_tip), {}, {
                    EventBus.getDefault().post(BlueMessage("EVENT_CANCEL_LOGIN"))
                    finish()
                })
            }

        }

    }

    override fun rightImgResId(): Int {
        // Icon for the close button that triggers rightClick.
        return R.drawable.ic_close
    }


    override fun initViewBinding(): ActivityCheckCodeBinding {
        return ActivityCheckCodeBinding.inflate(layoutInflater)
    }

    override fun emptyTitle(): Boolean {
        return true
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun isKeyboardEnable(): Boolean {
        return true
    }

    override fun keyboardMode(): Int {
        // The window keeps its layout when the soft keyboard opens; the input row's height is
        // already fixed from the screen width in initView.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

}
