/*
 * Describes a JSON-body page request and the two-level Gson shape of its result. Each ClassicGroup
 * carries a title icon, id and name, plus a list of ClassicModel entries under
 * modelClassicsAppQoList, so a response is read group by group and then model by model. The HTTP
 * library calls only getApi and getBodyType; the nested classes are plain holders whose getters
 * and setters read and write the public fields.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.util.List;

/**
 * 非常经典版本
 */
public class NewClassicApi implements IRequestApi, IRequestType {
    @Override
    public @NonNull String getApi() {
        return "model/multi/app/getModelClassicsPage";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        // JSON here, unlike the FORM-encoded ModeListApi, so the request parameters go out as a
        // JSON body.
        return BodyType.JSON;
    }

    /**
     * One titled group; the modelTitle keys fill icon, id and name, and id is an int that defaults
     * to 0 when absent.
     */
    public static class ClassicGroup {

        @SerializedName("modelTitleIcon")
        public String icon;
        @SerializedName("modelTitleId")
        public int id;
        @SerializedName("modelTitleName")
        public String name;

        /**
         * Gson builds this list from a JSON array, turning each element into a ClassicModel. If
         * the key is missing the list is null rather than empty, so callers that iterate it must
         * check first.
         */
        @SerializedName("modelClassicsAppQoList")
        public List<ClassicModel> modelList;

        public List<ClassicModel> getModelList() {
            return modelList;
        }

        /**
         * Stores the caller's list reference itself, not a copy.
         */
        public void setModelList(List<ClassicModel> modelList) {
            this.modelList = modelList;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        /**
         * Reads the same keys as ModeListApi.ModeListInfo except modelCollect, so no collect value
         * is kept per model from this response.
         */
        public static class ClassicModel {


            /**
             * String fields here stay null when their key is absent, while the int fields
             * soundEffectsFlag, speed, id, gif and fireworks fall back to 0.
             */
            @SerializedName("serviceVersion")
            public String  serviceVersion;
            @SerializedName("soundEffectsFlag")
            public int  soundEffectsFlag;
            @SerializedName("modelSpeed")
            public int  speed;
            @SerializedName("modelId")
            public int  id;
            @SerializedName("modelName")
            public String name;
            @SerializedName("modelIcon")
            public String icon;
            @SerializedName("modelOrder")
            public String order;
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
}
