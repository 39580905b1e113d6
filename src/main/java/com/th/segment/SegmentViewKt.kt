@file:JvmName("SegmentViewKt")

package com.th.segment

import android.view.View

// Time of the last accepted click, shared by every view using clickNoRepeat
private var lastTime = 0L

/**
 * Ignores clicks that arrive less than [interval] ms after the last accepted one.
 */
internal fun View.clickNoRepeat(interval: Long = 400L, onClick: (View) -> Unit) {
    setOnClickListener {
        val cur = System.currentTimeMillis()
        // lastTime is shared by all views, so a tap within 400 ms of any accepted tap is dropped.
        if (lastTime == 0L || cur - lastTime >= interval) {
            lastTime = cur

            onClick.invoke(it)
        }
    }
}
