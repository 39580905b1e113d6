/*
 * Request description for the EasyHttp client whose getApi path starts with user/app rather than
 * the public/app prefix of its siblings; getBodyType selects a JSON body.
 */
package com.th.login.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

//邮箱验证码修改密码
public class ResetPwdByEmailLoginForgetApi implements IRequestApi, IRequestType {
    @NonNull
    @Override
    public String getApi() {
        return "user/app/emailPassword";
    }
    @NonNull
    @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
