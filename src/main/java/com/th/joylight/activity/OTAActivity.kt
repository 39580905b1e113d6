/*
 * Shows the bound device's current and offered firmware versions and runs the update over one of
 * two paths. If the device is not online over Wi-Fi, the firmware file is downloaded and handed to
 * OTAManager, which sends its packets back through executeOTASend as BLE writes, while device
 * replies arrive in onEvent as OTA-B1/B2/B3 messages. Otherwise the device is told to update
 * itself over Wi-Fi and reports start, progress, end and failure as Wi-Fi events. The isOtaStart
 * and isOtaSuccess flags are shared by both paths and decide whether incoming events may redraw
 * the screen; onOTAStart binds a foreground service that success, error and cancel unbind.
 */
package com.th.joylight.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.websocket.WifiDeviceManager
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.hjq.http.listener.OnDownloadListener
import com.hjq.toast.ToastUtils
import com.th.common.api.OTAApi
import com.th.common.base.BaseBindingActivity
import com.th.common.bean.BlueMessage
import com.th.common.command.AppCommandUtils
import com.th.common.ext.clickNoRepeat
import com.th.common.interfaces.RequestCallback
import com.th.common.service.ConnectedServiceUtil
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.DialogUtils
import com.th.joylight.R
import com.th.joylight.databinding.ActivityOtaBinding
import com.th.ota.callback.OTACallBack
import com.th.ota.core.OTAManager
import com.xiaojinzi.component.anno.RouterAnno
import network.OtaManager
import org.greenrobot.eventbus.EventBus
import java.io.File

