// Stands for EasyHttp's IRequestType (not served by any registry).
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getBodyType();
}
