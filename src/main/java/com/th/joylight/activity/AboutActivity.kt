/*
 * Runs the settings screen: it shows app version, time format, account rows and policy links, and
 * lets the user link or unlink the account with Alexa and Google. Row visibility and the
 * Alexa/Google labels come from stored login and link state, and onResume reloads that state from
 * the server into thirdPartyBindStateBean and AppPrefs. An Alexa link starts from the Alexa row:
 * it asks for an authorization URL and opens it in the Alexa app or a browser. When an intent
 * whose data carries a "code" query parameter reaches this activity, in onCreate or onNewIntent,
 * dealAlexaIntent sends that code to bindAlexa. On success it posts EVENT_ALEXA_BIND_SUCCESS, and
 * onEvent answers that by reloading the link state.
 */
package com.th.joylight.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.ThirdPartyBindStateBean
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.request.alexa.AlexaAppUtil
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.joylight.R
import com.th.joylight.databinding.ActivityAboutBinding
import com.th.logger.activity.LogListActivity
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import network.ResultCallback
import request.ThirdPartyBindRequests
import org.greenrobot.eventbus.EventBus

/**
 * 设置界面
 */
@RouterAnno(hostAndPath = "app/about")
class AboutActivity : BaseBindingActivity<ActivityAboutBinding>() {

    /**
     * Server link state for Alexa and Google, null until getThirdPartyBindState first succeeds;
     * while it is null, logged-in taps on the Alexa and Google rows do nothing.
     */
    private var thirdPartyBindStateBean: ThirdPartyBindStateBean? = null

    override fun initViewBinding(): ActivityAboutBinding {
        val inflate = ActivityAboutBinding.inflate(layoutInflater)
        return inflate
    }

    override fun titleResId(): Int {
        return R.string.app_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
        // Handles an intent that started this activity with a code, the same way onNewIntent
        // handles one that arrives later.
        dealAlexaIntent(intent)
    }

