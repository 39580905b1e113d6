// Stands for EasyHttp's IRequestServer (not served by any registry).
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}
