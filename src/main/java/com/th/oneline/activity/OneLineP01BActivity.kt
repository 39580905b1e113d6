/*
 * Drives a control screen for one light or a group of lights over Bluetooth LE. It sends on/off,
 * effect, speed, brightness and two alarm clocks through P01BCommandUtil, and shows the state held
 * in the shared P01BLight.instance model. Device replies arrive as BlueMessage events in onEvent,
 * which redraws the views from that model. A cached value from AppPrefs decides whether the screen
 * acts on the single bound device or on the group from BlueDeviceManager. Leaving the screen by
 * back, title-left or a delete event tears down the Bluetooth connections first.
 */
package com.th.oneline.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.widget.NestedScrollView
import com.clj.fastble.BleManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.dialogs.TimeWeekSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.setBold
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.protocol.p01b.model.P01BLight
import com.th.common.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import com.th.common.utils.AppPrefs
import com.th.common.utils.RouterUtil
import com.th.common.utils.TimeUtil
import com.th.common.utils.BlueDeviceManager
import com.th.oneline.R
import com.th.oneline.command.P01BCommandUtil
import com.th.oneline.databinding.ActivityOneLineP01bBinding
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 一条线的控制页
 */
@RouterAnno(hostAndPath = "oneline/p01b_control")
class OneLineP01BActivity : BaseBindingActivity<ActivityOneLineP01bBinding>() {

    /**
     * Read from preferences in onCreate and used only by refreshTimeFormat; the clock refresh
     * methods read the preference again on every call instead.
     */
    private var is24TimeFormat = false
    /**
     * Assigned in initView and used by initListener, so initView must run first or this lateinit
     * access throws.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * One dialog instance serves both clocks; the type passed to show comes back in the callback
     * and selects which clock is written.
     */
    private val timeWeekSelectDialog = TimeWeekSelectDialog()

    override fun isStatusDarkMode() = false

    override fun rightImgResId() = R.drawable.one_line_edit

    override fun showTitleRightView() = true

    override fun initViewBinding(): ActivityOneLineP01bBinding {
        return ActivityOneLineP01bBinding.inflate(layoutInflater)
    }

    /**
     * Both exits (title-left and back) tear down Bluetooth before the default handling finishes
     * the screen.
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
     * 进入设备信息设置界面
     */
    override fun rightClick() {
        super.rightClick()
        // With no cached value or any value but 2, the bundle carries the bound device's MAC and
        // name; for 2 it carries an empty MAC plus the group's name and id.
        RouterUtil.getInstance().routerActivity(this, "oneline/p01b_deviceInfo", Bundle().apply {
            val dataValue = AppPrefs.getCachedValue()
            if (dataValue == null || dataValue.toInt() != 2) {
                putString("equipMac", BlueDeviceManager.getInstance().boundEqui.mac)
                putString("editName", BlueDeviceManager.getInstance().boundEqui.name)
            } else {
                putString("equipMac", "")
                putString("editName", BlueDeviceManager.getInstance().group.name)
                putLong("id", BlueDeviceManager.getInstance().group.id)
            }
        })
    }

