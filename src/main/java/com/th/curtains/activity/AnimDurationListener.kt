/*
 * Callback that stores a chosen integer as the activity's frame duration.
 */
package com.th.curtains.activity

internal class AnimDurationListener(private val activity: CurtainsDiyAnimActivity) : (Int) -> Unit {
    override fun invoke(int: Int) {
        activity.mAnimDuration = int
    }
}
