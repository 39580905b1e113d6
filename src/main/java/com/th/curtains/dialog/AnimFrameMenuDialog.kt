/*
 * Bottom sheet with sort, copy, delete and cancel actions for an animation frame. Callers open it
 * through show(manager, listener), which stores the listener and then shows the sheet. Each action
 * button calls the matching listener method and closes the sheet, while cancel only closes it. The
 * show and dismiss overrides drop calls made when the fragment's state does not allow them, so
 * repeated or late calls do nothing.
 */
package com.th.curtains.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.R
import com.th.common.ext.clickNoRepeat
import com.th.curtains.databinding.DialogAnimFrameMenuBinding
import androidx.fragment.app.FragmentManager

class AnimFrameMenuDialog : BottomSheetDialogFragment() {

    private lateinit var mBinding: DialogAnimFrameMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Null until show(manager, listener) runs; then the action buttons only close the sheet.
     */
    private var mOnMenuItemClickListener: OnMenuItemClickListener? = null

    override fun dismiss() {
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature must be requested before content is set, and the dialog already exists
        // when onCreateView runs.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        //设置对话框布局
        mBinding = DialogAnimFrameMenuBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addListener()
    }

    private fun addListener(){
        mBinding.tvCancel.clickNoRepeat {
            dismissAllowingStateLoss()
        }
        mBinding.tvSort.clickNoRepeat {
            mOnMenuItemClickListener?.onSort()
            dismissAllowingStateLoss()
        }
        mBinding.tvCopy.clickNoRepeat {
            mOnMenuItemClickListener?.onCopy()
            dismissAllowingStateLoss()
        }
        mBinding.tvDelete.clickNoRepeat {
            mOnMenuItemClickListener?.onDelete()
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing a fragment after state is saved throws, so such calls are ignored instead.
        if (!isAdded() && !isResumed() && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    fun show(manager: FragmentManager,l: OnMenuItemClickListener){
        mOnMenuItemClickListener = l
        // tag is this fragment's own tag, which is null before the first show.
        show(manager, tag)
    }

    interface OnMenuItemClickListener {

        /** 排序 */
        fun onSort()

        /** 复制 */
        fun onCopy()

        /** 删除 */
        fun onDelete()
    }
}
