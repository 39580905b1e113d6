/*
 * Home screen that, on creation, loads the supported-device config, attaches one main fragment,
 * asks for the Bluetooth-related runtime permissions the platform version needs and starts the BLE
 * scan task once they are granted, then records a visit and checks for an app update. After that
 * it reacts to bus messages in onEvent: it refreshes user info and the Wi-Fi link, resolves the
 * real IP, forces a re-login on a socket sign-out, and restarts or cancels scanning as Bluetooth
 * is switched on or off. The scan task started here is released in onDestroy.
 */
package com.th.joylight.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.th.analyses.AnalysesUtil
import com.th.common.JoyApp
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.request.CheckUpdate
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.BlueScanTask
import com.th.common.utils.CheckNetUtil
import com.th.common.utils.DialogUtils
import com.th.common.utils.PermissionUtils
import com.th.common.utils.RouterUtil
import com.th.joylight.R
import com.th.joylight.databinding.ActivityMainBinding
import com.th.joylight.fragments.MainFragment
import com.th.login.util.UserRequests
import com.xiaojinzi.component.anno.RouterAnno
import network.SupportDeviceManager
import app.websocket.WifiDeviceManager

/**
 * 程序首页
 */
@RouterAnno(
	hostAndPath = "app/main"
)
class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

	private var mainFragment: MainFragment? = null

	override fun isInitImmersionBar(): Boolean {
		return false
	}

	/**
	 * Runs only on the "MSG_EVENT_BACK_CNT_END" message and does nothing when logged out.
	 */
	private fun getUserInfo() {
        // 登录状态下才获取用户信息
        if (BlueDeviceManager.getInstance().isLoggedIn()) {
            UserRequests.getInstance().getUserInfo()
            // 重新建立wifi设备链接
            WifiDeviceManager.getInstance().connect()
        }
	}

	@SuppressLint("CheckResult")
	private fun initBlePermission() {
		// API 31 brought separate nearby-device permissions. Below it, BLE scanning needs location
		// permission, so the else branch asks for location instead.
		if (Build.VERSION.SDK_INT >= 31) {
			val permissions = arrayOf(
				Manifest.permission.BLUETOOTH_SCAN,
				Manifest.permission.BLUETOOTH_ADVERTISE,
				Manifest.permission.BLUETOOTH_CONNECT
			)
			// The four lambdas are passed in this order: start scanning, show a cancelable denial
			// tip, show a first-denial tip whose confirm action asks again, and show a rationale
			// dialog. Both branches share this order and differ only in permissions and strings.
			PermissionUtils.getInstance().requestPermissionsActivity(this, {
				BlueScanTask.startTask()
			}, {
				permissionDenialTipsDialog.showTipsCancelable(
					supportFragmentManager, getString(R.string.permission_nearby_devices), false
				)
			}, {
				permissionFirstDenialTipsDialog.showTips(
					supportFragmentManager, getString(R.string.permission_nearby_devices), false
				) {
					// RxPermissions request emits one boolean, which is true only when every
					// listed permission was granted.
					PermissionUtils.getInstance().createRxPermissions(this).request(*permissions).subscribe {
						if (!it) {
							permissionDenialTipsDialog.showTipsCancelable(
								supportFragmentManager,
								getString(R.string.permission_nearby_devices),
								false
							)
						} else {
							BlueScanTask.startTask()
						}
					}
				}
			}, {
				permissionTipsDialog.showRequestTips(
					supportFragmentManager,
					getString(R.string.request_location_permission),
					getString(R.string.blue_scan_desc)
				)
			}, *permissions)
		} else {
			val permissions = arrayOf(
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION
			)
			PermissionUtils.getInstance().requestPermissionsActivity(this, {
				BlueScanTask.startTask()
			}, {
				permissionDenialTipsDialog.showTipsCancelable(
					supportFragmentManager, getString(R.string.permission_location), false
				)
			}, {
				permissionFirstDenialTipsDialog.showTips(
					supportFragmentManager, getString(R.string.permission_location), false
				) {
					PermissionUtils.getInstance().createRxPermissions(this).request(*permissions).subscribe {
						if (!it) {
							permissionDenialTipsDialog.showTipsCancelable(
								supportFragmentManager, getString(R.string.permission_location), false
							)
						} else {
							BlueScanTask.startTask()
						}
					}
				}
			}, {
				permissionTipsDialog.showRequestTips(
					supportFragmentManager,
					getString(R.string.request_location_permission),
					getString(R.string.blue_scan_desc)
				)
			}, *permissions)
		}
	}

	private fun initDeviceConfig() {
		SupportDeviceManager.getInstance().fetchSupportedDevices(this)
	}

	/**
	 * After the activity is recreated, the fragment found by tag is reused so that a second copy
	 * is not stacked in fl_content.
	 */
	private fun initFragment() {
		val transaction = supportFragmentManager.beginTransaction()
		val fragment = supportFragmentManager.findFragmentByTag(MainFragment::class.java.simpleName)
		if (fragment != null) {
			mainFragment = fragment as MainFragment
		}
		if (mainFragment == null ||
			transaction.show(mainFragment as MainFragment) == null
		) {
			// A new fragment is added under the class simple name, so a later findFragmentByTag
			// call can find it.
			mainFragment = MainFragment()
			transaction.add(
				R.id.fl_content,
				mainFragment as MainFragment,
				MainFragment::class.java.simpleName
			)
		}
		// Allows state loss so the commit does not throw if the state has already been saved.
		transaction.commitAllowingStateLoss()
	}

	override fun finishWhileSaveInstanceState(): Boolean {
		return false
	}

	@SuppressLint("MissingSuperCall")
	override fun onBackPressed() {
		// Sends the task to the background instead of finishing, so this screen and its scan task
		// stay alive. Since super is not called, the lint warning is suppressed.
		moveTaskToBack(true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The device config request starts before the fragment is attached and before permissions
		// are asked.
		initDeviceConfig()
		initFragment()
		initBlePermission()
		// 统计用户访问次数
		AnalysesUtil.countUserNum(this)
		// 检测app更新
		CheckUpdate.check(this)
	}

	override fun onDestroy() {
		// Stops the scan task before the base teardown runs.
		BlueScanTask.release()
		super.onDestroy()
	}

	override fun onEvent(blueMessage: BlueMessage) {
		super.onEvent(blueMessage)
		// Message types are plain strings, and any type not listed gets only the base handling.
		when (blueMessage.type) {
			"MSG_EVENT_BACK_CNT_END" -> {
				getUserInfo()
			}
			"MSG_EVENT_NET_AVAILABLE" -> {
				// 检测当前域名下的真实ip
				CheckNetUtil.getInstance().getRealIp()
			}
			"MSG_WEBSOCKET_SIGN_OUT" -> {
				// 关闭除首页外的全部Activity
				JoyApp.getApp().finishActivityExclude(MainActivity::class.java)
				// 弹窗提示，跳转到登录页面
				val st = getString(R.string.net_error_tip_401)
				// The login route opens only after the user acknowledges the dialog.
				DialogUtils.showKnowDialogWithAction(this, st) {
					RouterUtil.getInstance().routerActivity(this, "login/login")
				}
			}
			"BLE_ON" -> {
				// 重新初始化扫描并检测蓝牙权限
				BlueScanTask.initScan()
				// Asks again because scanning starts only from the granted paths in
				// initBlePermission.
				initBlePermission()
			}
			"BLE_OFF" -> BlueScanTask.cancelTask()
		}
	}

	override fun initViewBinding(): ActivityMainBinding {
		return ActivityMainBinding.inflate(layoutInflater)
	}
}
