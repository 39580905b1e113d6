/*
 * Builds and sends BLE commands to the device through the BlueDeviceManager singleton. Most
 * methods pass a one-byte command code plus an optional payload to sendCommandToGroup. A few build
 * the whole frame themselves, from BleUtils2.packBleData, a fixed hex string or an appended CRC16,
 * and hand it to sendFrame. sendStringOrder and turnOnOffLight also update the AppSession device
 * info before sending. upload and writeCW call switchToLight first, so that frame is queued ahead
 * of their own data.
 */
package com.th.hc.command

import com.clj.fastble.utils.HexUtil
import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BleUtils2
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import com.th.common.utils.TimeUtil
import session.AppSession
import java.util.Calendar

object HCCommandUtil {

    private fun writeDataNotSplit(sendData: ByteArray) {
        BlueDeviceManager.getInstance().sendFrame(sendData)
    }

    /**
     * Sends the two frames back to back, send1 first, with no check between them.
     */
    private fun writeSplitData(send1: ByteArray, send2: ByteArray) {
        BlueDeviceManager.getInstance().sendFrame(send1)
        BlueDeviceManager.getInstance().sendFrame(send2)
    }

    /**
     * Payloads are sent as spread bytes after the command code, so the byte order here is the
     * order on the wire.
     */
    fun getDeviceTiming() {
        BlueDeviceManager.getInstance().sendCommandToGroup(53.toByte(), 1.toByte())
    }

    fun readEcoMode() {
        BlueDeviceManager.getInstance().sendCommandToGroup(98.toByte(), 0.toByte())
    }

    fun readLowVoltage() {
        BlueDeviceManager.getInstance().sendCommandToGroup(97.toByte(), 0.toByte())
    }

    fun readMaxPixel() {
        BlueDeviceManager.getInstance().sendCommandToGroup(37.toByte())
    }

    fun readPixelNum() {
        BlueDeviceManager.getInstance().sendCommandToGroup(20.toByte())
    }

    fun readProperty() {
        BlueDeviceManager.getInstance().sendCommandToGroup(16.toByte(), 1.toByte())
    }

    /**
     * Frames longer than 4 bytes whose byte 1 is 0x09, 0x07, 0x06 or 0x12 also record byte 3 as
     * the device state before sending. With addCrc, a CRC16 of the whole input is appended. Its
     * two bytes go in the reverse of the order getShortToByte returns them (crc[1] then crc[0]).
     */
    fun sendStringOrder(tempBytes: ByteArray, addCrc: Boolean) {
        // remember the state
        if (tempBytes.isNotEmpty() && tempBytes.size > 4) {
            when (tempBytes[1]) {
                0x09.toByte(), 0x07.toByte(), 0x06.toByte(), 0x12.toByte() -> {
                    AppSession.getInstance().deviceInfo?.updateState(tempBytes[3])
                }
            }
        }
        if (addCrc) {
            val data: MutableList<Byte> = ArrayList(tempBytes.toList())
            val crc = ByteUtils.getShortToByte(Crc16.computeCrc16Value(tempBytes))
            data.add(crc[1])
            data.add(crc[0])
            BlueDeviceManager.getInstance().sendFrame(data.toByteArray())
        } else {
            BlueDeviceManager.getInstance().sendFrame(tempBytes)
        }
    }

    /**
     * The offset from TimeUtil is packed with code 125 by BleDataUtils.pack and sent through
     * sendByType, not sendCommandToGroup.
     */
    fun sendTimeZone() {
        val timeZone = TimeUtil.getTimeZoneOffset()
        val bytes = BleDataUtils.pack(125.toByte(), timeZone)
        BlueDeviceManager.getInstance().sendByType(bytes)
    }

    fun setAbsoluteLight(absolute: Byte) {
        BlueDeviceManager.getInstance().sendCommandToGroup(19.toByte(), absolute)
    }

    fun setAllSegmentDataByWiFi(sendData: ByteArray) {
        // The array is copied before spreading, so the caller's array is passed as a copy.
        BlueDeviceManager.getInstance().sendCommandToGroup(29.toByte(), *sendData.copyOf())
    }

    fun setDIYColor(colors: ByteArray) {
        BlueDeviceManager.getInstance().sendCommandToGroup(7.toByte(), *colors.copyOf())
    }

    fun setDIYParams(params: ByteArray) {
        BlueDeviceManager.getInstance().sendCommandToGroup(6.toByte(), *params.copyOf())
    }

    /**
     * Shares code 98 with readEcoMode. That method sends 0 in the second byte, while this sends 1
     * followed by the switch byte from toSwitch. setLowVoltage and readLowVoltage pair the same
     * way on code 97.
     */
    fun setEcoMode(state: Boolean) {
        val value: Byte = state.toSwitch()
        BlueDeviceManager.getInstance().sendCommandToGroup(98.toByte(), (1).toByte(), value)
    }

    fun setLowVoltage(state: Boolean) {
        BlueDeviceManager.getInstance().sendCommandToGroup(97.toByte(), (1).toByte(), state.toSwitch())
    }

    fun setMicSpeed(speed: Byte) {
        BlueDeviceManager.getInstance().sendCommandToGroup(38.toByte(), speed)
    }

    /**
     * Goes through sendCommandNoWait rather than sendCommandToGroup, unlike the other setters
     * here.
     */
    fun setPhoneRhythm(data: Byte) {
        BlueDeviceManager.getInstance().sendCommandNoWait(81.toByte(), data)
    }

