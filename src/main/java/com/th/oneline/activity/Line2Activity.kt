/*
 * Runs a control screen for a light strip that is reached over Bluetooth and, for a single bound
 * device, also through a Wi-Fi cloud link. User actions on the power switch, effect icons, seek
 * bars, alarms and countdown are written into the shared Line2Light state and sent through
 * Line2CommandUtil. Device replies and link changes arrive as BlueMessage types in onEvent, which
 * reads Line2Light back into the views. equipType picks a single device (0) or a group (2), and
 * any value other than 0 shows the links as connected. A countdown's end time is kept in AppPrefs
 * under the device MAC or group id, so reopening the screen resumes it; disconnectDevice runs on
 * the back button, the title bar's left button and device deletion.
 */
package com.th.oneline.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.widget.NestedScrollView
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.toast.ToastUtils
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.bean.Clock
import com.th.common.command.AppCommandUtils
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.dialogs.TimeWeekSelectDialog
import com.th.common.dialogs.TimingDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.interfaces.RequestCallback
import com.th.common.protocol.ProtocolManager
import com.th.common.protocol.line2.model.Line2Light
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.TimeUtil
import com.th.common.widget.time.TimePickerBuilder
import com.th.oneline.R
import com.th.oneline.command.Line2CommandUtil
import com.th.oneline.databinding.ActivityLine2Binding
import com.xiaojinzi.component.anno.RouterAnno
import app.websocket.WifiDeviceManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

/**
 * Registered under this path; rightClick opens its sibling screen the same way, through RouterUtil
 * with a path string.
 */
@RouterAnno(hostAndPath = "oneline/line2_control")
class Line2Activity : BaseBindingActivity<ActivityLine2Binding>() {

    /**
     * Countdown length in milliseconds. chooseTiming sets it from the picked time (1 h 2 min 3 s
     * gives 3,723,000), and checkCountdown sets it to the stored end time minus now. seconds()
     * uses it to size the CountDownTimer, and rlTiming passes it to TimingDialog. Neither path
     * updates it as the timer ticks.
     */
    private var DataTime: Long = 0
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Cached once in onCreate. 0 means a single bound device with Wi-Fi handling and 2 means a
     * group. Several methods read AppPrefs.getEquiptype() again instead of this field, so both
     * must agree.
     */
    private var equipType: Int = 0
    /**
     * Set up in initView with a GMT time zone. seconds() builds its own formatter on each tick
     * instead of using this one.
     */
    private var formatter: SimpleDateFormat? = null
    /**
     * Read once in onCreate and used by refreshTimeFormat. refreshOpenClock and refreshCloseClock
     * read the preference again on each call.
     */
    private var is24TimeFormat: Boolean = false
    /**
     * The running countdown, or null. chooseTiming and cancelCountDown cancel it, and onDestroy
     * cancels it and clears it. seconds() overwrites it without cancelling, so callers must stop
     * an older timer first.
     */
    private var yourCountDownTimer: CountDownTimer? = null
    /**
     * A single dialog instance serves both alarms. The type passed to show (1 for open, 2 for
     * close) comes back in the setCallback lambda and decides which clock is updated.
     */
    private val timeWeekSelectDialog = TimeWeekSelectDialog()
    /**
     * Makes the first MSG_EVENT_LIGHT_STATE animate the sliders no matter what. Later events
     * animate only when the switch's checked state differs from Line2Light.switchState.
     */
    private var isFirstEnter = true
    /**
     * A main-looper handler. seconds() posts timer creation here so the timer starts on the UI
     * thread, and onDestroy removes any post that is still pending.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun showTitleRightView(): Boolean {
        return true
    }

    override fun isStatusDarkMode(): Boolean {
        return false
    }

    override fun rightImgResId(): Int {
        return R.drawable.group_icon_name_edit
    }

    /**
     * For a group (prefs type 2) it passes an empty MAC, the group name and the group id as a
     * Long; the !! throws if the group id is null. Otherwise it passes the bound device's MAC and
     * name. The branch reads AppPrefs rather than equipType.
     */
    override fun rightClick() {
        super.rightClick()
        RouterUtil.instance.routerActivity(
            this, "oneline/line2_deviceInfo",
            Bundle().apply {
                if (AppPrefs.getEquiptype() != 2) {
                    putString("equipMac", BlueDeviceManager.getInstance().boundEqui.mac)
                    putString("editName", BlueDeviceManager.getInstance().boundEqui.name)
                } else {
                    putString("equipMac", "")
                    putString("editName", BlueDeviceManager.getInstance().group.name)
                    putLong("id", BlueDeviceManager.getInstance().group.id?.toLong()!!)
                }
            }
        )
    }

    /**
     * Links, the scan callback and the event bus are dropped before super closes the screen.
     */
    override fun leftClick() {
        disconnectDevice()
        super.leftClick()
    }

    override fun leftImgResId(): Int {
        return R.drawable.white_black
    }

    /**
     * Same teardown as leftClick, for the system back button.
     */
    override fun onBackPressed() {
        disconnectDevice()
        super.onBackPressed()
    }

