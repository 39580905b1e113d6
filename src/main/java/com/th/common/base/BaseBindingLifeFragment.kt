/*
 * Inflates a subclass-supplied ViewBinding, registers the fragment with EventBus, and merges
 * resume/pause, show/hide and user-visible-hint signals into one visibility flag. Each change of
 * that flag fires onVisible/onInvisible, splits visible transitions into first and later ones, and
 * passes the change on to child fragments of this same base type. A child is not made visible
 * while a parent of this type reports itself invisible. The same flag gates the loading dialogs,
 * which are also skipped once the host activity is finishing or destroyed. onDestroy dismisses the
 * loading dialog and unregisters from EventBus.
 */
package com.th.common.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.clj.fastble.BleManager
import com.gyf.immersionbar.ImmersionBar
import com.th.common.JoyApp
import com.th.common.R
import com.th.common.bean.BlueMessage
import com.th.common.dialogs.PermissionDenialTipsDialog
import com.th.common.dialogs.PermissionFirstDenialTipsDialog
import com.th.common.dialogs.PermissionTipsDialog
import com.th.common.dialogs.SendDataDialog
import com.th.common.interfaces.IFragmentVisibility
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 生命周期可监测的Fragment
 * 命名有“LIFE”表示为了监测fragment的生命周期
 */
