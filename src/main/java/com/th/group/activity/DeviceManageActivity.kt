/*
 * Lets the user pick which stored devices belong to the current group and saves that choice.
 * initView loads devices from the local database, keeps only those that suit the group type, and
 * marks the group's current members as selected. The adapter flips entries in selectStateList when
 * rows are tapped, while copySelectStateList keeps the starting selection. On save, initListener
 * compares the two lists to find devices that were removed, added or kept. Wi-Fi groups are then
 * updated through the cloud group service before the local save. Bluetooth groups are saved
 * locally and their BLE connections are changed straight away.
 */
package com.th.group.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.data.DeviceTypeConstants
import com.hjq.toast.ToastUtils
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.interfaces.SimpleCallback
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueEquiUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.StringUtils
import com.th.group.R
import com.th.group.databinding.ActivityDeviceManageBinding
import com.th.group.databinding.ItemSelectDeviceBinding
import com.xiaojinzi.component.anno.RouterAnno
import network.CloudGroupManager
import app.websocket.WifiDeviceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouterAnno(hostAndPath = "group/device_manage")
class DeviceManageActivity : BaseBindingActivity<ActivityDeviceManageBinding>() {

    /**
     * The group is read from the BlueDeviceManager singleton when the activity is created, then
     * changed in place and written back with insertOrReplace.
     */
    private val currentGroup = BlueDeviceManager.getInstance().group
    /**
     * blueDeviceList, selectStateList and copySelectStateList are parallel lists: index i in each
     * refers to the same device, so they must grow together.
     */
    private val blueDeviceList = mutableListOf<BlueEqui>()
    private val selectStateList = mutableListOf<Boolean>()
    private val copySelectStateList = mutableListOf<Boolean>()
    /**
     * Model pid that locks a same-model group; an empty value means no lock yet, so any model may
     * be chosen.
     */
    private var pid = ""

    override fun titleResId(): Int {
        return R.string.device_manage
    }

