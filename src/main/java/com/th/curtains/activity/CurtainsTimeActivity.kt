/*
 * Shows and edits two device alarm clocks, an open clock and a close clock, and runs a countdown
 * timer, sending every change to the device through CommandUtil. onCreate builds the views, wires
 * the listeners, asks the device to sync its time and report its timers, then restores any
 * countdown saved in AppPrefs. The device's clocks arrive later as a "readAlarm" BlueMessage,
 * which replaces hcClock and redraws both panels; edits from switches or the dialog change hcClock
 * in place and write the changed clock back. The countdown's end time is stored under the bound
 * device's MAC, or the group id when no device is bound, so the screen can pick it up again when
 * reopened.
 */
package com.th.curtains.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.dialogs.HMSTimeSelectDialog
import com.th.common.dialogs.TimeWeekSelectDialog
import com.th.common.dialogs.TimingDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.setBold
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.protocol.hc.model.HCClock
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.AppPrefs
import com.th.common.utils.TimeUtil
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsTimeBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.TimeZone

@RouterAnno(hostAndPath = "curtains/curtains_time")
class CurtainsTimeActivity : BaseBindingActivity<ActivityCurtainsTimeBinding>() {
    /**
     * One dialog serves both clocks; the type passed to show (1 or 2) comes back unchanged in the
     * callback and decides which clock is updated.
     */
    private val timeWeekSelectDialog = TimeWeekSelectDialog()
    private val countdownTimeSelectDialog = HMSTimeSelectDialog()
    /**
     * Replaced whole in onEvent; the listeners read this property when they run, so they always
     * act on the latest clocks received from the device.
     */
    private var hcClock = HCClock()
    /**
     * Filled by initView in Monday-to-Sunday order, matching the weekday labels of each panel.
     */
    private val openCheckList: ArrayList<TextView> = ArrayList()
    private val closeCheckList: ArrayList<TextView> = ArrayList()
    /**
     * Countdown length in milliseconds, set from the picker or from the saved end time, and used
     * by seconds() as the timer length; for example 1 h 2 min 3 s gives 3,723,000.
     */
    private var countdownTime: Long = 0

    /**
     * Read once in initView for refreshTimeFormat, while the refresh methods read the preference
     * again on every redraw.
     */
    private var is24TimeFormat = false


