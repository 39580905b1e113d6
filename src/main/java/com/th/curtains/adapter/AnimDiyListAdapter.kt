/*
 * Binds each saved animation to a row. The highlight shows only on the row whose position equals
 * the base adapter's selectPos. pathView gets the item's frame duration, frame list and grid size
 * with one fixed colour, then is started.
 */
package com.th.curtains.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.adapter.BaseQuickSelectAdapter
import com.th.common.db.CurtainsDiyAnimBean
import com.th.common.ext.getResColor
import com.th.curtains.R
import com.th.curtains.databinding.ItemListCurtainsAnimDiyBinding

/**
 * 动画列表适配器
 * */
class AnimDiyListAdapter :
    BaseQuickSelectAdapter<CurtainsDiyAnimBean, BaseDataBindingHolder<ItemListCurtainsAnimDiyBinding>>(R.layout.item_list_curtains_anim_diy) {

    override fun convert(holder: BaseDataBindingHolder<ItemListCurtainsAnimDiyBinding>, item: CurtainsDiyAnimBean) {
        holder.dataBinding?.apply {
            // Position is looked up from the item in the data list, not taken from the holder.
            val position = getItemPosition(item)
            selectFrame.visibility = if (selectPos == position) View.VISIBLE else View.GONE
            pathView.initAnimInfo(
                item.frameDuration,
                item.frameListData,
                item.wSize,
                item.hSize,
                context.getResColor(R.color.color_98B5C9)
            )
            pathView.start()
            executePendingBindings()
        }
    }
}
