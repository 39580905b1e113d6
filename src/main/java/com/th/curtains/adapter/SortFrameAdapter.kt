/*
 * Binds DIY frames as grid thumbnails, and any item ordering comes from BaseQuickItemMoveAdapter.
 * The selected frame gets the white stroke. The grid takes wSize columns and hSize rows, and each
 * stored cell is replayed before the view redraws.
 */
package com.th.curtains.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.common.adapter.BaseQuickItemMoveAdapter
import com.th.common.db.CurtainsDiyBean
import com.th.common.widget.GridPathView
import com.th.curtains.R

class SortFrameAdapter :
    BaseQuickItemMoveAdapter<CurtainsDiyBean, BaseViewHolder>(R.layout.item_sort_frame) {
    override fun convert(holder: BaseViewHolder, item: CurtainsDiyBean) {
        holder.setImageResource(
            R.id.iv_select_frame,
            if (item.select) R.drawable.bg_stroke_round5_white else R.drawable.bg_stroke_round5_353438
        )
        val pathView = holder.getView<GridPathView>(R.id.path_view)

        pathView.setColumn(item.wSize)
        pathView.setRow(item.hSize)
        // This must run before the cells are replayed. Otherwise cells from a frame that this
        // recycled view showed earlier would remain.
        pathView.clearAllSelect()
        item.data?.forEach {
            pathView.updateSelectItem(
                it.indexX,
                it.indexY,
                it.select,
                it.rectColor
            )
        }

        pathView.invalidate()
    }

}
