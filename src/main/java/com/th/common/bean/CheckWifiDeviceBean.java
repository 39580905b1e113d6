/*
 * Holds three int values bound by @SerializedName to keys of the same names. Because they are
 * primitives, each reads 0 when its key is absent or the bean is newly built, so 0 cannot be told
 * apart from missing.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

public class CheckWifiDeviceBean {

    @SerializedName("isBind")
    private int isBind;
    @SerializedName("isOwn")
    private int isOwn;
    @SerializedName("isType")
    private int isType;

    public int getIsBind() {
        return isBind;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setIsOwn(int isOwn) {
        this.isOwn = isOwn;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }
}
