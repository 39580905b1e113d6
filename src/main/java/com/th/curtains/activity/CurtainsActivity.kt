/*
 * Drives the control screen for a bound curtain light over Bluetooth LE: it shows the light on/off
 * state, opens feature screens, and handles reconnecting to the device. onCreate first requests
 * the firmware version and light state, then wires up click handlers and a scan callback. The
 * light state is shared through CurtainAttribute.instance.lightState, which the switch views flip
 * and the "lighttype" event re-renders. BlueMessage events delivered through onEvent switch
 * between the connected and disconnected views and drive the firmware update check. Leaving
 * through back or the title's left button removes the scan callback, calls unregisterEventBus and
 * disconnects the bound device.
 */
package com.th.curtains.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.clj.fastble.BleManager
import com.th.common.JoyApp
import com.th.common.api.OTAApi
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.ext.clickNoRepeat
import com.th.common.ext.topToBottomLinearGradient
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.common.utils.ViewUtils
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsBinding
import com.xiaojinzi.component.anno.RouterAnno

import network.OtaManager

@RouterAnno(hostAndPath = "curtains/curtainsMain")
class CurtainsActivity : BaseBindingActivity<ActivityCurtainsBinding>() {

    /**
     * Set only by the MSG_FIRMWARE_VERSION event, and later passed to the dialog shown for
     * NEW_FIRMWARE_VERSION.
     */
    private var mFirmwareVersion = ""

