/*
 * Lists Bluetooth devices found by the shared scan task, marks the ones already stored in the
 * local database, and starts a connection when the add button of a row is tapped. onCreate first
 * requests the scan permissions that fit the Android version, and the scan starts only when they
 * are granted. It then builds the list from the stored devices and the scan cache, and then wires
 * the add button. New scan results arrive through a callback registered under TAG and removed in
 * onDestroy. BlueMessage events drive the loading indicators, the rename dialog and database
 * updates in onEvent.
 */
package com.th.joylight.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.hjq.toast.ToastUtils
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.db.BlueEqui
import com.th.common.db.DBManager
import com.th.common.dialogs.EditNameDialog
import com.th.common.utils.BlueScanTask
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.common.utils.PermissionUtils
import com.th.common.utils.RouterUtil
import com.th.common.utils.ScreenUtils2
import com.th.joylight.R
import com.th.joylight.adapters.AddDeviceAdapter
import com.th.joylight.databinding.ActivityAddDeviceBinding
import com.xiaojinzi.component.anno.RouterAnno

/**
 * @Description:添加设备
 */
@RouterAnno(hostAndPath = "app/addDevice")
class AddDeviceActivity : BaseBindingActivity<ActivityAddDeviceBinding>() {
    /**
     * Assigned in initView. addListener and onEvent dereference it, so initView has to run first,
     * and onCreate keeps that order.
     */
    private lateinit var mAdapter: AddDeviceAdapter
    /**
     * Holds every device from the database and is handed to the adapter, which uses it in isAdded
     * and updateLocalDevice.
     */
    private val mLocalDevices: MutableList<BlueEqui> = ArrayList()
    override fun initViewBinding(): ActivityAddDeviceBinding {
        return ActivityAddDeviceBinding.inflate(layoutInflater)
    }

