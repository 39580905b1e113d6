/*
 * Wraps the account endpoints (login, registration, verification codes, password change and reset,
 * sign-out, account deletion, user info) behind one lazily created singleton. Most public methods
 * build a JSON body from trimmed inputs and post it through EasyHttp, bound to the caller's
 * LifecycleOwner. Each reports its outcome through an EventBus BlueMessage with a string tag, a
 * RequestCallback, or a toast of the server message. Every method except changePwd and getUserInfo
 * also posts HTTP_START and HTTP_END around the request, so a subscriber can show and hide
 * progress. pwdLogin, emailCodeLogin, emailRegister and phoneRegister all end in dealLoginSuccess,
 * which stores the token, upserts the local UserBean and then starts the Wi-Fi device and cloud
 * group sync.
 */
package com.th.login.util

import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.BleManager
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.th.common.bean.BlueMessage
import com.th.common.bean.CloudDeviceBean
import com.th.common.bean.CloudGroupBean
import com.th.common.bean.LoginBean
import com.th.common.bean.UserInfo
import com.th.common.db.DBManager
import com.th.common.db.UserBean
import com.th.common.http.model.HttpData
import com.th.common.interfaces.RequestCallback
import com.th.common.interfaces.SimpleCallback
import com.th.common.request.UserInfoApi
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.EquipeGroupUtils
import com.th.login.R
import com.th.login.api.ChangePwdApi
import com.th.login.api.ChangePwdSendEmailCodeApi
import com.th.login.api.CheckEmailAccountApi
import com.th.login.api.CheckSmsCodeApi
import com.th.login.api.DeleteAccountApi
import com.th.login.api.EmailCodeLoginApi
import com.th.login.api.EmailNewCodeApi
import com.th.login.api.EmailRegisterApi
import com.th.login.api.ForgetPwdCheckEmailCodeApi
import com.th.login.api.ForgetPwdGetEmailCodeApi
import com.th.login.api.LoginChangePwdCheckEmailCodeApi
import com.th.login.api.PasswordLoginApi
import com.th.login.api.PhoneRegisterApi
import com.th.login.api.RegisterEmailCheckCodeApi
import com.th.login.api.RegisterEmailGetCodeApi
import com.th.login.api.ResetForgetEmailPwdApi
import com.th.login.api.ResetPwdByEmailLoginForgetApi
import com.th.login.api.ResetPwdByForgetApi
import com.th.login.api.ResetPwdByLoginForgetApi
import com.th.login.api.SignOutApi
import com.th.login.api.SmsCodeApi
import app.websocket.WifiDeviceManager
import network.CloudGroupManager
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so the companion's instance is the only way to get an object; the
 * class holds no fields, so every caller shares a stateless helper.
 */
class UserRequests private constructor() {

    companion object {
        @JvmStatic val instance: UserRequests by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserRequests() }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * 密码登录
     *
     * @see [PasswordLoginApi]
     */
    fun pwdLogin(lifecycleOwner: LifecycleOwner, account: String, pwd: String) {
        // A plain HashMap gives no defined key order, unlike the LinkedHashMap used by most other
        // methods here.
        val params = HashMap<String, String>()
        params["account"] = account.trim()
        params["password"] = pwd.trim()
        EasyHttp.post(lifecycleOwner)
                .api(PasswordLoginApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginBean>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        // Paired with the HTTP_END posted in onEnd, so a progress indicator driven
                        // by these tags opens and closes once per request.
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<LoginBean>) {
                        // In this listener only code 1 counts as success. Any other code, for
                        // example 0, only shows the server's message, and the token, the database
                        // and the connections stay untouched.
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // This requires the server to send data whenever code is 1; a null
                            // data makes the !! throw before any login state is written.
                            dealLoginSuccess(result.data!!)
                        }
                    }

