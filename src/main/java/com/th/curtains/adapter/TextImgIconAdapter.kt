/*
 * Shows icons from drawable resource ids, and each one is tinted with the same fixed colour.
 */
package com.th.curtains.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.curtains.R

class TextImgIconAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_text_img_icon) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any but must be Numbers holding resource ids. Any other type throws
        // ClassCastException, and fractional values are truncated to Int.
        convert(holder, (item as Number).toInt())
    }

    fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_icon, item)
            .getView<ImageView>(R.id.iv_icon).setColorFilter(Color.rgb(59,113,149))
    }
}
