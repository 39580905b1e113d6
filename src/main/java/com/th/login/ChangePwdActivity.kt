/*
 * Screen for changing the account password. Two eye icons switch the old and new password fields
 * between plain and hidden text. A link opens the forgot-password screen for the current account.
 * The confirm button sends both passwords with the account to UserRequests while a loading
 * indicator shows. The screen closes when that request reports true, or when a BlueMessage reports
 * a finished or cancelled password change or a completed forgotten-password flow.
 */
package com.th.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.RouterUtil
import com.th.common.interfaces.RequestCallback
import com.th.login.databinding.ActivityChangePwdBinding
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 修改密码
 */
@RouterAnno(hostAndPath = "login/resetPwd")
class ChangePwdActivity : BaseBindingActivity<ActivityChangePwdBinding>() {

    // 密码是否可见,默认是不可见
    private var isPwdVisible = false
    /**
     * Kept apart from the old password flag, so each eye icon flips only its own field.
     */
    private var isNewPwdVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Other event types get only the base class handling above.
        when (blueMessage.type) {
            "EVENT_CHANGE_PWD_SUCCESS",
            "EVENT_LOGIN_FORGET_SUCCESS",
            "EVENT_CANCEL_CHANGE_PWD" -> {
                finish()
            }
        }
    }

    override fun initViewBinding(): ActivityChangePwdBinding {
        return ActivityChangePwdBinding.inflate(layoutInflater)
    }

    private fun initView() {
    }

    private fun addListener() {
        mBinding.ivOldPwdState.clickNoRepeat {
            isPwdVisible = !isPwdVisible
            if (isPwdVisible) {
                mBinding.oldPwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivOldPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                mBinding.oldPwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivOldPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            // Puts the cursor back at the end of the text after the transformation method is
            // swapped.
            mBinding.oldPwdInput.setSelection(mBinding.oldPwdInput.text.length)
        }
        mBinding.ivNewPwdState.clickNoRepeat {
            isNewPwdVisible = !isNewPwdVisible
            if (isNewPwdVisible) {
                mBinding.newPwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivNewPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                mBinding.newPwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivNewPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            mBinding.newPwdInput.setSelection(mBinding.newPwdInput.text.length)
        }
        mBinding.tvForgetPassword.clickNoRepeat {
            val extras = Bundle()
            // Passes the current user's account and a fixed code type of 3 as extras to the
            // forgot-password route.
            extras.putString("account", BlueDeviceManager.getInstance().user.account)
            extras.putInt("codeType", 3)
            RouterUtil.getInstance().routerActivity(this, "login/forgetPassword", extras);
        }
        mBinding.tvSure.clickNoRepeat {
            // The checks run in order and stop at the first empty field, so a toast names only one
            // missing input; the two passwords are not compared with each other.
            if (mBinding.oldPwdInput.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.input_old_pwd)
                return@clickNoRepeat
            }
            if (mBinding.newPwdInput.text.isNullOrEmpty()) {
                ToastUtils.show(R.string.new_password)
                return@clickNoRepeat
            }
            // The loading indicator shown here is dismissed in the callback whatever the result
            // is.
            showLoading()
            UserRequests.getInstance().changePwd(
                this, mBinding.oldPwdInput.text.toString(), mBinding.newPwdInput.text.toString(), BlueDeviceManager.getInstance().user.account,
                object : RequestCallback<Boolean> {
                    override fun result(data: Boolean?) {
                        dismissLoading()
                        // A null or false result only hides the loading indicator and keeps the
                        // screen open; on true a success toast shows and the screen finishes.
                        data?.let {
                            if (it) {
                                ToastUtils.show(R.string.reset_pwd_success)
                                finish()
                            }
                        }
                    }
                }
            )
        }
    }
}