    /**
     * unregisterEventBus runs before the finish message is posted. With no cached value or any
     * value but 0, every device in the group has a pending connect cancelled and is then
     * disconnected. With 0, only the bound device by MAC is handled this way. Nothing happens when
     * the chosen group, its device list or the bound device is null.
     */
    private fun disconnectDevice() {
        unregisterEventBus()
        EventBus.getDefault().post(BlueMessage("EVENT_FINISH_AND_DISCONNECTED"))
        AppPrefs.putBoolean2("establishJump", false)
        val dataValue = AppPrefs.getCachedValue()
        if (dataValue == null || dataValue.toInt() != 0) {
            val group = BlueDeviceManager.getInstance().group
            if (group != null && group.mBlueEqui != null) {
                group.mBlueEqui!!.forEach {
                    if (BleManager.getInstance().isDeviceConnecting(it)) {
                        BleManager.getInstance().cancelConnect(it)
                    }
                    BleManager.getInstance().disconnect(it)
                }
            }
        } else {
            val boundEqui = BlueDeviceManager.getInstance().boundEqui
            if (boundEqui != null) {
                if (BleManager.getInstance().isDeviceConnecting(boundEqui.mac)) {
                    BleManager.getInstance().cancelConnect(boundEqui.mac)
                }
                BleManager.getInstance().disconnect(boundEqui.mac)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initView assigns bottomSheetBehavior before initListener uses it.
        is24TimeFormat = AppPrefs.is24HourFormat()
        initView()
        initListener()
        initAlarm()
        refreshTimeFormat()

        // The read requests go out only after all listeners are set; the replies come back later
        // as events handled in onEvent.
        P01BCommandUtil.readLightEffect()
        P01BCommandUtil.readLightValue()
        P01BCommandUtil.sendSystemTime()
        P01BCommandUtil.readAlarm()
    }

    private fun initView() {
        is24TimeFormat = AppPrefs.is24HourFormat()
        bottomSheetBehavior = BottomSheetBehavior.from<NestedScrollView>(mBinding.settingSheet)
        mBinding.openClock.tvHouron.setBold(3f)
        mBinding.openClock.tvMinon.setBold(3f)
        mBinding.openClock.tvTimeFormatOn.setBold(3f)
        mBinding.closeClock.tvHouron.setBold(3f)
        mBinding.closeClock.tvMinon.setBold(3f)
        mBinding.closeClock.tvTimeFormatOff.setBold(3f)
    }

    private fun initListener() {
        // Only onSlide is used: the arrow rotation follows the drag, for example offset 0 gives
        // 0°, 0.5 gives 90° and 1 (fully expanded) gives 180°.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                mBinding.sheetArrow.rotation = slideOffset * 180
            }
        })

        mBinding.sheetArrow.clickNoRepeat {
            // Taps only toggle between collapsed and expanded; in any other state, such as
            // dragging or settling, a tap is ignored.
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        mBinding.lightSwitch.clickNoRepeat {
            // refreshState then sets the switch back from P01BLight.instance.switchState, so the
            // switch and the animation show whatever the model holds after the send returns.
            P01BCommandUtil.sendLightSwitch(mBinding.lightSwitch.isChecked)
            refreshState()
            executeLightAnima()
        }

        // Effect buttons do nothing while the light is off. The model's effect is set before
        // refreshState so the new button is highlighted at once, without waiting for a device
        // reply.
        mBinding.ivLight.clickNoRepeat {
            if (!P01BLight.instance.switchState) {
                return@clickNoRepeat
            }
            val intE = 0.toByte().toIntE()
            P01BLight.instance.effect = intE
            P01BCommandUtil.sendLightEffect(0.toByte())
            refreshState()
        }

        mBinding.ivFlash.clickNoRepeat {
            if (!P01BLight.instance.switchState) {
                return@clickNoRepeat
            }
            val intE = 1.toByte().toIntE()
            P01BLight.instance.effect = intE
            P01BCommandUtil.sendLightEffect(1.toByte())
            refreshState()
        }

        mBinding.ivFade.clickNoRepeat {
            if (!P01BLight.instance.switchState) {
                return@clickNoRepeat
            }
            val intE = 2.toByte().toIntE()
            P01BLight.instance.effect = intE
            P01BCommandUtil.sendLightEffect(2.toByte())
            refreshState()
        }


        // The label follows every callback, but a speed command is sent only when both up and
        // isMoving are true, so a drag ends in one send instead of one per step.
        mBinding.rangeSeekbarSpeed.setRangeCallback { view, up, isMoving ->
            mBinding.speedValue.text = "${view.rangeProgress}%"
            if (up && isMoving) {
                P01BCommandUtil.sendLightSpeed(view.rangeProgress)
            }
        }

        // The overlay alpha is progress times 0.01, so 40% brightness gives alpha 0.4. As with
        // speed, only a callback with up and isMoving both true sends the value.
        mBinding.rangeSeekbarBright.setRangeCallback { view, up, isMoving ->
            mBinding.viewBright.alpha = view.rangeProgress * 0.01f
            mBinding.itemTvBright.text = "${view.rangeProgress}%"
            if (up && isMoving) {
                P01BCommandUtil.sendLightBright(view.rangeProgress)
            }
        }

        // Reconnection is tried only for a bound device. The loading dialog opened here is closed
        // by the "reconnectionScu", "NOTIFY_FAIL" or "CONNECTION_FAIL" events.
        mBinding.llReconnection.clickNoRepeat {
            val boundEqui = BlueDeviceManager.getInstance().boundEqui
            if (boundEqui != null) {
                if (BleManager.getInstance().isBlueEnable) {
                    showConnectLoading()
                    BlueDeviceManager.getInstance()
                        .connectDevice(
                            BlueDeviceManager.getInstance()
                                .toBleDevice(boundEqui)
                        )
                } else {
                    DialogUtils.showKnowDialog(this, getString(com.th.common.R.string.please_open_blue))
                }
            }
        }
    }

