/*
 * Keeps one WebSocket client to the app's socket channel, sends JSON commands to device topics,
 * and keeps the local device table in step with the server's device list over HTTP. Each command
 * carries a millisecond time stamp, and a device reply whose desired time equals currentCommand's
 * time is taken as its answer; that answer updates subscribe state, parses type 2 payloads and
 * moves the command queue on. Queued commands go out one at a time under a waiting dialog and a
 * 10000 ms timer, while subscribe, unsubscribe and direct messages skip the queue. The socket must
 * be open first: while it is closed, a send either starts a connect or is dropped. OTA events from
 * the client and device state changes reach the UI as EventBus BlueMessage posts.
 */
package app.websocket;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.exception.HttpException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.th.common.JoyApp;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.CertBean;
import com.th.common.bean.CheckWifiDeviceBean;
import com.th.common.bean.CloudDeviceBean;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.UserBean;
import com.th.common.http.model.HttpData;
import com.th.common.interfaces.RequestCallback;
import com.th.common.interfaces.SimpleCallback;
import com.th.common.request.DeleteWiFiDeviceApi;
import com.th.common.request.DeviceCertApi;
import com.th.common.request.DeviceListApi;
import com.th.common.request.DeviceStateApi;
import com.th.common.request.ResetWifiDeviceApi;
import com.th.common.request.UpdateWifiDeviceNameApi;
import com.th.common.request.WiFiDeviceOtaApi;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.ThreadUtils;
import com.th.common.widget.WaitingDialog;
import com.th.common.websocket.WiFiDeviceOtaCallback;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * WiFi设备管理
 * 1. 通过WebSocket订阅设备主题，在回调中处理不同的指令
 * 2. 获取设备列表并与本地数据库同步
 * 3. WiFi设备OTA回调
 */
public class WifiDeviceManager {
    private final String tag = WifiDeviceManager.class.getSimpleName();
    public static boolean sInitialized;
    private static WifiDeviceManager instance = null;

    /**
     * Returns the one shared manager, creating it on the first call so that later calls share its
     * socket, queue and flags.
     */
    public static WifiDeviceManager getInstance() {
        if (instance == null) {
            synchronized (WifiDeviceManager.class) {
                instance = new WifiDeviceManager();
            }
        }
        return instance;
    }

    /**
     * True from the start of connect() until onConnectionChanged, closeConnection or a missing
     * token clears it. While it is true, connect() and establishConnection() return without doing
     * anything.
     */
    private boolean connecting = false;

    /**
     * Null until connect() builds a client. A new connect() replaces it, and closeConnection()
     * sets it back to null.
     */
    @Nullable
    private WifiSocketClient webSocket;

    /**
     * Shown by sendNext for each queued command. resetPending, reset, the dialog's own cancel, or
     * the next sendNext dismisses it.
     */
    private WaitingDialog loadingDialog;

    /**
     * Gate for sendNext: while true, newly queued commands wait until the reply handler, the
     * timeout or a cancel clears it.
     */
    private boolean busy = false;

    /**
     * FIFO of type 2 instructions added by enqueueMessage. connect, closeConnection, reset and the
     * command timeout each clear it, dropping every command not yet sent.
     */
    private final Queue<Instruction> commandQueue = new LinkedList<>();
    /**
     * The instruction whose reply is awaited. sendNext, establishConnection and disconnectDevice
     * all overwrite it, so only a reply carrying the latest writer's time stamp counts as a match.
     */
    private Instruction currentCommand;
    /**
     * 10000 ms timer for the queued command in flight; a matched reply, resetPending, reset or a
     * dialog cancel disposes it.
     */
    private Disposable timeoutDisposable;
    /**
     * 10000 ms timer started by establishConnection; if it fires before a subscribe reply,
     * onSyncTimeout gives up on the subscription.
     */
    private Disposable syncDisposable;

