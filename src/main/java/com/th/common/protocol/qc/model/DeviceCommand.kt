/*
 * Names the one-byte command codes used in packet headers as plain constants with no behaviour.
 * QCLightProtocol.parseData matches incoming cmdType values against some of them. Codes above 0x7F
 * are written with toByte(), so they hold negative Byte values; for example, 0xF1 becomes -15.
 */
package com.th.common.protocol.qc.model

object DeviceCommand {

    // 读取灯光状态包头
    const val READ_LIGHT_STATUS :Byte= 0x10

    // 写入灯光
    const val LIGHT_BRIGHTNESS :Byte= 0x13

    // 写入灯光静态模式渐变
    const val LIGHT_STATIC_ANIMA_EFFECT: Byte = 0x18
    // 灯光渐变状态
    const val LIGHT_ANIMA_STATE: Byte = 0x19
    // 同步时间
    const val SYNC_TIME :Byte= 0x31
    // 定时读取
    const val CLOCK_READ :Byte= 0x35//(53)
    // 定时写入
    const val CLOCK_WRITE :Byte= 0x34//(52)

    const val DEVICE_VERSION :Byte= 0x41// 版本号
    /**
     * For replies with this code, parseData forwards only the second payload byte as the signal
     * value.
     */
    const val READ_RSSI :Byte= 0x0F// 读取RSSI

    const val DEVICE_ONLINE :Byte= 0xf1.toByte()// 设备在线状态
    // 读取IP
    const val READ_IP :Byte= 0x36

    // 设置静态图案
    const val LIGHT_SET_STATIC_IMAGE :Byte= 0x1B

    // 设置动态图案
    const val LIGHT_SET_DYNAMIC_IMAGE :Byte= 0x1C

    // 设置动态旋律数据
    const val LIGHT_SET_DYNAMIC_COLOR_RHYTHM :Byte= 0x1E

    // 设置静态旋律数据
    const val LIGHT_SET_STATIC_RHYTHM :Byte= 0x1D

    // 灯光开关
    const val LIGHT_SWITCH :Byte= 0x11

    // 查询灯开关
    const val LIGHT_SWITCH_READ :Byte= 0x28

    // 是否断电记忆
    const val LIGHT_DISCONNECTED_SWITCH_WRITE :Byte= 0x2A

    const val LIGHT_CONNECT_SWITCH_WRITE :Byte= 0x29

    // 设置灯光状态
    const val LIGHT_MODE :Byte= 0x12

    // 定时开关闹钟
    const val ALARM_ON :Byte= 0x01
    const val ALARM_OFF :Byte= 0x00


    // 控制彩灯APP发给设备
    const val LIGHT_COLOR :Byte= 0x15

    // 控制彩灯字体颜色速度 APP发给设备
    const val LIGHT_COLOR_SPEED :Byte= 0x16

    // 控制彩灯字体颜色灵敏度  APP发给设备
    const val LIGHT_COLOR_SENSITIVITY :Byte= 0x17

    const val WRITE_ALL_SCENE_MODE :Byte= 0xA3.toByte()

    const val WRITE_SCENE_MODE :Byte= 0xA1.toByte()
    // 读画板内容
    const val READ_SCENE_MODE :Byte= 0xA2.toByte()

    const val LIGHT_COLOR_TEMPERATURE_APP :Byte= 0x20

    // 设置节律灯 亮度 APP发给设备
    const val LIGHT_RHYTHM_BRIGHTNESS :Byte= 0x51

    // 控制节律灯控制设备
    const val LIGHT_RHYTHM_CONTROL :Byte= 0x21

    /**
     * DEVICE_APP has the same value, 0xA1, as WRITE_SCENE_MODE, so a check on the byte alone
     * cannot tell the two apart.
     */
    const val DEVICE_APP :Byte= 0xA1.toByte()
    const val APP_DEVICE :Byte= 0xa0.toByte()

    // 灯光支持功能
    const val LIGHT_SUPPORT_FUNCTION :Byte= 0x58
}