    private fun addListener() {
        mBinding.tvLogin.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "login/login")
        }

        mBinding.cbTimeFormat.clickNoRepeat {
            // Stores the checkbox's checked state as read inside the click handler, so the saved
            // preference follows whatever the view shows after the tap.
            AppPrefs.setTimeFormat(mBinding.cbTimeFormat.isChecked)
        }

        mBinding.rlPrivacy.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("webUrl", getString(R.string.url_private_policy))
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "app/webPage", bundle)
        }

        mBinding.rlUserAgreement.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("webUrl", getString(R.string.url_agreement))
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "app/webPage", bundle)
        }

        mBinding.rlChildPrivacy.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("webUrl", getString(R.string.url_child_private_policy))
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "app/webPage", bundle)
        }

        mBinding.rlResetPwd.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "login/resetPwd")
        }

        mBinding.tvLogout.clickNoRepeat {
            // The first lambda is the cancel action and is empty; only the confirm lambda signs
            // out. The UI changes when a SIGN_OUT message reaches onEvent.
            DialogUtils.showConfirmDialog(this@AboutActivity,
                getString(R.string.sign_out_tip), {

                }, {
                    UserRequests.getInstance().signOut(this@AboutActivity)
                })
        }

        mBinding.clDeleteUser.clickNoRepeat {
            DialogUtils.showConfirmDialog(this@AboutActivity,
                getString(R.string.delete_accout_tip), {

                }, {
                    // Deletion runs only from the confirm lambda; the account rows are hidden
                    // again when a DELETE_ACCOUNT message is handled in onEvent.
                    UserRequests.getInstance().deleteAccount(this@AboutActivity)
                })
        }

        mBinding.rlAppVersion.clickNoRepeat {

            // Acts only when the device manager is ready and has update info, the same readiness
            // check that shows the red dot in initView; otherwise the tap does nothing.
            if (BlueDeviceManager.getInstance().isReady()) {
                val updateInfo = BlueDeviceManager.getInstance().getUpdateInfo()
                if (updateInfo != null) {
                    val context = this@AboutActivity
                    // An ACTION_VIEW intent with no app to handle the URL makes startActivity
                    // throw; the catch prints the error and the tap has no visible effect.
                    try {
                        val intent1 = Intent()
                        intent1.setData(Uri.parse(updateInfo.appAndroidUrl))
                        intent1.setAction(Intent.ACTION_VIEW)
                        context.startActivity(intent1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        mBinding.ivAlexaHelp.clickNoRepeat {
            val bundle = Bundle()
            // The help page URL is built from the channel host plus a path from resources, so it
            // changes with AppUtils.appChannelHost.
            bundle.putString("webUrl", AppUtils.appChannelHost + getString(
                R.string.instructions_alexa_url))
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "app/webPage", bundle)
        }

        mBinding.ivGoogleHelp.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("webUrl", AppUtils.appChannelHost + getString(
                R.string.instructions_google_url))
            RouterUtil.getInstance().routerActivity(this@AboutActivity, "app/webPage", bundle)
        }

        mBinding.rlAlexa.clickNoRepeat {
            // Users who are not logged in are sent to login, and neither binding nor unbinding is
            // tried.
            if (!BlueDeviceManager.getInstance().isLoggedIn()) {
                RouterUtil.getInstance().routerActivity(this@AboutActivity, "login/login")
                return@clickNoRepeat
            }
            val bean = thirdPartyBindStateBean
            if (bean != null) {
                val activity = this@AboutActivity
                // A status above zero counts as linked, for example 1.0 leads to the unbind dialog
                // and 0.0 to the bind flow.
                if (bean.alexaBingStatus > 0) {
                    // Unbind alexa
                    DialogUtils.showConfirmDialog(
                        activity, getString(R.string.third_party_unbind_tips), {

                        }) {
                        activity.showLoading()
                        ThirdPartyBindRequests.getInstance().unbindAlexa(object : ResultCallback<String?> {
                            override fun onSuccess(data: String?) {
                                activity.dismissLoading()
                                ToastUtils.show(R.string.unbound_sucess)
                                // Updates the cached bean and the stored flag together so the
                                // label and the next tap both see Alexa as unlinked without
                                // another server round trip.
                                bean.alexaBingStatus = 0.0
                                AppPrefs.setAlexaState(false)
                                refreshAlexaBindState()
                            }

                            override fun onFailed(e: Exception?) {
                                activity.dismissLoading()
                                ToastUtils.show(RequestHandler.getNetErrorMessage(JoyApp.getApp(), e))
                            }
                        })
                    }
                } else {
                    // Alexa bind
                    activity.showLoading()
                    // Picks the authorization request type: 1 when the installed Alexa app
                    // supports app-to-app linking, 2 when it does not, in which case the returned
                    // URL opens in any viewer.
                    val alexaAppUtils = AlexaAppUtil.doesAlexaAppSupportAppToApp(JoyApp.getApp())
                    if (alexaAppUtils) {
                        ThirdPartyBindRequests.getInstance().getAlexaAuthUrl(1, object : ResultCallback<String?> {
                            override fun onSuccess(data: String?) {
                                activity.dismissLoading()
                                if (data != null) {
                                    StringBuilder().append("onSuccess: ").append(data)
                                    // The local bean and stored flag are set to linked as soon as
                                    // the URL arrives, before the Alexa app returns a code; the
                                    // label is not redrawn here, and onResume reloads server state
                                    // later.
                                    activity.thirdPartyBindStateBean?.alexaBingStatus = 1.0
                                    AppPrefs.setAlexaState(true)
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                                    // Targets a specific activity in the Alexa app by package and
                                    // class name rather than letting the system pick a handler for
                                    // the URL.
                                    intent.setClassName("com.amazon.dee.app",
                                        "com.amazon.dee.app.ui.main.DeeplinkActivity")
                                    activity.startActivity(intent)
                                }
                            }

                            override fun onFailed(exception: Exception?) {
                                activity.dismissLoading()
                                ToastUtils.show(RequestHandler.getNetErrorMessage(JoyApp.getApp(),
                                    exception))
                            }
                        })
                    } else {
                        ThirdPartyBindRequests.getInstance().getAlexaAuthUrl(2, object : ResultCallback<String?> {
                            override fun onSuccess(result: String?) {
                                activity.dismissLoading()
                                if (result != null) {
                                    StringBuilder().append("onSuccess: ").append(result)
                                    activity.startActivity(Intent(Intent.ACTION_VIEW,
                                        Uri.parse(result)))
                                }
                            }

                            override fun onFailed(exception: Exception?) {
                                activity.dismissLoading()
                                ToastUtils.show(RequestHandler.getNetErrorMessage(JoyApp.getApp(),
                                    exception))
                            }
                        })
                    }
                }
            }
        }

        mBinding.rlGoogle.clickNoRepeat {
            if (!BlueDeviceManager.getInstance().isLoggedIn()) {
                RouterUtil.getInstance().routerActivity(this@AboutActivity, "login/login")
                return@clickNoRepeat
            }
            val bean = thirdPartyBindStateBean
            if (bean != null) {
                val activity = this@AboutActivity
                // Unbind google
                if (bean.googleBingStatus > 0) {
                    DialogUtils.showConfirmDialog(
                        activity, getString(R.string.third_party_unbind_tips), {

                        }) {
                        activity.showLoading()
                        ThirdPartyBindRequests.getInstance().unbindGoogle(
                            object : ResultCallback<String?> {
                                override fun onSuccess(data: String?) {
                                    activity.dismissLoading()
                                    ToastUtils.show(R.string.unbound_sucess)
                                    bean.googleBingStatus = 0.0
                                    AppPrefs.setGoogleState(false)
                                    // This single method redraws both the Alexa and Google labels,
                                    // so it serves after a Google unbind too.
                                    refreshAlexaBindState()
                                }

                                override fun onFailed(e: Exception?) {
                                    activity.dismissLoading()
                                    ToastUtils.show(RequestHandler.getNetErrorMessage(JoyApp.getApp(), e))
                                }
                            })
                    }
                } else {
                    // Google bind
                    val bundle = Bundle()
                    // Google binding makes no request here; it only opens the Google instructions
                    // page.
                    bundle.putString("webUrl", AppUtils.appChannelHost + activity.getString(R.string.instructions_google_url))
                    RouterUtil.getInstance().routerActivity(activity, "app/webPage", bundle)
                }
            }
        }

        mBinding.rlLog.clickNoRepeat {
            startActivity(Intent(this@AboutActivity, LogListActivity::class.java))
        }

        // Draws the labels from stored prefs right away, so the screen shows the last known state
        // before the server reply from onResume arrives.
        refreshAlexaBindState()
    }

    private fun dealAlexaIntent(intent: Intent?) {
        if (intent != null) {
            StringBuilder().append("dealAlexaIntent: ").append(intent)
            val action = intent.action
            StringBuilder().append("dealAlexaIntent: ").append(action)
            val data: Uri? = intent.data
            if (data != null) {
                StringBuilder().append("dealAlexaIntent: ").append(data)
                StringBuilder().append("dealAlexaIntent: ").append(data.queryParameterNames)
                // The code comes from the query string of the intent's data URI; an intent with no
                // data or no code leaves the screen unchanged.
                val code = data.getQueryParameter("code")
                // TextUtils.isEmpty rejects both null and an empty code, so bindAlexa only ever
                // receives a non-empty value.
                if (!TextUtils.isEmpty(code)) {
                    showLoading()
                    ThirdPartyBindRequests.getInstance().bindAlexa(code, object : ResultCallback<String?> {
                        override fun onSuccess(result: String?) {
                            dismissLoading()
                            ToastUtils.show(R.string.bind_success)
                            // Posts a message instead of reloading directly, and onEvent turns it
                            // into a reload of the link state.
                            EventBus.getDefault().post(BlueMessage("EVENT_ALEXA_BIND_SUCCESS"))
                        }

                        override fun onFailed(exception: Exception) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(baseContext, exception))
                        }
                    })
                }
            }
        }
    }

    private fun getThirdPartyBindState() {
        ThirdPartyBindRequests.getInstance().getThirdPartyBindState(object : ResultCallback<ThirdPartyBindStateBean?> {
            override fun onSuccess(data: ThirdPartyBindStateBean?) {
                // Replaces the cached bean even with null, which makes later Alexa and Google taps
                // do nothing until a non-null reply arrives.
                thirdPartyBindStateBean = data
                val stateBean = thirdPartyBindStateBean
                if (stateBean != null) {
                    val alexaBingStatus: Double = stateBean.alexaBingStatus
                    // Any status above zero stores true, so a reply of 0.0 clears the flag and 1.0
                    // sets it.
                    AppPrefs.setAlexaState(alexaBingStatus > 0)
                    AppPrefs.setGoogleState(stateBean.googleBingStatus > 0)
                    refreshAlexaBindState()
                }
            }

            override fun onFailed(e: Exception?) {
                // A failed load keeps the earlier bean and stored flags, so the labels keep their
                // last values.
                e?.printStackTrace()
            }
        })
    }

    private fun initAboutUserUI() {
        // Toggles the same five views in both branches so that login and logout screens never mix;
        // the account text is set only when logged in.
        if (BlueDeviceManager.getInstance().isLoggedIn()) {
            mBinding.tvLogin.visibility = View.GONE
            mBinding.clDeleteUser.visibility = View.VISIBLE
            mBinding.accountLayout.visibility = View.VISIBLE
            mBinding.rlResetPwd.visibility = View.VISIBLE
            mBinding.accountText.text = BlueDeviceManager.getInstance().getUser().account
            mBinding.tvLogout.visibility = View.VISIBLE
        } else {
            mBinding.tvLogin.visibility = View.VISIBLE
            mBinding.clDeleteUser.visibility = View.GONE
            mBinding.accountLayout.visibility = View.GONE
            mBinding.tvLogout.visibility = View.GONE
            mBinding.rlResetPwd.visibility = View.GONE
        }
    }

    private fun initView() {
        mBinding.appVersionText.text = AppUtils.getAppVersionName(true)
        mBinding.cbTimeFormat.isChecked = AppPrefs.is24HourFormat()
        initAboutUserUI()
        // The red dot is only ever made visible here and is not hidden again elsewhere in this
        // class.
        if (BlueDeviceManager.getInstance().isReady()) {
            // 红点显示
            mBinding.redTip.visibility = View.VISIBLE
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Account events redraw the login rows, HTTP_START and HTTP_END show and hide the loading
        // indicator, and an Alexa bind success reloads the link state.
        when(blueMessage.type) {
            "LOGIN_SUCCESS", "SIGN_OUT", "DELETE_ACCOUNT" -> {
                initAboutUserUI()
            }
            "HTTP_START" -> showLoading()
            "HTTP_END" -> dismissLoading()
            "EVENT_ALEXA_BIND_SUCCESS" -> {
                getThirdPartyBindState()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        dealAlexaIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads link state each time the screen comes back to the front, including after
        // returning from the Alexa app or browser.
        getThirdPartyBindState()
    }

    /** Shows on the Alexa and Google rows whether each is linked, as last stored. */
    private fun refreshAlexaBindState() {
        // The labels read only AppPrefs, not thirdPartyBindStateBean, so any change must be
        // written to the prefs before this is called.
        mBinding.alexaText.setText(if (AppPrefs.isAlexaStateEnabled()) R.string.bind_success else R.string.unbound_sucess)
        mBinding.googleText.setText(if (AppPrefs.isGoogleStateEnabled()) R.string.bind_success else R.string.unbound_sucess)
    }
}
