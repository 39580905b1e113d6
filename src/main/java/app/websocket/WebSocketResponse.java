/*
 * Gson model for a whole socket frame: an integer code, a message string and a DeviceMessage under
 * "data". WifiSocketClient builds it only for frames whose code, read first with JSONObject, is 1.
 */
package app.websocket;

import com.google.gson.annotations.SerializedName;

public class WebSocketResponse {

    @SerializedName("code")
    public int code;

    @SerializedName("data")
    public DeviceMessage data;

    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DeviceMessage getData() {
        return data;
    }

    public void setData(DeviceMessage data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Output starts with the label WebSocketData. DeviceMessage declares no toString, so data
     * prints as its class name and hash.
     */
    @Override
    public String toString() {
        return "WebSocketData{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

}
