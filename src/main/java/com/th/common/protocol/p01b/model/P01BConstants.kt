/*
 * Holds the event keys that P01BProtocol posts inside BlueMessage, each equal to its constant
 * name.
 */
package com.th.common.protocol.p01b.model

object P01BConstants {

    //读光状态
    const val MSG_EVENT_LIGHT_STATE = "MSG_EVENT_LIGHT_STATE"

    const val MSG_EVENT_LIGHT_EFFECT = "MSG_EVENT_LIGHT_EFFECT"

    //读设备时钟
    const val MSG_EVENT_READ_CLOCK = "MSG_EVENT_READ_CLOCK"

    //读取设备固件版本
    const val  MSG_FIRMWARE_VERSION = "MSG_FIRMWARE_VERSION"

}
