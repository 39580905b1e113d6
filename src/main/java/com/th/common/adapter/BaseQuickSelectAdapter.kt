/*
 * Tracks one selected row by position, with -1 meaning nothing is selected. When the selection
 * moves, it refreshes only the old row and the new row.
 */
package com.th.common.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickSelectAdapter<T : Any, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId, null) {


    var selectPos: Int = -1

    private var lastPos: Int = -1

    open fun clearSelect() {
        selectPos = -1
        lastPos = -1
        notifyDataSetChanged()
    }

    open fun getSelectPosition(): Int {
        return selectPos
    }

    open fun selectItem(position: Int) {
        // Saves the previous selection before overwriting it, so both the old and new rows can be
        // redrawn.
        lastPos = selectPos
        selectPos = position
        notifyItemChanged(lastPos)
        notifyItemChanged(selectPos)
    }

}
