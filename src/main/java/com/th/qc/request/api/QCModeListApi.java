/*
 * Describes the request for the full-color list; it matches the class-list request except for the
 * endpoint path, and it also sends its body as JSON.
 */
package com.th.qc.request.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class QCModeListApi  implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "fullcolor/multi/app/getFullColorList";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