    override fun initViewBinding(): ActivityDeviceManageBinding {
        return ActivityDeviceManageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Fills the parallel lists for the group type. Any other type leaves them empty, which shows
     * the empty-device layout.
     */
    private fun initView() {
        mBinding.apply {
            when(currentGroup.grouptype) {
                DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI -> {
                    maxLimitTips.visibility = View.GONE
                    val allDevices = DBManager.get().blueEquiDao.loadAll()
                    val bluetoothDevices = BlueEquiUtils.filterNonPir(allDevices)
                    // A Wi-Fi candidate needs a filter, must not be a P01B model, must be a
                    // configured Wi-Fi device, and needs either a cloudName or a cloudDeviceId
                    // above zero.
                    val wifiDevices = bluetoothDevices.filter { it.filter != null && !PidUtil.isP01B(it.filter.deviceMoldPid) && it.isWifiDevice && it.isWifiConfig && (!TextUtils.isEmpty(it.cloudName) || it.cloudDeviceId > 0) && !PidUtil.isP01B(it.filter.deviceMoldPid)}
                    wifiDevices.forEach {
                        blueDeviceList.add(it)
                        it.filter = it.filter
                        // A device starts selected when its mac is already in the group's
                        // mBlueEqui list.
                        selectStateList.add(currentGroup.mBlueEqui.contains(it.mac))
                    }
                }
                DeviceTypeConstants.GROUP_TYPE_COMMON_BT, DeviceTypeConstants.GROUP_TYPE_SAME_MODEL -> {
                    maxLimitTips.visibility = View.VISIBLE
                    val allDevices = DBManager.get().blueEquiDao.loadAll()
                    val nonPirDevices = BlueEquiUtils.filterNonPir(allDevices)
                    // Bluetooth groups accept any non-PIR device that has a filter and is not a
                    // P01B model.
                    val filteredList = nonPirDevices.filter { it.filter != null && !PidUtil.isP01B(it.filter.deviceMoldPid) }
                    filteredList.forEach {
                        blueDeviceList.add(it)
                        val isContained = currentGroup.mBlueEqui.contains(it.mac)
                        selectStateList.add(isContained)
                        if (isContained) {
                            // If several current members match, the pid of the last one in
                            // database order is kept.
                            pid = it.filter.deviceMoldPid
                        }
                    }
                }
            }
            // The save button is shown only when there is something to choose from.
            if (blueDeviceList.isNotEmpty()) {
                layoutEmptyDevice.visibility = View.GONE
                listDeviceManage.visibility = View.VISIBLE
                llAdddynamic.visibility = View.VISIBLE
            }else {
                layoutEmptyDevice.visibility = View.VISIBLE
                listDeviceManage.visibility = View.GONE
                llAdddynamic.visibility = View.GONE
            }
            // Snapshot of the starting selection, taken after both lists are filled, so the save
            // step can find the changes.
            copySelectStateList.addAll(selectStateList)
            listDeviceManage.layoutManager = LinearLayoutManager(this@DeviceManageActivity)
            listDeviceManage.adapter = object :CommonAdapter<BlueEqui, ItemSelectDeviceBinding>(this@DeviceManageActivity,blueDeviceList){
                override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemSelectDeviceBinding {
                    return ItemSelectDeviceBinding.inflate(layoutInflater, parent, false)
                }
                override fun convert(
                    v: ItemSelectDeviceBinding,
                    t: BlueEqui,
                    position: Int
                ) {
                    // In a same-model group with a locked pid, rows of other models are greyed and
                    // their layout is disabled; every other case resets the row, because recycled
                    // views keep their old state.
                    if (currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                        if (pid.isNotEmpty() && !TextUtils.equals(pid, t.filter.deviceMoldPid)) {
                            v.name.setTextColor(getResColor(R.color.color_999999))
                            v.layout.isEnabled = false
                        } else {
                            v.name.setTextColor(getResColor(R.color.color_333333))
                            v.layout.isEnabled = true
                        }
                    }else{
                        v.name.setTextColor(getResColor(R.color.color_333333))
                        v.layout.isEnabled = true
                    }
                    v.name.text = t.name
                    v.stateIcon.setImageResource(if (selectStateList[position]) R.drawable.group_item_select else R.drawable.group_item_unselect)
                    v.layout.clickNoRepeat {
                        // Non-cloud groups accept at most 4 selected devices
                        if (getCurrentSelectedCount() >= 4 && !selectStateList[position] && currentGroup.grouptype != DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                            ToastUtils.show(R.string.add_device_max)
                            return@clickNoRepeat
                        }
                        selectStateList[position] = !selectStateList[position]
                        // The first selection locks pid to that device's model. Clearing the last
                        // selection unlocks it. Example: select A (pid X), so pid becomes X;
                        // deselect A, nothing is selected, so pid returns to "".
                        if (currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                            if (pid.isEmpty()) {
                                pid = t.filter.deviceMoldPid
                            } else {
                                if (isAllFalse(selectStateList)) {
                                    pid = ""
                                }
                            }
                        }
                        // A full refresh is needed because a pid change alters the enabled state
                        // of every row, not just the tapped one.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun isNeedFilter(it: BleDeviceFilter): Boolean {
        return false
    }

    /**
     * Also returns true for an empty list.
     */
    private fun isAllFalse(selectStates: MutableList<Boolean>): Boolean {
        return selectStates.none { it }
    }

    /**
     * Wires the save button. The group-type branch decides whether changes go through the cloud or
     * stay local.
     */
    private fun initListener() {
        mBinding.llAdddynamic.clickNoRepeat {
            val disconnectState = mutableListOf<BlueEqui>()
            val connectState = mutableListOf<BlueEqui>()
            val selectState = mutableListOf<BlueEqui>()
            // Compare the initial selection with the current one to find removed, added and kept devices
            for(i in copySelectStateList.indices) {
                // Example: start [true,false,true] and now [false,true,true] means device 0 is
                // disconnected, device 1 is connected, and devices 1 and 2 are the final
                // selection.
                if (copySelectStateList[i]) {
                    if (!selectStateList[i]) {
                        disconnectState.add(blueDeviceList[i])
                    }else {
                        selectState.add(blueDeviceList[i])
                    }
                }else {
                    if (selectStateList[i]) {
                        connectState.add(blueDeviceList[i])
                        selectState.add(blueDeviceList[i])
                    }
                }
            }
            when(currentGroup.grouptype) {
                DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI -> {
                    val idList = mutableListOf<Long>()
                    val cloudDeviceList = mutableListOf<BlueEqui>()
                    val deviceIdList = mutableListOf<String>()
                    val connectDeviceIdList = mutableListOf<String>()
                    // Each device is reloaded from the database by mac; one that is no longer
                    // stored is silently left out of the lists.
                    selectState.forEach {
                        val device = DBManager.get().queryDevice(it.mac)
                        if (device != null) {
                            cloudDeviceList.add(device)
                            idList.add(device.cloudDeviceId)
                        }
                    }
                    disconnectState.forEach {
                        val device = DBManager.get().queryDevice(it.mac)
                        if (device != null) {
                            // Wi-Fi connections are handled by cloudName rather than by mac.
                            deviceIdList.add(device.cloudName)
                        }
                    }
                    connectState.forEach {
                        val device = DBManager.get().queryDevice(it.mac)
                        if (device != null) {
                            connectDeviceIdList.add(device.cloudName)
                        }
                    }
                    // Loading is dismissed in both callbacks, so exactly one of them must run.
                    showLoading("")
                    // Sends the full list of selected cloud ids, not only the changes.
                    CloudGroupManager.getInstance().editGroupInfo(currentGroup.cloudGroupId,currentGroup.name,idList,object : SimpleCallback<Any>{
                        override fun onFailed(e: Exception?) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(this@DeviceManageActivity,e))
                        }

                        override fun onSuccess(t: Any?) {
                            dismissLoading()
                            val data = arrayListOf<String>()
                            // The manager's equipment list is replaced with the selected cloud
                            // devices only after the server accepts the edit.
                            BlueDeviceManager.getInstance().equipList.clear()
                            BlueDeviceManager.getInstance().equipList.addAll(cloudDeviceList)
                            for(i in selectStateList.indices) {
                                if (selectStateList[i]) {
                                    data.add(blueDeviceList[i].mac)
                                }
                            }
                            currentGroup.mBlueEqui = data
                            DBManager.get().equipeGroupBeanDao.insertOrReplace(currentGroup)
                            // Names are joined with commas so the Wi-Fi manager handles all
                            // removals, and then all additions, in one call each.
                            if (disconnectState.isNotEmpty()) {
                                WifiDeviceManager.getInstance().disconnectDevice(StringUtils.joinList(deviceIdList,","))
                            }
                            if (connectState.isNotEmpty()) {
                                WifiDeviceManager.getInstance().establishConnection(StringUtils.joinList(connectDeviceIdList,","))
                            }
                            // The screen closes only on success. After a failure it stays open
                            // with the selection intact so the user can try again.
                            finish()
                        }

                    })
                }
                DeviceTypeConstants.GROUP_TYPE_COMMON_BT, DeviceTypeConstants.GROUP_TYPE_SAME_MODEL -> {
                    // The Bluetooth path makes no network call: the group is saved first, then the
                    // connections change.
                    val data = mutableListOf<String>()
                    for(i in selectStateList.indices) {
                        if (selectStateList[i]) {
                            data.add(blueDeviceList[i].mac)
                        }
                    }
                    currentGroup.mBlueEqui = data
                    // For same-model groups this stores the locked model, or "" when nothing is
                    // selected. For common Bluetooth groups it keeps the pid found in initView.
                    currentGroup.groupPid = pid
                    DBManager.get().equipeGroupBeanDao.insertOrReplace(currentGroup)
                    for(i in disconnectState) {
                        // cancelConnect is called before disconnect, so removed devices are
                        // dropped whether a connection is still pending or already open.
                        BleManager.getInstance().cancelConnect(i.mac)
                        BleManager.getInstance().disconnect(i.mac)
                    }
                    for(i in connectState) {
                        BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().toBleDevice(i))
                    }
                    if (currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                        // Only same-model groups announce the edit on the EventBus.
                        EventBus.getDefault().post(BlueMessage("MSG_EVENT_SAME_MODEL_GROUP_EDITED"))
                    }
                    finish()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEventBus(mBlueMessage: BlueMessage) {
    }

    /**
     * Used by the four-device limit. It counts the current selection, not the starting one.
     */
    private fun getCurrentSelectedCount(): Int{
        return selectStateList.count { it }
    }
}
