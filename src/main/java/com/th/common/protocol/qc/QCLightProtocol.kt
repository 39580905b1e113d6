/*
 * Decodes reply packets from a light device received through the fastble library, choosing a
 * handler by the command byte. Each handler updates the shared GlobalLight singleton and announces
 * the result as a BlueMessage on the default EventBus. Wi-Fi provisioning, firmware-version and
 * platform replies are not parsed here; they go to BlueDeviceManager. Each handler writes the
 * cached state before posting its event. The parser is reached through the lazily created
 * instance.
 */
package com.th.common.protocol.qc

import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleDeviceFilter
import com.clj.fastble.protocol.IProtocol
import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.protocol.qc.model.DeviceCommand
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.BlueDeviceManager
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode

class QCLightProtocol private constructor() : IProtocol {

    /**
     * Routing uses cmdType alone, and a code with no branch is dropped without any action. The
     * payload is passed on unchecked, so each handler does its own length checks.
     */
    override fun parseData(bleDevice: BleDevice, head: Byte, cmdType: Byte, data: ByteArray, filter: BleDeviceFilter?) {
        when (cmdType) {
            DeviceCommand.READ_LIGHT_STATUS -> readLight(data)
            DeviceCommand.LIGHT_SWITCH -> readLightSwitch(data)
            DeviceCommand.LIGHT_MODE -> readLightMode(data)
            DeviceCommand.CLOCK_READ -> readClock(data)
            DeviceCommand.DEVICE_VERSION -> BlueDeviceManager.getInstance().onFirmwareVersion(
                bleDevice,
                data
            )
            DeviceCommand.READ_RSSI -> readRSSI(data)// 获取RSSI
            DeviceCommand.LIGHT_SUPPORT_FUNCTION -> readSupportFunction(data)
            DeviceCommand.READ_IP -> {
                readIP(data)
            }
            // ⬇️▶️ wifi 配网回复 ------------------------------------------------↓
            0x02.toByte() -> BlueDeviceManager.getInstance().onWifiNameReply(data)// 获取wifi名字
            0x03.toByte() -> BlueDeviceManager.getInstance().onWifiPwdReply(data)// 获取wifi密码
            0x04.toByte() -> BlueDeviceManager.getInstance().onWifiConnectReply(data)// wifi配网
            0x05.toByte() -> BlueDeviceManager.getInstance().onWifiConnectState(bleDevice, data)// wifi设备状态
            0x06.toByte() -> BlueDeviceManager.getInstance().onWifiStateReply(bleDevice, data)// wifi状态
            0x07.toByte() -> BlueDeviceManager.getInstance().onGroupIdReply(data)// 分组id
            0x08.toByte() -> BlueDeviceManager.getInstance().onChangeBindReply(data)// 切换绑定
            0x09.toByte() -> BlueDeviceManager.getInstance().onCloudNameReply(bleDevice,data)// 获取云端名字
            0x42.toByte() -> BlueDeviceManager.getInstance().onPlatformSet(bleDevice,data)
            0x47.toByte()-> BlueDeviceManager.getInstance().onPlatformRead(bleDevice,data)
            // ⬆️◀️ wifi 配网回复 ------------------------------------------------↑
        }
    }

    /**
     * 读取组合方式灯状态
     */
    private fun readLight(data: ByteArray) {
        // A status packet needs all 14 bytes (indices 0 to 13). A shorter packet leaves the cached
        // light unchanged and posts nothing.
        if (data.size < 14) return
        val light = GlobalLight.instance.light
        light.switch = data[0].toInt() == 1

        // 模式
        light.mode = data[1].toIntE()
        light.subMode = data[2].toIntE() // 二级模式

        // The sub-mode is also kept per category: 0 to 3 as the music sub-mode, and 0xC0 to 0xC2
        // as the scene sub-mode. For example, 0xC1 sets subSceneMode to 0xC1 while subMusicMode
        // keeps its previous value.
        if (light.subMode in 0..3) {
            GlobalLight.instance.subMusicMode = light.subMode
        }
        if (light.subMode in 0xc0..0xc2) {
            GlobalLight.instance.subSceneMode = light.subMode
        }

        // 亮度
        light.bright = data[3].toIntE()

        // 速度、灵敏
        light.speed = data[4].toIntE()
        // A sensitivity byte of 0 is stored as 1, so the cached sensitivity is never zero; any
        // other value is kept as sent.
        light.sensitivity = if (data[5].toIntE() == 0) 1 else data[5].toIntE()

        // RGBW
        light.r = data[6].toIntE()
        light.g = data[7].toIntE()
        light.b = data[8].toIntE()
        light.w = data[9].toIntE()

        light.orderR = data[10].toIntE()
        light.orderG = data[11].toIntE()
        light.orderB = data[12].toIntE()
        light.isSupportDeviceMic = data[13].toInt() == 1

        // The event is posted only after every field has been set.
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_READ_LIGHT"))
    }


