// Stands for EasyHttp's IRequestApi (not served by any registry).
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