    private fun addListener() {
        // The shared state is flipped first, so refreshLight, the sent command and the icon all
        // use the new value; for example, false becomes true, which shows contentLayout, sends an
        // "on" command and sets the large on icon.
        mBinding.rlSwitch.clickNoRepeat {
            CurtainAttribute.instance.lightState = !CurtainAttribute.instance.lightState
            refreshLight()
            CommandUtil.sendLightSwitch(CurtainAttribute.instance.lightState)
            mBinding.switchImage.setImageResource(if (CurtainAttribute.instance.lightState) R.drawable.icon_switch_on_large else R.drawable.icon_switch_off_large)
        }
        // Runs the same toggle as rlSwitch, so either view flips the light.
        mBinding.llOpenlight.clickNoRepeat {
            CurtainAttribute.instance.lightState = !CurtainAttribute.instance.lightState
            refreshLight()
            CommandUtil.sendLightSwitch(CurtainAttribute.instance.lightState)
            mBinding.switchImage.setImageResource(if (CurtainAttribute.instance.lightState) R.drawable.icon_switch_on_large else R.drawable.icon_switch_off_large)
        }
        mBinding.rlColor.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "curtains/curtains_color")
        }
        mBinding.rlMode.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "curtains/curtains_mode")
        }
        mBinding.rlText.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "curtains/curtainsText")
        }
        mBinding.rlRhythm.clickNoRepeat {
            // P022 devices open a different rhythm screen from the other devices.
            if (PidUtil.isP022()) {
                RouterUtil.instance.routerActivity(this, "curtains/curtainsRhythm2")
            } else {
                RouterUtil.instance.routerActivity(this, "curtains/curtains_melody")
            }
        }
        mBinding.rlTime.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "curtains/curtains_time")
        }
        mBinding.rlDiy.clickNoRepeat {
            RouterUtil.instance.routerActivity(this, "curtains/curtainsDiyList")
        }
        // Does nothing when no device is bound, and shows a dialog instead of connecting when
        // Bluetooth is off. The loading indicator is dismissed by the reconnection,
        // reconnectionScu or CONNECTION_FAIL events.
        ViewUtils.bindDefaultClick(mBinding.reconnectionLayout) {
            val boundEqui = BlueDeviceManager.instance.getBoundEqui() ?: return@bindDefaultClick
            if (BleManager.getInstance().isBlueEnable) {
                showConnectLoading()
                val bleDevice = BlueDeviceManager.instance.toBleDevice(boundEqui)
                BlueDeviceManager.instance.connectDevice(bleDevice)
            } else {
                val string = getString(com.th.common.R.string.please_open_blue)
                DialogUtils.showKnowDialog(this, string)
            }
        }
        // Registered under TAG and removed with the same key in disconnectDevice. Each scanned
        // device whose mac matches the bound device is connected automatically, but only while
        // Bluetooth is enabled.
        BlueScanTask.addInsertCallback(TAG) {
            if (BleManager.getInstance().isBlueEnable) {
                val boundEqui = BlueDeviceManager.instance.getBoundEqui()
                if (boundEqui != null && TextUtils.equals(it.mac, boundEqui.mac)) {
                    BlueDeviceManager.instance.connectDevice(it)
                }
            }
        }
    }

    /**
     * Removing the scan callback first stops a later scan result from reconnecting the device that
     * is being dropped. A pending connection is cancelled before the disconnect is issued.
     */
    private fun disconnectDevice() {
        BlueScanTask.removeInsertCallback(TAG)
        unregisterEventBus()
        val boundEqui = BlueDeviceManager.instance.getBoundEqui() ?: return
        if (BleManager.getInstance().isDeviceConnecting(boundEqui.mac)) {
            BleManager.getInstance().cancelConnect(boundEqui.mac)
        }
        BleManager.getInstance().disconnect(boundEqui.mac)
    }

    private fun hideDisconnectView() {
        mBinding.contentLayout.visibility = View.VISIBLE
        mBinding.disconnectLayout.visibility = View.GONE
        dismissConnectLoading()
    }

    /**
     * The name and connection icon come from the bound device and are left unchanged when no
     * device is bound.
     */
    private fun initView() {
        BlueDeviceManager.instance.requestVersion()
        mBinding.tvDeviceName.topToBottomLinearGradient(getResColor(com.th.common.R.color.color_EBF4FF), getResColor(com.th.common.R.color.color_BFE5FF))
        BlueDeviceManager.instance.getBoundEqui()?.apply {
            mBinding.tvDeviceName.text = name
            mBinding.bleStateImage.setConnectedState(BleManager.getInstance().isConnected(this.mac))
        }
        CommandUtil.readLight()
    }

    /**
     * When the light is on, the controls are shown; when it is off, only the light switch layout
     * is shown. The disconnect layout is always hidden here, so calling this also leaves the
     * disconnected view.
     */
    private fun refreshLight() {
        if (CurtainAttribute.instance.lightState) {
            mBinding.contentLayout.visibility = View.VISIBLE
            mBinding.lightSwitchLayout.visibility = View.GONE
        } else {
            mBinding.contentLayout.visibility = View.GONE
            mBinding.lightSwitchLayout.visibility = View.VISIBLE
        }
        mBinding.disconnectLayout.visibility = View.GONE
    }

    /**
     * A pending connect is cancelled only when the bound device is not connected.
     */
    private fun showDisconnectView() {
        mBinding.lightSwitchLayout.visibility = View.GONE
        mBinding.contentLayout.visibility = View.GONE
        mBinding.disconnectLayout.visibility = View.VISIBLE
        // let maps a connected device to null, so apply runs only for a device that is not
        // connected.
        BlueDeviceManager.instance.getBoundEqui()?.let { if (!BleManager.getInstance().isConnected(it.mac)) it else null }?.apply {
            BleManager.getInstance().cancelConnect(this.mac)
        }
    }

    /**
     * Both exit paths disconnect the device before the screen closes.
     */
    override fun leftClick() {
        disconnectDevice()
        super.leftClick()
    }

    override fun onBackPressed() {
        disconnectDevice()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        // super runs first so the base class handles the message before this screen's own cases.
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "editDeviceName" -> {
                // The value is cast directly to String, so a message carrying another type throws
                // ClassCastException.
                val equipmentName = blueMessage.value as String
                BlueDeviceManager.instance.getBoundEqui()?.apply {
                    this.name = equipmentName
                    mBinding.tvDeviceName.text = equipmentName
                }
            }

            "MSG_FIRMWARE_VERSION" -> {
                // Firmware messages are acted on only when this activity is the top one, so no
                // check or dialog happens while another screen is in front.
                val topActivity = JoyApp.app.topActivity
                if (topActivity != null && topActivity == this) {
                    mFirmwareVersion = blueMessage.value.toString()
                    OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.instance.getBoundEqui(), mFirmwareVersion)
                }
            }

            "NEW_FIRMWARE_VERSION" -> {
                val topActivity = JoyApp.app.topActivity
                if (topActivity != null && topActivity == this) {
                    // The value is cast directly to OTABean, so a message carrying another type
                    // throws ClassCastException.
                    val otaBean = blueMessage.value as OTAApi.OTABean
                    DialogUtils.newFirmwareFound(this, mFirmwareVersion, otaBean)
                }
            }

            "reconnection" -> {
                dismissConnectLoading()
                mBinding.bleStateImage.setConnectedState(false)
                // The connection icon is set to disconnected before the disconnected view replaces
                // the content.
                showDisconnectView()
            }

            "reconnectionScu" -> {
                dismissConnectLoading()
                mBinding.bleStateImage.setConnectedState(true)
                hideDisconnectView()
                // Re-reads the light state after a successful reconnect, the same read onCreate
                // makes.
                CommandUtil.readLight()
            }

            "lighttype" -> {
                // Re-renders the layouts and the switch icon from the shared light state without
                // sending a command.
                refreshLight()
                mBinding.switchImage.setImageResource(if (CurtainAttribute.instance.lightState) R.drawable.icon_switch_on_large else R.drawable.icon_switch_off_large)
            }

            "DELETE_DEVICE" -> finish()
            "CONNECTION_FAIL" -> dismissConnectLoading()
        }
    }

    override fun rightClick() {
        RouterUtil.instance.routerActivity(this, "curtains/curtainsDeviceInfo")
    }

    override fun rightImgResId(): Int = R.drawable.icon_device_manage

    override fun titleResId(): Int = R.string.device_control

    override fun initViewBinding(): ActivityCurtainsBinding = ActivityCurtainsBinding.inflate(layoutInflater)

    override fun showTitleRightView(): Boolean = true

}
