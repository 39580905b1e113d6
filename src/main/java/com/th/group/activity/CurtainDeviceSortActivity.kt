/*
 * Shows the current group's devices in a draggable list. For groups of type 1004, it saves the new
 * order after each move and sends every device its place. Setup loads each member mac from the
 * database in group order, skips macs with no saved record, and attaches an ItemTouchHelper so
 * rows can be reordered through the adapter.
 */
package com.th.group.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.th.common.adapter.ItemMoveCallback
import com.th.common.base.BaseBindingActivity
import com.th.common.db.DBManager
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ScreenUtils2
import com.th.group.R
import com.th.group.adapter.CurtainDeviceSortAdapter
import com.th.group.command.CommandUtil
import com.th.group.databinding.ActivityCurtainDeviceSortBinding
import com.xiaojinzi.component.anno.RouterAnno

/**
 * 描述说明：窗帘设备排序
 */
@RouterAnno(hostAndPath = "group/curtainDeviceSort")
class CurtainDeviceSortActivity : BaseBindingActivity<ActivityCurtainDeviceSortBinding>() {

    override fun titleResId(): Int = R.string.splicing

    private val mAdapter = CurtainDeviceSortAdapter()

    override fun initViewBinding(): ActivityCurtainDeviceSortBinding {
        return ActivityCurtainDeviceSortBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    private fun addListener() {
        mAdapter.setOnMoveCallback {
            // Only groups of type 1004 are rewritten; for other groups a drag changes the list on
            // screen but not the stored order.
            BlueDeviceManager.getInstance().group?.let { group ->
                if (BlueDeviceManager.getInstance().isGroupType1004) {
                    // The mac list is rebuilt from the adapter's current order and saved before
                    // any command is sent.
                    group.mBlueEqui.clear()
                    mAdapter.data.forEach {
                        group.mBlueEqui.add(it.mac)
                    }
                    DBManager.get().equipeGroupBeanDao.update(group)
                    group.mBlueEqui.forEach {
                        // Each device receives the member count and its 1-based position, e.g.
                        // macs A, B, C send (3,1), (3,2), (3,3); indexOf takes the first match, so
                        // a repeated mac would get the earlier position.
                        CommandUtil.setSplicingDeviceIndex(group.mBlueEqui.size, group.mBlueEqui.indexOf(it) + 1, it)
                    }
                }
            }
        }
    }

    private fun initView() {
        if (BlueDeviceManager.getInstance().isGroupType1004) {
            // Sent once when the screen opens, before the list is filled.
            CommandUtil.sendCurtainLightShowIndexMode()
        }
        mBinding.rvDevice.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvDevice.adapter = mAdapter
        mBinding.rvDevice.isNestedScrollingEnabled = true
        val divider = dividerBuilder().apply {
            size(ScreenUtils2.dpToPx(10f))
            color(Color.TRANSPARENT)
        }.build()
        divider.addTo(mBinding.rvDevice)
        BlueDeviceManager.getInstance().group.mBlueEqui.forEach {
            val device = DBManager.get().queryDevice(it)
            // Macs without a saved record are left out of the list.
            device?.let { nodNull ->
                mAdapter.addData(nodNull)
            }
        }
        mAdapter.notifyDataSetChanged()
        // Dragging rows is handled by ItemMoveCallback wrapping this adapter.
        val mItemTouchHelper = ItemTouchHelper(ItemMoveCallback(mAdapter))
        mItemTouchHelper.attachToRecyclerView(mBinding.rvDevice)
    }

}
