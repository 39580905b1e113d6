// Stands for EasyHttp's BodyType (not served by any registry).
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
