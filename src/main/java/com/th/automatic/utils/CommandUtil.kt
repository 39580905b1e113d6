/*
 * Builds light-control command frames as hex strings. Each builder hands a command id and payload
 * bytes to pack, which adds framing and a CRC, and ByteUtils then turns the bytes into a string.
 * ActionConvert reads these frames back by byte position, so a change to any payload layout here
 * needs a matching change in command2DeviceActionBean.
 */
package com.th.automatic.utils

import com.th.common.bean.BlueMessage
import com.th.common.utils.ByteUtils
import com.th.common.utils.Crc16
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * 灯控下发命令拼接工具类
 */
object CommandUtil {

    /**
     * 设置开关指令
     *
     * @param isSwitch
     */
    fun getLightSwitch(isSwitch: Boolean):String {
        val data = pack(
            17.toByte(),
            if (isSwitch) 0x01.toByte() else 0x00.toByte()
        )
        return ByteUtils.byteArrayToStringOnly(data)
    }

    /**
     * 设置亮度
     */
    fun getLightBright(bright: Int):String {
        // toByte keeps only the low 8 bits, so a value above 255 wraps, for example 256 becomes 0.
        val data = pack(
            19.toByte(),
            bright.toByte()
        )

        return ByteUtils.byteArrayToStringOnly(data)
    }


    /**
     * 设置冷暖色调
     *
     * @param w 0 ~ 255
     */
    fun getLightColdWarmColor(w: Int):String {
        // The payload is FF, FF, 255 − w, w; for w = 100 that is FF FF 9B 64, which puts w at
        // frame byte 6.
        val data = pack(
            32.toByte(),
            (-0x1).toByte(),
            (-0x1).toByte(),
            (0xFF - w).toByte(),
            w.toByte()
        )

        return ByteUtils.byteArrayToStringOnly(data)
    }


    /**
     * 设置颜色
     *
     * @param r   0 ~ 255
     * @param g   0 ~ 255
     * @param b   0 ~ 255
     * @param w   0 ~ 255
     */
    fun getLightColor(r: Int, g: Int, b: Int, w: Int):String {
        val data = pack(
            21.toByte(),
            r.toByte(),
            g.toByte(),
            b.toByte(),
            w.toByte()
        )
        return ByteUtils.byteArrayToStringOnly(data)
    }


    /**
     * 设置模式
     *
     * @param mode
     */
    fun getLightMode(mode: Int, subMode: Int):String {
        // Every call passes a MSG_EVENT_LIGHT_CHANGE_MODE message to the EventBus, including when
        // actionBean2Command only builds scene commands.
        EventBus.getDefault().post(BlueMessage("MSG_EVENT_LIGHT_CHANGE_MODE"))
        val data = pack(
            18.toByte(),
            mode.toByte(),
            subMode.toByte()
        )
        return ByteUtils.byteArrayToStringOnly(data)
    }


    /**
     * The frame is 0xA0, the id, data.size + 3, the data and then two CRC bytes, so it is
     * data.size + 5 bytes long. A one-byte switch payload gives a 6-byte frame whose length byte
     * is 4.
     */
    fun pack(commondId: Byte, vararg data: Byte): ByteArray {
        val measureDatas = ArrayList<Byte>()
        measureDatas.add(0xA0.toByte())
        measureDatas.add(commondId)
        measureDatas.add((data.size + 3).toByte())
        measureDatas.addAll(data.toMutableList())

        //增加crc16校验，低字节在前，高字节在后

        val crcb = ByteUtils.getShortToByte(Crc16.computeCrc16Value(measureDatas.toByteArray()))
        measureDatas.add(crcb[1])
        measureDatas.add(crcb[0])

        return measureDatas.toByteArray()
    }
}
