/*
 * Request description for the EasyHttp client: getApi gives the change-password endpoint path, the
 * same one ResetPwdByOldApi returns, and getBodyType selects a JSON body.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 修改密码 api
 */
public class ChangePwdApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "public/app/user/changePassword";
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
