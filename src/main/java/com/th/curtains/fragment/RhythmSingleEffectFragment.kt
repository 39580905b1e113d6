/*
 * Loads the rhythm list for one class id on first visibility and displays only its first entry,
 * its name and icon, posting that entry as EVENT_CURTAIN_RHYTHM_DATA if the fragment is visible to
 * the user when the load finishes. Each later time it becomes visible, it posts the stored entry
 * again, which is still null if the load failed or returned nothing. The error view's retry runs
 * the same load behind a loading indicator.
 */
package com.th.curtains.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.th.common.base.BaseBindingLifeFragment
import com.th.common.bean.BlueMessage
import com.th.common.db.RhythmCurtain
import com.th.common.ext.loadUrl
import com.th.common.interfaces.RequestCallback
import com.th.curtains.databinding.FragmentRhythmSingleEffectBinding
import com.th.curtains.request.RhythmRequest
import org.greenrobot.eventbus.EventBus

/**
 * 标题：节奏灯 单个效果
 */
class RhythmSingleEffectFragment : BaseBindingLifeFragment<FragmentRhythmSingleEffectBinding>() {

    /** 分类id */
    private var classId = 0
    // 命令值
    private var commandValue = ""
    // 节奏灯
    private var rhythmCurtain: RhythmCurtain? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Both arguments are read, but only classId is passed to the request.
            classId = it.getInt("classId")
            commandValue = it.getString("commandValue", "")
        }
        mBinding.netErrorView.setRefreshClick {
            showLoading()
            getList()
        }
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_DATA", rhythmCurtain))
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        getList()
    }

    /** 获取节奏列表 */
    private fun getList() {
        RhythmRequest.getInstance().getRhythmListByClass(this, classId, object : RequestCallback<List<RhythmCurtain>> {
            override fun result(data: List<RhythmCurtain>?) {
                dismissLoading()
                // An empty list hides the error layout but leaves the title, the image and the
                // stored entry unchanged.
                if (data != null) {
                    mBinding.netErrorLayout.visibility = View.GONE
                    // 只取第一个数据
                    if (data.isNotEmpty()) {
                        rhythmCurtain = data[0]
                        mBinding.titleText.text = rhythmCurtain?.rhythmCurtainName ?: ""
                        val iconUrl = rhythmCurtain?.rhythmCurtainIcon ?: ""
                        mBinding.ivMicImg.loadUrl(iconUrl)
                        // The post is skipped if the load finishes while the fragment is hidden;
                        // onVisibleExceptFirst sends the entry the next time it shows.
                        if (isVisibleToUser()){
                            EventBus.getDefault().post(BlueMessage("EVENT_CURTAIN_RHYTHM_DATA", rhythmCurtain))
                        }
                    }
                } else {
                    mBinding.netErrorLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentRhythmSingleEffectBinding {
        return FragmentRhythmSingleEffectBinding.inflate(inflater)
    }
}
