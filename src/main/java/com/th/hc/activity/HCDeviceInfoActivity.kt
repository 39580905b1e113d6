/*
 * Shows and edits the settings of the currently bound light device. At creation it fills its views
 * from per-MAC values in AppPrefs, then sends read commands to the device. Replies arrive later as
 * BlueMessage events through onEvent, which updates the views and the fields. The fields
 * mParagraph, mStartPixel, mFirmwareVersion and mOtaBean are written by onEvent and initView and
 * read by the click handlers in addListener. Renaming and deleting a Wi-Fi-configured device go
 * through the cloud first, and local changes follow only after that call succeeds.
 */
package com.th.hc.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.clj.fastble.BleManager
import com.hjq.toast.ToastUtils
import com.th.common.api.OTAApi
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.command.AppCommandUtils
import com.th.common.db.DBManager
import com.th.common.dialogs.EditNameDialog
import com.th.common.dialogs.PingDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.RequestHandler
import com.th.common.interfaces.RequestCallback
import com.th.common.interfaces.SimpleCallback
import com.th.common.utils.AnimUtils
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.PidUtil
import com.th.common.utils.RouterUtil
import com.th.common.utils.ViewUtils
import com.th.hc.R
import com.th.hc.command.HCCommandUtil
import com.th.hc.databinding.ActivityHcDeviceInfoBinding
import com.th.hc.dialogs.LightDialog
import com.th.hc.dialogs.NumWheelDialog
import com.xiaojinzi.component.anno.RouterAnno
import session.AppSession
import network.OtaManager
import app.websocket.WifiDeviceManager
import org.greenrobot.eventbus.EventBus

/**
 * The router annotation registers this screen under the path hc/deviceInfo, so other screens open
 * it by that string rather than by class.
 */