abstract class BaseBindingLifeFragment<VB : ViewBinding> : Fragment(),
    IFragmentVisibility {
    val TAG: String = javaClass.simpleName
    lateinit var mContext: Context
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mBinding: VB
    private var mLoadingDialog: AlertDialog? = null
    private var mSendDataDialog: SendDataDialog? = null

    //权限相关
    lateinit var permissionTipsDialog: PermissionTipsDialog
    lateinit var permissionDenialTipsDialog: PermissionDenialTipsDialog
    lateinit var permissionFirstDenialTipsDialog: PermissionFirstDenialTipsDialog

    /**
     * Changed only by determineFragmentVisible/Invisible, so each callback fires once per real
     * transition even when several lifecycle signals report the same state.
     */
    private var isFragmentVisible = false
    /**
     * Stays true until the first visible transition and is never set back, so onVisibleFirst runs
     * at most once per instance.
     */
    private var isFragmentVisibleFirst = true

    //加载调整设备的Dialog
    private var mConnectBleDialog: AlertDialog? = null

    /**
     * 按照show、hide的情况判断可见性
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Show/hide transactions do not pause or resume the fragment, so visibility must also
        // follow this callback.
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }

    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    /**
     * Pager-style hosts may keep off-screen pages resumed and signal visibility only through this
     * hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }

    /**
     * 将获取bingding操作封装在子类重写里
     * @param inflater LayoutInflater
     */
    abstract fun initViewBinding(inflater: LayoutInflater): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which reads mBinding.root for the status
        // bar.
        mBinding = initViewBinding(inflater)
     permissionTipsDialog = PermissionTipsDialog()
     permissionDenialTipsDialog = PermissionDenialTipsDialog()
     permissionFirstDenialTipsDialog = PermissionFirstDenialTipsDialog()
        // onCreateView can run again when the view is recreated; the isRegistered guard avoids
        // registering twice, which EventBus rejects.
        initEventBus()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status and title bar setup runs only when a subclass opts in; the default is false.
        if (isInitImmersionBar()){
            initStatusBar()
            initTitleBar()

        }

    }

    open fun initTitleBar() {}

    /**
     * 是否初始化状态栏，默认不初始化
     */
    open fun isInitImmersionBar(): Boolean {
        return false
    }

    private fun initStatusBar() {
        // Looks up the view with id statusView inside this fragment's own layout to use as the
        // status bar spacer.
        val immersionBar: ImmersionBar = ImmersionBar.with(this).statusBarView(
            mBinding.root.findViewById<View>(R.id.statusView)
        ).statusBarColor(
            statusColorResId()
        )
        if (isStatusDarkMode()) { //状态栏字体是深色，不写默认为亮色
            // Where dark font is unsupported, the 0.2f argument applies a translucency fallback
            // instead.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                immersionBar.statusBarDarkFont(true)
            } else {
                //不支持深色字体时用透明度兜底
                immersionBar.statusBarDarkFont(true, 0.2f)
            }
        } else {
            immersionBar.statusBarDarkFont(false)
        }
        // init() applies the settings built above, so it must be the last call in the chain.
        immersionBar.keyboardEnable(isKeyboardEnable())
            .init()
    }

    /**
     * 状态栏文字颜色，默认白色
     */
    open fun isStatusDarkMode(): Boolean {
        return false
    }

    open fun statusColorResId(): Int{
        return R.color.transparent
    }


    open fun isKeyboardEnable(): Boolean {
        return false
    }


    /**
     * 将子fragment置为不可见
     */
    private fun determineChildFragmentInvisible() {
        //不包含子fragment时，fragments对象不为null,但是size == 0
        val childs = childFragmentManager.fragments
        // Only children of this base type are told; other child fragments are skipped.
        if (childs.isNotEmpty()) {
            for (fragment in childs) {
                if (fragment is BaseBindingLifeFragment<*>) {
                    fragment.determineFragmentInvisible()
                }
            }
        }
    }

    private fun determineChildFragmentVisible() {
        //不包含子fragment时，fragments对象不为null,但是size == 0
        val childs = childFragmentManager.fragments
        if (childs.isNotEmpty()) {
            for (fragment in childs) {
                if (fragment is BaseBindingLifeFragment<*>) {
                    fragment.determineFragmentVisible()
                }
            }
        }
    }

    /**
     * Marks this fragment invisible first and then cascades, so children are already invisible
     * when the parent's onInvisible has run.
     */
    private fun determineFragmentInvisible() {
        if (isFragmentVisible) {
            isFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }

    private fun determineFragmentVisible() {
        //如果父Fragment不可见，则不需要判断
        val parentFragment = parentFragment
        // A child asked to become visible while its parent is invisible returns early; the
        // parent's later visible transition calls determineChildFragmentVisible, which retries
        // this child.
        if (parentFragment != null && parentFragment is BaseBindingLifeFragment<*>) {
            val parentIsHidden = !parentFragment.isVisibleToUser
            if (parentIsHidden) {
                return
            }
        }

        // All four conditions must hold. Example: a resumed fragment that is hidden stays
        // invisible; onHiddenChanged(false) then passes every check and fires onVisible and
        // onVisibleFirst. A later pause and resume fires onInvisible, then onVisible and
        // onVisibleExceptFirst.
        if (isResumed && !isHidden && userVisibleHint && !isFragmentVisible) {
            isFragmentVisible = true
            onVisible()
            if (isFragmentVisibleFirst) {
                isFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
            determineChildFragmentVisible()
        }
    }


    override fun isVisibleToUser(): Boolean {
        return isFragmentVisible
    }

    override fun onInvisible() {
        "$TAG--onInvisible-"
    }

    override fun onVisible() {
        "$TAG--onVisible-"
    }

    override fun onVisibleFirst() {
        "$TAG--onVisibleFirst-"
    }

    override fun onVisibleExceptFirst() {
        "$TAG--onVisibleExceptFirst-"
    }

    // region netWork 网络监测，包括子类需要检测就自己重写，(eventBus也是一样)

    private fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so handlers may touch views; subclasses
     * may override this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(blueMessage: BlueMessage) {
        // Dispatch is by exact type string; any other type is ignored.
        when (blueMessage.type) {
            "MSG_EVENT_NET_AVAILABLE" -> checkNetWork(true)
            "MSG_EVENT_NET_UNAVAILABLE" -> {}
            "EVENT_BLE_DATA_REPLY" -> {
                val activity = activity
                // A device reply is dropped once the host activity is gone, so the dialog is not
                // touched after teardown.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                mSendDataDialog?.deviceReplyCheckDismiss()
            }
        }
    }

    /**
     * The subclass hook runs only when checking is enabled, the app reports the network available,
     * and doSomething is true; MSG_EVENT_NET_AVAILABLE passes true.
     */
    open fun checkNetWork(doSomething: Boolean) {
        //如果不检查网络
        if (!isCheckNetWork()) return
        if (JoyApp.app.netAvailable && doSomething) {
            doSomethingWhenNetAvailable()
        }
    }

    /**
     * 是否检查网络状态，默认是检测的
     *
     * @return 结果
     */
    open fun isCheckNetWork(): Boolean {
        return true
    }

    /**
     * 有网时候的处理
     */
    open fun doSomethingWhenNetAvailable() {}

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //endregion

    override fun onDestroy() {
        // The loading dialog is dismissed and released before the fragment is destroyed, so it
        // does not outlive its host.
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
        super.onDestroy()
        unregisterEventBus()
        javaClass.simpleName.toString() + "---onDestroy"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored at attach time; reading mContext before onAttach throws because it is lateinit.
        mContext = context
    }

    open fun getResColor(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(requireContext(), resId)
    }


    fun dismissConnectLoading() {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        mConnectBleDialog?.dismiss()
        mConnectBleDialog = null
    }

    fun showConnectLoading() {
        val activity = activity
        // Nothing is shown when the fragment is invisible or the activity is gone, so a background
        // fragment cannot raise the dialog.
        if (activity == null || activity.isFinishing || activity.isDestroyed || !isVisibleToUser()) {
            return
        }
        // If the dialog is already showing, it is kept and no second one is created.
        if (mConnectBleDialog?.isShowing == true) {
            return
        }
        // Captured once so the key listener can measure how long the dialog has been up.
        val showTime = System.currentTimeMillis()
        mConnectBleDialog = DialogUtils.loadingDialog(activity)
        mConnectBleDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                //显示超过5秒后允许按键关闭，并取消未完成的连接
                return if (System.currentTimeMillis() - showTime >= 5000L) {
                    // After 5000 ms, any key cancels a pending connection to the bound device if
                    // it is not yet connected, then dismisses the dialog and returns false so the
                    // key is not consumed. Before 5000 ms only BACK is consumed. Example: BACK at
                    // 3000 ms is swallowed; BACK at 6000 ms closes the dialog.
                    val bondEqui = BlueDeviceManager.getInstance().getBoundEqui()
                    if (bondEqui != null && !BleManager.getInstance().isConnected(bondEqui.mac)) {
                        BleManager.getInstance().cancelConnect(bondEqui.mac)
                    }
                    mConnectBleDialog?.dismiss()
                    false
                } else {
                    keyCode == KeyEvent.KEYCODE_BACK
                }

            }

        })
    }


    fun showLoading(interceptBack: Boolean = false) {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || !isVisibleToUser()) {
            return
        }
        // Any previous loading dialog is dismissed before the field is replaced, so only one is
        // tracked at a time.
        if (mLoadingDialog != null) {
            mLoadingDialog?.dismiss()
        }
        mLoadingDialog = DialogUtils.loadingDialog(activity)
        // BACK is consumed only when interceptBack is true; every other key is passed through.
        mLoadingDialog!!.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? -> interceptBack && keyCode == KeyEvent.KEYCODE_BACK }
    }

    /**
     * Shows the text variant without intercepting BACK.
     */
    open fun showLoading(loadingText: String?) {
        showLoading(loadingText, false)
    }

    open fun showLoading(
        loadingText: String?,
        interceptBack: Boolean
    ) {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed || !isVisibleToUser()) {
            return
        }
        if (mLoadingDialog != null) {
            mLoadingDialog?.dismiss()
        }
        // Same replace-and-listen steps as the text-less variant, with the given text passed on to
        // the dialog.
        mLoadingDialog = DialogUtils.loadingDialog(activity, loadingText)
        mLoadingDialog!!.setOnKeyListener { dialog1: DialogInterface?, keyCode: Int, event: KeyEvent? -> interceptBack && keyCode == KeyEvent.KEYCODE_BACK }
    }

    fun dismissLoading() {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The field is cleared so that the next showLoading creates a new dialog.
        mLoadingDialog?.dismiss()
        mLoadingDialog = null
    }

    fun dismissSendDataDialog() {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        mSendDataDialog?.dismiss()
        mSendDataDialog = null
    }

    /**
     * Unlike the loading dialogs, this does not check fragment visibility, only that the activity
     * is alive.
     */
    fun showSendDataDialog() {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Any earlier instance is dismissed and dropped, so each call shows a new dialog.
        if (mSendDataDialog != null) {
            mSendDataDialog?.dismiss()
            mSendDataDialog = null
        }
        mSendDataDialog = SendDataDialog()
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        mSendDataDialog?.show(activity.supportFragmentManager, SendDataDialog::class.java.simpleName)
    }



}
