/*
 * Describes one request to the endpoint path returned by getApi, using the com.hjq.http request
 * interfaces with a JSON body, and nests OTABean. OTABean is a serializable holder whose four
 * fields are bound by Gson's @SerializedName to JSON keys of the same names. The two public string
 * constants are not read anywhere in this class.
 */
package com.th.common.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.Serializable;

public class OTAApi implements IRequestApi, IRequestType {
    public static final String FILE_HC_TAG = "hc_";
    public static final String SAVE_OTA_FILE_NAME = "otaFile.bin";
    @NonNull @Override
    public String getApi() {
        return "public/app/ota/getOTA";
    }

    /**
     * Implements Serializable, so it can be written with Java serialization. Each of its four
     * fields has a plain getter and setter pair with no checks.
     */
    public static class OTABean implements Serializable {
        @SerializedName("otaMD5")
        private String otaMD5;
        @SerializedName("otaNumber")
        private String otaNumber;
        @SerializedName("otaSrc")
        private String otaSrc;
        /**
         * This is a primitive int, so a response that lacks this key leaves it at 0 instead of
         * null.
         */
        @SerializedName("otaDevice")
        private int otaDevice;

        public int getOtaDevice() {
            return otaDevice;
        }

        public String getOtaMD5() {
            return otaMD5;
        }

        public String getOtaNumber() {
            return otaNumber;
        }

        public String getOtaSrc() {
            return otaSrc;
        }

        public void setOtaDevice(int otaDevice) {
            this.otaDevice = otaDevice;
        }

        public void setOtaMD5(String otaMD5) {
            this.otaMD5 = otaMD5;
        }

        public void setOtaNumber(String otaNumber) {
            this.otaNumber = otaNumber;
        }

        public void setOtaSrc(String otaSrc) {
            this.otaSrc = otaSrc;
        }
    }

    /**
     * Declares the body type as JSON, so the library encodes the request body as JSON instead of
     * form fields.
     */
    @NonNull @Override
    public BodyType getBodyType() {
        return BodyType.JSON;
    }
}
