/*
 * Drives the control screen for the bound light device, which is reached over BLE and, for WiFi
 * devices, also through a cloud connection. onCreate builds the screen from the bound device,
 * starts or checks the connections and sends the first read commands. It then sets up five tab
 * fragments and registers the scan, tab and switch listeners. Connection and state changes arrive
 * as BlueMessage events in onEvent, which update the two status icons, the disconnect mask and tab
 * clickability through refreshLight and operationTabLayout. Both back paths call disconnectDevice
 * before closing, which tears down every link.
 */
package com.th.hc.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import session.AppSession
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.command.AppCommandUtils
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.Constants
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.common.widget.MainTab
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ActivityHcBinding
import com.th.hc.fragments.HCDiyFragment
import com.th.hc.fragments.HCLightFragment
import com.th.hc.fragments.HCMicFragment
import com.th.hc.fragments.HCModeFragment
import com.th.hc.fragments.HCTimeFragment
import com.xiaojinzi.component.anno.RouterAnno
import app.repository.RhythmRepository
import app.websocket.WifiDeviceManager
import org.greenrobot.eventbus.EventBus

/**
 * Other screens open this activity through the router by this path string, as rightClick does here
 * with "hc/deviceInfo".
 */
@RouterAnno(hostAndPath = "hc/control")
class HCActivity : BaseBindingActivity<ActivityHcBinding>() {

    /**
     * Holds the fragments in tab order, so each mainTab index is also a list index: 0 light, 1
     * mode, 2 mic, 3 diy, 4 timer. It is filled once in initView.
     */
    private var mFragmentList = mutableListOf<Fragment>()
    /**
     * switchCenter hides this fragment before it shows the next one. It stays null on a fresh
     * start until the first switch.
     */
    private var mCurFragment: Fragment? = null // 记录当前的fragment
    /**
     * Written in initView from the BLE state only. refreshLight later replaces it with the
     * combined BLE and WiFi rule.
     */
    private var isConnected = false

    override fun initViewBinding(): ActivityHcBinding {
        return ActivityHcBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView fills mFragmentList and picks the first tab. The tab callback that addListener
        // installs indexes that list.
        initView()
        addListener()
        initRhythmModel()
        HCCommandUtil.syncTime()
    }

    /**
     * 加载音频模型数据
     */
    private fun initRhythmModel() {
        RhythmRepository.getInstance().requestRhythm(
            this,AppPrefs.getEquiptype().toInt()
        )
    }

