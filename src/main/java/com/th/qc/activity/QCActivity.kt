/*
 * Runs one control screen for the bound light device. The screen hosts four tab fragments (light,
 * mode, music, timer) and keeps the Bluetooth indicator, the WiFi indicator and a disconnect mask
 * in step with the device's links. onCreate builds the tabs, starts a cloud or Bluetooth
 * connection for WiFi devices, and registers the scan callback and the click handlers. From then
 * on, status arrives through onEvent as typed BlueMessage events. Each handler reads the shared
 * bound device from BlueDeviceManager and the shared GlobalLight state, refreshes the views and
 * may send read commands. onResume polls the light state, and leaving through back or the title's
 * left button runs disconnectDevice, which tears everything down.
 */
package com.th.qc.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.command.AppCommandUtils
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.resToString
import com.th.common.interfaces.RequestCallback
import com.th.common.protocol.ProtocolManager
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ViewUtils
import com.th.common.widget.MainTab
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.ActivityQcBinding
import com.th.qc.fragment.QCLightFragment
import com.th.qc.fragment.QCModeFragment
import com.th.qc.fragment.QCMusicFragment
import com.th.qc.fragment.QCTimeFragment
import com.th.qc.request.QCModeRequest
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import app.websocket.WifiDeviceManager
import java.util.concurrent.TimeUnit

@RouterAnno(
    hostAndPath = "qc/control"
)
/**
 * Reached through the router path qc/control, and works on whichever device BlueDeviceManager
 * holds as boundEqui rather than on data passed in.
 */
class QCActivity : BaseBindingActivity<ActivityQcBinding>() {
    /**
     * The fragment currently shown in main_fragment. switchCenter hides it before showing another
     * one, and null means nothing has been shown yet.
     */
    var mCurFragment: Fragment? = null
    /**
     * Handle to the light-state polling started in onResume. It is disposed when the first
     * MSG_EVENT_READ_LIGHT arrives and again in disconnectDevice, so pending reads stop.
     */
    private var syncLightDisposable: Disposable? = null

    /**
     * Positions 0 to 3 must match the tab order given to setTypes, because the tab callback and
     * MSG_EVENT_LIGHT_MODE index this list directly with a tab index.
     */
    var fragmentList: MutableList<Fragment> = mutableListOf()

    override fun initViewBinding(): ActivityQcBinding {
        return ActivityQcBinding.inflate(layoutInflater)
    }

