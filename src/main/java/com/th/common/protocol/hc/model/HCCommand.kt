/*
 * Lists the HC protocol's one-byte command codes along with String constants: MSG_* event names,
 * SF_* keys and one extra key. CLOCK_WRITE, SHAKEGET_TIMING and CMD_COUNTDOWN are 52, 53 and 54,
 * which are the ASCII codes of '4', '5' and '6'. Codes above 0x7F become negative Bytes, so
 * SWITCH_TO_PHONE (0xa1) is -95. The mic speeds run backwards: HIGH is 1 and SLOW is 3. Several
 * MSG_* values do not match their constant's name; MSG_READ_PIXEL, for example, is "READ_PIXEL".
 * Code that compares messages has to use the constant, not a string spelled from its name.
 */
package com.th.common.protocol.hc.model

object HCCommand {


    //写定时
    const val CLOCK_WRITE = 52.toByte()
    //读取定时
    const val SHAKEGET_TIMING = 53.toByte()
    //倒计时
    const val CMD_COUNTDOWN = 54.toByte()
    //标识点灯状态
    const val LIGHT_ON_OFF = 0x11.toByte()
    //灯光
    const val SHAKE_ATTRIBUTE = 0x10.toByte()
    /**
     * SHAKE_MUSIC, SHAKE_PHONE, SHAKE_FATTERN and CMD_MIC all equal 0x1a. In a when over a
     * received byte, only the first of these branches would ever run.
     */
    const val SHAKE_MUSIC = 0x1a.toByte()
    const val SHAKE_PHONE = 0x1a.toByte()
    const val SHAKE_FATTERN = 0x1a.toByte()
    //灵敏度
    const val SHAKE_SENSITIVE = 0x17.toByte()
    const val SHAKE_PHONELV = 0x51.toByte()
    //标识灯数值Byte
    const val SHAKE_LIGHTNUM = 0x02.toByte()
    //同步时间
    const val SHAKE_DATATIME = 0x31.toByte()
    /**
     * SHAKE_ABSOLUTE (0x13) and SHAKE_RELATIVE (0x03) differ only in the 0x10 bit.
     */
    const val SHAKE_ABSOLUTE = 0x13.toByte()
    //标识设置灯光颜色
    const val SHAKE_LIGHT_COLOR = 0x04.toByte()
    //标识渐变颜色组
    const val SHAKE_GRADIENT = 0x05.toByte()
    //标识自定义灯指定灯设置
    const val SHAKE_DIYLIGHT = 0x07.toByte()
    //标识自定义点阵
    const val SHAKE_DIYLIGHTCAN = 0x06.toByte()
    const val SHAKE_RELATIVE = 0x03.toByte()
    //和手机切换
    const val SWITCH_TO_PHONE = 0xa1.toByte()
    //内置模式
    const val INTERNAL_MODE = 0x09.toByte()
    //写白光
    const val WRITE_WHITE_LIGHT = 0x23.toByte()
    //读取像素数量
    const val READ_PIXEL_NUM = 0x14.toByte()
    //led类型和颜色顺序
    const val RGB_ORDER = 0x22.toByte()
    //模式
    const val SET_MODE = 0x12.toByte()
    //设置起始像素
    const val SET_START_PIXEL = 0x20.toByte()

    //麦克风
    const val CMD_MIC = 0x1a.toByte()
    //设置麦克风速度
    const val SET_MIC_SPEED = 0x26.toByte()
    //通过wifi设置所有分段数据
    const val SET_ALL_SEGMENT_DATA_BY_WIFI = 0x1d.toByte()
    //读取最大像素
    const val READ_MAX_PIXEL = 0x25.toByte()
    //慢速
    const val MIC_SPEED_SLOW: Byte = 3
    //中速
    const val MIC_SPEED_MIDDLE: Byte = 2
    //高速
    const val MIC_SPEED_HIGH: Byte = 1
    //读取Wifi状态
    const val READ_WIFI_STATE = 0x75.toByte()
    //设置Wifi名
    const val SET_WIFI_NAME = 0x72.toByte()
    //设置wifi密码
    const val SET_WIFI_PWD = 0x73.toByte()
    //设置Wifi名或密码
    const val SET_WIFI_ACTION = 0x74.toByte()
    //设置组id
    const val SET_GROUP_ID = 0x77.toByte()
    //换绑
    const val CHANGE_BIND = 0x78.toByte()
    //获取mqtt连接状态
    const val GET_MQTT_STATE = 0x76.toByte()
    //读取设备wifi配置状态
    const val READ_WIFI_DEVICE_CONFIG = 0x79.toByte()

    //设置节能模式
    const val SET_ECO_MODE = 0x62.toByte()
    //设置时区
    const val SET_TIMEZONE = 0x7d.toByte()
    //设置低电压模式
    const val SET_LOW_VOLTAGE = 0x61.toByte()


    //读取wifi信号
    const val READ_RSSI = 0x7f.toByte()
    //读取ip
    const val READ_IP = 0x7e.toByte()
    //烟花模式运行时设备上报：升空 1、爆炸 2
    const val FIREWORKS_ACTION = 0x1b.toByte()


    //灯序
    const val MSG_SET_RGB_ORDER = "MSG_SET_RGB_ORDER"
    //低电压模式
    const val MSG_LOW_VOLTAGE = "MSG_LOW_VOLTAGE"
    //节能模式
    const val MSG_ECO_MODE = "MSG_ECO_MODE"
    //分段亮度
    const val MSG_SET_SEGMENT_BRIGHTNESS = "MSG_SET_SEGMENT_BRIGHTNESS"
    //灯带像素
    const val MSG_SET_SEGMENT_DATA_BY_WIFI = "MSG_SET_SEGMENT_DATA_BY_WIFI"
    //更新灯序
    const val MSG_UPDATE_RGB_ORDER = "MSG_UPDATE_RGB_ORDER"
    //设置颜色
    const val MSG_SET_COLOR = "MSG_SET_COLOR"
    //读取像素
    const val MSG_READ_PIXEL = "READ_PIXEL"
    //最大像素
    const val MSG_READ_MAX_PIXEL = "READ_MAX_PIXEL"

    //设置麦克风速度
    const val MSG_SET_MIC_SPEED = "SET_MIC_SPEED"
    //设置自定义方向
    const val MSG_SET_DIY_DIRECTION = "SET_DIY_DIRECTION"

    //麦克风速度缓存
    const val SF_MIC_SPEED_INDEX = "micSpeedIndex_"

    //自定义方向
    const val SF_DIY_DIRECTION_INDEX = "diyDirection_"

    /**
     * The SF_* values end in '_', while this key carries no trailing separator.
     */
    const val EXTRA_MIC_TYPE = "micType"
}
