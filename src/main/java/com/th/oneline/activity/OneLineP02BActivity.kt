/*
 * Drives a light-control screen for either one bound device or a device group, keeping Bluetooth
 * and Wi-Fi links up and mirroring device state into the UI. onCreate reads the stored equipment
 * type and time format, starts connections, issues light and alarm reads and wires listeners.
 * After that, onEvent takes BlueMessage events and updates the switch, brightness, alarm and
 * connection views from the shared P02BLight model and BlueDeviceManager. User actions go out
 * through P02BCommandUtil, and the open and close alarms share one TimeWeekSelectDialog, told
 * apart by id 1 or 2. Leaving by the title back button, system back or a DELETE_DEVICE event runs
 * disconnectDevice, which removes the scan callback and event subscription and drops the links.
 */
package com.th.oneline.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.widget.NestedScrollView
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.bean.Clock
import com.th.common.command.AppCommandUtils
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.interfaces.RequestCallback
import com.th.common.dialogs.TimeWeekSelectDialog
import com.th.common.protocol.ProtocolManager
import com.th.common.protocol.p02b.model.P02BLight
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.TimeUtil
import com.th.oneline.R
import com.th.oneline.command.P02BCommandUtil
import com.th.oneline.databinding.ActivityOneLineP02bBinding
import com.xiaojinzi.component.anno.RouterAnno
import app.websocket.WifiDeviceManager
import org.greenrobot.eventbus.EventBus

/**
 * Routed screen whose behaviour splits on equipType: 0 takes the single bound-device paths (Wi-Fi
 * plus Bluetooth), while the other values take the group paths. Value 2 is tested explicitly in
 * onResume, rightClick and the reconnect button.
 */
@RouterAnno(hostAndPath = "oneline/control")
class OneLineP02BActivity : BaseBindingActivity<ActivityOneLineP02bBinding>() {
    /**
     * Assigned in initView, so initView must run before initListener, which adds a slide callback
     * to it; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Read once in onCreate. checkSubScribe, refreshConnectedState and the scan callback read
     * AppPrefs again instead of this cached copy.
     */
    private var equipType = 0
    /**
     * Cached at creation and used only by refreshTimeFormat; the clock refreshers read the
     * preference fresh on each call.
     */
    private var is24TimeFormat: Boolean = false
    /**
     * One dialog instance serves both alarms. The id passed to show (1 = open, 2 = close) comes
     * back in the callback and selects which Clock is edited.
     */
    private val timeWeekSelectDialog = TimeWeekSelectDialog()
    /**
     * Makes the first MSG_EVENT_LIGHT_STATE animate unconditionally; later states animate only
     * when the switch actually changes.
     */
    private var isFirstEnter = true

    /**
     * Resubscribes a single bound Wi-Fi device that is configured but not subscribed, provided it
     * has a cloud name. Triggered by EVENT_WIFI_CHECK_SUBSCRIBE.
     */
    private fun checkSubScribe() {
        if (AppPrefs.getEquiptype() == 0) {
            val equi = BlueDeviceManager.instance.boundEqui
            if (equi != null) {
                if (equi.isWifiDevice && equi.isWifiConfig && !equi.isSubscribe) {
                    if (!TextUtils.isEmpty(equi.cloudName)) {
                        // The loading indicator is shown only when Bluetooth is not connected;
                        // with a live BLE link the cloud connection is set up without blocking the
                        // UI.
                        if (!BleManager.getInstance().isConnected(equi.mac)) {
                            showConnectLoading()
                        }
                        WifiDeviceManager.getInstance().establishConnection(equi.cloudName)
                    }
                }
            }
        }
    }

    /**
     * Reconnects group members that are not already connected. A member without a DBManager record
     * is skipped, because its filter is needed to pick a protocol.
     */
    private fun connectGroup() {
        val group = BlueDeviceManager.instance.group
        val macList = group.mBlueEqui
        for (position in macList) {
            if (!BleManager.getInstance().isConnected(position)) {
                val bean = DBManager.get().queryDevice(position)
                if (bean == null) {
                    continue
                }
                // A BleDevice is built straight from the adapter's remote device, with rssi 0, a
                // null scan record and timestamp 0, so a prior scan result is not needed.
                val bluetoothDevice =
                    BleManager.getInstance().bluetoothAdapter.getRemoteDevice(position)
                val bleDevice = BleDevice(bluetoothDevice, 0, null, 0)
                // The protocol and filter come from the stored record, letting BlueDeviceManager
                // talk to the device with the right command set.
                bleDevice.setProtocol(ProtocolManager.instance.getProtocol(bean.filter))
                bleDevice.setFilter(bean.filter)
                BlueDeviceManager.instance.connectDevice(bleDevice)
            }
        }
    }

