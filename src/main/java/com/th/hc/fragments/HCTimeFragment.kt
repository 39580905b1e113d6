/*
 * Shows and edits two device clocks, an open clock and a close clock, and runs a countdown whose
 * end time is kept in preferences. A device alarm reply arrives through onEvent as an HCClock, is
 * stored in hcClock and drawn by the two refresh methods. User edits through the switches and
 * TimeWeekSelectDialog change hcClock in place and are sent back with HCCommandUtil.writeClock.
 * The countdown dialog sends a start command, saves now plus the duration under the bound device's
 * address or the group id, and starts a CountDownTimer. checkCountdown rebuilds that timer from
 * the saved end time whenever the fragment becomes visible.
 */
package com.th.hc.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.dialogs.HMSTimeSelectDialog
import com.th.common.dialogs.TimeWeekSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.setBold
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.protocol.hc.model.HCClock
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.AppPrefs
import com.th.common.utils.logd
import com.th.common.utils.TimeUtil
import com.th.common.utils.TimeUtil.DayOfWeek
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.FragmentHcTimeBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class HCTimeFragment : BaseBindingLifeFragment<FragmentHcTimeBinding>() {

    /**
     * Countdown length in milliseconds. It is set by the countdown dialog or by checkCountdown and
     * then read by seconds() when the timer is built, so it must be set before seconds() runs.
     */
    private  var countdownTime =  0L
    /**
     * Assigned in initView with a GMT zone, so a remaining duration formats as hours, minutes and
     * seconds with no local offset: 3,723,000 ms reads as 01:02:03 past the epoch. onTick uses it,
     * so initView must run before any tick.
     */
    internal  lateinit   var formatter : SimpleDateFormat
    /**
     * Cached preference that only refreshTimeFormat reads; the clock refresh methods read AppPrefs
     * directly instead.
     */
    private  var is24TimeFormat = false  //24小时制


    /**
     * Replaced on each seconds() call, and cancelled before a new countdown, on reset and in
     * onStop.
     */
    private var yourCountDownTimer: CountDownTimer? = null

    /**
     * Both dialogs are single reused instances whose callbacks are set once in initListener.
     */
    private val timeWeekSelectDialog = TimeWeekSelectDialog()
    private val countdownTimeSelectDialog = HMSTimeSelectDialog()
    /**
     * Holds defaults until a "readAlarm" event replaces it; the listeners change its openClock and
     * closeClock in place before writing them.
     */
    private var hcClock = HCClock()

    private val openCheckList = ArrayList<TextView?>()
    private val closeCheckList = ArrayList<TextView?>()

    companion object {

        /**
         * 创建时间fragment
         */
        @JvmStatic
        fun newInstance(): HCTimeFragment {
            return HCTimeFragment()
        }
    }

    private fun chooseTiming() {
        // The countdown picker always opens at 0 hours, 0 minutes, 0 seconds.
        countdownTimeSelectDialog.show(childFragmentManager, 0,0, 0,)
    }

    private fun initListener() {
        // Programmatic isChecked assignments in refreshOpenClock also fire this listener when the
        // state changes, so drawing a clock can write it back to the device.
        mBinding.inOpenLight.openlight.setOnCheckedChangeListener { buttonView, isChecked ->
            hcClock.openClock.enable = isChecked
            HCCommandUtil.writeClock(hcClock.openClock)
        }
        mBinding.closeLightLayout.closelight.setOnCheckedChangeListener { buttonView, isChecked ->
            hcClock.closeClock.enable = isChecked
            HCCommandUtil.writeClock(hcClock.closeClock)
        }
        mBinding.inOpenLight. layout.clickNoRepeat {
            // The type code 1 passed here comes back in the dialog callback and selects the open
            // clock; 2 selects the close clock.
            timeWeekSelectDialog.show(childFragmentManager, 1, hcClock.openClock.hour, hcClock.openClock.minute, hcClock.openClock.week)
        }
        mBinding.closeLightLayout.layout.clickNoRepeat {
            timeWeekSelectDialog.show(childFragmentManager, 2, hcClock.closeClock.hour, hcClock.closeClock.minute, hcClock.closeClock.week)
        }

        // Picking a time always enables that clock, stores hour and minute narrowed to Byte along
        // with the week value, redraws the panel and only then writes the clock.
        timeWeekSelectDialog.setCallback { type, hour, minute, week ->
           when(type){
               1->{
                   hcClock.openClock.enable = true
                   hcClock.openClock.hour = hour.toByte()
                   hcClock.openClock.minute = minute.toByte()
                   hcClock.openClock.week = week
                   refreshOpenClock(hcClock.openClock)
                   HCCommandUtil.writeClock(hcClock.openClock)

               }
               2->{
                   hcClock.closeClock.enable = true
                   hcClock.closeClock.hour = hour.toByte()
                   hcClock.closeClock.minute = minute.toByte()
                   hcClock.closeClock.week = week
                   refreshCloseClock(hcClock.closeClock)
                   HCCommandUtil.writeClock(hcClock.closeClock)
               }

           }

        }
       // A click listener is used rather than a checked-change listener, so the isChecked
       // assignments in resetCountDown and checkCountdown neither reopen the picker nor send a
       // cancel. isChecked already holds the new state when the click arrives.
       mBinding. switchCountdown.setOnClickListener {
           if(mBinding. switchCountdown.isChecked){
               chooseTiming()
           }else{
               cancelCountdown()
           }

       }

        // Choosing 0:0:0 counts as a cancel: the switch is turned off and the cancel command is
        // sent.
        countdownTimeSelectDialog.setCallback { hour, minute, seconds ->

            if(hour==0&&minute==0&&seconds==0){
                mBinding. switchCountdown.isChecked = false
                cancelCountdown()
            }else {
                // Example: 1 h 2 m 3 s gives 3,600,000 + 120,000 + 3,000 = 3,723,000 ms. The sum
                // is computed in Int and widened only afterwards.
                val hourDay = 60 * 60 * 1000 * hour//时
                val minuteTime = 60 * 1000 * minute//分
                val secondsTime = 1000 * seconds//秒
                // Stops the old timer so its ticks no longer update the views once countdownTime
                // changes.
                yourCountDownTimer?.cancel()

                countdownTime =( hourDay  + minuteTime + secondsTime).toLong()
                mBinding.rlCountdownView.visibility = View.VISIBLE
                logd("hour===$hour")
                logd("minute===$minute")
                logd("seconds===$seconds")
                mBinding.countdownView.setTime(countdownTime)
                // The wave's maximum is taken from countdownView after setTime, so both views use
                // the same total seconds.
                mBinding.waveTimeView.setMaxSecond(mBinding.countdownView.remainSecond)
                mBinding.waveTimeView.setChange(0)
                // A leading byte 1 followed by hours, minutes and seconds; cancelCountdown sends a
                // lone 0.
                HCCommandUtil.switchCountdown(
                    byteArrayOf(
                        1,
                        hour.toByte(),
                        minute.toByte(),
                        seconds.toByte()
                    )
                )
                // The absolute end time is saved so checkCountdown can work out the remaining time
                // later. If there is neither a bound device nor a group, nothing is saved.
                val boundEqui = BlueDeviceManager.getInstance().boundEqui
                if (boundEqui != null) {
                    AppPrefs.putSfCountDown(
                        boundEqui.mac,
                        System.currentTimeMillis() + countdownTime
                    )
                } else {
                    val groupBean = BlueDeviceManager.getInstance().group
                    if (groupBean != null) {
                        AppPrefs.putSfCountDown(
                            groupBean.id.toString(),
                            System.currentTimeMillis() + countdownTime
                        )
                    }
                }
                // Must follow the countdownTime assignment above, which the new timer reads.
                seconds()
            }


        }

    }

    /**
     * Tells the device to stop, then clears the views, the timer and the saved end time.
     */
    private fun cancelCountdown() {
        HCCommandUtil.switchCountdown(
            byteArrayOf(
                0,
            )
        )
        resetCountDown()
    }

    private fun initView() {
        formatter = SimpleDateFormat(getString(R.string.format_time_hms), Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
        mBinding.waveTimeView.setChange(0)
        mBinding.countdownView.setTime(0)
        // P020 products show only the countdown panel; all others show only the open and close
        // clock panels.
        if (PidUtil.isP020()) {
            mBinding.countdownLayout.visibility = View.VISIBLE
            mBinding.closeLightLayout. root.visibility = View.GONE
            mBinding.inOpenLight.root.visibility = View.GONE

        } else {
            mBinding.countdownLayout.visibility = View.GONE
            mBinding.closeLightLayout. root.visibility = View.VISIBLE
            mBinding.inOpenLight.root.visibility = View.VISIBLE

        }
        is24TimeFormat = AppPrefs.is24HourFormat()

        refreshTimeFormat()

        mBinding.inOpenLight.tvOpen.setBold(2f)
        mBinding.inOpenLight.tvHouron.setBold(2f)
        mBinding.inOpenLight.tvMinon.setBold(2f)
        mBinding.inOpenLight.tvTimeFormatOn.setBold(2f)

        mBinding.closeLightLayout.tvOpen.setBold(2f)
        mBinding.closeLightLayout.tvHouron.setBold(2f)
        mBinding.closeLightLayout.tvMinon.setBold(2f)
        mBinding.closeLightLayout.tvTimeFormatOff.setBold(2f)

        openCheckList.add(mBinding.inOpenLight.tvMonday)
        openCheckList.add(mBinding.inOpenLight.tvTuesday)
        openCheckList.add(mBinding.inOpenLight.tvWednesday)
        openCheckList.add(mBinding.inOpenLight.tvThursday)
        openCheckList.add(mBinding.inOpenLight.tvFriday)
        openCheckList.add(mBinding.inOpenLight.tvSaturday)
        openCheckList.add(mBinding.inOpenLight.tvSunday)

        closeCheckList.add(mBinding.closeLightLayout.tvMonday)
        closeCheckList.add(mBinding.closeLightLayout.tvTuesday)
        closeCheckList.add(mBinding.closeLightLayout.tvWednesday)
        closeCheckList.add(mBinding.closeLightLayout.tvThursday)
        closeCheckList.add(mBinding.closeLightLayout.tvFriday)
        closeCheckList.add(mBinding.closeLightLayout.tvSaturday)
        closeCheckList.add(mBinding.closeLightLayout.tvSunday)
    }

    /**
     * Draws one clock into the close panel: the AM/PM label only in 12-hour mode, the switch, hour
     * and minute, then either the weekday selection or the "once" label. For example, a week byte
     * of 0x81 has its top bit set, so every weekday is deselected and tvOnce is shown.
     */
    private fun refreshCloseClock(clock: Clock) {
        val hour = clock.hour.toIntE()
        val is24HourFormat = AppPrefs.is24HourFormat()
        // The index picks the label from time_format_am_pm, and index 0 is passed on to getHour12Value
        // as its morning flag.
        val amPmIndex = TimeUtil.getAmPmIndex(hour,is24HourFormat)
        val timeFormatList = resources.getStringArray(R.array.time_format_am_pm)
        if (!is24HourFormat) {
            mBinding.closeLightLayout. tvTimeFormatOff.text = timeFormatList[amPmIndex]
        }
        mBinding.closeLightLayout. closelight.isChecked =clock.enable
        // 星期为0或最高位置1时表示只执行一次
        val isOnce = clock.week== 0.toByte()||((clock.week.toIntE() and 0x80) != 0)
        if(is24HourFormat){
            mBinding.closeLightLayout.tvHouron.text = hour.toTime()

        }else{
            mBinding.closeLightLayout.tvHouron.text = TimeUtil.getHour12Value(true, hour, amPmIndex == 0).toTime()
        }
        mBinding.closeLightLayout.tvMinon.text = clock.minute.toIntE().toTime()
        // A day is selected only when the clock repeats and toDaysOfWeek reports that day in the
        // week byte.
        val daysOfWeeks = TimeUtil.toDaysOfWeek(clock.week)
        mBinding.closeLightLayout.tvMonday.isSelected = !isOnce &&DayOfWeek.MONDAY in daysOfWeeks
        mBinding.closeLightLayout.tvTuesday.isSelected = !isOnce &&DayOfWeek.TUESDAY in daysOfWeeks
        mBinding.closeLightLayout.tvWednesday.isSelected = !isOnce &&DayOfWeek.WEDNESDAY in daysOfWeeks
        mBinding.closeLightLayout.tvThursday.isSelected = !isOnce &&DayOfWeek.THURSDAY in daysOfWeeks
        mBinding.closeLightLayout.tvFriday.isSelected = !isOnce &&DayOfWeek.FRIDAY in daysOfWeeks
        mBinding.closeLightLayout.tvSaturday.isSelected = !isOnce &&DayOfWeek.SATURDAY in daysOfWeeks
        mBinding.closeLightLayout.tvSunday.isSelected = !isOnce &&DayOfWeek.SUNDAY in daysOfWeeks

        if(isOnce){
            mBinding.closeLightLayout.weekLayout.visibility = View.GONE
            mBinding.closeLightLayout.weekLine.visibility = View.GONE
            mBinding.closeLightLayout.tvOnce.visibility = View.VISIBLE
        }else{
            mBinding.closeLightLayout.weekLayout.visibility = View.VISIBLE
            mBinding.closeLightLayout.weekLine.visibility = View.VISIBLE
            mBinding.closeLightLayout.tvOnce.visibility = View.GONE
        }
    }


    /**
     * Same rules as refreshCloseClock, applied to the inOpenLight views and the tvTimeFormatOn
     * label.
     */
    private fun refreshOpenClock(clock: Clock) {
        val hour = clock.hour.toIntE()
        val is24HourFormat = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(hour,is24HourFormat)
        val timeFormatList = resources.getStringArray(R.array.time_format_am_pm)
        if (!is24HourFormat) {
            mBinding.inOpenLight. tvTimeFormatOn.text = timeFormatList[amPmIndex]
        }
        mBinding.inOpenLight. openlight.isChecked =clock.enable
        // 星期为0或最高位置1时表示只执行一次
        val isOnce = clock.week== 0.toByte()||((clock.week.toIntE() and 0x80) != 0)
        if(is24HourFormat){
            mBinding.inOpenLight.tvHouron.text = hour.toTime()

        }else{
            mBinding.inOpenLight.tvHouron.text = TimeUtil.getHour12Value(true, hour, amPmIndex == 0).toTime()
        }
        mBinding.inOpenLight.tvMinon.text = clock.minute.toIntE().toTime()
        val daysOfWeeks = TimeUtil.toDaysOfWeek(clock.week)
        mBinding.inOpenLight.tvMonday.isSelected = !isOnce &&DayOfWeek.MONDAY in daysOfWeeks
        mBinding.inOpenLight.tvTuesday.isSelected = !isOnce &&DayOfWeek.TUESDAY in daysOfWeeks
        mBinding.inOpenLight.tvWednesday.isSelected = !isOnce &&DayOfWeek.WEDNESDAY in daysOfWeeks
        mBinding.inOpenLight.tvThursday.isSelected = !isOnce &&DayOfWeek.THURSDAY in daysOfWeeks
        mBinding.inOpenLight.tvFriday.isSelected = !isOnce &&DayOfWeek.FRIDAY in daysOfWeeks
        mBinding.inOpenLight.tvSaturday.isSelected = !isOnce &&DayOfWeek.SATURDAY in daysOfWeeks
        mBinding.inOpenLight.tvSunday.isSelected = !isOnce &&DayOfWeek.SUNDAY in daysOfWeeks
        if(isOnce){
            mBinding.inOpenLight.weekLayout.visibility = View.GONE
            mBinding.inOpenLight.weekLine.visibility = View.GONE
            mBinding.inOpenLight.tvOnce.visibility = View.VISIBLE
        }else{
            mBinding.inOpenLight.weekLayout.visibility = View.VISIBLE
            mBinding.inOpenLight.weekLine.visibility = View.VISIBLE
            mBinding.inOpenLight.tvOnce.visibility = View.GONE
        }

    }

    // 24小时制时隐藏上午/下午标签
    private fun refreshTimeFormat() {
        if (is24TimeFormat) {
            mBinding.inOpenLight.tvTimeFormatOn.visibility = View.GONE
            mBinding.closeLightLayout.tvTimeFormatOff.visibility = View.GONE
        } else {
            mBinding.inOpenLight.tvTimeFormatOn.visibility = View.VISIBLE
            mBinding.closeLightLayout.tvTimeFormatOff.visibility = View.VISIBLE
        }
    }


     /**
      * Shared by cancelCountdown and the timer's onFinish. Setting the switch off here does not
      * reach the click listener, so no extra command is sent. The saved end time is removed under
      * the same key choice used when it was stored.
      */
     fun resetCountDown() {
        mBinding.switchCountdown.isChecked = false
        countdownTime = 0L
        mBinding.rlCountdownView.visibility = View.GONE
        yourCountDownTimer?.cancel()
        mBinding.dumiao.text =""
        mBinding.waveTimeView.setMaxSecond(0)
        mBinding.waveTimeView.setChange(0)
        mBinding.countdownView.setTime(0)
        val boundEqui = BlueDeviceManager.getInstance().boundEqui
        if (boundEqui != null) {
            AppPrefs.clearSfCountDown(boundEqui.mac)
        } else {
            val groupBean = BlueDeviceManager.getInstance().group
            if (groupBean != null) {
                AppPrefs.clearSfCountDown(groupBean.id.toString())
            }
        }
    }


    /**
     * Bound to the main looper so the timer is built on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun seconds()
    {
        // The timer is constructed and started inside the posted block, so its callbacks arrive on
        // the main thread and may touch views.
        handler.post{
             yourCountDownTimer=    object : CountDownTimer(countdownTime, 1000) {
                 override fun onTick(millisUntilFinished: Long) {
                     // Once detached, getString and the binding cannot be used, so the timer stops
                     // itself instead of updating views.
                     if (!isAdded) {
                         cancel()
                     }else {
                           // The remaining time is formatted through the UTC formatter and
                           // inserted into the execute string; the wave then follows the seconds
                           // left.
                           mBinding.dumiao.text=  String.format(getString(R.string.execute), formatter.format(millisUntilFinished))
                          mBinding. countdownView.setTime(millisUntilFinished)
                          mBinding.waveTimeView.setChange(mBinding.countdownView.remainSecond)
                     }
                 }

                 // On completion, clears the views and the saved end time, as a cancel does, but
                 // sends no command.
                 override fun onFinish() {
                    resetCountDown()

                 }

             }.start()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentHcTimeBinding {
        return FragmentHcTimeBinding.inflate(inflater)
    }


    /**
     * initView must run before initListener and before any timer, because it assigns formatter and
     * fills the layout state that the listeners change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Each time the fragment is shown, it re-reads the time format, syncs the device time, asks
     * for the device timing and resumes any saved countdown.
     */
    override fun onVisible() {
        super.onVisible()
        is24TimeFormat = AppPrefs.is24HourFormat()
        refreshTimeFormat()
        HCCommandUtil.syncTime()
        HCCommandUtil.getDeviceTiming()

        checkCountdown()
    }

    /**
     * Example: an end time saved as now + 90,000 gives countdownTime 90,000, so the views show 90
     * s and a fresh timer starts. If the end time has passed, the result is not above 0 and
     * nothing is shown, while the saved value stays in place.
     */
    private fun checkCountdown() {
        val extend = BlueDeviceManager.getInstance().boundEqui
        var countDown = 0L
        // The key read here is the bound device's address, or else the group id when there is
        // no bound device.
        if (extend != null) {
            countDown = AppPrefs.getSfCountDown(extend.mac)
        } else {
            val group = BlueDeviceManager.getInstance().group
            if (group != null) {
                countDown = AppPrefs.getSfCountDown(group.id.toString())
            }
        }

        if (countDown > 0L) {
            countdownTime = countDown -System.currentTimeMillis()
            if (countdownTime > 0L) {
                mBinding.countdownView.setTime(countdownTime)
                mBinding.waveTimeView.setMaxSecond(mBinding.countdownView.getRemainSecond())
                mBinding.waveTimeView.setChange(0)
                mBinding.rlCountdownView.visibility = View.VISIBLE
                mBinding.switchCountdown.isChecked =true
                seconds()
            }
        }
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "readAlarm" -> {
                // Replaces the whole HCClock, so later edits start from the values the device
                // reported.
                hcClock = blueMessage.value as HCClock
                refreshOpenClock(hcClock.openClock)
                refreshCloseClock(hcClock.closeClock)
            }

            "reconnectionScu" -> {
                // After a reconnection, the device clock is synced again.
                HCCommandUtil.syncTime()
            }
        }


    }

    /**
     * Only the timer is stopped here; the saved end time stays, so checkCountdown can resume the
     * countdown on the next onVisible.
     */
    override fun onStop() {
        super.onStop()
        logd("${HCTimeFragment::class.java.simpleName}---onStop: ")
         yourCountDownTimer?.cancel()
    }

}
