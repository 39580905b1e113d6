/*
 * Describes the request that updates a tap run: getApi supplies the path under the server host,
 * and getBodyType makes the library post a JSON body.
 */
package com.th.common.request;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public final class UpdateTapRunApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "/smart/tapRun/update";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
