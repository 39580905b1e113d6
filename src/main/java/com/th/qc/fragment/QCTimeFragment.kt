/*
 * Shows and edits two device alarms, a light-on clock and a light-off clock, kept on the shared
 * GlobalLight singleton, and sends each change with CommandUtil.setAlarm. The switches change only
 * the enable flag. Tapping a panel opens one shared TimeWeekSelectDialog tagged with style 1 or 2,
 * and its callback writes hour, minute and week back to the matching clock, redraws that panel and
 * sends the clock. While the fragment is visible it polls readAlarm up to five times; a
 * MSG_EVENT_READ_CLOCK event stops the polling and redraws both panels from GlobalLight.
 */
package com.th.qc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.dialogs.TimeWeekSelectDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.setBold
import com.th.common.ext.toIntE
import com.th.common.ext.toTime
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.AppPrefs
import com.th.common.utils.TimeUtil
import com.th.qc.R
import com.th.qc.command.CommandUtil
import com.th.qc.databinding.FragmentQcTimeBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class QCTimeFragment : BaseBindingLifeFragment<FragmentQcTimeBinding>() {

    companion object {
        /**
         * Builds the fragment with the given position stored in its arguments bundle under the key
         * "position".
         */
        @JvmStatic
        fun newInstance(position: Int): QCTimeFragment {
            val fragment = QCTimeFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * One dialog instance serves both panels; the style number passed to show (1 for on, 2 for
     * off) is handed back to the callback so it knows which clock to update.
     */
    private val timeWeekSelectDialog: TimeWeekSelectDialog = TimeWeekSelectDialog()

    /**
     * Filled in initView with the seven weekday views of each panel, in Monday-to-Sunday order.
     */
    private val openCheckList = arrayListOf<TextView>()
    private val closeCheckList = arrayListOf<TextView>()

    /**
     * Copy of AppPrefs.is24HourFormat taken in onVisible; only refreshTimeFormat reads it, while
     * the refresh methods query AppPrefs again themselves.
     */
    private var is24TimeFormat = false

    /**
     * Handle for the readAlarm polling; it is disposed before a new poll starts, on a read-clock
     * event, when the fragment turns invisible and when the view is destroyed.
     */
    private var syncTimerDisposable: Disposable? = null

    private fun initListener() {
        // Changes the shared clock in place and sends the whole clock at once. Setting isChecked
        // from refreshOpenClock also fires this listener whenever the value actually changes, so a
        // redraw can send the alarm too.
        mBinding.includeOpen.openlight.setOnCheckedChangeListener { compoundButton, isChecked ->
            GlobalLight.getInstance().light.openClock.enable = isChecked
            CommandUtil.setAlarm(GlobalLight.getInstance().light.openClock)
        }

        // Same as the on switch, but for closeClock.
        mBinding.includeClose.closelight.setOnCheckedChangeListener { compoundButton, isChecked ->
            GlobalLight.getInstance().light.closeClock.enable = isChecked
            CommandUtil.setAlarm(GlobalLight.getInstance().light.closeClock)
        }

        // Opens the dialog preloaded with the stored hour, minute and week so the user edits the
        // current values.
        mBinding.includeOpen.layout.clickNoRepeat { // 开灯时间
            timeWeekSelectDialog.show(
                childFragmentManager,
                1,
                GlobalLight.getInstance().light.openClock.hour,
                GlobalLight.getInstance().light.openClock.minute,
                GlobalLight.getInstance().light.openClock.week
            )
        }

        mBinding.includeClose.layout.clickNoRepeat { // 关闭时间
            timeWeekSelectDialog.show(
                childFragmentManager,
                2,
                GlobalLight.getInstance().light.closeClock.hour,
                GlobalLight.getInstance().light.closeClock.minute,
                GlobalLight.getInstance().light.closeClock.week
            )
        }

        // 时间及选择监听
        timeWeekSelectDialog.setCallback { style, hour, minute, week ->
            when (style) {
                // 开灯时间
                1 -> {
                    // Choosing a time always enables the clock, even if its switch was off. Hour
                    // and minute are narrowed to Byte to fit the Clock fields. The panel is
                    // redrawn before the clock is sent.
                    GlobalLight.getInstance().light.openClock.enable = true
                    GlobalLight.getInstance().light.openClock.hour = hour.toByte()
                    GlobalLight.getInstance().light.openClock.minute = minute.toByte()
                    GlobalLight.getInstance().light.openClock.week = week
                    refreshOpenClock(GlobalLight.getInstance().light.openClock)
                    CommandUtil.setAlarm(GlobalLight.getInstance().light.openClock)
                }
                // 关灯时间
                2 -> {
                    // Mirrors the style 1 branch for the light-off clock.
                    GlobalLight.getInstance().light.closeClock.enable = true
                    GlobalLight.getInstance().light.closeClock.hour = hour.toByte()
                    GlobalLight.getInstance().light.closeClock.minute = minute.toByte()
                    GlobalLight.getInstance().light.closeClock.week = week
                    refreshCloseClock(GlobalLight.getInstance().light.closeClock)
                    CommandUtil.setAlarm(GlobalLight.getInstance().light.closeClock)
                }
            }
        }
    }

    /**
     * Supplies the binding that the rest of the fragment reads as mBinding.
     */
    override fun initViewBinding(inflater: LayoutInflater): FragmentQcTimeBinding {
        return FragmentQcTimeBinding.inflate(inflater)
    }

    private fun initView() {
        mBinding.includeOpen.tvOpen.setBold(3f)
        mBinding.includeOpen.tvHouron.setBold(3f)
        mBinding.includeOpen.tvMinon.setBold(3f)
        mBinding.includeOpen.tvTimeFormatOn.setBold(3f)

        mBinding.includeClose.tvOpen.setBold(3f)
        mBinding.includeClose.tvHouron.setBold(3f)
        mBinding.includeClose.tvMinon.setBold(3f)
        mBinding.includeClose.tvTimeFormatOff.setBold(3f)

        // Keeps Monday-to-Sunday order, matching the order the refresh methods use for the weekday
        // views.
        openCheckList.add(mBinding.includeOpen.tvMonday)
        openCheckList.add(mBinding.includeOpen.tvTuesday)
        openCheckList.add(mBinding.includeOpen.tvWednesday)
        openCheckList.add(mBinding.includeOpen.tvThursday)
        openCheckList.add(mBinding.includeOpen.tvFriday)
        openCheckList.add(mBinding.includeOpen.tvSaturday)
        openCheckList.add(mBinding.includeOpen.tvSunday)

        closeCheckList.add(mBinding.includeClose.tvMonday)
        closeCheckList.add(mBinding.includeClose.tvTuesday)
        closeCheckList.add(mBinding.includeClose.tvWednesday)
        closeCheckList.add(mBinding.includeClose.tvThursday)
        closeCheckList.add(mBinding.includeClose.tvFriday)
        closeCheckList.add(mBinding.includeClose.tvSaturday)
        closeCheckList.add(mBinding.includeClose.tvSunday)
    }

    private fun refreshCloseClock(clock: Clock) {
        // getAmPmIndex picks the label from time_format_am_pm. Compared with 0, it also tells
        // getHour12Value which half of the day applies. The AM/PM text is only set in 12-hour
        // mode.
        val hourE = clock.hour.toIntE()
        val isSystem24 = AppPrefs.is24HourFormat()
        val posHour = TimeUtil.getAmPmIndex(hourE, isSystem24)
        val timeFormatAmPm = resources.getStringArray(R.array.time_format_am_pm)

        if (!isSystem24) {
            mBinding.includeClose.tvTimeFormatOff.text = timeFormatAmPm[posHour]
        }
        mBinding.includeClose.closelight.isChecked = clock.enable
        if (isSystem24) {
            mBinding.includeClose.tvHouron.text = hourE.toTime()
        } else {
            mBinding.includeClose.tvHouron.text = TimeUtil.getHour12Value(true, hourE, posHour == 0).toTime()
        }
        mBinding.includeClose.tvMinon.text = clock.minute.toIntE().toTime()

        // Only dereferenced below when isDaily is false: the && short-circuits, so the !! never
        // runs for a zero week or one with bit 0x80 set.
        val daysOfWeek = TimeUtil.toDaysOfWeek(clock.week)

        // 未设置星期或最高位置位时不按星期显示
        val isDaily = (clock.week.toIntE() == 0 || (clock.week.toIntE() and 0x80) != 0)

        // Worked example: a week byte of 0x00 or 0x85 gives isDaily true and clears every chip,
        // while 0x05 keeps the chips and selects whatever days toDaysOfWeek decodes from it.
        mBinding.includeClose.tvMonday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.includeClose.tvTuesday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.includeClose.tvWednesday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.includeClose.tvThursday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.includeClose.tvFriday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.includeClose.tvSaturday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.includeClose.tvSunday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.SUNDAY)

        // In daily mode the weekday row and its divider are hidden and tvOnce is shown in their
        // place; otherwise the reverse.
        if (isDaily) {
            mBinding.includeClose.weekLayout.visibility = View.GONE
            mBinding.includeClose.weekLine.visibility = View.GONE
            mBinding.includeClose.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.includeClose.weekLayout.visibility = View.VISIBLE
            mBinding.includeClose.weekLine.visibility = View.VISIBLE
            mBinding.includeClose.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Same steps as refreshCloseClock, applied to the includeOpen panel and its tvTimeFormatOn
     * label.
     */
    private fun refreshOpenClock(clock: Clock) {
        val hourE = clock.hour.toIntE()
        val isSystem24 = AppPrefs.is24HourFormat()
        val posHour = TimeUtil.getAmPmIndex(hourE, isSystem24)
        val timeFormatAmPm = resources.getStringArray(R.array.time_format_am_pm)

        if (!isSystem24) {
            mBinding.includeOpen.tvTimeFormatOn.text = timeFormatAmPm[posHour]
        }
        mBinding.includeOpen.openlight.isChecked = clock.enable
        if (isSystem24) {
            mBinding.includeOpen.tvHouron.text = hourE.toTime()
        } else {
            mBinding.includeOpen.tvHouron.text = TimeUtil.getHour12Value(true, hourE, posHour == 0).toTime()
        }
        mBinding.includeOpen.tvMinon.text = clock.minute.toIntE().toTime()

        val daysOfWeek = TimeUtil.toDaysOfWeek(clock.week)

        // 未设置星期或最高位置位时不按星期显示
        val isDaily = (clock.week.toIntE() == 0 || (clock.week.toIntE() and 0x80) != 0)

        mBinding.includeOpen.tvMonday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.MONDAY)
        mBinding.includeOpen.tvTuesday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.TUESDAY)
        mBinding.includeOpen.tvWednesday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.WEDNESDAY)
        mBinding.includeOpen.tvThursday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.THURSDAY)
        mBinding.includeOpen.tvFriday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.FRIDAY)
        mBinding.includeOpen.tvSaturday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.SATURDAY)
        mBinding.includeOpen.tvSunday.isSelected = !isDaily && daysOfWeek!!.contains(TimeUtil.DayOfWeek.SUNDAY)

        if (isDaily) {
            mBinding.includeOpen.weekLayout.visibility = View.GONE
            mBinding.includeOpen.weekLine.visibility = View.GONE
            mBinding.includeOpen.tvOnce.visibility = View.VISIBLE
        } else {
            mBinding.includeOpen.weekLayout.visibility = View.VISIBLE
            mBinding.includeOpen.weekLine.visibility = View.VISIBLE
            mBinding.includeOpen.tvOnce.visibility = View.GONE
        }
    }

    /**
     * Weekday lists and listeners are set up once per view creation. The panels are not drawn
     * until a clock is chosen or a read-clock event arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Stops the polling before the base class tears down the view, so readAlarm is not called for
     * a fragment without a view.
     */
    override fun onDestroyView() {
        syncTimerDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Polling runs only while visible; onVisible starts a fresh poll each time.
     */
    override fun onInvisible() {
        super.onInvisible()
        syncTimerDisposable?.dispose()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // The read-clock event means the alarms were read. Its first arrival ends the remaining
        // polls, and both panels redraw from what GlobalLight now holds.
        when (blueMessage.type) {
            // 闹钟
            "MSG_EVENT_READ_CLOCK" -> {
                syncTimerDisposable?.dispose()
                refreshOpenClock(GlobalLight.getInstance().light.openClock)
                refreshCloseClock(GlobalLight.getInstance().light.closeClock)
            }
            // 设备重连
            "reconnectionScu" -> {
                // After a reconnection the device is sent the system time again.
                CommandUtil.sendSystemTime()
            }
        }
    }

    /**
     * Hides both AM/PM labels in 24-hour mode and shows them otherwise.
     */
    private fun refreshTimeFormat() {
        if (is24TimeFormat) {
            mBinding.includeOpen.tvTimeFormatOn.visibility = View.GONE
            mBinding.includeClose.tvTimeFormatOff.visibility = View.GONE
        } else {
            mBinding.includeOpen.tvTimeFormatOn.visibility = View.VISIBLE
            mBinding.includeClose.tvTimeFormatOff.visibility = View.VISIBLE
        }
    }

    override fun onVisible() {
        super.onVisible()
        // The format is read again on every return to view, so a change to the setting shows up
        // the next time the fragment appears.
        is24TimeFormat = AppPrefs.is24HourFormat()
        refreshTimeFormat()
        // When the cached value is 2, polling is skipped entirely and the format refresh above is
        // all that happens.
        if (AppPrefs.getCachedValue() == 2) return
        // 定时读取闹钟，最多5次
        syncTimerDisposable?.dispose()
        // Disposing first keeps repeated onVisible calls from stacking pollers. Ticks come at 300,
        // 1300, 2300, 3300 and 4300 ms, then take(5) completes. readAlarm runs on the main thread,
        // and errors and completion are ignored.
        syncTimerDisposable = Observable.interval(300, 1000, TimeUnit.MILLISECONDS).take(5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            CommandUtil.readAlarm()
        }, {}, {})
    }
}
