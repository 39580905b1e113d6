/*
 * Loads a saved animation into the activity: each stored frame is appended as a new adapter item
 * sized to the saved grid, only the first is flagged selected, and the saved duration is applied.
 */
package com.th.curtains.activity

import com.th.common.db.CurtainsDiyAnimBean
import com.th.common.db.CurtainsDiyBean

internal fun applyAnimBean(activity: CurtainsDiyAnimActivity, bean: CurtainsDiyAnimBean) {
    if (bean.frameListData == null) return
    activity.mBinding.gridPathView.setColumn(bean.wSize)
    for (i in 0 until bean.frameListData.size) {
        val item = bean.frameListData[i]
        val diyBean = CurtainsDiyBean()
        diyBean.wSize = bean.wSize
        diyBean.hSize = bean.hSize
        diyBean.data = item
        diyBean.select = i == 0
        activity.mFrameAdapter.addData(diyBean)
    }
    activity.mAnimDuration = bean.frameDuration.toInt()
    // Selection and the frame record are set up only if the adapter holds a frame.
    if (activity.mFrameAdapter.data.isNotEmpty()) {
        activity.mCurrentSelectPosition.value = 0
        activity.onItemSelectChange(activity.mFrameAdapter.data[activity.mCurrentSelectPosition.value!!])
        activity.initCurrentFrameRecord()
    }
}
