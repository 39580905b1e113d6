/*
 * Byte codes for P02B frames. P02BProtocol matches the device's reply command byte against the
 * read, switch and version codes to choose a handler.
 */
package com.th.common.protocol.p02b.model

//region P02B的固定操作

object P02BCommand {
    const val APP_DEVICE: Byte = 0xA0.toByte()

    const val DEVICE_APP: Byte = 0xA1.toByte()

    /**
     * 当前时间
     */
    const val SYNC_TIME: Byte = 0x31

    /**
     * 读取灯状态
     */
    const val READ_LIGHT_STATUS: Byte = 0x10

    /**
     * 灯的亮度
     */
    const val LIGHT_BRIGHTNESS: Byte = 0x13

    /**
     * 灯的开关
     */
    const val LIGHT_SWITCH: Byte = 0x11

    /**
     * 写闹钟
     */
    const val CLOCK_WRITE: Byte = 0x34

    /**
     * 读闹钟
     */
    const val CLOCK_READ: Byte = 0x35

    /**
     * 读信号强度
     */
    const val READ_RSSI: Byte = 0x0F

    /**
     * 读IP
     */
    const val READ_IP: Byte = 0x36

    /**
     * 读取设备版本号
     */
    const val DEVICE_VERSION: Byte = 0x41.toByte()
    //endregion
}
