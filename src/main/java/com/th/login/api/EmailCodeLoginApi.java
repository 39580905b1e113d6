/*
 * Request description for email-code login with the EasyHttp client: getApi names the login
 * endpoint path and getBodyType asks for the parameters as JSON.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 邮箱验证码登录
 */
public class EmailCodeLoginApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "public/app/user/login/newEmail";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
