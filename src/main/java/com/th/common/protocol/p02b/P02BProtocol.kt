/*
 * Decodes reply frames from a P02B Bluetooth device by their command byte. Light and clock replies
 * update the shared P02BLight singleton. Version, RSSI, IP and certificate replies are posted as
 * BlueMessage events on the default EventBus, and the firmware version is also saved per device
 * MAC. Wi-Fi, group, bind and cloud-name replies go, with their raw payload, to BlueDeviceManager.
 * Nothing is returned, so callers only learn results through those events, that state, or the
 * manager.
 */
package com.th.common.protocol.p02b

import android.text.TextUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.protocol.p02b.model.P02BCommand
import com.th.common.protocol.p02b.model.P02BConstants
import com.th.common.protocol.p02b.model.P02BLight
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import org.greenrobot.eventbus.EventBus

/**
 * Built only through the companion's instance, so every caller shares one parser.
 */
class P02BProtocol private constructor() : IProtocol {

    companion object {
        /**
         * Created once on first access; the synchronized lazy gives concurrent first callers the
         * same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { P02BProtocol() }
    }

    override fun parseData(
        bleDevice: BleDevice,
        head: Byte,
        cmdType: Byte,
        data: ByteArray,
        filter: BleDeviceFilter?
    ) {
        // The command byte alone picks the handler, and head and filter are not read here. A byte
        // that matches no branch is dropped with no event and no error.
        when (cmdType) {
            P02BCommand.READ_LIGHT_STATUS -> {
                readLight(data)
            }
            P02BCommand.CLOCK_READ -> {
                readClock(data)
            }
            P02BCommand.DEVICE_VERSION -> {
                notifyDeviceOTAVersion(bleDevice, data)
            }
            P02BCommand.READ_RSSI -> {
                readRSSI(data)
            }
            P02BCommand.READ_IP -> {
                readIP(data)
            }
            P02BCommand.LIGHT_SWITCH -> {
                readLightSwitch(data)
            }

            (-91).toByte() -> {
                checkCertReady(data)
            }

            (-90).toByte() -> {
                checkCertWrite(data)
            }

            (-89).toByte() -> {
                checkCertResult(data)
            }
            // Codes 2 to 9 are not decoded here: the raw payload is handed on, together with the
            // device for codes 5, 6 and 9.
            2.toByte() -> {
                BlueDeviceManager.getInstance().onWifiNameReply(data)
            }
            3.toByte() -> {
                BlueDeviceManager.getInstance().onWifiPwdReply(data)
            }
            4.toByte() -> {
                BlueDeviceManager.getInstance().onWifiConnectReply(data)
            }
            5.toByte() -> {
                BlueDeviceManager.getInstance().onWifiConnectState(bleDevice, data)
            }
            6.toByte() -> {
                BlueDeviceManager.getInstance().onWifiStateReply(bleDevice, data)
            }
            7.toByte() -> {
                BlueDeviceManager.getInstance().onGroupIdReply(data)
            }
            8.toByte() -> {
                BlueDeviceManager.getInstance().onChangeBindReply(data)
            }
            9.toByte() -> {
                BlueDeviceManager.getInstance().onCloudNameReply(bleDevice, data)
            }
        }
    }

    /**
     * 蓝牙证书统一消息通知
     */
    private fun checkCertReady(data: ByteArray) {
        // Certificate replies are posted untouched, keyed by these three event strings, and leave
        // length checks to subscribers.
        EventBus.getDefault().post(BlueMessage("cert-A5", data))
    }

    private fun checkCertWrite(data: ByteArray) {
        EventBus.getDefault().post(BlueMessage("cert-A6", data))
    }

    private fun checkCertResult(data: ByteArray) {
        EventBus.getDefault().post(BlueMessage("cert-A7", data))
    }

    /**
     * 设备版本号
     */
    private fun notifyDeviceOTAVersion(bleDevice: BleDevice, data: ByteArray) {
        var result: String

        try {
            // A payload of exactly three bytes is read as numeric parts, for example [1, 2, 3]
            // gives "1.2.3". Any other length is read as UTF-8 text, for example "V1.0.5".
            result = if (data.size == 3) {
                String.format("%d.%d.%d", data[0].toIntE(), data[1].toIntE(), data[2].toIntE())
            } else {
                data.toString(Charsets.UTF_8)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // An empty result means the version is neither stored nor posted.
            result = ""
        }

        if (!TextUtils.isEmpty(result)) {
            // Only one letter case is stripped: lowercase if present, otherwise uppercase, so
            // "v1.2" becomes "1.2" and "V1.2" also becomes "1.2".
            if (result.contains("v")) {
                result = result.replace("v", "")
            } else if (result.contains("V")) {
                result = result.replace("V", "")
            }

            // The version is saved under this device's MAC before the event carrying it is posted.
            AppPrefs.setFirmwareVersion(bleDevice.mac, result)
            EventBus.getDefault().post(BlueMessage(P02BConstants.MSG_FIRMWARE_VERSION, result))
        }
    }

    /**
     * 处理读取闹钟的数据
     */
    private fun readClock(data: ByteArray) {
        val clockList = mutableListOf<Clock>()
        // Each clock record is seven bytes. Integer division drops a short tail, so 15 bytes give
        // two clocks and the last byte is ignored.
        val clockCount = data.size / 7
        for (i in 0..clockCount - 1) {
            val clock = Clock()
            clock.number = data[i * 7]
            clock.enable = data[i * 7 + 1] == 1.toByte()
            clock.week = data[i * 7 + 2]
            clock.hour = data[i * 7 + 3]
            clock.minute = data[i * 7 + 4]
            clock.second = data[i * 7 + 5]
            clock.countDownAction = data[i * 7 + 6]
            clockList.add(clock)
        }

        // With fewer than two records, no state changes and no event is posted.
        if (clockList.size < 2) {
            return
        }

        // 第一个闹钟开灯，第二个闹钟关灯
        P02BLight.instance.openClock = clockList[0].apply {
            countDownAction = 1
        }

        P02BLight.instance.closeClock = clockList[1].apply {
            countDownAction = 0
        }

        EventBus.getDefault().post(BlueMessage(P02BConstants.MSG_EVENT_READ_CLOCK))
    }

    /**
     * 处理是否亮灯的数据
     */
    private fun readLight(data: ByteArray) {
        // Byte 0 is the switch state and byte 3 the brightness. Bytes 1 and 2 are not read, and
        // shorter payloads are ignored.
        if (data.size < 4) {
            return
        }

        P02BLight.instance.switchState = data[0] == 1.toByte()
        P02BLight.instance.bright = data[3].toIntE()

        val message = BlueMessage(P02BConstants.MSG_EVENT_LIGHT_STATE)
        EventBus.getDefault().post(message)
    }

    /**
     * 处理读取RSSI的数据
     */
    private fun readRSSI(data: ByteArray) {
        if (data.size < 2) {
            return
        }

        // The first byte is skipped, and the second is posted as a signed Byte without conversion.
        val rssi = data[1]
        val message = BlueMessage(P02BConstants.MSG_WIFI_RSSI, rssi)
        EventBus.getDefault().post(message)
    }

    /**
     * 处理读取IP地址的数据
     */
    private fun readIP(data: ByteArray) {
        if (data.isEmpty()) {
            return
        }

        // Only an exact four-byte payload is accepted. Each byte goes through toIntE and the four
        // values are joined with dots.
        if (data.size != 4) {
            return
        }

        val sb = StringBuilder()
        sb.append(data[0].toIntE())
            .append(".")
            .append(data[1].toIntE())
            .append(".")
            .append(data[2].toIntE())
            .append(".")
            .append(data[3].toIntE())
        val ip = sb.toString()

        val message = BlueMessage(P02BConstants.MSG_WIFI_IP, ip)
        EventBus.getDefault().post(message)
    }

    /**
     * 处理获取开关灯状态的数据
     */
    private fun readLightSwitch(data: ByteArray) {
        if (data.isEmpty()) {
            return
        }

        // A value of 1 posts the switch event and leaves state unchanged. Any other value flips
        // the cached switchState without posting.
        if (data[0] == 1.toByte()) {
            EventBus.getDefault().post(BlueMessage(P02BConstants.MSG_EVENT_LIGHT_SWITCH))
        } else {
            P02BLight.instance.switchState = !P02BLight.instance.switchState
        }
    }


}
