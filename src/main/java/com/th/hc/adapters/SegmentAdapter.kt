/*
 * Binds segment entries as rows showing a name, a highlight on the row matching the base class's
 * selectPos, and, in edit mode, a check icon that reflects each entry's isChecked flag. Each row's
 * SegmentView is filled from the stored JSON as a preview that cannot be clicked. hasChecked and
 * resetCheck scan or clear those flags across all entries.
 */
package com.th.hc.adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.common.adapter.BaseQuickSelectAdapter
import com.th.common.db.SegmentBean
import com.th.hc.R
import com.th.segment.SegmentView

class SegmentAdapter :
        BaseQuickSelectAdapter<SegmentBean, BaseViewHolder>(R.layout.item_list_segment) {

    var isEditMode = false


    fun hasChecked(): Boolean {
        for (i in data) {
            if (i.isChecked) {
                return true
            }
        }
        return false
    }

    fun resetCheck() {
        for (i in data) {
            i.isChecked = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: SegmentBean) {
        val svSegment = holder.getView<SegmentView>(R.id.segmentView)
        holder.setText(R.id.tv_name, item.name)
        holder.setVisible(R.id.bg_select, selectPos == getItemPosition(item))
        holder.setVisible(R.id.iv_check, isEditMode)
        holder.setImageResource(
                R.id.iv_check,
                if (item.isChecked) R.drawable.group_select_confirm else R.drawable.group_unselect_all
        )
        svSegment.fromJson(item.segmentInfo)
        // A pixel count of zero or less falls back to a maximum of 20 segments.
        if (item.pixelNum <= 0) {
            svSegment.setMaxSupportSegment(20)
        } else {
            svSegment.setMaxSupportSegment(item.pixelNum)
        }
        // Turns off clicks and selection marks so the row only shows the layout.
        svSegment.disableAllClick()
        svSegment.hideAllSegmentSelectState()
    }
}
