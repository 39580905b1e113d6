/*
 * Holds no data: getApi returns the relative path of the endpoint, and getBodyType selects a JSON
 * request body for the HTTP library.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//我的收藏表头

public class CollectTabApi  implements IRequestApi, IRequestType  {

    @Override
    public @NonNull String getApi() {
        return "collect/app/collectModelTable";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.JSON;
    }
}
