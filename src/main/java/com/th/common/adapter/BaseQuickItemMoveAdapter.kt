/*
 * Moves items in a BaseQuickAdapter's backing list by swapping neighbours one at a time. It then
 * tells the RecyclerView about the move and calls an optional listener.
 */
package com.th.common.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

abstract class BaseQuickItemMoveAdapter<T : Any, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId, null) {

    private var moveCallback: (MoveCallback)? = null

    /**
     * Moves one item from fromPosition to toPosition and shifts the items in between by one slot.
     * For example, [a,b,c,d] from 1 to 3 swaps 1↔2 and then 2↔3, giving [a,c,d,b]. When the two
     * positions are equal, neither loop runs.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // Rebinds both end rows after the move so that each shows the contents of its new slot.
        notifyItemChanged(toPosition)
        notifyItemChanged(fromPosition)
        // Runs after the list and the notifications are updated, so the listener sees the new
        // order.
        moveCallback?.onMoveCallback()
    }

    fun interface MoveCallback {
        fun onMoveCallback()
    }

    open fun setOnMoveCallback(callback: MoveCallback) {
        this.moveCallback = callback
    }
}
