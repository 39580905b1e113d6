/*
 * Shows a non-cancelable, centered loading percentage. The caller sets the maximum with
 * show(manager, max) and then calls updateProgress with the current index. The text is rewritten
 * only while the fragment is resumed, and the guarded show and dismiss ignore calls made in the
 * wrong lifecycle state.
 */
package com.th.common.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.th.common.R
import com.th.common.base.BaseDialogFragment
import com.th.common.databinding.DialogProgressLoadingBinding
import java.util.Locale

class ProgressLoadingDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogProgressLoadingBinding

    private var mMax = 100

    private fun addListener() {

    }

    private fun initView() {
        mBinding.tvProgress.text = "1%"
    }

    override fun dismiss() {
        // Ignored unless attached and resumed, so a late dismiss after the dialog is gone does
        // nothing.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)//去掉标题
        mBinding = DialogProgressLoadingBinding.inflate(layoutInflater)
        dialog.setContentView(mBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        initView()
        addListener()
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only if the fragment is not already added or resumed and the manager has not saved
        // its state, since committing after a state save throws.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag);
        }
    }

    fun updateProgress(index: Int) {
        if (isResumed) {
            // The index is scaled to a percentage of mMax and printed with no decimals: index 50
            // with mMax 200 gives 50/200*100 = 25, shown as 25%.
            mBinding.tvProgress.text = String.format(Locale.getDefault(), "%.0f%%", index * 1f / mMax * 100)
        }
    }

    fun show(manager: FragmentManager, max: Int) {
        // Stored before showing so updateProgress scales against this maximum.
        mMax = max
        show(manager, tag)
    }
}
