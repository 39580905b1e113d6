/*
 * Holds the byte command codes and integer effect ids for the line2 light protocol. It also holds
 * two direction bytes, and the effect ids are plain Ints while every command code is a Byte.
 */
package com.th.common.protocol.line2.model

object Line2Command {

    // 读信号强度
    const val READ_RSSI: Byte = 0x0F
    //读灯光状态
    const val READ_LIGHT_STATUS:Byte = 0x10
    // 灯光开关
    const val LIGHT_SWITCH: Byte = 0x11
    // 灯光模式
    const val LIGHT_MODE: Byte = 0x12
    // 亮度调节
    const val LIGHT_BRIGHTNESS: Byte = 0x13
    // 速度调节
    const val LIGHT_SPEED: Byte = 0x16

    // 色温
    const val LIGHT_CW: Byte = 0x20

    // 暖白色开关控制
    const val LIGHT_CW_SWITCH: Byte = 0x3F

    // 同步时间
    const val SYNC_TIME: Byte = 0x31

    // 写时钟
    const val CLOCK_WRITE: Byte = 0x34

    // 读时钟
    const val CLOCK_READ: Byte = 0x35

    // 读设备IP
    const val READ_IP: Byte = 0x36

    //读版本
    const val DEVICE_VERSION : Byte = 0x41

    /**
     * 0xA1 is 161, which is outside Byte's range of -128..127, so toByte() stores it as -95;
     * APP_DEVICE likewise becomes -96.
     */
    const val DEVICE_APP: Byte = 0xA1.toByte()

    const val APP_DEVICE: Byte = 0xA0.toByte()

    // 静态模式
    const val DEVICE_EFFECT_STATIC = 0

    // 破闪
    const val DEVICE_EFFECT_TWINKLE = 1

    // 渐变
    const val DEVICE_EFFECT_FADE = 2

    // 跳变
    const val DEVICE_EFFECT_JUMP = 3

    // 分段渐变
    const val DEVICE_EFFECT_GRADIENT = 4

}
