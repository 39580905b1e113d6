/*
 * Spins a view one full clockwise turn, 0 to 360 degrees, over a duration defaulting to 500 ms.
 */
package com.th.common.utils

import android.animation.ObjectAnimator
import android.view.View

object AnimUtils {


    /**
     * 转圈
     */
    fun executeRotAnim(view: View, duration: Long = 500) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
        animator.duration = duration
        animator.start()
    }


}
