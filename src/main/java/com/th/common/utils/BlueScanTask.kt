/*
 * Runs Bluetooth LE scanning as repeating one-minute sessions and keeps a cache of nearby devices
 * that match the filters from BlueDeviceManager. startTask checks Bluetooth, location permission
 * and state, throttles itself through canStartStan, starts the scanner and arms a session timer.
 * When that timer completes, cancelTask empties the cache and startTask runs again 5 s later. Scan
 * results go to mScanCallBack, which drops weak, unnamed or unmatched devices, inserts or
 * refreshes cached entries and fires insert callbacks. Per-device expiry timers and the remove
 * methods fire out callbacks, and the timers and handler deliver on the main thread.
 */
package com.th.common.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.th.common.JoyApp
import com.th.common.bean.BlueMessage
import com.th.common.protocol.ProtocolManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * 蓝牙扫描，提供信号强度、设备保持时长过滤
 */
object BlueScanTask {

    // 信号强度 RSSI 最低参考值
    const val SIGNAL_LEAST_DBM = -95

    // 扫描到的设备维持最少存在的时间
    const val DEVICE_LEAST_EXIST = 20L

    // 单次扫描持续时间（分钟），到时停止扫描并稍后重新开始
    const val SCAN_INTERVAL = 1L

    const val SCAN_DELAY = 5000L

    // setScanSetting 的参数：低延迟 / 低功耗
    const val SCAN_MODE_LOW_LATENCY = 1
    /**
     * setScanSetting treats only the value 1 as low latency; any other value, 0 included, selects
     * low power.
     */
    const val SCAN_MODE_LOW_POWER = 0

    // 扫描到的设备及其过期计时
    private val scanListMap by lazy { mutableMapOf<String, BleDevice>() }
    /**
     * Holds one pending expiry timer per cached MAC; the old timer is disposed before a new one is
     * stored, so a stale timer cannot remove a device that was seen again.
     */
    private val timerDisposable by lazy { mutableMapOf<String, Disposable>() }

    /**
     * The start time of the current 30 s throttle window and the number of scan starts within it;
     * canStartStan reads and updates both.
     */
    private var lastScanStartTime: Long = 0L
    private var scanCountIn30s: Int = 0
    /**
     * True from startScan until the scan is stopped; it blocks duplicate starts and makes the
     * callback ignore late results.
     */
    private var isStarted = false
    /**
     * True during the 5 s pause between sessions, so a startTask call in that pause does not start
     * scanning.
     */
    private var isDelay = false
    private var scanDisposable: Disposable? = null;
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    private var scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

    //返回小于20秒内的数据
    val scanList: Map<String, BleDevice> get() = scanListMap

    /**
     * Both registries are keyed by caller name; registering again under the same name replaces the
     * earlier callback.
     */
    private val outCallbacks by lazy { mutableMapOf<String, (bleDevice: BleDevice) -> Unit>() }
    private val insetCallbacks by lazy { mutableMapOf<String, (bleDevice: BleDevice) -> Unit>() }

    /**
     * 添加移除缓存设备通知
     */
    fun addOutCallback(className: String, callback: (BleDevice) -> Unit) {
        outCallbacks[className] = callback
    }

    /**
     * 移除移除缓存设备通知
     */
    fun removeOutCallback(className: String) {
        outCallbacks.remove(className)
    }

    /**
     * 添加插入缓存设备通知
     */
    fun addInsertCallback(className: String, callback: (BleDevice) -> Unit) {
        insetCallbacks[className] = callback
    }

    /**
     * 移除插入缓存设备通知
     */
    fun removeInsertCallback(className: String) {
        insetCallbacks.remove(className)
    }

    /**
     * 设备在20秒缓存内
     */
    fun isInAround(mac: String): Boolean {
        if (TextUtils.isEmpty(mac)) return false
        return scanListMap.containsKey(mac);
    }

    /**
     * 释放蓝牙
     */
    fun release() {
        // Callbacks are cleared before cancelTask runs, so the devices it drops from the cache
        // produce no removal notifications here.
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
        stopLeScan()
        insetCallbacks.clear()
        outCallbacks.clear()
        cancelTask()
        // A null token removes every pending runnable: a session restart, a throttled start and a
        // counter reset.
        mHandler.removeCallbacksAndMessages(null)
        isDelay = false
    }

    fun initScan() {
        // The adapter returns no scanner while Bluetooth is off, so startTask tries again when the
        // field is null.
        bluetoothLeScanner = BleManager.getInstance().bluetoothAdapter.bluetoothLeScanner
    }

    fun setScanSetting(scanMode: Int) {
        scanSettings = if (scanMode == 1) {
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        } else {
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
        };
    }