@RouterAnno(hostAndPath = "hc/deviceInfo")
class HCDeviceInfoActivity : BaseBindingActivity<ActivityHcDeviceInfoBinding>() {
    /**
     * Set by NEW_FIRMWARE_VERSION and cleared by FIRMWARE_NO_NEW_VERSION; the firmware row passes
     * it to the OTA screen only while it is non-null.
     */
    private var mOtaBean: OTAApi.OTABean? = null
    /**
     * Loaded from prefs for the current MAC and replaced by startPixelNum events; it stays 0 when
     * there is no MAC.
     */
    private var mStartPixel = 0//起始通道
    /**
     * Pixel count, kept at 20 when no MAC is known; the start-pixel row compares against this same
     * 20 to decide whether its picker may open.
     */
    private var mParagraph = 20
    /**
     * Stays empty until prefs or a MSG_FIRMWARE_VERSION reply supply a value; it is forwarded as
     * firmwareVer to the OTA screen.
     */
    private var mFirmwareVersion = ""//当前固件版本

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView both draws cached values and sends the device reads whose replies come back
        // through onEvent; listeners are attached afterwards.
        initView()
        addListener()
    }

    /**
     * Dispatches on the message type string. Each branch casts value to the type that message
     * carries, so a sender must post the matching type (Byte, Int, String, Boolean or OTABean).
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            "MSG_FIRMWARE_VERSION" -> {
                val data = blueMessage.value.toString()
                mBinding.tvFirmwareVersion.text = data
                mFirmwareVersion = data
                // Starts an update check for the bound device with the version just received, so
                // the new-version badge tracks the live firmware, not the cached one.
                OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.getInstance().boundEqui, data)
            }
            "MSG_WIFI_RSSI" -> {
                val data = blueMessage.value as Byte
                // A zero byte counts as no reading; for example, a value of -55 is shown as "-55
                // dBm", while 0 shows the unknown text.
                if (data.toInt() != 0) {
                    mBinding.tvRssiValue.text = String.format("%s dBm", data.toInt())
                } else {
                    mBinding.tvRssiValue.setText(R.string.unknown)
                }
            }
            "READ_PIXEL" -> {
                // READ_PIXEL and lightnum are handled the same way. The view and field always
                // change, but the count is saved to session settings and prefs only when a MAC is
                // known.
                mParagraph = blueMessage.value as Int
                mBinding.tvNumber.text = getString(R.string.number_of_pixel, mParagraph)
                val mac = BlueDeviceManager.getInstance().currentMac
                if (!TextUtils.isEmpty(mac)) {
                    AppSession.getInstance().settings.setParagraph(mParagraph)
                    AppPrefs.setParagraph(mParagraph, mac)
                }
            }
            "lightnum" -> {
                // Same handling as READ_PIXEL, for the count set from the pixel dialog.
                mParagraph = blueMessage.value as Int
                mBinding.tvNumber.text = getString(R.string.number_of_pixel, mParagraph)
                val mac = BlueDeviceManager.getInstance().currentMac
                if (!TextUtils.isEmpty(mac)) {
                    AppSession.getInstance().settings.setParagraph(mParagraph)
                    AppPrefs.setParagraph(mParagraph, mac)
                }
            }
            "lighttype" -> {
                rgbDebugInfo()
            }
            "MSG_WIFI_IP" -> {
                // This is the reply to the ping row's IP request. The IP string is passed as the
                // fragment tag when PingDialog is shown.
                val data = blueMessage.value as String
                val pingDialog = PingDialog()
                pingDialog.show(supportFragmentManager, data)
            }
            "MSG_UPDATE_RGB_ORDER" -> {
                rgbDebugInfo()
            }
            "FIRMWARE_NO_NEW_VERSION" -> {
                // With the bean cleared, the OTA screen opens without otaBean and the badge is
                // hidden.
                mOtaBean = null
                mBinding.ivNewVerTip.visibility = View.GONE
            }
            "NEW_FIRMWARE_VERSION" -> {
                mOtaBean = blueMessage.value as OTAApi.OTABean
                mBinding.ivNewVerTip.visibility = View.VISIBLE
            }
            "MSG_OTA_COMPLETE" -> {
                finish()
            }
            "MSG_EVENT_WIFI_ONLINE", "MSG_EVENT_WIFI_OFFLINE" -> {
                refreshWifiState()
            }
            "EVENT_WIFI_BIND_USER" -> {
                refreshWifiState()
            }
            "EVENT_WIFI_READ_CLOUD_NAME" -> {
                val equi = BlueDeviceManager.getInstance().boundEqui
                // An empty cloud name leaves the previous text in place instead of blanking it.
                if (equi != null && !TextUtils.isEmpty(equi.cloudName)) {
                    mBinding.tvVirtualId.text = equi.cloudName
                }
            }
            "MSG_REFRESH_WIFI_STATE" -> {
                // Sets the state text directly from the pushed flag, without the not-connected
                // case that refreshWifiState handles.
                val isOnline = blueMessage.value as Boolean
                if (isOnline) {
                    mBinding.tvWifiState.setText(R.string.wifi_online)
                } else {
                    mBinding.tvWifiState.setText(R.string.wifi_offline)
                }
            }
            "MSG_LOW_VOLTAGE" -> {
                val isOpen = blueMessage.value as Boolean
                mBinding.cbLowVoltage.isChecked = isOpen
            }
            "MSG_ECO_MODE" -> {
                val isOpen = blueMessage.value as Boolean
                mBinding.cbEcoMode.isChecked = isOpen
            }
            "MSG_EVENT_NEED_FINISH" -> {
                finish()
            }
            "editDeviceName" -> {
                // The new name comes from the edit dialog. Nothing happens when no device is
                // bound.
                val name = blueMessage.value as String
                val currentDbBle = BlueDeviceManager.getInstance().boundEqui
                if (currentDbBle != null) {
                    // A Wi-Fi-configured device is renamed in the cloud first. The local name,
                    // view and DB row change only in onSuccess, and a failure just shows a network
                    // error toast.
                    if (currentDbBle.isWifiDevice && currentDbBle.isWifiConfig) {
                        showLoading()
                        WifiDeviceManager.getInstance().updateDeviceName(currentDbBle.cloudName, currentDbBle.realName, name, object : SimpleCallback<Boolean?> {
                            override fun onFailed(e: Exception?) {
                                dismissLoading()
                                ToastUtils.show(RequestHandler.getNetErrorMessage(this@HCDeviceInfoActivity, e))
                            }

                            override fun onSuccess(data: Boolean?) {
                                dismissLoading()
                                currentDbBle.name = name
                                mBinding.tvName.text = name
                                DBManager.get().blueEquiDao.update(currentDbBle)
                            }
                        })
                        // Returning here keeps the local update below from running before the
                        // cloud confirms.
                        return
                    }
                    // Bluetooth-only or unconfigured devices are renamed locally at once.
                    currentDbBle.name = name
                    mBinding.tvName.text = name
                    DBManager.get().blueEquiDao.update(currentDbBle)
                }
            }
            "startPixelNum" -> {
                // The start pixel is saved only under a non-empty MAC, and unlike the pixel count
                // it is not pushed into session settings.
                mStartPixel = blueMessage.value as Int
                mBinding.tvStartNumber.text = getString(R.string.number_of_pixel, mStartPixel)
                val mac = BlueDeviceManager.getInstance().currentMac
                if (!TextUtils.isEmpty(mac)) {
                    AppPrefs.setSfStartPixelNum(mStartPixel, mac)
                }
            }
            "READ_MAX_PIXEL" -> {
                val value = blueMessage.value as Int
                // The maximum pixel count is stored under one global key, not per MAC.
                AppPrefs.putInt2("sfMaxPixelNum", value)
            }
            "EVENT_WIFI_CERTIFICATE_STATE" -> {
                // The cloud name is requested only when the device reports a true certificate
                // state.
                if (blueMessage.value as Boolean) {
                    AppCommandUtils.readWifiDeviceCloudName(121.toByte())
                }
            }
            else -> {

            }
        }
    }


    /**
     * Cached prefs values are shown first so the screen is not blank while device reads are
     * outstanding.
     */
    private fun initView() {
        val mac = BlueDeviceManager.getInstance().currentMac
        if (!TextUtils.isEmpty(mac)) {
            // Both values are read only when a MAC exists; otherwise the field defaults 20 and 0
            // are displayed.
            mParagraph = AppPrefs.getParagraph(mac)
            mStartPixel = AppPrefs.getSfStartPixelNum(mac)
        }
        mBinding.tvNumber.text = getString(R.string.number_of_pixel, mParagraph)
        mBinding.tvStartNumber.text = getString(R.string.number_of_pixel, mStartPixel)
        val bindEqui = BlueDeviceManager.getInstance().boundEqui
        bindEqui?.let {
            mBinding.tvName.text = it.name
            val firmwareVersion = AppPrefs.getFirmwareVersion(it.mac)
            if (!TextUtils.isEmpty(firmwareVersion)) {
                mBinding.tvFirmwareVersion.text = firmwareVersion
                mFirmwareVersion = firmwareVersion
            }
            mBinding.rlLightnum.visibility = View.VISIBLE
            mBinding.rlFirmwareVersion.visibility = View.VISIBLE
            mBinding.tvDelete.setText(R.string.delete_device)
            // These three reads answer through onEvent and overwrite the cached version and pixel
            // values shown above.
            BlueDeviceManager.getInstance().requestVersion()
            HCCommandUtil.readPixelNum()
            HCCommandUtil.readMaxPixel()
            // The PID row appears only when the device has a filter, and tapping it copies
            // deviceMoldPid to the clipboard.
            if (bindEqui.filter != null) {
                mBinding.rlPid.visibility = View.VISIBLE
                mBinding.tvPid.text = bindEqui.filter.deviceMoldPid
                ViewUtils.bindLocalDefaultClick(mBinding.rlPid) {
                    AppUtils.copyText(bindEqui.filter.deviceMoldPid)
                    ToastUtils.show(getString(R.string.copy_complete))
                }
            } else {
                mBinding.rlPid.visibility = View.GONE
            }
            // Wi-Fi rows are revealed only for Wi-Fi devices.
            if (it.isWifiDevice) {
                mBinding.rlWifiSetting.visibility = View.VISIBLE
                mBinding.rlVirtualId.visibility = View.VISIBLE
                mBinding.rlWlanMac.visibility = View.VISIBLE
                mBinding.rlRssi.visibility = View.VISIBLE
                mBinding.rlPing.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(bindEqui.wlanMac)) {
                    mBinding.tvWlanMac.text = bindEqui.wlanMac
                }
                val cloudName = bindEqui.cloudName
                // An empty cloud name clears the text, so the virtual-ID row's copy handler finds
                // nothing to copy.
                if (TextUtils.isEmpty(cloudName)) {
                    mBinding.tvVirtualId.text = ""
                } else {
                    mBinding.tvVirtualId.text = cloudName
                }
                // The certificate read is sent only over a live BLE link; its answer arrives as
                // EVENT_WIFI_CERTIFICATE_STATE.
                if (BleManager.getInstance().isConnected(bindEqui.mac)) {
                    AppCommandUtils.readWifiDeviceCertificateState(121.toByte())
                }
                refreshWifiState()
            }
        } ?: run {
            // With no bound device the firmware, virtual-ID, RSSI and ping rows are hidden, and
            // the Wi-Fi rows keep their layout visibility.
            mBinding.rlFirmwareVersion.visibility = View.GONE
            mBinding.rlVirtualId.visibility = View.GONE
            mBinding.rlRssi.visibility = View.GONE
            mBinding.rlPing.visibility = View.GONE
        }
        mBinding.rlPing.visibility = View.GONE

        // The audio switch exists only for P01A devices. It defaults to on, and each toggle is
        // saved and broadcast as EVENT_HC_YH_AUDIO_ENABLE.
        if (PidUtil.isP01A()) {
            mBinding.rlAudio.visibility = View.VISIBLE
            mBinding.cbAudio.isChecked = AppPrefs.getBoolean2("SP_KEY_AUDIO_ENABLE", true)
            mBinding.cbAudio.setOnCheckedChangeListener { buttonView, isChecked ->
                AppPrefs.putBoolean2("SP_KEY_AUDIO_ENABLE", isChecked)
                EventBus.getDefault().post(BlueMessage("EVENT_HC_YH_AUDIO_ENABLE", isChecked))
            }
        } else {
            mBinding.rlAudio.visibility = View.GONE
        }
        // P020 devices get low-voltage and eco-mode switches. Their current states are read from
        // the device and arrive as MSG_LOW_VOLTAGE and MSG_ECO_MODE.
        if (PidUtil.isP020()) {
            mBinding.rlLowVoltage.visibility = View.VISIBLE
            mBinding.rlEcoMode.visibility = View.VISIBLE
            HCCommandUtil.readLowVoltage()
            HCCommandUtil.readEcoMode()
            mBinding.ivLowVoltage.clickNoRepeat { DialogUtils.showKnowDialog(this@HCDeviceInfoActivity, getString(R.string.hc_tips_low_voltage)) }
            mBinding.ivEcoMode.clickNoRepeat { DialogUtils.showKnowDialog(this@HCDeviceInfoActivity, getString(R.string.hc_tips_eco_mode)) }
            // The checkbox's isChecked at click time is sent to the device as the requested state.
            mBinding.cbLowVoltage.clickNoRepeat { HCCommandUtil.setLowVoltage(mBinding.cbLowVoltage.isChecked) }
            mBinding.cbEcoMode.clickNoRepeat { HCCommandUtil.setEcoMode(mBinding.cbEcoMode.isChecked) }
        } else {
            mBinding.rlLowVoltage.visibility = View.GONE
            mBinding.rlEcoMode.visibility = View.GONE
        }
        // The RGB settings row follows a session flag read once here.
        mBinding.rlRgbSet.visibility = if (AppSession.getInstance().settings.isRgbSetEnabled()) View.VISIBLE else View.GONE
        rgbDebugInfo()
    }

    /**
     * Maps the bound device to one of three texts: not connected when Wi-Fi is unconfigured,
     * otherwise online or offline. It does nothing when no device is bound.
     */
    private fun refreshWifiState() {
        val equi = BlueDeviceManager.getInstance().boundEqui
        equi?.let {
            if (it.isWifiConfig) {
                if (it.isWifiOnline) {
                    mBinding.tvWifiState.setText(R.string.wifi_online)
                } else {
                    mBinding.tvWifiState.setText(R.string.wifi_offline)
                }
            } else {
                mBinding.tvWifiState.setText(R.string.wifi_not_connected)
            }
        }
    }

    override fun titleResId(): Int {
        return R.string.device_info
    }

    override fun initViewBinding(): ActivityHcDeviceInfoBinding {
        return ActivityHcDeviceInfoBinding.inflate(layoutInflater)
    }

    private fun addListener() {
        // Opens the rename dialog with the current name, nametype 1 and the MAC; the new name
        // returns as an editDeviceName event.
        mBinding.rlRightname.clickNoRepeat {
            val equi = BlueDeviceManager.getInstance().boundEqui
            equi?.let {
                val editNameDialog = EditNameDialog()
                val bundle = Bundle()
                bundle.putString("editName", it.name)
                bundle.putInt("nametype", 1)
                bundle.putString("edit_mac", it.mac)
                editNameDialog.setArguments(bundle)
                editNameDialog.show(supportFragmentManager, EditNameDialog::class.java.simpleName)
            }
        }
        mBinding.rlLightnum.clickNoRepeat {
            // P01A devices cannot change their pixel count, so only a tip is shown.
            if (PidUtil.isP01A()) {
                DialogUtils.showKnowDialog(this, getString(R.string.not_enable_change_pixel))
            } else {
                LightDialog().show(supportFragmentManager, LightDialog::class.java.simpleName)
            }
        }
        mBinding.rlStartNumber.clickNoRepeat {
            // The start pixel can be chosen only when the count is not 20. For example, after
            // READ_PIXEL reports 60 the wheel opens, while at 20 the tip appears.
            if (mParagraph == 20) {
                DialogUtils.showKnowDialog(this, getString(R.string.start_pixel_20_tip))
            } else {
                val numWheelDialog = NumWheelDialog()
                val bundle = Bundle()
                bundle.putBoolean("isStartPixel", true)
                numWheelDialog.setArguments(bundle)
                numWheelDialog.show(supportFragmentManager, "mNumWheelDialog")
            }
        }
        // The OTA screen opens only over a connected BLE link. It always gets firmwareVer, and
        // gets otaBean only when a newer version is known.
        mBinding.rlFirmwareVersion.clickNoRepeat {
            val bindEqui = BlueDeviceManager.getInstance().boundEqui
            bindEqui?.let {
                if (BleManager.getInstance().isConnected(it.mac)) {
                    val bundle = Bundle()
                    if (mOtaBean != null) {
                        bundle.putSerializable("otaBean", mOtaBean)
                    }
                    bundle.putString("firmwareVer", mFirmwareVersion)
                    RouterUtil.getInstance().routerActivity(this@HCDeviceInfoActivity, "app/ota", bundle)
                } else {
                    DialogUtils.showKnowDialog(this@HCDeviceInfoActivity, getString(R.string.connect_fail_tip))
                }
            }
        }
        mBinding.llOver.clickNoRepeat {
            // Deletion runs only after the user confirms. Cancelling does nothing.
            DialogUtils.showConfirmDialog(this@HCDeviceInfoActivity, getString(R.string.delete_device_tip), {}) {
                val dbBlueEqui = BlueDeviceManager.getInstance().boundEqui
                dbBlueEqui?.let {
                    // For a Wi-Fi-configured device the cloud delete must return true before any
                    // local cleanup happens. A false or null result only dismisses loading, and
                    // the device stays.
                    if (it.isWifiDevice && it.isWifiConfig) {
                        showLoading()
                        WifiDeviceManager.getInstance().deleteWifiDevice(it.cloudGroupId, object : RequestCallback<Boolean> {
                            override fun result(data: Boolean?) {
                                dismissLoading()
                                if (data != null && data) {
                                    // Cleanup marks the MAC for first Wi-Fi use, drops the BLE and
                                    // cloud connections, removes the DB row, posts DELETE_DEVICE
                                    // and EVENT_WIFI_DEIVCE_SUCCESS, unbinds and closes the
                                    // screen.
                                    AppPrefs.setFirstUseWifiDevice(it.mac)
                                    BleManager.getInstance().disconnect(it.mac)
                                    WifiDeviceManager.getInstance().disconnectDevice(it.cloudName)
                                    DBManager.get().blueEquiDao.delete(it)
                                    EventBus.getDefault().post(BlueMessage("DELETE_DEVICE"))
                                    EventBus.getDefault().post(BlueMessage("EVENT_WIFI_DEIVCE_SUCCESS"))
                                    BlueDeviceManager.getInstance().boundEqui = null
                                    ToastUtils.show(getString(R.string.delete_success))
                                    finish()
                                }
                            }
                        })
                    } else {
                        // The local path deletes at once. An unconfigured Wi-Fi device is still
                        // marked for first Wi-Fi use so its later setup starts fresh.
                        if (it.isWifiDevice) {
                            AppPrefs.setFirstUseWifiDevice(it.mac)
                        }
                        BleManager.getInstance().disconnect(it.mac)
                        DBManager.get().blueEquiDao.delete(it)
                        BlueDeviceManager.getInstance().boundEqui = null
                        EventBus.getDefault().post(BlueMessage("DELETE_DEVICE"))
                        ToastUtils.show(getString(R.string.delete_success))
                        finish()
                    }
                }
            }
        }
        mBinding.rlRgbSet.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this@HCDeviceInfoActivity, "hc/rgbSet")
        }
        // Wi-Fi setup needs a connected BLE link, otherwise a toast explains why it did not open.
        mBinding.rlWifiSetting.clickNoRepeat {
            val bindEqui = BlueDeviceManager.getInstance().boundEqui
            bindEqui?.let {
                if (BleManager.getInstance().isConnected(it.mac)) {
                    RouterUtil.getInstance().routerActivity(this@HCDeviceInfoActivity, "app/wifiHcConfig")
                } else {
                    ToastUtils.show(R.string.ble_not_connect_tip)
                }
            }
        }
        mBinding.rlWlanMac.clickNoRepeat {
            // Only a non-empty WLAN MAC is copied, so a blank row gives no copy toast.
            if (mBinding.tvWlanMac.text.isNotEmpty()) {
                AppUtils.copyText(mBinding.tvWlanMac.text)
                ToastUtils.show(getString(R.string.copy_complete))
            }
        }
        mBinding.rlVirtualId.clickNoRepeat {
            if (mBinding.tvVirtualId.text.isNotEmpty()) {
                AppUtils.copyText(mBinding.tvVirtualId.text)
                ToastUtils.show(getString(R.string.copy_complete))
            }
        }
        mBinding.rlRssi.clickNoRepeat {
                // The refresh icon spins for 500 ms while the RSSI read is sent. The reading comes
                // back as MSG_WIFI_RSSI, and no connection check is made first.
                mBinding.ivRssiRefresh.let { it1 -> AnimUtils.executeRotAnim(it1, 500) }
                AppCommandUtils.readDeviceWiFiRSSI(127.toByte())
        }
        mBinding.rlPing.clickNoRepeat {
            val bindEqui = BlueDeviceManager.getInstance().boundEqui
            bindEqui?.let {
                if (BleManager.getInstance().isConnected(it.mac)) {
                    // The IP read needs a connected link. Its MSG_WIFI_IP reply is what opens
                    // PingDialog.
                    AppCommandUtils.readDeviceWiFiIP(126.toByte())
                } else {
                    ToastUtils.show(R.string.ble_not_connect_tip)
                }
            }
        }
    }


    private fun rgbDebugInfo() {
    }
}
