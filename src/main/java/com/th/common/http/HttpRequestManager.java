/*
 * One shared instance whose init builds an OkHttpClient with a token interceptor and installs it,
 * together with the host server, into EasyConfig, which EasyHttp requests then use.
 */
package com.th.common.http;

import android.app.Application;
import android.text.TextUtils;

import com.hjq.http.EasyConfig;
import com.th.common.http.server.HostServer;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets EasyHttp up once: the cloud host from the manifest's CHANNEL_HOST, and the signed-in
 * user's token sent as the "token" header on every request.
 */
public final class HttpRequestManager {
    private static final HttpRequestManager INSTANCE = new HttpRequestManager();

    private HttpRequestManager() {
    }

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on every request, not once at init, so a changed token
                    // reaches the header without rebuilding the client.
                    String token = AppPrefs.getToken();
                    Request request = chain.request();
                    // TextUtils.isEmpty is also true for null, so a null or empty token sends the
                    // request unchanged.
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        EasyConfig.with(client)
                .setServer(new HostServer(AppUtils.INSTANCE.getAppChannelHost()))
                .into();
    }
}
