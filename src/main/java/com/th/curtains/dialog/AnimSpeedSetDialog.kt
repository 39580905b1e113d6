/*
 * Shows a bottom sheet that plays a list of grid frames as an animation and lets the user pick its
 * duration with a seek bar. Callers use the custom show overload, which stores the frames, grid
 * size, starting duration and result callback in fields. onViewCreated then reads those fields to
 * set up the preview, and the confirm button passes the chosen duration back through the callback.
 */
package com.th.curtains.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.db.CurtainsDiyBean
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getResColor
import com.th.common.widget.GridPathView
import com.th.curtains.databinding.DialogAnimSpeedSetBinding

class AnimSpeedSetDialog : BottomSheetDialogFragment() {
    /**
     * Frames in playback order. Each bean gives the preview one frame's grid data.
     */
    private val mFrameData = mutableListOf<CurtainsDiyBean>()
    private lateinit var mBinding: DialogAnimSpeedSetBinding
    /**
     * Duration in milliseconds. It is divided by 1000 for the "s" label and passed on as a Long.
     */
    private var mDuration = 1000
    /**
     * Grid width and height given to the preview. Both are 20 unless show sets them.
     */
    private var wSize = 20
    private var hSize = 20
    private var mDurationCallback: ((duration: Int) -> Unit)? = null

    private fun addListener() {
        // Updates the label and preview only when the callback's second flag is true. For a range
        // of 200..2000, a progress of 1800 gives 400 ms.
        mBinding.speedSeekBar.setRangeCallback { view, t, fromUser ->
            if (t) {
                // The seek bar is inverted: a higher progress means a shorter duration
                mDuration = view.maxValue + view.minValue - view.rangeProgress
                mBinding.speedText.text = String.format("%.3fs", mDuration / 1000f)
                mBinding.frameView.setDuration(mDuration.toLong())
            }
        }

        mBinding.tvCancel.clickNoRepeat {
            dismissAllowingStateLoss()
        }

        mBinding.tvSure.clickNoRepeat {
            // If the seek bar was never moved, this returns the duration passed to show.
            mDurationCallback?.invoke(mDuration)
            dismissAllowingStateLoss()
        }

        mBinding.ivClose.clickNoRepeat {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        // Inverse of the seek bar callback's mapping, so the starting duration and the bar
        // position match.
        mBinding.speedSeekBar.rangeProgress =
            (mBinding.speedSeekBar.maxValue + mBinding.speedSeekBar.minValue - mDuration)
        // For example, 1000 shows as "1.000s".
        mBinding.speedText.text = String.format("%.3fs", mDuration / 1000f)

        val bmpList = mutableListOf<MutableList<GridPathView.ChildRectF>>()
        // Keeps only each bean's grid data, in list order, as the preview's frames.
        mFrameData.forEach {
            bmpList.add(it.data)
        }
        mBinding.frameView.initAnimInfo(
            mDuration.toLong(),
            bmpList,
            wSize, hSize, requireContext().getResColor(com.th.curtains.R.color.color_353438)
        )
        mBinding.frameView.start()
    }

    /**
     * Fills the fields before the fragment is shown, because initView reads them once the view
     * exists.
     */
    fun show(
        manager: FragmentManager,
        bmpList: MutableList<CurtainsDiyBean>,
        w: Int,
        h: Int,
        duration: Int = 1000,
        call: ((flag: Int) -> Unit)
    ) {
        // Clearing first replaces any frames left from an earlier call.
        mFrameData.clear()
        mFrameData.addAll(bmpList)
        mDuration = duration
        mDurationCallback = call
        wSize = w
        hSize = h
        this.show(manager, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Ignores the call if the dialog is already added or state is saved. Repeat calls do
        // nothing, and no commit happens after state loss.
        if (!isAdded && !isResumed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        // The buttons call dismissAllowingStateLoss, which does not go through this guard.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, com.th.common.R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        mBinding = DialogAnimSpeedSetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before addListener, so setting the starting progress cannot trigger the
        // range callback.
        initView()
        addListener()
    }
}
