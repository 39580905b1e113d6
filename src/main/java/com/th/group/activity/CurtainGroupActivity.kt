/*
 * Shows and controls one curtain group: the group is taken from BlueDeviceManager, its in-range
 * member devices are connected, and later scan hits for members are connected too. A four-column
 * grid lists the members with a connection icon, and a CurtainSameGroupMainFragment with the
 * control UI is hosted in the content area. Rename and delete are done through dialogs, and the
 * database is updated. EventBus messages that reach onEvent refresh icons, rename the group,
 * recompute splice indexes or close the screen. Every exit path (back, left click, delete) calls
 * disconnectDevice, which removes the scan callback and drops every member connection.
 */
package com.th.group.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.DeviceTypeConstants
import com.hjq.toast.ToastUtils
import com.th.common.adapter.CommonAdapter
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.db.EquipeGroupBean
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.storage.EquipeGroupBeanDao
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.curtains.fragment.CurtainSameGroupMainFragment
import com.th.group.R
import com.th.group.command.CommandUtil
import com.th.group.databinding.ActivityCurtainGroupBinding
import com.th.group.databinding.ItemGroupDeviceBinding
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

@RouterAnno(hostAndPath = "group/curtain")
class CurtainGroupActivity: BaseBindingActivity<ActivityCurtainGroupBinding>() {
    private lateinit var mCurtainControlFragment: CurtainSameGroupMainFragment

    /**
     * Read once when the activity is constructed and read again in onCreate, so it holds the group
     * that is current when the screen is created.
     */
    var currentGroup = BlueDeviceManager.getInstance().group


    /**
     * Backs the grid adapter. refreshDevices rebuilds it on every onResume from the group's MAC
     * list. It holds only MACs that have a device row in the database.
     */
    private val blueDeviceList = mutableListOf<BlueEqui>()

