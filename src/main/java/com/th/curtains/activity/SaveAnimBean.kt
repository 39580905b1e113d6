/*
 * Saves the editor's frames to the database. A positive edit id refills and updates the loaded
 * bean, while any other id builds and inserts a new one. Both paths store the grid size, the frame
 * cells in adapter order, the duration, a timestamp in seconds and the rect bytes.
 */
package com.th.curtains.activity

import com.th.common.db.CurtainsDiyAnimBean
import com.th.common.db.DBManager

internal fun saveAnimBean(activity: CurtainsDiyAnimActivity) {
    if (activity.mEditDbId > 0) {
        //编辑
        val animBean = activity.mEditBean
        // If no bean was loaded for the edit id, nothing is saved.
        if (animBean != null) {
            // Clearing first stops frames being appended to the old ones.
            animBean.frameListData.clear()
            animBean.wSize = activity.mBinding.gridPathView.column
            animBean.hSize = activity.mBinding.gridPathView.row
            for (diyBean in activity.mFrameAdapter.data) {
                animBean.frameListData.add(diyBean.data)
            }
            animBean.frameDuration = activity.mAnimDuration.toLong()

            // Milliseconds become whole seconds, so 12345 ms is stored as 12.
            animBean.timestamp = System.currentTimeMillis() / 1000
            val bytes = activity.saveRect(animBean.frameListData)
            animBean.rectData = bytes

            DBManager.get().curtainsDiyAnimBeanDao.update(animBean)
        }
    } else {
        //新建
        val animBean = CurtainsDiyAnimBean()
        animBean.frameListData = mutableListOf()
        animBean.wSize = activity.mBinding.gridPathView.column
        animBean.hSize = activity.mBinding.gridPathView.row
        for (diyBean in activity.mFrameAdapter.data) {
            animBean.frameListData.add(diyBean.data)
        }
        animBean.frameDuration = activity.mAnimDuration.toLong()
        animBean.timestamp = System.currentTimeMillis() / 1000
        val bytes = activity.saveRect(animBean.frameListData)
        animBean.rectData = bytes

        DBManager.get().curtainsDiyAnimBeanDao.insert(animBean)

    }
}
