/*
 * Throttles repeated actions by key, using one static concurrent map from each key to the earliest
 * elapsed-realtime moment at which that key may fire again. isClickAllowed and
 * isClickAllowedWithin derive a key from the view's hash code and delegate to isKeyAllowed, which
 * stores a new deadline each time it grants a call. The map is shared by every caller in the
 * process, and removeExpired purges it only once it holds MAX_ENTRIES keys.
 */
package com.th.common.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClickThrottleUtils {

    public static final int MAX_ENTRIES = 64;
    public static final long DEFAULT_INTERVAL = 1000L;
    /**
     * Values are deadlines (grant time plus interval), not the times of the last clicks.
     */
    public static final Map<String, Long> timestamps = new ConcurrentHashMap<>(MAX_ENTRIES);

    /**
     * 工具类不需要实例化
     *
     */
    public ClickThrottleUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Below 64 entries nothing is purged; at 64 or more, each key whose deadline has passed is
     * removed, so the map can grow past 64 while all deadlines still lie ahead.
     */
    public static void removeExpired(long elapsed) {
        if (timestamps.size() < MAX_ENTRIES) {
            return;
        }
        for (final Iterator<Map.Entry<String, Long>> iterator = timestamps.entrySet().iterator(); iterator.hasNext(); ) {
            if (elapsed >= iterator.next().getValue()) {
                iterator.remove();
            }
        }
    }

    public static boolean isClickAllowed(@NonNull final View v) {
        return isClickAllowedWithin(v, DEFAULT_INTERVAL);
    }

    public static boolean isClickAllowedWithin(@NonNull final View v, long intervalMillis) {
        // The key is the view's hashCode as text, so two views with equal hash codes share one
        // throttle.
        return isKeyAllowed(String.valueOf(v.hashCode()), intervalMillis);
    }

    public static boolean isKeyAllowed(@NonNull final String key, long intervalMillis) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("The key is null.");
        }
        if (intervalMillis < 0) {
            throw new IllegalArgumentException("The duration is less than 0.");
        }
        final long elapsed = SystemClock.elapsedRealtime();
        removeExpired(elapsed);
        final Long timestamp = timestamps.get(key);
        // Example with interval 1000: a call at elapsed 5000 stores 6000 and returns true; a call
        // at 5500 sees 6000 > 5500 and returns false, leaving the deadline unchanged; from 6000
        // on, calls are allowed again.
        if (timestamp == null || elapsed >= timestamp) {
            timestamps.put(key, elapsed + intervalMillis);
            return true;
        }
        return false;
    }
}
