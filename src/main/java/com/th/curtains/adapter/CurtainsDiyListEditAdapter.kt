/*
 * Shows the same grid preview as CurtainsDiyListAdapter, but the highlight comes from each item's
 * select flag, so many rows can be marked at once.
 */
package com.th.curtains.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.db.CurtainsDiyBean
import com.th.curtains.R
import com.th.curtains.databinding.ItemListCurtainsDiyEditBinding

class CurtainsDiyListEditAdapter :
    BaseQuickAdapter<CurtainsDiyBean, BaseDataBindingHolder<ItemListCurtainsDiyEditBinding>>(R.layout.item_list_curtains_diy_edit) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemListCurtainsDiyEditBinding>,
        item: CurtainsDiyBean
    ) {
        holder.dataBinding?.apply {
            selectFrame.visibility = if (item.select) View.VISIBLE else View.GONE
            pathView.setColumn(item.wSize)
            // Reset before the replay, so a reused row keeps no cells from the item it showed
            // before. When data is null an empty grid is drawn.
            pathView.clearAllSelect()
            item.data?.forEach {
                pathView.updateSelectItem(it.indexX, it.indexY, it.select, it.rectColor)
            }
            pathView.invalidate()
            executePendingBindings()
        }
    }
}
