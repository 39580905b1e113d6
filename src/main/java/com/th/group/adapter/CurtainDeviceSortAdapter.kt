/*
 * Shows each BlueEqui in a sortable list as its one-based position and its name.
 */
package com.th.group.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.common.adapter.BaseQuickItemMoveAdapter
import com.th.common.db.BlueEqui
import com.th.group.R

class CurtainDeviceSortAdapter : BaseQuickItemMoveAdapter<BlueEqui, BaseViewHolder>(R.layout.item_sort_device) {

    override fun convert(holder: BaseViewHolder, item: BlueEqui) {
        // The number is read at bind time, so rows must be rebound after a move to renumber.
        holder.setText(R.id.tv_index, "${getItemPosition(item) + 1}")
        holder.setText(R.id.tv_device_name, item.name)
    }
}