    /**
     * Connects nearby members first and then registers a scan callback under TAG, so members found
     * later are connected too. disconnectDevice and onDestroy remove that callback.
     */
    private fun addListener() {
        val group = currentGroup
        connectGroup(group)
        // 扫描到组内设备时连接
        BlueScanTask.addInsertCallback(TAG) { it ->
            if (currentGroup.mBlueEqui.contains(it.mac)) {
                BlueDeviceManager.getInstance().connectDevice(it)
            }
        }

        mBinding.ivDeviceManager.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "group/curtainDeviceManage")
        }
        mBinding.layoutEmptyDevice.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this, "group/curtainDeviceManage")
        }
        // A callback value of 0 means on and any other value means off. The command goes out only
        // if checkGroupDevice passes.
        mBinding.groupSwitch.setCallback {
            sendLightSwitch(it == 0)
        }

        mBinding.ivEditName.clickNoRepeat {
            val manager = supportFragmentManager
            val dialog = EditNameDialog()
            val args = Bundle()
            // The dialog is seeded from BlueDeviceManager's group, not from currentGroup. The new
            // name is applied by the "editGroupName" branch of onEvent.
            args.putString("editName", BlueDeviceManager.getInstance().group.name)
            args.putInt("nametype", 2)
            dialog.arguments = args
            dialog.show(manager, "mEditNameDialog")
        }

        mBinding.tvDelete.clickNoRepeat {
            DialogUtils.showConfirmDialog(this@CurtainGroupActivity,
                getString(R.string.delete_group_tip),
                    {

                    }
            ) {
                // Connections are dropped before the group row is deleted, and the delete is then
                // broadcast so other screens can react.
                disconnectDevice()
                DBManager.get().equipeGroupBeanDao.delete(currentGroup)
                val message = BlueMessage()
                message.type = "delectegroupquip"
                EventBus.getDefault().post(message)
                finish()
            }
        }
    }

    /**
     * Runs callback only when the group has members. For GROUP_TYPE_CURTAIN_MODEL groups, at least
     * one member must also be connected. Other group types skip the connection check.
     */
    private fun checkGroupDevice(callback: () -> Unit) {
        if (currentGroup.mBlueEqui.isEmpty()) {
            ToastUtils.show(R.string.device_empty_tip)
        } else if (currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_CURTAIN_MODEL &&
            !checkGroupIsHasConnected()
        ) {
            ToastUtils.show(R.string.group_device_not_connected_tips)
        } else {
            callback()
        }
    }

    /**
     * Returns true at the first connected MAC and false for an empty group.
     */
    private fun checkGroupIsHasConnected(): Boolean {
        currentGroup.mBlueEqui.forEach {
            if (BleManager.getInstance().isConnected(it)) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing while Bluetooth is off. MACs that BlueScanTask does not report as nearby are
     * skipped, and the scan callback handles them when they appear.
     */
    private fun connectGroup(group: EquipeGroupBean) {
        if (!BleManager.getInstance().isBlueEnable) {
            return
        }
        val groupDevices = group.mBlueEqui
        for (mac in groupDevices) {
            if (!BlueScanTask.isInAround(mac)) {
                continue
            }
            BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().findDeviceByMac(mac))
        }
    }

    private fun disconnectDevice() {
        // The callback is removed first, so a scan hit during teardown cannot start a new
        // connection. Pending connects are then cancelled before live links are disconnected.
        BlueScanTask.removeInsertCallback(TAG)
        currentGroup.mBlueEqui.forEach {
            BleManager.getInstance().cancelConnect(it)
        }
        currentGroup.mBlueEqui.forEach {
            BleManager.getInstance().disconnect(it)
        }
    }

    private fun initView() {
        // Created once per activity. loadFragment adds it the first time and only shows it after
        // that.
        mCurtainControlFragment = CurtainSameGroupMainFragment.newInstance()

        mBinding.tvDeviceName.text = BlueDeviceManager.getInstance().group.name
        mBinding.listManageDevice.layoutManager = GridLayoutManager(this, 4)
        mBinding.listManageDevice.adapter =
            object : CommonAdapter<BlueEqui, ItemGroupDeviceBinding>(this, blueDeviceList) {
                override fun convert(
                    v: ItemGroupDeviceBinding, t: BlueEqui, position: Int
                ) {
                    v.tvName.text = t.name
                    // Wi-Fi group types always show the connected icon. Bluetooth groups show each
                    // member's live BleManager state.
                    if (DeviceTypeConstants.isWiFiCommonGroup(currentGroup.grouptype)) {
                        v.ivState.setImageResource(R.drawable.group_wifi_connected)
                    } else {
                        if (BleManager.getInstance().isConnected(t.mac)) {
                            v.ivState.setImageResource(R.drawable.group_blue_connected)
                        } else {
                            v.ivState.setImageResource(R.drawable.group_blue_disconnected)
                        }
                    }

                }

                override fun getViewBinding(
                    parent: ViewGroup, viewType: Int
                ): ItemGroupDeviceBinding {
                    return ItemGroupDeviceBinding.inflate(
                        layoutInflater, parent, false
                    )
                }
            }
        loadFragment()
    }

    /**
     * Hides the content area for an empty group. Otherwise the fragment is added under its simple
     * class name or shown again. commitAllowingStateLoss lets this run from an event after state
     * has been saved.
     */
    private fun loadFragment() {
        if (currentGroup.mBlueEqui.isEmpty()) {
            mBinding.groupContent.visibility = View.GONE
        } else {
            mBinding.groupContent.visibility = View.VISIBLE
            val fm = supportFragmentManager.beginTransaction()
            if (!mCurtainControlFragment.isAdded) {
                fm.add(
                    R.id.main_fragment,
                    mCurtainControlFragment,
                    mCurtainControlFragment.javaClass.simpleName
                )
            } else {
                fm.show(mCurtainControlFragment)
            }
            fm.commitAllowingStateLoss()
        }
    }

    private fun refreshDeviceListVisible() {
        if (blueDeviceList.isNotEmpty()) {
            mBinding.listManageDevice.visibility = View.VISIBLE
            mBinding.ivDeviceManager.visibility = View.VISIBLE
            mBinding.layoutEmptyDevice.visibility = View.GONE
        } else {
            mBinding.listManageDevice.visibility = View.GONE
            mBinding.ivDeviceManager.visibility = View.GONE
            mBinding.layoutEmptyDevice.visibility = View.VISIBLE
        }
        mBinding.listManageDevice.adapter?.notifyDataSetChanged()

        // This overrides what loadFragment set. The control area shows only with two or more
        // listed devices, so a group with one device has it hidden. Because onResume runs after
        // onCreate, this rule decides the final state.
        if (blueDeviceList.size > 1) {
            mBinding.groupContent.visibility = View.VISIBLE
        } else {
            mBinding.groupContent.visibility = View.GONE
        }
    }

    private fun refreshDevices() {
        blueDeviceList.clear()
        currentGroup.mBlueEqui.forEach {
            // A MAC with no device row in the database is skipped.
            val equi = DBManager.get().queryDevice(it) ?: return@forEach
            blueDeviceList.add(equi)
            // The index is the 1-based position in the group's MAC list, not in blueDeviceList, so
            // skipped MACs do not shift it. For example, the second of three MACs gives
            // setSplicingDeviceIndex(3, 2, mac).
            val index = currentGroup.mBlueEqui.indexOf(equi.mac) + 1
            CommandUtil.setSplicingDeviceIndex(currentGroup.mBlueEqui.size, index, equi.mac)
        }

        refreshDeviceListVisible()
    }

    private fun sendLightSwitch(onOff: Boolean) {
        checkGroupDevice {
            CommandUtil.sendLightSwitch(onOff)
        }
    }

    /**
     * aTask runs on subscribe and bTask runs when the 500 ms timer completes. Errors are
     * swallowed, and the returned Disposable cancels bTask if disposed in time.
     */
    private fun taskDispatch(aTask: () -> Unit, bTask: () -> Unit): Disposable {
        return Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                aTask()
            }
            .doOnComplete {
                bTask()
            }.subscribe({ }, { }, { })
    }

    override fun leftClick() {
        // The toolbar back button and the system back button both release the group's connections
        // before leaving.
        disconnectDevice()
        super.leftClick()
    }

    override fun onBackPressed() {
        disconnectDevice()
        super.onBackPressed()
    }

    override fun initViewBinding() = ActivityCurtainGroupBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is in place when the base class runs its
        // setup.
        currentGroup = BlueDeviceManager.getInstance().group
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "BLE_ON" -> {
                // Only same-model groups reconnect when Bluetooth is turned on. Curtain-model
                // groups rely on the scan callback.
                if (currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                    BlueDeviceManager.getInstance()
                        .connectMacs(true, *currentGroup.mBlueEqui.toTypedArray())
                }
            }

            // 蓝牙断连
            "CONNECTION_FAIL", "MSG_DISCONNECTED", "reconnection" -> {
                // Rebinds the grid so the connection icons match the new link state.
                mBinding.listManageDevice.adapter?.notifyDataSetChanged()
                if (blueMessage.value != null) {
                    val device = blueMessage.value as BleDevice?
                    if (currentGroup.mBlueEqui.contains(device?.mac)) {
                        BleManager.getInstance().isBlueEnable
                    }
                }
            }

            "editGroupName" -> {
                // The value is expected to be a String. Every group row with the current group's
                // id is renamed and written back.
                val newName = blueMessage.value as String
                mBinding.tvDeviceName.text = newName
                val builder = DBManager.get().equipeGroupBeanDao.queryBuilder()
                builder.where(
                    EquipeGroupBeanDao.Properties.Id
                        .eq(BlueDeviceManager.getInstance().group.id)
                )
                val mList = builder.list()
                mList.forEach {
                    it.name = newName
                    DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(it)
                }
            }

            "MSG_EVENT_SAME_MODEL_GROUP_EDITED" -> loadFragment()
            // Deleted in its settings: this screen closes on it as its own delete does.
            "delectegroupquip" -> {
                // Closes only when this group's row is really gone. A delete broadcast about
                // another group, or this screen's own broadcast, leaves an existing group open.
                if (DBManager.get().equipeGroupBeanDao.load(currentGroup.id) == null) {
                    disconnectDevice()
                    finish()
                }
            }
            "reconnectionScu" -> {
                // A reconnected curtain member gets its splice index sent again, computed as in
                // refreshDevices. The grid is refreshed for any payload.
                if (blueMessage.value is BlueEqui) {
                    val device = blueMessage.value as BlueEqui
                    val filter = device.filter
                    if (filter != null && BleDevice.isCurtainDevice(filter.deviceType)) {
                        val index = currentGroup.mBlueEqui.indexOf(device.mac) + 1
                        CommandUtil.setSplicingDeviceIndex(
                            currentGroup.mBlueEqui.size, index, device.mac
                        )
                    }
                }
                mBinding.listManageDevice.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list on each return, so members added or removed on the device-management
        // screen show up.
        refreshDevices()
    }

    override fun onDestroy() {
        // The scan callback is removed even when the screen is destroyed without passing through a
        // back action.
        BlueScanTask.removeInsertCallback(TAG)
        super.onDestroy()
    }
}