    /**
     * Order matters: equipType and is24TimeFormat must be loaded before the init calls that branch
     * on them, and initView must precede initListener because of the lateinit bottomSheetBehavior.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        equipType = AppPrefs.getEquiptype()
        is24TimeFormat = AppPrefs.is24TimeFormat()

        initWiFiConnect()
        initView()
        initAlarm()
        initListener()
        refreshTimeFormat()

        // The value from ImmersionBar.getStatusBarHeight becomes the top margin of lightLine.
        val params = mBinding.lightLine.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 24 px status bar gives lightLine a 24 px top margin, pushing it below the
        // status bar.
        val top = ImmersionBar.getStatusBarHeight(this@OneLineP02BActivity)
        params.topMargin = top
    }

    override fun isStatusDarkMode(): Boolean {
        return false
    }

    /**
     * The title back button and system back both tear down links and subscriptions before the base
     * class closes the screen.
     */
    override fun leftClick() {
        disconnectDevice()

        super.leftClick()
    }

    override fun onBackPressed() {
        disconnectDevice()

        super.onBackPressed()
    }

    /**
     * Shared exit path for back navigation and DELETE_DEVICE. The scan callback is removed by TAG,
     * matching its registration in initListener, so scans stop triggering reconnects.
     */
    private fun disconnectDevice() {
        BlueScanTask.removeInsertCallback(TAG)
        unregisterEventBus()

        // unregisterEventBus runs before this post. Other listeners get the finish-and-disconnect
        // notice.
        EventBus.getDefault().post(
            BlueMessage("EVENT_FINISH_AND_DISCONNECTED")
        )

        AppPrefs.putBoolean2("establishJump", false)
        // Single-device mode: the cloud session is closed only when Wi-Fi is configured, but the
        // Wi-Fi manager is reset and paused for any Wi-Fi device.
        if (equipType == 0) {
            BlueDeviceManager.instance.boundEqui?.run {
                if (isWifiDevice) {
                    if (isWifiConfig) {
                        WifiDeviceManager.getInstance().disconnectDevice(cloudName)
                    }
                    WifiDeviceManager.getInstance().reset()
                    WifiDeviceManager.getInstance().pause()
                }

                // A connection still in progress is cancelled first, then disconnect is called,
                // covering both pending and established links for the mac.
                if (BleManager.getInstance().isDeviceConnecting(mac)) {
                    BleManager.getInstance().cancelConnect(mac)
                }
                BleManager.getInstance().disconnect(mac)
            }
        } else {
            // Every non-zero equipType disconnects each group mac the same way, skipping silently
            // if the group or its list is null.
            BlueDeviceManager.instance.group?.mBlueEqui?.forEach {
                if (BleManager.getInstance().isDeviceConnecting(it)) {
                    BleManager.getInstance().cancelConnect(it)
                }
                BleManager.getInstance().disconnect(it)
            }
        }
    }

