/*
 * Defines a request to the endpoint path returned by getApi with a JSON body. The class has no
 * fields of its own, so it adds no parameters.
 */
package com.th.common.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SupportDeviceApi implements IRequestApi, IRequestType {
    @NonNull @Override
    public String getApi() {
        return "devicemold/multi/app/getAppDevice"  ;
    }

    @NonNull @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
