/*
 * Drives the control screen for the group held in BlueDeviceManager's current group. It connects
 * member devices that are in range and lists them in a four-column grid with live connection
 * icons. It also builds a set of control-fragment tabs, chosen by the device class of the first
 * member. onCreate must run initView, which creates the adapter and fragments, before
 * initListener, which starts connecting. onResume refills the device list, and onEvent reacts to
 * EventBus BlueMessages by rebuilding tabs, renaming, reconnecting or refreshing icons.
 * fragmentList and mCurFragment are shared by loadFragmentByDeviceType, the tab callback and
 * switchCenter. Both exit paths call disconnectDevice, which tears down the group's Bluetooth
 * connections.
 */
package com.th.group.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.repository.RhythmRepository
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
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.widget.MainTab
import com.th.curtains.fragment.CurtainSameGroupMainFragment
import com.th.group.R
import com.th.group.command.CommandUtil
import com.th.group.databinding.ActivitySameModelGroupBinding
import com.th.group.databinding.ItemGroupDeviceBinding
import com.th.hc.fragments.HCDiyFragment
import com.th.hc.fragments.HCLightFragment
import com.th.hc.fragments.HCMicFragment
import com.th.hc.fragments.HCModeFragment
import com.th.qc.fragment.QCLightFragment
import com.th.qc.fragment.QCModeFragment
import com.th.qc.fragment.QCMusicFragment
import com.th.qc.request.QCModeRequest
import com.xiaojinzi.component.anno.RouterAnno
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

@RouterAnno(hostAndPath = "group/same_model_control")
class SameModelGroupActivity : BaseBindingActivity<ActivitySameModelGroupBinding>() {

    override fun titleResId() = R.string.group_same_model
    override fun initViewBinding() = ActivitySameModelGroupBinding.inflate(layoutInflater)

    /**
     * The adapter holds this same list instance, so refreshDevices clears and refills it in place
     * and then notifies, rather than assigning a new list.
     */
    private val blueDeviceList = mutableListOf<BlueEqui>()
    /**
     * Connects to members already seen by the scan, then registers a scan callback under TAG so
     * members found later are connected too. The callback connects only when a group exists, the
     * MAC belongs to it and Bluetooth is enabled; disconnectDevice removes it with the same key.
     */
    private fun initListener() {
        BlueDeviceManager.getInstance().group?.let { connectGroup(it) }
        BlueScanTask.addInsertCallback(TAG) { blueDevice ->
            val group = BlueDeviceManager.getInstance().group
            if (group != null && group.mBlueEqui.contains(blueDevice.mac) && BleManager.getInstance().isBlueEnable) {
                BlueDeviceManager.getInstance().connectDevice(blueDevice)
            }
        }
        mBinding.apply {
            ivDeviceManager.clickNoRepeat {
                com.th.common.utils.RouterUtil.getInstance()
                    .routerActivity(this@SameModelGroupActivity, "group/device_manage")
            }
            layoutEmptyDevice.clickNoRepeat {
                com.th.common.utils.RouterUtil.getInstance()
                    .routerActivity(this@SameModelGroupActivity, "group/device_manage")
            }
            // Position 0 means on and any other position means off; the command is only sent if
            // checkGroupDevice lets it through.
            groupSwitch.setCallback { position ->
                sendLightSwitch(position == 0)
            }
            ivEditName.clickNoRepeat {
                BlueDeviceManager.getInstance().group?.let { group ->
                    EditNameDialog().apply {
                        arguments = Bundle().apply {
                            putString("editName", group.name)
                            putInt("nametype", 2)
                        }
                    }.show(supportFragmentManager, "mEditNameDialog")
                }
            }
            // On confirm, disconnection is started while the group is still referenced, then the
            // row is deleted, other screens are told through the "delectegroupquip" event and the
            // screen closes.
            tvDelete.clickNoRepeat {
                BlueDeviceManager.getInstance().group?.let { group ->
                    DialogUtils.showConfirmDialog(this@SameModelGroupActivity,
                        getString(R.string.delete_group_tip), {
                            // cancel
                        }, {
                            disconnectDevice()
                            DBManager.get().equipeGroupBeanDao.delete(group)
                            EventBus.getDefault().post(BlueMessage().apply { type = "delectegroupquip" })
                            finish()
                        })
                }
            }
            // The tab position indexes fragmentList directly, so the tab types set in
            // loadFragmentByDeviceType must stay in the same order as the fragments added there.
            tabLayout.setCallback { position ->
                mBinding.tabLayout.setSelected(position)
                switchCenter(fragmentList[position])
                EventBus.getDefault().post(BlueMessage("stopMic"))
            }
        }
    }