    /**
     * handleMessage does nothing; the handler is used only to post delayed runnables on the main
     * looper.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {

        }
    }

    // 对象创建时获取扫描器
    init {
        // Runs on the first access of the object.
        initScan()
    }

    @SuppressLint("MissingPermission")
    public fun startTask() {
        if (!BleManager.getInstance().isBlueEnable) return
        if (!PermissionUtils.hasLocationPermission(JoyApp.app)) return
        if (isStarted) return
        if (bluetoothLeScanner == null) {
            initScan()
        }
        bluetoothLeScanner?.let { scanner ->
            if (canStartStan()) {
                // The cache is emptied and canStartStan has already counted this start before the
                // isDelay check, even though no scan starts during the pause.
                clearCache()
                if (isDelay) {
                    return
                }
                scanner.startScan(null, scanSettings, mScanCallBack)
                isStarted = true
                // The timer emits once after SCAN_INTERVAL and then completes, and only the
                // completion handler acts. Example: a session runs from 0 to 60 s, cancelTask ends
                // it, and the next start comes at about 65 s.
                scanDisposable = Observable.timer(SCAN_INTERVAL, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                        }, {
                        }, {
                            cancelTask()
                            isDelay = true
                            mHandler.postDelayed({
                                isDelay = false
                                startTask()
                            }, 5 * 1000L)
                        })
            }
        }
    }

    private fun canStartStan(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: a window opens at t and five starts fall inside it; a sixth call at t+12 s gets
        // delay 18000 ms, schedules delayedScanRunnable and returns false.
        if (currentTime - lastScanStartTime < 30000 && scanCountIn30s >= 5) {
            // 检查是否在 30 秒内已经启动超过 5 次扫描
            val delay = 30000 - (currentTime - lastScanStartTime)
            StringBuilder().append("30s内最多5次启动扫描把控延迟，延时").append(delay).append("后才能开启扫描")
            mHandler.postDelayed(delayedScanRunnable, delay)
            return false
        }
        // A gap of exactly 30000 ms falls into the else branch and increments the count; after
        // resetScanCounterRunnable zeroes the start time, the gap is huge and a new window opens.
        if (currentTime - lastScanStartTime > 30000) {
            // 如果距离上次扫描已经超过 30 秒，则重置计数器
            scanCountIn30s = 1
            lastScanStartTime = currentTime
        } else {
            // 增加扫描计数
            scanCountIn30s++
        }
        // The counter and window start are zeroed when the current window ends, so the next
        // call opens a fresh window.
        mHandler.removeCallbacks(resetScanCounterRunnable)
        // The delay is measured from the window start, so the reset fires when the window ends.
        // Example: a window opened at t and a call at t+10 s reschedules the reset for 20 s later;
        // a new window gets 30000 ms.
        mHandler.postDelayed(resetScanCounterRunnable, 30000 - (currentTime - lastScanStartTime))
        return true
    }

    private val mScanCallBack = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            when (errorCode) {
                // The scan is already running, so the state is left as it is.
                SCAN_FAILED_ALREADY_STARTED -> {
                }

                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                    EventBus.getDefault().post(BlueMessage("EVENT_BLE_STATE_EXCEPTION"))
                }

                SCAN_FAILED_INTERNAL_ERROR -> {
                }

                SCAN_FAILED_FEATURE_UNSUPPORTED -> {
                }

                else -> {
                    StringBuilder().append("Scan failed with error code: ").append(errorCode)
                }
            }
            // For every other error, the session timer is disposed, so its completion never runs
            // and no automatic restart follows; the cache is left untouched.
            if (errorCode != SCAN_FAILED_ALREADY_STARTED) {
                isStarted = false
                scanDisposable?.dispose()
                stopLeScan()
            }
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (!isStarted) return
            val bleDevice: BleDevice = convertBleDevice(result)
            if (TextUtils.isEmpty(bleDevice.name)) return;
            // Example: -97 dBm is dropped, while -95 dBm passes.
            if (bleDevice.rssi < SIGNAL_LEAST_DBM) return
            /***
             * 1. 设备的名称过滤出来我们要找的
             * 2. 扫描记录包含我们要的UUID
             */
            val existFilter = BlueDeviceManager.getInstance().findFilterByName(bleDevice.name);
            // The name must match a filter before the raw record is parsed.
            if (existFilter == null) return
            val scanRecord = ScanRecordUtil.parse(bleDevice.scanRecord)
            // Records with no service UUID list or an empty one are dropped. The list's lowercase
            // string is matched together with the name, and the protocol comes from the name-only
            // filter.
            if (scanRecord!!.serviceUuids != null) {
                if (scanRecord.serviceUuids.isEmpty()) return;
                var uuidContent = scanRecord.serviceUuids.toString().lowercase()
                val filter = BlueDeviceManager.getInstance().findFilterByNameAndScan(bleDevice.name, uuidContent)
                if (filter == null) return
                bleDevice.protocol = ProtocolManager.getInstance().getProtocol(existFilter);
                bleDevice.filter = filter
                if (bleDevice.isWifiDevice) {
                    // The wlanMac is an empty string when there is no manufacturer data or no
                    // address is found in it.
                    bleDevice.wlanMac = dealWlanMac(scanRecord, bleDevice.mac)
                }
            } else {
                return;
            }
            // Cancels the earlier expiry, so the 20 s count restarts from this sighting.
            timerDisposable[bleDevice.mac]?.dispose()

