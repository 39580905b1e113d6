/*
 * Groups shared constants: string message keys for Wi-Fi values and light events, Long class
 * codes, and Int light-mode codes.
 */
package com.th.common.protocol.qc.model

object QCConstants {
    const val MSG_WIFI_RSSI = "MSG_WIFI_RSSI"
    const val MSG_WIFI_IP = "MSG_WIFI_IP"


    /**
     * Class codes are Long values, unlike the Int light-mode codes below, so comparisons against
     * them need a Long operand.
     */
    const val QC_CLASS_BUILTIN = 0x2L //内置
    const val QC_CLASS_SCENE = 0x3L //场景
    const val QC_CLASS_DIY = 0x4L //DIY



    //灯光模式
    const val LIGHT_MODE_WHITE      = 0  //白光模式
    const val LIGHT_MODE_MODE_COLOR = 1  //彩光模式
    /**
     * Sound-driven modes use hex codes 0xa0, 0xa1 and 0xb0, kept apart from the white and color
     * codes 0 and 1.
     */
    const val LIGHT_MODE_DEVICE_MIC = 0xa0  //灯带本身麦克风

    const val LIGHT_MODE_PHONE_MIC = 0xa1  //手机麦克风
    const val LIGHT_MODE_MUSIC_RHYTHM = 0xb0  //音乐韵律



    const val MSG_EVENT_LIGHT_OFF = "MSG_EVENT_LIGHT_OFF" // 灯光关闭
    const val MSG_EVENT_LIGHT_SWITCH = "MSG_EVENT_LIGHT_SWITCH" // 灯光开关
    const val MSG_EVENT_LIGHT_MODE = "MSG_EVENT_LIGHT_MODE" // 灯光模式、子模式、彩灯一些特有数值发生了变化
    const val MSG_EVENT_LIGHT_SUPPORT_FUNCTION = "MSG_EVENT_LIGHT_SUPPORT_FUNCTION" // 灯光支持的模式
    const val MSG_EVENT_READ_LIGHT = "MSG_EVENT_READ_LIGHT" // 读取灯光
    const val MSG_EVENT_READ_CLOCK = "MSG_EVENT_READ_CLOCK" // 读取时间
    const val MSG_EVENT_SET_MIC_MODE = "MSG_EVENT_SET_MIC_MODE" // 灯光设置声控模式改变
    const val MSG_EVENT_LIGHT_CHANGE_MODE = "MSG_EVENT_LIGHT_CHANGE_MODE" // 灯光切换模式

}