                    // A transport or parsing failure shows a generic network-error string. No
                    // login event is posted; only HTTP_END follows from onEnd.
                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        // onEnd runs after both the success and the failure paths, so HTTP_END is
                        // posted in either case.
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 处理登录成功
     */
    private fun dealLoginSuccess(loginBean: LoginBean) {
        // The token is saved before the Wi-Fi connect and the device and group fetches below are
        // started.
        AppPrefs.setToken(loginBean.userToken)
        //记录用户信息
        var userBean = DBManager.get().queryUserByAccount(loginBean.userName)
        if (userBean != null) {
            // For example, a second login to an existing account rewrites lastLoginTime to now,
            // sets loginState to 1 and replaces deviceGroupId with the server's userGroup, then
            // updates the same row.
            userBean.lastLoginTime = System.currentTimeMillis()
            userBean.loginState = 1
            userBean.deviceGroupId = loginBean.userGroup
            DBManager.get().userBeanDao.update(userBean)
        } else {
            // On the first login from this device the account has no row yet, so a new UserBean is
            // filled with the same three fields plus the account and inserted.
            userBean = UserBean()
            userBean.account = loginBean.userName
            userBean.lastLoginTime = System.currentTimeMillis()
            userBean.loginState = 1
            userBean.deviceGroupId = loginBean.userGroup
            DBManager.get().userBeanDao.insert(userBean)
        }
        // userBean is the object that was just updated or inserted, so the shared current user
        // matches the stored row.
        BlueDeviceManager.getInstance().setUser(userBean)
        // LOGIN_SUCCESS is posted before the device and group fetches finish, so subscribers react
        // without waiting for the cloud sync.
        EventBus.getDefault().post(BlueMessage("LOGIN_SUCCESS"))
        WifiDeviceManager.getInstance().connect()
        // The fetches are chained: the group list is requested only after the device list
        // succeeds. The device list passed to onSuccess is not used here.
        WifiDeviceManager.getInstance().fetchDeviceList(object : SimpleCallback<List<CloudDeviceBean>?> {
            // A failed device fetch is ignored without any message, and the group sync below is
            // then skipped.
            override fun onFailed(e: java.lang.Exception?) {
            }

            override fun onSuccess(data: List<CloudDeviceBean>?) {
                CloudGroupManager.getInstance().getGroupList(object : SimpleCallback<List<CloudGroupBean>?> {
                    override fun onFailed(e: java.lang.Exception?) {
                    }

                    override fun onSuccess(data: List<CloudGroupBean>?) {
                        // The group list is handed on as received, which may be null, and
                        // syncCloudGroups is left to handle that. A failure of the group fetch is
                        // ignored.
                        EquipeGroupUtils.syncCloudGroups(data)
                    }

                })
            }


        })
    }