    /**
     * Only tv_add is registered as a clickable child, so the listener below reacts to that button
     * alone.
     */
    private fun addListener() {
        mAdapter.addChildClickViewIds(R.id.tv_add)
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val id = view.id
            if (id == R.id.tv_add) {
                // The list holds BleDevice scan results, which is what the insert callback and the
                // scan cache add in initView.
                val device = adapter.data[position] as BleDevice
                //蓝牙数据与数据库集合设备数据校对,本地已有该蓝牙设备
                if (mAdapter.isAdded(device)) {
                    return@setOnItemChildClickListener
                }
                // A tap on a device that is already connected does nothing, so repeated taps do
                // not start a second connection.
                val isConnected = BleManager.getInstance().isConnected(device.mac)
                if (isConnected) return@setOnItemChildClickListener //当前已经连接了
                // With Bluetooth switched off, the user gets a notice and no connection is
                // attempted.
                if (!BleManager.getInstance().isBlueEnable) {
                    val message = getString(R.string.please_open_blue)
                    DialogUtils.showKnowDialog(this, message).show()
                    return@setOnItemChildClickListener
                }


                //判断是否是wifi设备,wifi设备需要登录后才能去添加
                if (device.isWifiDevice) {
                    // If the user is not logged in, the tap only opens the login screen. Nothing
                    // here retries the connection afterwards, so the device has to be tapped
                    // again.
                    if (BlueDeviceManager.getInstance().isLoggedIn) {
                        BlueDeviceManager.getInstance().connectDevice(device)
                    } else {
                        RouterUtil.getInstance().routerActivity(this, "login/login")
                    }
                } else {
                    // Non-WiFi devices connect right away without a login check.
                    BlueDeviceManager.getInstance().connectDevice(device)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initBlePermission() {
        // Android 12 (S) and later need the nearby-device Bluetooth permissions for scanning, and
        // earlier versions need location permission instead. Both branches pass the same four
        // callbacks, and only the texts and permission lists differ.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val ss = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            // The first lambda starts the scan once the permissions are granted. The others show
            // the denial, first-denial and request tip dialogs with the nearby-devices text.
            PermissionUtils.getInstance().requestPermissionsActivity(this,
                { startBleTask() },
                {
                    permissionDenialTipsDialog.showTipsCancelable(
                        supportFragmentManager,
                        getString(R.string.permission_nearby_devices),
                        false
                    )
                },
                {
                    permissionFirstDenialTipsDialog.showTips(
                        supportFragmentManager,
                        getString(R.string.permission_nearby_devices),
                        false
                    ) {
                        // Once the first-denial tip is confirmed, the three permissions are
                        // requested again. RxPermissions emits true only if all of them are
                        // granted, and only then does the scan start; otherwise the cancelable
                        // denial tip is shown.
                        PermissionUtils.getInstance().createRxPermissions(this).request(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ).subscribe { granted: Boolean ->
                            if (!granted) {
                                permissionDenialTipsDialog.showTipsCancelable(
                                    supportFragmentManager,
                                    getString(R.string.permission_nearby_devices),
                                    false
                                )
                            } else {
                                startBleTask()
                            }
                        }
                    }
                },
                {
                    permissionTipsDialog.showRequestTips(
                        supportFragmentManager,
                        getString(R.string.request_location_permission),
                        getString(R.string.blue_scan_desc)
                    )
                }, *ss
            )
        } else {
            // Before Android 12, BLE scanning depends on location permission, so fine and coarse
            // location are requested.
            val ss = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            PermissionUtils.getInstance().requestPermissionsActivity(this,
                { startBleTask() },
                {
                    permissionDenialTipsDialog.showTipsCancelable(
                        supportFragmentManager,
                        getString(R.string.permission_location),
                        false
                    )
                },
                {
                    permissionFirstDenialTipsDialog.showTips(
                        supportFragmentManager,
                        getString(R.string.permission_location),
                        false
                    ) {
                        // This is the same retry as the Android 12 branch: the scan starts only
                        // when both location permissions are granted.
                        PermissionUtils.getInstance().createRxPermissions(this).request(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ).subscribe { granted: Boolean ->
                            if (!granted) {
                                permissionDenialTipsDialog.showTipsCancelable(
                                    supportFragmentManager,
                                    getString(R.string.permission_location),
                                    false
                                )
                            } else {
                                startBleTask()
                            }
                        }
                    }
                },
                {
                    permissionTipsDialog.showRequestTips(
                        supportFragmentManager,
                        getString(R.string.request_location_permission),
                        getString(R.string.blue_scan_desc)
                    )
                }, *ss
            )
        }
    }

    private fun initView() {
        // Loads every stored device so the adapter can tell which scan results are already added.
        val all = DBManager.get()
            .queryAllDevice()
        mLocalDevices.addAll(all)
        mAdapter = AddDeviceAdapter(mLocalDevices)
        mBinding.rvDevice.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvDevice.adapter = mAdapter
        val build = dividerBuilder().color(Color.TRANSPARENT).size(ScreenUtils2.dpToPx(10f)).build()
        build.addTo(mBinding.rvDevice)
        // The callback is registered under TAG so onDestroy can remove exactly this one. It skips
        // any device whose MAC is already listed. Every new device hides the searching indicator
        // shown by startBleTask and is appended to the list.
        BlueScanTask.addInsertCallback(TAG) { newDevice ->
            if (newDevice.isInList(mAdapter.data)) return@addInsertCallback
            dismissLoading()
            mAdapter.data.add(newDevice)
            mAdapter.notifyDataSetChanged()
        }

        //更新之前清除缓存
        BlueScanTask.clearCache()

        //进入页面了，获取一下缓存中的集合数据
        val values = BlueScanTask.scanList.values
        // Cached devices are appended without the MAC check that the insert callback applies.
        mAdapter.data.addAll(values)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The searching indicator stays visible until the insert callback delivers a device that is
     * not yet listed.
     */
    fun startBleTask() {
        val message = getString(R.string.searching)
        showLoading(message)
        BlueScanTask.startTask()
    }


    /**
     * The order matters: the permission request comes first, then initView creates mAdapter, then
     * addListener attaches to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBlePermission()
        initView()
        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the scan task from calling into this activity's adapter after it is
        // destroyed.
        BlueScanTask.removeInsertCallback(TAG)
    }

    override fun onEvent(blueMessage: BlueMessage) {
        super.onEvent(blueMessage)
        // Messages without a type are ignored.
        val type = blueMessage.type ?: return
        when (type) {
            "CANCEL_EDIT_NAME" -> {
            }
            "BLE_ON" -> {
                // BLE_ON empties the list, and later results are added again through the insert
                // callback.
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            "SHAKE_SUCCESS" -> {
                // After a successful handshake, the BLE link to the device is dropped and the
                // adapter is told about the stored device. Then the rename dialog opens with the
                // current name and MAC.
                dismissConnectLoading()
                val deviceBean = blueMessage.value as BlueEqui
                BleManager.getInstance().disconnect(deviceBean.mac)
                mAdapter.updateLocalDevice(deviceBean)
                val manager = supportFragmentManager
                val editNameDialog = EditNameDialog()
                //1.利用Bundle传递传递数据
                val bundle = Bundle()
                bundle.putString("editName", deviceBean.name)
                bundle.putString("edit_mac", deviceBean.mac)
                bundle.putInt("nametype", 1)
                editNameDialog.arguments = bundle
                //2.显示对话框
                editNameDialog.show(manager, "mEditNameDialog")
            }
            "editDeviceName" -> {
                // For editDeviceName, value carries the new name and arg2 the MAC. If the MAC is
                // unknown to the database or the name is empty, the handler returns without
                // changes.
                val newName = blueMessage.value as String
                val mac = blueMessage.arg2 as String
                var device = DBManager.get().queryDevice(mac) ?: return
                if (TextUtils.isEmpty(newName)) return
                //重命名
                device.setName(newName)
                DBManager.get().blueEquiDao.update(device)
                //更新设备页面列表设备名称
                for (i in mAdapter.data.indices) {
                    val mData = mAdapter.data[i] as BleDevice
                    if (mData.mac == device.mac) {
                        mAdapter.notifyItemChanged(i)
                        break
                    }
                }
            }
            "NOTIFY_FAIL", "CONNECTION_FAIL" -> {
                // Both failure types hide the connect loading and show the same toast.
                dismissConnectLoading()
                ToastUtils.show(R.string.connect_fail_tip)
            }
            "EVENT_BLE_STATE_EXCEPTION" -> {
                val string = getString(R.string.bluetooth_abnormality_tips)
                DialogUtils.showKnowDialog(this, string)
            }
            "CONNECT_START" -> {
                // This loading is hidden again on SHAKE_SUCCESS, NOTIFY_FAIL or CONNECTION_FAIL.
                showConnectLoading()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning to the screen with Bluetooth still off
        // shows the notice again.
        if (!BleManager.getInstance().isBlueEnable) {
            val message = getString(R.string.please_open_blue)
            DialogUtils.showKnowDialog(this, message)
        }
    }
}

/** True when a device with the same MAC is already in the list. */
private fun BleDevice.isInList(list: List<BleDevice>) = list.any { it.mac == mac }