    private fun initView() {
        // When no device is bound, the whole device block is skipped, but the tabs and read
        // commands below still run.
        val equi = BlueDeviceManager.getInstance().getBoundEqui()
        equi?.apply {
            isConnected = BleManager.getInstance().isConnected(this.mac)
            BlueDeviceManager.getInstance().requestVersion()
            getMBinding().nameText.text = this.name
            if (BleManager.getInstance().isConnected(this.mac)) {
                getMBinding().bleStateImage.setConnectedState(true)
                // Reads the WiFi bind state only when BLE already carries a connection. Otherwise
                // a connection attempt is started.
                AppCommandUtils.readWifiDeviceBindState(121.toByte())
            } else {
                getMBinding().bleStateImage.setConnectedState(false)
                if (BleManager.getInstance().isBlueEnable) {
                    val bleDevice = BlueDeviceManager.getInstance().toBleDevice(this)
                    // Only starts connecting when the adapter is on and no attempt for this device
                    // is pending, so re-entering the screen does not stack attempts.
                    if (!BleManager.getInstance().isDeviceConnecting(bleDevice)) {
                        BlueDeviceManager.getInstance().connectDevice(bleDevice)
                    }
                }
            }
            if (this.isWifiDevice) {
                getMBinding().wifiStateImage.visibility = View.VISIBLE
                getMBinding().deviceStateMask.setDisconnectTip(R.string.wifi_device_disconnect_tip)
                // Opens the cloud link only for a configured device that is not subscribed yet.
                // EVENT_WIFI_CHECK_SUBSCRIBE applies the same rule later.
                if (this.isWifiConfig && !this.isSubscribe) {
                    WifiDeviceManager.getInstance().establishConnection(this.cloudName)
                }
                HCCommandUtil.sendTimeZone()
                // The WiFi icon is lit only when the device is both online and configured.
                getMBinding().wifiStateImage.setConnectedState(BlueDeviceManager.getInstance().boundEqui.isWifiOnline && BlueDeviceManager.getInstance().boundEqui.isWifiConfig)
            } else {
                getMBinding().wifiStateImage.setConnectedState(false)
            }
        }
        getMBinding().mainTab.setTypes(
            MainTab.TAB_TYPE.LIGHT,
            MainTab.TAB_TYPE.MODE,
            MainTab.TAB_TYPE.MUSIC,
            MainTab.TAB_TYPE.DIY,
            MainTab.TAB_TYPE.TIMER,
        )
        // Reuses fragments that the FragmentManager restored after recreation. They are found by
        // the simple class name, the same tag switchCenter gives them. Without this step, a
        // restored screen would stack duplicate fragments.
        mFragmentList.add(supportFragmentManager.findFragmentByTag(HCLightFragment::class.java.simpleName) ?: HCLightFragment.newInstance())
        mFragmentList.add(supportFragmentManager.findFragmentByTag(HCModeFragment::class.java.simpleName) ?: HCModeFragment.newInstance())
        mFragmentList.add(supportFragmentManager.findFragmentByTag(HCMicFragment::class.java.simpleName) ?: HCMicFragment.newInstance())
        mFragmentList.add(supportFragmentManager.findFragmentByTag(HCDiyFragment::class.java.simpleName) ?: HCDiyFragment.newInstance())
        mFragmentList.add(supportFragmentManager.findFragmentByTag(HCTimeFragment::class.java.simpleName) ?: HCTimeFragment.newInstance())
        // After a restore, the fragment that is still visible becomes current, so the first
        // switchCenter hides it. On a fresh start this is null.
        mCurFragment = mFragmentList.firstOrNull { it.isAdded && !it.isHidden }

        // P01A devices open on the mode tab at index 1 and mark that tab selected. Other devices
        // show the light tab and keep the tab bar's default selection.
        if (PidUtil.isP01A()) {
            HCCommandUtil.readProperty()
            switchCenter(mFragmentList[1])
            getMBinding().mainTab.setSelected(1)
        } else {
            switchCenter(mFragmentList[0])
            HCCommandUtil.readProperty()
        }
        HCCommandUtil.readPixelNum()
    }