    /**
     * 手机验证码登录检查
     *
     * @see [CheckSmsCodeApi]
     */
    fun checkSmsCode(lifecycleOwner: LifecycleOwner, phoneNumber: String, code: String, requestCallback: RequestCallback<CheckSmsCodeApi.CheckCode>) {
        // LinkedHashMap keeps its keys in insertion order when iterated, here code first and then
        // phoneNumber.
        val params = LinkedHashMap<String, String>()
        params["code"] = code.trim()
        params["phoneNumber"] = phoneNumber.trim()
        EasyHttp.post(lifecycleOwner).api(CheckSmsCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<CheckSmsCodeApi.CheckCode>> {
                    // This listener does not call super.onStart; it only posts HTTP_START, as the
                    // other nullable-parameter listeners below also do.
                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    // The callback always receives exactly one result: the CheckCode data on
                    // success, or null when the result is missing, rejected or the request fails.
                    override fun onSucceed(result: HttpData<CheckSmsCodeApi.CheckCode>?) {
                        if (result != null) {
                            // Success is judged by isRequestSucceed here, not by the code == 1
                            // test used in pwdLogin.
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                                requestCallback.result(null)
                            } else {
                                requestCallback.result(result.data)
                            }
                        } else {
                            requestCallback.result(null)
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        // The callback is told null before the toast, so the caller can reset its
                        // screen on a network failure.
                        requestCallback.result(null)
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 邮箱验证码登录
     *
     * @see [EmailCodeLoginApi]
     */
    fun emailCodeLogin(lifecycleOwner: LifecycleOwner, account: String, code: String) {
        val params = LinkedHashMap<String, String>()
        params["account"] = account.trim()
        params["code"] = code.trim()
        // Same flow as pwdLogin, with the verification code sent in place of the password; a code
        // 1 response logs the user in through dealLoginSuccess.
        EasyHttp.post(lifecycleOwner).api(EmailCodeLoginApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginBean>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<LoginBean>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // As in pwdLogin, a code 1 response must include data, or the !!
                            // throws.
                            dealLoginSuccess(result.data!!)
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 邮箱注册
     *
     * @see [EmailRegisterApi]
     */
    fun emailRegister(lifecycleOwner: LifecycleOwner, password: String, passwordConfirm: String, uuid: String, account: String) {
        val params = LinkedHashMap<String, String>()
        params["account"] = account.trim()
        // The uuid is sent unchanged, while the account and both passwords are trimmed.
        params["uuid"] = uuid
        params["password"] = password.trim()
        params["passwordConfirm"] = passwordConfirm.trim()
        EasyHttp.post(lifecycleOwner).api(EmailRegisterApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginBean>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<LoginBean>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // A successful registration logs the user in immediately, using the
                            // same local storage and sync path as a password login.
                            dealLoginSuccess(result.data!!)
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 邮箱注册检查
     *
     * @see [RegisterEmailCheckCodeApi]
     */
    fun registerCheckCode(lifecycleOwner: LifecycleOwner, account: String, code: String) {
        val params = LinkedHashMap<String, String>()
        params["userEmail"] = account.trim()
        // The predicate form drops every leading and trailing character with a code up to the
        // space character, control characters included. For example, "\t123456\n" becomes
        // "123456".
        params["captchaCode"] = code.trim { it <= ' ' }
        EasyHttp.post(lifecycleOwner).api(RegisterEmailCheckCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<RegisterEmailCheckCodeApi.CheckEmail>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<RegisterEmailCheckCodeApi.CheckEmail>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // The event carries the CheckEmail payload from the response, so a
                            // subscriber must read it from the BlueMessage and not from a
                            // callback.
                            EventBus.getDefault().post(BlueMessage("EVENT_REGISTER_EMAIL_CHECK_CODE", result.data))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 注册邮箱
     *
     * @see [RegisterEmailGetCodeApi]
     */
    fun registerEmail(lifecycleOwner: LifecycleOwner, account: String, requestCallback: RequestCallback<Boolean>) {
        val params = LinkedHashMap<String, String>()
        params["userEmail"] = account.trim()
        // Both channels report the result: the callback gets a Boolean, and on success
        // SEND_CODE_SUCCESS is also posted on EventBus.
        EasyHttp.post(lifecycleOwner)
                .api(RegisterEmailGetCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        // The callback fires first with the success flag; the toast or the event
                        // follows.
                        requestCallback.result(result.isRequestSucceed)
                        if (!result.isRequestSucceed) {
                            ToastUtils.show(result.message)
                        } else {
                            EventBus.getDefault().post(BlueMessage("SEND_CODE_SUCCESS"))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                        // A network failure also reaches the callback as false, so the caller is
                        // answered on every path.
                        requestCallback.result(false)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 手机号注册
     *
     * @see [PhoneRegisterApi]
     */
    fun phoneRegister(lifecycleOwner: LifecycleOwner, password: String, passwordConfirm: String, uuid: String, account: String) {
        val params = LinkedHashMap<String, String>()
        params["password"] = password.trim()
        params["passwordConfirm"] = passwordConfirm.trim()
        params["uuid"] = uuid
        params["account"] = account.trim()
        EasyHttp.post(lifecycleOwner).api(PhoneRegisterApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginBean>> {
                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    // A null result does nothing beyond HTTP_END: no toast, and no login.
                    override fun onSucceed(result: HttpData<LoginBean>?) {
                        if (result != null) {
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                            } else {
                                // On success the new account is logged in through
                                // dealLoginSuccess, like emailRegister, with result.data passed
                                // without a !! check.
                                dealLoginSuccess(result.data)
                            }
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 发送邮箱验证码登录
     *
     * @see [EmailNewCodeApi]
     */
    fun sendEmailCodeToLogin(lifecycleOwner: LifecycleOwner?, account: String, accountType: Int) {
        // The Any-typed map lets accountType stay an Int next to the String email.
        val params = LinkedHashMap<String, Any>()
        params["userEmail"] = account.trim()
        params["accountType"] = accountType
        // lifecycleOwner is nullable here and is passed to EasyHttp as received.
        EasyHttp.post(lifecycleOwner).api(EmailNewCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // Success is reported only through SEND_CODE_SUCCESS, the same tag
                            // used by registerEmail, sendEmailCode and forgetPwdSendEmailCode, so
                            // a subscriber cannot tell these senders apart by the tag.
                            EventBus.getDefault().post(BlueMessage("SEND_CODE_SUCCESS"))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 获取手机短信验证码
     *
     * @see [SmsCodeApi]
     */
    fun phoneGetCode(lifecycleOwner: LifecycleOwner, codeType: Int, phoneNumber: String, requestCallback: RequestCallback<Boolean>) {
        val params = LinkedHashMap<String, Any>()
        // The codeType goes into the body as an Int next to the trimmed phone number.
        params["codeType"] = codeType
        params["userPhoneNumber"] = phoneNumber.trim()
        EasyHttp.post(lifecycleOwner).api(SmsCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {

                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    // Unlike registerEmail, success here posts no SEND_CODE_SUCCESS event; the
                    // caller learns the result only from the callback.
                    override fun onSucceed(result: HttpData<Any>?) {
                        if (result != null) {
                            requestCallback.result(result.isRequestSucceed)
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                            }
                        } else {
                            // A null result is reported as false, so the callback fires once on
                            // every path.
                            requestCallback.result(false)
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        requestCallback.result(false)
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 删除帐号
     *
     * @see [DeleteAccountApi]
     */
    fun deleteAccount(lifecycleOwner: LifecycleOwner?) {
        // The request has no body; the server is expected to identify the account from the request
        // itself.
        EasyHttp.post(lifecycleOwner).api(DeleteAccountApi())
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        // A rejected request only shows the message, and all local state is kept.
                        if (!result.isRequestSucceed) {
                            ToastUtils.show(result.message)
                        } else {
                            // Local cleanup runs only after the server confirms the deletion.
                            AppPrefs.clearTimeFormat()
                            // The current user is read before setUser(null) below, so the row to
                            // delete is still known.
                            val bean = BlueDeviceManager.getInstance().getUser()
                            DBManager.get().userBeanDao.delete(bean)
                            BlueDeviceManager.getInstance().setUser(null)
                            // DELETE_ACCOUNT is posted after the user is cleared but before the
                            // device links and the token are dropped.
                            EventBus.getDefault().post(BlueMessage("DELETE_ACCOUNT"))
                            // All BLE devices are disconnected and the Wi-Fi socket is closed, so
                            // no device link stays open for the deleted account.
                            BleManager.getInstance().disconnectAllDevice()
                            WifiDeviceManager.getInstance().closeConnection()
                            // The stored token is replaced with an empty string and the saved
                            // Wi-Fi devices are cleared last.
                            AppPrefs.setToken("")
                            DBManager.get().clearWifiDevice()
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 登出
     *
     * @see [SignOutApi]
     */
    fun signOut(lifecycleOwner: LifecycleOwner?) {
        // Like deleteAccount, this sends no body.
        EasyHttp.post(lifecycleOwner).api(SignOutApi())
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        if (!result.isRequestSucceed) {
                            ToastUtils.show(result.message)
                        } else {
                            // Local sign-out is handed to DBManager only after the server accepts;
                            // on a rejection or a network failure the local session is kept.
                            DBManager.get().userSignOut(true)
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 获取用户信息
     * @see [UserInfoApi]
     */
    fun getUserInfo() {
        // ApplicationLifecycle ties the request to the application instead of a screen. No
        // HTTP_START or HTTP_END is posted, so no progress indicator reacts to it.
        EasyHttp.post(ApplicationLifecycle.getInstance()).api(UserInfoApi()).request(object : OnHttpListener<HttpData<UserInfo>> {
            override fun onSucceed(result: HttpData<UserInfo>?) {
                // Nothing changes unless the response and its data are both present.
                if (result != null && result.data != null) {
                    // This expects a current user to be set, as dealLoginSuccess does. The
                    // server's userGroup and userName overwrite the stored group id and account of
                    // that user.
                    val user = BlueDeviceManager.getInstance().getUser()
                    user.deviceGroupId = result.data!!.userGroup
                    user.account = result.data!!.userName
                    DBManager.get().userBeanDao.update(user)
                }
            }

            override fun onFail(e: Exception?) {
                // A failure is only printed; the stored user stays unchanged and no toast is
                // shown.
                e?.printStackTrace()
            }
        })
    }

    /**
     * 发送验证码
     *
     * @see [ChangePwdSendEmailCodeApi]
     */
    fun sendEmailCode(lifecycleOwner: LifecycleOwner, account: String, accountType: Int) {
        // Same body keys as sendEmailCodeToLogin, but sent to ChangePwdSendEmailCodeApi in a
        // HashMap with no defined key order.
        val params = HashMap<String, Any>()
        params["userEmail"] = account.trim()
        params["accountType"] = accountType
        EasyHttp.post(lifecycleOwner)
                .api(ChangePwdSendEmailCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        // Only code 1 counts as sent and posts SEND_CODE_SUCCESS; any other code
                        // shows the server message.
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            EventBus.getDefault().post(BlueMessage("SEND_CODE_SUCCESS"))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 校验验证码
     *
     * @see [LoginChangePwdCheckEmailCodeApi]
     */
    fun isEmailPassword(lifecycleOwner: LifecycleOwner, account: String, code: String) {
        val params = LinkedHashMap<String, String>()
        // This endpoint expects the keys email and code, unlike the userEmail and captchaCode pair
        // used by registerCheckCode.
        params["email"] = account.trim()
        params["code"] = code.trim()
        EasyHttp.post(lifecycleOwner).api(LoginChangePwdCheckEmailCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginChangePwdCheckEmailCodeApi.CheckEmail>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<LoginChangePwdCheckEmailCodeApi.CheckEmail>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // The CheckEmail payload goes out with IS_EMAIL_PWD for the subscriber
                            // that continues the password change.
                            EventBus.getDefault().post(BlueMessage("IS_EMAIL_PWD", result.data))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 邮箱登录后忘记密码重置新密码
     *
     * @see [ResetPwdByEmailLoginForgetApi]
     */
    fun loginForgetEmailResetPwd(lifecycleOwner: LifecycleOwner, password: String, passwordConfirm: String, uuid: String, account: String) {
        val params = LinkedHashMap<String, String>()
        // This endpoint uses newPwd, confirmPwd and email, while the phone variant
        // loginForgetResetPwd sends password, passwordConfirm and account.
        params["newPwd"] = password.trim()
        params["confirmPwd"] = passwordConfirm.trim()
        params["uuid"] = uuid
        params["email"] = account.trim()
        EasyHttp.post(lifecycleOwner).api(ResetPwdByEmailLoginForgetApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>?) {
                        if (result != null) {
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                            } else {
                                // EVENT_LOGIN_FORGET_SUCCESS is shared with loginForgetResetPwd,
                                // so either reset flow triggers the same subscriber.
                                EventBus.getDefault().post(BlueMessage("EVENT_LOGIN_FORGET_SUCCESS"))
                            }
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 修改密码
     *
     * @see [ChangePwdApi]
     */
    fun changePwd(lifecycleOwner: LifecycleOwner, oldPwd: String, newPwd: String, account: String, callback: RequestCallback<Boolean>) {
        val params = LinkedHashMap<String, String>()
        params["password"] = oldPwd.trim()
        params["passwordNew"] = newPwd.trim()
        params["account"] = account.trim()
        // The old and new passwords are both trimmed before sending, so a password with
        // surrounding spaces is compared without them.
        EasyHttp.post(lifecycleOwner).api(ChangePwdApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    // This listener has no onStart or onEnd, so no progress events are posted. The
                    // callback fires exactly once on every path: true only when the request
                    // succeeds.
                    override fun onSucceed(result: HttpData<Any>?) {
                        if (result == null) {
                            callback.result(false)
                        } else {
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                                // On a rejection the server message is shown and the callback is
                                // told false.
                                callback.result(false)
                            } else {
                                callback.result(true)
                            }

                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        // On a network failure the callback is told false before the generic
                        // toast.
                        callback.result(false)
                        ToastUtils.show(R.string.http_network_error)
                    }

                })
    }

    /**
     * 邮箱验证
     *
     * @see [CheckEmailAccountApi]
     */
    fun checkEmailAccount(lifecycleOwner: LifecycleOwner, account: String, accountType: Int) {
        val params = LinkedHashMap<String, Any>()
        params["account"] = account.trim()
        // The account type goes out under the key type here, not accountType as in the
        // code-sending methods.
        params["type"] = accountType
        EasyHttp.post(lifecycleOwner).api(CheckEmailAccountApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // Success posts EVENT_CHECK_EMAIL_ACCOUNT with no payload; a rejection
                            // only shows the server message.
                            EventBus.getDefault().post(BlueMessage("EVENT_CHECK_EMAIL_ACCOUNT"))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 手机登录后忘记密码重置新密码
     *
     * @see [ResetPwdByLoginForgetApi]
     */
    fun loginForgetResetPwd(lifecycleOwner: LifecycleOwner, password: String, passwordConfirm: String, uuid: String, account: String) {
        val params = LinkedHashMap<String, String>()
        params["password"] = password.trim()
        params["passwordConfirm"] = passwordConfirm.trim()
        // As in the other reset calls, the uuid is sent untrimmed.
        params["uuid"] = uuid
        params["account"] = account.trim()
        EasyHttp.post(lifecycleOwner).api(ResetPwdByLoginForgetApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>?) {
                        if (result != null) {
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                            } else {
                                // On success this posts the same event as
                                // loginForgetEmailResetPwd; a null result is ignored apart from
                                // HTTP_END.
                                EventBus.getDefault().post(BlueMessage("EVENT_LOGIN_FORGET_SUCCESS"))
                            }
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 忘记密码邮箱检查
     *
     * @see [ForgetPwdCheckEmailCodeApi]
     */
    fun forgetPwdCheckEmailCode(lifecycleOwner: LifecycleOwner, account: String, code: String) {
        val params = LinkedHashMap<String, String>()
        params["userEmail"] = account.trim()
        // The captcha code is trimmed with plain trim(), not the control-character predicate used
        // in registerCheckCode.
        params["captchaCode"] = code.trim()
        EasyHttp.post(lifecycleOwner).api(ForgetPwdCheckEmailCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginChangePwdCheckEmailCodeApi.CheckEmail>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<LoginChangePwdCheckEmailCodeApi.CheckEmail>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // The CheckEmail payload travels in the event, so the next step of the
                            // forgot-password flow gets it from the subscriber side.
                            EventBus.getDefault().post(BlueMessage("EVENT_FORGET_PWD_CHECK_EMAIL_CODE", result.data))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 忘记密码邮箱获取验证码
     *
     * @see [ForgetPwdGetEmailCodeApi]
     */
    fun forgetPwdSendEmailCode(lifecycleOwner: LifecycleOwner, account: String) {
        val params = LinkedHashMap<String, String>()
        params["userEmail"] = account.trim()
        // Only the trimmed email is sent; there is no account type in this body.
        EasyHttp.post(lifecycleOwner).api(ForgetPwdGetEmailCodeApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<Any>> {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<Any>) {
                        if (result.code != 1) {
                            ToastUtils.show(result.message)
                        } else {
                            // Success reuses the SEND_CODE_SUCCESS tag of the other code-sending
                            // methods.
                            EventBus.getDefault().post(BlueMessage("SEND_CODE_SUCCESS"))
                        }
                    }

                    override fun onFail(e: java.lang.Exception) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call) {
                        super.onEnd(call)
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 忘记密码邮箱重置新密码
     *
     * @see [ResetForgetEmailPwdApi]
     */
    fun forgetResetEmailPwd(lifecycleOwner: LifecycleOwner, password: String, passwordConfirm: String, uuid: String, account: String) {
        val params = LinkedHashMap<String, String>()
        params["password"] = password.trim()
        params["passwordConfirm"] = passwordConfirm.trim()
        params["uuid"] = uuid
        // The key set matches updPwdByForget; only the endpoint differs.
        params["account"] = account.trim()
        EasyHttp.post(lifecycleOwner).api(ResetForgetEmailPwdApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginBean?>> {
                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    // The response is typed LoginBean?, but the body is never read. A successful
                    // reset does not log the user in; it only posts an event.
                    override fun onSucceed(result: HttpData<LoginBean?>?) {
                        if (result != null) {
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                            } else {
                                // EVENT_CHANGE_PWD_SUCCESS is also posted by updPwdByForget, so
                                // the email and phone resets share one subscriber.
                                EventBus.getDefault().post(BlueMessage("EVENT_CHANGE_PWD_SUCCESS"))
                            }
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }

    /**
     * 手机密码重置新密码
     *
     * @see [ResetPwdByForgetApi]
     */
    fun updPwdByForget(lifecycleOwner: LifecycleOwner, password: String, passwordConfirm: String, uuid: String, account: String) {
        val params = LinkedHashMap<String, String>()
        params["password"] = password.trim()
        params["passwordConfirm"] = passwordConfirm.trim()
        params["uuid"] = uuid
        // The account is the trimmed phone account, and the uuid is passed through unchanged.
        params["account"] = account.trim()
        EasyHttp.post(lifecycleOwner).api(ResetPwdByForgetApi())
                .body(JsonBody(params))
                .request(object : OnHttpListener<HttpData<LoginBean?>> {
                    override fun onStart(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_START"))
                    }

                    override fun onSucceed(result: HttpData<LoginBean?>?) {
                        if (result != null) {
                            if (!result.isRequestSucceed) {
                                ToastUtils.show(result.message)
                            } else {
                                // As in forgetResetEmailPwd, success only posts
                                // EVENT_CHANGE_PWD_SUCCESS, and a null result is ignored apart
                                // from HTTP_END.
                                EventBus.getDefault().post(BlueMessage("EVENT_CHANGE_PWD_SUCCESS"))
                            }
                        }
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        ToastUtils.show(R.string.http_network_error)
                    }

                    override fun onEnd(call: Call?) {
                        EventBus.getDefault().post(BlueMessage("HTTP_END"))
                    }
                })
    }
}