    /**
     * Central dispatcher for BlueMessage events. A null type ends handling at once, and several
     * branches return early unless equipType is 0.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.type ?: return) {
            "MSG_EVENT_LIGHT_STATE" -> {
                if (isFirstEnter) {
                    executeLightAnima()
                    isFirstEnter = false
                } else {
                    if (mBinding.lightSwitch.isChecked != P02BLight.instance.switchState) {
                        executeLightAnima()
                    }
                }

                mBinding.lightSwitch.isChecked = P02BLight.instance.switchState
                // When the light is off the seek bar and label are forced to 0 rather than showing
                // the stored brightness, which is kept in the model for the next turn-on.
                if (P02BLight.instance.switchState) {
                    mBinding.brightSeekBar.rangeProgress = P02BLight.instance.bright
                } else {
                    mBinding.brightSeekBar.rangeProgress = 0
                    mBinding.brightText.text = "${0}%"
                }

                refreshLightState()
            }

            "MSG_EVENT_SUBSCRIBE_FAIL" -> {
                // Subscription failure: with Bluetooth enabled and the device connected, the cloud
                // connection is retried if the network is up; otherwise loading is dismissed and a
                // toast explains why.
                if (equipType != 0) {
                    return
                }
                val equi = BlueDeviceManager.instance.boundEqui ?: return
                val connected = BleManager.getInstance().isBlueEnable &&
                        BleManager.getInstance().isConnected(equi.mac)
                if (connected) {
                    if (JoyApp.getApp().netAvailable) {
                        WifiDeviceManager.getInstance().establishConnection(equi.cloudName)
                    } else {
                        dismissConnectLoading()
                        ToastUtils.show(R.string.warning_net_off)
                    }
                } else {
                    dismissConnectLoading()
                    ToastUtils.show(R.string.wifi_device_disconnect_tip)
                    refreshConnectedState()
                }
            }

            "BLE_ON" -> {
                // Bluetooth was switched on: reconnect only a Wi-Fi bound device whose BLE link is
                // down. The let yields null in every other case and the elvis returns.
                if (equipType != 0) {
                    return
                }
                val equi = BlueDeviceManager.instance.boundEqui
                val mConnect = equi?.let { mEqui ->
                    if (mEqui.isWifiDevice) {
                        if (!BleManager.getInstance()
                                .isConnected(mEqui.mac)
                        ) mEqui else null
                    } else null
                } ?: return
                if (BleManager.getInstance().isBlueEnable) {
                    BlueDeviceManager.instance.connectDevice(
                        BlueDeviceManager.instance.toBleDevice(
                            mConnect
                        )
                    )
                }
            }

            "MSG_ESTABLISH_SUCCESS" -> {
                dismissConnectLoading()
            }

            "DELETE_DEVICE" -> {
                disconnectDevice()
                finish()
            }

            "reconnectionScu",
            "MSG_EVENT_WIFI_ONLINE" -> {
                // Both a successful reconnection and the device coming online land here: loading
                // is cleared, pending Wi-Fi work reset and the indicators refreshed.
                dismissConnectLoading()
                refreshConnectedState()
                WifiDeviceManager.getInstance().resetPending()
                if (equipType == 0) {
                    mBinding.btStateView.isConnectedState = BleManager.getInstance()
                        .isConnected(BlueDeviceManager.instance.boundEqui!!.mac)
                    // The Wi-Fi indicator turns on only when the device is both online and
                    // configured; a missing device turns it off.
                    val equi = BlueDeviceManager.instance.boundEqui
                    if (equi != null) {
                        mBinding.wifiStateView.isConnectedState =
                            equi.isWifiOnline && equi.isWifiConfig
                    } else {
                        mBinding.wifiStateView.isConnectedState = false
                    }
                }
                // 获取设备相关信息
                P02BCommandUtil.readLight()
                P02BCommandUtil.readAlarm()
                P02BCommandUtil.sendSystemTime()
                BlueDeviceManager.instance.boundEqui?.let {
                    // WIFI_ONLINE additionally restores the BLE link when Bluetooth is enabled and
                    // the device is not connected, while reconnectionScu instead queries the Wi-Fi
                    // bind state.
                    if (blueMessage.type == "MSG_EVENT_WIFI_ONLINE") {
                        if (BleManager.getInstance().isBlueEnable &&
                            !BleManager.getInstance().isConnected(it.mac)
                        ) {
                            BlueDeviceManager.instance.connectDevice(
                                BlueDeviceManager.instance.toBleDevice(
                                    it
                                )
                            )
                        }
                    } else {
                        AppCommandUtils.readWifiDeviceBindState()
                    }
                    // Wi-Fi devices trigger MSG_CHECK_ONLY_SUPPORT_BLE so other listeners can
                    // re-evaluate the device's capabilities.
                    if (it.isWifiDevice) {
                        EventBus.getDefault().post(BlueMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                    }
                }
            }

            "reconnection" -> {
                // A lost connection forces the Bluetooth indicator off while the Wi-Fi indicator
                // keeps reflecting the stored online and configured flags.
                dismissConnectLoading()
                mBinding.btStateView.isConnectedState = false

                val boundEqui = BlueDeviceManager.instance.boundEqui
                if (boundEqui != null) {
                    mBinding.wifiStateView.isConnectedState =
                        boundEqui.isWifiOnline && boundEqui.isWifiConfig
                } else {
                    mBinding.wifiStateView.isConnectedState = false
                }
                if (equipType == 0) {
                    val equi = BlueDeviceManager.instance.boundEqui ?: return
                    // A device still online over Wi-Fi keeps its current indicators; otherwise
                    // refreshConnectedState re-reads both link states.
                    if (equi.isWifiDevice && equi.isWifiOnline) {
                        if (equi.isWifiDevice && BleManager.getInstance().isBlueEnable) {
                            BleManager.getInstance().isConnected(equi.mac)
                        }
                    } else {
                        refreshConnectedState()
                    }
                    EventBus.getDefault().post(BlueMessage("MSG_CHECK_ONLY_SUPPORT_BLE"))
                }
            }

            "NOTIFY_FAIL",
            "CONNECTION_FAIL" -> {
                // Connection or notify failures always clear the loading indicator; the rest
                // applies only to a single bound device.
                dismissConnectLoading()
                if (equipType != 0) {
                    return
                }
                val bleMsg = blueMessage.value ?: return
                // The event value is expected to carry the failing BleDevice; its mac is matched
                // against the bound Wi-Fi-configured device so failures on other devices are
                // ignored.
                val bleDevice = bleMsg as BleDevice
                val equi = BlueDeviceManager.instance.boundEqui
                var mConnect: BlueEqui? = null
                if (equi != null) {
                    if (equi.isWifiDevice && equi.isWifiConfig && equi.mac == bleDevice.mac) {
                        mConnect = equi
                    }
                }

                // Refreshes the indicators only when Bluetooth is on, the device is subscribed and
                // Wi-Fi is also offline, so both links being down shows up in the UI.
                if (mConnect != null && BleManager.getInstance().isBlueEnable && mConnect.isSubscribe) {
                    if (!mConnect.isWifiOnline) {
                        refreshConnectedState()
                    }
                }
            }

            "EVENT_WIFI_CHECK_SUBSCRIBE" -> {
                checkSubScribe()
            }
            "EVENT_WIFI_BIND_USER" -> {
                // A null value is treated as not bound. Only an unbound result in single-device
                // mode changes anything.
                val binded = (blueMessage.value as Boolean?) ?: false
                if (binded.not() && equipType == 0) {
                    BlueDeviceManager.instance.boundEqui?.run {
                        if (!this.isWifiConfig) {
                            // Marking the mac as used before showing the dialog means the Wi-Fi
                            // setup prompt appears at most once per device; Connect routes to the
                            // Wi-Fi configuration screen.
                            if (AppPrefs.isFirstUseWifiDevice(mac)) {
                                AppPrefs.markWifiDeviceUsed(mac)
                                DialogUtils.showConfirmDialog(
                                    this@OneLineP02BActivity,
                                    getString(R.string.wifi_support_config_tip),
                                    getString(R.string.cancel),
                                    getString(R.string.connect),
                                    {},
                                    {
                                        RouterUtil.instance.routerActivity(
                                            this@OneLineP02BActivity,
                                            "app/wifiConfig"
                                        )
                                    }
                                )
                            }
                        }
                        // Runs whether or not the prompt was shown: all Wi-Fi flags are cleared,
                        // persisted through blueEquiDao and the Wi-Fi manager's entry for the mac
                        // is reset.
                        this.apply {
                            isWifiOnline = false
                            isWifiConfig = false
                            isSubscribe = false
                        }
                        DBManager.get().blueEquiDao.update(this)
                        mBinding.wifiStateView.isConnectedState = false
                        WifiDeviceManager.getInstance().resetWifiDevice(this.mac)
                    }
                }
            }

            "MSG_EVENT_WIFI_OFFLINE" -> {
                dismissConnectLoading()
                WifiDeviceManager.getInstance().resetPending()
                refreshConnectedState()
            }

            "MSG_REFRESH_WIFI_STATE" -> {
                if (equipType != 0) {
                    return
                }
                // The value must be a non-null Boolean here. When true, light, alarm and time are
                // re-read over the restored link.
                val connected = blueMessage.value as Boolean

                mBinding.wifiStateView.isConnectedState = connected

                if (connected) {
                    P02BCommandUtil.readLight()
                    P02BCommandUtil.readAlarm()
                    P02BCommandUtil.sendSystemTime()
                }

                // refreshConnectedState then sets wifiStateView again from the stored isWifiOnline
                // flag, so the final indicator follows that flag.
                refreshConnectedState()

                // A Wi-Fi state change is also used to restore the BLE link when Bluetooth is
                // enabled but not connected.
                BlueDeviceManager.instance.boundEqui?.run {
                    if (!BleManager.getInstance()
                            .isConnected(mac) && BleManager.getInstance().isBlueEnable
                    ) {
                        BlueDeviceManager.instance.connectDevice(
                            BlueDeviceManager.instance.toBleDevice(
                                this
                            )
                        )
                    }
                }
            }

            "MSG_EVENT_READ_CLOCK" -> {

                // Redraws both alarm rows from the model's open and close clocks after an alarm
                // read.
                refreshOpenClock(P02BLight.instance.openClock)
                refreshCloseClock(P02BLight.instance.closeClock)
            }
        }
    }

    override fun initViewBinding(): ActivityOneLineP02bBinding {
        return ActivityOneLineP02bBinding.inflate(layoutInflater)
    }

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun rightImgResId(): Int {
        return R.drawable.one_line_edit
    }

    /**
     * Opens the edit screen. A single device passes its mac and name, while a group (type 2)
     * passes an empty mac, the group name and the group id as a Long.
     */
    override fun rightClick() {
        super.rightClick()
        RouterUtil.instance.routerActivity(this, "oneline/p02b_deviceInfo", Bundle().apply {

            if (AppPrefs.getEquiptype() != 2) {
                val address = BlueDeviceManager.instance.boundEqui
                putString("equipMac", address!!.mac)
                putString("editName", BlueDeviceManager.instance.boundEqui!!.name)
            } else {
                putString("equipMac", "")
                putString("editName", BlueDeviceManager.instance.group.name)
                putLong("id", BlueDeviceManager.instance.group.id.toLong())
            }
        })
    }

