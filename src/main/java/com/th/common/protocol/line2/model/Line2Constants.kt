/*
 * Holds string event keys, each equal to its own constant name. Three of them match same-named
 * keys in P01BConstants, so the string alone cannot tell the two protocols apart.
 */
package com.th.common.protocol.line2.model

object Line2Constants {

    //读光状态
    const val MSG_EVENT_LIGHT_STATE = "MSG_EVENT_LIGHT_STATE"

    //读判断开关
    const val MSG_EVENT_LIGHT_SWITCH = "MSG_EVENT_LIGHT_SWITCH"

    //读设备时钟
    const val MSG_EVENT_READ_CLOCK = "MSG_EVENT_READ_CLOCK"

    //获取设备WIFI的RSSI
    const val MSG_WIFI_RSSI = "MSG_WIFI_RSSI"

    //获取进设备IP
    const val MSG_WIFI_IP = "MSG_WIFI_IP"

    //读取设备固件版本
    const val  MSG_FIRMWARE_VERSION = "MSG_FIRMWARE_VERSION"
}
