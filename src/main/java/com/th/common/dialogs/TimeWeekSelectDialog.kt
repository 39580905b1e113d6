/*
 * A bottom-sheet dialog that lets the user pick an hour, a minute and a set of repeat weekdays for
 * an on or off time, then returns them through a callback. The caller sets the starting values
 * with the show overload that takes a type, hour, minute and week byte. Each onResume,
 * refreshTimeSelected scrolls the pickers and sets the day toggles from those values. On confirm,
 * the picker positions are turned back into an hour and minute, and getWeekValue packs the day
 * toggles into one byte. weekCheckList holds the seven day views for the click handlers and for
 * getWeekValue, and is refilled each time the view is built.
 */
package com.th.common.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.R
import com.th.common.databinding.DialogTimeWeekSelectBinding
import com.th.common.ext.attachZero
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.toIntE
import com.th.common.utils.AppPrefs
import com.th.common.utils.BleDataUtils
import com.th.common.utils.TimeUtil
import com.th.common.utils.TimeUtil.DayOfWeek
import com.th.common.utils.ViewUtils

class TimeWeekSelectDialog : BottomSheetDialogFragment() {

    companion object{
        const val TYPE_OPEN = 1
        const val TYPE_CLOSE = 2
    }

    lateinit var binding: DialogTimeWeekSelectBinding

    /**
     * Called on confirm with the type, the hour from the pickers (passed through getHour12Value in
     * 12-hour mode), the minute and the byte from getWeekValue.
     */
    var callback: ((type:Int, hour: Int, minute: Int, week: Byte) -> Unit)? = null
    /**
     * The JvmName keeps this method from clashing on the JVM with the setCallback setter that
     * Kotlin generates for the callback property.
     */
    @JvmName("applyCallback") fun setCallback(cb: (type: Int, hour: Int, minute: Int, week: Byte) -> Unit) { callback = cb }

    private var mHour = 0
    private var mMinute = 0
    private var mWeek = 0
   private var mType = TYPE_OPEN

    private fun getRangArray(start: Int, end: Int): List<String> {
        val list = arrayListOf<String>()
        for (value in start..end) {
            list.add(value.attachZero())
        }
        return list
    }