    /**
     * Handed to each new WifiSocketClient in connect(), so every incoming device message and
     * connection change from the socket comes through here.
     */
    private final WsEventListener instructionListener = new WsEventListener() {

        @Override
        public void onConnectionChanged() {
            // Clearing the flag on any change, open or closed, lets a later connect() or
            // establishConnection() go ahead.
            connecting = false;
        }

        @Override
        public void onDeviceMessage(DeviceMessage message) {
            // Messages without a desired part carry no type or time to match, so they are ignored.
            if (message == null || message.getDesired() == null) return;
            DeviceMessage.DesiredState desiredData = message.getDesired();
            int commandType = desiredData.getType();
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("onInstructionCallback---").append(new Gson().toJson(message));

            // 类型4为OTA消息，不在此处理
            if (commandType != 4) {
                // A message whose time matches the current command disposes the pending 10000 ms
                // command timeout.
                if (timeoutDisposable != null && currentCommand != null && Long.parseLong(desiredData.getTime()) == currentCommand.getTimeMillis()) {
                    timeoutDisposable.dispose();
                }

                // For type 2 this is the device reply as a hex string, which is decoded to bytes
                // below.
                String instructionData = desiredData.getData();

                // When the cached value is 0, matched replies update the bound device and move the
                // queue on. With any other value only a matched type 0 reply has an effect,
                // posting MSG_ESTABLISH_SUCCESS, and the queue is not advanced here.
                if (AppPrefs.getCachedValue() == 0) {
                    // Replies are applied to the bound device only; with none bound the message is
                    // dropped, and even a matched reply leaves busy set until the timeout.
                    BlueEqui mDevice = BlueDeviceManager.getInstance().getBoundEqui();
                    if (mDevice == null) return;

                    // Matching is by time stamp alone. If currentCommand.timeMillis is 123456, a
                    // desired time of "123456" matches; a time that is not a number makes
                    // Long.parseLong throw NumberFormatException.
                    if (currentCommand != null && Long.parseLong(desiredData.getTime()) == currentCommand.getTimeMillis()) {
                        // Type 0 confirms a subscribe sent by establishConnection, so the sync
                        // timer is cancelled before it can unsubscribe the device.
                        if (commandType == 0) {
                            cancelSyncTimeout();
                            mDevice.setSubscribe(true);
                            DBManager.get().getBlueEquiDao().update(mDevice);
                            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SYNC_DEVICE"));
                            EventBus.getDefault().post(new BlueMessage("MSG_ESTABLISH_SUCCESS"));
                            // A subscribed device with WiFi configured gets its online flag from
                            // the server. A device without WiFi configured is unsubscribed again
                            // at once.
                            if (mDevice.isWifiConfig()) {
                                checkWifiDeviceState(ApplicationLifecycle.getInstance(), mDevice.getMac(), new RequestCallback<CheckWifiDeviceBean>() {
                                    @Override
                                    public void result(@Nullable CheckWifiDeviceBean bean) {
                                        // An isType of 1 marks the device online. A null bean,
                                        // which checkWifiDeviceState passes on any HTTP failure,
                                        // marks it offline.
                                        if (bean != null && bean.getIsType() == 1) { //在线
                                            mDevice.setWifiOnline(true);
                                            DBManager.get().getBlueEquiDao().update(mDevice);
                                            EventBus.getDefault().post(new BlueMessage("MSG_REFRESH_WIFI_STATE", true));
                                        } else {
                                            mDevice.setWifiOnline(false);
                                            DBManager.get().getBlueEquiDao().update(mDevice);
                                            EventBus.getDefault().post(new BlueMessage("MSG_REFRESH_WIFI_STATE", false));
                                        }
                                    }
                                });
                            } else { //未配置WiFi 取消订阅
                                // disconnectDevice sends a type 1 unsubscribe and replaces
                                // currentCommand with it, so the type 1 reply to that send is also
                                // matched.
                                disconnectDevice(mDevice.getCloudName());
                            }

                        } else if (commandType == 1) {
                            // Type 1 confirms an unsubscribe; only the subscribe flag is cleared
                            // here, the online flag having been cleared when it was sent.
                            mDevice.setSubscribe(false);
                            DBManager.get().getBlueEquiDao().update(mDevice);
                            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SYNC_DEVICE"));
                        } else if (commandType == 2) {
                            // Type 2 is the answer to a queued command; the decoded bytes go to
                            // BlueDeviceManager's parser with the device found by the bound MAC.
                            byte[] response = HexUtil.decodeHex(instructionData);
                            BlueDeviceManager.getInstance().parseResponse(BlueDeviceManager.getInstance().findDeviceByMac(mDevice.getMac()), response);
                        }
                        // After any matched reply the pending state is cleared and the next queued
                        // command is sent, through the same ThreadUtils.post path that
                        // enqueueMessage and the timeout use.
                        ThreadUtils.post(() -> {
                            resetPending();
                            sendNext();
                        });
                    } else if (desiredData.getTime().equals("0")) {
                        if (commandType == 2) {
                            byte[] response = HexUtil.decodeHex(instructionData);
                            BlueDeviceManager.getInstance().parseResponse(BlueDeviceManager.getInstance().findDeviceByMac(mDevice.getMac()), response);
                        }
                    }
                } else {
                    // Only a matched subscribe reply is reported here; other types and unmatched
                    // replies are ignored on this path.
                    if (currentCommand != null && Long.parseLong(desiredData.getTime()) == currentCommand.getTimeMillis()) {
                        if (commandType == 0) {
                            EventBus.getDefault().post(new BlueMessage("MSG_ESTABLISH_SUCCESS"));
                        }
                    }
                }
            }
        }
    };

