/*
 * Builds CRC-checked frames with a 0xA0 header for a P02B light and sends them through
 * BlueDeviceManager. The brightness and switch setters store the new value in the P02BLight
 * singleton before sending their own one-byte command. Reads, time, timezone and alarms use the
 * same command numbers and payload layouts as Line2CommandUtil.
 */
package com.th.oneline.command

import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.protocol.p02b.model.P02BLight
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import com.th.common.utils.TimeUtil
import java.util.Calendar

object P02BCommandUtil {


    /**
     * Builds a frame: header, command, length, payload, then the CRC16 with its two bytes swapped.
     */
    fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        // The frame adds five bytes around the payload: header, command and length before it, two
        // CRC bytes after it.
        val frame = ByteArray(data.size + 5)
        frame[0] = 0xA0.toByte()
        frame[1] = cmd
        // The length byte is the payload size plus 3, truncated to 8 bits. A one-byte payload
        // gives 4.
        frame[2] = (data.size + 3).toByte()
        System.arraycopy(data, 0, frame, 3, data.size)
        // The CRC covers the frame up to its last two bytes, which then carry it.
        val crc16Bytes = ByteUtils.shortToBytesBE(
            Crc16.computeCrc16Value(
                frame.copyOf(frame.size - 2)
            )
        )
        frame[frame.size - 2] = crc16Bytes[1]
        frame[frame.size - 1] = crc16Bytes[0]
        return frame
    }

    /**
     * Sends command 53 with a payload of 1 as a request and reads no reply here.
     */
    fun readAlarm() {
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                53,
                1
            )
        )
    }

    /**
     * Sends command 16 with a payload of 1, the same shape as readAlarm.
     */
    fun readLight() {
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                16,
                1
            )
        )
    }

    fun sendLightBright(bright: Int) {
        // Sends command 19 with one byte, so values above 255 wrap, while the model keeps the full
        // Int.
        P02BLight.getInstance().bright = bright
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                19,
                bright.toByte()
            )
        )
    }

    fun sendLightSwitch(isSwitch: Boolean) {
        P02BLight.getInstance().switchState = isSwitch
        // Sends command 17 with 1 for on and 0 for off, after the model is updated.
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                17,
                (if (isSwitch) 1 else 0).toByte()
            )
        )
    }



    fun sendSystemTime() {
        // The payload gives the year as a high byte and a low byte, then one byte each for month,
        // day, hour, minute, second and weekday.
        val calendar = TimeUtil(Calendar.getInstance())
        val data: ByteArray = byteArrayOf(
            (calendar.getYear() ushr 8).toByte(),
            calendar.getYear().toByte(),
            (calendar.getMonth()).toByte(),
            (calendar.getDayOfMonth()).toByte(),
            (calendar.getHour()).toByte(),
            (calendar.getMinute()).toByte(),
            (calendar.getSecond()).toByte(),
            (calendar.getDayOfWeekValue()).toByte()
        )
        // Sends command 49 through sendToAll. Eight payload bytes make a 13-byte frame.
        BlueDeviceManager.getInstance().sendToAll(
            pack(
                49,
                data[0],
                data[1],
                data[2],
                data[3],
                data[4],
                data[5],
                data[6],
                data[7]
            )
        )
    }

    fun sendTimeZone() {
        // Sends the timezone offset as one byte under command 13 through sendByType. Offsets
        // outside -128..127 wrap.
        val timeZoneOffset = TimeUtil.getTimeZoneOffset()
        BlueDeviceManager.getInstance().sendByType(
            pack(
                13,
                timeZoneOffset.toByte()
            )
        )
    }

    fun setAlarm(lightClock: Clock) {
        // A week value of 0 means the alarm fires only once
        val toSendWeek = if (lightClock.week == 0.toByte()) BleDataUtils.getOnlyOnceWeek(
            lightClock.hour.toIntE(),
            lightClock.minute.toIntE()
        ) else lightClock.week
        // The payload order is number, enable, week, hour, minute, second, countDownAction. Seven
        // bytes give a frame of 12 with a length byte of 10.
        val bs: ByteArray = pack(
            52,
            lightClock.number.toByte(),
            lightClock.enable.toSwitch(),
            toSendWeek.toByte(),
            lightClock.hour.toByte(),
            lightClock.minute.toByte(),
            lightClock.second.toByte(),
            lightClock.countDownAction.toByte()
        )
        BlueDeviceManager.getInstance().sendFrame(bs)
    }


}
