/*
 * Binds timed action groups to rows: each row shows the group's time, in 12- or 24-hour form with
 * an AM/PM label, and a vertical stack of action views built in code, one per execution entry.
 * Entries whose change is 3 are left out of the stack.
 */
package com.th.automatic.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.ActionTimes
import com.th.automatic.beans.OneKeyExecutionBean
import com.th.automatic.databinding.ItemOneKeyAction2Binding
import com.th.automatic.utils.ActionConvert
import com.th.common.ext.toTime
import com.th.common.utils.TimeUtil

class EditAutomaticAdapter(private val is24TimeFormat: Boolean, private val AM_PM: Array<String>) : BaseQuickAdapter<ActionTimes, BaseViewHolder> (
        R.layout.item_edit_automatic){

    override fun convert(holder: BaseViewHolder, item: ActionTimes) {
        // time holds the hour at index 0 and the minute at index 1.
        val time = item.time[0]
        // The same index selects the AM_PM label and, in 12-hour mode, is passed to getHour12Value
        // as a flag for index 0; in 24-hour mode the label is empty and the raw hour is shown.
        val amPmIndex = TimeUtil.getAmPmIndex(time, is24TimeFormat)
        val hour = if (is24TimeFormat) time else TimeUtil.getHour12Value(true, time, amPmIndex == 0)
        holder.setText(R.id.tv_action_time, "${hour.toTime()}:${item.time[1].toTime()} ${if (is24TimeFormat) "" else AM_PM[amPmIndex]}")

        val llActionTimes = holder.getView<LinearLayout>(R.id.ll_action_times)
        // Recycled holders still carry the previous row's action views, so they are cleared before
        // re-adding.
        llActionTimes.removeAllViews()
        val executionBeans = item.executionBeans.filter { it.change != 3 }
        executionBeans.forEach { llActionTimes.addView(sceneView(it)) }
    }

    /** 场景视图 */
    private fun sceneView(item: OneKeyExecutionBean): View {
        // Inflated without a parent; the LinearLayout takes it through addView.
        val viewBinding = ItemOneKeyAction2Binding.inflate(LayoutInflater.from(context))
        viewBinding.tvActionName.text = item.blueEqui?.name

        viewBinding.tvActionContent.text = ActionConvert.action2Content(context, item.deviceActionBean!!)

        if (item.deviceActionBean!!.isHasColor && item.deviceActionBean!!.switch){
            viewBinding.viewField.visibility = View.VISIBLE
            viewBinding.viewField.setBackgroundColor(item.deviceActionBean!!.colorValue)
        }
        else {
            viewBinding.viewField.visibility = View.GONE
        }
        viewBinding.tvActionSingle.text = ActionConvert.action2Single(context, item.deviceActionBean!!)

        return viewBinding.root
    }

}
