/*
 * Names a form-encoded request and defines the Gson shape of its result. The HTTP library reads
 * getApi and getBodyType to build the call. Each parsed entry lands in DiyModel and its nested
 * DiyDirectionMap, where @SerializedName ties every Java field to a JSON key with a diy prefix.
 * The classes hold no logic; getters and setters only read and write the public fields.
 */
package com.th.hc.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

/**
 * 自定义模式
 */
public class DiyTypeApi implements IRequestApi, IRequestType {
    @Override
    public @NonNull String getApi() {
        return "model/multi/app/getDiyModel";
    }

    @Override
    public @NonNull BodyType getBodyType() {
        // FORM sends the parameters form-encoded rather than as a JSON body, unlike the collect
        // requests above.
        return BodyType.FORM;
    }

    /**
     * Gson target for one entry. The numeric fields are Integer rather than int, so a key missing
     * from the JSON leaves them null instead of 0, and callers must null-check before unboxing.
     */
    public static class DiyModel {

        @SerializedName("diyIcon")
        public String icon;
        @SerializedName("diyId")
        public Integer id;
        @SerializedName("diyName")
        public String name;
        @SerializedName("diyNumber")
        public Integer number;
        @SerializedName("diyNumberMin")
        public Integer numberMin;
        /**
         * Order is held as a String, so this value is never parsed as a number here.
         */
        @SerializedName("diyOrder")
        public String order;
        /**
         * The diyDirectionMap key holds a nested JSON object, which is parsed into
         * DiyDirectionMap; the field stays null when the key is absent.
         */
        @SerializedName("diyDirectionMap")
        public DiyDirectionMap directionMap;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getNumberMin() {
            return numberMin;
        }

        public void setNumberMin(Integer numberMin) {
            this.numberMin = numberMin;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public DiyDirectionMap getDirectionMap() {
            return directionMap;
        }

        public void setDirectionMap(DiyDirectionMap directionMap) {
            this.directionMap = directionMap;
        }

        /**
         * Four string values read from the nested object; each key absent from the JSON leaves its
         * field null.
         */
        public static class DiyDirectionMap {

            @SerializedName("diyExtroversion")
            public String extroversion;
            @SerializedName("diyIntrovert")
            public String introvert;
            @SerializedName("diyReverse")
            public String reverse;
            @SerializedName("diyForward")
            public String forward;

            public String getExtroversion() {
                return extroversion;
            }

            public void setExtroversion(String extroversion) {
                this.extroversion = extroversion;
            }

            public String getIntrovert() {
                return introvert;
            }

            public void setIntrovert(String introvert) {
                this.introvert = introvert;
            }

            public String getReverse() {
                return reverse;
            }

            public void setReverse(String reverse) {
                this.reverse = reverse;
            }

            public String getForward() {
                return forward;
            }

            public void setForward(String forward) {
                this.forward = forward;
            }
        }
    }
}
