/*
 * Picks the message in three steps: an HttpException's own non-null message, which for a
 * ResultException is the server's text; a network-error string for any IOException; otherwise a
 * generic unknown-error string.
 */
package com.th.common.http.model;

import android.content.Context;

import com.hjq.http.exception.HttpException;
import com.th.common.JoyApp;
import com.th.common.R;

import java.io.IOException;

/**
 * Turns a failed request's exception into the text shown to the user.
 */
public final class RequestHandler {
    private RequestHandler() {
    }

    public static String getNetErrorMessage(Exception e) {
        return getNetErrorMessage(JoyApp.Companion.getApp(), e);
    }

    public static String getNetErrorMessage(Context context, Exception e) {
        // A null context falls back to the app object, so callers without a screen at hand can
        // pass null.
        if (context == null) {
            context = JoyApp.Companion.getApp();
        }
        if (e instanceof HttpException && e.getMessage() != null) {
            return e.getMessage();
        }
        if (e instanceof IOException) {
            return context.getString(R.string.http_network_error);
        }
        return context.getString(R.string.http_unknown_error);
    }
}
