/*
 * Shows a control screen for the current common light group held by BlueDeviceManager, which is
 * either a Bluetooth group or a WiFi group sent through the cloud. onCreate builds the views and
 * listeners, and onResume reloads blueDeviceList from the database using the group's member MACs.
 * Input from the pickers, brightness bar, switch and preset color grid passes through
 * checkGroupDevice. WiFi groups then get one message per device category through
 * WifiDeviceManager, and Bluetooth groups get a CommandUtil call for each connected member.
 * commonColorIndex is shared state: any picker selection resets it to -1. onEvent reacts to
 * EventBus messages about connections, reconnects and renames, and leaving the screen disconnects
 * the group.
 */
package com.th.group.activity

import android.graphics.Color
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
import com.th.common.databinding.ItemCommonColorBinding
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.db.EquipeGroupBean
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.topToBottomLinearGradient
import com.th.common.http.model.RequestHandler
import com.th.common.interfaces.SimpleCallback
import com.th.common.storage.EquipeGroupBeanDao
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueEquiUtils
import com.th.common.utils.BlueScanTask
import com.th.common.utils.ByteUtils
import com.th.common.utils.DialogUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.StringUtils
import com.th.common.widget.ArcSeekBar
import com.th.common.widget.HSVRingColorView
import com.th.group.R
import com.th.group.command.CommandUtil
import com.th.group.databinding.ActivityCommonControlBinding
import com.th.group.databinding.ItemGroupDeviceBinding
import com.xiaojinzi.component.anno.RouterAnno
import app.websocket.WifiDeviceManager
import network.CloudGroupManager
import org.greenrobot.eventbus.EventBus

/**
 * The screen is opened by route path, in the same way it opens "group/device_manage" below through
 * RouterUtil.
 */
@RouterAnno(hostAndPath = "group/common_control")
class CommonControlActivity : BaseBindingActivity<ActivityCommonControlBinding>() {
    /**
     * Selects which picker is visible: 0 is the color wheel, 1 the color ring and 2 the white
     * ring. The three picker icons set it and only refreshPicker reads it. Any other value would
     * leave visibility unchanged but would still clear the white ring state.
     */
    private var pickerType = 0

    companion object {
        /**
         * Preset colors for the six-column grid. commonColorIndex is an index into this array.
         */
        val initColorList = intArrayOf(
            Color.parseColor("#FF0000"),  // 红色
            Color.parseColor("#00FF00"),  // 绿色
            Color.parseColor("#0000FF"),  // 蓝色
            Color.parseColor("#00FFFF"),  // 青色
            Color.parseColor("#FFFF00"),  // 黄色
            Color.parseColor("#FF00FF") // 紫色
        )
    }

    /**
     * The grid reads this value on every bind to draw the selection, so every change must be
     * followed by an adapter notify or the highlight goes stale.
     */
    var commonColorIndex = -1 //常用颜色选中索引

    /**
     * This same instance is passed to the manageDeviceList adapter, so clearing and refilling it
     * and then notifying redraws the grid. It is also the target list for Bluetooth sends. WiFi
     * sends use BlueDeviceManager's equipList instead.
     */
    private val blueDeviceList = ArrayList<BlueEqui>()


    /**
     * Guard used by every send. It returns silently when there is no group and shows a toast when
     * the group has no members. For Bluetooth groups it also requires at least one connected
     * member. WiFi groups pass with any members. The callback runs synchronously, inside this
     * call.
     */
    private fun checkGroupDevice(callback: () -> Unit) {
        val currentGroup = BlueDeviceManager.getInstance().getGroup()
        if (currentGroup == null) {
            return
        }
        if (currentGroup.mBlueEqui.isEmpty()) {
            ToastUtils.show(R.string.device_empty_tip)
            return
        }
        //判断蓝牙群组是否存在连接中的设备，不存在则不能操作
        if (
            currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_BT
            && !checkGroupIsHasConnected()
        ) {
            // Reached only for Bluetooth groups in which no member MAC is connected, according to
            // BleManager.
            ToastUtils.show(R.string.group_device_not_connected_tips)
            return
        }
        callback()
    }

