/*
 * Holds the byte codes for P01B: command codes matched by P01BProtocol.parseData, plus effect
 * values. Some effect values share numbers: DYNAMIC and DYNAMIC_FADE are both 1, and FADE and 60S
 * are both 2. So a value read back cannot tell which name was meant.
 */
package com.th.common.protocol.p01b.model

object P01BCommand {

    const val DEVICE_SYNC: Byte = 0x70

    const val DEVICE_SET_VALUE: Byte = 0x71

    const val DEVICE_GET_EFFECT: Byte = 0x73

    const val DEVICE_SET_EFFECT: Byte = 0x74

    // 同步时间
    const val SYNC_TIME: Byte = 0x31

    // 写时钟
    const val CLOCK_WRITE: Byte = 0x34

    // 读时钟
    const val CLOCK_READ: Byte = 0x35

    //读版本
    const val DEVICE_VERSION : Byte = 0x41

    /**
     * 161 and 160 exceed Byte's signed range, so they are stored as -95 and -96.
     */
    const val DEVICE_APP: Byte = 0xA1.toByte()

    const val APP_DEVICE: Byte = 0xA0.toByte()

    // 静态模式
    const val DEVICE_EFFECT_STATIC: Byte = 0

    // 动态模式
    const val DEVICE_EFFECT_DYNAMIC: Byte = 1

    // 动态渐变
    @Deprecated("M标使用，D标暂不使用")
    const val DEVICE_EFFECT_DYNAMIC_FADE: Byte = 1

    // 动态渐变
    const val DEVICE_EFFECT_FADE: Byte = 2

    // 10分钟之后
    const val DEVICE_EFFECT_10M: Byte = 3

    // 30分钟之后
    const val DEVICE_EFFECT_30M: Byte = 4

    // 60分钟之后
    const val DEVICE_EFFECT_60M: Byte = 5

    // 60秒之后
    const val DEVICE_EFFECT_60S: Byte = 2

    // 定时取消
    const val DEVICE_EFFECT_TIME_CANCEL: Byte = 6

}