    private val weekCheckList = ArrayList<TextView>()
    /**
     * A dismiss call is ignored unless the fragment is both added and resumed.
     */
    override fun dismiss() {
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    /**
     * Showing is skipped once the fragment is added or the manager has saved its state, since
     * FragmentManager throws if a transaction is committed after state is saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    /**
     * The values must be stored before showing, because onResume reads them in refreshTimeSelected
     * to place the pickers.
     */
    fun show(manager: FragmentManager, type:Int,hour: Byte, minute: Byte, week: Byte) {
        this.mType = type
        this.mHour = hour.toIntE()
        this.mMinute = minute.toIntE()
        this.mWeek = week.toIntE()
        show(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-title feature has to be requested before the dialog window gets its content, so
        // it is set here, before the view is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogTimeWeekSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        refreshTimeSelected()
    }
    /**
     * 在24小时 模式下 传入24小时制 数据 并设置为默认索引
     * 在12小时模式下 传入12小时制 数据 并设置为默认索引
     */
    private fun refreshTimeSelected() {
        binding.tvTitle.setText(
            when(mType){
                TYPE_OPEN -> R.string.time_light_on
                TYPE_CLOSE -> R.string.time_turn_off
                else -> R.string.time_light_on
            }
        )
        val is24HourFormat = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(mHour, is24HourFormat)
        // In 24-hour mode the hour is used as it is; otherwise it goes through getHour12Value,
        // with the AM flag true when amPmIndex is 0.
        val input = if (is24HourFormat) mHour else TimeUtil.getHour12Value(true, mHour, amPmIndex == 0)
        if (!is24HourFormat) {
            binding.pickerHourAmPm.setDefaultPosition(amPmIndex)
            // The 12-hour picker list starts at 1, so a displayed hour of 3 sits at position 2.
            binding.pickerHour.smoothScrollTo(input - 1)
        } else {
            binding.pickerHour.smoothScrollTo(input)
        }

        binding.pickerMinute.smoothScrollTo(mMinute)

        // A week of 0, or any week with bit 0x80 set (for example 0x85), counts as one-time: every
        // day toggle is cleared and the repeat box is unchecked. toDaysOfWeek!! is only read in
        // the non-once branch.
        val once = mWeek == 0 || (mWeek and 0x80) != 0
        val toDaysOfWeek = TimeUtil.toDaysOfWeek(mWeek.toByte())

        binding.check1.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.MONDAY)
        binding.check2.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.TUESDAY)
        binding.check3.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.WEDNESDAY)
        binding.check4.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.THURSDAY)
        binding.check5.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.FRIDAY)
        binding.check6.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.SATURDAY)
        binding.check7.isSelected = if (once) false else toDaysOfWeek!!.contains(DayOfWeek.SUNDAY)
        binding.cbRepeat.isChecked = !once
        binding.llWeek.visibility =
            if (once) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    private fun initView() {
        //24小时
        if (AppPrefs.is24HourFormat()) {
            // In 24-hour mode picker positions 0 to 23 equal the hour, so currentPosition can be
            // used directly on confirm.
            binding.pickerHour.setData(getRangArray(0, 23))
            binding.pickerHourAmPm.visibility = View.GONE
        } else {
            binding.pickerHour.setData(getRangArray(1, 12))
            binding.pickerHourAmPm.visibility = View.VISIBLE
        }
        binding.pickerMinute.setData(getRangArray(0, 59))
        // The AM/PM list is loaded in both modes, but in 24-hour mode that picker stays hidden and
        // is never read.
        binding.pickerHourAmPm.setData(context?.resources?.getStringArray(R.array.time_format_am_pm)?.asList())
        ViewUtils.bindDefaultClick(binding.tvCancel) {
            dismiss()
        }
        ViewUtils.bindDefaultClick(binding.tvConfirm) {
            // In 12-hour mode, position + 1 gives the displayed hour, and the AM flag is true when
            // the AM/PM picker is at position 0.
            var selectedHour = binding.pickerHour.currentPosition
            if (!AppPrefs.is24HourFormat()) {
                selectedHour = TimeUtil.getHour12Value(
                    false,
                    binding.pickerHour.currentPosition + 1,
                    binding.pickerHourAmPm.currentPosition == 0
                )
            }
            callback?.invoke(
                mType,
                selectedHour,
                binding.pickerMinute.currentPosition, getWeekValue(
                    selectedHour, binding.pickerMinute.currentPosition
                )
            )
            dismiss()
        }
        weekCheckList.add(binding.check1)
        weekCheckList.add(binding.check2)
        weekCheckList.add(binding.check3)
        weekCheckList.add(binding.check4)
        weekCheckList.add(binding.check5)
        weekCheckList.add(binding.check6)
        weekCheckList.add(binding.check7)
        // Tapping a day flips its selection. If any day is still selected afterwards, the repeat
        // box is checked and the row shown; if none is, the repeat box is unchecked and the row
        // hidden.
        weekCheckList.forEach {
            it.setOnClickListener{
                it.isSelected = !it.isSelected
                weekCheckList.forEach { check ->
                    if (check.isSelected) {
                        if (check.isSelected) {
                            binding.cbRepeat.isChecked = true
                            binding.llWeek.visibility = View.VISIBLE
                            return@setOnClickListener
                        }
                        return@forEach
                    }
                }
                binding.cbRepeat.isChecked = false
                binding.llWeek.visibility = View.INVISIBLE
            }
        }
        // Turning repeat on with no day selected selects all seven days. Turning it off leaves the
        // selections as they are; getWeekValue ignores them while the box is unchecked.
        binding.cbRepeat.clickNoRepeat {
            binding.llWeek.visibility =
                if (binding.cbRepeat.isChecked) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            if (binding.cbRepeat.isChecked) {
                var hasCheck = false
                weekCheckList.forEach { check ->
                    if (check.isSelected) {
                        hasCheck = check.isSelected
                    }
                }
                if (!hasCheck) {
                    weekCheckList.forEach {
                        it.isSelected = true
                    }
                    binding.llWeek.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Without repeat, the byte comes from BleDataUtils.getOnlyOnceWeek using the chosen hour and
     * minute. With repeat, it is a bit mask of the selected days.
     */
    private fun getWeekValue(hourSet: Int, minSet: Int): Byte {
        if (!binding.cbRepeat.isChecked) {
            return BleDataUtils.getOnlyOnceWeek(hourSet, minSet)
        }
        val weekList = arrayListOf<DayOfWeek>()
        // Days are matched by view id, not by their place in the list, so the order of
        // weekCheckList does not affect the result.
        weekCheckList.forEach {
            when (it.id) {
                binding.check1.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.MONDAY)
                    }
                }
                binding.check2.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.TUESDAY)
                    }
                }
                binding.check3.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.WEDNESDAY)
                    }
                }
                binding.check4.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.THURSDAY)
                    }
                }
                binding.check5.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.FRIDAY)
                    }
                }
                binding.check6.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.SATURDAY)
                    }
                }
                binding.check7.id -> {
                    if (it.isSelected) {
                        weekList.add(DayOfWeek.SUNDAY)
                    }
                }

            }
        }
        // If no day is selected, the result stays 0, and refreshTimeSelected would read a 0 week
        // as one-time. The final toByte keeps only the low 8 bits of the combined mask.
        var week = 0
        if (weekList.isNotEmpty()) {
            weekList.forEach {
                // each selected day sets the bit at its day value
                week = week or (1 shl it.value).toByte().toInt()
            }
        }
        return week.toByte()
    }

    /**
     * initView adds the seven day views again every time the view is created. Clearing the list
     * here keeps old views and duplicates out of the click loops and out of getWeekValue.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        weekCheckList.clear()
    }
    override fun onDestroy() {
        super.onDestroy()
        weekCheckList.clear()
    }

    override fun onDetach() {
        super.onDetach()
        weekCheckList.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        weekCheckList.clear()
    }
}
