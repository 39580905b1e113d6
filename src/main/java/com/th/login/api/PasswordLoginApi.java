/*
 * Request description for password login with the EasyHttp client, pairing the login endpoint path
 * from getApi with a JSON request body from getBodyType.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 密码登录
 */
public class PasswordLoginApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "public/app/user/login";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
