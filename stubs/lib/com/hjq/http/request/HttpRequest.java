// Stands for EasyHttp's HttpRequest (not served by any registry): what every request shares.
package com.hjq.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;

public abstract class HttpRequest<T extends HttpRequest<?>> {
    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    /** Callbacks go only to an owner that is not destroyed. */
    protected boolean isLifecycleActive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** The configured host joined to the api path with one "/". */
    protected String getUrl() {
        String host = EasyConfig.getInstance().getServer().getHost();
        String api = mRequestApi.getApi();
        if (host.endsWith("/") && api.startsWith("/")) {
            return host + api.substring(1);
        }
        return host.endsWith("/") || api.startsWith("/") ? host + api : host + "/" + api;
    }
}