    /**
     * 验证蓝牙群组是否存在连接中的设备
     */
    private fun checkGroupIsHasConnected(): Boolean {
        // Returns true at the first connected MAC. It returns false when there is no group or the
        // member list is empty.
        val currentGroup = BlueDeviceManager.getInstance().getGroup()
        if (currentGroup != null) {
            //需要判断存在连接中的设备
            for (mac in currentGroup.mBlueEqui) {
                if (BleManager.getInstance().isConnected(mac)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 主动连接群组设备
     * 如果 群组内设备不在视野内，则不需要连接。
     */
    private fun connectGroup(equipeGroupBean: EquipeGroupBean) {
        // With Bluetooth off nothing is attempted. Otherwise only members that BlueScanTask has
        // seen nearby are connected. Members out of range are picked up later by the scan insert
        // callback registered in initListener.
        if (BleManager.getInstance().isBlueEnable == false) {
            return
        }
        for (mac in equipeGroupBean.mBlueEqui) {
            if (BlueScanTask.isInAround(mac)) {
                // The BleDevice for the connection is looked up by MAC through BlueDeviceManager.
                BlueDeviceManager.getInstance().connectDevice(BlueDeviceManager.getInstance().findDeviceByMac(mac))
            }
        }
    }


    /**
     * 断开群组的设备
     */
    fun disconnectDevice() {
        //移除搜索监听回调
        BlueScanTask.removeInsertCallback(TAG)
        //disconnect device
        val equipeGroupBean = BlueDeviceManager.getInstance().getGroup() ?: return
        // The scan callback was removed above, so a member found after this point is not
        // reconnected. A WiFi group is disconnected with one call that takes the comma-joined
        // cloud names of equipList.
        if (DeviceTypeConstants.isWiFiCommonGroup(equipeGroupBean.grouptype)) {
            if (BlueDeviceManager.getInstance().equipList.isEmpty()) {
                return
            }
            WifiDeviceManager.getInstance().disconnectDevice(StringUtils.joinList(BlueEquiUtils.getCloudNames(BlueDeviceManager.getInstance().equipList), ","))
        }else{
            // In a Bluetooth group, every member MAC gets both cancelConnect and disconnect,
            // whatever its current state.
            for (mac in equipeGroupBean.mBlueEqui) {
                BleManager.getInstance().cancelConnect(mac)
                BleManager.getInstance().disconnect(mac)
            }
        }
    }

    /**
     * 事件监听绑定
     */
    private fun initListener() {
        //连接群内在视野中的设备
        val equipeGroupBean = BlueDeviceManager.getInstance().getGroup()
        // Connects members already in range as soon as the screen starts.
        if (equipeGroupBean != null) {
            connectGroup(equipeGroupBean)
        }
        //搜索到新设备
        BlueScanTask.addInsertCallback(TAG) { bleDevice: BleDevice ->
            val currentGroup = BlueDeviceManager.getInstance().getGroup()
            // Scan results are ignored when there is no current group, and for WiFi groups.
            if (currentGroup == null) {
                return@addInsertCallback
            }
            if (currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                return@addInsertCallback
            }
            // Connects a newly scanned device only if it belongs to the group and Bluetooth is on.
            // This covers members that were out of range when connectGroup ran.
            if (currentGroup.mBlueEqui.contains(bleDevice.mac) && BleManager.getInstance().isBlueEnable) {
                "搜索新增《通用组》内设备: $bleDevice"
                BlueDeviceManager.getInstance().connectDevice(bleDevice)
            }
        }
        //设备管理点击事件
        mBinding.ivDeviceManager.clickNoRepeat {
            // The manage icon and the empty placeholder open the same route.
            // refreshDeviceListVisible shows only one of them at a time.
            RouterUtil.instance.routerActivity(this, "group/device_manage")
        }
        //设备管理点击事件
        mBinding.layoutEmptyDevice.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "group/device_manage")
        }
        // 选择器
        refreshPicker()
        // Each picker icon sets pickerType and then redraws, so the icon check marks always follow
        // pickerType.
        mBinding.ivPickerWheel.clickNoRepeat {
            pickerType = 0
            refreshPicker()
        }
        mBinding.ivPickerRing.clickNoRepeat {
            pickerType = 1
            refreshPicker()
        }
        mBinding.ivPickerRingWhite.clickNoRepeat {
            pickerType = 2
            refreshPicker()
        }
        //灯光总开关
        mBinding.groupSwitch.setCallback {
            // A callback value of 0 sends open=true. Any other value sends false.
            sendLightSwitch(it == 0)
        }

        //亮度条回调
        mBinding.brightSeekBar.setRangeCallback { seekBar, _, isByUser ->
            //设置文本描述
            mBinding.brightText.setText("${seekBar.rangeProgress}%")
            //用户调整时发送亮度灯控
            if (isByUser) {
                // The percent text updates on every change, but a command goes out only for user
                // changes, so setting the progress from code sends nothing.
                sendLightBright(seekBar.rangeProgress)
            }
        }

        //RGB彩灯回调
        mBinding.pickerWheel.setOnColorSelectListener { color, isUserAction, isFinished ->
            // 选中监听，发送颜色到灯控
            if (isUserAction && isFinished) {
                // Only a finished user gesture sends. Intermediate colors while dragging send
                // nothing. The preset selection is cleared and the grid redrawn so no preset stays
                // highlighted.
                commonColorIndex = -1
                mBinding.commonColorList.adapter?.notifyDataSetChanged()
                sendLightColor(color)
            }
        }
        // The ring sends only from onColorSelected. Color.rgb builds the color with full alpha, so
        // r=255, g=0, b=0 becomes 0xFFFF0000.
        mBinding.pickerRing.setOnColorChangeListener(object : HSVRingColorView.OnColorChangeListener {
            override fun onColorSelecting(r: Int, g: Int, b: Int, color: Int) {

            }

            override fun onColorSelected(r: Int, g: Int, b: Int) {
                commonColorIndex = -1
                mBinding.commonColorList.adapter?.notifyDataSetChanged()
                sendLightColor(Color.rgb(r, g, b))
            }

            override fun onColorChanged(color: Int) = Unit

        })
        // 编辑群组名称
        mBinding.ivEditName.clickNoRepeat {
            // The dialog receives the current group name and nametype 2. The rename itself is
            // applied in onEvent's "editGroupName" branch.
            EditNameDialog().run {
                arguments = Bundle().apply {
                    putString("editName", BlueDeviceManager.getInstance().getGroup().name)
                    putInt("nametype", 2)
                }
                show(supportFragmentManager, "mEditNameDialog")
            }
        }
        // 删除设备管理
        mBinding.tvDelete.clickNoRepeat {
            // The group is captured before the dialog opens, and the deletion callback acts on
            // this captured instance.
            val equipeGroupBean = BlueDeviceManager.getInstance().getGroup()
                ?: return@clickNoRepeat
            // Deletion runs in the second callback passed to the dialog. The first callback is
            // empty.
            DialogUtils.showConfirmDialog(this@CommonControlActivity, getString(R.string.delete_group_tip), {}, {
                if (equipeGroupBean.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                    // wifi 通用组 通过网络删除
                    showLoading("")
                    // For a WiFi group the cloud delete comes first. Disconnecting, removing the
                    // database row, posting the event and finishing happen only on success. On
                    // failure the group stays and a network error toast is shown.
                    CloudGroupManager.getInstance().deleteGroup(equipeGroupBean.cloudGroupId, object : SimpleCallback<Any?> {
                        override fun onSuccess(data: Any?) {
                            dismissLoading()
                            disconnectDevice()
                            DBManager.get().getEquipeGroupBeanDao().delete(equipeGroupBean)
                            val deleteMessage = BlueMessage()
                            deleteMessage.type = "delectegroupquip"
                            // Other subscribers learn that the group is gone from this type
                            // string, so it must match theirs exactly.
                            EventBus.getDefault().post(deleteMessage)
                            finish()
                        }

                        override fun onFailed(e: Exception) {
                            dismissLoading()
                            ToastUtils.show(RequestHandler.getNetErrorMessage(this@CommonControlActivity, e))
                        }

                    })
                } else {
                    // 本地通用组 直接删除
                    disconnectDevice()
                    // A Bluetooth group is deleted locally with the same steps as the WiFi success
                    // path, but without a network call.
                    DBManager.get().getEquipeGroupBeanDao().delete(equipeGroupBean)
                    val deleteMessage = BlueMessage()
                    deleteMessage.type = "delectegroupquip"
                    EventBus.getDefault().post(deleteMessage)
                    finish()
                }
            })
        }
        // 圆盘白光进度回调
        mBinding.pickerRingWhite.setOnProgressChangeListener(object : ArcSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: ArcSeekBar?, progress: Int, isUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: ArcSeekBar?) {
            }

            // The white ring sends only when the touch is released, not while dragging.
            override fun onStopTrackingTouch(seekBar: ArcSeekBar?) {
                //通知选中常规颜色重置
                if (commonColorIndex >= 0) {
                    commonColorIndex = -1
                    mBinding.commonColorList.adapter?.notifyDataSetChanged()
                }
                sendCW(mBinding.pickerRingWhite.getProgress(), mBinding.pickerRingWhite.getColor())
            }
        })
        // The cold-percent callback also sends, and its value is passed as the wPercent argument
        // of sendCW.
        mBinding.pickerRingWhite.setColdPercentCallback {
            if (commonColorIndex >= 0) {
                commonColorIndex = -1
                mBinding.commonColorList.adapter?.notifyDataSetChanged()
            }
            //发送指令
            sendCW(it, mBinding.pickerRingWhite.getColor())
        }
    }

