/*
 * Handles the copy, delete and sort actions from one frame's menu. Each action edits the adapter's
 * list directly, calls notifyDataSetChanged, and then syncs the activity's selected position. When
 * the selected frame changes, it also calls initCurrentFrameRecord.
 */
package com.th.curtains.activity

import com.hjq.toast.ToastUtils
import com.th.common.db.CurtainsDiyBean
import com.th.curtains.R
import com.th.curtains.dialog.AnimFrameMenuDialog
import com.th.curtains.dialog.SortFrameDialog

/**
 * The position is the index of the frame whose menu was opened, fixed when the listener is built.
 */
class FrameMenuListener(private val activity: CurtainsDiyAnimActivity, private val position: Int) : AnimFrameMenuDialog.OnMenuItemClickListener {
    override fun onCopy() {
        // A copy is allowed only while fewer than 30 frames exist, so the list never grows past
        // 30.
        if (activity.mFrameAdapter.data.size < 30) {
            activity.resetListSelectState()
            val bean = activity.mFrameAdapter.data[position]
            bean.select = true

            // The copy gets the source's cells added to its own data list and is inserted right
            // after the source. The source keeps the selection flag and the current position,
            // while the editor is given the copy's content.
            val newBean = activity.initNewFrame().apply {
                data.addAll(bean.data)
                select = false
            }
            activity.mFrameAdapter.data.add(position + 1, newBean)
            activity.mFrameAdapter.notifyDataSetChanged()
            activity.mCurrentSelectPosition.value = position
            activity.onItemSelectChange(newBean)

            activity.initCurrentFrameRecord()
        } else {
            ToastUtils.show(R.string.max_frame_num_tip)
        }
    }

    override fun onDelete() {
        // At least one frame must always remain.
        if (activity.mFrameAdapter.data.size == 1) {
            ToastUtils.show(activity.getString(R.string.min_anim_frame_tip))
        } else {
            val bean = activity.mFrameAdapter.data[position]
            activity.mFrameAdapter.data.remove(bean)
            activity.mFrameAdapter.notifyDataSetChanged()
            // If the removed frame was selected, the selection falls to the first remaining frame.
            // For example, deleting selected frame 2 of 3 selects index 0.
            if (bean.select) {
                //自动选第一个
                activity.mCurrentSelectPosition.value = 0
                activity.mFrameAdapter.data[0].apply {
                    select = true
                    activity.onItemSelectChange(this)
                }
                activity.initCurrentFrameRecord()
            } else {
                // 找到第一个选中的分镜
                for (i in 0 until activity.mFrameAdapter.data.size) {
                    if (activity.mFrameAdapter.data[i].select) {
                        activity.mCurrentSelectPosition.value = i
                        break
                    }
                }
            }
        }
    }

    override fun onSort() {
        val sortFrameDialog = SortFrameDialog()
        sortFrameDialog.show(activity.supportFragmentManager, activity.mFrameAdapter.data, object : SortFrameDialog.OnSortCallback {
            override fun onSortCallback(newSortList: List<CurtainsDiyBean>) {
                // The list is replaced in the dialog's order. The record is set up again only if a
                // selected frame is found.
                activity.mFrameAdapter.data.clear()
                activity.mFrameAdapter.addData(newSortList)
                activity.mFrameAdapter.notifyDataSetChanged()
                //同步选中的下标
                for (i in 0 until activity.mFrameAdapter.data.size) {
                    if (activity.mFrameAdapter.data[i].select) {
                        activity.mCurrentSelectPosition.value = i
                        activity.initCurrentFrameRecord()
                        break
                    }
                }
            }
        })
    }
}
