/*
 * Request description for the EasyHttp client whose endpoint is the Login-suffixed variant of the
 * path in ResetPwdByForgetApi; getBodyType selects a JSON request body.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ResetPwdByLoginForgetApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "public/app/user/phoneUpdPasswordLogin";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