    override fun titleResString(): String {
        // Uses the bound device's name, falling back to the app label when no device is bound.
        return BlueDeviceManager.getInstance().boundEqui?.name ?: getString(R.string.app_label)
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun rightImgResId(): Int {
        return R.drawable.icon_device_manage
    }

    /**
     * 进入设备信息页面
     */
    override fun rightClick() {
        // Opens the device info route, passing the bound device's mac under "equipMac" and its
        // name under "editName".
        RouterUtil.getInstance().routerActivity(
            this@QCActivity,
            "qc/deviceInfo",
            bundleOf(Pair("equipMac", BlueDeviceManager.getInstance().boundEqui.mac),
                Pair("editName", BlueDeviceManager.getInstance().boundEqui.name))
        )
    }

    override fun leftClick() {
        // Tears down links, callbacks and shared state before the base class handles the click.
        disconnectDevice()
        super.leftClick()
    }

    override fun onBackPressed() {
        // Same teardown as leftClick, so both exit paths disconnect the device.
        disconnectDevice()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order: initView builds the fragments and may start connecting, initListener then
        // registers the scan callback and clicks, and only after that are the system time sent and
        // QCModeRequest set up with this activity.
        initView()
        initListener()
        CommandUtil.sendSystemTime()
        QCModeRequest.initQCClass(this)
    }

    /**
     * 检查已配网的WiFi设备是否已订阅，未订阅时建立云端连接
     */
    private fun checkSubScribe() {
        val fromPage = AppPrefs.getCachedValue()
        // Proceeds only when the cached page value is exactly 0. A null or any other value returns
        // at once.
        if (fromPage == null || fromPage != 0) {
            return
        }
        val equi = BlueDeviceManager.getInstance().boundEqui
        // All five conditions must hold: a bound WiFi device, already configured, not yet
        // subscribed, with a non-empty cloudName. For example, a configured but subscribed device
        // does nothing here.
        if (equi != null
            && equi.isWifiDevice
            && equi.isWifiConfig
            && !equi.isSubscribe
            && !TextUtils.isEmpty(equi.cloudName)
        ) {
            // 蓝牙未连接时显示等待框
            if (!BleManager.getInstance().isConnected(equi.mac)) {
                // The wait dialog is shown only while Bluetooth is down. It is later dismissed by
                // handlers such as MSG_ESTABLISH_SUCCESS, the online events or
                // MSG_EVENT_SUBSCRIBE_FAIL.
                showConnectLoading()
            }
            // 开始云端订阅
            WifiDeviceManager.getInstance().establishConnection(equi.cloudName)
        }
    }

    /**
     * 初始化控制界面视图
     */
    private fun initView() {
        // 进入灯光控制页面，设置为true
        AppPrefs.putBoolean2("establishJump", true)
        // The tab fragments are created below whether or not a device is bound. Only the
        // connection setup and the indicators depend on the bound device.
        val equi = BlueDeviceManager.getInstance().boundEqui
        if (equi != null) {
            // WiFi devices get the WiFi disconnect tip and a visible WiFi indicator. Other devices
            // get only the Bluetooth check tip.
            if (equi.isWifiDevice) {
                mBinding.maskDeviceState.setDisconnectTip(R.string.wifi_device_disconnect_tip)
                mBinding.ivWifiConnectState.visibility = View.VISIBLE

                // WiFi设备详情，绑定
                if (equi.isWifiConfig && !equi.isSubscribe) {
                    // Unlike checkSubScribe, this path does not check whether cloudName is empty
                    // before starting the cloud connection.
                    WifiDeviceManager.getInstance().establishConnection(equi.cloudName)
                }
                // 读取是否绑定
                if (BleManager.getInstance().isConnected(equi.mac)) {
                    // WiFi连接状态
                    AppCommandUtils.readWifiDeviceBindState()
                } else {
                    // 蓝牙重连
                    BlueDeviceManager.getInstance().boundEqui?.let {
                        // Without a Bluetooth link, the stored device is converted to a BleDevice
                        // and a connection is started only when the adapter is on and no attempt
                        // for it is already running, so attempts are not duplicated.
                        val bleDevice: BleDevice =
                            BlueDeviceManager.getInstance().toBleDevice(it)
                        if (BleManager.getInstance().isBlueEnable) {
                            if (!BleManager.getInstance().isDeviceConnecting(bleDevice)) {
                                BlueDeviceManager.getInstance().connectDevice(bleDevice)
                            }
                        }
                    }
                }
                // Only WiFi devices receive the time zone here. The system time is sent for every
                // device from onCreate.
                CommandUtil.sendTimeZone()
            } else {
                mBinding.maskDeviceState.setDisconnectTip(R.string.disconnected_check_device_tip)
            }
            // The Bluetooth indicator starts from the live connection state of the bound mac.
            mBinding.ivBleConnectState.setConnectedState(
                BleManager.getInstance().isConnected(equi.mac)
            )
        }
        // The WiFi indicator is on only when the device is both online and configured. For
        // example, online = true with configured = false shows it off. With no device bound it is
        // off.
        if (BlueDeviceManager.getInstance().boundEqui != null) {
            mBinding.ivWifiConnectState
                .setConnectedState(BlueDeviceManager.getInstance().boundEqui.isWifiOnline && BlueDeviceManager.getInstance().boundEqui.isWifiConfig
            )
        }else{
            mBinding.ivWifiConnectState.setConnectedState(false)
        }
        // The index passed to each newInstance matches its tab position.
        fragmentList.add(QCLightFragment.newInstance(0))
        fragmentList.add(QCModeFragment.newInstance(1))
        fragmentList.add(QCMusicFragment.newInstance(2))
        fragmentList.add(QCTimeFragment.newInstance(3))

        mBinding.tabLayout.setTypes(
            MainTab.TAB_TYPE.LIGHT, MainTab.TAB_TYPE.MODE, MainTab.TAB_TYPE.MUSIC,
            MainTab.TAB_TYPE.TIMER
        )
        // For tabs 0 to 2, while the light is switched on, a mode command rebuilt from the last
        // selection remembered in GlobalLight is sent before the fragment is shown. With the light
        // off, only the view changes. Tab 3 never sends a command.
        mBinding.tabLayout.setCallback { index: Int ->
            val light = GlobalLight.getInstance().light
            when (index) {
                0 -> {
                    if (light.switch) {
                        // lightStaticMode 0 sends (0, 0) and any other value sends (1, 0).
                        if (GlobalLight.getInstance().lightStaticMode == 0) {
                            CommandUtil.sendLightMode(
                                0, 0
                            ) // 灯光下切模式
                        } else {
                            CommandUtil.sendLightMode(1, 0)
                        }
                    }
                    mBinding.tabLayout.setSelected(index)
                    switchCenter(fragmentList[index])
                }

                1 -> {
                    if (light.switch) {
                        // recordSceneIndex 0 sends builtinMode, 1 sends sceneMode, 2 sends the
                        // fixed code 0xC2, and any other value falls back to builtinMode. All of
                        // them send 0xFF as the second argument.
                        when (GlobalLight.getInstance().recordSceneIndex) {
                            0 -> {
                                CommandUtil.sendLightMode(
                                    GlobalLight.getInstance().builtinMode,
                                    0xFF
                                ) // 灯光下切模式
                            }

                            1 -> {
                                CommandUtil.sendLightMode(
                                    GlobalLight.getInstance().sceneMode,
                                    0xFF
                                ) // 灯光下切模式
                            }
                            2 -> {
                                CommandUtil.sendLightMode(
                                    0xC2, 0xFF
                                )
                            }
                            else ->{
                                CommandUtil.sendLightMode(
                                    GlobalLight.getInstance().builtinMode,
                                    0xFF
                                ) // 灯光下切模式
                            }
                        }
                    }
                    mBinding.tabLayout.setSelected(index)
                    switchCenter(fragmentList[index])
                }

                2 -> {
                    if (light.switch) {
                        // The checks run in order, so recordMusicIndex 0 wins even when
                        // recordMicIndex is also 0, giving (0xB0, 0). Otherwise mic index 0 gives
                        // 0xA1 and anything else gives 0xA0, both with subMusicMode.
                        when {
                            GlobalLight.getInstance().recordMusicIndex == 0 -> {
                                CommandUtil.sendLightMode(0xB0, 0)
                            }

                            GlobalLight.getInstance().recordMicIndex == 0 -> {
                                CommandUtil.sendLightMode(
                                    0xA1,
                                    GlobalLight.getInstance().subMusicMode
                                ) // 灯光下切Mic模式
                            }

                            else -> {
                                CommandUtil.sendLightMode(
                                    0xA0,
                                    GlobalLight.getInstance().subMusicMode
                                )
                            }
                        }
                    }
                    mBinding.tabLayout.setSelected(index)
                    switchCenter(fragmentList[index])
                }

                3 -> {
                    mBinding.tabLayout.setSelected(index)
                    switchCenter(fragmentList[index])
                }
            }
        }
        // The first fragment is shown without sending any command and without calling setSelected
        // on the tab bar.
        switchCenter(fragmentList[0])
    }

    private fun operationTabLayout(operation: Boolean) {
        // Locks or unlocks tab clicks. Callers pass the light switch state, so tabs stay locked
        // while the light is off.
        mBinding.tabLayout.enableClick = operation
    }

    /**
     * 隐藏断开连接提示
     */
    private fun hideDisconnectView() {
        // Clears the wait dialog, unlocks the tabs and redraws the mask from current state.
        dismissConnectLoading()
        operationTabLayout(true)
        refreshLight()
    }

    /**
     * 刷新灯光界面显示
     */
    private fun refreshLight() {
        val equi = BlueDeviceManager.getInstance().boundEqui
        if (equi != null) {
            // The connected flag below reduces to this: a WiFi device counts as connected when it
            // is WiFi-online or Bluetooth-connected, and any other device only when
            // Bluetooth-connected. For example, a WiFi device that is offline and has no Bluetooth
            // link gives false.
            mBinding.maskDeviceState.setDeviceSwitch(GlobalLight.getInstance().light.switch)
            // 判断设备是否在线或者已连接
            mBinding.maskDeviceState
                .setDeviceConnected((!equi.isWifiDevice
                    || equi.isWifiOnline
                    || BleManager.getInstance().isConnected(equi.mac))
                    && (equi.isWifiDevice
                    || BleManager.getInstance().isConnected(equi.mac))
            )
            mBinding.maskDeviceState.refreshLight()
            // The fragment area is shown only while the light is switched on. Nothing here changes
            // if no device is bound.
            mBinding.mainFragment.visibility = if (GlobalLight.getInstance().light.switch
            ) View.VISIBLE
            else View.GONE
        }
    }

    /**
     * 显示连接提示
     */
    private fun showDisconnectView() {
        // Locks the tabs and redraws the mask. A pending Bluetooth attempt is then cancelled only
        // if the device is not already connected.
        operationTabLayout(false)
        refreshLight()
        var device: BlueEqui? =
            BlueDeviceManager.getInstance().boundEqui

        device?.let {
            // 蓝牙未连接时取消连接
            if (BleManager.getInstance().isConnected(it.mac)) {
                // A connected device is cleared from the local variable, so the cancelConnect
                // below is skipped for it.
                device = null
            }
            device?.let {
                BleManager.getInstance().cancelConnect(it.mac)
            }
        }
    }

    /**
     * 切换Fragment
     */
    private fun switchCenter(userFragment: Fragment) {
        val manager = supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        // When the same fragment is passed again, it is not hidden and is simply shown again.
        if (mCurFragment != null && mCurFragment != userFragment) {
            fragmentTransaction.hide(mCurFragment!!)
        }
        if (!userFragment.isAdded) {
            // A fragment is added on first use, tagged with its class simple name. Afterwards it
            // is only shown, so its state survives tab switches.
            fragmentTransaction.add(
                R.id.main_fragment,
                userFragment,
                userFragment::class.java.simpleName
            )
        } else {
            fragmentTransaction.show(userFragment)
        }
        // Allowing state loss lets this run from event callbacks even after the activity state has
        // been saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    private fun initListener() {
        // 扫描到当前设备或同型号组内设备时进行连接
        BlueScanTask.addInsertCallback(TAG) {
            if (BleManager.getInstance().isBlueEnable) {
                val fromPage = AppPrefs.getCachedValue()
                // A cached value other than 2, including null, connects only a scan result whose
                // mac equals the bound device's mac. A value of 2 connects any scanned device
                // whose mac is in the group's mBlueEqui.
                if (fromPage == null || fromPage != 2) {
                    if (BlueDeviceManager.getInstance().boundEqui != null && TextUtils.equals(
                            it.mac,
                            BlueDeviceManager.getInstance().boundEqui.mac
                        )
                    ) {
                        "onScanning: 发现匹配设备${it}"
                        BlueDeviceManager.getInstance().connectDevice(it)
                    }
                } else if (BlueDeviceManager.getInstance().group.mBlueEqui
                        .contains(it.mac)
                ) {
                    "搜索新增《同型号组》内设备: ${it}"
                    BlueDeviceManager.getInstance().connectDevice(it)
                }
            }
        }

        ViewUtils.bindDefaultClick(mBinding.ivSwitch) {
            // Flips the shared switch and sends it, then updates the icon, the mask and the tab
            // lock. Turning off posts MSG_EVENT_LIGHT_OFF, and turning on reads the alarm.
            GlobalLight.getInstance().light.switch =
                !GlobalLight.getInstance().light.switch
            CommandUtil.sendLightSwitch(GlobalLight.getInstance().light.switch)
            mBinding.ivSwitch.setImageResource(if (GlobalLight.getInstance().light.switch) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
            refreshLight()
            operationTabLayout(GlobalLight.getInstance().light.switch)
            if (!GlobalLight.getInstance().light.switch) {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_OFF"))
            } else {
                CommandUtil.readAlarm()
            }
        }

        // The mask's open-light action always sets the switch to on and follows the same steps as
        // the toggle's on path.
        mBinding.maskDeviceState.clickOpenLight = {
            GlobalLight.getInstance().light.switch = true
            CommandUtil.sendLightSwitch(true)
            mBinding.ivSwitch.setImageResource(R.drawable.icon_switch_on)
            refreshLight()
            operationTabLayout(GlobalLight.getInstance().light.switch)
            CommandUtil.readAlarm()
        }

        // 断开连接后，重连操作
        mBinding.maskDeviceState.clickReconnected = {
            BlueDeviceManager.getInstance().boundEqui?.let {
                // Bluetooth is tried first whenever the adapter is on. Otherwise, a configured
                // WiFi device checks its binding on the server when the network is available. Any
                // other case asks the user to turn on Bluetooth.
                if (BleManager.getInstance().isBlueEnable) {
                    showConnectLoading()
                    BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                } else if (it.isWifiDevice && it.isWifiConfig) {
                    if (JoyApp.getApp().netAvailable) {
                        showConnectLoading()
                        // 检查WiFi设备绑定状态
                        WifiDeviceManager.getInstance().checkWifiDeviceState(
                            this,
                            it.mac,
                            object : RequestCallback<CheckWifiDeviceBean> {
                                // isOwn 1 starts the cloud connection and leaves the dialog up for
                                // later events. Any other isOwn value, or a null response, closes
                                // the dialog and shows an explanatory dialog.
                                override fun result(data: CheckWifiDeviceBean?) {
                                    data?.let { deviceBean ->
                                        if (deviceBean.isOwn == 1) {
                                            // 本账号绑定，建立云端连接
                                            WifiDeviceManager.getInstance().establishConnection(BlueDeviceManager.getInstance().boundEqui.cloudName)
                                        } else {
                                            dismissConnectLoading()
                                            DialogUtils.showKnowDialog(this@QCActivity,
                                                getString(com.th.common.R.string.net_error_tip_1020)
                                            )
                                        }
                                    } ?: run {
                                        dismissConnectLoading()
                                        DialogUtils.showKnowDialog(
                                            this@QCActivity,
                                            getString(com.th.common.R.string.wifi_device_disconnect_tip)
                                        )
                                    }
                                }
                            })
                    } else {
                        // With no network, a dialog is shown and no wait dialog is opened.
                        DialogUtils.showKnowDialog(
                            this@QCActivity,
                            getString(com.th.common.R.string.warning_net_off)
                        )
                    }
                } else{
                    DialogUtils.showKnowDialog(this@QCActivity,getString(com.th.common.R.string.please_open_blue))
                }
            }
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Events are matched by their type string. Types not listed here fall to the empty else
        // branch and are ignored.
        when (blueMessage.getType()) {
            "MSG_INIT_WIFI_LOADING_DIALOG" -> {
                WifiDeviceManager.getInstance().onActivityPaused(this)
            }
            "EVENT_WIFI_BIND_USER" -> {
                // Binding results are ignored while the activity is paused.
                if (isPaused) {
                    return
                }
                // A null value is treated as false, which means not bound.
                val bindState= (blueMessage.getValue() as Boolean?)?:false
                "设备绑定用户状态---${bindState}"
                if (!bindState) {
                    val blueEqui: BlueEqui? = BlueDeviceManager.getInstance().boundEqui
                    if (blueEqui != null) {
                        // 显示用户配网页面
                        if (!blueEqui.isWifiConfig && AppPrefs.isFirstUseWifiDevice(blueEqui.mac)) {
                            AppPrefs.markWifiDeviceUsed(blueEqui.mac)
                            DialogUtils.showConfirmDialog(
                                this@QCActivity,
                                getString(R.string.wifi_support_config_tip),
                                getString(R.string.cancel),
                                getString(R.string.connect),
                                {},
                                {
                                    RouterUtil.getInstance()
                                        .routerActivity(
                                            this@QCActivity,
                                            "app/wifiConfig"
                                        )
                                })
                        }
                        // Whatever the dialog outcome, an unbound device has its online,
                        // configured and subscribed flags cleared. The change is saved to the
                        // database, the indicator goes off and the device is reset in
                        // WifiDeviceManager.
                        blueEqui.isWifiOnline = false
                        blueEqui.isWifiConfig = false
                        blueEqui.isSubscribe = false
                        DBManager.get().blueEquiDao.update(blueEqui)
                        mBinding.ivWifiConnectState.setConnectedState(false)
                        WifiDeviceManager.getInstance().resetWifiDevice(blueEqui.mac)
                    }
                }
            }
            "reconnection" -> {
                dismissConnectLoading()
                // The Bluetooth indicator is forced off. The WiFi indicator is recomputed with the
                // same online-and-configured rule used in initView.
                mBinding.ivBleConnectState.setConnectedState(false)
                if (BlueDeviceManager.getInstance().boundEqui != null) {
                    mBinding.ivWifiConnectState.setConnectedState(BlueDeviceManager.getInstance().boundEqui.isWifiOnline && BlueDeviceManager.getInstance().boundEqui.isWifiConfig)
                }else{
                    mBinding.ivWifiConnectState.setConnectedState(false)
                }

                val blueEqui: BlueEqui? =
                    BlueDeviceManager.getInstance().boundEqui
                blueEqui?.let {
                    if (it.isWifiDevice && it.isWifiOnline && it.isWifiDevice && BleManager.getInstance().isBlueEnable) {
                        BleManager.getInstance().isConnected(it.mac)
                    }
                    // Posted for any bound device, whether or not it is a WiFi device.
                    EventBus.getDefault().post(BlueMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                }
            }
            // WiFi连接状态变更通知
            "reconnectionScu", "MSG_EVENT_WIFI_ONLINE" -> {
                // On either online event, pending state is cleared, both indicators are
                // recomputed, the mask is released and the light, alarm, time and supported
                // functions are read again.
                dismissConnectLoading()
                WifiDeviceManager.getInstance().resetPending()
                mBinding.ivBleConnectState.setConnectedState(
                    BlueDeviceManager.getInstance().boundEqui?.let { BleManager.getInstance().isConnected(it.mac) } ?: false
                )
                if (BlueDeviceManager.getInstance().boundEqui != null) {
                    mBinding.ivWifiConnectState.setConnectedState(BlueDeviceManager.getInstance().boundEqui.isWifiOnline && BlueDeviceManager.getInstance().boundEqui.isWifiConfig)
                }else{
                    mBinding.ivWifiConnectState.setConnectedState(false)
                }
                hideDisconnectView()
                CommandUtil.readLight()
                CommandUtil.readAlarm()
                CommandUtil.sendSystemTime()
                CommandUtil.readSupportFunction()
                val blueEqui: BlueEqui? = BlueDeviceManager.getInstance().boundEqui
                blueEqui?.let {
                    // MSG_EVENT_WIFI_ONLINE also restarts Bluetooth when the adapter is on but the
                    // link is down. reconnectionScu instead reads the WiFi binding state.
                    if ("MSG_EVENT_WIFI_ONLINE" == blueMessage.getType()) {
                        // 蓝牙重连
                        if (BleManager.getInstance().isBlueEnable && !BleManager.getInstance()
                                .isConnected(it.mac)
                        ) {
                            BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(blueEqui))

                        }
                    } else {
                        // WiFi连接状态
                        AppCommandUtils.readWifiDeviceBindState()
                    }
                    if (it.isWifiDevice) {
                        EventBus.getDefault().post(BlueMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                    }
                }
            }
            "MSG_EVENT_LIGHT_SWITCH" -> {
                // Mirrors a switch change reported by the device. Only turning off posts
                // MSG_EVENT_LIGHT_OFF, and no alarm read happens here.
                mBinding.ivSwitch.setImageResource(if (GlobalLight.getInstance().light.switch) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
                refreshLight()
                operationTabLayout(GlobalLight.getInstance().light.switch)
                if (!GlobalLight.getInstance().light.switch) {
                    EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_OFF"))
                }
            }
            "MSG_EVENT_LIGHT_MODE" -> {
                // tempIndex holds a tab waiting to be shown. Nothing happens if it is already the
                // selected tab or is -1.
                if (mBinding.tabLayout.tempIndex == mBinding.tabLayout.selectedIndex) return
                if (mBinding.tabLayout.tempIndex == -1) return
                mBinding.tabLayout.setSelected(mBinding.tabLayout.tempIndex)
                switchCenter(fragmentList[mBinding.tabLayout.tempIndex])
            }
            "MSG_EVENT_SUBSCRIBE_FAIL" -> {
                val blueEqui: BlueEqui? = BlueDeviceManager.getInstance().boundEqui
                blueEqui?.let {
                    // A subscribe failure is retried only while Bluetooth is on and connected and
                    // the network is available. Otherwise the wait dialog closes with a message,
                    // and in the Bluetooth-down case both indicators go off.
                    if (BleManager.getInstance().isBlueEnable && BleManager.getInstance()
                            .isConnected(it.mac)
                    ) {
                        if (JoyApp.getApp().netAvailable) {
                            WifiDeviceManager.getInstance().establishConnection(blueEqui.cloudName)
                        } else {
                            dismissConnectLoading()
                            ToastUtils.show(R.string.warning_net_off)
                        }
                    } else {
                        dismissConnectLoading()
                        ToastUtils.show(R.string.wifi_device_disconnect_tip)
                        mBinding.ivBleConnectState.setConnectedState(false)
                        mBinding.ivWifiConnectState.setConnectedState(false)
                        refreshLight()
                    }
                }
            }
            "MSG_EVENT_READ_LIGHT" -> {
                // The first light report stops the onResume polling and redraws the switch icon,
                // the tab lock and the mask from GlobalLight.
                syncLightDisposable?.dispose()
                val light = GlobalLight.getInstance().light
                mBinding.ivSwitch.setImageResource(if (light.switch) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
                operationTabLayout(light.switch)
                refreshLight()
            }
            "MSG_ESTABLISH_SUCCESS" -> {
                dismissConnectLoading()
            }
            "EVENT_WIFI_CHECK_SUBSCRIBE" -> {
                checkSubScribe()
            }
            "DELETE_DEVICE" -> {
                // Runs the full teardown before closing the screen.
                disconnectDevice()
                finish()
            }
            "MSG_EVENT_WIFI_OFFLINE" -> {
                dismissConnectLoading()
                WifiDeviceManager.getInstance().resetPending()
                // 同时需要判断蓝牙连接状态
                BlueDeviceManager.getInstance().boundEqui?.let {
                    // The WiFi indicator always goes off, but the mask is redrawn only when
                    // Bluetooth is also down, since Bluetooth can still control the device.
                    val blueConnected = BleManager.getInstance().isConnected(it.mac)
                    mBinding.ivBleConnectState.setConnectedState(blueConnected)
                    mBinding.ivWifiConnectState.setConnectedState(false)
                    if (!blueConnected) {
                        refreshLight()
                    }
                }
            }
            "MSG_REFRESH_WIFI_STATE" -> {
                // The value is cast to a non-null Boolean, so this event must carry one.
                val wifiState = (blueMessage.getValue() as Boolean)
                mBinding.ivWifiConnectState.setConnectedState(wifiState)
                if (wifiState) {
                    CommandUtil.readLight()
                    CommandUtil.readAlarm()
                    CommandUtil.sendSystemTime()
                    CommandUtil.readSupportFunction()
                    hideDisconnectView()
                }
                val blueEqui: BlueEqui? = BlueDeviceManager.getInstance().boundEqui
                //断开连接的时候，需要重连蓝牙
                blueEqui?.let {
                    // Bluetooth is restarted whenever it is down and the adapter is on, whatever
                    // the WiFi state.
                    if (!BleManager.getInstance().isConnected(it.mac) && BleManager.getInstance().isBlueEnable) {
                        BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(blueEqui))
                    }
                }
            }
            "NOTIFY_FAIL" -> {
                dismissConnectLoading()
                val device: BleDevice? = (blueMessage.getValue() as BleDevice?)
                device?.let {
                    // Failures for any mac other than the bound device are ignored. A configured
                    // WiFi device gets no UI change. Any other device has its Bluetooth indicator
                    // turned off and its mask redrawn when the link is really down.
                    val equi = BlueDeviceManager.getInstance().boundEqui
                    equi?.let {
                        // 非当前连接设备，不处理
                        if (!TextUtils.equals(equi.mac, device.mac)) {
                            return
                        }
                        // WiFi设备不通知通信异常，只是不显示状态变更
                        if (equi.isWifiDevice && (equi.isWifiConfig)) {
                            if (BleManager.getInstance().isBlueEnable && equi.isSubscribe && equi.isWifiOnline) {
                            }
                        } else {
                            if (!BleManager.getInstance().isConnected(device.mac)) {
                                mBinding.ivBleConnectState.setConnectedState(false)
                                refreshLight()
                            }
                        }
                    }
                }
            }
            "CONNECTION_FAIL" -> {
                dismissConnectLoading()
                val device: BleDevice? = (blueMessage.getValue() as BleDevice?)
                device?.let {
                    // Same filtering and handling as NOTIFY_FAIL, applied to a failed connection
                    // attempt.
                    val equi = BlueDeviceManager.getInstance().boundEqui
                    equi?.let {
                        // 非当前连接设备，不处理
                        if (!TextUtils.equals(equi.mac, device.mac)) {
                            return
                        }
                        // WiFi设备不通知通信异常
                        if (equi.isWifiDevice && equi.isWifiConfig) {
                            if (BleManager.getInstance().isBlueEnable && equi.isSubscribe && equi.isWifiOnline) {
                            }
                        } else {
                            if (!BleManager.getInstance().isConnected(device.mac)) {
                                mBinding.ivBleConnectState.setConnectedState(false)
                                refreshLight()
                            }
                        }
                    }
                }
            }
            "BLE_ON" -> {
                val equi = BlueDeviceManager.getInstance().boundEqui
                // Only WiFi devices are reconnected automatically when Bluetooth comes back on.
                equi?.let {
                    //断开连接的时候，需要重连蓝牙
                    if (it.isWifiDevice && !BleManager.getInstance().isConnected(it.mac) && BleManager.getInstance().isBlueEnable) {
                        BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        BlueDeviceManager.getInstance().boundEqui?.let {
            // The title switches to device_control and the name field shows the bound device's
            // name.
            setPageTitle(R.string.device_control.resToString())
            mBinding.tvName.text = it.name
        }
        // In the second callback, supported functions are read once on subscribe. The light is
        // then read 5 times at 0, 500, 1000, 1500 and 2000 ms, unless MSG_EVENT_READ_LIGHT
        // disposes the polling earlier.
        ProtocolManager.getInstance().judgeType({

        }, {
            syncLightDisposable =
                Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        CommandUtil.readSupportFunction()
                    }
                    .subscribe({
                        CommandUtil.readLight()
                    }, {}, {

                    })
        })

        // Reads boundEqui without a null check. For configured WiFi devices,
        // WifiDeviceManager.onActivityPaused is called with this activity.
        if (BlueDeviceManager.getInstance().boundEqui.isWifiDevice && BlueDeviceManager.getInstance().boundEqui.isWifiConfig){
            WifiDeviceManager.getInstance().onActivityPaused(this)
        }
    }

    /**
     * 断开设备连接，同时断开云端连接
     */
    private fun disconnectDevice() {
        // Order: the scan callback and the event subscription are removed first, so no handler
        // reacts to the teardown. Then the finish event is posted and the shared light state is
        // reset.
        BlueScanTask.removeInsertCallback(TAG)
        unregisterEventBus()
        EventBus.getDefault().post(BlueMessage("EVENT_FINISH_AND_DISCONNECTED"))
        GlobalLight.getInstance().reset()
        syncLightDisposable?.dispose()
        // Clears the flag that initView set to true when this screen opened.
        AppPrefs.putBoolean2("establishJump", false)
        val equi = BlueDeviceManager.getInstance().boundEqui
        if (equi != null) {
            // WiFi设备断开连接
            if (equi.isWifiDevice) {
                // The cloud link is closed only for configured devices, but every WiFi device is
                // reset and paused in WifiDeviceManager.
                if (equi.isWifiConfig) {
                    // 云端断开连接
                    WifiDeviceManager.getInstance().disconnectDevice(equi.cloudName)
                }
                WifiDeviceManager.getInstance().reset()
                WifiDeviceManager.getInstance().pause()
            }
            // 蓝牙断开连接
            if(BleManager.getInstance().isDeviceConnecting(equi.mac)) {
                // A connection still in progress is cancelled before disconnect is called, so
                // neither a pending nor an open Bluetooth link is left behind.
                BleManager.getInstance().cancelConnect(equi.mac)
            }
            BleManager.getInstance().disconnect((equi.mac))
        }
    }
}
