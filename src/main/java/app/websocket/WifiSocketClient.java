/*
 * Keeps a Java-WebSocket connection alive and turns its frames into app state: database updates to
 * the bound device, EventBus events, OTA callbacks and listener calls. Three Rx timers are
 * involved. A 30 s heartbeat starts on open. A 5 s reconnect poll starts after an abnormal close
 * and stops on open, on a normal close or on any incoming frame. A 30 s OTA watchdog is re-armed
 * by each OTA start or progress frame. onMessage reads the numeric code first, then maps code 1
 * frames through Gson or reads code 2 push frames directly from JSONObject. A close marks the
 * bound device offline, and open, close and error all notify the listener.
 */
package app.websocket;

import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.th.common.JoyApp;
import com.th.common.R;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.MsgDeviceState;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.ThreadUtils;
import com.th.common.websocket.WiFiDeviceOtaCallback;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.functions.Consumer;

public class WifiSocketClient extends WebSocketClient {

    /**
     * Sent as the heartbeat frame. onMessage drops incoming frames equal to it, whether bare or
     * wrapped in quotes.
     */
    public final String heartMessage = "heart";
    public final String tag;
    /**
     * Each timer field is null while its timer is not running. The stop methods dispose and clear
     * it, and onClose relies on reconnectTimer being null to decide whether to start polling.
     */
    public Disposable heartTimer;
    public Disposable reconnectTimer;
    public Disposable otaTimer;
    /**
     * May be null: OTA handling checks it before every call.
     */
    public final WiFiDeviceOtaCallback otaCallback;
    /**
     * Must not be null: onOpen, onClose and onError call it without a check.
     */
    public final WsEventListener listener;

    public WifiSocketClient(URI serverUri, WsEventListener listener, WiFiDeviceOtaCallback otaCallback) {
        super(serverUri);
        this.tag = WifiSocketClient.class.getSimpleName();
        this.listener = listener;
        this.otaCallback = otaCallback;
    }

    /**
     * Stops heartbeat, reconnect poll and OTA watchdog. It is used on a close with code -1 and on
     * code 401.
     */
    public void disposeTimers() {
        stopReconnectTimer();
        stopHeartTimer("disposeAllTimer");
        stopOtaTimer();
    }

    /**
     * Stops the reconnect poll and the OTA watchdog but leaves the heartbeat running.
     */
    public void disposeOtaAndReconnect() {
        stopReconnectTimer();
        stopOtaTimer();
    }