    /**
     * The order matters. equipType and is24TimeFormat must be set before the init calls, which
     * branch on them. initView creates bottomSheetBehavior, which initListener uses, and a
     * lateinit read before that would throw. The clocks are then drawn from whatever Line2Light
     * already holds, before any device reply arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        equipType = AppPrefs.getEquiptype()
        is24TimeFormat = AppPrefs.is24HourFormat()
        initWiFiConnect()
        initView()
        initAlarm()
        initListener()
        refreshTimeFormat()
        refreshOpenClock(Line2Light.instance.openClock)
        refreshCloseClock(Line2Light.instance.closeClock)
    }

    override fun onResume() {
        super.onResume()
        // The name is re-read from the group or the bound device each time the screen comes to the
        // front, so a name changed elsewhere shows up here. After that the connection indicators
        // are recomputed.
        WifiDeviceManager.getInstance().onActivityPaused(this)
        if (equipType == 2) {
            getMBinding().nameText.text = BlueDeviceManager.getInstance().group.name
        } else {
            getMBinding().nameText.text = BlueDeviceManager.getInstance().boundEqui.name
        }
        refreshConnectedState()
    }

    override fun onDestroy() {
        // Removes a pending timer post and stops the ticks, so no callback touches the views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        yourCountDownTimer?.cancel()
        yourCountDownTimer = null
        super.onDestroy()
    }

    /**
     * Applies only to a single device (type 0); other types mark Bluetooth as connected and
     * return. For a Wi-Fi device it first subscribes through the cloud when the device is
     * configured but not yet subscribed. If a BLE link already exists it asks for the bind state;
     * otherwise it starts a BLE connection, unless Bluetooth is off or a connection is already in
     * progress. The time zone is sent in both cases.
     */
    private fun initWiFiConnect() {
        if (equipType != 0) {
            getMBinding().btStateView.setConnectedState(true)
            return
        }
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        if (boundEqui != null) {
            // Wi-Fi devices get a different disconnect tip from Bluetooth-only devices.
            getMBinding().disconnectTipText.setText(if (boundEqui.isWifiDevice) R.string.wifi_device_disconnect_tip else R.string.disconnected_check_device_tip)
            if (boundEqui.isWifiDevice) {
                // 订阅设备
                if (boundEqui.isWifiConfig && !boundEqui.isSubscribe) {
                    WifiDeviceManager.getInstance().establishConnection(boundEqui.getCloudName())
                }
                if (BleManager.getInstance().isConnected(boundEqui.getMac())) {
                    AppCommandUtils.readWifiDeviceBindState()
                } else {
                    BlueDeviceManager.getInstance().boundEqui?.let {
                        val bleDevice = BlueDeviceManager.getInstance().toBleDevice(it)
                        if (BleManager.getInstance().isBlueEnable() && !BleManager.getInstance().isDeviceConnecting(bleDevice)) {
                            BlueDeviceManager.getInstance().connectDevice(bleDevice)
                        }
                    }
                }
                Line2CommandUtil.sendTimeZone()
            }
            // The Bluetooth indicator reflects the live BLE link at this moment, which is usually
            // false right after a connect has just been started.
            getMBinding().btStateView.setConnectedState(BleManager.getInstance().isConnected(boundEqui.getMac()))
        }
    }

