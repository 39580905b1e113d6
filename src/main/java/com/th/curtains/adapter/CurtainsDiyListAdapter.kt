/*
 * Draws each saved design as a grid preview. pathView takes the item's wSize as its column count
 * and is cleared. It then replays every stored cell with its flag and colour and is redrawn. The
 * row matching selectPos gets the highlight.
 */
package com.th.curtains.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.adapter.BaseQuickSelectAdapter
import com.th.common.db.CurtainsDiyBean
import com.th.curtains.R
import com.th.curtains.databinding.ItemListCurtainsDiyBinding

/**
 * diy作品列表适配器
 * */
class CurtainsDiyListAdapter :
    BaseQuickSelectAdapter<CurtainsDiyBean, BaseDataBindingHolder<ItemListCurtainsDiyBinding>>(R.layout.item_list_curtains_diy) {
    override fun convert(holder: BaseDataBindingHolder<ItemListCurtainsDiyBinding>, item: CurtainsDiyBean) {
        holder.dataBinding?.apply {
            val position = getItemPosition(item)
            selectFrame.visibility = if (selectPos == position) View.VISIBLE else View.GONE
            pathView.setColumn(item.wSize)
            // Clearing first keeps a recycled view from showing cells of the previous item. When
            // data is null the grid stays empty.
            pathView.clearAllSelect()
            item.data?.forEach {
                pathView.updateSelectItem(it.indexX, it.indexY, it.select, it.rectColor)
            }
            pathView.invalidate()
            executePendingBindings()
        }
    }
}