    /**
     * Set while reconcileDevices runs in the background, so a second sync started meanwhile
     * returns at once without calling its callback.
     */
    private boolean syncing = false;

    /**
     * Builds a new local row from one cloud device: MACs upper-cased, WiFi configured, not
     * subscribed, and online only when deviceState is 1. The row is inserted only when a BLE
     * filter matches its subclass, type and mold pid (pid compared ignoring case); the first match
     * wins, and with no match nothing is stored.
     */
    private void saveCloudDevice(CloudDeviceBean cloudDevice) {
        BlueEqui equi = new BlueEqui();
        equi.setWifiConfig(true);
        equi.setSubscribe(false);
        equi.setCloudName(cloudDevice.getDeviceName());
        equi.setCloudDeviceId(cloudDevice.getDeviceId());
        equi.setCloudGroupId(cloudDevice.getDeviceGroupId());
        equi.setMac(cloudDevice.getDeviceMac().toUpperCase(Locale.ROOT));
        equi.setWlanMac(cloudDevice.getDeviceWlanMac().toUpperCase(Locale.ROOT));
        equi.setName(cloudDevice.getDeviceGroupName());
        equi.setRealName(cloudDevice.getDeviceRealName());
        equi.setWifiOnline(cloudDevice.getDeviceState() == 1);
        List<BleDeviceFilter> filters = BlueDeviceManager.getInstance().getFilters();
        for (BleDeviceFilter filter : filters) {
            if (cloudDevice.getDeviceSubclass() == filter.getDeviceClass() && cloudDevice.getDeviceType() == filter.getDeviceType() &&
                    cloudDevice.getDeviceMoldPid().equalsIgnoreCase(filter.getDeviceMoldPid())) {
                equi.setFilter(filter);
                equi.isSocket();
                DBManager.get().getBlueEquiDao().insert(equi);
                break;
            }
        }
    }

    /**
     * True only when a client exists and reports itself open. connect, sendNext and
     * establishConnection use it to decide between sending and reconnecting.
     */
    public boolean isSocketOpen() {
        return webSocket != null && webSocket.isOpen();
    }

    /**
     * Sends queued commands one at a time. busy stays true from here until a matching reply, the
     * 10000 ms timeout, or the user cancels the dialog; with the socket closed the command is
     * dropped and busy cleared at once.
     */
    private void sendNext() {
        // 如果正忙则跳过
        if (busy) return;
        // An empty queue ends the chain and clears currentCommand, so late replies no longer match
        // anything.
        Instruction nextCommand = commandQueue.peek();
        if (nextCommand == null) {
            currentCommand = null;
            return;
        }
        currentCommand = commandQueue.poll();
        if (currentCommand == null) {
            busy = false;
            return;
        }
        busy = true;
        // A dialog still on screen belongs to an earlier command; it and its timer are dropped
        // before the new command gets its own.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
            if (timeoutDisposable != null) {
                timeoutDisposable.dispose();
            }
        }

