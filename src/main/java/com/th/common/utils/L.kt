package com.th.common.utils

import android.util.Log

/**
 * Log facade: everything goes to logcat under one tag.
 */
object L {
    const val TAG = "JoyLight"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

fun String.loge(tag: String = L.TAG) {
    Log.e(tag, this)
}

fun String.logd() = L.d(this)

fun String.logLine() = L.d(this)

@JvmName("logdOf")
fun logd(msg: String) = L.d(msg)
