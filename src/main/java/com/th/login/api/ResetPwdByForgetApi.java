/*
 * Request description for the EasyHttp client used to reset a forgotten password; getApi gives the
 * endpoint and getBodyType has the parameters encoded as JSON.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 忘记密码-重设密码 api
 */
public class ResetPwdByForgetApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "public/app/user/phoneUpdPassword";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
