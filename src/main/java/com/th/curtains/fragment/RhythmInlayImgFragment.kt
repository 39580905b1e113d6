/*
 * Shows the rhythm entries for one class id in a three-column grid and reports the tapped entry
 * over EventBus as EVENT_CURTAIN_RHYTHM_DATA. The list loads through getList on each
 * pull-to-refresh and on a retry from the error view, and first visibility starts the refresh
 * layout. Each successful load replaces the data and clears any selection. When an
 * EVENT_CURTAIN_RHYTHM_CHANGE message arrives, both the highlight and the stored choice are
 * dropped, so a tab switch in the parent leaves nothing selected here.
 */
package com.th.curtains.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.RhythmCurtain
import com.th.common.interfaces.RequestCallback
import com.th.common.utils.ScreenUtils2
import com.th.curtains.adapter.RhythmInlayImgAdapter
import com.th.curtains.databinding.FragmentRhythmInlayImgBinding
import com.th.curtains.request.RhythmRequest
import org.greenrobot.eventbus.EventBus

/**
 * 标题：节奏灯 内置图片动图
 */
class RhythmInlayImgFragment : BaseBindingLifeFragment<FragmentRhythmInlayImgBinding>() {
    /** 分类id */
    private var mClassId = 0
    // 命令值01、02
    private var mCommandValue = ""
    private val mAdapter = RhythmInlayImgAdapter()
    // 选中的节奏
    private var mRhythmCurtain: RhythmCurtain? = null

    private fun initView() {
        arguments?.let {
            mClassId = it.getInt("classId")
            mCommandValue = it.getString("commandValue", "")
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val rv = mBinding.rvImg
        rv.layoutManager = GridLayoutManager(mContext, 3)
        rv.adapter = mAdapter
        // With item animations off, a selection change redraws the cells without a change
        // animation.
        rv.itemAnimator = null

        val divider = mContext.dividerBuilder()
            .size(ScreenUtils2.dpToPx(10f))
            .color(Color.TRANSPARENT)
            .build()
        // A transparent 10 dp divider only adds spacing between the grid cells.
        divider.addTo(mBinding.rvImg)
    }

    private fun addListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectItem(position)
            mRhythmCurtain = mAdapter.data[position]
            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_DATA", mRhythmCurtain))
        }
        mBinding.refreshLayout.setOnRefreshListener { getList() }
        mBinding.netErrorView.setRefreshClick {
            // Retry shows the loading indicator first, and the callback dismisses it on both
            // success and failure.
            showLoading()
            getList()
        }
    }

    /** 获取节奏列表 */
    private fun getList() {

        RhythmRequest.getInstance().getRhythmListByClass(this, mClassId, object : RequestCallback<List<RhythmCurtain>> {
            override fun result(data: List<RhythmCurtain>?) {
                dismissLoading()
                mBinding.refreshLayout.finishRefresh()
                // A null result shows the error layout and leaves the old list in place. A
                // non-null list, even an empty one, hides the error layout and replaces the
                // contents.
                if (data != null) {
                    mBinding.netErrorLayout.visibility = View.GONE
                    mAdapter.data.clear()
                    mAdapter.addData(data)
                    mAdapter.clearSelect()
                } else {
                    mBinding.netErrorLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        addListener()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        if ("EVENT_CURTAIN_RHYTHM_CHANGE" == blueMessage.type) {
            mAdapter.clearSelect()
            if (mRhythmCurtain != null) {
                mRhythmCurtain = null
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentRhythmInlayImgBinding {
        return FragmentRhythmInlayImgBinding.inflate(inflater)
    }
}