    private fun addListener() {

        // While this screen is open, a scan hit whose MAC matches the bound device starts a
        // connection. The callback is keyed by TAG and removed in disconnectDevice.
        BlueScanTask.addInsertCallback(TAG) { bleDevice ->
            val boundEqui = BlueDeviceManager.getInstance().boundEqui
            boundEqui?.let {
                if (TextUtils.equals(it.mac, bleDevice.mac)) {
                    BlueDeviceManager.getInstance().connectDevice(bleDevice)
                }
            }
        }

        // Posts stopMic on every tap, including a tap on the tab already shown.
        getMBinding().mainTab.setCallback { index ->
            getMBinding().mainTab.setSelected(index)
            switchCenter(mFragmentList[index])
            EventBus.getDefault().post(BlueMessage("stopMic"))
        }

        /**
         * 打开关灯按钮
         */
        getMBinding().ivSwitch.clickNoRepeat {

            // Flips the shared session flag first, because turnOnOffLight gets the new value and
            // refreshLight reads the flag. Turning off disables tab clicks and posts
            // MSG_EVENT_LIGHT_OFF. Turning on re-reads the device timing.
            AppSession.getInstance().state.isLightOn = !AppSession.getInstance().state.isLightOn
            val lightOn = AppSession.getInstance().state.isLightOn
            HCCommandUtil.turnOnOffLight(lightOn)
            refreshLight()
            operationTabLayout(lightOn)
            if (!lightOn) {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_OFF"))
            } else {
                HCCommandUtil.getDeviceTiming()

            }
        }

        // Acts only when the session lightType is 0. It sends the on command without changing
        // isLightOn, so refreshLight redraws from whatever state the session already holds.
        getMBinding().deviceStateMask.clickOpenLight = {
            if (AppSession.getInstance().state.lightType == 0) {
                HCCommandUtil.turnOnOffLight(true)
                refreshLight()
                operationTabLayout(true)
            }

        }

        // When the adapter is on, reconnecting always goes through BLE. With the adapter off, only
        // a configured WiFi device with network access can reconnect. Ownership is checked first,
        // and the cloud link is opened only when isOwn is 1. Every other case shows a dialog.
        getMBinding().deviceStateMask.clickReconnected = {
            BlueDeviceManager.getInstance().boundEqui?.let {
                if (BleManager.getInstance().isBlueEnable) {
                    showConnectLoading()
                    BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                } else {
                    if (it.isWifiDevice && it.isWifiConfig) {
                        if (JoyApp.getApp().netAvailable) {
                            showConnectLoading()
                            WifiDeviceManager.getInstance().checkWifiDeviceState(this, it.mac,
                                object :
                                    RequestCallback<CheckWifiDeviceBean> {
                                    override fun result(data: CheckWifiDeviceBean?) {
                                        // A null result returns with nothing else done, so the
                                        // loading view shown before the check stays up.
                                        data ?: return
                                        if (data.isOwn==1) {
                                            WifiDeviceManager.getInstance().establishConnection(it.cloudName)
                                        } else {
                                            dismissConnectLoading()
                                            val content = getString(R.string.net_error_tip_1020)
                                            DialogUtils.showKnowDialog(this@HCActivity, content)
                                        }
                                    }
                                })
                        } else {
                            val content = getString(R.string.warning_net_off)
                            DialogUtils.showKnowDialog(this@HCActivity, content)
                        }
                    } else {
                        val content = getString(R.string.please_open_blue)
                        DialogUtils.showKnowDialog(this@HCActivity, content)
                    }
                }
            }
        }
    }

    override fun showTitleRightView(): Boolean = true

    override fun rightImgResId(): Int = R.drawable.icon_device_manage

    override fun titleResId(): Int = R.string.device_control

    override fun titleResString(): String {
        // The title is the bound device's name, or the app label when no device is bound.
        return BlueDeviceManager.getInstance().boundEqui?.name ?: getString(R.string.app_label)
    }

    /**
     * Posts stopMic before opening the device info screen.
     */
    override fun rightClick() {
        EventBus.getDefault().post(BlueMessage("stopMic"))
        RouterUtil.getInstance().routerActivity(this, "hc/deviceInfo")
    }

    override fun leftClick() {
        // The title-bar back path and the system back path both tear down connections before the
        // screen closes.
        disconnectDevice()
        super.leftClick()
    }

    override fun onBackPressed() {
        disconnectDevice()
        super.onBackPressed()
    }