    fun setRGBOrder(list: ByteArray) {
        BlueDeviceManager.getInstance().sendCommandToGroup(34.toByte(), *list.copyOf())
    }

    fun setSensitivity(sensitivity: Byte) {
        BlueDeviceManager.getInstance().sendCommandToGroup(23.toByte(), sensitivity)
    }

    /**
     * startMic and stopMic differ only in the byte after code 26: 1 to start, 0 to stop.
     */
    fun startMic() {
        BlueDeviceManager.getInstance().sendCommandToGroup(26.toByte(), (1).toByte())
    }

    fun stopMic() {
        BlueDeviceManager.getInstance().sendCommandToGroup(26.toByte(), (0).toByte())
    }

    fun switchCountdown(data: ByteArray) {
        BlueDeviceManager.getInstance().sendCommandToGroup(54.toByte(), *data)
    }

    fun switchToLight() {
        val mExternalMusicChange = "A01204C88177"
        val bytes = HexUtil.hexStringToBytes(mExternalMusicChange)
        BlueDeviceManager.getInstance().sendFrame(bytes)
    }

    fun switchToPhone() {
        // -95 converted to a byte is 0xA1.
        BlueDeviceManager.getInstance().sendCommandToGroup((-95).toByte(), 1.toByte())
    }

    fun syncTime() {
        val tu = TimeUtil(Calendar.getInstance())
        // The year is split high byte first: a value of 0x0123 gives 0x01 then 0x23. Each other
        // field is truncated to one byte.
        val bytes = byteArrayOf(
            (tu.year.ushr(8)).toByte(),
            tu.year.toByte(),
            tu.month.toByte(),
            tu.dayOfMonth.toByte(),
            tu.hour.toByte(),
            tu.minute.toByte(),
            tu.second.toByte(),
            tu.dayOfWeekValue.toByte()
        )
        BlueDeviceManager.getInstance().sendCommandToGroup(49.toByte(), *bytes)
    }

    fun turnOnOffLight(lightOn: Boolean) {
        // Updates the stored light state before the command is sent, so the session reflects the
        // request even before the device answers.
        AppSession.getInstance().deviceInfo.updateLightState((if (lightOn) 1 else 0).toByte())
        BlueDeviceManager.getInstance().sendCommandToGroup(17.toByte(), (if (lightOn) 1 else 0).toByte())
    }

    /**
     * Sends r, g, b followed by the values 1 to 20 under frame type 4. The r, g, b arguments only
     * fill the first three bytes of each frame.
     */
    fun upload(r: Int, g: Int, b: Int) {
        switchToLight()
        val rgb: MutableList<Int> = ArrayList()
        for (i in 1..20) {
            rgb.add(i)
        }
        val size = rgb.size
        if (!BlueDeviceManager.getInstance().isSplitWriteLarge) {
            // Send the data in two frames
            val sendData = ByteArray(15)
            val sendData1 = ByteArray(size - 9)
            sendData[0] = r.toByte()
            sendData[1] = g.toByte()
            sendData[2] = b.toByte()
            for (i in 0..11) {
                sendData[i + 3] = rgb[i].toByte()
            }
            sendData1[0] = r.toByte()
            sendData1[1] = g.toByte()
            sendData1[2] = b.toByte()
            var j = 0
            var i = 12
            while (i < size) {
                sendData1[j + 3] = rgb[i].toByte()
                i++
                ++j
            }
            val send1 = BleUtils2.packBleData(
                4.toByte(),
                *sendData.copyOf(15)
            )
            val send2 = BleUtils2.packBleData(
                4.toByte(),
                *sendData1.copyOf(sendData1.size)
            )
            writeSplitData(send1!!, send2!!)
        } else {
            // With large split writes, a single frame carries all 20 values, 23 bytes in total.
            val sendData = ByteArray(size + 3)
            sendData[0] = r.toByte()
            sendData[1] = g.toByte()
            sendData[2] = b.toByte()
            for (i in 0 until size) {
                sendData[i + 3] = rgb[i].toByte()
            }
            val data = BleUtils2.packBleData(4.toByte(), *sendData.copyOf(sendData.size))
            writeDataNotSplit(data)
        }
    }

    /**
     * The two bytes always add up to 255 for w in 0..255. For example, w = 200 sends 55 and 200.
     */
    fun writeCW(w: Int) {
        switchToLight()
        BlueDeviceManager.getInstance().sendCommandToGroup(35.toByte(), (255 - w).toByte(), w.toByte())
    }

    fun writeClock(lightClock: Clock) {
        // A week byte of 0 is replaced by the result of getOnlyOnceWeek for the clock's hour and
        // minute. Any other value is sent unchanged.
        var week = lightClock.week
        if (week == 0.toByte()) week = BleDataUtils.getOnlyOnceWeek(
            lightClock.hour.toIntE(),
            lightClock.minute.toIntE()
        )
        val clockData = BleUtils2.packBleData(
            52.toByte(),
            lightClock.number,
            lightClock.enable.toSwitch(),
            week,
            lightClock.hour,
            lightClock.minute,
            lightClock.second,
            lightClock.countDownAction
        )
        // Sent directly with sendFrame after packing, not through sendCommandToGroup.
        BlueDeviceManager.getInstance().sendFrame(clockData)
    }

    fun writeWInRGBW(w: Byte) {
        BlueDeviceManager.getInstance().sendCommandToGroup(35.toByte(), w)
    }
}
