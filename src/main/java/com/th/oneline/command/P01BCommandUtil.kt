/*
 * Builds CRC-checked frames with a 0xA0 header for a P01B light and sends them through
 * BlueDeviceManager. Brightness, speed and switch changes are first written into the P01BLight
 * singleton. setP01BState then sends all three together in one command 113 frame, so any single
 * change also resends the other two stored values. Effects go out on their own command, 116. The
 * reads send 53, 115 or 112 without waiting for an answer.
 */
package com.th.oneline.command

import com.th.common.bean.Clock
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import com.th.common.protocol.p01b.model.P01BLight
import com.th.common.utils.ThreadUtils
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import com.th.common.utils.TimeUtil
import java.util.Calendar

object P01BCommandUtil {


    /**
     * Builds a frame: header, command, length, payload, then the CRC16 with its two bytes swapped.
     */
    private fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        // The payload sits between five framing bytes: header, command and length before it, CRC
        // after it. Here pack is private, so outside code can only reach it through the senders.
        val frame = ByteArray(data.size + 5)
        frame[0] = 0xA0.toByte()
        frame[1] = cmd
        // The length byte is the payload size plus 3. setP01BState's four-byte payload gives 7.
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
     * Runs callA now and callB after the given delay in milliseconds.
     */
    fun sendIntervalData(callA: () -> Unit, callB: () -> Unit, interval: Long = 200) {
        // callA runs at once on the calling thread. callB is posted to the main thread and runs
        // after the interval, 200 ms by default.
        callA()
        // If callA throws, the exception propagates before this line runs, and callB is never
        // posted.
        ThreadUtils.postDelayed({ callB() }, interval)
    }

    /**
     * 读取闹钟
     */
    fun readAlarm() {
        // Sends command 53 with one payload byte of 1 and does not wait for a reply.
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                53,
                1
            )
        )
    }

    /**
     * 读取光立特效
     */
    fun readLightEffect() {
        // Sends command 115 with a payload byte of 0, unlike the 1 that readAlarm sends.
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                115,
                0
            )
        )
    }

    /**
     * 读取灯光
     */
    fun readLightValue() {
        // Sends command 112 with a single 0 byte.
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                112,
                0
            )
        )
    }


    /**
     * 灯条-设置灯光
     */
    fun sendLightBright(bright: Int) {
        // Changes only the model here. setP01BState reads bright back from it, so this assignment
        // must come before the call.
        P01BLight.getInstance().bright = bright
        setP01BState()
    }

    fun sendLightEffect(effect: Byte) {
        // The model stores the effect through toIntE, while the raw byte goes out as the only
        // payload byte of command 116. setP01BState does not send effect.
        P01BLight.getInstance().effect = effect.toIntE()
        BlueDeviceManager.getInstance().sendFrame(pack(116, effect))

    }

    fun sendLightSpeed(speed: Int) {
        // Follows the same order as brightness: store in P01BLight, then resend switch, brightness
        // and speed together.
        P01BLight.getInstance().speed = speed
        setP01BState()

    }

    fun sendLightSwitch(state: Boolean) {
        // Follows the same order again: store the flag, then resend the full state frame.
        P01BLight.getInstance().switchState = state
        setP01BState()
    }

    fun sendSystemTime() {
        // Uses the same eight-byte time payload, command 49 and sendToAll path as the other
        // command objects.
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


    fun setAlarm(lightClock: Clock) {
        // A week value of 0 means the alarm fires only once
        val toSendWeek = if (lightClock.week == 0.toByte()) BleDataUtils.getOnlyOnceWeek(
            lightClock.hour.toIntE(),
            lightClock.minute.toIntE()
        ) else lightClock.week
        // The seven payload bytes are number, enable, week, hour, minute, second and
        // countDownAction, giving a 12-byte frame.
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

    /*--------------------------------------- BLE设置-------------------------------------------*/

    /**
     * 设置P01B模式
     */
    fun setP01BState() {
        // Reads switchState, bright and speed from the singleton at call time, so it sends
        // whatever the setters stored last. The payload starts with a fixed 0, which gives a
        // nine-byte frame.
        val p01BLight = P01BLight.getInstance()
        BlueDeviceManager.getInstance().sendFrame(
            pack(
                113,
                0,
                p01BLight.switchState.toSwitch(),
                p01BLight.bright.toByte(),
                p01BLight.speed.toByte()
            )
        )
    }

}