    /**
     * Dispatches on the message type string and ignores unknown types. Each payload is cast to the
     * type its branch expects, so a sender with another type would throw ClassCastException.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_REFRESH_WIFI_STATE" -> {
                val isConnect = blueMessage.value as Boolean
                getMBinding().wifiStateImage.setConnectedState(isConnect)
                // When the WiFi link comes up, the screen re-reads state, syncs time and
                // re-enables the tabs. A WiFi device then also tries BLE if the adapter is on and
                // BLE is down.
                if (isConnect) {
                    HCCommandUtil.readProperty()
                    HCCommandUtil.syncTime()
                    hideDisconnectView()
                }
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (it.isWifiDevice) {
                        if (BleManager.getInstance().isBlueEnable) {
                            if (!BleManager.getInstance().isConnected(it.mac)) {
                                BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                            }
                        }
                    }
                }
            }
            "CONNECTION_FAIL", "NOTIFY_FAIL" -> {
                // Ignores failures for any device other than the bound one. For a configured WiFi
                // device the BLE icon goes off, and the WiFi icon is refreshed only when the
                // adapter is on and the device is subscribed. A BLE-only device is marked off only
                // if BleManager still reports it disconnected, so a stale failure does not clear a
                // live link.
                dismissConnectLoading()
                val device = blueMessage.value as BleDevice
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (TextUtils.equals(it.mac, device.mac)) {
                        if (it.isWifiDevice && it.isWifiConfig) {
                            if (BleManager.getInstance().isBlueEnable && it.isSubscribe) {
                                getMBinding().wifiStateImage.setConnectedState(it.isWifiOnline)
                            }
                            getMBinding().bleStateImage.setConnectedState(false)
                            refreshLight()
                        } else {
                            if (!BleManager.getInstance().isConnected(it.mac)) {
                                getMBinding().bleStateImage.setConnectedState(false)
                                refreshLight()
                            }
                        }
                    }
                }

            }
            "reconnection" -> {
                // BLE dropped. The screen marks BLE off, stops the mic and redraws the WiFi icon
                // from the stored flags.
                dismissConnectLoading()
                getMBinding().bleStateImage.setConnectedState(false)
                refreshLight()
                EventBus.getDefault().post(BlueMessage("stopMic"))
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (it.isWifiDevice) {
                        it.isWifiOnline
                    }
                    getMBinding().wifiStateImage.setConnectedState(BlueDeviceManager.getInstance().boundEqui.isWifiOnline && BlueDeviceManager.getInstance().boundEqui.isWifiConfig)
                    EventBus.getDefault().post(BlueMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                }
            }
            "reconnectionScu", "MSG_EVENT_WIFI_ONLINE" -> {
                // Handles a BLE reconnect or WiFi coming online. Pending state is cleared, the
                // mask is hidden and state is re-read. Tab clicks are then set back from the light
                // flag, after hideDisconnectView had enabled them.
                WifiDeviceManager.getInstance().resetPending()
                hideDisconnectView()
                HCCommandUtil.readProperty()
                operationTabLayout(AppSession.getInstance().state.isLightOn)
                HCCommandUtil.syncTime()
                getMBinding().bleStateImage.setConnectedState(BlueDeviceManager.getInstance().boundEqui?.let { BleManager.getInstance().isConnected(it.mac) } ?: false)
                if (BlueDeviceManager.getInstance().boundEqui != null) {
                    getMBinding().wifiStateImage.setConnectedState(BlueDeviceManager.getInstance().boundEqui.isWifiOnline && BlueDeviceManager.getInstance().boundEqui.isWifiConfig)
                } else {
                    getMBinding().wifiStateImage.setConnectedState(false)
                }
                BlueDeviceManager.getInstance().requestVersion()
                BlueDeviceManager.getInstance().boundEqui?.let {
                    // Coming online over WiFi triggers a BLE attempt when possible. A BLE
                    // reconnect instead reads the WiFi bind state.
                    if (blueMessage.type == "MSG_EVENT_WIFI_ONLINE") {
                        if (BleManager.getInstance().isBlueEnable && !BleManager.getInstance().isConnected(it.mac)) {
                            BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                        }
                    } else {
                        AppCommandUtils.readWifiDeviceBindState(121.toByte())
                    }
                    if (it.isWifiDevice) {
                        EventBus.getDefault().post(BlueMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                    }
                }
            }
            "DELETE_DEVICE" -> {
                // The bound device was deleted, so connections are torn down and the screen
                // closes.
                disconnectDevice()
                finish()
            }
            "EVENT_WIFI_CHECK_SUBSCRIBE" -> {
                BlueDeviceManager.getInstance().boundEqui?.let {
                    // Needs a non-empty cloud name. The loading view is shown only when BLE is not
                    // already connected, because then the screen has no working link.
                    if (it.isWifiDevice && it.isWifiConfig && !it.isSubscribe
                        && !TextUtils.isEmpty(it.cloudName)
                    ) {
                        if (!BleManager.getInstance().isConnected(it.mac)) {
                            showConnectLoading()
                        }
                        WifiDeviceManager.getInstance().establishConnection(it.cloudName)
                    }
                }
            }
            "MSG_EVENT_WIFI_OFFLINE" -> {
                // The BLE icon follows the real BLE state, and the mask is redrawn only if BLE is
                // also down.
                dismissConnectLoading()
                WifiDeviceManager.getInstance().resetPending()
                BlueDeviceManager.getInstance().boundEqui?.let {
                    getMBinding().bleStateImage.setConnectedState(BleManager.getInstance().isConnected(it.mac))
                    getMBinding().wifiStateImage.setConnectedState(false)
                    if (!BleManager.getInstance().isConnected(it.mac)) {
                        refreshLight()
                    }
                }
            }
            "editDeviceName" -> {
                val name = blueMessage.value as String
                BlueDeviceManager.getInstance().boundEqui?.let {
                    // Updates the cached bound device and the title. No database write happens
                    // here.
                    it.name = name
                    setPageTitle(name)
                }
            }
            "BLE_ON" -> {
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (it.isWifiDevice) {
                        if (!BleManager.getInstance().isConnected(it.mac)) {
                            BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                        }
                    }
                }
            }
            "EVENT_WIFI_BIND_USER" -> {
                val isOwn = blueMessage.value as Boolean
                StringBuilder().append("设备绑定用户状态---").append(isOwn)
                // The device is not owned by this user. The config prompt shows at most once per
                // MAC, because the MAC is marked before the dialog opens. The WiFi flags are then
                // cleared and persisted, and the WiFi manager state for this MAC is reset.
                if (!isOwn) {
                    BlueDeviceManager.getInstance().boundEqui?.let {

                        //是否是第一次
                        if (!it.isWifiConfig && AppPrefs.isFirstUseWifiDevice(it.mac)) {
                            AppPrefs.markWifiDeviceUsed(it.mac)
                            DialogUtils.showConfirmDialog(this, getString(R.string.wifi_support_config_tip),
                                    getString(R.string.cancel), getString(R.string.connect),
                                    {
                                    },
                                    {
                                        RouterUtil.getInstance().routerActivity(this@HCActivity, "app/wifiHcConfig")
                                    })
                        }

                        it.isWifiOnline = false
                        it.isWifiConfig = false
                        it.isSubscribe = false
                        // Persists the cleared flags so later sessions do not try the cloud link.
                        DBManager.get().blueEquiDao.update(it)
                        getMBinding().wifiStateImage.setConnectedState(false)
                        WifiDeviceManager.getInstance().resetWifiDevice(it.mac)
                    }
                }
            }
            "MSG_ESTABLISH_SUCCESS" -> {
                dismissConnectLoading()
            }
            "MSG_EVENT_SUBSCRIBE_FAIL" -> {
                // A failed subscribe is retried only while BLE is connected and the network is
                // available. When BLE is down, everything is shown as disconnected.
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (BleManager.getInstance().isBlueEnable && BleManager.getInstance().isConnected(it.mac)) {
                        if (JoyApp.getApp().netAvailable) {
                            WifiDeviceManager.getInstance().establishConnection(it.cloudName)
                        } else {
                            dismissConnectLoading()
                            ToastUtils.show(R.string.warning_net_off)
                        }
                    } else {
                        dismissConnectLoading()
                        ToastUtils.show(R.string.wifi_device_disconnect_tip)
                        getMBinding().bleStateImage.setConnectedState(false)
                        getMBinding().wifiStateImage.setConnectedState(false)
                        refreshLight()
                    }
                }
            }
            "lighttype" -> {
                // Redraws the mask and resets tab clicks from the current light flag.
                refreshLight()
                operationTabLayout(AppSession.getInstance().state.isLightOn)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Records the container's on-screen Y in shared Constants. Window focus arrives after
        // layout, so the coordinates are set by then.
        val location = intArrayOf(0, 0)
        getMBinding().fragmentContainer.getLocationOnScreen(location)
        Constants.controlPageTabLocationY = location[1]
    }

    /**
     * 断开连接
     */
    private fun disconnectDevice() {
        // The scan callback and the EventBus registration are dropped first. This keeps the
        // activity from reacting to the disconnect events that it triggers below.
        BlueScanTask.removeInsertCallback(TAG)
        unregisterEventBus()
        EventBus.getDefault().post(BlueMessage("EVENT_FINISH_AND_DISCONNECTED"))
        AppPrefs.putBoolean2("establishJump", false)
        BlueDeviceManager.getInstance().boundEqui?.let {
            if (it.isWifiDevice) {
                if (it.isWifiConfig) {
                    WifiDeviceManager.getInstance().disconnectDevice(it.cloudName)
                }
                // WiFi devices always reset and pause the WiFi manager, but send a cloud
                // disconnect only when configured.
                WifiDeviceManager.getInstance().reset()
                WifiDeviceManager.getInstance().pause()
            }
            // Cancels a pending attempt, or drops an established link.
            if (BleManager.getInstance().isDeviceConnecting(it.mac)) {
                BleManager.getInstance().cancelConnect(it.mac)
            } else {
                BleManager.getInstance().disconnect(it.mac)
            }
        }
    }

