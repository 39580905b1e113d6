/*
 * Holds one shared, mutable line2 light state, with the defaults shown.
 */
package com.th.common.protocol.line2.model

import com.th.common.bean.Clock

class Line2Light private constructor(){


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Line2Light()
        }
        @JvmName("instanceOf") fun getInstance() = instance
    }

    var effect = 0;

    var bright = 50;

    var speed = 50;

    var switchState = true;

    var cw = 0;

    var cwSwitch = false;

    var openClock = Clock()

    var closeClock = Clock()

}
