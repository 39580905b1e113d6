/*
 * Builds BLE command frames for curtain, QC and HC lights and hands them to the BlueDeviceManager
 * singleton. Most builders go through the private pack, which passes a DeviceCommand byte and
 * payload bytes to BleDataUtils.pack. sendLightMode, readLight and readSupportFunction use
 * com.th.qc.command.CommandUtil.pack instead. Each sender picks a route: sendToDevice for a
 * BleDevice, sendToMac for an address, sendFrame with no target, or sendCommandToGroup. The get
 * methods return frames without sending them, so callers can send them themselves.
 */
package com.th.group.command

import android.graphics.Color
import com.clj.fastble.data.BleDevice
import com.clj.fastble.utils.HexUtil
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager

object CommandUtil {

    /*
    发送灯帘颜色
     */
    fun sendCurtainColor(bleDevice: BleDevice, r: Int, g: Int, b: Int) {
        // toByte keeps each channel's low 8 bits, so 0–255 pass unchanged but 256 becomes 0.
        val bytes = pack(
            DeviceCommand.LIGHT_COLOR,
            r.toByte(),
            g.toByte(),
            b.toByte(),
        )
        BlueDeviceManager.getInstance().sendToDevice(bleDevice, bytes)
    }

    /*
    灯帘切换到颜色模式
     */
    fun sendCurtainLightColorMode(mac: String) {
        val bs = pack(DeviceCommand.LIGHT_MODE, 0)
        BlueDeviceManager.getInstance().sendToMac(bs, mac)
    }

    /*
    设置拼接设备Index
     */
    fun setSplicingDeviceIndex(totalNum: Int, index: Int, mac: String) {
        // totalNum and index go out as one raw byte each, so values above 255 wrap.
        val bs = pack(
            0x25, totalNum.toByte(), index.toByte()
        )
        BlueDeviceManager.getInstance().sendToMac(bs, mac)
    }

    /*
    灯帘切换到摇光模式
     */
    fun sendCurtainLightShowIndexMode() {
        val bs = pack(
            DeviceCommand.LIGHT_MODE,
            5,
            4
        )
        BlueDeviceManager.getInstance().sendFrame(bs)
    }

    /*
    发送灯光开关
     */
    fun sendLightSwitch(isSwitch: Boolean) {
        val bytes = pack(
            DeviceCommand.LIGHT_SWITCH, if (isSwitch) 1 else 0
        )
        BlueDeviceManager.getInstance().sendFrame(bytes)
    }

    /*
    发送灯光亮度
     */
    fun sendLightBright(bright: Int) {
        val bytes = pack(
            DeviceCommand.LIGHT_BRIGHTNESS, bright.toByte()
        )
        BlueDeviceManager.getInstance().sendFrame(bytes)
    }

    /*
    发送灯光模式
     */
    fun sendLightMode(mode: Int, subMode: Int, mac: String) {
        val bytes = com.th.qc.command.CommandUtil.pack(DeviceCommand.LIGHT_MODE, mode.toByte(), subMode.toByte())
        BlueDeviceManager.getInstance().sendToMac(bytes, mac)
    }

    /**
     * Spreads the varargs into BleDataUtils.pack, so callers can list payload bytes directly,
     * including small Int literals.
     */
    private fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        return BleDataUtils.pack(cmd, *data)
    }

    /**
     * 发送游戏灯颜色
     */
    fun sendQCLightColor(bleDevice: BleDevice, r: Int, g: Int, b: Int, w: Int) {
        BlueDeviceManager.getInstance().sendToDevice(bleDevice, getQCLightColorData(r, g, b, w))
    }

    /**
     * Uses the same LIGHT_COLOR command as sendCurtainColor but carries a fourth channel, w.
     */
    fun getQCLightColorData(r: Int, g: Int, b: Int, w: Int): ByteArray {
        return pack(
            DeviceCommand.LIGHT_COLOR, r.toByte(), g.toByte(), b.toByte(), w.toByte()
        )
    }

    /*
    发送色温
     */
    fun sendQCCW(bleDevice: BleDevice, w: Int) {
        BlueDeviceManager.getInstance().sendToDevice(bleDevice, getQCCWData(w))
    }

    /**
     * Derives the colour-temperature payload from w alone. It is sent in the order b, g, r, w,
     * with b and g fixed at 0xFF and r = 255 - w. For example, w = 55 gives FF FF C8 37.
     */
    fun getQCCWData(w: Int): ByteArray {
        val r = 255 - w
        val g = 0xFF
        val b = 0xFF
        return pack(
            DeviceCommand.LIGHT_COLOR_TEMPERATURE_APP,
            b.toByte(),
            g.toByte(),
            r.toByte(),
            w.toByte(),
        )
    }

    /*
   读取灯状态
    */
    fun readLight() {
        val bs = com.th.qc.command.CommandUtil.pack(DeviceCommand.READ_LIGHT_STATUS, 1)
        BlueDeviceManager.getInstance().sendFrame(bs)
    }

    fun readPixelNum() {
        // Only the command byte is supplied here, with no payload.
        BlueDeviceManager.getInstance().sendCommandToGroup(0x14.toByte())
    }

    /*
    读取灯是否支持模式
     */
    fun readSupportFunction() {
        val bs = com.th.qc.command.CommandUtil.pack(DeviceCommand.LIGHT_SUPPORT_FUNCTION, 1)
        BlueDeviceManager.getInstance().sendFrame(bs)
    }

    /*
   HC使用 灯模式切换到灯光模式
    */
    fun switchHCToLight() {
        // Sends the fixed hex string from getLightMode as it stands, without going through pack.
        val bs = HexUtil.hexStringToBytes(getLightMode())
        BlueDeviceManager.getInstance().sendFrame(bs)
    }

    /*
   HC使用 灯模式切换到灯光模式
    */
    fun switchHCToLight(mac: String) {
        val bs = HexUtil.hexStringToBytes(getLightMode())
        BlueDeviceManager.getInstance().sendToMac(bs, mac)
    }

    /**
     * Shared by both switchHCToLight overloads, so both routes send identical bytes.
     */
    fun getLightMode(): String {
        return "A01204C88177"
    }

    /*
    HC使用 发送颜色
     */
    fun sendHCLightColor(bleDevice: BleDevice, color: Int) {
        val hcLightColor = getHCLightColor(color)
        BlueDeviceManager.getInstance().sendToDevice(bleDevice, hcLightColor)
    }

    /**
     * Builds a 23-byte payload: r, g and b taken from the colour int with alpha dropped, then 20
     * bytes counting 1 to 20. For example, 0xFFFF8000 gives FF 80 00 01 02 … 14.
     */
    fun getHCLightColor(color: Int): ByteArray {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val bytes = ByteArray(23)
        bytes[0] = r.toByte()
        bytes[1] = g.toByte()
        bytes[2] = b.toByte()
        // Writes indices 3 to 22, which fills the array exactly.
        repeat(20) {
            bytes[3 + it] = (1 + it).toByte()
        }
        return pack(DeviceCommand.SHAKE_LIGHT_COLOR, *bytes)
    }
}
