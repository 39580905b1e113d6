/*
 * Pairs an open-time and a close-time Clock, each starting from Clock() defaults.
 */
package com.th.common.protocol.hc.model

import com.th.common.bean.Clock

data class HCClock(
        //开定时
        var openClock: Clock = Clock(),
        //关定时
        var closeClock: Clock = Clock()
)