    /**
     * 读取灯光开关状态
     */
    private fun readLightSwitch(data: ByteArray) {
        if (data.isEmpty())return
        val state = data[0].toInt()
        // A state byte of 1 only posts MSG_EVENT_LIGHT_SWITCH. Any other value inverts the cached
        // switch flag and posts nothing.
        if (state == 1) {
            EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_SWITCH"))
        } else {
            GlobalLight.instance.light.switch = !GlobalLight.instance.light.switch
        }
    }
    /**
     * 读取灯光模式状态
     */
    private fun readLightMode(data: ByteArray) {
        // The raw payload is forwarded with no parsing or length check, so subscribers must decode
        // it.
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_MODE", data))
    }

    /**
     * 读取定时方案
     */
    private fun readClock(data: ByteArray) {
        val clocks = mutableListOf<Clock>()
        // Each timer is a 7-byte record, and trailing bytes that do not fill a record are ignored.
        // For example, 15 bytes give two timers and the last byte is dropped.
        val count = data.size / 7
        for (i in 0 until count) {
            // 序号 是否有效 设置星期 小时 分钟 秒 动作
            // 00    01      02     03   04   05   06
            val clock = Clock()
            clock.number = data[7 * i]
            clock.enable = data[7 * i + 1].toInt() == 1
            clock.week = data[7 * i + 2]
            clock.hour = data[7 * i + 3]
            clock.minute = data[7 * i + 4]
            clock.second = data[7 * i + 5]
            clock.countDownAction = data[7 * i + 6]
            clocks.add(clock)
        }
        // Only the first two records are used. With fewer than two, both cached timers stay as
        // they were; records after the second are discarded.
        if (clocks.size < 2) return
        // The first record becomes the open timer with its action forced to 1. The second becomes
        // the close timer with its action forced to 0, replacing the action bytes the device sent.
        GlobalLight.instance.light.openClock = clocks[0]
        GlobalLight.instance.light.openClock.countDownAction = 1
        GlobalLight.instance.light.closeClock = clocks[1]
        GlobalLight.instance.light.closeClock.countDownAction = 0
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_READ_CLOCK"))
    }

    /**
     * 读取ip
     */
    private fun readIP(data: ByteArray) {
        // Only a payload of exactly four bytes is accepted. Each byte is converted with toIntE,
        // and the four are joined with dots into the string posted with MSG_WIFI_IP.
        if (data.isEmpty() || data.size != 4) return
        val ip = "${data[0].toIntE()}.${data[1].toIntE()}.${data[2].toIntE()}.${data[3].toIntE()}"
        EventBus.getDefault().post(BlueMessage("MSG_WIFI_IP", ip))
    }

    /**
     * 读取信号强度
     */
    private fun readRSSI(data: ByteArray) {
        if (data.size < 2) return
        // Only the second byte is forwarded, as a raw Byte; byte 0 is skipped.
        EventBus.getDefault().post(BlueMessage("MSG_WIFI_RSSI", data[1]))
    }

    private fun readSupportFunction(data: ByteArray) {
        val message = BlueMessage("MSG_EVENT_LIGHT_SUPPORT_FUNCTION", data)
        // The store flag is read from byte 0 only when the payload has one. The event with the raw
        // payload is posted even for an empty array.
        if (data.isNotEmpty() && data.size != 0) {
            GlobalLight.instance.isSupportStore = data[0].toIntE() == 1
        }
        EventBus.getDefault().post(message)
    }

    companion object {
        /**
         * This is the single shared parser, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QCLightProtocol() }
    }

}
