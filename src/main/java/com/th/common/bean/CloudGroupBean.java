/*
 * Serializable group record with an id, a name, a time string and a list of device id strings,
 * each bound to a JSON key by @SerializedName. toString prints all four fields. equals treats an
 * EquipeGroupBean as equal when its cloud group id matches groupId, and uses identity for anything
 * else.
 */
package com.th.common.bean;

import com.google.gson.annotations.SerializedName;
import com.th.common.db.EquipeGroupBean;

import java.io.Serializable;
import java.util.List;

public class CloudGroupBean implements Serializable {

    @SerializedName("groupId")
    private long groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("groupTime")
    private String groupTime;
    /**
     * Held as a List of String. toString prints it through the list's own toString, and a null
     * list prints as null.
     */
    @SerializedName("deviceIdList")
    private List<String> deviceIdList;

    public List<String> getDeviceIdList() {
        return deviceIdList;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setDeviceIdList(List<String> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    @Override
    public String toString() {
        return "CloudGroupBean{" +
                "groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", groupTime='" + groupTime + '\'' +
                ", deviceIdList=" + deviceIdList +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Matches only by id. An EquipeGroupBean whose getCloudGroupId is 42 equals a
        // CloudGroupBean with groupId 42, whatever the names or device lists. Since getGroupId
        // returns a primitive long, the == compares numeric values.
        if (obj instanceof EquipeGroupBean) {
            EquipeGroupBean bean = (EquipeGroupBean) obj;
            return  bean.getCloudGroupId() == getGroupId();
        }
        // Any other argument, including another CloudGroupBean, falls back to Object.equals, which
        // is reference identity.
        return super.equals(obj);
    }
}
