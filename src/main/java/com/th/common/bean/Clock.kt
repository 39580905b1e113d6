package com.th.common.bean

/**
 * Every numeric field is a Byte, so each value must fit in -128..127.
 */
data class Clock(
    var number: Byte = 0,
    // 使能
    var enable: Boolean = false,
    // 星期
    var week: Byte = 0,
    // 小时
    var hour: Byte = 0,
    // 分
    var minute: Byte = 0,
    // 秒
    var second: Byte = 0,
    // 闹钟执行动作
    var countDownAction: Byte = 0
)
