/*
 * Maps a device filter to a control-screen route and to the protocol object used to drive that
 * device. It also decides whether an action goes over Wi-Fi or Bluetooth. getControlPath and
 * getProtocol test the filter in the same order, so one filter yields a matching route and
 * protocol pair. A null filter gets the "qc/control" route and QCLightProtocol. judgeType reads a
 * cached value from AppPrefs and the current group or bound device from BlueDeviceManager, then
 * runs one of two caller-supplied actions.
 */
package com.th.common.protocol

import session.AppSession
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.data.DeviceTypeConstants
import com.clj.fastble.protocol.IProtocol
import com.th.common.protocol.curtain.CurtainProtocol
import com.th.common.protocol.line2.Line2Protocol
import com.th.common.protocol.p01b.P01BProtocol
import com.th.common.protocol.p02b.P02BProtocol
import com.th.common.protocol.qc.QCLightProtocol
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.PidUtil
import com.th.common.utils.AppPrefs

class ProtocolManager private constructor() {
    fun getControlPath(deviceFilter: BleDeviceFilter?): String {
        var result = "qc/control"
        if (deviceFilter != null) {
            val mold = deviceFilter.deviceMoldPid
            // Order matters here. The P01B mold check and the two Wi-Fi line checks come before
            // the deviceClass tests, so a matching device takes those routes whatever its class.
            if (PidUtil.isP01B(mold)) {
                result = "oneline/p01b_control"
            } else if (BleDevice.isQCWiFiOneLine(deviceFilter)) {
                result = "oneline/control"
            } else if (BleDevice.isQCWiFiLine2(deviceFilter)) {
                result = "oneline/line2_control"
            } else if (deviceFilter.deviceClass == 37) {
                result = "curtains/curtainsMain"
            } else if (deviceFilter.deviceClass == 2) {
                result = "hc/control"
            } else if (deviceFilter.deviceClass == 1) {
                result = "qc/control"
            }
        }
        return result
    }

    /**
     * Keep these branches in the same order as getControlPath when adding a device kind. Any
     * unmatched class falls back to QCLightProtocol, as a null filter does.
     */
    fun getProtocol(deviceFilter: BleDeviceFilter?): IProtocol {
        return if (deviceFilter != null) {
            val mold = deviceFilter.deviceMoldPid

            if (PidUtil.isP01B(mold)) {
                P01BProtocol.instance
            } else if (BleDevice.isQCWiFiOneLine(deviceFilter)) {
                P02BProtocol.instance
            } else if (BleDevice.isQCWiFiLine2(deviceFilter)) {
                Line2Protocol.instance
            } else if (deviceFilter.deviceClass == 37) {
                CurtainProtocol.instance
            } else if (deviceFilter.deviceClass == 2) {
                // For class 2, the AppSession singleton serves as the protocol.
                AppSession.getInstance()
            } else if (deviceFilter.deviceClass == 1) {
                QCLightProtocol.instance
            } else {
                QCLightProtocol.instance
            }
        } else {
            QCLightProtocol.instance
        }
    }

    /**
     * Being inline, the lambdas are expanded at the call site. At most one of them runs.
     */
    inline fun judgeType(wifiAction: () -> Unit, blueAction: () -> Unit) {
        val type = AppPrefs.getCachedValue()
        // With a cached value of 2, only the current group decides. Wi-Fi is chosen if the group
        // is a common Wi-Fi group; otherwise Bluetooth is used, including when there is no group.
        if (type != null && type == 2) {
            val group = BlueDeviceManager.getInstance().group
            if (group != null && group.grouptype == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI) {
                wifiAction()
            } else {
                blueAction()
            }
        } else {
            // Otherwise the bound device decides. A live BLE connection takes priority. Wi-Fi runs
            // only if the device is Wi-Fi capable, configured and online. If there is no bound
            // device, or none of these conditions holds, nothing runs.
            val equi = BlueDeviceManager.getInstance().boundEqui
            if (equi != null) {
                if (BleManager.getInstance().isConnected(equi.mac)) {
                    blueAction()
                } else if (equi.isWifiDevice && equi.isWifiConfig && equi.isWifiOnline) {
                    wifiAction()
                }
            }
        }
    }

    companion object {
        /**
         * 线程安全的懒加载单例
         */
        val instance: ProtocolManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ProtocolManager()
        }
        /**
         * Renamed to instanceOf on the JVM, so it doesn't clash with the getInstance getter
         * generated for the instance property.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

}
