/*
 * Gson target for an app update record: each field is filled from the JSON key of the same name,
 * strings for appAndroidUrl, appName, appUploadTime, appVersion and appVersionIllustrate, and int
 * codes for appType, appUpdate, versionBullet, versionEnvironment and versionSame. No method here
 * interprets these codes; they are only read back through the getters.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {
    @SerializedName("appAndroidUrl")
    private String appAndroidUrl;
    @SerializedName("appName")
    private String appName;
    /**
     * The int fields become 0 when their key is absent from the JSON, so a sent 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("appType")
    private int appType;
    @SerializedName("appUpdate")
    private int appUpdate;
    /**
     * Kept as the raw string from the JSON; no parsing to a date happens here.
     */
    @SerializedName("appUploadTime")
    private String appUploadTime;
    /**
     * Also a plain string with no comparison done here; ordering versions with String comparison
     * would put "10" before "9", since it goes character by character.
     */
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("appVersionIllustrate")
    private String appVersionIllustrate;
    @SerializedName("versionBullet")
    private int versionBullet;
    @SerializedName("versionEnvironment")
    private int versionEnvironment;
    @SerializedName("versionSame")
    private int versionSame;

    public String getAppAndroidUrl() {
        return appAndroidUrl;
    }

    public void setAppAndroidUrl(String appAndroidUrl) {
        this.appAndroidUrl = appAndroidUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getAppUpdate() {
        return appUpdate;
    }

    public void setAppUpdate(int appUpdate) {
        this.appUpdate = appUpdate;
    }

    public String getAppUploadTime() {
        return appUploadTime;
    }

    public void setAppUploadTime(String appUploadTime) {
        this.appUploadTime = appUploadTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersionIllustrate() {
        return appVersionIllustrate;
    }

    public void setAppVersionIllustrate(String appVersionIllustrate) {
        this.appVersionIllustrate = appVersionIllustrate;
    }

    public int getVersionBullet() {
        return versionBullet;
    }

    public void setVersionBullet(int versionBullet) {
        this.versionBullet = versionBullet;
    }

    public int getVersionEnvironment() {
        return versionEnvironment;
    }

    public void setVersionEnvironment(int versionEnvironment) {
        this.versionEnvironment = versionEnvironment;
    }

    public int getVersionSame() {
        return versionSame;
    }

    public void setVersionSame(int versionSame) {
        this.versionSame = versionSame;
    }
}
