/*
 * Supplies the HTTP library with a server whose base host is the string given at construction,
 * returned unchanged by every getHost call.
 */
package com.th.common.http.server;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestServer;

public class HostServer implements IRequestServer {
    private final String mHost;

    public HostServer(String host) {
        mHost = host;
    }

    @NonNull
    @Override
    public String getHost() {
        return mHost;
    }
}
