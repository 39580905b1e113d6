/*
 * Describes the request that lists tap runs: getApi returns the path joined to the server host,
 * and getBodyType has the library send parameters as JSON.
 */
package com.th.common.request;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class TapRunListApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "/smart/tapRun/list";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
