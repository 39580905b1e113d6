/*
 * Shows and edits the currently bound Bluetooth curtain device: its name, firmware version,
 * product id and horizontal flip setting, with links to rename, OTA upgrade, RGB settings and
 * deletion. onCreate fills the views from the bound device and the stored version, asks the device
 * for its live version, and only then attaches listeners. Bus messages handled in onEvent keep the
 * name, the version text and the new-firmware marker current. They also keep the two fields that
 * are handed to the OTA screen up to date. Most actions re-read the bound device and do nothing if
 * it is null.
 */
package com.th.curtains.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.clj.fastble.BleManager
import com.hjq.toast.ToastUtils
import com.th.common.api.OTAApi
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.DBManager
import com.th.common.dialogs.EditNameDialog
import com.th.common.ext.clickNoRepeat
import com.th.common.protocol.curtain.CurtainAttribute
import com.th.common.utils.AppUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.AppPrefs
import com.th.curtains.R
import com.th.curtains.command.CommandUtil
import com.th.curtains.databinding.ActivityCurtainsDeviceInfoBinding
import com.xiaojinzi.component.anno.RouterAnno
import network.OtaManager
import org.greenrobot.eventbus.EventBus
import com.th.common.utils.RouterUtil

@RouterAnno(hostAndPath = "curtains/curtainsDeviceInfo")
class CurtainsDeviceInfoActivity:BaseBindingActivity<ActivityCurtainsDeviceInfoBinding>(){

    /**
     * Update info from a NEW_FIRMWARE_VERSION message, cleared by FIRMWARE_NO_NEW_VERSION; it is
     * put into the OTA bundle only when non-null.
     */
    private var mOtaBean: OTAApi.OTABean? = null
    /**
     * Empty until a stored version or a MSG_FIRMWARE_VERSION reply arrives; it is passed to the
     * OTA screen even when still empty.
     */
    private var mFirmwareVersion:String = ""

    private fun addListener(){
        mBinding.rlRightname.clickNoRepeat {
            val equi = BlueDeviceManager.getInstance().boundEqui
            if (equi != null) {
                val dialog = EditNameDialog()
                val bundle = Bundle()
                bundle.putString("editName", equi.name)
                bundle.putInt("nametype", 1)
                bundle.putString("edit_mac", equi.mac)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, EditNameDialog::class.java.simpleName)
            }
        }
        mBinding.rlFirmwareVersion.clickNoRepeat {
            val equi = BlueDeviceManager.getInstance().boundEqui
            if (equi != null) {
                // The OTA screen opens only while the BLE link to this mac is up; otherwise the
                // user gets an acknowledge-only dialog.
                if (BleManager.getInstance().isConnected(equi.mac)) {
                    val bundle = Bundle()
                    if (mOtaBean != null) {
                        bundle.putSerializable("otaBean", mOtaBean)
                    }
                    bundle.putString("firmwareVer", mFirmwareVersion)
                    RouterUtil.getInstance().routerActivity(this, "app/ota", bundle)
                } else {
                    DialogUtils.showKnowDialog(
                        this,
                        getString(R.string.connect_fail_tip)
                    )
                }
            }
        }
        mBinding.llOver.clickNoRepeat {
            DialogUtils.showConfirmDialog(this,getString(R.string.delete_device_tip),{

            }, {
                // Runs on confirm: drops the BLE link, removes the database row, clears the bound
                // device so other screens see none, broadcasts DELETE_DEVICE and closes this
                // screen.
                val equi = BlueDeviceManager.getInstance().boundEqui
                if (equi != null) {
                    BleManager.getInstance().disconnect(equi.mac)
                    DBManager.get()
                        .blueEquiDao
                        .delete(equi)
                    BlueDeviceManager.getInstance().boundEqui = null
                    EventBus.getDefault().post(BlueMessage("DELETE_DEVICE"))
                    finish()
                }
            })
        }
        // Fires on every toggle, sending 1 when checked and 0 when unchecked.
        mBinding.flipHorizontalCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            CommandUtil.flipHorizontal(if(isChecked) 1.toByte() else 0)
        }
        mBinding.rlRgbSet.clickNoRepeat {
            RouterUtil.getInstance().routerActivity(this,"curtains/rgbSet")
        }
    }

    private fun initView(){
        val equi = BlueDeviceManager.getInstance().boundEqui
        if(equi != null){
            mBinding.deviceNameText.text = equi.name
            mBinding.rlFirmwareVersion.visibility = View.VISIBLE
           // The cached version is shown at once; requestVersion asks the device for its current
           // one, which the MSG_FIRMWARE_VERSION branch then displays.
           val firmwareVersion = AppPrefs.getFirmwareVersion(equi.mac)
            if(!TextUtils.isEmpty(firmwareVersion)){
                mBinding.firmwareVersionText.text = firmwareVersion
                mFirmwareVersion = firmwareVersion
            }
            BlueDeviceManager.getInstance().requestVersion()

            // The PID row appears only when the device has a filter; tapping it copies the pid and
            // shows a toast.
            if (equi.filter != null) {
                mBinding.rlPid.visibility = View.VISIBLE
                mBinding.pidText.text = equi.filter.deviceMoldPid
                mBinding.rlPid.clickNoRepeat {
                    AppUtils.copyText(equi.filter.deviceMoldPid)
                    ToastUtils.show(R.string.copy_complete)
                }
            } else {
                mBinding.rlPid.visibility = View.GONE
            }
            // Checked only when byte35 is exactly 1; any other value leaves it unchecked.
            mBinding.flipHorizontalCheck.isChecked = CurtainAttribute.getInstance().byte35 == 1.toByte()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before addListener, so setting the checkbox from byte35 does not send
        // a flip command.
        initView()
        addListener()
    }

    override fun onEvent(blueMessage: BlueMessage) {
        // Types not listed below are ignored here after the base class handles them.
        super.onEvent(blueMessage)
        when(blueMessage.type){
            "editDeviceName" -> {
                // The value is cast to String. The new name is written to the bound device, the
                // view and the database.
                val name = blueMessage.value as String
                val equi = BlueDeviceManager.getInstance().boundEqui
                if(equi != null){
                    equi.name = name
                    mBinding.deviceNameText.text = name
                    DBManager.get().blueEquiDao.update(equi)
                }
            }
            "NEW_FIRMWARE_VERSION" -> {
                mOtaBean = blueMessage.value as OTAApi.OTABean
                mBinding.newVersionTipIcon.visibility = View.VISIBLE
            }

            "MSG_FIRMWARE_VERSION" -> {
                val version = blueMessage.value.toString()
                mBinding.firmwareVersionText.text = version
                mFirmwareVersion = version
                // Starts an update check for this version; the NEW_FIRMWARE_VERSION and
                // FIRMWARE_NO_NEW_VERSION branches set or clear mOtaBean and the marker icon.
                OtaManager.getInstance().checkFirmwareUpdate(BlueDeviceManager.getInstance().boundEqui, version)
            }

            "MSG_OTA_COMPLETE" -> {
                // Closes this screen once an upgrade finishes.
                finish()
            }

            "FIRMWARE_NO_NEW_VERSION" -> {
                mOtaBean = null
                mBinding.newVersionTipIcon.visibility = View.GONE
            }
        }
    }

    override fun titleResId(): Int {
       return R.string.device_manage
    }

    override fun initViewBinding(): ActivityCurtainsDeviceInfoBinding {
        return ActivityCurtainsDeviceInfoBinding.inflate(layoutInflater)
    }

}
