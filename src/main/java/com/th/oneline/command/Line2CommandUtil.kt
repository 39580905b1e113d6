/*
 * Builds command frames that start with 0xA0 and end with a CRC16, and hands them to the
 * BlueDeviceManager singleton for sending. Every sender except switchCountdown builds its frame
 * through pack. switchCountdown passes a command number and raw bytes straight to
 * sendCommandToGroup. Each setter writes the new value into the Line2Light singleton first and
 * then sends the frame, so the model changes even if nothing later confirms the send. The read
 * methods only send a request; nothing here waits for a reply or parses one.
 */
package com.th.oneline.command

import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.protocol.line2.model.Line2Light
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import com.th.common.utils.TimeUtil
import java.util.Calendar

object Line2CommandUtil {

    /**
     * Builds a frame: header, command, length, payload, then the CRC16 with its two bytes swapped.
     */
    fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        // The frame is five bytes longer than the payload: header, command and length in front,
        // two CRC bytes at the end. For readAlarm, the one-byte payload gives a six-byte frame.
        val frame = ByteArray(data.size + 5)
        frame[0] = 0xA0.toByte()
        frame[1] = cmd
        // The length byte is the payload size plus 3, cut to 8 bits by toByte. A one-byte payload
        // gives 4, and a 253-byte payload would wrap to 0.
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
     * Sends command 53 with a single payload byte of 1 and returns at once, without reading any
     * answer.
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
     * Uses the same request shape as readAlarm, but with command 16.
     */
    fun readLight() {
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                16,
                1
            )
        )
    }

    /**
     * Stores the flag in Line2Light before sending command 63. Its one payload byte is whatever
     * toSwitch maps the flag to.
     */
    fun sendCWSwitch(cwSwitch: Boolean) {
        Line2Light.getInstance().cwSwitch = cwSwitch
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                63,
                cwSwitch.toSwitch()
            )
        )
    }

    /**
     * Sends brightness as command 19 in one byte, and toByte keeps only the low 8 bits. A value of
     * 256 goes out as 0, while the model keeps 256.
     */
    fun sendLightBright(bright: Int) {
        Line2Light.getInstance().bright = bright
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                19,
                bright.toByte()
            )
        )
    }

    /**
     * Command 32 carries two 0xFF bytes, then 255 minus cw, then cw. For example, cw = 100 sends
     * 155 and then 100.
     */
    fun sendLightCW(cw: Int) {
        Line2Light.getInstance().cw = cw
        val data = byteArrayOf(
            (255 - cw).toByte(),
            cw.toByte()
        )
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                32,
                0xff.toByte(),
                0xff.toByte(),
                data[0],
                data[1]
            )
        )
    }

    /**
     * Command 18 sends a fixed 0 byte before the mode byte. The model stores the full Int, but
     * only its low 8 bits go out.
     */
    fun sendLightEffect(mode: Int) {
        Line2Light.getInstance().effect = mode
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                18,
                0x00.toByte(),
                mode.toByte()
            )
        )
    }

    /**
     * Command 18 sends a fixed 0 byte before the mode byte, but speed uses command 22 with a
     * single byte, truncated the same way as brightness.
     */
    fun sendLightSpeed(speed: Int) {
        Line2Light.getInstance().speed = speed
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                22,
                speed.toByte()
            )
        )
    }

    /**
     * Sends command 17 with 1 for on and 0 for off.
     */
    fun sendLightSwitch(isSwitch: Boolean) {
        Line2Light.getInstance().switchState = isSwitch
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                17,
                (if (isSwitch) 1 else 0).toByte()
            )
        )
    }

    fun sendSystemTime() {
        // Builds an eight-byte payload: the year's high byte and low byte, then month, day, hour,
        // minute, second and weekday as one byte each, taken as TimeUtil returns them.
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
        // Sends through sendToAll rather than sendFrame. Eight payload bytes make a 13-byte frame
        // with a length byte of 11.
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
        // Sends the offset as a single byte under command 13 through sendByType. Offsets outside
        // -128..127 wrap when converted with toByte.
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
        // The seven payload bytes are number, enable, week, hour, minute, second and
        // countDownAction. This gives a 12-byte frame with a length byte of 10.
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

    fun switchCountdown(data: ByteArray) {
        // Skips pack and passes command 54, with a copy of every byte of data, to
        // sendCommandToGroup. The caller's own array is therefore not the one passed on.
        BlueDeviceManager.getInstance().sendCommandToGroup(
            54,
            *data.copyOf(data.size)
        )
    }


}
