/*
 * Holds a login result with a long group value and name and token strings, each bound by
 * @SerializedName to a JSON key of the same name. The token is stored and returned exactly as
 * given, with no checks.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBean {

    @SerializedName("userGroup")
    private long userGroup;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userToken")
    private String userToken;

    public long getUserGroup() {
        return userGroup;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserGroup(long userGroup) {
        this.userGroup = userGroup;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
