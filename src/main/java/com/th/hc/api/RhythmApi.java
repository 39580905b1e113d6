/*
 * Describes a form-encoded request whose response Gson reads into RhythmGroup, which holds three
 * lists of RhythmInfo entries: musicList, deviceList and phoneList. A RhythmInfo may in turn carry
 * a list of RhythmModel entries under rhythmModelQos, giving a three-level tree of group, rhythm
 * and sub-model. The classes contain no logic; callers walk the lists directly through the public
 * fields or the getters.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * 手机 设备 音乐节奏列表
 */
public class RhythmApi implements IRequestApi, IRequestType {
    @Override
    public @NonNull String getApi() {
        return "model/multi/app/getRhythmModel";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }

    /**
     * Each list stays null if its key is missing from the response, so an absent category is null,
     * not empty.
     */
    public static class RhythmGroup{

        @SerializedName("musicList")
        public List<RhythmInfo> musicList;

        @SerializedName("deviceList")
        public List<RhythmInfo> deviceList;

        @SerializedName("phoneList")
        public List<RhythmInfo> phoneList;
        public List<RhythmInfo> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<RhythmInfo> musicList) {
            this.musicList = musicList;
        }

        public List<RhythmInfo> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<RhythmInfo> deviceList) {
            this.deviceList = deviceList;
        }

        public List<RhythmInfo> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<RhythmInfo> phoneList) {
            this.phoneList = phoneList;
        }
    }


    /**
     * Numeric keys are Integer, so absent values are null; unboxing getSpeed or getType into an
     * int without a check throws a NullPointerException.
     */
    public static class RhythmInfo {

        @SerializedName("rhythmId")
        public Integer id;
        @SerializedName("rhythmName")
        public String name;
        @SerializedName("rhythmOrder")
        public String order;
        @SerializedName("rhythmType")
        public Integer type;
        @SerializedName("rhythmSpeed")
        public Integer speed;

        @SerializedName("rhythmModelQos")
        public List<RhythmModel> mModelQos;


        public Integer getSpeed() {
            return speed;
        }

        public void setSpeed(Integer speed) {
            this.speed = speed;
        }

        public List<RhythmModel> getModelQos() {
            return mModelQos;
        }

        /**
         * Stores the given list reference as is; passing null clears the nested models.
         */
        public void setModelQos(List<RhythmModel> modelQos) {
            mModelQos = modelQos;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }


        /**
         * Reuses its parent's rhythmId, rhythmName, rhythmOrder and rhythmType keys but has no
         * speed and no nested list, so the tree stops at this level.
         */
        public static class RhythmModel {

            @SerializedName("rhythmId")
            public Integer id;
            @SerializedName("rhythmName")
            public String name;
            @SerializedName("rhythmOrder")
            public String order;
            @SerializedName("rhythmType")
            public Integer type;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }
    }
}