    /**
     * 刷新灯光状态
     */
    private fun refreshLight() {
        if (AppSession.getInstance().state.isLightOn) {
            getMBinding().ivSwitch.setImageResource(R.drawable.icon_switch_on)
        } else {
            getMBinding().ivSwitch.setImageResource(R.drawable.icon_switch_off)
        }
        BlueDeviceManager.getInstance().boundEqui?.let {
            // With the two steps combined, a WiFi device counts as connected when it is online or
            // BLE is up, and any other device only when BLE is up. Example: a WiFi device that is
            // offline while BLE is connected gives true, and a BLE-only device with BLE down gives
            // false.
            isConnected =
                !it.isWifiDevice || it.isWifiOnline || BleManager.getInstance().isConnected(it.mac)
            isConnected =
                isConnected && (it.isWifiDevice || BleManager.getInstance().isConnected(it.mac))
            getMBinding().deviceStateMask.setDeviceConnected(isConnected)
            getMBinding().deviceStateMask.setDeviceSwitch(AppSession.getInstance().state.isLightOn)
            getMBinding().deviceStateMask.refreshLight()
            // Hides the tab content while the light is off, leaving the mask visible. Nothing here
            // runs when no device is bound.
            getMBinding().fragmentContainer.visibility =
                if (!AppSession.getInstance().state.isLightOn) View.GONE else View.VISIBLE
        }
    }

