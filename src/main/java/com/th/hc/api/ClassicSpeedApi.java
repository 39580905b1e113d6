/*
 * Describes one HTTP request through the library's IRequestApi and IRequestType interfaces: getApi
 * gives the relative endpoint path, and getBodyType sends the parameters as a JSON body.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 非常经典版本-速度
 */
public class ClassicSpeedApi implements IRequestApi, IRequestType {
    @Override
    public @NonNull String getApi() {
        return "collect/app/editCollectModelSpeed";
    }


    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }


}
