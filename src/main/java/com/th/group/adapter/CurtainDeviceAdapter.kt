/*
 * Binds each SelectDeviceBean as one row of a curtain device list. A selected row shows its order
 * number on one background, and an unselected row shows a blank circle on the other background.
 * The device name turns grey once setSelectPid has set a pid that differs from the device's
 * deviceMoldPid.
 */
package com.th.group.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.th.group.R
import com.th.group.bean.SelectDeviceBean

class CurtainDeviceAdapter : BaseQuickAdapter<SelectDeviceBean, BaseViewHolder>(R.layout.item_list_curtain_device) {

    /**
     * Empty means no pid filter, so every name keeps the dark colour.
     */
    private var mCurrentPid: String = ""

    /**
     * Only updates the field, so the new pid applies to rows bound after this call.
     */
    fun setSelectPid(pid: String) {
        mCurrentPid = pid
    }

    override fun convert(holder: BaseViewHolder, item: SelectDeviceBean) {
        val tvIndex = holder.getView<TextView>(R.id.tv_index)
        tvIndex.setBackgroundResource(
            if (item.select) R.drawable.bg_circle12_gradient_a4d2ff_00a3f8 else R.drawable.bg_circle12_gradient_e0edff_b0ccdb
        )
        // index is zero-based, so an item with index 0 shows "1".
        tvIndex.text = if (item.select) {
            "${item.index + 1}"
        } else {
            ""
        }

        holder.setText(R.id.tv_device_name, item.device.name)
        if (mCurrentPid.isEmpty() || mCurrentPid == item.device.filter.deviceMoldPid) {
            holder.setTextColorRes(R.id.tv_device_name, R.color.color_333333)
        } else {
            holder.setTextColorRes(R.id.tv_device_name, R.color.color_999999)
        }
    }
}
