/*
 * Pairs a form-encoded request path with ModeClassInfo, the Gson model for each returned entry,
 * whose fields map to keys prefixed modelClass.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 模式分类
 */
public class ModeClassApi implements IRequestApi, IRequestType {

    @Override
    public @NonNull String getApi() {
        return "model/multi/app/getModelClass";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }

    /**
     * Numeric fields are primitive int, so a missing or null JSON value leaves them at 0, which
     * cannot be told apart from a real 0.
     */
    public static class ModeClassInfo {

        @SerializedName("modelClassFireworks")
        public int fireworks;
        @SerializedName("modelClassId")
        public int id;
        @SerializedName("modelClassName")
        public String name;
        /**
         * The time key is kept as a plain String; no date parsing happens here.
         */
        @SerializedName("modelClassTime")
        public String time;

        public int getFireworks() {
            return fireworks;
        }

        public void setFireworks(int fireworks) {
            this.fireworks = fireworks;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
