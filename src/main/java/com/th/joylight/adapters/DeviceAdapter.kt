package com.th.joylight.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.th.common.db.BlueEqui
import com.th.joylight.R

/**
 * Tiles of the saved devices: name, link state, edit and delete buttons.
 */
class DeviceAdapter : BaseQuickAdapter<BlueEqui, BaseViewHolder>(R.layout.item_list_device) {

    override fun convert(holder: BaseViewHolder, item: BlueEqui) {
        // The light icon shows the BLE link; the Wi-Fi dot shows a configured Wi-Fi device online in the cloud.
        val linked = BleManager.getInstance().isConnected(item.mac)
        holder.setText(R.id.tv_device_name, item.name)
        holder.setImageResource(R.id.iv_light, if (linked) R.drawable.group_blue_connected else R.drawable.group_blue_disconnected)
        holder.setGone(R.id.iv_type, !(item.isWifiConfig && item.isWifiOnline))
    }
}
