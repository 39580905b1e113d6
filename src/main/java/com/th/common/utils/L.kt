package com.th.common.utils

import android.util.Log
import com.th.common.JoyApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Log facade: everything goes to logcat under one tag, and each line is also appended to the day's
 * file in files/log, which the log viewer lists.
 */
object L {
    const val TAG = "JoyLight"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
        write("I", TAG, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
        write("D", TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
        write("E", TAG, msg)
    }

    @Synchronized
    fun write(level: String, tag: String, msg: String) {
        try {
            val dir = File(JoyApp.app.filesDir, "log")
            dir.mkdirs()
            val now = Date()
            File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log").appendText(
                SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " $level/$tag: $msg\n")
        } catch (e: Exception) {
            // before the app is created or with no room left, the line goes to logcat only
        }
    }
}

fun String.loge(tag: String = L.TAG) {
    Log.e(tag, this)
    L.write("E", tag, this)
}

fun String.logd() = L.d(this)

fun String.logLine() = L.d(this)

@JvmName("logdOf")
fun logd(msg: String) = L.d(msg)