    private fun initAlarm() {
        mBinding.openClock.openlight.clickNoRepeat {
            // Toggling an alarm writes the new enable flag into the shared clock and then sends
            // that whole clock, with its time and week, to the device.
            P01BLight.instance.openClock.enable = mBinding.openClock.openlight.isChecked
            P01BCommandUtil.setAlarm(P01BLight.instance.openClock)
        }

        mBinding.closeClock.closelight.clickNoRepeat {
            P01BLight.instance.closeClock.enable = mBinding.closeClock.closelight.isChecked
            P01BCommandUtil.setAlarm(P01BLight.instance.closeClock)

        }

        // The dialog opens with the clock's current hour, minute and week byte; type 1 tells the
        // callback to write the open clock.
        mBinding.openClock.layout.clickNoRepeat {
            val clock = P01BLight.instance.openClock
            timeWeekSelectDialog.show(
                supportFragmentManager,
                1,
                clock.hour,
                clock.minute,
                clock.week,
            )
        }

        mBinding.closeClock.layout.clickNoRepeat {
            val clock = P01BLight.instance.closeClock
            timeWeekSelectDialog.show(
                supportFragmentManager,
                2,
                clock.hour,
                clock.minute,
                clock.week,
            )
        }

        // type 1 is the open clock, type 2 the close clock
        timeWeekSelectDialog.setCallback { type, hourOfDay, minuteOfHour, weekDays ->
            when (type) {
                1 -> {
                    // Choosing a time always turns the clock on, whatever its switch showed
                    // before. The views are redrawn before the alarm is sent.
                    P01BLight.instance.openClock.enable = true
                    P01BLight.instance.openClock.hour = hourOfDay.toByte()
                    P01BLight.instance.openClock.minute = minuteOfHour.toByte()
                    P01BLight.instance.openClock.week = weekDays
                    refreshOpenClock(P01BLight.instance.openClock)
                    P01BCommandUtil.setAlarm(P01BLight.instance.openClock)
                }
                2 -> {
                    P01BLight.instance.closeClock.enable = true
                    P01BLight.instance.closeClock.hour = hourOfDay.toByte()
                    P01BLight.instance.closeClock.minute = minuteOfHour.toByte()
                    P01BLight.instance.closeClock.week = weekDays
                    refreshCloseClock(P01BLight.instance.closeClock)
                    P01BCommandUtil.setAlarm(P01BLight.instance.closeClock)
                }
            }
        }
    }

