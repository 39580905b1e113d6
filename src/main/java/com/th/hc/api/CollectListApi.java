/*
 * Supplies the HTTP library with a relative endpoint path through getApi, and through getBodyType
 * makes the request carry its parameters as JSON.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//我的收藏列表
public class CollectListApi implements IRequestApi, IRequestType {

    @Override
    public @NonNull String getApi() {
        return "collect/app/collectModelPage";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
