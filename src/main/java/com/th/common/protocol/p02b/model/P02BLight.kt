/*
 * Process-wide cache of one light's state, filled by P02BProtocol from device replies.
 */
package com.th.common.protocol.p02b.model

import com.th.common.bean.Clock

class P02BLight private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { P02BLight() }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * These defaults hold until a light or clock reply overwrites them.
     */
    var bright = 50
    var switchState = true
    var openClock = Clock()
    var closeClock = Clock()

}