    /**
     * The title is refreshed on every resume so a name changed on the edit screen shows on return;
     * connection indicators are re-read at the same time.
     */
    override fun onResume() {
        super.onResume()
        WifiDeviceManager.getInstance().onActivityPaused(this)
        if (equipType == 2) {
            val group = BlueDeviceManager.instance.group
            mBinding.nameText.text = group.name
        } else {
            val equi = BlueDeviceManager.instance.boundEqui
            mBinding.nameText.text = equi!!.name
        }
        refreshConnectedState()
    }

    /**
     * Single-device startup. A Wi-Fi device gets the Wi-Fi disconnect tip and a cloud subscription
     * if configured but unsubscribed, and a plain BLE device gets the generic tip.
     */
    private fun initWiFiConnect() {
        if (equipType == 0) {
            BlueDeviceManager.instance.boundEqui?.run {
                if (isWifiDevice) {
                    mBinding.disconnectTipText.setText(R.string.wifi_device_disconnect_tip)
                    if (isWifiConfig) {
                        if (!isSubscribe) {
                            WifiDeviceManager.getInstance().establishConnection(cloudName)
                        }
                    }

                    // With BLE already connected the bind state is queried. Otherwise a connection
                    // starts only if Bluetooth is enabled and no attempt for that device is in
                    // progress, avoiding duplicate connects.
                    if (BleManager.getInstance().isConnected(mac)) {
                        AppCommandUtils.readWifiDeviceBindState()
                    } else {
                        BlueDeviceManager.instance.boundEqui?.run {
                            BlueDeviceManager.instance.toBleDevice(this)
                                .let { bleDevice ->
                                    if (BleManager.getInstance().isBlueEnable
                                        && !BleManager.getInstance().isDeviceConnecting(bleDevice)
                                    ) {
                                        BlueDeviceManager.instance.connectDevice(bleDevice)
                                    }
                                }
                        }
                    }

                    // The time zone is pushed for every Wi-Fi device, whatever the state of its
                    // Bluetooth link.
                    P02BCommandUtil.sendTimeZone()
                } else {
                    mBinding.disconnectTipText.setText(R.string.disconnected_check_device_tip)
                }
                mBinding.btStateView.isConnectedState = BleManager.getInstance().isConnected(mac)
            }
        } else {
            // In group mode the Bluetooth indicator starts as connected without checking any
            // member.
            mBinding.btStateView.isConnectedState = true
        }
    }

