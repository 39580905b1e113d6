/*
 * Groups the cached rhythm entries into two lists, deviceList and phoneList, both of
 * RhythmCacheData; either list is null when its JSON key is missing.
 */
package com.th.common.cache;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RhythmInit {
    @SerializedName("deviceList")
    private List<RhythmCacheData> deviceList;
    @SerializedName("phoneList")
    private List<RhythmCacheData> phoneList;

    /**
     * Returns the held list, not a copy.
     */
    public List<RhythmCacheData> getDeviceList() {
        return this.deviceList;
    }

    public List<RhythmCacheData> getPhoneList() {
        return this.phoneList;
    }

    public void setDeviceList(List<RhythmCacheData> deviceList) {
        this.deviceList = deviceList;
    }

    public void setPhoneList(List<RhythmCacheData> phoneList) {
        this.phoneList = phoneList;
    }
}