    /**
     * 初始化控件状态
     */
    private fun initView() {
        // Fills the group name text with a vertical gradient between the two resource colors.
        mBinding.tvDeviceName.topToBottomLinearGradient(
            getResColor(R.color.color_EBF4FF),
            getResColor(R.color.color_BFE5FF),
        )

        //设置常用颜色列表
        mBinding.commonColorList.layoutManager = GridLayoutManager(this, 6)
        // Each item is bound from initColorList, so position n corresponds to initColorList[n].
        mBinding.commonColorList.adapter = object : CommonAdapter<Int, ItemCommonColorBinding>(this, initColorList.toMutableList()) {
            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemCommonColorBinding {
                return ItemCommonColorBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(v: ItemCommonColorBinding, model: Int, position: Int) {
                v.colorField.setColor(model)
                // The highlight comes from commonColorIndex on every bind, not from state kept in
                // the item.
                v.colorField.setSelectState(commonColorIndex == position)

                v.layout.clickNoRepeat {
                    // Only the old and new positions are redrawn; for example, moving from index 0
                    // to index 2 rebinds items 0 and 2. The steps then follow in order: sync the
                    // pickers, send the color, and clear the white ring state so it no longer
                    // looks selected.
                    val oldIndex = commonColorIndex
                    commonColorIndex = position
                    notifyItemChanged(oldIndex)
                    notifyItemChanged(position)

                    //1、使圆盘和色轮变更到相应的颜色
                    setPickerColor(model)
                    //2、发送选中常规颜色到灯控
                    sendLightColor(model)
                    //3、标识清除圆盘白光状态
                    mBinding.pickerRingWhite.clearColdPercentState()
                }
            }

        }
        //设置设备管理列表
        mBinding.manageDeviceList.layoutManager = GridLayoutManager(this, 4)
        // Binds over blueDeviceList itself, which refreshDevices fills.
        mBinding.manageDeviceList.adapter = object : CommonAdapter<BlueEqui, ItemGroupDeviceBinding>(this, blueDeviceList) {
            override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemGroupDeviceBinding {
                return ItemGroupDeviceBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(v: ItemGroupDeviceBinding, model: BlueEqui, position: Int) {
                v.tvName.text = model.name
                // WiFi groups always show the WiFi connected icon, whatever the real link state.
                // Bluetooth groups show each member's BleManager connection state. apply returns
                // the non-null group, so the elvis block runs only when there is no current group,
                // and then it falls back to the Bluetooth state.
                BlueDeviceManager.getInstance().getGroup()?.apply {
                    if (DeviceTypeConstants.isWiFiCommonGroup(grouptype)) {
                        v.ivState.setImageResource(R.drawable.group_wifi_connected)
                    } else {
                        if (BleManager.getInstance().isConnected(model.mac)) {
                            v.ivState.setImageResource(R.drawable.group_blue_connected)
                        } else {
                            v.ivState.setImageResource(R.drawable.group_blue_disconnected)
                        }
                    }
                } ?: {
                    if (BleManager.getInstance().isConnected(model.mac)) {
                        v.ivState.setImageResource(R.drawable.group_blue_connected)
                    }else{
                        v.ivState.setImageResource(R.drawable.group_blue_disconnected)
                    }
                }()
            }
        }

        //设置群组名称
        if (BlueDeviceManager.getInstance().getGroup() != null) {
            // The name is set only when a group exists. Otherwise the text keeps its layout value.
            mBinding.tvDeviceName.setText(BlueDeviceManager.getInstance().getGroup().name)
        }
        // Shows the initial brightness, because the range callback may not fire until the bar
        // changes.
        mBinding.brightText.setText("${mBinding.brightSeekBar.rangeProgress}%") //亮度值
    }

    /**
     * 根据设备列表数量，刷新视图
     */
    private fun refreshDeviceListVisible() {
        // The list and the manage icon are shown together, or else the empty placeholder is shown.
        // The notify afterwards rebinds the state icons from the current list.
        if (blueDeviceList.isNotEmpty()) {
            mBinding.manageDeviceList.visibility = View.VISIBLE
            mBinding.ivDeviceManager.visibility = View.VISIBLE
            mBinding.layoutEmptyDevice.visibility = View.GONE
        } else {
            mBinding.manageDeviceList.visibility = View.GONE
            mBinding.ivDeviceManager.visibility = View.GONE
            mBinding.layoutEmptyDevice.visibility = View.VISIBLE
        }
        mBinding.manageDeviceList.adapter?.notifyDataSetChanged()
    }

    /**
     * Called from onResume, so returning from device management shows the updated membership.
     */
    private fun refreshDevices() {
        blueDeviceList.clear()
        BlueDeviceManager.getInstance().getGroup()?.apply {
            // A MAC with no stored device is skipped.
            mBlueEqui.forEach { mac -> DBManager.get().queryDevice(mac)?.let { blueDeviceList.add(it) } }
        }
        refreshDeviceListVisible()
    }

    /**
     * 刷新取色器显示
     */
    private fun refreshPicker() {
        // Only one picker is visible at a time. The brightness bar is hidden in white ring mode
        // and shown for the other two pickers.
        when (pickerType) {
            //色环
            0 -> {
                mBinding.pickerWheel.visibility = View.VISIBLE
                mBinding.pickerRing.visibility = View.INVISIBLE
                mBinding.pickerRingWhite.visibility = View.INVISIBLE
                mBinding.brightLayout.visibility = View.VISIBLE

                mBinding.ivPickerWheel.setChecked(true)
                mBinding.ivPickerRing.setChecked(false)
                mBinding.ivPickerRingWhite.setChecked(false)
            }
            //色盘
            1 -> {
                mBinding.pickerWheel.visibility = View.INVISIBLE
                mBinding.pickerRing.visibility = View.VISIBLE
                mBinding.pickerRingWhite.visibility = View.INVISIBLE
                mBinding.brightLayout.visibility = View.VISIBLE

                mBinding.ivPickerWheel.setChecked(false)
                mBinding.ivPickerRing.setChecked(true)
                mBinding.ivPickerRingWhite.setChecked(false)
            }
            //圆盘白光
            2 -> {
                mBinding.pickerWheel.visibility = View.INVISIBLE
                mBinding.pickerRing.visibility = View.INVISIBLE
                mBinding.pickerRingWhite.visibility = View.VISIBLE
                mBinding.brightLayout.visibility = View.GONE

                mBinding.ivPickerWheel.setChecked(false)
                mBinding.ivPickerRing.setChecked(false)
                mBinding.ivPickerRingWhite.setChecked(true)
            }
        }
        //重置圆盘白光百分比
        mBinding.pickerRingWhite.clearColdPercentState()
    }

    /**
     * 发送 QC CW 通道数据或者彩灯 灯控
     * 仅支持群组下的CW 发送 , 彩灯区分下，注意亮度
     * 此方法仅用于圆盘白光色温选择后回调
     */
    private fun sendCW(wPercent: Int, color: Int) {
        // Returns before the guard when there is no group. WiFi groups get up to three messages
        // built from equipList, and empty categories are skipped. QC devices with CW get the
        // percent. QC devices without CW get the color split into RGB with 255 as the fourth
        // argument. HC devices get the whole color. For example, 0xFFFFA050 splits into r=255,
        // g=160, b=80.
        val equipeGroupBean = BlueDeviceManager.getInstance().getGroup() ?: return
        checkGroupDevice {
            if (DeviceTypeConstants.isWiFiCommonGroup(equipeGroupBean.grouptype)) {
                //qc 有cw
                val cwList =  BlueEquiUtils.getQcWithCwNames(BlueDeviceManager.getInstance().equipList)!!
                if(cwList.isNotEmpty()){
                    WifiDeviceManager.getInstance().sendClassifiedMessage(
                        equipeGroupBean.cloudGroupId,
                        StringUtils.joinList(cwList, ","),
                        ByteUtils.bytesToHex(CommandUtil.getQCCWData(wPercent)),
                    )
                }
                //qc 无cw
                val qcWithOutCwList =  BlueEquiUtils.getQcWithoutCwNames(BlueDeviceManager.getInstance().equipList)!!
                if(qcWithOutCwList.isNotEmpty()){
                    WifiDeviceManager.getInstance().sendClassifiedMessage(
                        equipeGroupBean.cloudGroupId,
                        StringUtils.joinList(qcWithOutCwList, ","),
                        ByteUtils.bytesToHex(CommandUtil.getQCLightColorData(Color.red(color), Color.green(color), Color.blue(color), 255))
                    )
                }
                //彩灯
                val hcList = BlueEquiUtils.getHcNames(BlueDeviceManager.getInstance().equipList)!!
                if(hcList.isNotEmpty()){
                    // 彩灯 HC 不会发送白光
                    WifiDeviceManager.getInstance().sendClassifiedMessage(
                        equipeGroupBean.cloudGroupId,
                        StringUtils.joinList(hcList, ","),
                        ByteUtils.bytesToHex(CommandUtil.getHCLightColor(color)),
                    )
                }
            } else {
                // Bluetooth groups send only to connected members of blueDeviceList. Disconnected
                // members are skipped without notice, and the group type check is repeated for
                // each item.
                for (blueEqui in blueDeviceList) {
                    if (DeviceTypeConstants.isBTCommonGroup(equipeGroupBean.grouptype)
                        && BleManager.getInstance().isConnected(blueEqui.mac)
                    ) {
                        // Device class decides between QC and HC, while deviceType decides whether
                        // a QC device has CW.
                        if (BleDevice.isQCDevice(blueEqui.filter.deviceClass)) {
                            if (BleDevice.isQCDeviceHasCW(blueEqui.filter.deviceType)) {
                                CommandUtil.sendQCCW(BlueDeviceManager.getInstance().toBleDevice(blueEqui), wPercent)
                            } else {
                                CommandUtil.sendQCLightColor(BlueDeviceManager.getInstance().toBleDevice(blueEqui), Color.red(color), Color.green(color), Color.blue(color), 255)
                            }
                        } else if (BleDevice.isHCDevice(blueEqui.filter.deviceClass)) {
                            // 彩灯 HC 不会发送白光
                            CommandUtil.sendHCLightColor(BlueDeviceManager.getInstance().toBleDevice(blueEqui), color)
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送灯光亮度灯控
     */
    private fun sendLightBright(bright: Int) {
        // Passes only the brightness value to CommandUtil. There is no per-device loop here,
        // unlike the color sends.
        checkGroupDevice {
            CommandUtil.sendLightBright(bright)
        }
    }

    /**
     * 发送灯光颜色灯控
     */
    fun sendLightColor(color: Int) {
        // Also called by the preset grid. Every QC name in equipList gets the RGB split with 255,
        // and every HC name gets the whole color, each category sent as a single WiFi message.
        val equipeGroupBean = BlueDeviceManager.getInstance().getGroup() ?: return
        checkGroupDevice {
            if (DeviceTypeConstants.isWiFiCommonGroup(equipeGroupBean.grouptype)) {
                //qc
                val qcList =  BlueEquiUtils.getQcNames(BlueDeviceManager.getInstance().equipList)!!
                if(qcList.isNotEmpty()){
                    WifiDeviceManager.getInstance().sendClassifiedMessage(
                        equipeGroupBean.cloudGroupId,
                        StringUtils.joinList(qcList, ","),
                        ByteUtils.bytesToHex(CommandUtil.getQCLightColorData(Color.red(color), Color.green(color), Color.blue(color), 255))
                    )
                }
                //彩灯
                val hcList = BlueEquiUtils.getHcNames(BlueDeviceManager.getInstance().equipList)!!
                if(hcList.isNotEmpty()){
                    WifiDeviceManager.getInstance().sendClassifiedMessage(
                        equipeGroupBean.cloudGroupId,
                        StringUtils.joinList(hcList, ","),
                        ByteUtils.bytesToHex(CommandUtil.getHCLightColor(color)),
                    )
                }

            } else {
                for (blueEqui in blueDeviceList) {
                    if (DeviceTypeConstants.isBTCommonGroup(equipeGroupBean.grouptype)
                        && BleManager.getInstance().isConnected(blueEqui.mac)
                    ) {
                        if (BleDevice.isQCDevice(blueEqui.filter.deviceClass)) {
                            // In a Bluetooth group, QC members get RGB plus 255, HC members get
                            // the whole color, and curtain devices get RGB only.
                            CommandUtil.sendQCLightColor(BlueDeviceManager.getInstance().toBleDevice(blueEqui), Color.red(color), Color.green(color), Color.blue(color), 255)
                        } else if (BleDevice.isHCDevice(blueEqui.filter.deviceClass)) {
                            CommandUtil.sendHCLightColor(BlueDeviceManager.getInstance().toBleDevice(blueEqui), color)
                        } else if (BleDevice.isCurtainDevice(blueEqui.filter.deviceType)) {
                            CommandUtil.sendCurtainColor(BlueDeviceManager.getInstance().toBleDevice(blueEqui), Color.red(color), Color.green(color), Color.blue(color))
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送灯光总开关灯控
     */
    private fun sendLightSwitch(open: Boolean) {
        // Reaches CommandUtil only when checkGroupDevice lets it through.
        checkGroupDevice { CommandUtil.sendLightSwitch(open) }
    }

    /**
     * 设置圆盘和色轮的指定颜色，通常常规颜色选择后可以手动调用使圆盘和色轮色彩保持一致
     */
    fun setPickerColor(color: Int) {
        // Moves both pickers to the color without sending anything. The wheel is given false as
        // its second argument.
        mBinding.pickerWheel.setColor(color, false)
        mBinding.pickerRing.setColor(color)
    }

    /**
     * Leaving through the title bar back button disconnects the group before the base class
     * handles the click.
     */
    override fun leftClick() {
        disconnectDevice()
        super.leftClick()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The system back press also disconnects the group before finishing.
        disconnectDevice()
        super.onBackPressed()
    }

    override fun titleResId(): Int {
        // The return inside apply returns from titleResId, so the generic app label is used only
        // when there is no group.
        BlueDeviceManager.getInstance().getGroup()?.apply {
            return if (grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                R.string.group_wifi_common
            } else {
                R.string.group_bluetooth_common
            }
        }
        return R.string.app_label
    }

    override fun initViewBinding(): ActivityCommonControlBinding {
        return ActivityCommonControlBinding.inflate(layoutInflater)
    }

    /**
     * initView creates the adapters that the listener callbacks notify, so it runs before
     * initListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the device grid always
        // reflects the database.
        refreshDevices()
    }

    /**
     * The base class handles the message first, and then the screen reacts to its type string.
     */
    override fun onEvent(message: BlueMessage) {
        super.onEvent(message)
        when (message.type) {
            "CONNECTION_FAIL", "MSG_DISCONNECTED", "reconnection" -> {
                // For connection state changes the main visible effect is the grid redraw, which
                // rereads each member's BleManager state for its icon.
                val currentGroup = BlueDeviceManager.getInstance().getGroup()
                if (currentGroup != null && message.value != null) {
                    val tmpBleDevice: BleDevice = message.value as BleDevice
                    if (currentGroup.mBlueEqui.contains(tmpBleDevice.mac)) {
                        BleManager.getInstance().isBlueEnable
                    }
                }
                mBinding.manageDeviceList.adapter?.notifyDataSetChanged()
            }

            "BLE_ON" -> {
                // When Bluetooth turns on, every member of a Bluetooth group is reconnected
                // through connectMacs. WiFi groups are left alone.
                val currentGroup = BlueDeviceManager.getInstance().getGroup() ?: return
                //仅处理蓝牙类型的群组
                if (currentGroup.grouptype != DeviceTypeConstants.GROUP_TYPE_COMMON_BT) {
                    return
                }
                BlueDeviceManager.getInstance().connectMacs(true, *currentGroup.mBlueEqui.toTypedArray())
            }

            "reconnectionScu" -> {
                // 连接成功后发送设置为灯光模式
                val blueEqui: BlueEqui? = message.value as? BlueEqui
                // The safe cast gives null for any value that is not a BlueEqui. The mode command
                // is then skipped, but the grid is still redrawn.
                val blueDeviceFilter = blueEqui?.filter
                if (blueDeviceFilter != null) {
                    if (BleDevice.isHCDevice(blueDeviceFilter.deviceClass)) {
                        CommandUtil.switchHCToLight(blueEqui.mac)
                    } else if (BleDevice.isQCDevice(blueDeviceFilter.deviceClass)) {
                        // After a reconnect each device type gets its own mode command: HC
                        // switches to light, QC gets sendLightMode with the arguments shown, and
                        // curtains get the curtain light color mode.
                        CommandUtil.sendLightMode(1, 0, blueEqui.mac)
                    } else if (BleDevice.isCurtainDevice(blueDeviceFilter.deviceType)) {
                        CommandUtil.sendCurtainLightColorMode(blueEqui.mac)
                    }
                }
                mBinding.manageDeviceList.adapter?.notifyDataSetChanged()
            }

            "MSG_EVENT_SUBSCRIBE_FAIL",
            "MSG_EVENT_WEBSOCKET_OPEN" -> {
                // When the websocket opens, or a subscription fails, the connection is established
                // again for a WiFi group using the comma-joined cloud names. Nothing happens when
                // equipList is empty.
                val equipeGroupBean = BlueDeviceManager.getInstance().getGroup() ?: return
                if (equipeGroupBean.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                    if (BlueDeviceManager.getInstance().equipList.isEmpty()) {
                        return
                    }
                    WifiDeviceManager.getInstance().establishConnection(StringUtils.joinList(BlueEquiUtils.getCloudNames(BlueDeviceManager.getInstance().equipList), ","))
                }
            }

            "MSG_ESTABLISH_SUCCESS" -> {
                // wifi 通用组连接建立后，给彩灯发送灯光模式
                val equipeGroupBean = BlueDeviceManager.getInstance().getGroup() ?: return

                // This branch does not check the group type. It sends the light mode whenever
                // equipList contains HC names.
                val hcList = BlueEquiUtils.getHcNames(BlueDeviceManager.getInstance().equipList)!!
                if(hcList.isNotEmpty()){
                    WifiDeviceManager.getInstance().sendClassifiedMessage(
                        equipeGroupBean.cloudGroupId,
                        StringUtils.joinList(hcList, ","),
                        CommandUtil.getLightMode()
                    )
                }
            }

            "editGroupName" ->{
                // return@r leaves only this run block, not onEvent.
                run r@{
                    if(BlueDeviceManager.getInstance().getGroup() == null){
                        return@r
                    }
                    val currentGroup = BlueDeviceManager.getInstance().getGroup()
                    // The event value must be a String here.
                    val newName = message.value as String
                    //处理wifi类型的通用组groupname修改逻辑
                    // wifi 通用组
                    if(currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI){
                        // Collects the cloudDeviceId of each member found in the database and
                        // skips MACs with no stored device. The full id list is sent along with
                        // the new name.
                        val blueEquis = ArrayList<Long>()
                        for (id in currentGroup.mBlueEqui) {
                            val tmpBlueEqui = DBManager.get().queryDevice(id)
                            if (tmpBlueEqui != null) {
                                blueEquis.add(tmpBlueEqui.cloudDeviceId)
                            }
                        }
                        showLoading("")
                        // The title and the database change only after the server confirms. A
                        // failure leaves the old name and shows a toast.
                        CloudGroupManager.getInstance().editGroupInfo(currentGroup.cloudGroupId, newName, blueEquis, object : SimpleCallback<Any> {
                            override fun onSuccess(data: Any) {
                                dismissLoading()
                                mBinding.tvDeviceName.setText(newName)
                                // Selects the stored group rows by the current group's id, then
                                // writes the new name into each one.
                                val queryBuilder = DBManager.get().getEquipeGroupBeanDao().queryBuilder()
                                queryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(BlueDeviceManager.getInstance().getGroup().id))
                                for (group in queryBuilder.list()) {
                                    group.name = newName
                                    DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(group)
                                }
                            }
                            override fun onFailed(e: Exception) {
                                dismissLoading()
                                ToastUtils.show(RequestHandler.getNetErrorMessage(this@CommonControlActivity, e))
                            }
                        })
                    }else if(currentGroup.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_BT){
                        // 本地 蓝牙通用组
                        mBinding.tvDeviceName.setText(newName)
                        val queryBuilder = DBManager.get().getEquipeGroupBeanDao().queryBuilder()
                        queryBuilder.where(EquipeGroupBeanDao.Properties.Id.eq(BlueDeviceManager.getInstance().getGroup().id))
                        for (group in queryBuilder.list()) {
                            group.name = newName
                            DBManager.get().getEquipeGroupBeanDao().insertOrReplaceInTx(group)
                        }
                    }
                }

            }
        }
    }
}
