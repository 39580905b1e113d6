/*
 * Turns ItemTouchHelper drag events into adapter moves: each time a dragged row passes over
 * another, onMove hands both adapter positions to onItemMove.
 */
package com.th.common.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag in any direction reorders the adapter's items; swiping is off.
 */
class ItemMoveCallback(private val adapter: BaseQuickItemMoveAdapter<*, *>) : ItemTouchHelper.Callback() {

    /**
     * Swipe flags of 0 mean ItemTouchHelper never starts a swipe, so onSwiped has nothing to
     * handle.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // Returning true reports the move as done, so the drag goes on from the target's position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
