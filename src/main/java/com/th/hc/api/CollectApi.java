/*
 * Request description with no fields of its own: getApi names the relative endpoint path, and
 * getBodyType tells the HTTP library to send a JSON body.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//收藏和取消收藏
public class CollectApi implements IRequestApi, IRequestType {


    @Override
    public @NonNull String getApi() {
        return "collect/app/editCollectModel";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