    /**
     * 显示断开连接
     */
    private fun showDisconnectView() {
        operationTabLayout(false)
        refreshLight()
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        if (boundEqui != null && !BleManager.getInstance().isConnected(boundEqui.mac)) {
            BleManager.getInstance().cancelConnect(boundEqui.mac)
        }

    }

    /**
     * Enables tabs, dismisses loading and redraws the mask once a link is back.
     */
    private fun hideDisconnectView() {
        operationTabLayout(true)
        dismissConnectLoading()
        refreshLight()
    }

    private fun operationTabLayout(operation: Boolean) {
        // Gates tab taps. The tab callback in addListener only fires while this is true.
        getMBinding().mainTab.enableClick = operation
    }

    /**
     * Hides the current fragment unless it is the target. On first use the target is added into
     * main_fragment, tagged with its simple class name so initView can find it after recreation;
     * after that it is only shown. commitAllowingStateLoss lets a switch after state save go
     * through instead of throwing. mCurFragment is set at once, although the commit runs later.
     */
    private fun switchCenter(userFragment: Fragment) {
        val fm = supportFragmentManager
        fm.beginTransaction().apply {
            //如果当前fragment不是用户选择的fragment
            mCurFragment?.let {
                if (it !== userFragment) {
                    hide(it)
                }
            }
            //如果当前fragment没有被添加到activity集合中
            if (!userFragment.isAdded) {
                add(R.id.main_fragment, userFragment,userFragment::class.java.simpleName)
            } else
            //显示fragment
                show(userFragment)
            commitAllowingStateLoss()
        }
        mCurFragment = userFragment
    }
}
