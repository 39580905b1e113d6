/*
 * Request description for the EasyHttp client that points at the email captcha endpoint and,
 * through getBodyType, has its parameters sent as a JSON body.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

public class ChangePwdSendEmailCodeApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "public/app/captcha/emailCode";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
