/*
 * Describes the request for the unbind action: getApi supplies the path under the server host, and
 * getBodyType has the library post parameters as JSON.
 */
package com.th.common.request.alexa;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class UnbindGoogleApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "/google/app/unbindAction";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