            // Only the first sighting is stored and announced; later sightings just rearm the
            // timer, so the cached object keeps its first RSSI.
            if (!scanListMap.containsKey(bleDevice.mac)) {
                scanListMap[bleDevice.mac] = bleDevice
                insetCallbacks.values.forEach { action -> action(bleDevice) }
            }
            // Example: a device seen at 0 s and again at 15 s is removed at 35 s unless it is seen
            // once more.
            timerDisposable[bleDevice.mac] = Observable.timer(DEVICE_LEAST_EXIST, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        StringBuilder().append("周围设备: 超时未搜索到，移除设备 ->").append(bleDevice)
                        scanListMap.remove(bleDevice.mac)
                        outCallbacks.values.forEach { action -> action(bleDevice) }
                    }, {

                    }, {

                    })
        }
    }

    /**
     * Zeroing the start time makes the next canStartStan see more than 30000 ms elapsed and open a
     * new window.
     */
    private val resetScanCounterRunnable = Runnable {
        scanCountIn30s = 0
        lastScanStartTime = 0
    }

    /**
     * The count is set to 1, and the startTask call below then raises it to 2 in canStartStan,
     * because the window start is now.
     */
    private val delayedScanRunnable = Runnable {
        scanCountIn30s = 1
        lastScanStartTime = System.currentTimeMillis()
        mHandler.postDelayed(resetScanCounterRunnable, 30000)
        startTask()
    }

    private fun dealWlanMac(scanRecordUtil: ScanRecordUtil, macAddress: String): String {
        val manufacturerSpecificData = scanRecordUtil.manufacturerData
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            val tuyaMac = ScanRecordUtil.findWlanMac(manufacturerSpecificData, macAddress)
            if (!TextUtils.isEmpty(tuyaMac)) {
                return ByteUtils.formatMacAddress(tuyaMac)
            }
        }
        return ""
    }

    /**
     * Disposes the timers without calling out callbacks, unlike cancelTask.
     */
    fun clearCache() {
        scanListMap.clear()
        timerDisposable.values.forEach { it.dispose() }
        timerDisposable.clear()
    }

    @SuppressLint("MissingPermission")
    private fun stopLeScan() {
        try {
            // The flag is cleared first, so the callback ignores results even if stopScan is
            // skipped while Bluetooth is off or it throws.
            isStarted = false
            if (BleManager.getInstance().isBlueEnable) {
                bluetoothLeScanner?.stopScan(mScanCallBack)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isStarted = false
        }
    }

    fun cancelTask() {
        stopLeScan()
        // The values are copied before clearing, so each out callback receives every removed
        // device once; iterating over copies lets callbacks change the registries.
        val removedDevices = scanListMap.values.toList()
        scanListMap.clear()
        removedDevices.forEach { device -> outCallbacks.values.toList().forEach { action -> action(device) } }
        timerDisposable.values.forEach { it.dispose() }
        timerDisposable.clear()

        // When the session timer calls this from its completion, disposing has no further effect;
        // when it is called from outside, it cancels the pending automatic restart.
        scanDisposable?.dispose()
    }

    fun convertBleDevice(scanResult: ScanResult): BleDevice {
        val device: BluetoothDevice = scanResult.getDevice()
        val rssi = scanResult.getRssi()
        val scanRecord: ScanRecord? = scanResult.getScanRecord()
        val timestampNanos = scanResult.getTimestampNanos()
        // A result with no scan record gets an empty byte array.
        val result = BleDevice(device, rssi, if (scanRecord == null) ByteArray(0) else scanRecord!!.bytes, timestampNanos)
        return result;
    }

    fun deviceConnectedRemove(mac: String) {
        // Only a cached device triggers the callbacks; its disposed timer stays in timerDisposable
        // until the next sighting or clearCache.
        scanListMap.remove(mac)?.let { bleDevice ->
            timerDisposable[bleDevice.mac]?.dispose()
            outCallbacks.values.forEach { action -> action(bleDevice) }
        }
    }

    /**
     * Performs the same steps as deviceConnectedRemove.
     */
    fun deviceDisconnectRemove(mac: String) {
        scanListMap.remove(mac)?.let { bleDevice ->
            timerDisposable[bleDevice.mac]?.dispose()
            outCallbacks.values.forEach { action -> action(bleDevice) }
        }
    }
}
