/*
 * Shows a full-height bottom sheet where a list of CurtainsDiyBean items is laid out in a
 * three-column grid and can be reordered by dragging. Callers use the three-argument show, which
 * copies the list into the adapter and stores the callback before the view exists; the grid is
 * built later in onViewCreated. Confirm hands the adapter's current order to the callback and
 * dismisses, while cancel dismisses without calling it. Show and dismiss both do nothing when the
 * fragment is in the wrong lifecycle state.
 */
package com.th.curtains.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.th.common.adapter.ItemMoveCallback
import com.th.common.db.CurtainsDiyBean
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.getResColor
import com.th.common.utils.ScreenUtils
import com.th.common.utils.ScreenUtils2
import com.th.curtains.R
import com.th.curtains.adapter.SortFrameAdapter
import com.th.curtains.databinding.DialogSortFrameBinding

class SortFrameDialog : BottomSheetDialogFragment() {
    private lateinit var mBinding: DialogSortFrameBinding
    /**
     * Created with the fragment rather than the view, so data loaded in show before onCreateView
     * is still there when initView attaches it.
     */
    private val mAdapter = SortFrameAdapter()
    private var moveCallback: OnSortCallback? = null

    private fun addListener() {
        mBinding.tvSure.clickNoRepeat {
            // Sends the adapter's own list, which holds the order left by the drags.
            moveCallback?.onSortCallback(mAdapter.data)
            dismissAllowingStateLoss()
        }

        mBinding.tvCancel.clickNoRepeat {
            dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        mBinding.rvFrame.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter

            // A transparent 10dp divider only adds spacing between the grid cells.
            requireContext().dividerBuilder()
                .color(Color.TRANSPARENT)
                .size(ScreenUtils2.dpToPx(10f))
                .build()
                .addTo(this)

            // 拖拽排序
            val itemTouchHelper = ItemTouchHelper(ItemMoveCallback(mAdapter))
            itemTouchHelper.attachToRecyclerView(mBinding.rvFrame)
        }
    }

    /**
     * Called from the show listener because the sheet container is looked up on the shown dialog;
     * if it is not found, nothing is changed.
     */
    private fun setFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheet.setBackgroundColor(requireContext().getResColor(R.color.color_121117))
        val layoutParams = bottomSheet.layoutParams
        if (layoutParams != null) {
            // Screen height plus the expanded state makes the sheet open fully instead of at its
            // peek height.
            layoutParams.height = ScreenUtils.getScreenHeight()
            bottomSheet.layoutParams = layoutParams
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun dismiss() {
        if (isAdded && isResumed) { // 判断 Fragment 是否存在
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { dialog ->
                setFullHeight(dialog as BottomSheetDialog)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DialogSortFrameBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addListener()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // When the fragment is already added or the manager has saved its state, nothing is shown
        // and no error is raised.
        if (!isAdded && !isResumed && !manager.isStateSaved) { // 判断Fragment是否不存在、Activity是否处于正常生命周期以及状态是否非状态保存完毕
            super.show(manager, tag) // 调用父类show
        }
    }

    fun show(
        manager: FragmentManager,
        bmpList: MutableList<CurtainsDiyBean>,
        callback: OnSortCallback,
    ) {
        // Clearing first keeps items from an earlier show from piling up.
        mAdapter.data.clear()
        mAdapter.data.addAll(bmpList)

        moveCallback = callback

        // Passes the fragment's own tag, which is null before it is first added.
        show(manager, tag)
    }

    interface OnSortCallback {
        fun onSortCallback(newSortList: List<CurtainsDiyBean>)
    }
}