    private fun initView() {
        // Must run before initListener. The three reads request the current light state and alarms
        // and push the phone's time at startup.
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.sheetLayout)

        P02BCommandUtil.readLight()
        P02BCommandUtil.readAlarm()
        P02BCommandUtil.sendSystemTime()
    }

    /**
     * Animates brightness over 300 ms: for a stored brightness of 60, switching on runs 0 to 60
     * and switching off runs 60 to 0, ending with shadow alpha 0.6 or 0.
     */
    private fun executeLightAnima() {
        val targetBright = P02BLight.instance.bright
        val valueAnimator: ValueAnimator = if (P02BLight.instance.switchState) {
            ValueAnimator.ofInt(0, targetBright)
        } else {
            ValueAnimator.ofInt(targetBright, 0)
        }
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        // Each frame scales the value by 0.01 for alpha, so 45 gives alpha 0.45, seek bar 45 and
        // label "45%".
        valueAnimator.addUpdateListener {
            mBinding.lightShadowIcon.alpha = it.animatedValue as Int * 0.01F
            mBinding.brightSeekBar.rangeProgress = it.animatedValue as Int
            mBinding.brightText.text = "${it.animatedValue as Int}%"
        }
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    /**
     * Re-syncs the switch from the model and disables the brightness bar while the light is off.
     */
    private fun refreshLightState() {
        mBinding.lightSwitch.isChecked = P02BLight.instance.switchState
        mBinding.brightSeekBar.isEnabled = P02BLight.instance.switchState
    }

    /**
     * AM/PM labels are hidden in 24-hour mode and shown otherwise, based on the value cached in
     * onCreate.
     */
    private fun refreshTimeFormat() {
        if (is24TimeFormat) {
            mBinding.openLightBinding.tvTimeFormatOn.visibility = View.GONE
            mBinding.closeLightBinding.tvTimeFormatOff.visibility = View.GONE
        } else {
            mBinding.openLightBinding.tvTimeFormatOn.visibility = View.VISIBLE
            mBinding.closeLightBinding.tvTimeFormatOff.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the open-alarm row. The hour byte is converted with toIntE, TimeUtil picks the AM/PM
     * index, and in 12-hour mode the hour is converted with getHour12Value before formatting.
     */
    private fun refreshOpenClock(it: Clock) {
        val hour = it.hour.toIntE()
        val timeFormat = AppPrefs.is24TimeFormat()
        val typeIndex = TimeUtil.getAmPmIndex(hour, timeFormat)
        val amPmArray = resources.getStringArray(R.array.time_format_am_pm)

        // The AM/PM label text is set only in 12-hour mode; in 24-hour mode refreshTimeFormat has
        // hidden it.
        if (!timeFormat) {
            mBinding.openLightBinding.tvTimeFormatOn.text = if (timeFormat) "" else amPmArray[typeIndex]
        }

        mBinding.openLightBinding.openlight.isChecked = it.enable

        if (timeFormat) {
            mBinding.openLightBinding.tvHouron.text = hour.toTime()
        } else {
            val hour12Value = TimeUtil.getHour12Value(true, hour, typeIndex == 0)
            mBinding.openLightBinding.tvHouron.text = hour12Value.toTime()
        }

        mBinding.openLightBinding.tvMinon.text = it.minute.toIntE().toTime()

        // week 0 or the top bit set means the alarm repeats every day
        val isEveryDay = it.week.toIntE() == 0 || it.week.toIntE() and (1 shl 7) != 0
        // Example: week 0 or any value with bit 7 set, such as 129, shows the single tvOnce label;
        // week 5 has bit 7 clear, so the weekday row is shown with the days from toDaysOfWeek
        // highlighted.
        val daysOfWeek = TimeUtil.toDaysOfWeek(it.week)
        mBinding.openLightBinding.tvMonday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.openLightBinding.tvTuesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.openLightBinding.tvWednesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.openLightBinding.tvThursday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.openLightBinding.tvFriday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.openLightBinding.tvSaturday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.openLightBinding.tvSunday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SUNDAY)

        if (isEveryDay) {
            mBinding.openLightBinding.weekLayout.visibility = View.GONE
            mBinding.openLightBinding.weekLine.visibility = View.GONE
            mBinding.openLightBinding.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.openLightBinding.weekLayout.visibility = View.VISIBLE
            mBinding.openLightBinding.weekLine.visibility = View.VISIBLE
            mBinding.openLightBinding.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Mirror of refreshOpenClock for the close alarm, writing to closeLightBinding with the same
     * hour, AM/PM and weekday rules.
     */
    private fun refreshCloseClock(it: Clock) {
        val hour = it.hour.toIntE()
        val timeFormat = AppPrefs.is24TimeFormat()
        val typeIndex = TimeUtil.getAmPmIndex(hour, timeFormat)
        val amPmArray = resources.getStringArray(R.array.time_format_am_pm)

        if (!timeFormat) {
            mBinding.closeLightBinding.tvTimeFormatOff.text = if (timeFormat) "" else amPmArray[typeIndex]
        }

        mBinding.closeLightBinding.closelight.isChecked = it.enable

        if (timeFormat) {
            mBinding.closeLightBinding.tvHouron.text = hour.toTime()
        } else {
            val hour12Value = TimeUtil.getHour12Value(true, hour, typeIndex == 0)
            mBinding.closeLightBinding.tvHouron.text = hour12Value.toTime()
        }

        mBinding.closeLightBinding.tvMinon.text = it.minute.toIntE().toTime()

        // week 0 or the top bit set means the alarm repeats every day
        val isEveryDay = it.week.toIntE() == 0 || it.week.toIntE() and (1 shl 7) != 0
        val daysOfWeek = TimeUtil.toDaysOfWeek(it.week)
        mBinding.closeLightBinding.tvMonday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.closeLightBinding.tvTuesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.closeLightBinding.tvWednesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.closeLightBinding.tvThursday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.closeLightBinding.tvFriday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.closeLightBinding.tvSaturday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.closeLightBinding.tvSunday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SUNDAY)

        if (isEveryDay) {
            mBinding.closeLightBinding.weekLayout.visibility = View.GONE
            mBinding.closeLightBinding.weekLine.visibility = View.GONE
            mBinding.closeLightBinding.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.closeLightBinding.weekLayout.visibility = View.VISIBLE
            mBinding.closeLightBinding.weekLine.visibility = View.VISIBLE
            mBinding.closeLightBinding.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Alarm toggles update the shared P02BLight clocks in place and send them at once. Tapping a
     * row opens the shared dialog prefilled with that clock.
     */
    private fun initAlarm() {
        mBinding.openLightBinding.openlight.clickNoRepeat {
            val clock = P02BLight.instance.openClock
            clock.enable = mBinding.openLightBinding.openlight.isChecked

            P02BCommandUtil.setAlarm(clock)
        }

        mBinding.closeLightBinding.closelight.clickNoRepeat {
            val clock = P02BLight.instance.closeClock
            clock.enable = mBinding.closeLightBinding.closelight.isChecked

            P02BCommandUtil.setAlarm(clock)
        }

        // Id 1 marks the open alarm; the callback below uses it to route the result.
        mBinding.openLightBinding.layout.clickNoRepeat {
            val openClock = P02BLight.instance.openClock
            timeWeekSelectDialog.show(
                supportFragmentManager, 1,
                openClock.hour, openClock.minute, openClock.week
            )
        }

        // Id 2 marks the close alarm.
        mBinding.closeLightBinding.layout.clickNoRepeat {
            val closeClock = P02BLight.instance.closeClock
            timeWeekSelectDialog.show(
                supportFragmentManager, 2,
                closeClock.hour, closeClock.minute, closeClock.week
            )
        }

        // Choosing a time always enables the alarm. Hour and minute are narrowed to Byte to fit
        // Clock, then the row is redrawn before the alarm is sent, so the UI updates even if the
        // send fails.
        timeWeekSelectDialog.setCallback { id, hour, minute, week ->
            if (id == 1) {
                val clock = P02BLight.instance.openClock
                clock.enable = true
                clock.hour = hour.toByte()
                clock.minute = minute.toByte()
                clock.week = week

                refreshOpenClock(clock)
                P02BCommandUtil.setAlarm(clock)
            } else if (id == 2) {
                val clock = P02BLight.instance.closeClock
                clock.enable = true
                clock.hour = hour.toByte()
                clock.minute = minute.toByte()
                clock.week = week

                refreshCloseClock(clock)
                P02BCommandUtil.setAlarm(clock)
            }
        }
    }

    /**
     * Registers the scan callback under TAG, which disconnectDevice later removes. Scanned devices
     * are connected only while Bluetooth is enabled.
     */
    private fun initListener() {
        //搜索配对
        BlueScanTask.addInsertCallback(TAG) { device: BleDevice ->
            if (BleManager.getInstance().isBlueEnable) {
                // In group mode any scanned device whose mac belongs to the group is connected; in
                // single mode only the bound mac is.
                if (AppPrefs.getEquiptype() == 2) {
                    val group = BlueDeviceManager.instance.group
                    if (group.mBlueEqui.contains(device.mac)) {
                        BlueDeviceManager.instance.connectDevice(device)
                    }
                } else {
                    if (BlueDeviceManager.instance.boundEqui != null) {
                        // 配对
                        if (TextUtils.equals(device.mac, BlueDeviceManager.instance.boundEqui?.mac)) {
                            BlueDeviceManager.instance.connectDevice(device)
                        }
                    }
                }
            }
        }

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            // The arrow rotates with the sheet: slideOffset 0.5 gives 90 degrees and 1 gives 180.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val mRotation = slideOffset * 180
                mBinding.sheetArrow.rotation = mRotation
            }
        })

        // 定时弹出, 灯点击
        mBinding.sheetArrow.clickNoRepeat {
            // Only the two settled states toggle; a tap while the sheet is dragging or settling
            // does nothing.
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        // Sends the opposite of the switch's current checked state. refreshLightState then
        // re-syncs the switch from the model, and the animation runs from the model's brightness.
        mBinding.lightSwitch.clickNoRepeat {
            P02BCommandUtil.sendLightSwitch(mBinding.lightSwitch.isChecked.not())
            refreshLightState()
            executeLightAnima()
        }

        // Every progress change updates the shadow alpha and percentage label, for example 30
        // gives 0.3 and "30%".
        mBinding.brightSeekBar.setRangeCallback { seekBar, isUserSeeking, fromCloud ->
            mBinding.lightShadowIcon.alpha = seekBar.rangeProgress * 0.01F
            mBinding.brightText.text = "${seekBar.rangeProgress}%"
            // A brightness command is sent only when both callback flags are true; other progress
            // changes, such as those made by executeLightAnima, only update the visuals.
            if (isUserSeeking && fromCloud) {
                P02BCommandUtil.sendLightBright(seekBar.rangeProgress)
            }
        }

        // Tapping the light image has the same effect as tapping the switch.
        mBinding.lightBox.clickNoRepeat {
            P02BCommandUtil.sendLightSwitch(mBinding.lightSwitch.isChecked.not())
            refreshLightState()
            executeLightAnima()
        }

        // Manual reconnect. In group mode Bluetooth must be on before connectGroup runs. In single
        // mode nothing happens when no device is bound.
        mBinding.llReconnection.clickNoRepeat {
            if (equipType == 2) {
                if (!BleManager.getInstance().isBlueEnable) {
                    DialogUtils.showKnowDialog(
                        this@OneLineP02BActivity,
                        getString(com.th.common.R.string.please_open_blue)
                    )
                } else {
                    showConnectLoading()
                    connectGroup()
                }
            } else {
                BlueDeviceManager.instance.boundEqui?.let { equi ->
                    when {
                        // Bluetooth takes priority: when it is enabled a BLE reconnect is
                        // attempted even for Wi-Fi devices.
                        BleManager.getInstance().isBlueEnable -> {
                            showConnectLoading()
                            BlueDeviceManager.instance.connectDevice(
                                BlueDeviceManager.instance.toBleDevice(
                                    equi
                                )
                            )
                        }
                        // Without Bluetooth, a configured Wi-Fi device is checked through the
                        // server. Only isOwn == 1 leads to a cloud reconnect.
                        equi.isWifiDevice && equi.isWifiConfig -> {
                            if (JoyApp.getApp().netAvailable) {
                                showConnectLoading()
                                WifiDeviceManager.getInstance().checkWifiDeviceState(
                                    this@OneLineP02BActivity,
                                    equi.mac,
                                    object : RequestCallback<CheckWifiDeviceBean> {
                                        override fun result(data: CheckWifiDeviceBean?) {
                                            data?.let {
                                                if (it.isOwn == 1) {
                                                    WifiDeviceManager.getInstance().establishConnection(
                                                        BlueDeviceManager.instance.boundEqui!!.cloudName
                                                    )
                                                } else {
                                                    dismissConnectLoading()
                                                    DialogUtils.showKnowDialog(
                                                        this@OneLineP02BActivity,
                                                        getString(com.th.common.R.string.net_error_tip_1020)
                                                    )
                                                }
                                            } ?: run {
                                                // A null response is reported as a disconnected
                                                // Wi-Fi device.
                                                dismissConnectLoading()
                                                DialogUtils.showKnowDialog(
                                                    this@OneLineP02BActivity,
                                                    getString(com.th.common.R.string.wifi_device_disconnect_tip)
                                                )
                                            }
                                        }
                                    })
                            } else {
                                DialogUtils.showKnowDialog(
                                    this@OneLineP02BActivity,
                                    getString(com.th.common.R.string.warning_net_off)
                                )
                            }
                        }
                        else -> {
                            // Neither Bluetooth nor a configured Wi-Fi link is available, so the
                            // user is asked to turn Bluetooth on.
                            DialogUtils.showKnowDialog(
                                this@OneLineP02BActivity,
                                getString(com.th.common.R.string.please_open_blue)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-device mode shows Bluetooth and Wi-Fi indicators from live and stored state and
     * closes the time dialog, so any refresh dismisses an open alarm editor.
     */
    private fun refreshConnectedState() {
        if (AppPrefs.getEquiptype() == 0) {
            BlueDeviceManager.instance.boundEqui?.run {
                val connected = BleManager.getInstance().isConnected(mac)
                val wifiOnline = isWifiOnline

                mBinding.btStateView.isConnectedState = connected
                mBinding.wifiStateView.isConnectedState = wifiOnline

                timeWeekSelectDialog.dismiss()
            }
            mBinding.connectStateLayout.visibility = View.VISIBLE
        } else {
            // Group mode forces both indicators on and makes the layout INVISIBLE, which keeps its
            // space in the layout instead of collapsing it.
            mBinding.btStateView.isConnectedState = true
            mBinding.wifiStateView.isConnectedState = true
            mBinding.connectStateLayout.visibility = View.INVISIBLE
        }
    }
}