    /**
     * Wires every control; must run after initView and before checkCountdown, as onCreate does.
     */
    private fun addListener() {
        // Only the enable flag changes, and the whole clock is written at once. setChecked from
        // refreshOpenClock also fires this listener when the state changes, so a redraw can write
        // the clock back.
        mBinding.openLightBinding.openlight.setOnCheckedChangeListener { _, b ->
            hcClock.openClock?.enable = b
            CommandUtil.writeClock(hcClock.openClock)
        }
        mBinding.closeLightBinding.closelight.setOnCheckedChangeListener { _, b ->
            hcClock.closeClock?.enable = b
            CommandUtil.writeClock(hcClock.closeClock)
        }
        // Dialog type 1 edits the open clock, type 2 the close clock
        mBinding.openLightBinding.layout.clickNoRepeat {
            hcClock.openClock?.run {

                timeWeekSelectDialog.show(
                    supportFragmentManager, 1, hour, minute, week
                )
            }
        }
        mBinding.closeLightBinding.layout.clickNoRepeat {
            hcClock.closeClock?.run {
                timeWeekSelectDialog.show(
                    supportFragmentManager, 2, hour, minute, week
                )
            }
        }
        // A choice in the dialog always turns the clock on, redraws its panel and writes it; hour
        // and minute are narrowed to Byte for the device.
        timeWeekSelectDialog.setCallback { type, hour, minute, days ->
            when (type) {
                1 -> {
                    hcClock.openClock?.let {
                        it.enable = true
                        it.hour = hour.toByte()
                        it.minute = minute.toByte()
                        it.week = days
                        refreshOpenClock(it)
                        CommandUtil.writeClock(it)
                    }
                }
                2 -> {
                    hcClock.closeClock?.let {
                        it.enable = true
                        it.hour = hour.toByte()
                        it.minute = minute.toByte()
                        it.week = days
                        refreshCloseClock(it)
                        CommandUtil.writeClock(it)
                    }
                }
            }
        }

        // A click listener sees the state after the toggle: on opens the duration picker, off
        // tells the device to stop and clears the local countdown and its saved end time.
        mBinding.countdownSwitch.setOnClickListener {
            if (mBinding.countdownSwitch.isChecked) {
                chooseTiming()
            } else {
                cancelCountdown()
                resetCountDown()
            }
        }
        // A picked duration of 0:0:0 is treated as cancel: the switch goes back off and the device
        // is told to stop.
        countdownTimeSelectDialog.setCallback { hour, minute, seconds ->
            if (hour == 0 && minute == 0 && seconds == 0) {
                mBinding.countdownSwitch.isChecked = false
                cancelCountdown()
                resetCountDown()
                return@setCallback
            }

            // Converted with Int arithmetic before widening; for example 1 h 30 min 0 s gives
            // 3,600,000 + 1,800,000 + 0 = 5,400,000 ms.
            val h = hour * 3600 * 1000
            val m = minute * 60 * 1000
            val s = seconds * 1000
            // Cancels any running timer first so two timers never tick into the same text.
            yourCountDownTimer?.cancel()

            countdownTime = (h + m + s).toLong()

            mBinding.countdownLayout.visibility = View.VISIBLE

            "hour===$hour"

            "minute===$minute"

            "seconds===$seconds"
            // First byte 0x01 starts the countdown, followed by hours, minutes and seconds
            val bytes = byteArrayOf(0x01.toByte(), hour.toByte(), minute.toByte(), seconds.toByte())
            CommandUtil.switchCountdown(bytes)

            // The end time, now plus the length, is saved per device or group; with neither bound
            // nothing is saved, and the countdown is not restored later.
            val boundEqui = BlueDeviceManager.getInstance().boundEqui
            if (boundEqui != null) {
                AppPrefs.putSfCountDown(
                    boundEqui.mac,
                    System.currentTimeMillis() + countdownTime
                )
            } else {
                BlueDeviceManager.getInstance().group?.let {
                    AppPrefs.putSfCountDown(
                        it.id.toString(),
                        System.currentTimeMillis() + countdownTime
                    )
                }
            }

            // Starts the on-screen timer from countdownTime, which has just been set.
            seconds()
        }

        // Opens only while the switch is on. It passes countdownTime, which holds the length set
        // at start or restore, not the value that ticks down.
        mBinding.rlTiming.clickNoRepeat {
            if (!mBinding.countdownSwitch.isChecked) {
                return@clickNoRepeat
            }
            val timingDialog = TimingDialog()
            timingDialog.arguments = Bundle().apply {
                putLong("DataTime", countdownTime)
            }
            timingDialog.show(supportFragmentManager, "mTimingDialog")
        }

    }

    /**
     * A single 0x00 byte stops the device countdown; local state is cleared separately by
     * resetCountDown.
     */
    private fun cancelCountdown() {
        val bytes = byteArrayOf(0x00)
        CommandUtil.switchCountdown(bytes)
    }

    /**
     * Restores a countdown left running: remaining time is the saved end minus now, e.g. end
     * 10:00:00 and now 09:58:30 give 90,000 ms. A zero or past end shows nothing and leaves the
     * saved value in place.
     */
    private fun checkCountdown() {
        var nextTime: Long = 0
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        if (boundEqui != null) {
            nextTime = AppPrefs.getSfCountDown(boundEqui.mac)
        } else {
            BlueDeviceManager.getInstance().group?.let {
                nextTime = AppPrefs.getSfCountDown(it.id.toString())
            }
        }
        if (nextTime > 0) {
            countdownTime = nextTime - System.currentTimeMillis()
            if (countdownTime > 0) {
                mBinding.countdownLayout.visibility = View.VISIBLE
                // Setting isChecked from code does not fire the click listener, so no picker opens
                // here.
                mBinding.countdownSwitch.isChecked = true
                seconds()
            }
        }
    }

    /**
     * The picker always opens at 0 hours, 0 minutes and 0 seconds.
     */
    private fun chooseTiming() {
        countdownTimeSelectDialog.show(supportFragmentManager, 0, 0, 0)
    }


