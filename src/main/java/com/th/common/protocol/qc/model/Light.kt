/*
 * Holds one light's mutable state: power, mode and sub-mode, brightness defaulting to 50, speed,
 * sensitivity, RGBW channels with their order values, device-mic support, and open and close
 * clocks.
 */
package com.th.common.protocol.qc.model

import com.th.common.bean.Clock

data class Light(
    var switch:Boolean = true,
    var mode:Int = 0,
    var subMode:Int = 0,//如果mode为彩色模式，subMode表示显示场景，其他模式表示速度
    var bright:Int = 50,
    var speed:Int = 0,
    var sensitivity:Int = 0,//灵敏度

    //彩灯特有参数
    var r:Int = 0,
    var g:Int = 0,
    var b:Int = 0,
    var w:Int = 0,
    var orderR:Int = 0,
    var orderG:Int = 0,
    var orderB:Int = 0,
    var isSupportDeviceMic:Boolean = true,

    //开关灯的时间
    var openClock: Clock = Clock(),
    var closeClock:Clock = Clock(),
)
