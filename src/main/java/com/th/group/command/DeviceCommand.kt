/*
 * Holds the command bytes that CommandUtil passes to pack, along with two Int mode values. Most
 * constants are Byte so they go straight into pack, while LIGHT_MODE_MODE_COLOR and
 * LIGHT_MODE_WHITE are Int and need toByte.
 */
package com.th.group.command

object DeviceCommand {

    /**
     * 0xA1 is outside Byte range, so toByte keeps the bit pattern and stores -95.
     */
    const val DEVICE_APP: Byte = 0xA1.toByte()

    /**
     * Stored as -96 for the same reason.
     */
    const val APP_DEVICE: Byte = 0xA0.toByte()

    const val LIGHT_SWITCH: Byte = 0x11

    const val LIGHT_MODE: Byte = 0x12

    const val LIGHT_BRIGHTNESS: Byte = 0x13

    const val LIGHT_COLOR: Byte = 0x15

    const val SHAKE_LIGHT_COLOR: Byte = 0x04

    const val LIGHT_COLOR_TEMPERATURE_APP: Byte = 0x20.toByte()

    const val LIGHT_MODE_MODE_COLOR = 1

    const val LIGHT_MODE_WHITE = 0

    const val READ_LIGHT_STATUS: Byte = 0x10

    /*
   灯是否支持模式
    */
    const val LIGHT_SUPPORT_FUNCTION: Byte = 0x58

}
