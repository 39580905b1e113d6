/*
 * Edits which stored curtain devices belong to the current group. Startup loads every saved device
 * from the database, preselects the group's current members in their stored order and remembers
 * their macs. Scan results then add further saved curtain devices to the list. Taps keep all
 * selections on one model pid and within that model's limit, and track each selected row's
 * position in selection order. Confirming checks the count, disconnects dropped former members,
 * connects newly added ones, then rewrites and saves the group's mac list, posts an edit event and
 * closes.
 */
package com.th.group.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.utils.BlueScanTask
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.ScreenUtils2
import com.th.group.R
import com.th.group.adapter.CurtainDeviceAdapter
import com.th.group.bean.SelectDeviceBean
import com.th.group.databinding.ActivityCurtainDeviceManageBinding
import com.xiaojinzi.component.anno.RouterAnno
import org.greenrobot.eventbus.EventBus

/**
 * 描述说明：窗帘添加设备
 */
@RouterAnno(hostAndPath = "group/curtainDeviceManage")
class CurtainDeviceManageActivity : BaseBindingActivity<ActivityCurtainDeviceManageBinding>() {

    companion object {
        /**
         * Upper limits per model, checked while tapping rows; the confirm button also requires at
         * least two selected devices.
         */
        private const val P01D_MAX_NUM = 3 // P01D最大组数量
        private const val P022_MAX_NUM = 4 // P022最大组数量
    }

    /**
     * Read once when the activity object is created; confirming clears this group's mac list,
     * refills it and saves it.
     */
    private var currentGroup = BlueDeviceManager.getInstance().group // 当前分组
    /**
     * Every device saved in the database, filled in initView; rows can only be built for macs
     * found here.
     */
    private val mUserDeviceList = mutableListOf<BlueEqui>()
    /**
     * Selected rows in the order they were picked; each selected row's index is its position in
     * this list.
     */
    private val mSelectDeviceList = mutableListOf<SelectDeviceBean>()
    private val mAdapter = CurtainDeviceAdapter()
    /**
     * Model pid shared by all selected rows; empty means no model restriction, and it goes back to
     * empty once nothing is selected.
     */
    private var mCurrentPid = ""
    /**
     * Group members on entry, compared on confirm to find removed devices, which are disconnected,
     * and new ones, which are connected.
     */
    private val copySelectStateList = mutableListOf<String>() // 上次点击确认后保存设备的mac


    override fun initViewBinding(): ActivityCurtainDeviceManageBinding {
        return ActivityCurtainDeviceManageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scan callback registered under TAG in addListener, so scan results stop
        // reaching this activity.
        BlueScanTask.removeInsertCallback(TAG)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every return to the foreground, so the prompt appears again if Bluetooth is
        // still off.
        if (!BleManager.getInstance().isBlueEnable) {
            DialogUtils.showKnowDialog(this, getString(R.string.please_open_blue))
        }
    }

