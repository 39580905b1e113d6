/*
 * Shows a bottom-sheet picker for an hour and minute that follows the app's 12 or 24 hour
 * preference. show stores the starting time, onResume scrolls the pickers to it, and the confirm
 * button turns picker positions back into an hour and minute passed to callback. In 12-hour mode
 * the hour list starts at 1 and an AM/PM picker is shown. Hour positions are therefore offset by
 * one and combined with the AM/PM choice through TimeUtil.
 */
package com.th.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.R
import com.th.common.databinding.DialogTimeSelectBinding
import com.th.common.ext.attachZero
import com.th.common.ext.toIntE
import com.th.common.utils.AppPrefs
import com.th.common.utils.TimeUtil
import com.th.common.utils.ViewUtils

class TimeSelectDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogTimeSelectBinding

    /**
     * Starting hour, read by refreshTimeSelected on each resume and set through show.
     */
    var mHour: Int = 0
    var mMinute: Int = 0

    var callback: ((h: Int, m: Int) -> Unit)? = null
    @JvmName("applyCallback") fun setCallback(cb: (h: Int, m: Int) -> Unit) { callback = cb }

    /**
     * Inclusive on both ends, so 0..23 yields 24 entries and index i maps to start + i.
     */
    private fun getRangArray(start: Int, end: Int): List<String> {
        val list = arrayListOf<String>()
        for (i in start..end) {
            list.add(i.attachZero())
        }
        return list
    }

    private fun initView() {
        if (AppPrefs.is24HourFormat()) {
            binding.pickerHour.setData(getRangArray(0, 23))
            binding.pickerHourAmPm.visibility = View.GONE
        } else {
            binding.pickerHour.setData(getRangArray(1, 12))
            binding.pickerHourAmPm.visibility = View.VISIBLE
        }
        binding.pickerMinute.setData(getRangArray(0, 59))
        binding.pickerHourAmPm.setData(context?.resources?.getStringArray(R.array.time_format_am_pm)?.asList())
        ViewUtils.bindDefaultClick(binding.tvCancel) { dismiss() }
        ViewUtils.bindDefaultClick(binding.tvConfirm) {
            // In 24-hour mode the list starts at 0, so the position is the hour itself.
            var hour = binding.pickerHour.getCurrentPosition()
            // The 12-hour list starts at 1, so position 2 means hour 3; AM/PM position 0 is passed
            // as true.
            if (!AppPrefs.is24HourFormat()) {
                //转换为24小时format的时间
                hour = TimeUtil.getHour12Value(false, binding.pickerHour.getCurrentPosition() + 1,
                    binding.pickerHourAmPm.getCurrentPosition() == 0)
            }
            "initView: $hour"
            callback?.invoke(hour, binding.pickerMinute.getCurrentPosition())
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because DialogFragment creates it before onCreateView.
        this.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题
        binding = DialogTimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after initView has filled the pickers, so scrolling targets positions that exist;
        // it repeats on every resume.
        refreshTimeSelected()
    }

    private fun refreshTimeSelected() {
        var hour = mHour
        val is24Hour = AppPrefs.is24HourFormat()
        val amPmIndex = TimeUtil.getAmPmIndex(hour, is24Hour)
        if (!is24Hour) {
            hour = TimeUtil.getHour12Value(true, mHour, amPmIndex == 0)
        }
        "initView input: $hour"
        if (!is24Hour) {
            binding.pickerHourAmPm.setDefaultPosition(amPmIndex)
            // Minus one because the 12-hour list begins at 1; for example, hour 3 scrolls to
            // position 2.
            binding.pickerHour.smoothScrollTo(hour - 1)
        } else {
            binding.pickerHour.smoothScrollTo(hour)
        }
        // The minute list starts at 0, so each minute is its own position.
        binding.pickerMinute.smoothScrollTo(mMinute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun show(manager: FragmentManager, hour: Byte, minute: Byte) {
        this.mHour = hour.toIntE()
        this.mMinute = minute.toIntE()
        // The new time is applied later in onResume, not here.
        show(manager, this.tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag);
        }
    }

    override fun dismiss() {
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }
}
