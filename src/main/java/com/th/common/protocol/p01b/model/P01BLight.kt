/*
 * Holds the single shared P01B light state. P01BProtocol's readers overwrite it, and the fields
 * keep the defaults shown until then.
 */
package com.th.common.protocol.p01b.model

import com.th.common.bean.Clock

class P01BLight private constructor() {


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            P01BLight()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    var effect = 0;

    var bright = 50;

    var speed = 50;

    var switchState = true;

    var openClock = Clock()

    var closeClock = Clock()

}