    /**
     * Both back navigation and the title-bar left click release the group's connections before the
     * default handling runs.
     */
    override fun onBackPressed() {
        disconnectDevice()
        super.onBackPressed()
    }

    override fun leftClick() {
        disconnectDevice()
        super.leftClick()
    }

    /**
     * Removing the scan callback first keeps newly found members from reconnecting during
     * teardown. cancelConnect runs for every member immediately, and disconnect runs for every
     * member once the 500 ms timer in taskDispatch completes.
     */
    fun disconnectDevice() {
        BlueScanTask.removeInsertCallback(TAG)
        taskDispatch({
            BlueDeviceManager.getInstance().group?.let { group ->
                group.mBlueEqui.forEach {
                    BleManager.getInstance().cancelConnect(it)
                }
            }
        }, {
            BlueDeviceManager.getInstance().group?.let { group ->
                group.mBlueEqui.forEach {
                    BleManager.getInstance().disconnect(it)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Dispatches on the message type string; types not listed here get only the base class
     * handling.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_EVENT_SAME_MODEL_GROUP_EDITED" -> {
                // Members may have been added or removed, so the whole tab set is torn down and
                // rebuilt from the group's current first device.
                loadFragmentByDeviceType()
            }

            "editGroupName" -> {
                // The rename applies only to same-model groups: the title changes and every stored
                // group row whose Id equals the current group's id gets the new name written back.
                val group = BlueDeviceManager.getInstance().group
                if (group != null) {
                    // 修改同型号组名称
                    val newName = blueMessage.value as String
                    if (group.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                        mBinding.tvDeviceName.text = newName
                        DBManager.get().equipeGroupBeanDao.queryBuilder().where(
                            EquipeGroupBeanDao.Properties.Id.eq(BlueDeviceManager.getInstance().group.getId())
                        ).list().forEach {
                            it.name = newName
                            DBManager.get().equipeGroupBeanDao.insertOrReplaceInTx(
                                it
                            )
                        }
                    }
                }
            }

            "BLE_ON" -> {
                val group = BlueDeviceManager.getInstance().group
                // 蓝牙打开, 开始连接
                if (group != null && group.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                    // When Bluetooth comes back on, every member MAC of a same-model group is
                    // passed to connectMacs at once.
                    BlueDeviceManager.getInstance()
                        .connectMacs(true, *group.mBlueEqui.toTypedArray())
                }
            }

            "MSG_DISCONNECTED", "CONNECTION_FAIL", "reconnection" -> {
                val group = BlueDeviceManager.getInstance().group
                if (group != null) {
                    // Each grid cell reads BleManager's live connection state in convert, so
                    // redrawing the whole list is enough to update the icons.
                    val rvAdapter = mBinding.listManageDevice.adapter
                    if (rvAdapter != null) {
                        rvAdapter.notifyDataSetChanged()
                    }
                    if (blueMessage.value != null) {
                        val device = (blueMessage.value as BleDevice?)!!
                        if (group.mBlueEqui.contains(device.mac)) {
                            BleManager.getInstance().isBlueEnable
                        }
                    }
                }
            }

            "reconnectionScu" -> {
                // 重连成功，需要维护设备列表的
                if (blueMessage.value is BlueEqui) {
                    // For an HC device: if tab 0 is selected it is switched to light mode, then
                    // light is read. Pixel count and version are requested only when it is also
                    // BlueDeviceManager's connected device. For a QC device, light and supported
                    // functions are read.
                    val device = blueMessage.value as BlueEqui
                    device.filter?.let {
                        if (BleDevice.isHCDevice(it.deviceClass)) {
                            // HC 设备当前在第一个页签时切换到灯光模式
                            if (mBinding.tabLayout.selectedIndex == 0) {
                                CommandUtil.switchHCToLight(device.mac)
                            }
                            CommandUtil.readLight()
                            // 连接成功 获取当前灯珠数
                            val curDevice = BlueDeviceManager.getInstance().connectedDevice
                            if (curDevice != null && device.mac == curDevice.mac) {
                                CommandUtil.readPixelNum()
                                BlueDeviceManager.getInstance().requestVersion()
                            }
                        } else if (BleDevice.isQCDevice(it.deviceClass)) {
                            CommandUtil.readLight()
                            CommandUtil.readSupportFunction()
                        }
                    }
                }
                // The grid is redrawn even when the message value is not a BlueEqui.
                val rvAdapter = mBinding.listManageDevice.adapter
                if (rvAdapter != null) {
                    rvAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Does nothing while Bluetooth is off, and only members BlueScanTask reports nearby are
     * connected now. The rest wait for the insert callback registered in initListener.
     */
    private fun connectGroup(equipeGroupBean: EquipeGroupBean) {
        if (!BleManager.getInstance().isBlueEnable) {
            return
        }
        for (mac in equipeGroupBean.mBlueEqui) {
            if (BlueScanTask.isInAround(mac)) {
                BlueDeviceManager.getInstance().connectDevice(
                    BlueDeviceManager.getInstance().findDeviceByMac(mac)
                )
            }
        }
    }

    private fun initView() {
        if (BlueDeviceManager.getInstance().group != null) {
            mBinding.tvDeviceName.text = BlueDeviceManager.getInstance().group.name
        }
        mBinding.listManageDevice.apply {
            layoutManager = GridLayoutManager(this@SameModelGroupActivity, 4)
            adapter = object :
                CommonAdapter<BlueEqui, ItemGroupDeviceBinding>(
                    this@SameModelGroupActivity,
                    blueDeviceList
                ) {

                // A WiFi common group always shows the WiFi icon. Otherwise, including when there
                // is no group, the icon follows BleManager.isConnected for this cell's MAC.
                override fun convert(v: ItemGroupDeviceBinding, t: BlueEqui, position: Int) {
                    v.tvName.text = t.name
                    BlueDeviceManager.getInstance().group?.let { group ->
                        if (DeviceTypeConstants.isWiFiCommonGroup(group.grouptype)) {
                            v.ivState.setImageResource(R.drawable.group_wifi_connected)
                        } else {
                            if (BleManager.getInstance().isConnected(t.mac)) {
                                v.ivState.setImageResource(R.drawable.group_blue_connected)
                            } else {
                                v.ivState.setImageResource(R.drawable.group_blue_disconnected)
                            }
                        }
                    } ?: run {
                        if (BleManager.getInstance().isConnected(t.mac)) {
                            v.ivState.setImageResource(R.drawable.group_blue_connected)
                        } else {
                            v.ivState.setImageResource(R.drawable.group_blue_disconnected)
                        }
                    }
                }

                override fun getViewBinding(
                    parent: ViewGroup,
                    viewType: Int
                ): ItemGroupDeviceBinding {
                    return ItemGroupDeviceBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                }
            }
        }
        loadFragmentByDeviceType()
    }

    /**
     * Removes every previously built fragment in one transaction and empties the list, then hides
     * the tab bar until a tabbed device class is found. A group with no members hides the content
     * area entirely.
     */
    private fun loadFragmentByDeviceType() {
        BlueDeviceManager.getInstance().group?.let { group ->
            fragmentList.apply {
                val transaction = supportFragmentManager.beginTransaction()
                for (fragment in fragmentList) {
                    transaction.remove(fragment)
                }
                transaction.commitAllowingStateLoss()
                clear()
            }
            mBinding.layoutTab.isVisible = false
            if (group.mBlueEqui.isEmpty()) {
                mBinding.groupContent.isVisible = false
            } else {
                mBinding.groupContent.isVisible = true
                // Only the first member's stored record decides which controls are built, so all
                // members are treated as that model.
                val device = DBManager.get().queryDevice(group.mBlueEqui[0])
                if (BleDevice.isQCDevice(device.filter.deviceClass)) {
                    mBinding.layoutTab.isVisible = true
                    fragmentList.apply {
                        add(QCLightFragment.newInstance(0))
                        add(QCModeFragment.newInstance(1))
                        add(QCMusicFragment.newInstance(2))
                    }
                    mBinding.tabLayout.setTypes(
                        MainTab.TAB_TYPE.LIGHT,
                        MainTab.TAB_TYPE.MODE,
                        MainTab.TAB_TYPE.MUSIC
                    )
                    // The QC set is light, mode and music at indices 0 to 2, matching the three
                    // tab types set above.
                    QCModeRequest.initQCClass(
                        this
                    )
                } else if (BleDevice.isHCDevice(device.filter.deviceClass)) {
                    mBinding.layoutTab.isVisible = true
                    // The HC set is light, mode, mic and DIY, shown as light, mode, music and DIY
                    // tabs, and a rhythm request is made using the stored equipment type.
                    RhythmRepository.getInstance()
                        .requestRhythm(
                            this,
                            AppPrefs.getEquiptype().toInt()
                        )
                    fragmentList.apply {
                        add(HCLightFragment.newInstance())
                        add(HCModeFragment.newInstance())
                        add(HCMicFragment.newInstance())
                        add(HCDiyFragment.newInstance())
                    }
                    mBinding.tabLayout.setTypes(
                        MainTab.TAB_TYPE.LIGHT,
                        MainTab.TAB_TYPE.MODE,
                        MainTab.TAB_TYPE.MUSIC,
                        MainTab.TAB_TYPE.DIY
                    )
                } else if (BleDevice.isCurtainDevice(device.filter.deviceType)) {
                    // Curtains get one fragment flagged with sameGroupMode true, and the tab bar
                    // stays hidden.
                    fragmentList.apply {
                        add(CurtainSameGroupMainFragment.newInstance().apply {
                            arguments = Bundle().apply {
                                putBoolean("sameGroupMode", true)
                            }
                        })
                    }
                }
                // On a P01A with more than one fragment, index 1 is selected first: for both QC
                // and HC that is the mode tab. A single curtain fragment always opens at index 0.
                if (!fragmentList.isEmpty()) {
                    if (PidUtil.isP01A() && fragmentList.size > 1) {
                        // P1A设备，默认模式
                        mBinding.tabLayout.setSelected(1)
                        switchCenter(fragmentList[1])
                    } else {
                        switchCenter(fragmentList[0])
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // 每次onResume加载最新组，可能有增减设备
        refreshDevices()
    }

    /**
     * Rebuilds the list from the database in the group's MAC order, one lookup per address. With
     * no group the list stays empty.
     */
    private fun refreshDevices() {
        blueDeviceList.clear()
        BlueDeviceManager.getInstance().group?.let { group ->
            for (address in group.mBlueEqui) {
                val deviceByMac = DBManager.get().queryDevice(address)
                blueDeviceList.add(deviceByMac)
            }
        }
        refreshDeviceListVisible()
    }

    /**
     * A non-empty list shows the grid and the manage icon. An empty list shows only the
     * empty-state layout, whose click opens device management.
     */
    private fun refreshDeviceListVisible() {
        if (!blueDeviceList.isEmpty()) {
            mBinding.listManageDevice.isVisible = true
            mBinding.ivDeviceManager.isVisible = true
            mBinding.layoutEmptyDevice.isVisible = false
        } else {
            mBinding.listManageDevice.isVisible = false
            mBinding.ivDeviceManager.isVisible = false
            mBinding.layoutEmptyDevice.isVisible = true
        }
        mBinding.listManageDevice.adapter?.notifyDataSetChanged()
    }

    private fun sendLightSwitch(open: Boolean) {
        checkGroupDevice {
            CommandUtil.sendLightSwitch(open)
        }
    }

    /**
     * Runs the callback only for a usable group. With no group nothing happens, and an empty group
     * shows a toast. A same-model group also needs at least one member connected; other group
     * types skip that check.
     */
    private fun checkGroupDevice(callback: () -> Unit) {
        BlueDeviceManager.getInstance().group?.let { group ->
            if (group.mBlueEqui.isEmpty()) {
                ToastUtils.show(R.string.device_empty_tip)
                return@checkGroupDevice
            }
            if (group.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL) {
                // 蓝牙同型号组需要判断蓝牙连接
                if (!checkGroupIsHasConnected()) {// 判断组是否保持连接
                    ToastUtils.show(R.string.group_device_not_connected_tips)
                    return@checkGroupDevice
                }
            }
            callback.invoke()
        }
    }

    /**
     * Returns true at the first connected member, and false when there is no group or no member is
     * connected.
     */
    private fun checkGroupIsHasConnected(): Boolean {
        BlueDeviceManager.getInstance().group?.let { group ->
            for (s in group.mBlueEqui) {
                if (BleManager.getInstance().isConnected(s)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * mCurFragment is the fragment currently shown; the next switchCenter call hides it.
     */
    var mCurFragment: Fragment? = null
    var fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * Hides the previous fragment unless it is the same one. The target is added to main_fragment,
     * tagged with its class's simple name, on first use and shown on later uses.
     * commitAllowingStateLoss keeps a commit made after state saving from throwing.
     */
    private fun switchCenter(userFragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        mCurFragment?.let {
            if (it !== userFragment) {
                transaction.hide(it)
            }
        }
        if (!userFragment.isAdded) { // 先判断是否被add过
            transaction.add(
                R.id.main_fragment,
                userFragment,
                userFragment.javaClass.simpleName
            )
        } else {
            transaction.show(userFragment)
        }
        transaction.commitAllowingStateLoss()
        mCurFragment = userFragment
    }

    /**
     * aTask runs synchronously when subscribe is called. bTask runs only after Observable.timer
     * emits once and completes, 500 ms later, by default on RxJava's computation scheduler. An
     * error from either task goes to the empty error handler.
     */
    private fun taskDispatch(aTask: () -> Unit, bTask: () -> Unit): Disposable {
        return Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                aTask.invoke()
            }
            .doOnComplete {
                bTask.invoke()
            }.subscribe({

            }, {

            }, {

            })
    }
}