    /**
     * Does nothing while the app reports no network. Otherwise the state check and any reconnect
     * run on a ThreadUtils background task.
     */
    public final void reconnectIfClosed() {
        if (!JoyApp.Companion.getApp().netAvailable) {
            return;
        }
        ThreadUtils.execute(new ThreadUtils.AsyncCallback<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Only CLOSING or CLOSED sockets are restarted. A socket still NOT_YET_CONNECTED
                // is left alone, so a poll tick does not start a second attempt.
                if (!WifiSocketClient.this.isOpen()) {
                    ReadyState readyState = WifiSocketClient.this.getReadyState();
                    if (readyState.equals(ReadyState.CLOSING) || readyState.equals(ReadyState.CLOSED)) {
                        WifiSocketClient.this.reconnect();
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    /**
     * Sends only while the socket is open and the heartbeat timer is live, so a tick arriving
     * after stopHeartTimer sends nothing. Send exceptions are printed and swallowed.
     */
    public final void sendHeartbeat() {
        try {
            if (isOpen() && heartTimer != null && !heartTimer.isDisposed()) {
                send(heartMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startHeartbeat() {
        stopHeartTimer("startHeartTimer");
        // Ticks every 30 s, with the first tick 30 s after start, delivered on the Android main
        // thread. Any earlier heartbeat is stopped first, so only one runs at a time.
        heartTimer = Observable.interval(30000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        sendHeartbeat();
                    }
                }, WifiSocketClient::onHeartbeatError);
    }

    public final void startReconnectTimer() {
        stopReconnectTimer();
        // Polls every 5 s on Rx's default computation scheduler. It runs until onOpen, an incoming
        // frame, a 1000 close, disposeOtaAndReconnect or disposeTimers stops it.
        reconnectTimer = Observable.interval(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        reconnectIfClosed();
                    }
                }, WifiSocketClient::onReconnectError);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // Heartbeat and OTA watchdog stop on every close, so an OTA in progress gets no timeout
        // failure after this.
        stopHeartTimer("onClose");
        stopOtaTimer();
        // The bound device is marked offline and unsubscribed, and saved, before the listener is
        // told, so handlers reading the database see the new flags.
        BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
        if (boundEqui != null) {
            boundEqui.setWifiOnline(false);
            boundEqui.setSubscribe(false);
            DBManager.get().getBlueEquiDao().update(boundEqui);
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OFFLINE"));
        }
        listener.onConnectionChanged();
        //-1下面将关闭定时
        if (code == -1) {
            disposeTimers();
            if (boundEqui != null && boundEqui.isWifiDevice()) {
                boolean connectedByBle = BleManager.getInstance().isConnected(boundEqui.getMac());
                if (!connectedByBle && !JoyApp.Companion.getApp().isBackground()) {
                    ToastUtils.show(R.string.warning_net_off);
                }
            }
        } else if (code != 1000//非正常停止连接
                && reconnectTimer == null) {
            // Reached for codes other than -1 and 1000 when no poll runs yet. If a close arrives
            // while the poll is already running, the poll keeps its 5 s cadence instead of being
            // restarted.
            startReconnectTimer();
        } else if (code == 1000) {
            // 1000 is the WebSocket normal-closure code, so polling stops.
            stopReconnectTimer();
        }
    }

    @Override
    public void onError(Exception ex) {
        // Errors stop only the OTA watchdog. Heartbeat, reconnect poll and device flags are left
        // to onClose.
        ex.printStackTrace();
        stopOtaTimer();
        listener.onConnectionChanged();
    }

    @Override
    public void onMessage(String message) {
        // Any frame, heartbeat echoes included, shows the link is up and ends the reconnect poll.
        stopReconnectTimer();
        if (TextUtils.isEmpty(message) || message.equals(heartMessage) || message.equals("\"" + heartMessage + "\"")) {
            return;
        }
        try {
            // Malformed JSON, a missing code or a non-numeric OTA value throws into the outer
            // catch, which prints the error and drops the frame.
            JSONObject jsonObject = new JSONObject(message);
            int code = jsonObject.getInt("code");
            // Codes not handled below are ignored.
            switch (code) {
                case 1: {
                    boolean wifiDeviceWebSocketTask = false;
                    // A code 1 frame counts as bound-device work only when data.deviceName equals
                    // the bound device's cloud name.
                    WebSocketResponse wsr = new Gson().fromJson(message, WebSocketResponse.class);
                    DeviceMessage data = wsr.getData();
                    BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
                    if (data != null && boundEqui != null && TextUtils.equals(boundEqui.getCloudName(), data.getDeviceName())) {
                        //wifi任务，仅仅wifi的绑定设备启用
                        wifiDeviceWebSocketTask = true;
                    }

                    if (wifiDeviceWebSocketTask) {
                        DeviceMessage.DesiredState desired = data.getDesired();
                        if (desired != null) {
                            int type = desired.getType();
                            // Example: data "255" arms the 30 s watchdog and calls onOTAStart.
                            // "40" re-arms it and reports 40. "254" or "253" disarm it and report
                            // failure or success. Values such as "150" or "-1" are ignored.
                            if (type == 11) {
                                // 255: OTA started, 254: failed, 253: succeeded, 0-100: progress
                                if (!TextUtils.isEmpty(desired.getData()) && otaCallback != null) {
                                    int per = Integer.parseInt(desired.getData());
                                    if (per == 255) {
                                        startOtaTimeout();
                                        otaCallback.onOTAStart();
                                    } else if (per == 254) {
                                        stopOtaTimer();
                                        otaCallback.onOTAFail();
                                    } else if (per == 253) {
                                        stopOtaTimer();
                                        otaCallback.onOTASuccess();
                                    } else {
                                        if (per >= 0 && per <= 100) {
                                            startOtaTimeout();
                                            otaCallback.onOTAProgress(per);
                                        }
                                    }
                                }
                                return;
                            } else if (type == 4) {
                                if (TextUtils.equals(boundEqui.getCloudName(), data.getDeviceName())) {
                                    boolean online = desired.getData().equals("1");
                                    boundEqui.setWifiOnline(online);
                                    DBManager.get().getBlueEquiDao().update(boundEqui);
                                    EventBus.getDefault().post(new BlueMessage(online ? "MSG_EVENT_WIFI_ONLINE" : "MSG_EVENT_WIFI_OFFLINE"));
                                }
                                return;
                            }
                            // Other types reach the listener with mac overwritten by the bound
                            // device's MAC.
                            data.setMac(boundEqui.getMac());
                            if (listener != null) {
                                listener.onDeviceMessage(data);
                            }
                        }
                        return;
                    } else if (AppPrefs.getCloudDeviceOnOff().intValue() == 2) {
                        //这里是订阅设备，非绑定设备
                        if (data != null) {
                            // This path is for a cloud device setting of 2 and a device that is
                            // not the bound one. Frames are forwarded with mac as received, except
                            // types 11 and 4, which apply only to the bound device.
                            DeviceMessage.DesiredState desired = data.getDesired();
                            if (desired != null) {
                                final int type = desired.getType();
                                if (type != 11 &&
                                        type != 4) {
                                    if (listener != null) {
                                        listener.onDeviceMessage(data);
                                    }
                                }

                            }
                        }
                        return;
                    }
                    return;
                }
                case 2: {
                    try {
                        // Code 2 push frames need data.type and data.body even for types that
                        // never read body. A missing field throws into the inner catch and the
                        // frame is dropped.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        int type = dataObject.getInt("type");
                        JSONObject bodyObject = dataObject.getJSONObject("body");
                        // Example: type 0 with body {"deviceName":"d1","switch":1} posts
                        // EVENT_PUSH_ON_OFF carrying device name d1 and onOff 1.
                        if (type == 0) {//开关消息
                            String deviceName = bodyObject.getString("deviceName");
                            int onOff = bodyObject.getInt("switch");
                            MsgDeviceState msgDeviceState = new MsgDeviceState();
                            msgDeviceState.setOnOff(onOff);
                            msgDeviceState.setDeviceName(deviceName);
                            EventBus.getDefault().post(new BlueMessage("EVENT_PUSH_ON_OFF", msgDeviceState));
                        } else if (type == 1) {
                            EventBus.getDefault().post(new BlueMessage("EVENT_PUSH_SYSTEM_MSG"));
                        } else if (type == 2) {
                            EventBus.getDefault().post(new BlueMessage("EVENT_PUSH_DELETE_DEVICE"));
                        } else if (type == 3) {
                            // Type 3 changes the bound device's online flag only when the names
                            // match, with state 1 meaning online. The event is posted for
                            // whichever device was named.
                            int onOffLine = bodyObject.getInt("state");
                            String deviceName = bodyObject.getString("deviceName");
                            MsgDeviceState msgDeviceState = new MsgDeviceState();
                            msgDeviceState.setOnlineOffline(onOffLine);
                            msgDeviceState.setDeviceName(deviceName);
                            BlueEqui eui = BlueDeviceManager.getInstance().getBoundEqui();
                            if (eui != null && deviceName.equals(eui.getCloudName())) {
                                eui.setWifiOnline(onOffLine == 1);
                                DBManager.get().getBlueEquiDao().update(eui);
                            }
                            EventBus.getDefault().post(new BlueMessage("EVENT_PUSH_ONLINE_OFFLINE", msgDeviceState));
                        } else if (type == 4) {
                            EventBus.getDefault().post(new BlueMessage("EVENT_PUSH_CANCEL_SHARE"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Code 401 stops all timers, signs the user out through DBManager and posts the
                // sign-out event.
                case 401: {
                    disposeTimers();
                    DBManager.get().userSignOut(false);
                    EventBus.getDefault().post(new BlueMessage("MSG_WEBSOCKET_SIGN_OUT"));
                    return;
                }
                // Codes 704 and 1020 report a subscribe failure only when the cloud device setting
                // is 0.
                case 704:
                case 1020:
                    if (AppPrefs.getCloudDeviceOnOff().intValue() == 0) {
                        EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SUBSCRIBE_FAIL"));
                    }
                    break;
                // Marks the bound device offline only when the setting is 0 and the device is a
                // wifi device with wifi configured.
                case 1031: {
                    if (AppPrefs.getCloudDeviceOnOff().intValue() == 0) {
                        BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
                        if (boundEqui != null && boundEqui.isWifiDevice() && boundEqui.isWifiConfig()) {
                            boundEqui.setWifiOnline(false);
                            DBManager.get().getBlueEquiDao().update(boundEqui);
                            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OFFLINE"));
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // Heartbeat starts and the reconnect poll stops before any event goes out, so handlers see
        // a connected client with no pending reconnect.
        startHeartbeat();
        stopReconnectTimer();
        EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WEBSOCKET_OPEN"));
        listener.onConnectionChanged();
        BlueEqui boundEqui = BlueDeviceManager.getInstance().getBoundEqui();
        if (boundEqui != null) {
            new StringBuilder().append("--isSubscribe-").append(boundEqui.isSubscribe()).append("\n---SF_ESTABLISH_JUMP-")
                    .append(AppPrefs.isFlagSet("establishJump"));
        }
        // A subscription check is requested after every open, reconnects included.
        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_CHECK_SUBSCRIBE"));
    }

    @Override
    public void onSetSSLParameters(SSLParameters sslParameters) {
        super.onSetSSLParameters(sslParameters);
    }

    /**
     * Each call restarts one 30 s countdown. If no further start or progress frame re-arms it and
     * no success, failure or close stops it, onOTAFail fires once. Example: progress 90 at 0 s
     * with nothing after gives a failure at 30 s.
     */
    public final void startOtaTimeout() {
        stopOtaTimer();
        otaTimer = Observable.timer(30000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                if (otaCallback != null)
                    otaCallback.onOTAFail();
            }
        }, WifiSocketClient::onOtaTimeoutError);
    }

    /**
     * Error handler for the heartbeat interval: the error is discarded and Rx ends the
     * subscription.
     */
    public static void onHeartbeatError(Throwable throwable) throws Throwable {
    }

    /**
     * Error handler for the reconnect poll: the error is discarded and the poll ends.
     */
    public static void onReconnectError(Throwable throwable) throws Throwable {
    }

    /**
     * Error handler for the OTA countdown: the error is discarded and no failure callback follows.
     */
    public static void onOtaTimeoutError(Throwable throwable) throws Throwable {
    }

    /**
     * title is not read. The timer is disposed and cleared only if it is still live.
     */
    public final void stopHeartTimer(String title) {
        if (heartTimer != null && !heartTimer.isDisposed()) {
            heartTimer.dispose();
            heartTimer = null;
        }
    }

    /**
     * Clearing the field matters because onClose starts a new poll only when reconnectTimer is
     * null.
     */
    public final void stopReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer.dispose();
            reconnectTimer = null;
        }
    }

    /**
     * Disposing cancels any pending timeout failure callback.
     */
    public void stopOtaTimer() {
        if (otaTimer != null) {
            otaTimer.dispose();
            otaTimer = null;
        }
    }
}
