/*
 * Shows color swatches, where each Int item is a color, and marks one swatch as selected with an
 * outer circle and a 3 dp shadow in its own color. selectItem stores the old and new positions and
 * redraws only those two swatches, and convert sets each swatch's look by comparing its position
 * with selectPos.
 */
package com.th.hc.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.common.utils.ScreenUtils2
import com.th.common.widget.CircleView
import com.th.hc.R

class CommonColorsAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_common_colors) {

    private var selectPos = -1
    private var lastPos = -1

    fun selectItem(pos: Int) {
        lastPos = selectPos
        selectPos = pos
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

    override fun convert(holder: BaseViewHolder,item: Int) {
        val circleView = holder.getView<CircleView>(R.id.circleView)
        circleView.setColor(item)
        // The position is found by looking up this color value in the data list.
        val position = getItemPosition(item)
        if (lastPos == position) {
            circleView.isOutCircle = false
            //取消shadow
            circleView.shadowColor = Color.TRANSPARENT
            circleView.shadowRadius = 0f
        }
        if (selectPos == position) {
            circleView.isOutCircle = true
            //添加shadow
            circleView.shadowColor = item
            circleView.shadowRadius = ScreenUtils2.dpToPx(3f).toFloat()
        }else{
            circleView.isOutCircle = false
            //取消shadow
            circleView.shadowColor = Color.TRANSPARENT
            circleView.shadowRadius = 0f
        }
        // The white background image shows only behind a pure white swatch.
        holder.setGone(R.id.iv_bg_white,item != Color.WHITE)
    }

}
