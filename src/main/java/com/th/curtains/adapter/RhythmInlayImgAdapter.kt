/*
 * Shows rhythm curtain icons loaded from their URLs. The select frame is visible only on the row
 * whose position equals the base adapter's selectPos.
 */
package com.th.curtains.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.common.adapter.BaseQuickSelectAdapter
import com.th.common.db.RhythmCurtain
import com.th.common.ext.loadUrl
import com.th.curtains.R

class RhythmInlayImgAdapter : BaseQuickSelectAdapter<RhythmCurtain, BaseViewHolder>(R.layout.item_rhythm_inlay_img) {
    override fun convert(holder: BaseViewHolder, item: RhythmCurtain) {

        // The selection state lives in selectPos, not in the item, so rows must be rebound for a
        // change to show.
        val itemPosition = getItemPosition(item)
        holder.setVisible(R.id.iv_select_frame, this.selectPos == itemPosition)
        holder.getView<ImageView>(R.id.iv).loadUrl(item.rhythmCurtainIcon)

    }

}
