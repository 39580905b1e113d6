/*
 * Shows a centered, full-width dialog where the user picks the weekdays something repeats on. Days
 * listed in the "repeatList" argument start selected, and tapping a day view flips its selected
 * state. Confirm gathers the selected days as 1–7 in Monday-to-Sunday order, posts them on the
 * default EventBus as a "selectRepeat" BlueMessage, then closes.
 */
package com.th.automatic.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.th.automatic.R
import com.th.automatic.databinding.DialogTimeRepeatBinding
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import org.greenrobot.eventbus.EventBus

class TimeRepeatDialog : DialogFragment() {
    /**
     * Set in onCreateDialog before initView runs; initView and every click handler read it.
     */
    private lateinit var mBinding: DialogTimeRepeatBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // Feature id 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView
        // adds content.
        dialog.requestWindowFeature(1)
        mBinding = DialogTimeRepeatBinding.inflate(layoutInflater)
        dialog.setContentView(mBinding.root)
        // A touch outside the dialog does not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // Assigning the attributes back to the window is what applies the gravity and width
        // changes.
        window?.attributes = params
        initView()
        return dialog
    }

    private fun initView() {
        // Weekdays are encoded from 1 (Monday) to 7 (Sunday)
        val list = arguments?.getIntegerArrayList("repeatList")
        // If the argument is missing, no day is changed here. Values outside 1..7 match no view,
        // so [1, 5, 9] selects only Monday and Friday.
        list?.run {
            mBinding.tvMonday.isSelected = contains(1)
            mBinding.tvTuesday.isSelected = contains(2)
            mBinding.tvWednesday.isSelected = contains(3)
            mBinding.tvThursday.isSelected = contains(4)
            mBinding.tvFriday.isSelected = contains(5)
            mBinding.tvSaturday.isSelected = contains(6)
            mBinding.tvSunday.isSelected = contains(7)
        }
        // Each view's selected flag is the only record of the user's choice, and confirm reads it
        // back.
        mBinding.tvMonday.clickNoRepeat {
            mBinding.tvMonday.isSelected = !mBinding.tvMonday.isSelected
        }
        mBinding.tvTuesday.clickNoRepeat {
            mBinding.tvTuesday.isSelected = !mBinding.tvTuesday.isSelected
        }
        mBinding.tvWednesday.clickNoRepeat {
            mBinding.tvWednesday.isSelected = !mBinding.tvWednesday.isSelected
        }
        mBinding.tvThursday.clickNoRepeat {
            mBinding.tvThursday.isSelected = !mBinding.tvThursday.isSelected
        }
        mBinding.tvFriday.clickNoRepeat {
            mBinding.tvFriday.isSelected = !mBinding.tvFriday.isSelected
        }
        mBinding.tvSaturday.clickNoRepeat {
            mBinding.tvSaturday.isSelected = !mBinding.tvSaturday.isSelected
        }
        mBinding.tvSunday.clickNoRepeat {
            mBinding.tvSunday.isSelected = !mBinding.tvSunday.isSelected
        }
        // Cancel closes without posting anything.
        mBinding.tvCancel.clickNoRepeat {
            dismiss()
        }
        mBinding.tvSure.clickNoRepeat {
            // The order comes from these checks, not from tap order: tapping Friday then Monday
            // gives [1, 5]. If no day is selected, an empty list is posted.
            val selectList = arrayListOf<Int>()
            if (mBinding.tvMonday.isSelected) {
                selectList.add(1)
            }
            if (mBinding.tvTuesday.isSelected) {
                selectList.add(2)
            }
            if (mBinding.tvWednesday.isSelected) {
                selectList.add(3)
            }
            if (mBinding.tvThursday.isSelected) {
                selectList.add(4)
            }
            if (mBinding.tvFriday.isSelected) {
                selectList.add(5)
            }
            if (mBinding.tvSaturday.isSelected) {
                selectList.add(6)
            }
            if (mBinding.tvSunday.isSelected) {
                selectList.add(7)
            }
            EventBus.getDefault().post(BlueMessage("selectRepeat", selectList))
            dismiss()
        }
    }
}
