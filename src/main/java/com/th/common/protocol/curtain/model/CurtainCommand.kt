/*
 * Holds the curtain protocol's one-byte command codes and sub-values as compile-time constants, so
 * packets can be built and matched by name. Codes written as characters hold that character's
 * ASCII code: '1' becomes 49 and '#' becomes 35. Codes above 0x7F wrap to negative Bytes, so 0xa2
 * is stored as -94, and a received byte still compares equal because both sides are Byte. Some
 * names share one value: READ_PIXEL_CONFIG and BUCKET are both 0x03, and LIGHT_SET_DYNAMIC_IMAGE
 * and USER_DIY_EXIT are both 28. For those, a byte alone cannot tell which name was meant.
 */
package com.th.common.protocol.curtain.model

/**
 * 窗帘协议
 */
object CurtainCommand {

    /** 同步时间 */
    const val SYNC_TIME = '1'.code.toByte()

    /** 写定时 */
    const val CLOCK_WRITE = '4'.code.toByte()

    /** 倒计时 */
    const val CMD_COUNTDOWN = '6'.code.toByte()

    /** 同步拼接播放 */
    const val SYNC_SPLICING_PLAY = '#'.code.toByte()

    /** 闹钟开始 */
    const val ALARM_ON = 0x01.toByte()

    /** 闹钟关闭 */
    const val ALARM_OFF = 0x00.toByte()

    /** 翻转窗帘 */
    const val FLIP_CURTAIN = '!'.code.toByte()

    /** 同步定时 */
    const val SYNC_TIMING = '5'.code.toByte()

    /** 虚拟像素修改 */
    const val DIY_ACTUAL_PIXEL = 0x04.toByte()

    /** 读取灯光状态 */
    const val READ_LIGHT_STATUS = 0x10.toByte()

    /** 律动控制类型 */
    const val RHYTHM_CONTROL_TYPE = 'P'.code.toByte()

    /** 帧信息 */
    const val IMG_BIN = 'D'.code.toByte()

    /** 清空屏幕 */
    const val DIY_BOARD_CLEAR = 0x1F.toByte()

    /** 保存 */
    const val DIY_SAVE = 0x20.toByte()

    /** RGB顺序 */
    const val RGB_ORDER = '\"'.code.toByte()

    /** 动画帧结构体 */
    const val ANIM_BIN = 'E'.code.toByte()

    /** 模式动画帧 */
    const val MODE_ANIM_BIN = 'G'.code.toByte()

    /** 律动拼接动画 */
    const val RHYTHM_SPLICING_ANIM = 73.toByte()

    /** 启动拼接播放，同步播放拼接好的动图 */
    const val SPLICING_PLAY_QUICKLY = ')'.code.toByte()

    /** 读取点阵配置 */
    const val READ_PIXEL_CONFIG = 0x03.toByte()

    /** 文字 */
    const val TEXT = 0x09.toByte()

    /** 油漆桶 */
    const val BUCKET = 0x03.toByte()

    /** 读取设备主控版本 */
    const val DEVICE_VERSION = 'A'.code.toByte()

    /** 静态图 */
    const val STATIC_IMG = 0x07.toByte()

    /** 动态图 */
    const val DYNAMIC_IMG = 0x08.toByte()

    /** APP--设备 */
    const val APP_DEVICE_MULTIPLE = 0xa2.toByte()

    /** 设备--APP */
    const val DEVICE_APP_MULTIPLE = 0xa3.toByte()

    /** 获取是否在线 */
    const val DEVICE_ONLINE = 0xF1.toByte()

    /**
     * From here the codes are written in decimal, and each one up to RHYTHM_IMG_BIN (82) is below
     * 128, so its Byte value equals the written number.
     */
    const val DRAW_EDIT_DIY_PIC = 38.toByte()

    const val LIGHT_ANIMA_STATE = 25.toByte()

    const val LIGHT_BRIGHTNESS = 19.toByte()

    const val LIGHT_COLOR = 21.toByte()

    const val LIGHT_COLOR_SENSITIVITY = 23.toByte()

    const val LIGHT_COLOR_SPEED = 22.toByte()

    const val LIGHT_MODE = 18.toByte()

    /**
     * The LIGHT_MODE_* values run from 0 to 5. LIGHT_MODE_TEXT (2) and LIGHT_MODE_DIY (3) repeat
     * values of the LIGHT_MODE_MODE_SECOND_* group, so a byte can be matched against only one of
     * these groups at a time.
     */
    const val LIGHT_MODE_COLOR = 0.toByte()

    const val LIGHT_MODE_DIY = 3.toByte()

    const val LIGHT_MODE_MODE = 1.toByte()

    const val LIGHT_MODE_MODE_SECOND_DYNAMIC = 3.toByte()

    const val LIGHT_MODE_MODE_SECOND_EFFECT = 0.toByte()

    const val LIGHT_MODE_MODE_SECOND_STATIC = 2.toByte()

    const val LIGHT_MODE_RHYTHM = 4.toByte()

    const val LIGHT_MODE_SPLICING = 5.toByte()

    const val LIGHT_MODE_TEXT = 2.toByte()

    /**
     * Same value as LIGHT_MODE_RHYTHM.
     */
    const val LIGHT_RHYTHM = 4.toByte()

    const val LIGHT_RHYTHM_CONTROL = 26.toByte()

    const val LIGHT_RHYTHM_VALUE = 81.toByte()

    const val LIGHT_SET_DYNAMIC_COLOR_RHYTHM = 30.toByte()

    const val LIGHT_SET_DYNAMIC_IMAGE = 28.toByte()

    const val LIGHT_SET_STATIC_IMAGE = 27.toByte()

    const val LIGHT_SET_STATIC_RHYTHM = 29.toByte()

    const val LIGHT_STATIC_ANIMA_EFFECT = 24.toByte()

    const val LIGHT_SWITCH = 17.toByte()

    const val RHYTHM_IMG_BIN = 82.toByte()

    const val RHYTHM_SPLICING_IMG = 72.toByte()

    const val SAME_PID_GROUP_DIY_ANIM = 70.toByte()

    const val SPLICING_DEVICE_INDEX = 37.toByte()

    const val SPLICING_TIME_PLAY = 67.toByte()

    const val SPLICING_USER_DIY_IMG = 40.toByte()

    const val SYNC_SPLICING_TIME = 39.toByte()

    const val USER_DIY_AMIN_DURATION = 48.toByte()

    const val USER_DIY_EXIT = 28.toByte()

    /**
     * 0xa4 is 164, which is out of the signed Byte range, so it is stored as -92.
     */
    const val USER_DIY_IMG = 0xa4.toByte()
}
