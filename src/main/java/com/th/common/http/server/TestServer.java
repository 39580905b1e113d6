/*
 * Supplies the HTTP library with a server whose base host is a fixed literal, the same on every
 * call.
 */
package com.th.common.http.server;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestServer;

public class TestServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        return "https://cloud.v2.api.example/";
    }
}