    /**
     * Animates brightness and speed together over 300 ms, because the set's duration applies to
     * both children. When the light is on they run from 0 up to the model's values; when off, from
     * those values down to 0. For example, brightness 80 counts 80→0 on the bar, the label and the
     * overlay alpha (0.8→0).
     */
    private fun executeLightAnima() {
        val lightBright: Int = P01BLight.instance.bright
        val lightTime: Int = P01BLight.instance.speed
        val switchHomePageAnim: ValueAnimator
        if (P01BLight.instance.switchState) {
            switchHomePageAnim = ValueAnimator.ofInt(0, lightBright)
        } else {
            switchHomePageAnim = ValueAnimator.ofInt(lightBright, 0)
        }
        switchHomePageAnim.interpolator = AccelerateDecelerateInterpolator()

        switchHomePageAnim.addUpdateListener {
            mBinding.viewBright.alpha = (it.animatedValue as Int) * 0.01f
            mBinding.rangeSeekbarBright.setRangeProgress(it.animatedValue as Int)
            mBinding.itemTvBright.text = "${it.animatedValue}%"
        }

        val flashTimeAnim: ValueAnimator
        if (P01BLight.instance.switchState) {
            flashTimeAnim = ValueAnimator.ofInt(0, lightTime)
        } else {
            flashTimeAnim = ValueAnimator.ofInt(lightTime, 0)
        }
        // This animator has no interpolator set, so it keeps ValueAnimator's default, while the
        // brightness one uses accelerate-decelerate.
        flashTimeAnim.addUpdateListener {
            mBinding.rangeSeekbarSpeed.setRangeProgress(it.animatedValue as Int)
            mBinding.speedValue.text = "${it.animatedValue}%"
        }

        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.play(switchHomePageAnim).with(flashTimeAnim)
        animatorSet.start()
    }

    /**
     * 刷新连接状态
     */
    private fun refreshConnectedState(connectState: Boolean) {
        // With no cached value or any value but 0, the state icon is hidden, the alarm section
        // removed and the settings sheet shown, and connectState is not used. With 0, the icon
        // shows the on or off Bluetooth image.
        val dataValue = AppPrefs.getCachedValue()
        if (dataValue == null || dataValue.toInt() != 0) {
            mBinding.ivDeviceState.visibility = View.INVISIBLE
            mBinding.llAlarm.visibility = View.GONE
            mBinding.settingSheet.visibility = View.VISIBLE
        } else {
            mBinding.ivDeviceState.visibility = View.VISIBLE
            mBinding.ivDeviceState.setImageResource(if (connectState) R.drawable.oneline_bt_on else R.drawable.oneline_bt_off)
        }
    }

    /**
     * 刷新灯光状态
     */
    private fun refreshState() {
        // The switch is always set from the model first. With the light on, effect 0 disables only
        // the speed bar and effects 1 and 2 enable both bars; exactly one effect button is marked.
        // Any other effect value leaves the bars and buttons as they were. With the light off,
        // both bars are disabled and no button is marked.
        mBinding.lightSwitch.isChecked = P01BLight.instance.switchState
        if (P01BLight.instance.switchState) {
            val effect = P01BLight.instance.effect
            if (effect == 0.toByte().toIntE()) {
                mBinding.rangeSeekbarSpeed.isEnabled = false
                mBinding.rangeSeekbarBright.isEnabled = true
                mBinding.ivLight.setConnectedState(true)
                mBinding.ivFlash.setConnectedState(false)
                mBinding.ivFade.setConnectedState(false)
            } else if (effect == 1.toByte().toIntE()) {
                mBinding.rangeSeekbarSpeed.isEnabled = true
                mBinding.rangeSeekbarBright.isEnabled = true
                mBinding.ivLight.setConnectedState(false)
                mBinding.ivFlash.setConnectedState(true)
                mBinding.ivFade.setConnectedState(false)
            } else if (effect == 2.toByte().toIntE()) {
                mBinding.rangeSeekbarSpeed.isEnabled = true
                mBinding.rangeSeekbarBright.isEnabled = true
                mBinding.ivLight.setConnectedState(false)
                mBinding.ivFlash.setConnectedState(false)
                mBinding.ivFade.setConnectedState(true)
            }
        } else {
            mBinding.rangeSeekbarSpeed.isEnabled = false
            mBinding.rangeSeekbarBright.isEnabled = false
            mBinding.ivLight.setConnectedState(false)
            mBinding.ivFlash.setConnectedState(false)
            mBinding.ivFade.setConnectedState(false)
        }
    }

