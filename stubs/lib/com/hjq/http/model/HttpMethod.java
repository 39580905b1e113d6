// Stands for EasyHttp's HttpMethod (not served by any registry).
package com.hjq.http.model;

public enum HttpMethod {
    GET,
    POST
}
