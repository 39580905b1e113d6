/*
 * Gives activities a shared base. A subclass supplies a ViewBinding, and onCreate inflates it into
 * the content view, then styles the status bar and a title bar found by fixed view ids; open hook
 * methods tune each part. It keeps three dialog references (general loading, Bluetooth-connect
 * loading and send-data), each replaced on show and cleared on dismiss. Most show methods are
 * skipped once the activity is finishing, destroyed or paused; isPaused is kept by onPause and
 * onResume. It registers with EventBus in onCreate and unregisters in onDestroy, handling
 * BlueMessage events on the main thread.
 */
package com.th.common.base

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.clj.fastble.BleManager
import com.gyf.immersionbar.ImmersionBar
import com.th.common.JoyApp
import com.th.common.R
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.dialogs.PermissionDenialTipsDialog
import com.th.common.dialogs.PermissionFirstDenialTipsDialog
import com.th.common.dialogs.PermissionTipsDialog
import com.th.common.dialogs.SendDataDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.topToBottomLinearGradient
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc Base封装
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    val TAG = javaClass.simpleName
    /**
     * Assigned in onCreate from initViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    /**
     * The JVM name bindingOf keeps this function from clashing with the getMBinding getter
     * generated for the property; pausedOf below does the same for isPaused.
     */
    @JvmName("bindingOf") fun getMBinding(): VB = mBinding
    /**
     * True from onPause until the next onResume; every show method except showSendDataDialog
     * returns early while it is set.
     */
    var isPaused: Boolean = false
    @JvmName("pausedOf") fun isPaused() = isPaused

    /**
     * These three are created in onCreate before the binding is inflated, so touching them earlier
     * throws.
     */
    lateinit var permissionTipsDialog: PermissionTipsDialog
    lateinit var permissionDenialTipsDialog: PermissionDenialTipsDialog
    lateinit var permissionFirstDenialTipsDialog: PermissionFirstDenialTipsDialog

    /**
     * Each dialog field is null when no dialog of that kind is held.
     */
    private var mLoadingDialog: AlertDialog? = null
    private var mConnectBleDialog: AlertDialog? = null
    private var mSendDataDialog: SendDataDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, the default hook requests finish.
        // onCreate still runs to the end, so the binding, dialogs and bars are set up before the
        // activity closes.
        if (savedInstanceState != null && finishWhileSaveInstanceState()){
            finish()
        }
        initEventBus()
        permissionTipsDialog = PermissionTipsDialog()
        permissionDenialTipsDialog = PermissionDenialTipsDialog()
        permissionFirstDenialTipsDialog = PermissionFirstDenialTipsDialog()


        mBinding = initViewBinding()
        setContentView(mBinding.root)
        if (isInitImmersionBar()) {
            initStatusBar()
            initTitleBar()
        }
    }


    private fun initEventBus() {
        // EventBus throws if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initStatusBar() {
        // The status bar area is the view with id statusView, coloured by statusColorResId
        // (transparent by default).
        val mImmersionBarImpl = ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.statusView))
            .statusBarColor(statusColorResId())
        if (isStatusDarkMode()) {
            // Dark status icons are used where supported; otherwise the two-argument form passes
            // 0.2f as a fallback alpha.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                mImmersionBarImpl.statusBarDarkFont(true)
            } else {
                mImmersionBarImpl.statusBarDarkFont(true, 0.2f)
            }
        } else {
            mImmersionBarImpl.statusBarDarkFont(false)
        }
        // keyboardMode is applied only when keyboard handling is on; keyboardEnable is always
        // passed before init applies everything.
        if (isKeyboardEnable()) {
            mImmersionBarImpl.keyboardMode(keyboardMode())
        }
        mImmersionBarImpl.keyboardEnable(isKeyboardEnable()).init()
    }

    open fun statusColorResId(): Int {
        return R.color.transparent
    }


    open fun isKeepScreenOn(): Boolean {
        return false
    }

    /**
     * 初始化binding
     */
    abstract fun initViewBinding(): VB

    open fun isInitImmersionBar(): Boolean {
        return true
    }

    open fun isStatusDarkMode(): Boolean {
        return false
    }

    /**
     * 全局监听网络状态
     *
     * @param doSomething 网络可用时，是否处理业务，如刷新数据等
     */
    open fun checkNetWork(doSomething: Boolean) {
        // All three checks must pass before the hook runs. For example, checkNetWork(true) while
        // offline does nothing, and so does checkNetWork(false) while online.
        if (!isCheckNetWork()) return
        if (!JoyApp.app.netAvailable || !doSomething) return
        // 无网络不处理
        doSomethingWhenNetAvailable()
    }

    open fun doSomethingWhenNetAvailable() {}

    open fun isCheckNetWork(): Boolean {
        return true
    }


    //----------------------------------标题栏----------------------------------
    /**
     * 初始化TitleBar
     */
    private fun initTitleBar() {
        // Every lookup below uses ?. so a layout without one of these ids simply skips that part.
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // emptyTitle wins over both sources; a non-empty titleResString wins over titleResId,
        // which defaults to app_label.
        if (emptyTitle()) {
            tvTitle?.text = ""
        } else {
            if (!TextUtils.isEmpty(titleResString())) {
                tvTitle?.text = titleResString()
            } else {
                tvTitle?.setText(titleResId())
            }
        }
        // The gradient is applied whatever the title text is, even when it is empty.
        tvTitle?.topToBottomLinearGradient(
            getResColor(R.color.color_EBF4FF),
            getResColor(R.color.color_BFE5FF)
        )
        //左边
        val ivLeft = findViewById<ImageView>(R.id.iv_left)
        // The left image and the left text both call leftClick, which finishes the activity unless
        // overridden.
        ivLeft?.clickNoRepeat { leftClick() }
        ivLeft?.setImageResource(leftImgResId())
        val tvLeft = findViewById<TextView>(R.id.tv_left)
        tvLeft?.setText(leftTextResId())
        if (showTitleLeftTextView()) {
            tvLeft?.visibility = View.VISIBLE
        } else {
            tvLeft?.visibility = View.GONE
        }
        tvLeft?.clickNoRepeat { leftClick() }
        //右边
        val ivRight = findViewById<ImageView>(R.id.iv_right)
        ivRight?.setImageResource(rightImgResId())
        // Right-side views get a rightClick listener only when shown; when hidden, any listener is
        // removed.
        if (showTitleRightView()) {
            ivRight?.visibility = View.VISIBLE
            ivRight?.clickNoRepeat { rightClick() }
        } else {
            ivRight?.visibility = View.GONE
            ivRight?.setOnClickListener(null)
        }
        val tvRight = findViewById<TextView>(R.id.tv_right)
        tvRight?.setText(rightTextResId())
        if (showTitleRightTextView()) {
            tvRight?.visibility = View.VISIBLE
            tvRight?.clickNoRepeat { rightClick() }
        } else {
            tvRight?.visibility = View.GONE
            tvRight?.setOnClickListener(null)
        }
    }

    fun setPageTitle(title: String) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        // An empty string or a missing title view leaves the current title unchanged.
        if (!TextUtils.isEmpty(title) && tvTitle != null) {
            tvTitle.text = title
        }
    }

    open fun setCenterTitle(@StringRes resId: Int) {
        findViewById<TextView>(R.id.tv_title)?.setText(resId)
    }

    /**
     * 标题为空
     */
    open fun emptyTitle(): Boolean {
        return false
    }

    /**
     * 设置标题
     */
    @StringRes
    open fun titleResId(): Int {
        return R.string.app_label
    }

    /**
     * 设置标题
     */
    open fun titleResString(): String {
        return ""
    }

    /**
     * 设置左边的ImgResId
     */
    @DrawableRes
    open fun leftImgResId(): Int {
        return R.drawable.ic_back
    }

    /**
     * 设置左边的TextResId
     */
    @StringRes
    open fun leftTextResId(): Int {
        return R.string.cancel
    }

    /**
     * 设置左边TextView显示
     */
    open fun showTitleLeftTextView(): Boolean {
        return false
    }

    /**
     * 设置右边的ImgResId
     */
    @DrawableRes
    open fun rightImgResId(): Int {
        // The default is a transparent colour resource, so the right image shows nothing.
        return R.color.transparent
    }

    /**
     * 设置右边的TextId
     */
    @StringRes
    open fun rightTextResId(): Int {
        return R.string.app_label
    }

    /**
     * 是否显示右边View
     */
    open fun showTitleRightView(): Boolean {
        return false
    }

    /**
     * 是否显示右边TextView
     */
    open fun showTitleRightTextView(): Boolean {
        return false
    }

    /**
     * 左边的点击事件
     */
    @CallSuper
    open fun leftClick() {
        finish()
    }

    /**
     * 右边的点击事件
     */
    @CallSuper
    open fun rightClick() {
    }
    //----------------------------------标题栏结束----------------------------------

    //----------------------------------键盘----------------------------------
    /**
     * 是否监听键盘状态变化
     */
    open fun isKeyboardEnable(): Boolean {
        return false
    }

    /**
     * 设置键盘模式
     */
    open fun keyboardMode(): Int {
        // By default, the soft keyboard starts hidden and the window resizes when it appears.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    //----------------------------------键盘结束----------------------------------

    //----------------------------------Loading----------------------------------
    fun showLoading(interceptBack: Boolean = false) {
        // Returns without a dialog while paused, finishing or destroyed. Any previous loading
        // dialog is dismissed first, so only one is referenced at a time.
        if (isFinishing || isDestroyed || isPaused) return
        mLoadingDialog?.dismiss()
        mLoadingDialog = DialogUtils.loadingDialog(this)
        // Returning true from the key listener consumes the key, so back is swallowed only when
        // interceptBack is true.
        mLoadingDialog!!.setOnKeyListener { _, i, _ -> interceptBack && i == KeyEvent.KEYCODE_BACK }
    }

    open fun showLoading(loadingText: String) {
        showLoading(loadingText, false)
    }

    /**
     * A call with no arguments resolves to this overload rather than to the Boolean one with a
     * default, so it goes through the text variant with an empty string.
     */
    fun showLoading() {
        showLoading("", false)
    }

    open fun showLoading(loadingText: String?, interceptBack: Boolean) {
        if (isFinishing || isDestroyed || isPaused) return
        mLoadingDialog?.dismiss()
        mLoadingDialog = DialogUtils.loadingDialog(this, loadingText)
        mLoadingDialog!!.setOnKeyListener { _, i, _ -> interceptBack && i == KeyEvent.KEYCODE_BACK }
    }

    fun dismissLoading() {
        // Unlike showLoading, this does not check isPaused, so a dialog can be dismissed while the
        // activity is paused.
        if (isFinishing || isDestroyed) return
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    /**
     * 连接蓝牙Loading
     */
    fun showConnectLoading() {
        if (isFinishing || isDestroyed || isPaused) return
        // The creation time is captured here and read by the key listener below to measure how
        // long the dialog has been up.
        val stamp = System.currentTimeMillis()
        // A dialog already showing is kept as is, so repeated calls do not stack dialogs.
        if (mConnectBleDialog?.isShowing == true) {
            return
        }
        mConnectBleDialog = DialogUtils.loadingDialog(this)
        // Back within 5000 ms of showing is consumed. After that, a bound device that is not yet
        // connected has its pending connection cancelled, and the key is passed on. Example: back
        // at 3 s is swallowed; back at 6 s with an unconnected device cancels the connection and
        // is not consumed.
        mConnectBleDialog?.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - stamp >= 5000) {
                //断开正在等待连接的手环
                val boundEqui = BlueDeviceManager.getInstance().boundEqui
                boundEqui?.let {
                    if (!BleManager.getInstance().isConnected(it.mac)) {
                        BleManager.getInstance().cancelConnect(boundEqui.mac)
                    }
                }
                false
            } else {
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    /**
     * 连接蓝牙Loading关闭
     */
    fun dismissConnectLoading() {
        if (isFinishing || isDestroyed) return
        mConnectBleDialog?.dismiss()
        mConnectBleDialog = null
    }
    //----------------------------------Loading结束----------------------------------

    //----------------------------------发送数据dialog----------------------------------

    fun showSendDataDialog() {
        // Any earlier send-data dialog is dismissed first. The new one is shown through the
        // support fragment manager, tagged with its class's simple name.
        if (isFinishing || isDestroyed) return
        mSendDataDialog?.dismiss()
        mSendDataDialog = null
        mSendDataDialog = SendDataDialog()
        mSendDataDialog?.show(supportFragmentManager,SendDataDialog::class.java.simpleName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(blueMessage: BlueMessage) {
        // A data reply lets the send-data dialog run its reply check while the activity is alive.
        // An invalid token signs the user out. Every registered activity receives each event, so
        // sign-out runs once per live instance. Other message types are ignored.
        when (blueMessage.type) {
            "EVENT_BLE_DATA_REPLY" -> {
                if (!isFinishing && !isDestroyed) {
                    mSendDataDialog?.deviceReplyCheckDismiss()
                }
            }

            "INVALID_TOKEN"->{
                DBManager.get().userSignOut(true)
            }
        }
    }


    fun dismissSendDataDialog() {
        if (isFinishing || isDestroyed) return
        mSendDataDialog?.dismiss()
        mSendDataDialog = null
    }
    //----------------------------------发送数据dialog----------------------------------

    /**
     * 从保存的状态重建时是否直接结束页面
     */
    open fun finishWhileSaveInstanceState(): Boolean {
        // Defaults to true; override to return false so a recreated activity stays open.
        return true
    }

    fun unregisterEventBus() {
        // The isRegistered guard makes repeat calls harmless, including the one onDestroy makes.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun bindForegroundService() {

    }
    open fun unbindForegroundService() {

    }

    open fun foregroundNoticeDesc() :String{
        // Defaults to the app label.
        return getString(R.string.app_label)
    }

    open fun getResColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Both loading dialogs are dismissed and cleared before super.onDestroy. EventBus
     * unregistration follows it, so events can still arrive until then.
     */
    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        mConnectBleDialog?.dismiss()
        mConnectBleDialog = null
        super.onDestroy()
        unregisterEventBus()
    }
}
