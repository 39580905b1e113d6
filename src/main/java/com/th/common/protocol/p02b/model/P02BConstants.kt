/*
 * Event keys posted inside BlueMessage by P02BProtocol. Subscribers compare against these strings
 * to tell which reply arrived.
 */
package com.th.common.protocol.p02b.model

object P02BConstants {
    /**
     * 处理闹钟的数据
     */
    const val MSG_EVENT_READ_CLOCK = "MSG_EVENT_READ_CLOCK"

    /**
     * 处理灯是否变化的数据
     */
    const val MSG_EVENT_LIGHT_STATE = "MSG_EVENT_LIGHT_STATE"

    /**
     * 处理灯开关状态的数据
     */
    const val MSG_EVENT_LIGHT_SWITCH = "MSG_EVENT_LIGHT_SWITCH"

    /**
     * 处理读取RSSI的数据
     */
    const val MSG_WIFI_RSSI = "MSG_WIFI_RSSI"
    /**
     * 处理读IP
     */
    const val MSG_WIFI_IP = "MSG_WIFI_IP"

    /**
     * OTA的版本号
     */
    const val MSG_FIRMWARE_VERSION = "MSG_FIRMWARE_VERSION"
}