    /**
     * 刷新定时器
     */
    private fun refreshOpenClock(alarm: Clock) {
        // In 12-hour mode the AM/PM label comes from the time_format_am_pm array at the index
        // getAmPmIndex returns; in 24-hour mode the label's text is left as it was.
        val hour = alarm.hour.toIntE()
        val hourFormat = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(hour, hourFormat)
        val timeFormat = resources.getStringArray(R.array.time_format_am_pm)
        val amPmValue = if (hourFormat) "" else timeFormat[amPmIndex]
        if (!hourFormat) {
            mBinding.openClock.tvTimeFormatOn.text = amPmValue
        }

        mBinding.openClock.openlight.isChecked = alarm.enable

        if (hourFormat) {
            mBinding.openClock.tvHouron.text = hour.toTime()
        } else {
            mBinding.openClock.tvHouron.text =
                TimeUtil.getHour12Value(true, hour, amPmIndex == 0).toTime()
        }
        // Minute is formatted the same way in both modes; only the hour depends on the 12/24
        // setting.
        mBinding.openClock.tvMinon.text = alarm.minute.toIntE().toTime()

        // A week byte of 0, or any byte with bit 0x80 set, counts as a one-time alarm. For
        // example, 0x81 shows "once" and hides the weekday row, even though the weekday chips are
        // still marked from toDaysOfWeek.
        val once = alarm.week == 0.toByte() || alarm.week.toIntE() and 0x80 != 0
        val daysOfWeek = TimeUtil.toDaysOfWeek(alarm.week)
        mBinding.openClock.tvMonday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.openClock.tvTuesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.openClock.tvWednesday.isSelected =
            daysOfWeek.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.openClock.tvThursday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.openClock.tvFriday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.openClock.tvSaturday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.openClock.tvSunday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SUNDAY)

