/*
 * Binds saved animations for an edit list. Each item's own select flag drives the highlight, so
 * several rows can be marked at once, unlike the selectPos match in AnimDiyListAdapter.
 */
package com.th.curtains.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.th.common.db.CurtainsDiyAnimBean
import com.th.common.ext.getResColor
import com.th.curtains.R
import com.th.curtains.databinding.ItemListCurtainsDiyAnimEditBinding

class CurtainsDiyAnimListEditAdapter :
    BaseQuickAdapter<CurtainsDiyAnimBean, BaseDataBindingHolder<ItemListCurtainsDiyAnimEditBinding>>(R.layout.item_list_curtains_diy_anim_edit) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemListCurtainsDiyAnimEditBinding>,
        item: CurtainsDiyAnimBean
    ) {
        holder.dataBinding?.apply {
            selectFrame.visibility = if (item.select) View.VISIBLE else View.GONE
            pathView.initAnimInfo(item.frameDuration, item.frameListData, item.wSize, item.hSize, context.getResColor(R.color.color_98B5C9))
            // pathView is started on every bind, after initAnimInfo has given it this item's data.
            pathView.start()
            executePendingBindings()
        }
    }
}
