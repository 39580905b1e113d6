/*
 * Builds bytes for a device protocol: a one-time weekday mask and a framed command packet. pack
 * writes header 0xA0, the command, a length byte of data size plus 3, and the data. It then
 * appends the CRC16 of those bytes, taking getShortToByte's result index 1 first. Two data bytes
 * give a length of 5 and a 7-byte frame.
 */
package com.th.common.utils

import java.util.Calendar
import kotlin.experimental.or

/**
 * 协议包的工具类
 */
object BleDataUtils {

    /**
     * 如果是单次的，周 存 为当时的周
     */
    fun getOnlyOnceWeek(hourSet: Int,minSet: Int): Byte {
        val calendar = Calendar.getInstance()
        val hourNow = calendar.get(Calendar.HOUR_OF_DAY)
        val minNow = calendar.get(Calendar.MINUTE)

        // The set time counts as reached today when the current hour is later, or the hour matches
        // and the minute is equal or later. Reached picks code dayNow-1, otherwise dayNow-2, with
        // Saturday and Sunday special-cased.
        val days = if (hourNow > hourSet || (hourNow == hourSet && minNow >= minSet)) {
            val dayNow = calendar.get(Calendar.DAY_OF_WEEK)
            if (dayNow + 1 == Calendar.SATURDAY + 1) {
                arrayOf(TimeUtil.DayOfWeek.SUNDAY)
            } else {
                val code = dayNow - 1
                arrayOf(TimeUtil.DayOfWeek.valueof(code))
            }
        } else {
            val dayNow = calendar.get(Calendar.DAY_OF_WEEK)
            if (dayNow == Calendar.SUNDAY) {
                arrayOf(TimeUtil.DayOfWeek.valueof(6))
            } else {
                val code = dayNow - 2
                arrayOf(TimeUtil.DayOfWeek.valueof(code))
            }

        }
        // 周后置的7bit(无用) 、 单次补开启的1bit 0
        var weeks: Byte = 0
        days.forEach { day ->
            weeks = weeks or (1 shl day.value).toByte()
        }
        // 单次补最高位 位1
        weeks = weeks or 0x80.toByte()

        return weeks
    }


    /**
     * 协议包组装
     */
    fun pack(cmd: Byte, vararg data: Byte): ByteArray {
        val dataList = mutableListOf<Byte>()
        // 帧头
        dataList.add(0xA0.toByte())
        // 功能码
        dataList.add(cmd)
        // 数据长度
        dataList.add((data.size + 3).toByte())
        // 数据
        data.forEach { dataList.add(it) }
        // The CRC covers the header, command, length and data, but not the CRC bytes themselves.
        val frameBeforeCrc = dataList.toByteArray()
        val crc16 =
            ByteUtils.getShortToByte(Crc16.computeCrc16Value(frameBeforeCrc))
        dataList.add(crc16[1])
        dataList.add(crc16[0])
        return dataList.toByteArray()
    }
}