    /**
     * Reads the hour format, bolds the time labels and collects the weekday labels of both panels.
     */
    private fun initView() {

        is24TimeFormat = AppPrefs.is24HourFormat()
        refreshTimeFormat()


        mBinding.openLightBinding.tvOpen.setBold(2f)
        mBinding.openLightBinding.tvHouron.setBold(2f)
        mBinding.openLightBinding.tvMinon.setBold(2f)
        mBinding.openLightBinding.tvTimeFormatOn.setBold(2f)

        mBinding.closeLightBinding.tvOpen.setBold(2f)
        mBinding.closeLightBinding.tvHouron.setBold(2f)
        mBinding.closeLightBinding.tvMinon.setBold(2f)
        mBinding.closeLightBinding.tvTimeFormatOff.setBold(2f)


        openCheckList.apply {
            add(mBinding.openLightBinding.tvMonday)
            add(mBinding.openLightBinding.tvTuesday)
            add(mBinding.openLightBinding.tvWednesday)
            add(mBinding.openLightBinding.tvThursday)
            add(mBinding.openLightBinding.tvFriday)
            add(mBinding.openLightBinding.tvSaturday)
            add(mBinding.openLightBinding.tvSunday)
        }
        closeCheckList.apply {
            add(mBinding.closeLightBinding.tvMonday)
            add(mBinding.closeLightBinding.tvTuesday)
            add(mBinding.closeLightBinding.tvWednesday)
            add(mBinding.closeLightBinding.tvThursday)
            add(mBinding.closeLightBinding.tvFriday)
            add(mBinding.closeLightBinding.tvSaturday)
            add(mBinding.closeLightBinding.tvSunday)
        }
    }

    /**
     * Draws the close clock: AM/PM label, switch state, hour in the chosen format, minute, weekday
     * marks, and either the week row or the once label.
     */
    private fun refreshCloseClock(clock: Clock) {
        val hour = clock.hour.toIntE()
        val is24HourFormat = AppPrefs.is24HourFormat()
        // The index selects the entry in time_format_am_pm. Index 0 is passed to getHour12Value as
        // the first of the two halves.
        val hourFormat = TimeUtil.getAmPmIndex(hour, is24HourFormat)
        val listAmPm = resources.getStringArray(R.array.time_format_am_pm)
        // In 24-hour mode the AM/PM label is not set; refreshTimeFormat hides it.
        if (!is24HourFormat) {
            mBinding.closeLightBinding.tvTimeFormatOff.text = listAmPm[hourFormat]
        }

        mBinding.closeLightBinding.closelight.isChecked = clock.enable
        // No day set, or bit 0x80 set: single days are not marked
        val isCommon = clock.week.toIntE() == 0 || clock.week.toIntE() and 0x80 != 0
        // In 12-hour mode the hour is converted by TimeUtil using the half of day chosen above
        // before it is formatted.
        if (is24HourFormat) {
            mBinding.closeLightBinding.tvHouron.text = hour.toTime()
        } else {
            mBinding.closeLightBinding.tvHouron.text =
                TimeUtil.getHour12Value(
                    true,
                    hour,
                    hourFormat == 0
                ).toTime()
        }
        mBinding.closeLightBinding.tvMinon.text = clock.minute.toIntE().toTime()

        // When isCommon is true every day label is cleared, whatever bits are set in week.
        val daysOfWeeks = TimeUtil.toDaysOfWeek(clock.week)
        mBinding.closeLightBinding.tvMonday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.closeLightBinding.tvTuesday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.closeLightBinding.tvWednesday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.closeLightBinding.tvThursday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.closeLightBinding.tvFriday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.closeLightBinding.tvSaturday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.closeLightBinding.tvSunday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.SUNDAY)


        // A clock with no single days shows the once label instead of the week row.
        if (isCommon) {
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
     * Same steps as refreshCloseClock, applied to the open-clock panel.
     */
    private fun refreshOpenClock(clock: Clock) {
        val is24HourFormat = AppPrefs.is24HourFormat()
        val hour = clock.hour.toIntE()
        val hourFormat = TimeUtil.getAmPmIndex(hour, is24HourFormat)
        val listAmPm = resources.getStringArray(R.array.time_format_am_pm)

        if (!is24HourFormat) {
            mBinding.openLightBinding.tvTimeFormatOn.text = listAmPm[hourFormat]
        }


        mBinding.openLightBinding.openlight.isChecked = clock.enable
        // No day set, or bit 0x80 set: single days are not marked
        val isCommon =
            clock.week.toIntE() == 0 || clock.week.toIntE() and 0x80 != 0

        if (is24HourFormat) {
            mBinding.openLightBinding.tvHouron.text = hour.toTime()
        } else {
            mBinding.openLightBinding.tvHouron.text =
                TimeUtil.getHour12Value(true, hour, hourFormat == 0)
                    .toTime()
        }

        mBinding.openLightBinding.tvMinon.text = clock.minute.toIntE().toTime()
        val daysOfWeeks = TimeUtil.toDaysOfWeek(clock.week)

        mBinding.openLightBinding.tvMonday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.MONDAY)

        mBinding.openLightBinding.tvTuesday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.TUESDAY)

