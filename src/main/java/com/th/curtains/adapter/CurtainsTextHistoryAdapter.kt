/*
 * Shows history entries with the same grid replay as CurtainsTextEditAdapter: width as columns,
 * clear, apply each stored cell, then redraw.
 */
package com.th.curtains.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.db.CurtainsTextBean
import com.th.curtains.R
import com.th.curtains.databinding.ItemListCurtainsTextHistoryBinding

class CurtainsTextHistoryAdapter :
    BaseQuickAdapter<CurtainsTextBean, BaseDataBindingHolder<ItemListCurtainsTextHistoryBinding>>(R.layout.item_list_curtains_text_history) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemListCurtainsTextHistoryBinding>,
        item: CurtainsTextBean
    ) {
        holder.dataBinding?.apply {
            pathView.setColumn(item.width)
            pathView.clearAllSelect()
            item.data?.forEach {
                pathView.updateSelectItem(it.indexX, it.indexY, it.select, it.rectColor)
            }
            pathView.invalidate()
            // Applies pending binding changes at once, so the row is up to date before it is
            // drawn.
            executePendingBindings()
        }
    }
}
