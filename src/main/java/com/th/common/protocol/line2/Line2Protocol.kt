/*
 * Decodes packets sent by Line2 devices. parseData routes each packet by its command byte to a
 * reader, and unknown bytes are dropped. The readers update the shared Line2Light singleton, save
 * the firmware version, or post a tagged BlueMessage on the EventBus. Wi-Fi, group and rebind
 * replies go to BlueDeviceManager instead. readClock and readLight write Line2Light before posting
 * their event, so a subscriber that reads Line2Light when the event arrives sees the new values.
 */
package com.th.common.protocol.line2

import android.text.TextUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.protocol.line2.model.Line2Light
import com.th.common.utils.AppPrefs
import com.th.common.utils.BlueDeviceManager
import org.greenrobot.eventbus.EventBus

/**
 * Line2设备协议
 */
class Line2Protocol private constructor() : IProtocol {

    companion object {
        /**
         * With SYNCHRONIZED, the first access from any thread builds the single instance while
         * other threads wait. Every later call returns that same object.
         */
        val instance: Line2Protocol by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Line2Protocol()
        }
    }

    /**
     * A 3-byte payload is read as unsigned numbers, so [1, 2, 3] gives "1.2.3". Any other length
     * is decoded as UTF-8 text.
     */
    private fun notifyDeviceOTAVersion(bleDevice: BleDevice, value: ByteArray) {
        // If decoding throws, version stays empty, and the check below then skips both saving and
        // posting.
        var version = ""
        try {
            if (value.size == 3) {
                version = "%d.%d.%d".format(value[0].toIntE(), value[1].toIntE(), value[2].toIntE())
            } else {
                version = String(value, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(version)) {
            // Lowercase is checked first, and every 'v' is removed, so "v1.2.3" becomes "1.2.3".
            // An uppercase 'V' is removed only when no lowercase 'v' is present.
            if (version.contains("v")) {
                version = version.replace("v", "")
            } else if (version.contains("V")) {
                version = version.replace("V", "")
            }
            // The version is stored under the device's MAC before the event is posted, so a
            // listener can also read it back from AppPrefs.
            AppPrefs.setFirmwareVersion(bleDevice.getMac(), version)
            EventBus.getDefault().post(BlueMessage("MSG_FIRMWARE_VERSION", version))
        }
    }

    /**
     * Only cmdType picks the branch, and the payload is handed on as-is. Codes 0x02 to 0x09 are
     * delegated to BlueDeviceManager, and some of those calls also receive the device.
     */
    override fun parseData(bleDevice: BleDevice, head: Byte, cmdType: Byte, data: ByteArray, filter: BleDeviceFilter?) {
        when (cmdType) {
            0x10.toByte() -> {
                //灯光状态
                readLight(data)
            }

            0x35.toByte() -> {
                //定时读取
                readClock(data)
            }

            0x41.toByte() -> {
                //从设备获取版本号
                notifyDeviceOTAVersion(bleDevice, data)
            }

            0x0f.toByte() -> {
                //读取wifi信号
                readRSSI(data)
            }
            0x36.toByte() -> {
                //读取ip
                readIP(data)
            }
            0x11.toByte() -> {
                //读取灯光开关状态
                readLightSwitch(data)
            }
            // 0xa5, 0xa6 and 0xa7 are above 127, so toByte() turns them into -91, -90 and -89 to
            // match the signed cmdType.
            0xa5.toByte() -> {
                //证书验证准备
                checkCertReady(data)
            }

            0xa6.toByte() -> {
                //证书验证写入
                checkCertWrite(data)
            }

            0xa7.toByte() -> {
                //证书验证结果
                checkCertResult(data)
            }

            0x02.toByte() -> {
                //wifi名字返回
                BlueDeviceManager.instance.onWifiNameReply(data)
            }

            0x03.toByte() -> {
                //密码返回
                BlueDeviceManager.instance.onWifiPwdReply(data)
            }

            0x04.toByte() -> {
                //开始连接和强制断开--应答
                BlueDeviceManager.instance.onWifiConnectReply(data)
            }

            0x05.toByte() -> {
                //连接状态
                BlueDeviceManager.instance.onWifiConnectState(bleDevice, data)
            }

            0x06.toByte() -> {
                //wifi状态
                BlueDeviceManager.instance.onWifiStateReply(bleDevice, data)
            }

            0x07.toByte() -> {
                //设置组id
                BlueDeviceManager.instance.onGroupIdReply(data)
            }

            0x08.toByte() -> {
                //换绑
                BlueDeviceManager.instance.onChangeBindReply(data)
            }

            0x09.toByte() -> {
                //云名称
                BlueDeviceManager.instance.onCloudNameReply(bleDevice, data)
            }
        }
    }


    /**
     * 定时读取
     */
    private fun readClock(value: ByteArray) {
        // Each clock takes 7 bytes: number, enable flag (1 means on), week, hour, minute, second
        // and action. A 15-byte payload gives 2 clocks, and its last byte is ignored.
        val array: MutableList<Clock> = mutableListOf()//所有定时
        var clock: Clock
        // At least 14 bytes are needed. With fewer, array[0] or array[1] below throws, and nothing
        // in this method catches it.
        for (i in 0 until value.size / 7) {
            clock = Clock() //创建对象
            clock.number = value[i * 7]
            clock.enable = value[i * 7 + 1] == 1.toByte()
            clock.week = value[i * 7 + 2]
            clock.hour = value[i * 7 + 3]
            clock.minute = value[i * 7 + 4]
            clock.second = value[i * 7 + 5]
            // For the first two clocks this byte is overwritten below: the open clock is forced to
            // 1 and the close clock to 0.
            clock.countDownAction = value[i * 7 + 6]
            array.add(clock)
        }
        //第一个是开灯
        Line2Light.instance.openClock = array[0]
        //开灯1
        Line2Light.instance.openClock.countDownAction = 1
        //第二个是关灯
        Line2Light.instance.closeClock = array[1]
        //关灯0
        Line2Light.instance.closeClock.countDownAction = 0
        //通知
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_READ_CLOCK"))
    }

    /**
     * 读取灯光状态
     */
    private fun readLight(value: ByteArray) {
        // Fields are read from fixed offsets, and bytes 1 and 5 are skipped. A short payload
        // throws partway: a 5-byte one updates the switch, effect, brightness and speed, then
        // fails at index 6, leaving cw and cwSwitch unchanged. The finally block posts the event
        // even then.
        val light = Line2Light.instance
        //开关
        try {
            light.switchState = value[0] == 0x01.toByte()
            //模式
            light.effect = value[2].toIntE()
            //亮度
            light.bright = value[3].toIntE()
            //速度
            light.speed = value[4].toIntE()
            //cw值
            light.cw = value[6].toIntE()
            //cw开关
            light.cwSwitch = value[7].toIntE() == 0x01
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            //通知
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_STATE"))
        }
    }

    /**
     * 读开关
     */
    private fun readLightSwitch(value: ByteArray) {
        // A first byte of 1 only posts MSG_EVENT_LIGHT_SWITCH and leaves Line2Light alone. Any
        // other first byte flips the stored switchState and posts nothing. An empty payload is
        // ignored.
        if (value.isNotEmpty()) {
            if (value[0] == 0x01.toByte()) {
                EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_SWITCH"))
            } else {
                Line2Light.instance.switchState = Line2Light.instance.switchState.not()
            }
        }
    }

    /**
     * 读wifi信号
     */
    private fun readRSSI(value: ByteArray) {
        // The signal value is byte 1 and byte 0 is skipped. It is posted as the raw signed Byte.
        if (value.size > 1) {
            EventBus.getDefault().post(BlueMessage("MSG_WIFI_RSSI", value[1]))
        }
    }

    /**
     * 读ip
     */
    private fun readIP(value: ByteArray) {
        if (value.isNotEmpty() && value.size == 4) {
            val ip = "${value[0].toIntE()}.${value[1].toIntE()}.${value[2].toIntE()}.${value[3].toIntE()}"
            EventBus.getDefault().post(BlueMessage("MSG_WIFI_IP", ip))
        }
    }


    /**
     * 证书验证准备
     */
    private fun checkCertReady(value: ByteArray) {
        // The payload is forwarded without parsing, and subscribers tell the certificate steps
        // apart by the tags "cert-A5", "cert-A6" and "cert-A7".
        EventBus.getDefault().post(BlueMessage("cert-A5", value))
    }

    /**
     * 证书验证写入
     */
    private fun checkCertWrite(value: ByteArray) {
        EventBus.getDefault().post(BlueMessage("cert-A6", value))
    }

    /**
     *  验证结果
     */
    private fun checkCertResult(value: ByteArray) {
        // As with the earlier certificate steps, the result bytes are not read here, and the
        // payload goes out unchanged under "cert-A7".
        EventBus.getDefault().post(BlueMessage("cert-A7", value))
    }

}