        mBinding.openLightBinding.tvWednesday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.WEDNESDAY)

        mBinding.openLightBinding.tvThursday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.THURSDAY)

        mBinding.openLightBinding.tvFriday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.FRIDAY)

        mBinding.openLightBinding.tvSaturday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.SATURDAY)

        mBinding.openLightBinding.tvSunday.isSelected =
            if (isCommon) false else daysOfWeeks.contains(TimeUtil.DayOfWeek.SUNDAY)

        if (isCommon) {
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
     * Hides or shows both AM/PM labels together, based on the value read in initView.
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
     * Clears only local state and the saved end time; it sends nothing to the device. It runs when
     * the timer finishes and when the user cancels.
     */
    fun resetCountDown() {
        mBinding.countdownSwitch.isChecked = false
        countdownTime = 0
        mBinding.countdownLayout.visibility = View.GONE
        // Stops the ticking timer, so no later onTick writes over the text cleared below.
        yourCountDownTimer?.cancel()
        mBinding.dumiaoText.text = ""
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        if (boundEqui != null) {
            AppPrefs.clearSfCountDown(boundEqui.mac)
        } else {
            BlueDeviceManager.getInstance().group?.let {
                AppPrefs.clearSfCountDown(it.id.toString())
            }
        }
    }

    /**
     * The only running timer; replaced in seconds() and cancelled on reset, on a new duration and
     * in onDestroy.
     */
    private var yourCountDownTimer: CountDownTimer? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Builds and starts the CountDownTimer on the main looper, ticking every 1000 ms from
     * countdownTime. The remaining time is shown through the execute string and broadcast each
     * tick.
     */
    private fun seconds() {
        handler.post {
            yourCountDownTimer =
                object : CountDownTimer(countdownTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val formatter = SimpleDateFormat(getString(R.string.format_time_hms))
                        // The millisecond count is formatted as a time since the epoch, which
                        // reads as the duration only in GMT; 5,400,000 ms shows as 1 h 30 min 0 s.
                        formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")

                        mBinding.dumiaoText.text = String.format(
                            getString(R.string.execute),
                            formatter.format(millisUntilFinished)
                        )

                        // Each tick posts a "timing" message on EventBus carrying the remaining
                        // milliseconds.
                        val blueMessage = BlueMessage()
                        blueMessage.type = "timing"
                        blueMessage.datatime = millisUntilFinished
                        EventBus.getDefault().post(blueMessage)
                    }

                    // At zero the switch, text and saved end time are reset.
                    override fun onFinish() {
                        resetCountDown()
                    }
                }.start()
        }
    }


    override fun titleResId(): Int {
        return R.string.curtain_timing
    }

    override fun initViewBinding(): ActivityCurtainsTimeBinding {
        return ActivityCurtainsTimeBinding.inflate(layoutInflater)
    }

    /**
     * Views are set up first and listeners second. The device is then asked to sync its time and
     * report its timers, whose reply arrives as a "readAlarm" event. The saved countdown is
     * restored last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()

        CommandUtil.apply {
            syncTime()
            readDeviceTimer()
        }
        checkCountdown()
    }

    /**
     * Cancels the timer so no ticks reach a destroyed screen; the saved end time stays so the
     * countdown is restored on the next visit.
     */
    override fun onDestroy() {
        super.onDestroy()
        yourCountDownTimer?.cancel()
    }

    /**
     * Handles only "readAlarm": the payload becomes the new hcClock and both panels are redrawn.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if (blueMessage.type == "readAlarm") {
            hcClock = blueMessage.value as HCClock
            refreshOpenClock(hcClock.openClock)
            refreshCloseClock(hcClock.closeClock)
        }
    }

}
