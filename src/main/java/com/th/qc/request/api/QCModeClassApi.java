/*
 * Describes the request for the full-color class list: getApi gives the endpoint path the HTTP
 * library calls, and getBodyType asks it to send the parameters as a JSON body.
 */
package com.th.qc.request.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class QCModeClassApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "fullcolor/multi/app/getFullColorClassList";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