@RouterAnno(hostAndPath = "app/ota")
class OTAActivity : BaseBindingActivity<ActivityOtaBinding>(),
	OTACallBack {
	/**
	 * Taken from the intent and replaced by MSG_FIRMWARE_VERSION; while null, initView leaves both
	 * version texts as they are.
	 */
	private var firmwareVer: String? = null
	private var mOtaBean: OTAApi.OTABean? = null
	/**
	 * True from onOTAStart until success, error, disconnect or a confirmed cancel; while set, most
	 * events skip initView and back needs confirmation.
	 */
	private var isOtaStart = false
	/**
	 * Stays true after a finished update so late events cannot redraw the screen before the
	 * success dialog closes it.
	 */
	private var isOtaSuccess = false
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initData()
		initView()
		addListener()
	}

	private fun addListener() {
		// Clicks do nothing when there is no offer or no bound device.
		mBinding!!.tvUpdate.clickNoRepeat {
			if (mOtaBean == null)
				return@clickNoRepeat
			val equi = BlueDeviceManager.getInstance().boundEqui
			if (equi == null) {
				return@clickNoRepeat
			}
			mBinding!!.progressWithNumber.updateProgress(0)
			// Devices not online over Wi-Fi take the BLE route: the file at otaSrc is downloaded
			// (with otaMD5 passed along) and then streamed by OTAManager.
			if (!equi.isWifiOnline) {
				OtaManager.getInstance().downloadFirmware(this@OTAActivity, mOtaBean!!.otaSrc, mOtaBean!!.otaMD5,
					object : OnDownloadListener {
						override fun onStart(file: File) {
							mBinding!!.progressWithNumber.updateProgress(0)
							mBinding!!.progressWithNumber.visibility = View.VISIBLE
						}

						override fun onProgress(file: File, progress: Int) {
						}

						override fun onComplete(file: File) {
							val otaManager = OTAManager.getInstance()
							// BleManager's split write count is passed along with the file path.
							otaManager.startOTA(
								file.absolutePath,
								BleManager.getInstance().splitWriteNum, this@OTAActivity
							)
						}

						override fun onEnd(file: File) {
						}

						override fun onError(file: File, e: Exception) {
							e.printStackTrace()
							mBinding!!.progressWithNumber.updateProgress(0)
							mBinding!!.progressWithNumber.visibility = View.INVISIBLE
							// A failed download goes through the same error path; -1 selects the
							// generic failure text.
							onOTAError(-1, -1)
						}
					})
				return@clickNoRepeat

			}
			// Reached only for a device that is online over Wi-Fi; if it is not Wi-Fi configured,
			// a dialog is shown instead of starting.
			if (!equi.isWifiConfig) {
				DialogUtils.showKnowDialog(
					this@OTAActivity,
					getString(R.string.wifi_device_must_config)
				)
				return@clickNoRepeat
			}
			if (equi.isWifiOnline) {
				showLoading("")
				WifiDeviceManager.getInstance().startWifiOta(
					equi.cloudName, equi.filter.deviceId,
					object : RequestCallback<Boolean?> {
						override fun result(data: Boolean?) {
							dismissLoading()
							// Only an explicit true starts the update; false or null just hides
							// the loading indicator, with no error shown.
							if (data == true) {
								onOTAStart()
							}
						}
					})
			} else {
				ToastUtils.show(getString(R.string.net_error_tip_1031))
			}
		}
	}

	private fun initData() {
		mOtaBean = intent.getSerializableExtra("otaBean") as OTAApi.OTABean?
		firmwareVer = intent.getStringExtra("firmwareVer")
	}

	/**
	 * Example: an offer is present, firmwareVer is "1.0" and the bound device is an offline Wi-Fi
	 * device, so the Wi-Fi tip is shown, the update row is hidden, the progress bar is reset and
	 * the method returns early.
	 */
	private fun initView() {
		mBinding!!.rlUpdate.visibility = View.GONE
		var isShow: Boolean
		if (mOtaBean != null) {
			firmwareVer?.let {
				mBinding!!.tvCurrentVersion.text = String.format(
					getString(
						R.string.current_firmware_ver,
						it
					)
				)
				mBinding!!.rlUpdate.visibility = View.VISIBLE
				mBinding!!.tvNewVersion.text = String.format(
					getString(
						R.string.new_firmware_ver,
						mOtaBean!!.otaNumber
					)
				)
				BlueDeviceManager.getInstance().boundEqui?.let { equi ->
					if (equi.isWifiDevice) {
						if (equi.isWifiOnline) {
							mBinding!!.tvWifiOtaTip.visibility = View.GONE
							mBinding!!.rlUpdate.visibility = View.VISIBLE
						} else {
							mBinding!!.tvWifiOtaTip.visibility = View.VISIBLE
							mBinding!!.rlUpdate.visibility = View.GONE
						}
					} else {
						mBinding!!.tvWifiOtaTip.visibility = View.GONE
						mBinding!!.rlUpdate.visibility = View.VISIBLE
					}
					isShow = true
				} ?: run {
					isShow = false
				}

				// With no bound device, both the update row and the Wi-Fi tip stay hidden.
				if (!isShow) {
					mBinding!!.rlUpdate.visibility = View.GONE
					mBinding!!.tvWifiOtaTip.visibility = View.GONE
				}
				isShow = true
			} ?: run {
				isShow = false
			}
			if (isShow) {
				mBinding!!.progressWithNumber.updateProgress(0)
				mBinding!!.progressWithNumber.visibility = View.INVISIBLE
				return
			}
		}
		// Reached when there is no offer, or when an offer exists but firmwareVer is null; in the
		// latter case nothing here runs either.
		firmwareVer?.let {
			mBinding!!.tvCurrentVersion.text = String.format(
				getString(
					R.string.current_firmware_ver,
					firmwareVer
				)
			)
			mBinding!!.rlUpdate.visibility = View.GONE
			mBinding!!.tvNewVersion.text =
				String.format(getString(R.string.no_firmware_ver))
			mBinding!!.tvWifiOtaTip.visibility = View.GONE
		}
		mBinding!!.progressWithNumber.updateProgress(0)
		mBinding!!.progressWithNumber.visibility = View.INVISIBLE
	}

	override fun foregroundNoticeDesc(): String {
		return getString(R.string.updating)
	}

	public override fun isKeepScreenOn(): Boolean = true

	@SuppressLint("MissingSuperCall")
	override fun onBackPressed() {
		leftClick()
	}

	override fun leftClick() {
		if (isOtaStart) {
			DialogUtils.showConfirmDialog(this, getString(R.string.cancel_ota_tip), {}, {
				// Confirming stops the BLE transfer, tells a Wi-Fi device to cancel and releases
				// the foreground service before closing.
				val otaManager = OTAManager.getInstance()
				otaManager.release()
				cancelWiFiDeviceOta()
				isOtaStart = false
				unbindForegroundService()
				finish()
			})
		} else {
			finish()
		}
	}

	private fun cancelWiFiDeviceOta() {
		val equi = BlueDeviceManager.getInstance().boundEqui
		equi?.let {
			// The cancel command is sent only for Wi-Fi devices that are also Wi-Fi configured.
			val wifiEqui = if (equi.isWifiDevice && equi.isWifiConfig) equi else null
			wifiEqui?.let {
				AppCommandUtils.cancelWifiDeviceOta()
			}
		}
	}

	override fun onDestroy() {
		// The OTA transfer is released whenever the screen goes away, even if it was not cancelled
		// through the dialog.
		val otaManager = OTAManager.getInstance()
		otaManager.release()
		super.onDestroy()
	}

	override fun onEvent(blueMessage: BlueMessage) {
		super.onEvent(blueMessage)
		when (blueMessage.type) {

			"MSG_FIRMWARE_VERSION" -> {
				firmwareVer = blueMessage.value as String
			}

			"NEW_FIRMWARE_VERSION" -> {
				// A new offer redraws the screen only while no update is running or finished.
				mOtaBean = blueMessage.value as OTAApi.OTABean?
				if (!isOtaSuccess && !isOtaStart) {
					initView()
				}
			}

			"FIRMWARE_NO_NEW_VERSION" -> {
				mOtaBean = null
				if (!isOtaSuccess && !isOtaStart) {
					initView()
				}
			}

			"MSG_EVENT_WIFI_ONLINE" -> {
				if (!isOtaSuccess && !isOtaStart) {
					initView()
				}
			}

			"MSG_EVENT_WIFI_OFFLINE" -> {
				// Losing Wi-Fi during an update fails it with the network error text; the screen
				// is then redrawn unless the update already succeeded.
				if (isOtaStart) {
					onOTAError(-1, R.string.net_error_tip_1031)
				}
				if (!isOtaSuccess) {
					initView()
				}
			}

			"MSG_EVENT_WIFI_OTA_START" -> {
				onOTAStart()
			}

			"MSG_EVENT_WIFI_OTA_END" -> {
				onOTASuccess()
			}

			"MSG_EVENT_WIFI_OTA_PROGRESS" -> {
				onOTAProgress(blueMessage.value as Int)
			}

			"MSG_EVENT_WIFI_OTA_FAIL" -> {
				onOTAError(-1, -1)
			}

			"MSG_DISCONNECTED" -> {
				// A BLE disconnect during an update drops the transfer, and the dialog's action
				// closes the screen.
				if (BlueDeviceManager.getInstance().boundEqui != null && isOtaStart) {
					isOtaStart = false
					OTAManager.getInstance().release()
					initView()
					DialogUtils.showKnowDialogWithAction(
						this, getString(R.string.connect_fail_tip)
					) { finish() }
						// Swallow the back key so the dialog has to be confirmed
						.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
				}
			}

			"OTA-B1" -> {
				// Device replies are passed to OTAManager tagged with their reply type byte.
				OTAManager.getInstance().receiveOTAData(0xB1.toByte(), blueMessage.value as ByteArray)
			}

			"OTA-B2" -> {
				OTAManager.getInstance().receiveOTAData(0xB2.toByte(), blueMessage.value as ByteArray)
			}

			"OTA-B3" -> {
				OTAManager.getInstance().receiveOTAData(0xB3.toByte(), blueMessage.value as ByteArray)
			}

			else -> {}
		}
	}

	/**
	 * Called by OTAManager for each outgoing packet.
	 */
	override fun executeOTASend(data: ByteArray) {
		sendOTAData(data)
	}

	override fun onOTAStart() {
		isOtaStart = true
		bindForegroundService()
	}

	override fun onOTAProgress(progress: Int) {
		mBinding!!.progressWithNumber.updateProgress(progress)
	}

	override fun onOTASuccess() {
		// The success dialog's action posts MSG_OTA_COMPLETE before closing the screen.
		isOtaStart = false
		isOtaSuccess = true
		unbindForegroundService()
		DialogUtils.showKnowDialogWithAction(
			this,
			getString(R.string.firmware_update_success)
		) {
			EventBus.getDefault()
				.post(
					BlueMessage("MSG_OTA_COMPLETE")
				)
			finish()
		}
	}

	override fun onOTAError(code: Int, messageRes: Int) {
		unbindForegroundService()
		isOtaStart = false
		isOtaSuccess = false

		mBinding!!.progressWithNumber.updateProgress(0)
		mBinding!!.progressWithNumber.visibility = View.INVISIBLE

		// A negative messageRes selects the generic text, so -1 shows firmware_upgrade_fail and
		// net_error_tip_1031 shows the network message.
		val msg = if (messageRes < 0) {
			getString(R.string.firmware_upgrade_fail)
		} else {
			getString(messageRes)
		}
		cancelWiFiDeviceOta()
		DialogUtils.showKnowDialogWithAction(
			this, msg
		) { initView() }
	}

	override fun bindForegroundService() {
		ConnectedServiceUtil.getInstance().bindServiceWithDesc(this, foregroundNoticeDesc())
	}

	override fun unbindForegroundService() {
		ConnectedServiceUtil.getInstance().unBindConnectedService(this)
	}

	private fun sendOTAData(data: ByteArray) {
		// Requires a bound device; each packet is written to its filter's service and write UUIDs.
		val equi = BlueDeviceManager.getInstance().boundEqui!!
		BleManager.getInstance().write(
			BlueDeviceManager.getInstance().toBleDevice(equi),
			equi.filter.serviceUUID,
			equi.filter.writeUUID,
			data, object : BleWriteCallback() {
				override fun onWriteFailure(exception: BleException) {
					"--> sendOTAData: ${HexUtil.encodeHexStr(data)}"
				}

				override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
					"--> sendOTAData: ${HexUtil.encodeHexStr(data)}"
				}
			})
	}

	override fun titleResId(): Int {
		return R.string.firmware_update
	}

	override fun initViewBinding(): ActivityOtaBinding {
		return ActivityOtaBinding.inflate(layoutInflater)
	}
}