        if (once) {
            mBinding.openClock.weekLayout.visibility = View.GONE
            mBinding.openClock.weekLine.visibility = View.GONE
            mBinding.openClock.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.openClock.weekLayout.visibility = View.VISIBLE
            mBinding.openClock.weekLine.visibility = View.VISIBLE
            mBinding.openClock.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Same steps as refreshOpenClock, but it reads the close clock and writes into the close-clock
     * layout and its tvTimeFormatOff label.
     */
    private fun refreshCloseClock(alarm: Clock) {
        val hour = alarm.hour.toIntE()
        val hourFormat = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(hour, hourFormat)
        val timeFormat = resources.getStringArray(R.array.time_format_am_pm)
        val amPmValue = if (hourFormat) "" else timeFormat[amPmIndex]
        if (!hourFormat) {
            mBinding.closeClock.tvTimeFormatOff.text = amPmValue
        }

        mBinding.closeClock.closelight.isChecked = alarm.enable

        if (hourFormat) {
            mBinding.closeClock.tvHouron.text = hour.toTime()
        } else {
            mBinding.closeClock.tvHouron.text =
                TimeUtil.getHour12Value(true, hour, amPmIndex == 0).toTime()
        }
        mBinding.closeClock.tvMinon.text = alarm.minute.toIntE().toTime()

        // Same one-time rule as the open clock: week 0 or bit 0x80 set hides the weekday row and
        // shows "once".
        val once = alarm.week == 0.toByte() || alarm.week.toIntE() and 0x80 != 0
        val daysOfWeek = TimeUtil.toDaysOfWeek(alarm.week)
        mBinding.closeClock.tvMonday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.closeClock.tvTuesday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.closeClock.tvWednesday.isSelected =
            daysOfWeek.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.closeClock.tvThursday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.closeClock.tvFriday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.closeClock.tvSaturday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.closeClock.tvSunday.isSelected = daysOfWeek.contains(TimeUtil.DayOfWeek.SUNDAY)

        if (once) {
            mBinding.closeClock.weekLayout.visibility = View.GONE
            mBinding.closeClock.weekLine.visibility = View.GONE
            mBinding.closeClock.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.closeClock.weekLayout.visibility = View.VISIBLE
            mBinding.closeClock.weekLine.visibility = View.VISIBLE
            mBinding.closeClock.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Lets the first light-state event animate even when the switch already matches the model;
     * after that, only a change in on/off state animates.
     */
    private var isFirstEnter = true

    override fun onEvent(data: BlueMessage) {
        when (data.type) {
            "MSG_EVENT_LIGHT_STATE" -> {
                if (isFirstEnter) {
                    executeLightAnima()
                    isFirstEnter = false
                } else {
                    // The comparison must come before the next line copies the model into the
                    // switch, or it could never detect a change.
                    if (mBinding.lightSwitch.isChecked != P01BLight.instance.switchState) {
                        executeLightAnima()
                    }
                }
                mBinding.lightSwitch.isChecked = P01BLight.instance.switchState
                if (P01BLight.instance.switchState) {
                    // The bars are set directly after the animation has started, and the
                    // animation's updates keep overwriting them until it ends.
                    mBinding.rangeSeekbarSpeed.setRangeProgress(P01BLight.instance.speed)
                    mBinding.rangeSeekbarBright.setRangeProgress(P01BLight.instance.bright)
                } else {
                    // When off, both labels are zeroed here directly, because setting the bars'
                    // progress does not update the text labels.
                    mBinding.rangeSeekbarSpeed.setRangeProgress(0)
                    mBinding.rangeSeekbarBright.setRangeProgress(0)
                    mBinding.itemTvBright.text = "0%"
                    mBinding.speedValue.text = "0%"
                }
                refreshState()
            }

            "MSG_EVENT_LIGHT_EFFECT" -> {
                refreshState()
            }

            "reconnection" -> {
                // A lost connection only changes the state icon; the light views keep their last
                // values.
                refreshConnectedState(false)
            }

            "reconnectionScu" -> {
                // After a successful reconnect, the same four reads as onCreate are sent again so
                // the model and views are reloaded from the device.
                dismissConnectLoading()
                refreshConnectedState(true)
                P01BCommandUtil.readLightEffect()
                P01BCommandUtil.readLightValue()
                P01BCommandUtil.sendSystemTime()
                P01BCommandUtil.readAlarm()
            }

            "NOTIFY_FAIL",
            "CONNECTION_FAIL",
            -> {
                // 当连接失败的时候退出连接中弹窗
                dismissConnectLoading()
            }

            "DELETE_DEVICE" -> {
                // Connections are torn down before finish so the deleted device is not left
                // connected.
                disconnectDevice()
                finish()
            }

            "MSG_EVENT_READ_CLOCK" -> {
                // One read-clock event redraws both clocks from the model.
                refreshOpenClock(P01BLight.instance.openClock)
                refreshCloseClock(P01BLight.instance.closeClock)
            }
        }
    }

    private fun refreshTimeFormat() {
        // Uses the format captured in onCreate, so a format change made while this screen is alive
        // shows only after it is created again.
        if (is24TimeFormat) {
            mBinding.openClock.tvTimeFormatOn.visibility = View.GONE
            mBinding.closeClock.tvTimeFormatOff.visibility = View.GONE
        } else {
            mBinding.openClock.tvTimeFormatOn.visibility = View.VISIBLE
            mBinding.closeClock.tvTimeFormatOff.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title picks up a name changed in BlueDeviceManager while
        // another screen was on top. This uses the same test as rightClick (value 2 means group),
        // not the test against 0 used in disconnectDevice.
        val dataValue = AppPrefs.getCachedValue()
        if (dataValue == null || dataValue.toInt() != 2) {
            mBinding.titleTv.text = BlueDeviceManager.getInstance().boundEqui.name
        } else {
            mBinding.titleTv.text = BlueDeviceManager.getInstance().group.name
        }
    }
}
