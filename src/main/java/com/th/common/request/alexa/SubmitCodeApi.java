/*
 * Describes the request that submits a code: getApi returns the path joined to the server host,
 * and getBodyType makes the library encode parameters as a JSON body.
 */
package com.th.common.request.alexa;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class SubmitCodeApi  implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "/alexa/app/submitCode";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