        // Cancelling the dialog clears busy and the timer but neither clears the queue nor calls
        // sendNext, so the remaining commands wait for the next enqueueMessage or matched reply.
        loadingDialog = WaitingDialog.show(JoyApp.Companion.getApp().getTopActivity(), new WaitingDialog.CancelListener() {
            @Override
            public void onCancel() {
                busy = false;
                if (null != timeoutDisposable) {
                    timeoutDisposable.dispose();
                    timeoutDisposable = null;
                }
                loadingDialog = null;
            }
        });
        loadingDialog.show();
        // 发送指令
        if (webSocket == null || !webSocket.isOpen()) {
            connect();
            resetPending();
            return;
        }
        webSocket.send(currentCommand.getInstruction());
        if (null != timeoutDisposable) {
            timeoutDisposable.dispose();
        }
        // Observable.timer fires on RxJava's computation scheduler, so the state change is posted
        // through ThreadUtils. A timeout clears the whole queue, not only the command that timed
        // out.
        timeoutDisposable = Observable.timer(10000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        ThreadUtils.post(() -> {
                            busy = false;
                            timeoutDisposable = null;
                            commandQueue.clear();
                            resetPending();
                        });
                    }
                });
    }

    /**
     * Drops the queue, the dialog and the command timer. It leaves busy and currentCommand as they
     * are, whereas resetPending clears busy.
     */
    public void reset() {
        commandQueue.clear();
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    /**
     * Posts deviceMac to the reset endpoint. On success it updates the currently bound device, not
     * one looked up by the MAC given, marking it unsubscribed, unconfigured and offline. A failure
     * is only printed.
     */
    public void resetWifiDevice(String cloudDeviceMac) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceMac", cloudDeviceMac);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ResetWifiDeviceApi())
                .body(new JsonBody(hashMap))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        BlueEqui device = BlueDeviceManager.getInstance().getBoundEqui();
                        if (device != null) {
                            device.setSubscribe(false);
                            device.setWifiConfig(false);
                            device.setWifiOnline(false);
                            DBManager.get().getBlueEquiDao().update(device);
                            EventBus.getDefault().post(new BlueMessage("MSG_REFRESH_WIFI_STATE", false));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 删除wifi设备
     */
    public void deleteWifiDevice(long deviceGroupId, RequestCallback<Boolean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceGroupId", deviceGroupId);
        JsonBody jsonBody = new JsonBody(hashMap);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new DeleteWiFiDeviceApi())
                .body(jsonBody)
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        callback.result(result.isRequestSucceed());
                        if (!result.isRequestSucceed())
                            ToastUtils.show(result.getMessage());
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.result(false);
                        if (e instanceof HttpException) {
                            ToastUtils.show(((HttpException) e).getMessage());
                        }
                    }
                });
    }

    /**
     * Sends a type 2 message with the caller's classify value straight to the socket: no queue,
     * dialog, timer or currentCommand. With the socket closed the message is dropped silently.
     */
    public void sendClassifiedMessage(long classify, String topic, String data) {
        long timeMillis = System.currentTimeMillis();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("data", data);
        jsonObject.addProperty("topic", topic);
        jsonObject.addProperty("time", timeMillis);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("classify", classify);
        Instruction instruction = new Instruction();
        instruction.setInstruction(new Gson().toJson(jsonObject));
        instruction.setDeviceId(topic);
        instruction.setTimeMillis(timeMillis);
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.send(instruction.getInstruction());
        }
    }

    /**
     * An empty topic is ignored. Otherwise the message joins the queue, and sendNext is posted
     * rather than called so that it runs in the same place as the reply handler and the timeout.
     */
    public void enqueueMessage(String topic, String data) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        long timeMillis = System.currentTimeMillis();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("data", data);
        jsonObject.addProperty("topic", topic);
        jsonObject.addProperty("groupId", "");
        jsonObject.addProperty("time", timeMillis);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("classify", 0);
        Instruction instruction = new Instruction();
        instruction.setInstruction(new Gson().toJson(jsonObject));
        instruction.setDeviceId(topic);
        instruction.setTimeMillis(timeMillis);
        commandQueue.offer(instruction);
        ThreadUtils.post(() -> sendNext());
    }

    /**
     * Builds the same JSON as enqueueMessage but sends it at once, bypassing the queue. Nothing
     * waits for a reply, and with the socket closed it is dropped.
     */
    public void sendMessage(String topic, String data) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        long timeMillis = System.currentTimeMillis();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("data", data);
        jsonObject.addProperty("topic", topic);
        jsonObject.addProperty("groupId", "");
        jsonObject.addProperty("time", timeMillis);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("classify", 0);
        Instruction instruction = new Instruction();
        instruction.setInstruction(new Gson().toJson(jsonObject));
        instruction.setDeviceId(topic);
        instruction.setTimeMillis(timeMillis);
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.send(instruction.getInstruction());
        }
    }

    /**
     * Only one sync timer exists at a time; an earlier one is cancelled first. When the timer
     * fires, the topic passed in goes to onSyncTimeout on the timer's thread, not through
     * ThreadUtils.
     */
    private void startSyncTimeout(final String mac) {
        cancelSyncTimeout();
        syncDisposable = Observable.timer(10000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        syncDisposable = null;
                        onSyncTimeout(mac);
                    }
                });
    }

    /**
     * Disposing twice does no harm, so the field is left holding the disposed timer.
     */
    public void cancelSyncTimeout() {
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
    }

    /**
     * Only when the cached value is 0: sends an unsubscribe (disconnectDevice already marks the
     * bound device offline and unsubscribed), repeats that update, and posts
     * MSG_EVENT_SUBSCRIBE_FAIL.
     */
    public void onSyncTimeout(String topic) {
        if (AppPrefs.getCachedValue() == 0) {
            disconnectDevice(topic);
            BlueEqui device = BlueDeviceManager.getInstance().getBoundEqui();
            if (device != null) {
                device.setWifiOnline(false);
                device.setSubscribe(false);
                DBManager.get().getBlueEquiDao().update(device);
                EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SYNC_DEVICE"));
            }
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SUBSCRIBE_FAIL"));
        }
    }

    /**
     * Posts the three names. On success it refetches the device list with no callback, so
     * reconcileDevices writes the new names into the local table; the caller's callback fires
     * first, before that refresh ends.
     */
    public void updateDeviceName(String name, String deviceAlisa, String remark, SimpleCallback<Boolean> callback) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("deviceName", name);
        json.put("deviceAndroidName", deviceAlisa);
        json.put("deviceGroupName", remark);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UpdateWifiDeviceNameApi())
                .body(new JsonBody(json))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        if (callback != null) {
                            callback.onSuccess(true);
                        }
                        fetchDeviceList(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                });
    }

    /**
     * The device MAC is sent as deviceName, together with the OTA id. The callback reports only
     * whether the request succeeded; progress and the result arrive later through otaCallback over
     * the socket.
     */
    public void startWifiOta(String mac, long otaId, RequestCallback<Boolean> callback) {
        HashMap<String, Object> json = new HashMap<>();
        json.put("deviceName", mac);
        json.put("otaDevice", otaId);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new WiFiDeviceOtaApi())
                .body(new JsonBody(json))
                .request(new OnHttpListener<HttpData<Object>>() {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        callback.result(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        callback.result(false);
                    }
                });
    }

    public void onActivityPaused(Activity activity) {

    }

    /**
     * Stops only the client's OTA timer; the socket stays open.
     */
    public void release() {
        if (webSocket != null) {
            webSocket.stopOtaTimer();
        }
    }

    /**
     * Handed to each new client in connect(). It turns the four OTA events into EventBus messages,
     * with progress carried as an int.
     */
    private final WiFiDeviceOtaCallback otaCallback = new WiFiDeviceOtaCallback() {

        @Override
        public void onOTAFail() {
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OTA_FAIL"));
        }

        @Override
        public void onOTAProgress(int progress) {
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OTA_PROGRESS", progress));
        }

        @Override
        public void onOTAStart() {
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OTA_START"));
        }

        @Override
        public void onOTASuccess() {
            EventBus.getDefault().post(new BlueMessage("MSG_EVENT_WIFI_OTA_END"));
        }
    };

    /**
     * Runs the database work on a ThreadUtils background task, which always returns null. With no
     * local rows, or no WiFi or socket rows, every cloud device with a MAC is saved. Otherwise
     * rows and cloud entries are paired by MAC ignoring case. For example, local A and B against
     * cloud A and C: A is updated, B is kept but marked unconfigured, offline and unsubscribed,
     * and C is inserted through saveCloudDevice.
     */
    private void reconcileDevices(List<CloudDeviceBean> cloudDeviceList, SimpleCallback<List<CloudDeviceBean>> simpleCb) {
        if (syncing) return;
        syncing = true;
        ThreadUtils.execute(new ThreadUtils.AsyncCallback<List<BlueEqui>>() {
            @Override
            public List<BlueEqui> doInBackground() {
                List<BlueEqui> devices = DBManager.get().queryAllDevice();
                // Cloud entries without a MAC cannot be matched or stored, so every insert loop
                // skips them.
                if (devices.isEmpty()) {
                    for (CloudDeviceBean cloudDevice : cloudDeviceList) {
                        if (TextUtils.isEmpty(cloudDevice.getDeviceMac())) {
                            continue;
                        }
                        saveCloudDevice(cloudDevice);
                    }
                } else {
                    //先筛选出本地的WiFi设备和插座
                    List<BlueEqui> wifiDevices = new ArrayList<>();
                    for (BlueEqui equi : devices) {
                        if (equi.isWifiDevice() || equi.isSocket())
                            wifiDevices.add(equi);
                    }
                    if (wifiDevices.isEmpty()) {
                        for (CloudDeviceBean cloudDevice : cloudDeviceList) {
                            if (TextUtils.isEmpty(cloudDevice.getDeviceMac())) {
                                continue;
                            }
                            saveCloudDevice(cloudDevice);
                        }
                    } else {
                        //然后将数据库与服务器数据进行对比，更新同mac地址的设备
                        for (BlueEqui device : wifiDevices) {
                            boolean delete = true;
                            for (CloudDeviceBean cloudDeviceBean : cloudDeviceList) {
                                // A null cloud MAC is skipped here; the local MAC must be
                                // non-null, because it is lower-cased without a check.
                                if (cloudDeviceBean.getDeviceMac() != null && cloudDeviceBean.getDeviceMac().toLowerCase(Locale.ROOT).equals(device.getMac().toLowerCase(Locale.ROOT))) {
                                    delete = false;
                                    device.setCloudName(cloudDeviceBean.getDeviceName()); //设备名称
                                    device.setCloudDeviceId(cloudDeviceBean.getDeviceId());
                                    device.setCloudGroupId(cloudDeviceBean.getDeviceGroupId());  //设备组id
                                    device.setWlanMac(cloudDeviceBean.getDeviceWlanMac().toUpperCase(Locale.ROOT));
                                    device.setName(cloudDeviceBean.getDeviceGroupName());
                                    device.setRealName(cloudDeviceBean.getDeviceRealName());
                                    device.setWifiOnline(cloudDeviceBean.getDeviceState() == 1);
                                    device.setWifiConfig(true);
                                    DBManager.get().getBlueEquiDao().update(device);
                                    break;
                                }
                            }
                            // Rows missing from the server are kept but flagged off, so the server
                            // list decides which WiFi devices stay configured.
                            if (delete) {
                                //这里是以服务器数据为大 合併修改时发现本地有设备 但是在服务器没数据 本地更新失效
                                device.setWifiOnline(false);
                                device.setWifiConfig(false);
                                device.setSubscribe(false);
                                DBManager.get().getBlueEquiDao().update(device);
                            }
                        }
                        //最后将服务器更新数据库中没有的设备添加入库
                        for (CloudDeviceBean cloudDevice : cloudDeviceList) {
                            if (TextUtils.isEmpty(cloudDevice.getDeviceMac())) {
                                continue;
                            }
                            // Compared only against the WiFi and socket rows, so a cloud device is
                            // inserted unless one of those rows has the same MAC.
                            boolean insert = true;
                            for (BlueEqui device : wifiDevices) {
                                if (cloudDevice.getDeviceMac() != null && cloudDevice.getDeviceMac().toLowerCase(Locale.ROOT).equals(device.getMac().toLowerCase(Locale.ROOT))) {
                                    insert = false;
                                    break;
                                }
                            }
                            if (insert) {
                                saveCloudDevice(cloudDevice);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(List<BlueEqui> result) {
                // The callback's list is always null; callers learn only that the sync ended, and
                // MSG_EVENT_SYNC_DEVICE tells screens to reload from the database.
                syncing = false;
                if (simpleCb != null) {
                    simpleCb.onSuccess(null);
                }
                EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SYNC_DEVICE"));
            }

            @Override
            public void onCancel() {
                syncing = false;
                if (simpleCb != null) {
                    simpleCb.onSuccess(null);
                }
            }

            @Override
            public void onFail(Throwable t) {
                syncing = false;
                if (simpleCb != null) {
                    simpleCb.onFailed(null);
                }
            }
        });
    }

    /**
     * Returns without action while a socket is open or a connect is in progress. connecting is
     * cleared again by onConnectionChanged or closeConnection, or at once when no token is saved.
     */
    public void connect() {
        if (isSocketOpen() || connecting) {
            return;
        }
        connecting = true;
        // Starting a connection drops every queued command, because those commands were meant for
        // the previous socket.
        commandQueue.clear();
        String token = AppPrefs.getToken();
        if (TextUtils.isEmpty(token)) {
            connecting = false;
            return;
        }
        // The URL is the channel socket base, a slash, then the saved token.
        String url = String.format("%s/%s", AppUtils.INSTANCE.getAppChannelSocket(), token);
        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("socket url === ").append(url);
        // The old client's timers are disposed and the reference is dropped. This method does not
        // close the old client; closeConnection does.
        if (webSocket != null) {
            webSocket.disposeTimers();
            webSocket = null;
        }
        webSocket = new WifiSocketClient(URI.create(url), instructionListener, otaCallback);
        webSocket.setConnectionLostTimeout(0);
        // The connect runs in the background, and connecting stays true until the listener's
        // onConnectionChanged runs.
        webSocket.connect();
    }

    /**
     * With no user it returns without calling the callback. A response without data, or a failed
     * request, still calls onSuccess(null), so only reconcileDevices can report onFailed.
     */
    public void fetchDeviceList(SimpleCallback<List<CloudDeviceBean>> callback) {
        UserBean user = BlueDeviceManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupId", user.getDeviceGroupId());

        StringBuilder infoBuilder = new StringBuilder();
        infoBuilder.append("getDeviceList: ").append(user.getDeviceGroupId());
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new DeviceListApi())
                .body(new JsonBody(hashMap))
                .request(new OnHttpListener<HttpData<List<CloudDeviceBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<CloudDeviceBean>> result) {
                        if (result != null && result.getData() != null) {
                            reconcileDevices(result.getData(), callback);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
    }

    /**
     * When the cached value is 0, the bound device is marked offline and unsubscribed at once,
     * before any reply. The type 1 unsubscribe is sent and becomes currentCommand only if the
     * socket is open; otherwise only the local state changes.
     */
    public void disconnectDevice(@NonNull String topic) {
        if (AppPrefs.getCachedValue() == 0) {
            BlueEqui device = BlueDeviceManager.getInstance().getBoundEqui();
            if (device != null) {
                device.setWifiOnline(false);
                device.setSubscribe(false);
                DBManager.get().getBlueEquiDao().update(device);
                EventBus.getDefault().post(new BlueMessage("MSG_EVENT_SYNC_DEVICE"));
            }
        }
        long timeMillis = System.currentTimeMillis();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("data", "");
        jsonObject.addProperty("topic", topic);
        jsonObject.addProperty("time", timeMillis);
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("classify", 0);
        if (webSocket != null && webSocket.isOpen()) {
            String json = new Gson().toJson(jsonObject);
            currentCommand = new Instruction();
            currentCommand.setInstruction(json);
            currentCommand.setDeviceId(topic);
            currentCommand.setTimeMillis(timeMillis);
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("websocket disconnectDevice 取消订阅---").append(json);
            webSocket.send(json);
        }
    }

    /**
     * Clears connecting and the queue so that a later connect() starts fresh. If close() throws,
     * the exception is printed and webSocket is not set to null.
     */
    public void closeConnection() {
        connecting = false;
        commandQueue.clear();
        if (webSocket != null) {
            webSocket.disposeTimers();
            try {
                if (webSocket.isOpen()) {
                    webSocket.close();
                }
                webSocket = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears busy and the dialog and disposes the command timer, leaving the field on the disposed
     * timer; sendNext disposes it again before replacing it. currentCommand is left as it is.
     */
    public void resetPending() {
        busy = false;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (null != timeoutDisposable) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * Stops the client's OTA work and the subscribe timer but leaves the socket open.
     */
    public void pause() {
        if (webSocket != null) {
            webSocket.disposeOtaAndReconnect();
        }
        cancelSyncTimeout();
    }

    /**
     * The request is bound to the given lifecycle owner. The callback gets the server's data, or
     * null on failure, which the subscribe handler reads as offline.
     */
    public void checkWifiDeviceState(LifecycleOwner lifecycleOwner, String cloudDeviceMac, RequestCallback<CheckWifiDeviceBean> callback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceMac", cloudDeviceMac);
        EasyHttp.post(lifecycleOwner)
                .api(new DeviceStateApi())
                .body(new JsonBody(hashMap))
                .request(new OnHttpListener<HttpData<CheckWifiDeviceBean>>() {
                    @Override
                    public void onSucceed(HttpData<CheckWifiDeviceBean> result) {
                        callback.result(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                    }
                });
    }

    /**
     * Same device-state request as checkWifiDeviceState, but the caller's listener receives the
     * raw HttpData and handles failures itself.
     */
    public void requestDeviceState(String cloudDeviceMac, OnHttpListener<HttpData<CheckWifiDeviceBean>> onHttpListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("deviceMac", cloudDeviceMac);
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new DeviceStateApi())
                .body(new JsonBody(hashMap))
                .request(onHttpListener);
    }

    /**
     * Sends a type 0 subscribe for the topic and makes it currentCommand, so a type 0 reply
     * carrying its time stamp completes it. With the socket closed it only tears down and
     * reconnects, and nothing is sent, so the caller must call again once the socket is open.
     */
    public void establishConnection(@NonNull String cloudDeviceTopic) {
        if (connecting) {
            return;
        }
        if (isSocketOpen()) {
            long timeMillis = System.currentTimeMillis();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("data", "");
            jsonObject.addProperty("topic", cloudDeviceTopic);
            jsonObject.addProperty("time", timeMillis);
            jsonObject.addProperty("type", 0);
            jsonObject.addProperty("classify", 0);
            String json = new Gson().toJson(jsonObject);
            currentCommand = new Instruction();
            currentCommand.setInstruction(json);
            currentCommand.setDeviceId(cloudDeviceTopic);
            currentCommand.setTimeMillis(timeMillis);
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("establishConnection 订阅设备---").append(json);
            // The sync timeout runs only when the cached value is 0. In that case no reply within
            // 10 seconds unsubscribes the device and marks it offline. It starts before the send, so
            // that a reply which comes back at once finds it to cancel.
            if (AppPrefs.getCachedValue() == 0) {
                startSyncTimeout(cloudDeviceTopic);
            }
            webSocket.send(json);
        } else {
            closeConnection();
            connect();
        }
    }

    /**
     * Posts to the certificate endpoint with no body. The callback receives the data, or null when
     * the result is null or the request fails.
     */
    public void fetchDeviceCert(LifecycleOwner lifecycleOwner, RequestCallback<CertBean> callback) {
        EasyHttp.post(lifecycleOwner)
                .api(new DeviceCertApi())
                .request(new OnHttpListener<HttpData<CertBean>>() {
                    @Override
                    public void onSucceed(HttpData<CertBean> result) {
                        if (result != null) {
                            callback.result(result.getData());
                        } else {
                            callback.result(null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.result(null);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * One outgoing command: the JSON text sent over the socket, the topic it targets, and the
     * millisecond time stamp that replies must echo to be matched.
     */
    public static class Instruction {
        @SerializedName(value = "deviceId")
        private String deviceId;
        @SerializedName(value = "instruction")
        private String instruction;
        @SerializedName(value = "timeMillis")
        private long timeMillis;

        public String getDeviceId() {
            return deviceId;
        }

        public String getInstruction() {
            return instruction;
        }

        public long getTimeMillis() {
            return timeMillis;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setInstruction(String instruction) {
            this.instruction = instruction;
        }

        public void setTimeMillis(long timeMillis) {
            this.timeMillis = timeMillis;
        }
    }
}
