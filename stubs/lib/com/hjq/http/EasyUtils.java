// Stands for EasyHttp's EasyUtils (not served by any registry).
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EasyUtils() {
    }

    /** Runs r on the main thread: at once when already there, else posted. */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** Undoes the escaping of "/" and "\"" that JSON writers add, for logging. */
    public static String unescapeJson(String json) {
        if (json == null) {
            return "";
        }
        return json.replace("\\/", "/").replace("\\\"", "\"");
    }
}
