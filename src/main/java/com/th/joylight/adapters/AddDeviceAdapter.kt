/*
 * RecyclerView adapter that lists scanned BLE devices and shows each as added or not by matching
 * its MAC against a list of stored devices. The adapter keeps the caller's list rather than a
 * copy, so updateLocalDevice grows that same list and then redraws every row.
 */
package com.th.joylight.adapters

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.data.BleDevice
import com.th.common.db.BlueEqui
import com.th.joylight.R

class AddDeviceAdapter(private val localDevice: MutableList<BlueEqui>) :
    BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_list_add_device) {


    /**
     * Linear scan by MAC string. TextUtils.equals treats two nulls as equal, so a scanned device
     * with no MAC matches a stored one with no MAC.
     */
    fun isAdded(item: BleDevice): Boolean {
        localDevice.forEach {
            if (TextUtils.equals(it.mac, item.mac)) {
                return true
            }
        }
        return false
    }


    fun updateLocalDevice(device: BlueEqui) {
        // Duplicate detection relies on BlueEqui equality. An entry that is already present causes
        // no redraw.
        if (!localDevice.contains(device)) {
            localDevice.add(device)
            notifyDataSetChanged()
        }
    }

    public override fun convert(holder: BaseViewHolder, item: BleDevice) {
        holder.setText(R.id.tv_mac, item.mac)
        if (isAdded(item)) {
            holder.setText(R.id.tv_add, R.string.added)
            holder.setBackgroundResource(R.id.tv_add, R.drawable.bg_round15_c5c5c5)
            holder.setTextColorRes(R.id.tv_add, R.color.color_7E7E80)
            val equi = localDevice.firstOrNull { it.mac == item.mac }
            // Added rows show the name saved locally instead of the name reported by the scan.
            equi?.apply {
                holder.setText(R.id.tv_device_name, name)
            } ?: return

        } else {
            holder.setText(R.id.tv_add, R.string.add)
            holder.setBackgroundResource(R.id.tv_add, R.drawable.bg_round15_00a3f8)
            holder.setTextColorRes(R.id.tv_add, R.color.white)
            holder.setText(R.id.tv_device_name, item.name)
        }
    }


}
