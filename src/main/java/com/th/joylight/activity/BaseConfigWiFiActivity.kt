/*
 * Drives a Wi-Fi setup screen that sends a network name and password over Bluetooth to the bound
 * device and follows the device's replies. On open it asks the device for its certificate state.
 * The reply, and whether the cloud name prefix fits the build, decide between the certificate
 * dialog and filling the form. Confirming the form checks the bind state on the server and then on
 * the device. enableAndStartConfig then sends the platform command, and each acknowledgement in
 * onEvent sends the next command: name, password, group ID, connect. The "startWifiConfig"
 * preference flag and a 60-second timer mark an active run, and subclasses supply the command type
 * bytes.
 */
package com.th.joylight.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.clj.fastble.BleManager
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.bean.CheckWifiDeviceBean
import com.th.common.command.AppCommandUtils
import com.th.common.ext.clickNoRepeat
import com.th.common.http.model.HttpData
import com.th.common.utils.AppPrefs
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.NetworkUtils
import com.th.common.utils.PermissionUtils
import com.th.joylight.R
import com.th.joylight.databinding.ActivityConfigWifiBinding
import com.th.joylight.dialogs.BurnCertDialog
import com.th.joylight.dialogs.ConfigNetDialog
import com.th.joylight.dialogs.ConfigWiFiEmptyPwdDialog
import app.websocket.WifiDeviceManager
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/** 配置WiFi */
abstract class BaseConfigWiFiActivity : BaseBindingActivity<ActivityConfigWifiBinding>() {

    override fun titleResId() = R.string.wifi_connect

    override fun isKeepScreenOn() = true

    override fun isKeyboardEnable() = true

    /**
     * Timeout subscription for a run, created in enableAndStartConfig. It is disposed on the final
     * config result, a failed connect, a rejected platform, a Bluetooth disconnect, the timeout
     * itself and in onDestroy, so a finished run does not later report a timeout.
     */
    private var mConfigTimeOver: Disposable? = null

    /**
     * Progress dialog shown for the whole run; every outcome is reported through its
     * updateConfigState.
     */
    private val mConfigNetDialog = ConfigNetDialog()

    /**
     * Shown when the password is empty; its callback continues to the length check.
     */
    private var configWiFiEmptyPwdDialog = ConfigWiFiEmptyPwdDialog()

    /**
     * Certificate dialog created in initView; it receives the packets that arrive as cert-A5,
     * cert-A6 and cert-A7 events.
     */
    private var mCertDialog: BurnCertDialog? = null

    /**
     * Toggled by the eye icon; false means the password is masked.
     */
    private var isPwdVisible: Boolean = false

    /**
     * Holds up to three RSSI readings after a successful connect; it is cleared before the first
     * read so the median comes from one run only.
     */
    private val rssiList = ArrayList<Byte>()

    /**
     * Kept so the 5 GHz tip dialog is created once and later only shown again when it is not
     * already visible.
     */
    private var dialog24gTip: AlertDialog? = null

    /**
     * Command type bytes for each device command; the base class passes them to AppCommandUtils,
     * so one flow serves every subclass.
     */
    abstract fun connectWifiCmdType(): Byte

    abstract fun disconnectWifiCmdType(): Byte

    abstract fun readWifiDeviceCloudNameCmdType(): Byte

    abstract fun setUserGroupIdCmdType(): Byte

    abstract fun setWifiPwdCmdType(): Byte

    abstract fun setWifiNameCmdType(): Byte

    abstract fun readWifiDeviceCertificateStateCmdType(): Byte

    abstract fun setBindCmdType(): Byte

    abstract fun readWifiDeviceBindStateType(): Byte

    abstract fun readDeviceWiFiRSSICmdType(): Byte

