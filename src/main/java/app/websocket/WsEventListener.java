/*
 * Receives forwarded device frames, and a call on every open, close or error.
 */
package app.websocket;

public interface WsEventListener {
    void onDeviceMessage(DeviceMessage data);

    void onConnectionChanged();
}
