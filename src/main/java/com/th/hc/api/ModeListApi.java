/*
 * Describes a form-encoded page request and the Gson shape of one returned item. The HTTP library
 * uses getApi and getBodyType, and each item is parsed into ModeListInfo, whose fields are tied to
 * JSON keys by @SerializedName. Renaming a Java field therefore leaves parsing intact, while a
 * renamed JSON key silently leaves the field at its default.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 每个分类的列表
 */
public class ModeListApi  implements IRequestApi, IRequestType {

    @Override
    public @NonNull String getApi() {
        return "model/multi/app/getNewModelPage";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        return BodyType.FORM;
    }


    /**
     * Shares its JSON keys with NewClassicApi.ClassicModel and adds modelCollect, the one key that
     * type does not read.
     */
    public static class ModeListInfo {

        @SerializedName("serviceVersion")
        public String  serviceVersion;
        /**
         * Every numeric field here is a primitive int, so an absent or null value arrives as 0.
         */
        @SerializedName("soundEffectsFlag")
        public int  soundEffectsFlag;
        @SerializedName("modelSpeed")
        public int  speed;
        /**
         * modelCollect is read as an int, so a JSON true or false in this place would fail to
         * parse.
         */
        @SerializedName("modelCollect")
        public int  collect;
        @SerializedName("modelId")
        public int  id;
        @SerializedName("modelName")
        public String name;
        @SerializedName("modelIcon")
        public String icon;
        /**
         * modelOrder stays a String even though most sibling values are numeric.
         */
        @SerializedName("modelOrder")
        public String order;
        /**
         * modelGif is numeric, while modelIcon is text.
         */
        @SerializedName("modelGif")
        public int  gif;
        @SerializedName("modelFireworks")
        public int  fireworks;

        public String getServiceVersion() {
            return serviceVersion;
        }

        public void setServiceVersion(String serviceVersion) {
            this.serviceVersion = serviceVersion;
        }

        public int getSoundEffectsFlag() {
            return soundEffectsFlag;
        }

        public void setSoundEffectsFlag(int soundEffectsFlag) {
            this.soundEffectsFlag = soundEffectsFlag;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public int getGif() {
            return gif;
        }

        public void setGif(int gif) {
            this.gif = gif;
        }

        public int getFireworks() {
            return fireworks;
        }

        public void setFireworks(int fireworks) {
            this.fireworks = fireworks;
        }
    }
}