    private fun initView() {
        // A GMT time zone makes a millisecond duration print as its own hours, minutes and
        // seconds, with no local offset added. The pattern comes from a string resource.
        formatter = SimpleDateFormat(this.getString(com.th.common.R.string.format_time_hms), Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        // Must be created before initListener registers its slide callback and the arrow click
        // handler.
        bottomSheetBehavior = BottomSheetBehavior.from(getMBinding().sheetScrollView)
        // A saved countdown is restored first. Then light state and alarms are requested, and the
        // phone's time is pushed to the device.
        checkCountdown()
        Line2CommandUtil.readLight()
        Line2CommandUtil.readAlarm()
        Line2CommandUtil.sendSystemTime()
    }

    /**
     * For type 0 it sets the Bluetooth indicator from the live BLE link and the Wi-Fi indicator
     * from the stored isWifiOnline flag, then closes the alarm dialog. The status row stays
     * visible even with no bound device. Other types mark both links as connected and hide the
     * row; INVISIBLE keeps its space in the layout.
     */
    private fun refreshConnectedState() {
        if (AppPrefs.getEquiptype() == 0) {
            val boundEqui = BlueDeviceManager.getInstance().boundEqui
            if (boundEqui != null) {
                val connectState = BleManager.getInstance().isConnected(boundEqui.getMac())
                val wifiConnectedState = boundEqui.isWifiOnline
                getMBinding().btStateView.setConnectedState(connectState)
                getMBinding().wifiStateView.setConnectedState(wifiConnectedState)
                // Called on each connection refresh, so an open alarm picker closes whenever the
                // link state is redrawn while a device is bound.
                timeWeekSelectDialog.dismiss()
            }
            getMBinding().connectStateLayout.visibility = View.VISIBLE
        } else {
            getMBinding().btStateView.setConnectedState(true)
            getMBinding().wifiStateView.setConnectedState(true)
            getMBinding().connectStateLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Draws the open alarm from a Clock whose hour, minute and week are bytes converted with
     * toIntE. In 12-hour mode, TimeUtil picks the AM/PM label index and converts the hour. The
     * weekday chips are selected from the week byte.
     */
    private fun refreshOpenClock(clock: Clock) {
        val hour = clock.hour.toIntE()
        val is24Format = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(hour, is24Format)
        val strings = resources.getStringArray(R.array.time_format_am_pm)
        // The AM/PM label is written only in 12-hour mode; refreshTimeFormat hides the label view
        // in 24-hour mode.
        if (!is24Format) {
            getMBinding().openLightBinding.tvTimeFormatOn.text = if (is24Format) "" else strings[amPmIndex]
        }
        getMBinding().openLightBinding.openlight.isChecked = clock.enable
        if (is24Format) {
            getMBinding().openLightBinding.tvHouron.text = hour.toTime()
        } else {
            // TimeUtil receives the hour and whether the AM/PM index is 0, and returns the value
            // to show.
            getMBinding().openLightBinding.tvHouron.text = TimeUtil.getHour12Value(true, hour, amPmIndex == 0).toTime()
        }
        getMBinding().openLightBinding.tvMinon.text = clock.minute.toIntE().toTime()
        // repeat is true when week is 0 or has the 0x80 bit set (0x81 gives true, 0x05 gives
        // false). A true value hides the weekday row and shows tvOnce; a false value shows the
        // weekday row.
        val repeat = if (clock.week.toIntE() == 0) true else clock.week.toIntE() and 0x80 != 0
        // The !! throws if TimeUtil returns null for this week value.
        val daysOfWeek = TimeUtil.toDaysOfWeek(clock.week)!!
        getMBinding().openLightBinding.tvMonday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.MONDAY)
        getMBinding().openLightBinding.tvTuesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.TUESDAY)
        getMBinding().openLightBinding.tvWednesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        getMBinding().openLightBinding.tvThursday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.THURSDAY)
        getMBinding().openLightBinding.tvFriday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.FRIDAY)
        getMBinding().openLightBinding.tvSaturday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SATURDAY)
        getMBinding().openLightBinding.tvSunday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SUNDAY)
        if (repeat) {
            getMBinding().openLightBinding.weekLayout.visibility = View.GONE
            getMBinding().openLightBinding.weekLine.visibility = View.GONE
            getMBinding().openLightBinding.tvOnce.visibility = View.VISIBLE
        } else {
            getMBinding().openLightBinding.weekLayout.visibility = View.VISIBLE
            getMBinding().openLightBinding.weekLine.visibility = View.VISIBLE
            getMBinding().openLightBinding.tvOnce.visibility = View.GONE
        }
        // The post runs after layout, so both heights are measured. The sheet is then sized to its
        // title plus bottom section, capped by setBottomSheetMaxHeight.
        getMBinding().sheetScrollView.post {
            // 记录 bottomSheet 的大小
            setBottomSheetMaxHeight(getMBinding().sheetTitleLayout.height + getMBinding().sheetBottomLayout.height)
        }
    }

    /**
     * Mirrors refreshOpenClock for closeLightBinding, with the same 12-hour conversion, the same 0
     * / 0x80 week rule and the same sheet resize.
     */
    private fun refreshCloseClock(clock: Clock) {
        val hour = clock.hour.toIntE()
        val is24Format = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(hour, is24Format)
        val strings = resources.getStringArray(R.array.time_format_am_pm)
        if (!is24Format) {
            getMBinding().closeLightBinding.tvTimeFormatOff.text = if (is24Format) "" else strings[amPmIndex]
        }
        getMBinding().closeLightBinding.closelight.isChecked = clock.enable
        if (is24Format) {
            getMBinding().closeLightBinding.tvHouron.text = hour.toTime()
        } else {
            getMBinding().closeLightBinding.tvHouron.text = TimeUtil.getHour12Value(true, hour, amPmIndex == 0).toTime()
        }
        getMBinding().closeLightBinding.tvMinon.text = clock.minute.toIntE().toTime()
        val repeat = if (clock.week.toIntE() == 0) true else clock.week.toIntE() and 0x80 != 0
        val daysOfWeek = TimeUtil.toDaysOfWeek(clock.week)!!
        getMBinding().closeLightBinding.tvMonday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.MONDAY)
        getMBinding().closeLightBinding.tvTuesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.TUESDAY)
        getMBinding().closeLightBinding.tvWednesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        getMBinding().closeLightBinding.tvThursday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.THURSDAY)
        getMBinding().closeLightBinding.tvFriday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.FRIDAY)
        getMBinding().closeLightBinding.tvSaturday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SATURDAY)
        getMBinding().closeLightBinding.tvSunday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SUNDAY)
        if (repeat) {
            getMBinding().closeLightBinding.weekLayout.visibility = View.GONE
            getMBinding().closeLightBinding.weekLine.visibility = View.GONE
            getMBinding().closeLightBinding.tvOnce.visibility = View.VISIBLE
        } else {
            getMBinding().closeLightBinding.weekLayout.visibility = View.VISIBLE
            getMBinding().closeLightBinding.weekLine.visibility = View.VISIBLE
            getMBinding().closeLightBinding.tvOnce.visibility = View.GONE
        }
        getMBinding().sheetScrollView.post {
            // 记录 bottomSheet 的大小
            setBottomSheetMaxHeight(getMBinding().sheetTitleLayout.height + getMBinding().sheetBottomLayout.height)
        }
    }

    /**
     * Each toggle copies its checked state into the shared clock and sends the whole clock with
     * setAlarm. Tapping a row opens the shared dialog with type 1 or 2 and the clock's current
     * values.
     */
    private fun initAlarm() {
        getMBinding().openLightBinding.openlight.clickNoRepeat {
            // Reads the switch after the tap, so the new checked state is what gets stored and
            // sent.
            Line2Light.instance.openClock.enable = getMBinding().openLightBinding.openlight.isChecked
            Line2CommandUtil.setAlarm(Line2Light.instance.openClock)
        }
        getMBinding().closeLightBinding.closelight.clickNoRepeat {
            Line2Light.instance.closeClock.enable = getMBinding().closeLightBinding.closelight.isChecked
            Line2CommandUtil.setAlarm(Line2Light.instance.closeClock)
        }
        getMBinding().openLightBinding.layout.clickNoRepeat {
            val clock = Line2Light.instance.openClock
            timeWeekSelectDialog.show(supportFragmentManager, 1, clock.hour, clock.minute, clock.week)
        }
        getMBinding().closeLightBinding.layout.clickNoRepeat {
            val clock = Line2Light.instance.closeClock
            timeWeekSelectDialog.show(supportFragmentManager, 2, clock.hour, clock.minute, clock.week)
        }
        // Any confirmed pick turns the alarm on, whatever its earlier state was. Hour and minute
        // are narrowed to bytes. The views are redrawn before the command is sent, so the screen
        // shows the new time at once.
        timeWeekSelectDialog.setCallback { type, hour, minute, repeat ->
            if (type == 1) {
                Line2Light.instance.openClock.enable = true
                Line2Light.instance.openClock.hour = hour.toByte()
                Line2Light.instance.openClock.minute = minute.toByte()
                Line2Light.instance.openClock.week = repeat
                refreshOpenClock(Line2Light.instance.openClock)
                Line2CommandUtil.setAlarm(Line2Light.instance.openClock)
            } else if (type == 2) {
                Line2Light.instance.closeClock.enable = true
                Line2Light.instance.closeClock.hour = hour.toByte()
                Line2Light.instance.closeClock.minute = minute.toByte()
                Line2Light.instance.closeClock.week = repeat
                refreshCloseClock(Line2Light.instance.closeClock)
                Line2CommandUtil.setAlarm(Line2Light.instance.closeClock)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // Registered under TAG and removed in disconnectDevice. Found devices are ignored while
        // Bluetooth is off. A group connects any device whose MAC is in its member list; other
        // types connect only a device whose MAC equals the bound device's.
        BlueScanTask.addInsertCallback(TAG) {
            if (BleManager.getInstance().isBlueEnable) {
                when (AppPrefs.getEquiptype()) {
                    2 -> {
                        if (BlueDeviceManager.getInstance().group.getMBlueEqui().contains(it.getMac())) {
                            BlueDeviceManager.getInstance().connectDevice(it)
                        }
                    }
                    else -> {
                        if (BlueDeviceManager.getInstance().boundEqui != null &&
                            TextUtils.equals(it.getMac(), BlueDeviceManager.getInstance().boundEqui.getMac())
                        ) {
                            BlueDeviceManager.getInstance().connectDevice(it)
                        }
                    }
                }
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the arrow turns
                // from 0° to 180°.
                getMBinding().sheetArrow.rotation = slideOffset * 180
            }
        })
        getMBinding().sheetArrow.clickNoRepeat {
            // Toggles only between EXPANDED and COLLAPSED. A tap during dragging, settling or any
            // other state does nothing.
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        getMBinding().lightSwitch.clickNoRepeat {
            // Sends the opposite of the switch's current checked state. The following calls redraw
            // the switch, sliders and effect icons from Line2Light.
            Line2CommandUtil.sendLightSwitch(!getMBinding().lightSwitch.isChecked)
            refreshLightState()
            executeLightAnima()
            refreshState()
        }
        // Effect buttons do nothing while the light is off. Each one stores its code (ivLight 0,
        // ivTwinkle 1, ivFade 2, ivJump 3, ivGradient 4) in Line2Light before sending it, so
        // refreshState highlights the chosen icon immediately.
        getMBinding().ivLight.clickNoRepeat {
            if (!Line2Light.instance.switchState) return@clickNoRepeat
            Line2Light.instance.effect = 0
            Line2CommandUtil.sendLightEffect(0)
            refreshState()
        }
        getMBinding().ivTwinkle.clickNoRepeat {
            if (!Line2Light.instance.switchState) return@clickNoRepeat
            Line2Light.instance.effect = 1
            Line2CommandUtil.sendLightEffect(1)
            refreshState()
        }
        getMBinding().ivFade.clickNoRepeat {
            if (!Line2Light.instance.switchState) return@clickNoRepeat
            Line2Light.instance.effect = 2
            Line2CommandUtil.sendLightEffect(2)
            refreshState()
        }
        getMBinding().ivJump.clickNoRepeat {
            if (!Line2Light.instance.switchState) return@clickNoRepeat
            Line2Light.instance.effect = 3
            Line2CommandUtil.sendLightEffect(3)
            refreshState()
        }
        getMBinding().ivGradient.clickNoRepeat {
            if (!Line2Light.instance.switchState) return@clickNoRepeat
            Line2Light.instance.effect = 4
            Line2CommandUtil.sendLightEffect(4)
            refreshState()
        }
        // The glow image's alpha follows brightness: progress 60 gives 0.6. The command is sent
        // only when both leftChange and isMove are true; other callback invocations only update
        // the views.
        getMBinding().brightSeekBar.setRangeCallback { seekBar, leftChange, isMove ->
            getMBinding().lightShadowImage.alpha = 0.01f * seekBar.getRangeProgress()
            getMBinding().brightText.text = seekBar.getRangeProgress().toString().plus("%")
            if (leftChange && isMove) {
                Line2CommandUtil.sendLightBright(seekBar.getRangeProgress())
            }
        }
        getMBinding().speedSeekBar.setRangeCallback { seekBar, leftChange, isMove ->
            getMBinding().speedText.text = seekBar.getRangeProgress().toString().plus("%")
            if (leftChange && isMove) {
                Line2CommandUtil.sendLightSpeed(seekBar.getRangeProgress())
            }
        }
        // The label comes from the seek bar's getPercent, while the value sent is its raw range
        // progress.
        getMBinding().tempSeekBar.setRangeCallback { seekBar, leftChange, isMove ->
            getMBinding().tempText.text = seekBar.getPercent()
            if (leftChange && isMove) {
                Line2CommandUtil.sendLightCW(seekBar.getRangeProgress())
            }
        }
        getMBinding().switchCountdown.clickNoRepeat {
            // After the tap, a checked switch opens the time picker and an unchecked one cancels
            // the countdown.
            if (getMBinding().switchCountdown.isChecked) {
                chooseTiming()
            } else {
                cancelCountDown()
            }
        }
        getMBinding().rlTiming.clickNoRepeat {
            // Shows TimingDialog only while the countdown switch is on. It passes DataTime as last
            // set, not the live remaining time.
            if (getMBinding().switchCountdown.isChecked) {
                val mTimingDialog = TimingDialog()
                val bundle = Bundle().apply {
                    putLong("DataTime", DataTime)
                }
                mTimingDialog.arguments = bundle
                mTimingDialog.show(supportFragmentManager, "mTimingDialog")
            }
        }
        // For a group, Bluetooth must be on; then every unlinked member is connected. For a single
        // device with Bluetooth on, it reconnects over BLE. With Bluetooth off, a configured Wi-Fi
        // device asks the cloud whether it is still owned, provided the network is up; otherwise a
        // dialog explains what is missing. With no bound device nothing happens.
        getMBinding().llReconnection.clickNoRepeat {
            if (equipType == 2) {
                if (!BleManager.getInstance().isBlueEnable) {
                    DialogUtils.showKnowDialog(this, getString(com.th.common.R.string.please_open_blue))
                } else {
                    showConnectLoading()
                    connectGroup()
                }
            } else {
                val boundEqui = BlueDeviceManager.getInstance().boundEqui
                boundEqui?.apply {
                    if (BleManager.getInstance().isBlueEnable) {
                        showConnectLoading()
                        BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(this))
                    } else {
                        if (isWifiDevice && this.isWifiConfig) {
                            if (JoyApp.app.netAvailable) {
                                showConnectLoading()
                                // With isOwn equal to 1 the cloud connection is re-established and
                                // the loading indicator stays up for a later event to dismiss. Any
                                // other isOwn value, or a null result, closes it and shows a tip.
                                WifiDeviceManager.getInstance().checkWifiDeviceState(this@Line2Activity, mac, object : RequestCallback<CheckWifiDeviceBean?> {
                                    override fun result(data: CheckWifiDeviceBean?) {
                                        data?.let {
                                            if (it.getIsOwn() == 1) {
                                                WifiDeviceManager.getInstance().establishConnection(BlueDeviceManager.getInstance().boundEqui.getCloudName())
                                            } else {
                                                this@Line2Activity.dismissConnectLoading()
                                                DialogUtils.showKnowDialog(this@Line2Activity, this@Line2Activity.getString(com.th.common.R.string.net_error_tip_1020))
                                            }
                                        } ?: run {
                                            this@Line2Activity.dismissConnectLoading()
                                            DialogUtils.showKnowDialog(this@Line2Activity, this@Line2Activity.getString(com.th.common.R.string.wifi_device_disconnect_tip))
                                        }
                                    }
                                })
                            } else {
                                DialogUtils.showKnowDialog(this@Line2Activity, getString(com.th.common.R.string.warning_net_off))
                            }
                        } else {
                            DialogUtils.showKnowDialog(this@Line2Activity, getString(com.th.common.R.string.please_open_blue))
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the message type string. Types not listed here are ignored.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        when (blueMessage.getType()) {
            "EVENT_WIFI_BIND_USER" -> {
                // A null value counts as false. A value of any other non-Boolean type throws at
                // the cast.
                val isBindUser = blueMessage.getValue() as Boolean? ?: false
                // When the device is not bound to a user, and this is a single device, it offers
                // Wi-Fi setup once per MAC if the device is unconfigured. In every such case it
                // then marks the device offline, unconfigured and unsubscribed, saves it to the
                // database and resets its state in WifiDeviceManager.
                if (!isBindUser) {
                    if (equipType == 0) {
                        BlueDeviceManager.getInstance().boundEqui?.let {
                            if (!it.isWifiConfig) {
                                if (AppPrefs.isFirstUseWifiDevice(it.mac)) {
                                    AppPrefs.markWifiDeviceUsed(it.mac)
                                    // 提示去配网Dialog
                                    DialogUtils.showConfirmDialog(this@Line2Activity,
                                        getString(R.string.wifi_support_config_tip),
                                        getString(R.string.cancel),
                                        getString(R.string.connect),
                                        {},
                                        {
                                            RouterUtil.instance.routerActivity(this, "app/wifiConfig")
                                        }
                                    )
                                }
                            }
                            it.isWifiOnline = false
                            it.setWifiConfig(false)
                            it.setSubscribe(false)
                            DBManager.get().blueEquiDao.update(it)
                            getMBinding().wifiStateView.setConnectedState(false)
                            WifiDeviceManager.getInstance().resetWifiDevice(it.mac)
                        }
                    }
                }

            }
            "reconnection" -> {
                // The BLE link was lost. The Wi-Fi indicator stays on only if the device is both
                // online and configured.
                dismissConnectLoading()
                getMBinding().btStateView.setConnectedState(false)
                if (BlueDeviceManager.getInstance().boundEqui != null) {
                    getMBinding().wifiStateView.setConnectedState(
                        if (!BlueDeviceManager.getInstance().boundEqui.isWifiOnline ||
                            !BlueDeviceManager.getInstance().boundEqui.isWifiConfig
                        ) false else true
                    )
                } else {
                    getMBinding().wifiStateView.setConnectedState(false)
                }
                if (equipType == 0) {
                    BlueDeviceManager.getInstance().boundEqui?.let {
                        // The indicators are recomputed only when the device has no Wi-Fi or is
                        // offline. The check message is posted for any bound device.
                        if (!it.isWifiDevice || !it.isWifiOnline) {
                            refreshConnectedState()
                        }
                        EventBus.getDefault().post(
                            BlueMessage(
                                "MSG_CHECK_ONLY_SUPPORT_BLE"
                            )
                        )
                    }
                }
            }
            "MSG_REFRESH_WIFI_STATE" -> {
                if (equipType == 0) {
                    // The cast to a non-null Boolean throws if the value is missing. On success,
                    // state and alarms are read again and the time is resent.
                    val subscribeSuccess = blueMessage.getValue() as Boolean
                    getMBinding().wifiStateView.setConnectedState(subscribeSuccess)
                    if (subscribeSuccess) {
                        Line2CommandUtil.readLight()
                        Line2CommandUtil.readAlarm()
                        Line2CommandUtil.sendSystemTime()
                    }
                    refreshConnectedState()
                    val equi = BlueDeviceManager.getInstance().boundEqui
                    // When the cloud state changes, a BLE connection is also attempted if the
                    // device is not linked and Bluetooth is on.
                    if (equi != null && !BleManager.getInstance().isConnected(equi.getMac()) &&
                        BleManager.getInstance().isBlueEnable
                    ) {
                        BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(equi))
                    }
                }
            }
            "reconnectionScu", "MSG_EVENT_WIFI_ONLINE" -> {
                // Shared handling for a successful BLE reconnect and for the device coming online
                // over Wi-Fi. Both refresh the indicators, clear WifiDeviceManager's pending state
                // and read the light state again.
                dismissConnectLoading()
                refreshConnectedState()
                WifiDeviceManager.getInstance().resetPending()
                if (equipType == 0) {
                    getMBinding().btStateView.setConnectedState(
                        BlueDeviceManager.getInstance().boundEqui?.let { BleManager.getInstance().isConnected(it.mac) } ?: false
                    )
                    if (BlueDeviceManager.getInstance().boundEqui != null) {
                        getMBinding().wifiStateView.setConnectedState(
                            if (!BlueDeviceManager.getInstance().boundEqui.isWifiOnline ||
                                !BlueDeviceManager.getInstance().boundEqui.isWifiConfig
                            ) false else true
                        )
                    } else {
                        getMBinding().wifiStateView.setConnectedState(false)
                    }
                }
                Line2CommandUtil.readLight()
                Line2CommandUtil.readAlarm()
                Line2CommandUtil.sendSystemTime()
                BlueDeviceManager.getInstance().boundEqui?.let {
                    // Wi-Fi online adds a BLE connection attempt; a BLE reconnect instead asks for
                    // the Wi-Fi bind state.
                    if (blueMessage.getType().equals("MSG_EVENT_WIFI_ONLINE")) {
                        // WiFi设备在线，如果蓝牙未连接，则尝试蓝牙连接
                        if (BleManager.getInstance().isBlueEnable && !BleManager.getInstance().isConnected(it.mac)) {
                            BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(it))
                        }
                    } else {
                        AppCommandUtils.readWifiDeviceBindState()
                    }
                    if (it.isWifiDevice) {
                        EventBus.getDefault().post(
                            BlueMessage(
                                "MSG_CHECK_ONLY_SUPPORT_BLE"
                            )
                        )
                    }
                }
            }
            "MSG_EVENT_LIGHT_STATE" -> {
                // Animates on the first state report and afterwards only when the reported switch
                // state differs from the switch on screen. The sliders are then set directly: to
                // Line2Light's values when on, or to 0 with "0%" labels when off.
                if (isFirstEnter) {
                    executeLightAnima()
                    isFirstEnter = false
                } else {
                    if (getMBinding().lightSwitch.isChecked != Line2Light.instance.switchState) {
                        executeLightAnima()
                    }
                }
                getMBinding().lightSwitch.isChecked = Line2Light.instance.switchState
                if (Line2Light.instance.switchState) {
                    getMBinding().brightSeekBar.setRangeProgress(Line2Light.instance.bright)
                    getMBinding().speedSeekBar.setRangeProgress(Line2Light.instance.speed)
                    getMBinding().tempSeekBar.setRangeProgress(Line2Light.instance.cw)
                } else {
                    getMBinding().brightSeekBar.setRangeProgress(0)
                    getMBinding().brightText.text = 0.toString().plus("%")
                    getMBinding().speedSeekBar.setRangeProgress(0)
                    getMBinding().speedText.text = 0.toString().plus("%")
                    getMBinding().tempSeekBar.setRangeProgress(0)
                    getMBinding().tempText.text = 0.toString().plus("%")
                }
                refreshLightState()
                refreshState()
            }
            "MSG_EVENT_READ_CLOCK" -> {
                // Both alarm panels are redrawn from the clocks stored in Line2Light.
                refreshOpenClock(Line2Light.instance.openClock)
                refreshCloseClock(Line2Light.instance.closeClock)
            }
            "MSG_ESTABLISH_SUCCESS" -> {
                dismissConnectLoading()
            }
            "NOTIFY_FAIL", "CONNECTION_FAIL" -> {
                dismissConnectLoading()
                // Only single devices react. The value must be a BleDevice; null returns early,
                // and any other type throws at the cast.
                if (equipType != 0) return
                val item = blueMessage.getValue() as BleDevice? ?: return
                BlueDeviceManager.getInstance().boundEqui?.let {
                    // Indicators are recomputed only when the failed device is the bound Wi-Fi
                    // device, and it is configured, subscribed and offline while Bluetooth is on.
                    val isMatch = it.isWifiDevice && it.isWifiConfig && it.getMac().equals(item.mac)
                    if (isMatch && BleManager.getInstance().isBlueEnable && it.isSubscribe && !it.isWifiOnline) {
                        refreshConnectedState()
                    }
                }
            }
            "BLE_ON" -> {
                // When Bluetooth turns on, a bound Wi-Fi device with no BLE link is connected
                // again.
                if (equipType != 0) return
                BlueDeviceManager.getInstance().boundEqui?.let {
                    var device: BlueEqui? = null
                    if (it.isWifiDevice && !BleManager.getInstance().isConnected(it.mac)) {
                        device = it
                    }
                    if (device != null && BleManager.getInstance().isBlueEnable) {
                        BlueDeviceManager.getInstance()
                            .connectDevice(BlueDeviceManager.getInstance().toBleDevice(device))
                    }
                }
            }
            "MSG_EVENT_SUBSCRIBE_FAIL" -> {
                // With a BLE link, a failed subscription is retried if the network is up;
                // otherwise a toast reports that the network is off. With no link, a toast shows
                // the disconnect tip and the indicators are recomputed.
                if (equipType != 0) return
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (BleManager.getInstance().isBlueEnable && BleManager.getInstance().isConnected(it.mac)) {
                        if (JoyApp.app.netAvailable) {
                            WifiDeviceManager.getInstance().establishConnection(it.getCloudName())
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
            }
            "MSG_EVENT_WIFI_OFFLINE" -> {
                // Clears the loading indicator and WifiDeviceManager's pending state, then redraws
                // the indicators.
                dismissConnectLoading()
                WifiDeviceManager.getInstance().resetPending()
                refreshConnectedState()
            }
            "secondstype" -> {
                // chooseTiming posts this type after storing the end time; handling it here starts
                // the visible timer.
                seconds()
            }
            "DELETE_DEVICE" -> {
                // The device was deleted, so the links are torn down and the screen closes.
                disconnectDevice()
                finish()
            }
            "EVENT_WIFI_CHECK_SUBSCRIBE" -> {
                checkSubScribe()
            }
        }
    }

    /**
     * The picker shows only hour, minute and second, as the last three type flags are true. The
     * date range is fixed and does not matter. The picked time becomes a duration: 1:30:00 gives
     * 5,400,000 ms. An all-zero pick turns the switch off and cancels the countdown.
     */
    private fun chooseTiming() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January and 11 is December. The seconds field is
        // the value being assigned.
        startDate[2022, 0, 1, 0, 0] = 0
        endDate[2023, 11, 31, 23, 59] = 59
        val pvTime = TimePickerBuilder(this) { date, v ->
            val hours = date.hours * 60 * 60 * 1000
            val minutes = date.minutes * 60 * 1000
            val seconds = date.seconds * 1000
            if (hours == 0 && minutes == 0 && seconds == 0) {
                getMBinding().switchCountdown.isChecked = false
                cancelCountDown()
            } else {
                // The old timer is stopped before DataTime changes. Then the device gets [0x01, h,
                // m, s], the end time (now + DataTime) is stored under the MAC or group id, and
                // the event that starts the new timer is posted.
                yourCountDownTimer?.cancel()
                DataTime = hours.plus(minutes).plus(seconds).toLong()
                getMBinding().dumiaoText.visibility = View.VISIBLE
                Line2CommandUtil.switchCountdown(byteArrayOf(0x01, date.hours.toByte(), date.minutes.toByte(), date.seconds.toByte()))
                if (AppPrefs.getEquiptype() != 2) {
                    AppPrefs.putSfCountDown(BlueDeviceManager.getInstance().boundEqui.mac, System.currentTimeMillis().plus(DataTime))
                } else {
                    AppPrefs.putSfCountDown(BlueDeviceManager.getInstance().group.id.toString(), System.currentTimeMillis().plus(DataTime))
                }
                val blueMessage = BlueMessage()
                blueMessage.setType("secondstype")
                EventBus.getDefault().post(blueMessage)
            }
        }
            .setTextColorOut(resources.getColor(R.color.color_9e9e9e))
            .setTextColorCenter(resources.getColor(R.color.color_333333))
            .setTimeSelectChangeListener {
            }
            .setType(booleanArrayOf(false, false, false, true, true, true))
            .setRangDate(startDate, endDate)
            .build()
        pvTime.show()
    }

    /**
     * The loop variable holds a member's MAC string. Members with no database row are skipped. For
     * each other unlinked member, a BleDevice is built from the adapter's remote device, with the
     * protocol and filter taken from its stored filter, and then connected.
     */
    private fun connectGroup() {
        for (position in BlueDeviceManager.getInstance().group.getMBlueEqui()) {
            if (!BleManager.getInstance().isConnected(position)) {
                val mBlueEqui = DBManager.get().queryDevice(position) ?: continue
                val remoteDevice = BleManager.getInstance().bluetoothAdapter.getRemoteDevice(position)
                val bleDevice = BleDevice(remoteDevice, 0, null, 0)
                bleDevice.setProtocol(ProtocolManager.instance.getProtocol(mBlueEqui.getFilter()))
                bleDevice.setFilter(mBlueEqui.getFilter())
                BlueDeviceManager.getInstance().connectDevice(bleDevice)
            }
        }
    }

    /**
     * Creates and starts the timer on the main handler for DataTime milliseconds, ticking once per
     * second. Each tick formats the remaining time in GMT and posts a "timing" message with the
     * remaining milliseconds. On finish, the label is hidden, the switch is unchecked and the
     * stored end time is cleared.
     */
    private fun seconds() {
        handler.post(Runnable {
            yourCountDownTimer = object : CountDownTimer(DataTime, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val sdf = SimpleDateFormat(getString(R.string.format_time_hms));
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    val time = sdf.format(millisUntilFinished)
                    getMBinding().dumiaoText.text = String.format(getString(R.string.execute), time)
                    val blueMessage = BlueMessage()

                    blueMessage.setDatatime(millisUntilFinished)
                    blueMessage.setType("timing")
                    EventBus.getDefault().post(blueMessage)
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    getMBinding().dumiaoText.visibility = View.GONE
                    getMBinding().switchCountdown.isChecked = false
                    if (AppPrefs.getEquiptype() != 2) {
                        if (BlueDeviceManager.getInstance().boundEqui != null) {
                            AppPrefs.clearSfCountDown(BlueDeviceManager.getInstance().boundEqui.mac)
                        }
                    } else {
                        // The group is checked for null here, before its id is read.
                        if (BlueDeviceManager.getInstance().group != null) {
                            AppPrefs.clearSfCountDown(BlueDeviceManager.getInstance().group.id.toString())
                        }
                    }
                }
            }.start()
        })
    }

    /**
     * With the light on, effect 0 turns speed off and brightness on, and effects 1 to 4 turn both
     * on. Exactly one icon is highlighted. An effect value outside 0 to 4 leaves every view
     * untouched. With the light off, both bars are disabled and no icon is highlighted.
     * tempSeekBar is handled by refreshLightState, not here.
     */
    private fun refreshState() {
        getMBinding().lightSwitch.isChecked = Line2Light.instance.switchState
        if (Line2Light.instance.switchState) {
            when (Line2Light.instance.effect) {
                0 -> {
                    getMBinding().speedSeekBar.setEnabled(false)
                    getMBinding().brightSeekBar.setEnabled(true)
                    getMBinding().ivLight.setConnectedState(true)
                    getMBinding().ivTwinkle.setConnectedState(false)
                    getMBinding().ivFade.setConnectedState(false)
                    getMBinding().ivJump.setConnectedState(false)
                    getMBinding().ivGradient.setConnectedState(false)
                }
                1 -> {
                    getMBinding().speedSeekBar.setEnabled(true)
                    getMBinding().brightSeekBar.setEnabled(true)
                    getMBinding().ivLight.setConnectedState(false)
                    getMBinding().ivTwinkle.setConnectedState(true)
                    getMBinding().ivFade.setConnectedState(false)
                    getMBinding().ivJump.setConnectedState(false)
                    getMBinding().ivGradient.setConnectedState(false)
                }
                2 -> {
                    getMBinding().speedSeekBar.setEnabled(true)
                    getMBinding().brightSeekBar.setEnabled(true)
                    getMBinding().ivLight.setConnectedState(false)
                    getMBinding().ivTwinkle.setConnectedState(false)
                    getMBinding().ivFade.setConnectedState(true)
                    getMBinding().ivJump.setConnectedState(false)
                    getMBinding().ivGradient.setConnectedState(false)
                }
                3 -> {
                    getMBinding().speedSeekBar.setEnabled(true)
                    getMBinding().brightSeekBar.setEnabled(true)
                    getMBinding().ivLight.setConnectedState(false)
                    getMBinding().ivTwinkle.setConnectedState(false)
                    getMBinding().ivFade.setConnectedState(false)
                    getMBinding().ivJump.setConnectedState(true)
                    getMBinding().ivGradient.setConnectedState(false)
                }
                4 -> {
                    getMBinding().speedSeekBar.setEnabled(true)
                    getMBinding().brightSeekBar.setEnabled(true)
                    getMBinding().ivLight.setConnectedState(false)
                    getMBinding().ivTwinkle.setConnectedState(false)
                    getMBinding().ivFade.setConnectedState(false)
                    getMBinding().ivJump.setConnectedState(false)
                    getMBinding().ivGradient.setConnectedState(true)
                }
            }
        } else {
            getMBinding().speedSeekBar.setEnabled(false)
            getMBinding().brightSeekBar.setEnabled(false)
            getMBinding().ivLight.setConnectedState(false)
            getMBinding().ivTwinkle.setConnectedState(false)
            getMBinding().ivFade.setConnectedState(false)
            getMBinding().ivJump.setConnectedState(false)
            getMBinding().ivGradient.setConnectedState(false)
        }
    }

    /**
     * Enables all three seek bars when the light is on and disables them when it is off, syncing
     * the switch first.
     */
    private fun refreshLightState() {
        getMBinding().lightSwitch.isChecked = Line2Light.instance.switchState
        getMBinding().brightSeekBar.setEnabled(Line2Light.instance.switchState)
        getMBinding().speedSeekBar.setEnabled(Line2Light.instance.switchState)
        getMBinding().tempSeekBar.setEnabled(Line2Light.instance.switchState)
    }

    /**
     * Runs three animators together for 300 ms. Turning on goes from 0 up to the stored values;
     * turning off goes from those values down to 0. The AnimatorSet duration applies to all three,
     * but only the brightness animator has an explicit interpolator. Each frame updates progress,
     * labels and, for brightness, the glow alpha (value / 100).
     */
    private fun executeLightAnima() {
        val bright = Line2Light.instance.bright
        val speed = Line2Light.instance.speed
        val cw = Line2Light.instance.cw
        val brightAnimator = if (Line2Light.instance.switchState) {
            ValueAnimator.ofInt(0, bright)
        } else {
            ValueAnimator.ofInt(bright, 0)
        }
        brightAnimator.interpolator = AccelerateDecelerateInterpolator()
        brightAnimator.addUpdateListener { animation: ValueAnimator ->
            getMBinding().lightShadowImage.alpha = 0.01f * (animation.animatedValue as Int)
            getMBinding().brightSeekBar.setRangeProgress(animation.animatedValue as Int)
            getMBinding().brightText.text = (animation.animatedValue as Int).toString().plus("%")
        }
        val speedAnimator = if (Line2Light.instance.switchState) {
            ValueAnimator.ofInt(0, speed)
        } else {
            ValueAnimator.ofInt(speed, 0)
        }
        speedAnimator.addUpdateListener { animation: ValueAnimator ->
            getMBinding().speedSeekBar.setRangeProgress(animation.animatedValue as Int)
            getMBinding().speedText.text = (animation.animatedValue as Int).toString().plus("%")
        }
        val cwAnimator = if (Line2Light.instance.switchState) {
            ValueAnimator.ofInt(0, cw)
        } else {
            ValueAnimator.ofInt(cw, 0)
        }
        cwAnimator.addUpdateListener { animation: ValueAnimator ->
            getMBinding().tempSeekBar.setRangeProgress(animation.animatedValue as Int)
            getMBinding().tempText.text = getMBinding().tempSeekBar.getPercent(animation.animatedValue as Int)
        }
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.play(brightAnimator).with(speedAnimator).with(cwAnimator)
        animatorSet.start()
    }

    /**
     * Heights of 0 or less, as before layout, are ignored. The result is capped at screen height
     * minus the status bar: with a 2000 px screen, an 80 px status bar and 2100 px of content, the
     * height becomes 1920.
     */
    private fun setBottomSheetMaxHeight(maxHeight: Int) {
        if (maxHeight <= 0) return
        val layoutParams = getMBinding().sheetScrollView.layoutParams
        layoutParams.height = min(resources.displayMetrics.heightPixels - AppUtils.getStatusBarHeight(), maxHeight)
        getMBinding().sheetScrollView.layoutParams = layoutParams
    }

    /**
     * Acts only for a single device (type 0 from prefs). It subscribes when a configured Wi-Fi
     * device is not yet subscribed and has a non-empty cloud name. The loading indicator is shown
     * only when there is no BLE link.
     */
    private fun checkSubScribe() {
        when (AppPrefs.getEquiptype()) {
            0 -> {
                BlueDeviceManager.getInstance().boundEqui?.let {
                    if (it.isWifiDevice && it.isWifiConfig && !it.isSubscribe) {
                        // 没订阅的时候，要去订阅设备
                        if (!TextUtils.isEmpty(it.getCloudName())) {
                            if (!BleManager.getInstance().isConnected(it.mac)) {
                                showConnectLoading()
                            }
                            WifiDeviceManager.getInstance().establishConnection(it.getCloudName())
                        }
                    }
                }
            }
        }
    }

    private fun disconnectDevice() {
        // After these first two calls, no scan results or BlueMessage events reach this screen, so
        // it is meant to be followed by finishing the activity.
        BlueScanTask.removeInsertCallback(TAG)
        unregisterEventBus()
        AppPrefs.putBoolean2("establishJump", false)
        // For a single device, it first ends the cloud session if configured, then resets and
        // pauses WifiDeviceManager, cancels any BLE connection in progress, and disconnects. For a
        // group, it cancels and disconnects each member by MAC.
        if (equipType == 0) {
            if (BlueDeviceManager.getInstance().boundEqui != null) {
                if (BlueDeviceManager.getInstance().boundEqui.isWifiDevice) {
                    if (BlueDeviceManager.getInstance().boundEqui.isWifiConfig) {
                        WifiDeviceManager.getInstance().disconnectDevice(BlueDeviceManager.getInstance().boundEqui.getCloudName())
                    }
                    WifiDeviceManager.getInstance().reset()
                    WifiDeviceManager.getInstance().pause()
                }
                if (BleManager.getInstance().isDeviceConnecting(BlueDeviceManager.getInstance().boundEqui.getMac())) {
                    BleManager.getInstance().cancelConnect(BlueDeviceManager.getInstance().boundEqui.getMac())
                }
                BleManager.getInstance().disconnect(BlueDeviceManager.getInstance().boundEqui.getMac())
            }
        } else {
            if (BlueDeviceManager.getInstance().group != null) {
                if (BlueDeviceManager.getInstance().group.getMBlueEqui() != null) {
                    for (item in BlueDeviceManager.getInstance().group.getMBlueEqui()) {
                        if (BleManager.getInstance().isDeviceConnecting(item)) {
                            BleManager.getInstance().cancelConnect(item)
                        }
                        BleManager.getInstance().disconnect(item)
                    }
                }
            }
        }
    }

    /**
     * 清除倒计时
     */
    private fun cancelCountDown() {
        // Hides the label and stops the local timer, sends the single byte 0x00 to stop the device
        // countdown, then clears the stored end time. DataTime keeps its last value.
        getMBinding().dumiaoText.visibility = View.GONE
        yourCountDownTimer?.cancel()
        Line2CommandUtil.switchCountdown(byteArrayOf(0x00))
        if (AppPrefs.getEquiptype() != 2) {
            AppPrefs.clearSfCountDown(BlueDeviceManager.getInstance().boundEqui.mac)
        } else {
            AppPrefs.clearSfCountDown(BlueDeviceManager.getInstance().group.id.toString())
        }
    }

    /**
     * Hides both AM/PM labels in 24-hour mode and shows them in 12-hour mode, using the value
     * cached in onCreate.
     */
    private fun refreshTimeFormat() {
        if (is24TimeFormat) {
            getMBinding().openLightBinding.tvTimeFormatOn.visibility = View.GONE
            getMBinding().closeLightBinding.tvTimeFormatOff.visibility = View.GONE
        } else {
            getMBinding().openLightBinding.tvTimeFormatOn.visibility = View.VISIBLE
            getMBinding().closeLightBinding.tvTimeFormatOff.visibility = View.VISIBLE
        }
    }

    /**
     * Restores a countdown from the stored end time. With an end time 30 s from now, DataTime
     * becomes 30,000, the switch is checked and the timer restarts. A stored time that has already
     * passed shows nothing and is left in prefs.
     */
    private fun checkCountdown() {
        val countDown = if (AppPrefs.getEquiptype() != 2) {
            AppPrefs.getSfCountDown(BlueDeviceManager.getInstance().boundEqui.mac)
        } else {
            AppPrefs.getSfCountDown(BlueDeviceManager.getInstance().group.id.toString())
        }
        if (countDown > 0) {
            DataTime = countDown.minus(System.currentTimeMillis())
            if (DataTime > 0) {
                // 打开倒计时并显示
                getMBinding().dumiaoText.visibility = View.VISIBLE
                getMBinding().switchCountdown.isChecked = true
                seconds()
            }
        }
    }

    /**
     * Supplies the view binding that getMBinding returns throughout this screen.
     */
    override fun initViewBinding(): ActivityLine2Binding {
        return ActivityLine2Binding.inflate(layoutInflater)
    }
}
