/*
 * Wraps NotificationChannel construction in one static call; the channel class needs API 26 or
 * later, so callers check the SDK version first.
 */
package com.th.common.service;

import android.app.NotificationChannel;

public final class ChannelFactory {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
