package com.th.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the live activities, the last resumed on top, and counts the started ones: none started
 * means the app is in the background.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()
    private var startedCount = 0

    val topActivity: Activity?
        get() = activities.lastOrNull()

    val isInBackground: Boolean
        get() = startedCount <= 0

    fun finishActivitiesExcept(clz: Class<out Activity>) {
        activities.filterNot { clz.isInstance(it) }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
