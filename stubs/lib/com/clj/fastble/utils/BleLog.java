// Stands for FastBle's BleLog: writes to the Android log under the tag FastBle.
package com.clj.fastble.utils;

import android.util.Log;

public final class BleLog {

    public static void w(String msg) {
        Log.w("FastBle", msg);
    }
}