    private fun addListener() {
        BlueScanTask.addInsertCallback(TAG) { bleDevice ->
            if (BleDevice.isCurtainDevice(bleDevice.filter.deviceType)) {
                // Only devices already saved by the user and not yet shown become rows, so
                // repeated scan hits for one mac add a single row; the new row's selected flag
                // follows whether its mac is already selected, and its index is 0.
                if (containUserDevice(bleDevice.mac) && !containSearch(bleDevice)) {
                    mAdapter.addData(
                        SelectDeviceBean(
                            getUserDevice(bleDevice.mac)!!,
                            containSelect(bleDevice.mac),
                            0
                        )
                    )
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            // Taps on rows of a different model than the current selection change nothing; with no
            // selection, any row may be tapped.
            if (mCurrentPid.isEmpty() || (mCurrentPid.isNotEmpty() && mCurrentPid == bean.device.filter.deviceMoldPid)) {
                bean.select = !bean.select
                if (bean.select) {
                    // Adding is allowed while under the model's limit or when nothing is selected
                    // yet. For example, with P01D and three rows selected, a fourth tap is undone
                    // in the else branch. Any other non-empty pid rejects new selections.
                    if ((mCurrentPid == "P01D" && mSelectDeviceList.size < P01D_MAX_NUM)
                        || (mCurrentPid == "P022" && mSelectDeviceList.size < P022_MAX_NUM)
                        || mCurrentPid.isEmpty()
                    ) {
                        if (!containSelect(bean.device.mac)) {
                            mSelectDeviceList.add(bean)
                            mCurrentPid = bean.device.filter.deviceMoldPid
                            mAdapter.setSelectPid(mCurrentPid)
                            // Set after adding, so the new row's index is the last position, e.g.
                            // 2 when two rows were already selected.
                            bean.index = mSelectDeviceList.indexOf(bean)
                            mAdapter.notifyDataSetChanged()
                        }
                    } else {
                        bean.select = false
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (containSelect(bean.device.mac)) {
                        // Position of the unselected row in selection order; updateIndex closes
                        // the gap it leaves.
                        val index = mSelectDeviceList.indexOf(bean)
                        updateIndex(index)
                    }
                }
            }
            // Once the last row is unselected, the pid lock is lifted so a device of any model can
            // be picked next.
            if (mSelectDeviceList.isEmpty()) {
                mCurrentPid = ""
                mAdapter.setSelectPid(mCurrentPid)
                mAdapter.notifyDataSetChanged()
            }
            updateTipText()
        }
        // Confirm does nothing unless the pid is P01D or P022; with a count outside the allowed
        // range it only shows the limit text as a toast and stays open.
        mBinding.tvSure.clickNoRepeat {
            // P01D takes 2 to 3 devices, P022 2 to 4.
            val countAllowed = when (mCurrentPid) {
                "P01D" -> mSelectDeviceList.size in 2..3
                "P022" -> mSelectDeviceList.size in 2..4
                else -> false
            }
            // Devices that were members on entry and are now unselected get disconnected. This
            // happens only when the selection count allows the save below.
            if (countAllowed) copySelectStateList.forEach {
                // A former member that is no longer selected has any pending connection cancelled
                // and is disconnected.
                if (!containSelect(it)) {
                    BleManager.getInstance().cancelConnect(it)
                    BleManager.getInstance().disconnect(it)
                }
            }
            if (mCurrentPid == "P01D") {
                if (countAllowed) {
                    // The group's mac list is rebuilt in selection order, so the saved order
                    // follows the order in which rows were picked.
                    currentGroup.mBlueEqui.clear()
                    mSelectDeviceList.forEach {
                        // Only devices absent from the entry snapshot are connected; kept members
                        // are not reconnected.
                        if (newSelect(it.device.mac)) {
                            BlueDeviceManager.getInstance().connectDevice(
                                BlueDeviceManager.getInstance().toBleDevice(
                                    getUserDevice(it.device.mac)
                                )
                            )
                        }
                        currentGroup.mBlueEqui.add(it.device.mac)
                    }
                    // The updated group is saved before MSG_EVENT_SAME_MODEL_GROUP_EDITED is
                    // posted through EventBus and the screen closes.
                    DBManager.get().equipeGroupBeanDao.update(currentGroup)
                    EventBus.getDefault().post(BlueMessage("MSG_EVENT_SAME_MODEL_GROUP_EDITED"))
                    finish()
                } else {
                    ToastUtils.show(R.string.max_curtain_device_select)
                }
            } else if (mCurrentPid == "P022") {
                if (countAllowed) {
                    currentGroup.mBlueEqui.clear()
                    mSelectDeviceList.forEach {
                        if (newSelect(it.device.mac)) {
                            BlueDeviceManager.getInstance().connectDevice(
                                BlueDeviceManager.getInstance().toBleDevice(
                                    getUserDevice(it.device.mac)
                                )
                            )
                        }
                        currentGroup.mBlueEqui.add(it.device.mac)
                    }
                    DBManager.get().equipeGroupBeanDao.update(currentGroup)
                    EventBus.getDefault().post(BlueMessage("MSG_EVENT_SAME_MODEL_GROUP_EDITED"))
                    finish()
                } else {
                    ToastUtils.show(R.string.select_device_min2_max4_select)
                }
            }
        }
    }

    /**
     * True when a row with this mac is already shown; found by a linear scan over the adapter
     * rows.
     */
    private fun containSearch(device: BleDevice): Boolean {
        for (d in mAdapter.data) {
            if (d.device.mac == device.mac) {
                return true
            }
        }
        return false
    }


    /**
     * Matches by mac rather than by row object, so it answers the same way for rows built in
     * initView and rows added by scans.
     */
    private fun containSelect(devMac: String): Boolean {
        for (d in mSelectDeviceList) {
            if (d.device.mac == devMac) {
                return true
            }
        }
        return false
    }

    private fun containUserDevice(deviceMac: String): Boolean {
        mUserDeviceList.forEach {
            if (it.mac == deviceMac) return true
        }
        return false
    }

    /**
     * Returns the first saved device with this mac, or null if there is none; callers apply !!
     * where the mac is expected to be saved.
     */
    private fun getUserDevice(deviceMac: String): BlueEqui? {
        mUserDeviceList.forEach {
            if (it.mac == deviceMac) return it
        }
        return null
    }

    private fun initView() {
        // Clears BlueScanTask's cache before the scan callback is registered in addListener.
        BlueScanTask.clearCache()
        DBManager.get().blueEquiDao.loadAll().forEach {
            mUserDeviceList.add(it)
        }
        // When there are no rows, the adapter shows the empty-curtain layout instead.
        mAdapter.isUseEmpty = true
        mAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(R.layout.layout_empty_curtain_device, null)
        )

        // The pid lock starts from PidUtil, not from the members' own pids.
        mCurrentPid = PidUtil.getPid()
        // Every group mac must be a saved device, or the !! throws. Members start selected with an
        // index equal to their group position, e.g. the second mac gets 1.
        currentGroup.mBlueEqui.forEach {
            val devEqui = getUserDevice(it)!!
            val index = currentGroup.mBlueEqui.indexOf(it)
            val showBean = SelectDeviceBean(devEqui, true, index)
            mSelectDeviceList.add(showBean)
            mAdapter.data.add(showBean)
            copySelectStateList.add(it)
        }
        // The adapter's pid is set only when there are preselected rows.
        if (mAdapter.data.isNotEmpty()) {
            mAdapter.setSelectPid(mCurrentPid)
            mAdapter.notifyDataSetChanged()
        }
        updateTipText()

        mBinding.rvDevice.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvDevice.adapter = mAdapter
        mBinding.rvDevice.isNestedScrollingEnabled = true
        val divider = dividerBuilder().apply {
            size(ScreenUtils2.dpToPx(10f))
            color(Color.TRANSPARENT)
        }.build()
        divider.addTo(mBinding.rvDevice)
        Glide.with(this).asGif()
            .load(R.drawable.gif_splicing)
            .into(mBinding.screenTipIcon)
    }

    /**
     * True when the mac was not a member on entry; when there were no members on entry, every
     * device counts as new.
     */
    private fun newSelect(deviceMac: String): Boolean {
        if (copySelectStateList.isEmpty()) return true
        copySelectStateList.forEach {
            if (deviceMac == it) {
                return false // 当前设备之前选了
            }
        }
        return true // 当前设备是新选择的设备，之前没选
    }


    /**
     * Removes the entry at this position from the selection and shifts later indexes down by one,
     * e.g. with indexes 0, 1, 2, unselecting 1 turns 2 into 1. The unselected row keeps its old
     * index value because its select flag is already false.
     */
    private fun updateIndex(index: Int) {
        mAdapter.data.forEach {
            if (it.select && it.index > index) {
                it.index--
            }
        }
        mSelectDeviceList.removeAt(index)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The tip text follows the pid lock: each model's limit message, or a generic prompt when no
     * model is locked.
     */
    private fun updateTipText() {
        if (mCurrentPid == "P01D") {
            mBinding.addDeviceTipText.setText(R.string.max_curtain_device_select)
        } else if (mCurrentPid == "P022") {
            mBinding.addDeviceTipText.setText(R.string.select_device_min2_max4_select)
        } else {
            mBinding.addDeviceTipText.setText(R.string.select_device)
        }
    }

}
