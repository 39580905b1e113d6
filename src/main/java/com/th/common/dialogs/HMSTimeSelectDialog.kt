/*
 * Bottom sheet with three wheel pickers for hours, minutes and seconds that reports the choice
 * through a callback. A caller sets the callback and calls show with a starting time.
 * onViewCreated fills the pickers, and onResume scrolls them to the stored values. The overridden
 * show and dismiss run only in certain fragment states and otherwise do nothing.
 */
package com.th.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.databinding.DialogHmsTimeSelectBinding
import com.th.common.ext.attachZero
import com.th.common.utils.ViewUtils

class HMSTimeSelectDialog : BottomSheetDialogFragment() {
    lateinit var binding: DialogHmsTimeSelectBinding
    var callback: ((Int, Int, Int) -> Unit)? = null
    /**
     * Named applyCallback on the JVM because the property's own setter already has the setCallback
     * signature.
     */
    @JvmName("applyCallback") fun setCallback(cb: (Int, Int, Int) -> Unit) { callback = cb }
    private var mHour: Int = 0
    private var mMinute: Int = 0
    private var mSeconds: Int = 0

    /**
     * Each list starts at 0 and rises by one, so a picker's position equals its number: position 7
     * on the hour picker means 7 hours.
     */
    private fun getRangArray(start: Int, end: Int): MutableList<String> {
        val list = mutableListOf<String>()
        for (i in start..end) {
            list.add(i.attachZero())
        }
        return list
    }

    private fun initView() {
        binding.hourPicker.setData(getRangArray(0, 23))
        binding.minutePicker.setData(getRangArray(0, 59))
        binding.secondsPicker.setData(getRangArray(0, 59))

        // Cancel still invokes the callback, but with 0, 0, 0 instead of the starting time.
        ViewUtils.bindDefaultClick(binding.tvCancel) {
            callback?.invoke(0, 0, 0)
            dismiss()
        }
        ViewUtils.bindDefaultClick(binding.tvConfirm) {
            val timeSelect =
                "timeSelect: ${binding.hourPicker.currentPosition} : ${binding.minutePicker.currentPosition} : ${binding.secondsPicker.currentPosition}"
            callback?.invoke(
                binding.hourPicker.currentPosition,
                binding.minutePicker.currentPosition,
                binding.secondsPicker.currentPosition
            )
            dismiss()
        }
    }

    private fun refreshTimeSelected() {
        binding.hourPicker.smoothScrollTo(mHour)
        binding.minutePicker.smoothScrollTo(mMinute)
        binding.secondsPicker.smoothScrollTo(mSeconds)
    }

    /**
     * Ignored unless the fragment is both added and resumed.
     */
    override fun dismiss() {
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        binding = DialogHmsTimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshTimeSelected()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when the fragment is not yet added or resumed and the manager has not saved
        // its state. Otherwise the call does nothing.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    /**
     * Stores the starting time for onResume, then shows the sheet using the fragment's own tag,
     * which is null before it is first added.
     */
    fun show(manager: FragmentManager, hour: Int, minute: Int, seconds: Int) {
        mHour = hour
        mMinute = minute
        mSeconds = seconds
        show(manager, tag)
    }
}
