/*
 * Binds one-key execution entries to rows showing the device name, action text, an optional color
 * swatch and a single-action label.
 */
package com.th.automatic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.utils.ActionConvert

class AutomaticActionAdapter : BaseQuickAdapter<OneKeyExecutionBean, BaseViewHolder>(
    R.layout.item_one_key_action
) {

    override fun convert(holder: BaseViewHolder, item: OneKeyExecutionBean) {
        holder.setText(R.id.tv_action_name, item.blueEqui?.name)
        holder.setText(R.id.tv_action_content, ActionConvert.action2Content(context, item.deviceActionBean!!))

        // The swatch shows only when the action has a color and its switch is on; the else branch
        // hides it so a recycled row drops a stale color.
        if (item.deviceActionBean!!.isHasColor && item.deviceActionBean!!.switch){
            holder.setVisible(R.id.view_field, true)
            holder.setBackgroundColor(R.id.view_field, item.deviceActionBean!!.colorValue)
        }
        else {
            holder.setVisible(R.id.view_field, false)
        }
        holder.setText(R.id.tv_action_single, ActionConvert.action2Single(context, item.deviceActionBean!!))
    }

    /**
     * The count and getItem both skip entries whose change is 3, so with changes [3, 1] the count
     * is 1 and position 0 returns the second entry.
     */
    override fun getItemCount(): Int = data.filter { it.change != 3 }.size
    override fun getItem(position: Int): OneKeyExecutionBean {
        val data = data.filter { it.change != 3 }
        return data[position]
    }
}