    override fun initViewBinding(): ActivityConfigWifiBinding =
        ActivityConfigWifiBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView sends the certificate state request; filling the form waits for that reply.
        initView()
        addListener()
    }

    /** 初始化View */
    fun initView() {
        // Clears the run flag so stale EVENT_WIFI_STATE or EVENT_WIFI_CONFIG_STATE events are
        // ignored until enableAndStartConfig sets it again.
        AppPrefs.putBoolean("startWifiConfig", false)
        mCertDialog = BurnCertDialog()
        val equi = BlueDeviceManager.getInstance().getBoundEqui()
        equi?.isSocket
        // The reply arrives as EVENT_WIFI_CERTIFICATE_STATE, which chooses between the certificate
        // dialog and filling the form.
        AppCommandUtils.readWifiDeviceCertificateState(readWifiDeviceCertificateStateCmdType())
    }

    /** 添加监听 */
    fun addListener() {
        mBinding.tvWifiType.clickNoRepeat { }
        mBinding.ivChangeWifi.clickNoRepeat {
            // Marks that the system Wi-Fi picker was opened, so onResume refills the form once
            // after returning.
            AppPrefs.putBoolean("pickWifi", true)
            AppUtils.pickWifi(this)
        }
        mBinding.tvSure.clickNoRepeat {
            // A name is required; an empty password is allowed, but only after the user confirms
            // in ConfigWiFiEmptyPwdDialog.
            if (mBinding.nameInput.text.isNullOrEmpty()) {
                ToastUtils.show(getString(R.string.input_wifi_name_tip))
                return@clickNoRepeat
            }
            if (mBinding.pwdInput.text.isNullOrEmpty()) {
                configWiFiEmptyPwdDialog.show(supportFragmentManager,"")
                configWiFiEmptyPwdDialog.callback = { checkPwdLength() }
                return@clickNoRepeat
            }
            checkPwdLength()
        }
        mBinding.ivPwdState.clickNoRepeat {
            isPwdVisible = !isPwdVisible
            if (isPwdVisible) {
                //显示密码
                mBinding.pwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_show)
            } else {
                //隐藏密码
                mBinding.pwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPwdState.setImageResource(R.drawable.ic_eye_hide)
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            mBinding.pwdInput.setSelection(mBinding.pwdInput.text.length)
        }
    }

    /**
     * Passwords longer than 20 characters need an extra confirmation. For example, 21 characters
     * open the dialog and only Continue proceeds, while 20 go straight to executeWiFiConfig.
     */
    internal fun checkPwdLength() {
        if (mBinding.pwdInput.text.length > 20) {
            DialogUtils.showConfirmDialog(
                this, getString(R.string.wifi_pwd_over_len20_tip), getString(R.string.cancel), getString(R.string.continue_txt), {
                },
                {
                    executeWiFiConfig()
                }
            )
            return
        }
        executeWiFiConfig()
    }

    /**
     * Does nothing when no device is bound; with a bound device that is not BLE-connected, it only
     * shows a toast.
     */
    private fun executeWiFiConfig() {
        val equi = BlueDeviceManager.getInstance().getBoundEqui()
        if (equi != null) {
            if (!BleManager.getInstance().isConnected(equi.mac)) {
                ToastUtils.show(R.string.ble_not_connect_tip)
                return
            }
            mConfigNetDialog.show(supportFragmentManager, "javaClass")
            // Name and password are saved so initWifiInfo can refill the form on a later visit.
            AppPrefs.putString("wifiName", mBinding.nameInput.text.toString())
            AppPrefs.putString("wifiPwd", mBinding.pwdInput.text.toString())
            dataStatistics()
            // The server answer decides whether setup may start. isBind 0 sends the bind command
            // first, and isBind 1 with isOwn 1 starts directly. isBind 1 with isOwn 0 stops with
            // the 1020 message, and any other combination stops with the generic failure.
            WifiDeviceManager.getInstance().requestDeviceState(equi.mac, object : OnHttpListener<HttpData<CheckWifiDeviceBean>> {
                override fun onSucceed(result: HttpData<CheckWifiDeviceBean>?) {
                    if (result != null && result.data != null) {
                        if (result.data!!.isBind == 0 || (result.data!!.isBind == 1 && result.data!!.isOwn == 1)) {
                            if (result.data!!.isBind == 0) AppCommandUtils.setBind(true, setBindCmdType())
                            startConfig()
                        } else if (result.data!!.isBind == 1 && result.data!!.isOwn == 0) {
                            mConfigNetDialog.updateConfigState(2,getString(R.string.net_error_tip_1020),false)
                        } else {
                            mConfigNetDialog.updateConfigState(2,getString(R.string.wifi_config_fail),false)
                        }
                    } else if (result != null) {
                        // With no data, code 1032 is handled like an unbound device; any other
                        // code shows the server's message.
                        if (result.code == 1032) {
                            AppCommandUtils.setBind(true, setBindCmdType())
                            startConfig()
                        } else {
                            mConfigNetDialog.updateConfigState(2,result.message,true)
                        }
                    } else {
                        mConfigNetDialog.updateConfigState(2,getString(R.string.wifi_config_fail),true)
                    }
                }

                override fun onFail(e: Exception) {
                    e.printStackTrace()
                    mConfigNetDialog.updateConfigState(2,getString(R.string.wifi_config_fail),true)
                }
            })
        }
    }

    /**
     * Start of the device-side chain, also used for retries; the bind-state reply arrives as
     * EVENT_WIFI_BIND_USER.
     */
    private fun startConfig() {
        AppCommandUtils.readWifiDeviceBindState(readWifiDeviceBindStateType())
    }

    /**
     * Each command's acknowledgement arrives here and sends the next command, in the order
     * platform, name, password, group ID, connect, then the final state.
     */
    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        when (blueMessage.type) {
            /** WiFi名称 */
            "EVENT_WIFI_NAME" -> {
                // Name acknowledged; the password is sent next.
                AppCommandUtils.setWifiPwd(mBinding.pwdInput.text.toString(), setWifiPwdCmdType())
            }

            /** WiFi密码 */
            "EVENT_WIFI_PWD" -> {
                // Password acknowledged; the user's device group ID is sent next.
                val groupId = BlueDeviceManager.getInstance().getUser().deviceGroupId
                AppCommandUtils.setUserGroupId(groupId.toString(), setUserGroupIdCmdType())
            }

            /** 组ID */
            "EVENT_WIFI_GROUP_ID" -> {
                // Group ID acknowledged; the device is asked to join the network.
                AppCommandUtils.connectWifi(connectWifiCmdType())
            }

            /** 设置平台 */
            "EVENT_SET_PLATFORM" -> {
                // Platform acknowledged after enableAndStartConfig; the chain continues with the
                // network name.
                AppCommandUtils.setWifiName(mBinding.nameInput.text.toString(), setWifiNameCmdType())
            }

            /** 连接状态 */
            "EVENT_WIFI_STATE" -> {
                // Ignored unless a run is active, so late replies after a timeout or a result do
                // nothing.
                if (!AppPrefs.isFlagSet("startWifiConfig")) return
                val isSuccess = blueMessage.value as Boolean
                if (isSuccess) {
                    // On a successful join, RSSI sampling starts from an empty list; on failure
                    // the timer stops and the device is told to disconnect.
                    rssiList.clear()
                    readRssi()
                } else {
                    mConfigTimeOver?.dispose()
                    AppCommandUtils.disconnectWifi(disconnectWifiCmdType())
                }
            }

            /** 配置WiFi成功或者失败 */
            "EVENT_WIFI_CONFIG_STATE" -> {
                if (!AppPrefs.isFlagSet("startWifiConfig")) return
                // The flag is cleared before handling, so a duplicate result event is ignored.
                AppPrefs.putBoolean("startWifiConfig", false)
                mConfigTimeOver?.dispose()
                val isSuccess = blueMessage.value as Boolean
                if (isSuccess) {
                    //配置成功
                    mConfigNetDialog.updateConfigState(3)
                    val equi = BlueDeviceManager.getInstance().getBoundEqui()
                    equi?.let {
                        // Socket devices skip establishConnection; every bound device gets its
                        // names sent with updateDeviceName.
                        if (!it.isSocket) WifiDeviceManager.getInstance().establishConnection(equi.cloudName)
                        WifiDeviceManager.getInstance().updateDeviceName(equi.cloudName, equi.realName, equi.name, null)
                    }
                } else {
                    //配置失败
                    mConfigNetDialog.updateConfigState(2,getString(R.string.wifi_config_fail),true)
                }
            }

            /** 设备是否绑定用户 */
            "EVENT_WIFI_BIND_USER" -> {
                // A null value counts as not bound.
                val isBind = blueMessage.value as Boolean? ?: false
                if (isBind) {
                    //设备已经绑定  重新读取设备产品下发通知状态
                    AppCommandUtils.readPlatform()
                } else {
                    enableAndStartConfig()
                }
            }

            /** 读取设备产品下发通知状态 */
            "EVENT_READ_PLATFORM" -> {
                // Only a value of 2 continues. Any other value stops the timer, shows the 1020
                // message with false as the third argument, and disconnects.
                val platform = blueMessage.value as Int
                if (platform == 2) {
                    enableAndStartConfig()
                } else {
                    mConfigTimeOver?.dispose()
                    mConfigNetDialog.updateConfigState(2,getString(R.string.net_error_tip_1020),false)
                    AppCommandUtils.disconnectWifi(disconnectWifiCmdType())
                }
            }

            /** 重新配置 */
            "EVENT_RETRY_CONFIG" -> {
                // Restarts from the bind-state read and puts the dialog back to state 1.
                startConfig()
                mConfigNetDialog.updateConfigState(1)
            }

            /** 读取设备云端名称 */
            "EVENT_WIFI_READ_CLOUD_NAME" -> {
                val equi = BlueDeviceManager.getInstance().getBoundEqui()
                if (equi != null) {
                    val cloudName = equi.cloudName
                    // The certificate dialog opens when the prefix does not fit the build: a dev
                    // build whose name lacks "device", or a non-dev build whose name has it. For
                    // example, in a dev build "device01" goes to initWifiInfo and "abc" opens the
                    // dialog. A null name also goes to initWifiInfo.
                    if (cloudName != null && ((AppUtils.isDev() && !cloudName.startsWith("device")) ||
                        (!AppUtils.isDev() && cloudName.startsWith("device")))
                    ) {
                        val certDialog = mCertDialog
                        if (certDialog != null) {
                            certDialog.show(supportFragmentManager, BurnCertDialog::class.java.simpleName)
                        } else {
                            initWifiInfo()
                        }
                    } else {
                        initWifiInfo()
                    }
                }
            }
            "EVENT_WIFI_CERT_SUCCESS" -> {
                // After a successful burn the cloud name is read again, and the form is filled
                // without waiting; the reply is handled by EVENT_WIFI_READ_CLOUD_NAME.
                ToastUtils.show(R.string.cert_device_file_verification_success)
                AppCommandUtils.readWifiDeviceCloudName(readWifiDeviceCloudNameCmdType())
                initWifiInfo()
            }

            /** 证书验证 */
            "EVENT_WIFI_CERTIFICATE_STATE" -> {
                // A certified device with a null or empty cloud name first reads it, and the reply
                // repeats the prefix check in EVENT_WIFI_READ_CLOUD_NAME. An uncertified device
                // goes straight to the certificate dialog.
                val isCert = blueMessage.value as Boolean
                val equi = BlueDeviceManager.getInstance().getBoundEqui()
                if (equi != null) {
                    if (isCert) {
                        //已证书验证
                        val cloudName = equi.cloudName.takeIf { it.isNullOrEmpty().not() }
                        if (cloudName != null) {
                            if ((AppUtils.isDev() && cloudName.startsWith("device") == false) ||
                                (!AppUtils.isDev() && cloudName.startsWith("device") == true)
                            ) {
                                val certDialog = mCertDialog
                                if (certDialog != null) {
                                    certDialog.show(supportFragmentManager, BurnCertDialog::class.java.simpleName)
                                } else {
                                    AppCommandUtils.readWifiDeviceCloudName(readWifiDeviceCloudNameCmdType())
                                }
                            } else {
                                initWifiInfo()
                            }
                        } else {
                            AppCommandUtils.readWifiDeviceCloudName(readWifiDeviceCloudNameCmdType())
                        }
                    } else {
                        //未证书验证
                        if (mCertDialog != null) {
                            mCertDialog?.show(supportFragmentManager, BurnCertDialog::class.java.simpleName)
                        }
                    }
                }
            }

            "EVENT_WIFI_CONFIG_FAIL_DESC" -> {
                val failMsg = blueMessage.value as String
                // The third argument is false only when arg1 equals 2; any other byte, for example
                // 1, passes true.
                val isTimeOut = blueMessage.arg1 as Byte != 2.toByte()
                mConfigNetDialog.updateConfigState(2,failMsg, isTimeOut)
            }

            /** 蓝牙已断开 */
            "MSG_DISCONNECTED" -> {
                // A lost link ends the run: the timer stops and the certificate dialog is
                // released. Unless the dialog already reports success, it switches to state 6.
                mConfigTimeOver?.dispose()
                mCertDialog?.release()
                if (mConfigNetDialog.isSuccess().not()) {
                    val message =getString(R.string.disconnected_check_device_tip)
                    mConfigNetDialog.updateConfigState(6,message)
                }
            }

            /** 证书数据回调 */
            "cert-A5" -> {
                // Certificate packets are passed on with their tag byte so BurnCertDialog can tell
                // them apart.
                mCertDialog?.receiveCertData(0xA5.toByte(), (blueMessage.value as ByteArray))
            }
            "cert-A6" -> {
                mCertDialog?.receiveCertData(0xA6.toByte(), (blueMessage.value as ByteArray))
            }
            "cert-A7" -> {
                mCertDialog?.receiveCertData(0xA7.toByte(), (blueMessage.value as ByteArray))
            }

            "MSG_EVENT_NEED_FINISH", "MSG_EVENT_CANCEL_CERT" -> {
                finish()
            }

            /** WiFi强度 */
            "MSG_WIFI_RSSI" -> {
                // Takes the median of three readings: a reading that leaves the list below three
                // requests another, and the third sorts the list. For example, -70, -40, -55 sort
                // to -70, -55, -40, so -55 is compared. At or below minRssi the dialog gets state
                // 4 and stops; otherwise, at or below scanRssi, it gets state 5. Readings after
                // the third are ignored until the list is cleared.
                val wiFiRssi = blueMessage.value as Byte
                if (rssiList.size < 3) {
                    rssiList.add(wiFiRssi)
                    if (rssiList.size == 3) {
                        //排序
                        rssiList.sort()
                        val mValue = rssiList[1]
                        if (mValue <= BlueDeviceManager.getInstance().minRssi) {
                            mConfigNetDialog.updateConfigState(4)
                            return
                        }
                        if (mValue <= BlueDeviceManager.getInstance().scanRssi) {
                            mConfigNetDialog.updateConfigState(5)
                        }
                    } else {
                        readRssi()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs once per picker round trip and refills the form only when the phone is on Wi-Fi.
        if (AppPrefs.isFlagSet("pickWifi")) {
            AppPrefs.putBoolean("pickWifi", false)
            if (NetworkUtils.isWifiConnected()) {
                requestLocationPermissions()
            }
        }
    }

    private fun readRssi() {
        AppCommandUtils.readDeviceWiFiRSSI(readDeviceWiFiRSSICmdType())
    }

    /** 初始化WiFi信息 */
    private fun initWifiInfo() {
        // Values saved by an earlier attempt take priority over the current network.
        val wifiName = AppPrefs.getString("wifiName")!!
        if (wifiName.isNotEmpty()) {
            mBinding.nameInput.setText(wifiName)
            val wifiPwd = AppPrefs.getString("wifiPwd")!!
            if (wifiPwd.isNotEmpty()) {
                mBinding.pwdInput.setText(wifiPwd)
                mBinding.pwdInput.setSelection(wifiPwd.length)
            } else {
                mBinding.pwdInput.setSelection(0)
            }
            mBinding.pwdInput.isFocusable = true
            mBinding.pwdInput.requestFocus()
        } else {
            // Without a saved name, the current SSID is used when on Wi-Fi, once location is on
            // and permission is granted. Cancelling the prompt shows a toast, and the settings
            // screen returns through onActivityResult.
            if (NetworkUtils.isWifiConnected()) {
                if (checkGPSIsOpen()) {
                    requestLocationPermissions()
                } else {
                    DialogUtils.showConfirmDialog(
                        this, getString(R.string.wifi_open_location_tis), getString(R.string.cancel), getString(R.string.setting), {
                            ToastUtils.show(R.string.wifi_get_error)
                        },
                        {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS)
                        }
                    ).setCancelable(false)
                }
            } else {
                // Not on Wi-Fi: the empty name field is focused for manual entry.
                mBinding.nameInput.isFocusable = true
                mBinding.nameInput.requestFocus()
                mBinding.nameInput.setSelection(0)
            }
        }
    }

    /** 检测GPS是否打开 */
    private fun checkGPSIsOpen(): Boolean {
        // Only the GPS provider is checked, so network-based location alone counts as off.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    companion object {
        private const val REQUEST_CODE_OPEN_GPS = 1
    }

    /** 赋予定位权限 */
    @SuppressLint("CheckResult")
    private fun requestLocationPermissions() {
        val permissionCode = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Granting the permission leads to fitWifiInfo. A permanent denial shows the denial tips,
        // and a first denial offers one more request through RxPermissions.
        PermissionUtils.getInstance().requestPermissionsActivity(this, {
            //已授权
            permissionTipsDialog.dismissDialog()
            fitWifiInfo()
        }, {
            //不再显示权限
            permissionTipsDialog.dismissDialog()
            permissionDenialTipsDialog.showTips(
                supportFragmentManager,
                getString(R.string.permission_location)
            )
        }, {
            //拒绝授权
            permissionTipsDialog.dismissDialog()
            permissionFirstDenialTipsDialog.showTips(supportFragmentManager, getString(R.string.permission_location), true) {
                PermissionUtils.getInstance().createRxPermissions(this).request(*permissionCode).subscribe {
                    if (PermissionUtils.hasLocationPermissions(this)) {
                        fitWifiInfo()
                    } else {
                        permissionDenialTipsDialog.showTips(supportFragmentManager, getString(R.string.permission_location))
                    }
                }
            }
        }, {
            //弹显示权限传对话框
        }, *permissionCode)
    }

    /** 填充WiFi信息 */
    private fun fitWifiInfo() {
        // Fills in the SSID and clears the password so a previous network's password is not
        // reused.
        val wifiName = NetworkUtils.getWifiSsid()!!
        if (wifiName.isNotEmpty()) {
            mBinding.nameInput.setText(wifiName)
            mBinding.pwdInput.setText("")
            mBinding.pwdInput.isFocusable = true
            mBinding.pwdInput.requestFocus()
            mBinding.pwdInput.setSelection(0)
        } else {
            mBinding.nameInput.isFocusable = true
            mBinding.nameInput.requestFocus()
            mBinding.nameInput.setSelection(0)
        }
        // On a 5 GHz network a tip dialog is shown; the first call creates it and later calls
        // reuse it.
        if (NetworkUtils.is5GWifi()) {
            if (dialog24gTip != null) {
                if (!dialog24gTip!!.isShowing) {
                    dialog24gTip!!.show()
                }
            } else {
                dialog24gTip = DialogUtils.showKnowDialog(
                    this, getString(R.string.device_support_wifi_tip)
                )
            }
        }
    }

    /**
     * The run flag is set before the platform command, so the state events of the chain are
     * accepted.
     */
    private fun enableAndStartConfig() {
        AppPrefs.putBoolean("startWifiConfig", true)
        AppCommandUtils.setPlatform()
        mConfigTimeOver?.dispose()
        // 配置超时
        mConfigTimeOver=Observable.interval(60000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
            mConfigTimeOver?.dispose()
            mConfigNetDialog.updateConfigState(2,getString(R.string.wifi_config_time_out), true)
            AppPrefs.putBoolean("startWifiConfig", false)
            AppCommandUtils.disconnectWifi(disconnectWifiCmdType())
        }, {
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Back from location settings: the flow continues only if GPS is now on.
            REQUEST_CODE_OPEN_GPS -> {
                if (checkGPSIsOpen()) {
                    requestLocationPermissions()
                } else {
                    ToastUtils.show(R.string.wifi_get_error)
                }
            }
        }
    }

    override fun onDestroy() {
        val mEqui = BlueDeviceManager.getInstance().getBoundEqui()
        // Leaving the screen posts EVENT_SOCKET_CONFIG_STATE with false for a socket device that
        // is not Wi-Fi configured or carries the reset tag.
        if (mEqui != null && (!mEqui.isWifiConfig || mEqui.deviceResetTag) && mEqui.isSocket) {
            EventBus.getDefault().post(BlueMessage("EVENT_SOCKET_CONFIG_STATE", false))
        }
        unbindForegroundService()
        super.onDestroy()
        // Stops a pending timeout so it does not update a destroyed screen.
        mConfigTimeOver?.dispose()
    }

    /**
     * Called once per confirmed attempt, after the values are saved and before the server check.
     */
    abstract fun dataStatistics()
}
