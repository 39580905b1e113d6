/*
 * Builds command frames for the connected light and sends them through the BlueDeviceManager
 * singleton. Most methods put one command byte and its parameters through BleDataUtils.pack and
 * send the result with sendFrame; rhythm brightness is sent with sendUnimportantToAll instead.
 * Custom scene data is cut into 12-byte chunks, and each chunk gets its own header and CRC16
 * trailer and is sent as a separate frame. Mode changes are written into the GlobalLight singleton
 * before sending, so the colour methods send a mode switch only when the stored mode differs from
 * the one they need.
 */
package com.th.qc.command

import com.th.common.bean.BlueMessage
import com.th.common.bean.Clock
import com.th.common.protocol.qc.model.GlobalLight
import com.th.common.utils.BleDataUtils
import com.th.common.utils.BlueDeviceManager
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import com.th.common.utils.TimeUtil
import com.th.common.ext.toIntE
import com.th.common.ext.toSwitch
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

object CommandUtil {
    /**
     * 拼接自定义场景
     */
    private fun packCustomScene(head: Byte, data: ByteArray): List<ByteArray> {
        val list = mutableListOf<ByteArray>()
        val partSize: Int = 12
        // For 30 bytes of data, m = 2 full chunks and n = 6 leftover bytes, so allFrame = 3; empty
        // data gives m = n = 0 and an empty list, so nothing is sent.
        val m: Int = data.size / partSize
        val n: Int = data.size % partSize
        val allFrame = m + (if (n == 0) 0 else 1)
        (0 until m).forEach {
            val content = mutableListOf<Byte>()
            val start = it * partSize
            val end = start + partSize
            val toList = data.sliceArray(start until end)
            // Header is 0xA0, head, length, 1-based frame number, frame total, then 0-based index;
            // the length byte counts these six header bytes plus the payload but not the CRC, so a
            // full chunk gives 18.
            content.add(0xA0.toByte())
            content.add(head)
            content.add((6 + toList.size).toByte())
            content.add((it + 1).toByte())
            content.add(allFrame.toByte())
            content.add(it.toByte())
            content.addAll(toList.asList())
            // The CRC covers the header and payload built so far; adding shorts[1] before
            // shorts[0] reverses the order of the pair returned by shortToBytesBE.
            val shorts = ByteUtils.shortToBytesBE(Crc16.computeCrc16Value(content.toByteArray()))
            content.add(shorts[1])
            content.add(shorts[0])
            list.add(content.toByteArray())
        }
        // Only the trailing partial chunk goes here, with the same layout as a full chunk, frame
        // number m + 1 and index m.
        if (n != 0) {
            val content = mutableListOf<Byte>()
            val start = m * partSize
            val end = start + n
            val toList = data.sliceArray(start until end)
            content.add(0xA0.toByte())
            content.add(head)
            content.add((6 + toList.size).toByte())
            content.add((m + 1).toByte())
            content.add(allFrame.toByte())
            content.add(m.toByte())
            content.addAll(toList.asList())
            val shorts = ByteUtils.shortToBytesBE(Crc16.computeCrc16Value(content.toByteArray()))
            content.add(shorts[1])
            content.add(shorts[0])
            list.add(content.toByteArray())
        }
        return list
    }

    fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        return BleDataUtils.pack(cmd, *data)
    }

    fun readAlarm() {
        val pack = pack(0x35, 0x01)
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun readLight() {
        val pack = pack(0x10, 0x01)
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun readSupportFunction() {
        val pack = pack(0x58, 0x01)
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    /**
     * Prepends mode, effect, bright and speed to the colour bytes under head 0xA3; with 8 colour
     * bytes the payload is 12 bytes and fits in one frame.
     */
    fun sendCustomSceneAll(mode: Int, effect: Int, bright: Int, speed: Int, colorData: ByteArray) {
        val content = mutableListOf<Byte>()
        content.add(mode.toByte())
        content.add(effect.toByte())
        content.add(bright.toByte())
        content.add(speed.toByte())
        content.addAll(colorData.toList())
        val list = packCustomScene(0xA3.toByte(), content.toByteArray())
        list.forEach {
            BlueDeviceManager.getInstance().sendFrame(it)
        }
    }

    /**
     * Sends raw colour bytes under head 0xA1 with no mode or speed prefix.
     */
    fun sendCustomSceneColor(data: ByteArray) {
        val list = packCustomScene(0xA1.toByte(), data)
        list.forEach {
            BlueDeviceManager.getInstance().sendFrame(it)
        }
    }

    fun sendLightBright(bright: Int) {
        val pack = pack(0x13, bright.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    /**
     * RGBW colour needs mode 1; sendLightMode stores that mode in GlobalLight, so repeated calls
     * send the switch only once.
     */
    fun sendLightColor(r: Int, g: Int, b: Int, w: Int) {
        if (GlobalLight.getInstance().light.mode != 1) {
            sendLightMode(1, 0)
        }
        val pack = pack(0x15, r.toByte(), g.toByte(), b.toByte(), w.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    /**
     * White level needs mode 0; the frame carries 0xFF, 0xFF, 255 - w and w, so w = 55 sends 0xFF,
     * 0xFF, 200, 55.
     */
    fun sendLightColor(w: Int) {
        if (GlobalLight.getInstance().light.mode != 0) {
            sendLightMode(0, 0)
        }
        val pack = pack(
            0x20,
            0xFF.toByte(),
            0xFF.toByte(),
            (255 - w).toByte(),
            w.toByte()
        )
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    /**
     * Updates GlobalLight and posts MSG_EVENT_LIGHT_CHANGE_MODE before the frame is sent, so
     * listeners see the new mode even if sending fails.
     */
    fun sendLightMode(mode: Int, subMode: Int) {
        GlobalLight.getInstance().light.mode = mode
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_CHANGE_MODE"))
        val pack = pack(0x12, mode.toByte(), subMode.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun sendLightRhythmStart(start: Boolean) {
        val pack = pack(0x21, start.toSwitch())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun sendLightSensitivity(sensitivity: Int) {
        val pack = pack(0x17, sensitivity.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun sendLightSpeed(speed: Int) {
        val pack = pack(0x16, speed.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    /**
     * Same 0x12 frame as sendLightMode, but it posts no mode-change event.
     */
    fun sendLightSubMode(mode: Int, subMode: Int) {
        GlobalLight.getInstance().light.mode = mode
        val pack = pack(0x12, mode.toByte(), subMode.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun sendLightSwitch(isSwitch: Boolean) {
        val pack = pack(0x11, if (isSwitch) 0x01.toByte() else 0x00.toByte())
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun sendRhythmBright(rhythmBright: Int) {
        val pack = pack(0x51, rhythmBright.toByte())
        // Goes through sendUnimportantToAll rather than sendFrame like the other commands here.
        BlueDeviceManager.getInstance().sendUnimportantToAll(pack)
    }

    fun sendSystemTime() {
        // The year is sent as two bytes, high byte first, followed by one byte each for month,
        // day, hour, minute, second and weekday.
        val calendar = TimeUtil(Calendar.getInstance())
        val pack = pack(
            0x31, *byteArrayOf(
                (calendar.getYear() ushr 8).toByte(),
                (calendar.getYear() shr 0).toByte(),
                calendar.getMonth().toByte(),
                calendar.getDayOfMonth().toByte(),
                calendar.getHour().toByte(),
                calendar.getMinute().toByte(),
                calendar.getSecond().toByte(),
                calendar.getDayOfWeekValue().toByte()
            )
        )
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun sendTimeZone() {
        val offset = TimeUtil.getTimeZoneOffset()
        // The offset from TimeUtil is passed as the command's only parameter.
        val pack = pack(0x0D, offset)
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

    fun setAlarm(lightClock: Clock) {
        // A week value of 0 is replaced by BleDataUtils.getOnlyOnceWeek, computed from the alarm's
        // hour and minute; any other value is sent unchanged.
        val week = if (lightClock.week == (0x00).toByte())
            BleDataUtils.getOnlyOnceWeek(lightClock.hour.toIntE(), lightClock.minute.toIntE())
        else lightClock.week
        // Frame order is number, enable switch, week, hour, minute, second, then countDownAction.
        val pack = pack(
            0x34,
            lightClock.number,
            lightClock.enable.toSwitch(),
            week,
            lightClock.hour,
            lightClock.minute,
            lightClock.second,
            lightClock.countDownAction
        )
        BlueDeviceManager.getInstance().sendFrame(pack)
    }

}
