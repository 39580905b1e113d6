/*
 * Binds automation scenes to rows with an enable checkbox, the scene name, repeat-day text and a
 * time text formatted for 12- or 24-hour display. A checkbox click is only forwarded to
 * enableClick, which the owner sets; the adapter itself does not change the scene's enable value.
 */
package com.th.automatic.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.automatic.R
import com.th.automatic.beans.AutomaticDataBean
import com.th.automatic.request.AutomaticRequest
import com.th.automatic.utils.AutomaticConvert
import com.th.common.ext.clickNoRepeat

/** 自动化列表适配器 */
class AutomaticListAdapter(is24TimeFormat: Boolean, private val AM_PM: Array<String>) : BaseQuickAdapter<AutomaticDataBean, BaseViewHolder>(R.layout.item_automatic_scene) {
    var is24TimeFormat = is24TimeFormat

    /** Updates the time format and refreshes the list only when it changes */
    fun setIs24TimeFormat(is24: Boolean) {
        // Skipping equal values avoids a full rebind when the format is unchanged.
        if (is24 != is24TimeFormat){
            is24TimeFormat = is24
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: AutomaticDataBean) {
        // A scene counts as enabled only when smartScenesEnable is 1; any other value unchecks the
        // box.
        holder.getView<CheckBox>(R.id.cb_scene).isChecked = item.smartScenesEnable == 1
        holder.setText(R.id.tv_scene_title, item.smartScenesName)
        holder.setText(R.id.tv_time_repeat, AutomaticRequest.instance.getServerRepeatText(item.smartScenesDay))
        holder.setText(R.id.tv_time_point, AutomaticConvert.automaticTimePoints2Text(is24TimeFormat, AM_PM, item))

        holder.getView<View>(R.id.cb_scene).clickNoRepeat {
            enableClick?.invoke(it as CheckBox, item)
        }
    }

    /**
     * 使能点击回调
     */
    var enableClick : ((CheckBox, AutomaticDataBean) -> Unit)? = null
}
