/*
 * Manages BLE links to devices as one shared instance: it connects devices, negotiates MTU,
 * enables notifications, runs a two-stage handshake, parses incoming frames and routes outgoing
 * commands over BLE or to the cloud. A connection runs connectDevice, onConnectSuccess,
 * requestMtu, enableNotify, then startShakeStage1. The device's replies drive parseResponse
 * through handleShakeStage1 and handleShakeStage2 to saveShakeDevice, which stores the device and
 * posts SHAKE_SUCCESS. Handshake resend timers live in connectSubs and shakeSubs, keyed by MAC,
 * and whether an entry exists decides if a reply is acted on. AppPrefs.getCachedValue() selects
 * single-light mode (0, using boundEqui) or group mode (using group and the viewed
 * connectedDevice), and both parsing and sending branch on it; results reach the app as
 * BlueMessage events on the default EventBus, and BLE writes pass through SendQueue.
 */
package com.th.common.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.clj.fastble.data.DeviceTypeConstants;
import com.clj.fastble.exception.Ble257Exception;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.TimeoutException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.JoyApp;
import com.th.common.R;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.UpdateInfo;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.db.UserBean;
import com.th.common.protocol.ProtocolManager;

import app.websocket.WifiDeviceManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

public class BlueDeviceManager {

    /**
     * Stage-1 handshake resend timers keyed by device MAC; an entry exists only while stage 1
     * waits for its reply, and handleShakeStage1 ignores replies when there is none.
     */
    private final Map<String, Disposable> connectSubs = new HashMap<>();
    /**
     * Stage-2 handshake resend timers keyed by device MAC; an entry marks that stage 2 has
     * started, which stops a repeated stage-1 reply from starting it again and gates
     * handleShakeStage2.
     */
    private final Map<String, Disposable> shakeSubs = new HashMap<>();

    public static final byte CMD_SUB_1 = 0x01; // 子指令1
    public static final byte CMD_SUB_4 = 0x04; // 子指令4
    public static final byte CMD_SUB_6 = 0x06; // 子指令6
    public static final byte CMD_SUB_12 = 0x0C; // 子指令12
    public static final byte CMD_SUB_13 = 0x0D; // 子指令13
    public static final byte CMD_SUB_14 = 0x0E; // 子指令14
    public static final byte CMD_SUB_7 = 0x07; // 子指令7
    public static final byte CMD_SUB_15 = 0x0F; // 子指令15
    public static final byte CMD_SUB_54 = 0x36; // 子指令54

    public static final byte CMD_TYPE_1 = 0x01; // 参数1
    public static final byte CMD_TYPE_2 = 0x02; // 参数2
    public static final byte CMD_TYPE_3 = 0x03; // 参数3
    public static final byte CMD_TYPE_4 = 0x04; // 参数4
    public static final byte CMD_TYPE_5 = 0x05; // 参数5
    public static final byte CMD_TYPE_6 = 0x06; // 参数6
    public static final byte CMD_TYPE_7 = 0x07; // 参数7
    public static final byte CMD_TYPE_8 = 0x08; // 参数8
    public static final byte CMD_TYPE_9 = 0x09; // 参数9
    /**
     * With SHAKE_REPEAT_COUNT, each handshake stage sends at 0, 1000 and 2000 ms; the timer
     * completes right after the third send, and completion disconnects the device and posts
     * CONNECTION_FAIL, so a reply has about two seconds to arrive.
     */
    public static final long SHAKE_INTERVAL_MS = 1000L;
    public static final long SHAKE_REPEAT_COUNT = 3;
    public static final byte FRAME_HEAD_A0 = (byte) 0xA0;
    public static final byte FRAME_HEAD_A1 = (byte) 0xA1;
    public static final byte FRAME_HEAD_A3 = (byte) 0xA3;
    public static final byte SHAKE_STATUS_ZERO = 0x00;
    public static final byte SHAKE_STATUS_ONE = 0x01;
    public static final byte CMD_SUB_16 = 0x10; // 子指令16
    public static final byte CHAR_Q = 0x51; // 'Q'
    public static final byte CHAR_A = 0x41; // 'A'
    public static final byte CHAR_B = 0x42; // 'B'
    public static final byte CHAR_G = 0x47; // 'G'
    public static final byte CMD_NONE = 0x00;

    /**
     * The holder class delays creating the instance until this class is first used, and class
     * initialisation makes that single creation thread-safe.
     */
    private static class SingletonHolder {
        private static final BlueDeviceManager INSTANCE = new BlueDeviceManager();

        static BlueDeviceManager get() {
            return INSTANCE;
        }
    }

    private BlueDeviceManager() {
    }

    public static BlueDeviceManager getInstance() {
        return SingletonHolder.get();
    }

    /** The same object, for Kotlin callers that read it as BlueDeviceManager.instance. */
    public static final BlueDeviceManager instance = getInstance();

    /**
     * Set by saveShakeDevice when empty in group mode and reassigned by the disconnect callback to
     * the first member that is still connected; dispatchFrame and getCurrentMac read it.
     */
    private BleDevice connectedDevice; // ⚠️ 群组中 "被选中查看的那一台"（本地状态，不代表设备本身）

    /**
     * In single-light mode the handshake stores the device here; a disconnect of this MAC posts a
     * reconnection event, and sends and frame dispatch target only this device.
     */
    private BlueEqui boundEqui;       // 单灯模式

    /**
     * When non-null, sendToAll, sendUnimportantToAll, sendToCloud and the BLE send helpers address
     * the members listed by getMBlueEqui instead of boundEqui.
     */
    private EquipeGroupBean group;    // 群组模式

    private boolean ready = false;

    public int minRssi = -90;

    public int scanRssi = -80;

    /**
     * Device configurations (names, product IDs, service, notify, write and scan UUIDs) that scan
     * names and scan data are matched against; setFilters refills this same list object, so a list
     * taken from getFilters stays current.
     */
    private final List<BleDeviceFilter> filters = new ArrayList<>();

    private UserBean user;

    private UpdateInfo updateInfo;

    /**
     * sendToCloud reads the cloud names of these entries in group mode; getEquipList returns this
     * list object, not a copy.
     */
    private List<BlueEqui> equipList = new ArrayList<>();

    public List<BlueEqui> getEquipList() {
        return equipList;
    }

    public List<BleDeviceFilter> getFilters() {
        return filters;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserBean getUser() {
        return user;
    }

    public EquipeGroupBean getGroup() {
        return group;
    }

    public BlueEqui getBoundEqui() {
        return boundEqui;
    }

    public void setBoundEqui(BlueEqui boundEqui) {
        this.boundEqui = boundEqui;
    }

    public BleDevice getConnectedDevice() {
        return connectedDevice;
    }

    public void setConnectedDevice(BleDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    public void setGroup(EquipeGroupBean group) {
        this.group = group;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * 判断用户是否已登录
     */
    public boolean isLoggedIn() {
        return user != null && user.isLogin();
    }

    /**
     * 获取分包最大长度
     */
    public int getMaxPacketSize() {
        // In a curtain-type (1004) group the limit scales with member count: three member MACs
        // give 3 × 20 = 60; any other case, or an empty member list, gives 20.
        if (isGroupType1004() && group != null && !group.getMBlueEqui().isEmpty()) {
            return group.getMBlueEqui().size() * 20; // 动态计算
        }
        return 20; // 默认
    }

    /**
     * 判断群组类型 1003
     */
    public boolean isGroupType1003() {
        // Both group-type checks need group mode (a non-zero cached mode value) and a non-null
        // group before the group type is compared.
        return AppPrefs.getCachedValue() != 0 && group != null && group.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_SAME_MODEL;
    }


    /**
     * 判断群组类型 1004
     */
    public boolean isGroupType1004() {
        return AppPrefs.getCachedValue() != 0 && group != null && group.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_CURTAIN_MODEL;
    }

    /**
     * True when the current target is reached through the cloud rather than BLE: a Wi-Fi group
     * (1001), or a bound device that is not BLE-connected. Phone-mic rhythm needs BLE.
     */
    public boolean needsWifiReconnect() {
        // In group mode only a common Wi-Fi group counts; in single-light mode a null boundEqui
        // yields false, otherwise the BLE link state of its MAC decides.
        if (AppPrefs.getCachedValue() != 0) return group != null && group.getGrouptype() == DeviceTypeConstants.GROUP_TYPE_COMMON_WIFI;
        return boundEqui != null && !BleManager.getInstance().isConnected(boundEqui.getMac());
    }

    /**
     * 拆分写入 > 20
     */
    public boolean isSplitWriteLarge() {
        // requestMtu sets the split size from the negotiated MTU (247 for an MTU of 250 or more),
        // so this is true once a size above 20 has been set.
        return BleManager.getInstance().getSplitWriteNum() > 20;
    }

    /**
     * 获取当前 MAC
     */
    public String getCurrentMac() {
        // Single-light mode returns the bound MAC or an empty string without looking at the group;
        // group mode prefers the viewed device, then the first member MAC, then an empty string.
        if (AppPrefs.getCachedValue() == 0) {
            if (boundEqui != null) {
                return boundEqui.getMac();
            }
        } else if (connectedDevice != null) {
            return connectedDevice.getMac();
        } else if (group != null && !group.getMBlueEqui().isEmpty()) {
            return group.getMBlueEqui().get(0);
        }
        return "";
    }

    /**
     * 按位解析星期（bit0 ~ bit6）
     */
    public TimeUtil.DayOfWeek[] getWeekDays(byte days) {
        List<TimeUtil.DayOfWeek> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Bit i maps to valueof(i): days = 0x05 sets bits 0 and 2 and yields valueof(0) then
            // valueof(2); bit 7 is never tested, so a negative byte adds nothing extra.
            if ((1 << i & days) != 0) {
                list.add(TimeUtil.DayOfWeek.valueof(i));
            }
        }
        int size = list.size();
        // The array keeps ascending bit order; a zero mask gives an empty array.
        TimeUtil.DayOfWeek[] weeks = new TimeUtil.DayOfWeek[size];
        for (int i = 0; i < size; i++) {
            weeks[i] = list.get(i);
        }
        return weeks;
    }


    public void loadFilters() {
        try {
            // A stored config takes priority; the bundled asset th_dev_cfg.json is read only when
            // that string is empty, not when it parses to an empty list.
            String json = AppPrefs.getDeviceConfig();
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<BleDeviceFilter>>() {
                }.getType();
                List<BleDeviceFilter> list = new Gson().fromJson(json, type);
                // A null or empty parse result leaves the current filters as they are, and any
                // read or parse exception is only printed, so a bad config cannot clear the
                // filters.
                if (list != null && !list.isEmpty()) {
                    setFilters(list);
                }
            } else {
                String json2 = StringUtils.readAssetFile(JoyApp.Companion.getApp(), "th_dev_cfg.json");
                L.i("本地配置：\n" + json2);
                if (!TextUtils.isEmpty(json2)) {
                    Type type = new TypeToken<List<BleDeviceFilter>>() {
                    }.getType();
                    List<BleDeviceFilter> list = new Gson().fromJson(json2, type);
                    if (list != null && !list.isEmpty()) {
                        setFilters(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BleDevice findDeviceByMac(String mac) {
        // Only devices already stored in the database are resolved; an unknown MAC returns null,
        // which connectMacs skips.
        BlueEqui equi = DBManager.get().queryDevice(mac);
        if (equi != null) return toBleDevice(equi);
        return null;
    }

    public BleDevice toBleDevice(BlueEqui equi) {
        // A live connection's BleDevice from BleManager is preferred; otherwise one is built from
        // the adapter's remote device with rssi 0, no scan record and timestamp 0.
        BleDevice device = BleManager.getInstance().getConnectDevice(equi.getMac());
        if (null == device) {
            BluetoothDevice bd = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(equi.getMac());
            device = new BleDevice(bd, 0, null, 0L);
        }
        // Wlan MAC, filter and protocol always come from the stored row, so the protocol that
        // ProtocolManager picks follows the row's filter on every call.
        device.setWlanMac(equi.getWlanMac());
        BleDeviceFilter filter = equi.getFilter();
        device.setFilter(filter);
        device.setProtocol(ProtocolManager.Companion.getInstance().getProtocol(filter));
        return device;
    }


    public BleDeviceFilter findFilterByName(String scanName) {
        if (TextUtils.isEmpty(scanName)) return null;
        if (filters.isEmpty()) return null;
        for (BleDeviceFilter f : filters) {
            // The first match in list order wins: either an exact name match, or the scanned name
            // containing the filter's product ID, e.g. a name "LAMP-P01-7" matches a product ID
            // "P01".
            if (TextUtils.equals(scanName, f.getDeviceName()) || (f.getDeviceMoldPid() != null && scanName.contains(f.getDeviceMoldPid()))) {
                return f;
            }
        }
        return null;
    }


    public BleDeviceFilter findFilterByNameAndScan(String name, String scanData) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(scanData)) return null;
        if (filters.isEmpty()) return null;
        for (BleDeviceFilter f : filters) {
            // Filters without a product ID or scan UUID can never match here, unlike in
            // findFilterByName.
            if (f.getDeviceMoldPid() == null || f.getScanUUID() == null) continue;
            boolean match = TextUtils.equals(name, f.getDeviceName()) || name.contains(f.getDeviceMoldPid());
            // Both checks must hold: the name matches (exactly or by product ID) and the raw scan
            // data string contains the filter's scan UUID.
            if (match && scanData.contains(f.getScanUUID())) {
                return f;
            }
        }
        return null;
    }

    public void setFilters(List<BleDeviceFilter> f) {
        // Clears in place instead of reassigning, since the field is final and callers of
        // getFilters may hold the list; entries of f are then appended in their order, duplicates
        // included.
        Iterator<BleDeviceFilter> iterator = filters.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
        filters.addAll(f);
        // Runs after every replacement, once the list already holds the new entries.
        EquipeGroupUtils.refreshFilters(null);
    }

    public boolean hasNoFilters() {
        return filters.isEmpty();
    }


    public void connectMacs(boolean isAuto, String... macs) {
        // Empty input returns at once; without Bluetooth permissions nothing is attempted, and
        // MACs with no stored database row are skipped.
        if (macs == null || macs.length <= 0) return;
        if (!PermissionUtils.hasBluetoothPermissions(JoyApp.Companion.getApp())) return;
        for (String mac : macs) {
            BleDevice device = findDeviceByMac(mac);
            if (device != null) {
                connectDevice(device);
            }
        }
    }


    public void connectDevices(boolean isAuto, BleDevice... devices) {
        // Same guards as connectMacs, but the devices are connected as given, without a database
        // lookup.
        if (devices == null || devices.length <= 0) return;
        if (!PermissionUtils.hasBluetoothPermissions(JoyApp.Companion.getApp())) return;
        for (BleDevice d : devices) {
            connectDevice(d);
        }
    }

    public void connectDevice(BleDevice device) {
        // A device that is already connected or connecting is left alone, so repeated calls start
        // no second GATT connection or handshake.
        if (BleManager.getInstance().isConnected(device.getMac())) return;
        if (BleManager.getInstance().isDeviceConnecting(device.getMac())) return;
        // Forgets leftover handshake timer entries for this MAC, so handleShakeStage1 and
        // handleShakeStage2 start from an empty state for the new attempt.
        connectSubs.remove(device.getMac());
        shakeSubs.remove(device.getMac());
        // Permission is checked after the map cleanup, so the entries are cleared even when the
        // connect itself is skipped.
        if (!PermissionUtils.hasBluetoothPermissions(JoyApp.Companion.getApp())) return;
        BleManager.getInstance().connect(device, new BleGattCallback() {

            @Override
            public void onStartConnect() {
                L.d("onStartConnect: " + device.getMac());
                EventBus.getDefault().post(new BlueMessage("CONNECT_START"));
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // SendQueue is reset on each connection outcome here: failure, success and
                // disconnect.
                SendQueue.INSTANCE.reset();
                L.i("onConnectFail: " + bleDevice.getMac() + "--exception=" + exception.toString());
                EventBus.getDefault().post(new BlueMessage("CONNECTION_FAIL", bleDevice));
                getConnectSubsOf(BlueDeviceManager.this).remove(device.getMac());
                getShakeSubsOf(BlueDeviceManager.this).remove(device.getMac());
                // A Ble257Exception additionally posts EVENT_BLE_STATE_EXCEPTION after the
                // ordinary CONNECTION_FAIL.
                if (exception instanceof Ble257Exception) {
                    EventBus.getDefault().post(new BlueMessage("EVENT_BLE_STATE_EXCEPTION"));
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                SendQueue.INSTANCE.reset(); // 重置队列
                L.i("onConnectSuccess: " + bleDevice.getMac());
                // Success only starts the chain of MTU request, then notifications, then
                // handshake; SHAKE_SUCCESS is posted later, by saveShakeDevice.
                startMtuRequest(BlueDeviceManager.this, bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice disconnected, BluetoothGatt gatt, int status) {
                SendQueue.INSTANCE.reset(); // 重置队列
                L.i("onDisConnected: " + disconnected.getMac());
                // Disposes any running stage-1 or stage-2 timer so it cannot resend or fire its
                // completion (disconnect plus CONNECTION_FAIL) after the link is gone.
                if (getConnectSubsOf(BlueDeviceManager.this).get(disconnected.getMac()) != null) {
                    getConnectSubsOf(BlueDeviceManager.this).get(disconnected.getMac()).dispose();
                    getConnectSubsOf(BlueDeviceManager.this).remove(device.getMac());
                }
                if (getShakeSubsOf(BlueDeviceManager.this).get(disconnected.getMac()) != null) {
                    getShakeSubsOf(BlueDeviceManager.this).get(disconnected.getMac()).dispose();
                    getShakeSubsOf(BlueDeviceManager.this).remove(device.getMac());
                }
                EventBus.getDefault().post(new BlueMessage("MSG_DISCONNECTED", disconnected));

                // 单灯模式重连
                if (getBoundEquiOf(BlueDeviceManager.this) != null && getBoundEquiOf(BlueDeviceManager.this).getMac().equals(disconnected.getMac())) {
                    // Single-light mode: when the bound device drops, this callback only posts the
                    // reconnection event and starts no connection itself.
                    EventBus.getDefault().post(new BlueMessage("reconnection", disconnected));
                }

                // 群组：⚠️ 只有“当前查看设备”断开才需要切换
                if (getGroupOf(BlueDeviceManager.this) != null &&
                        getConnectedDeviceOf(BlueDeviceManager.this) != null &&
                        TextUtils.equals(disconnected.getMac(), getConnectedDeviceOf(BlueDeviceManager.this).getMac())) {

                    // Group mode, and only when the viewed device dropped: the first member MAC,
                    // in group order, that BleManager still reports connected becomes the viewed
                    // device, or null when none is; e.g. members A, B, C with only C still up
                    // select C.
                    List<String> macs = getGroupOf(BlueDeviceManager.this).getMBlueEqui();
                    List<BleDevice> allConnected = BleManager.getInstance().getAllConnectedDevice();

                    BleDevice newDev = null;

                    if (allConnected != null && !allConnected.isEmpty()) {
                        for (String mac : macs) {
                            BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                            if (dev != null) {
                                newDev = dev;
                                break;
                            }
                        }
                    }
                    assignConnected(BlueDeviceManager.this, newDev);
                }
            }
        });
    }

    /**
     * Returns the value it assigns; this and the static accessors below let the anonymous GATT
     * callback reach the instance's private state.
     */
    private static BleDevice assignConnected(BlueDeviceManager blueDeviceManager, BleDevice newDev) {
        return blueDeviceManager.connectedDevice = newDev;
    }

    private static Map<String, Disposable> getShakeSubsOf(BlueDeviceManager blueDeviceManager) {
        return blueDeviceManager.shakeSubs;
    }

    private static Map<String, Disposable> getConnectSubsOf(BlueDeviceManager blueDeviceManager) {
        return blueDeviceManager.connectSubs;
    }

    private static BlueEqui getBoundEquiOf(BlueDeviceManager blueDeviceManager) {
        return blueDeviceManager.boundEqui;
    }

    private static BleDevice getConnectedDeviceOf(BlueDeviceManager blueDeviceManager) {
        return blueDeviceManager.connectedDevice;
    }

    private static void startMtuRequest(BlueDeviceManager blueDeviceManager, BleDevice device) {
        blueDeviceManager.requestMtu(device);
    }

    private static EquipeGroupBean getGroupOf(BlueDeviceManager m) {
        return m.group;
    }

    public void startShakeStage1(BleDevice device) {
        // The stage-1 payload is packed with status SHAKE_STATUS_ZERO, and the same bytes are
        // resent on each timer tick.
        byte[] shake1 = BleUtils2.packBleData(SHAKE_STATUS_ZERO, (byte) 67, (byte) 67, (byte) 72, (byte) 73, (byte) 80);
        // 定时重发
        Disposable shake1Dis = Observable.interval(0, SHAKE_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .take(SHAKE_REPEAT_COUNT)
                .subscribe(t -> {
                    L.d("shake1Dis---interval---" + t);
                    sendToDevice(device, shake1);
                    // 执行发送逻辑
                }, e -> {
                    // 错误处理
                }, () -> {
                    // 完成后执行
                    BleManager.getInstance().disconnect(device);
                    EventBus.getDefault().post(new BlueMessage("CONNECTION_FAIL", device));
                });
        // Registered after subscribe returns; this entry is what lets handleShakeStage1 accept the
        // reply and cancel these resends.
        connectSubs.put(device.getMac(), shake1Dis);
    }

    /**
     * 收到 [0x00] → 启动第二轮握手
     *
     * @param device 目标统一设备
     */
    public void startShakeStage2(BleDevice device, byte checkKey, byte filterCode) {
        // The stage-2 payload echoes two bytes from the stage-1 reply, each XORed with a fixed
        // mask: a checkKey of 0x10 is sent as 0x10 ^ 0x24 = 0x34, and filterCode is XORed with 'L'
        // (0x4C).
        byte[] shake2 = BleUtils2.packBleData(SHAKE_STATUS_ONE, (byte) 67, (byte) 67, (byte) 72, (byte) 73, (byte) 80, (byte) (checkKey ^ 0x24), (byte) (filterCode ^ 'L'));
        Disposable shake2Dis = Observable.interval(0, SHAKE_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .take(SHAKE_REPEAT_COUNT)
                .subscribe(t -> {
                    L.d("shake2Dis---interval---" + t);
                    // 执行发送逻辑
                    sendToDevice(device, shake2);
                }, e -> {
                    // 错误处理
                }, () -> {
                    BleManager.getInstance().disconnect(device);
                    EventBus.getDefault().post(new BlueMessage("CONNECTION_FAIL", device));
                });
        // From here on, stage-1 replies are ignored for this MAC and handleShakeStage2 can act on
        // the device's status reply.
        shakeSubs.put(device.getMac(), shake2Dis);
    }

    /**
     * 握手成功，保存设备 / 会话
     *
     * @param device 目标统一设备
     */
    private void saveShakeDevice(BleDevice device) {
        // An existing row keeps its data and only takes a non-null filter; a new row gets name and
        // real name from the BLE name, type 1, and the wlan MAC only for Wi-Fi devices that report
        // one. SHAKE_SUCCESS carries the row in both cases.
        BlueEqui equi = DBManager.get().queryDevice(device.getMac());
        if (equi != null) {
            if (device.getFilter() != null) {
                equi.setFilter(device.getFilter());
            }
            DBManager.get().getBlueEquiDao().update(equi);
            EventBus.getDefault().post(new BlueMessage("SHAKE_SUCCESS", equi));
        } else {
            equi = new BlueEqui();
            equi.setName(device.getName());
            equi.setType(1);
            equi.setMac(device.getMac());
            equi.setRealName(device.getName());
            if (device.getFilter() != null) {
                equi.setFilter(device.getFilter());
            }
            if (device.isWifiDevice() && !TextUtils.isEmpty(device.getWlanMac())) {
                equi.setWlanMac(device.getWlanMac());
            }
            DBManager.get().getBlueEquiDao().insert(equi);
            EventBus.getDefault().post(new BlueMessage("SHAKE_SUCCESS", equi));
        }

        // 单灯模式
        if (AppPrefs.getCachedValue() == 0) {
            // Single-light mode binds the handshaked device; group mode fills the viewed device
            // only when none is set, so a later handshake does not replace the current choice.
            setBoundEqui(equi);
        }
        // 群组模式：当前查看设备为空时补上
        else {
            if (group != null && connectedDevice == null) {
                connectedDevice = device;
            }
        }

        // Both events follow SHAKE_SUCCESS, and reconnectionScu carries the stored row.
        EventBus.getDefault().post(new BlueMessage("equip"));
        EventBus.getDefault().post(new BlueMessage("reconnectionScu", equi));
    }

    public void requestVersion() {
        // Routed through sendFrame, so in cloud mode the version request goes out as hex via
        // WifiDeviceManager rather than over BLE.
        sendFrame(BleDataUtils.INSTANCE.pack(CHAR_A, CMD_TYPE_1));
    }

    private void handleShakeStage1(BleDevice device, byte[] data) {
        // The device can repeat its stage-1 reply while resends are running. If a stage-2 entry
        // already exists, returning here stops a second stage-2 sequence from replacing the first.
        // A reply that arrives when no stage-1 sequence is pending is ignored the same way.
        if (shakeSubs.containsKey(device.getMac()) || connectSubs.get(device.getMac()) == null) {
            return;
        }
        // Stops the stage-1 resends and removes their entry before stage 2 starts, so the stage-1
        // completion cannot disconnect the device.
        connectSubs.get(device.getMac()).dispose();
        connectSubs.remove(device.getMac());
        // The data here is the frame body after the three header bytes, so indices 5 and 6 are
        // frame bytes 8 and 9.
        startShakeStage2(device, data[5], data[6]);
    }

    public void handleShakeStage2(BleDevice device, byte[] data) {
        try {
            // Only status SHAKE_STATUS_ZERO with a pending stage-2 timer completes the handshake;
            // otherwise the resends run on and end in CONNECTION_FAIL unless a later reply carries
            // that status. A body shorter than six bytes throws and is only printed.
            byte status = data[5];
            if (status == SHAKE_STATUS_ZERO) {
                if (shakeSubs.get(device.getMac()) != null) {
                    shakeSubs.get(device.getMac()).dispose();
                    shakeSubs.remove(device.getMac());
                    saveShakeDevice(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void enableNotify(BleDevice device) {
        // Service and notify UUIDs come from the device's filter, so a filter has to be set on the
        // device before this call.
        BleManager.getInstance().notify(
                device,
                device.getFilter().getServiceUUID(),
                device.getFilter().getNotifyUUID(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // The handshake starts only once notifications are on, so the device's
                        // replies can reach parseResponse.
                        startShakeStage1(device);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        L.e("exception===" + exception.getDescription());
                        // Timeouts are only logged; any other failure posts NOTIFY_FAIL and
                        // disconnects.
                        if (!(exception instanceof TimeoutException)) {
                            EventBus.getDefault().post(new BlueMessage("NOTIFY_FAIL"));
                            BleManager.getInstance().disconnect(device);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        try {
                            // Exceptions are caught per notification, so one bad frame does not
                            // stop later ones being parsed.
                            parseResponse(device, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 请求 MTU，完成后开启通知
     */
    private void requestMtu(BleDevice device) {
        // Asks for an MTU of 250; the write split size becomes MTU − 3, capped at 247: a granted
        // MTU of 185 gives 182, 250 or more gives 247. On failure the split size is left as it
        // was, and notifications are enabled either way.
        BleManager.getInstance().setMtu(device, 250, new BleMtuChangedCallback() {
            @Override
            public void onMtuChanged(int mtu) {
                L.i("onMtuChanged---mtu set success : " + mtu);
                if (mtu >= 250) {
                    BleManager.getInstance().setSplitWriteNum(247);
                } else {
                    BleManager.getInstance().setSplitWriteNum(mtu - 3);
                }
                enableNotify(device);
            }

            @Override
            public void onSetMTUFailure(BleException exception) {
                L.i("onsetMTUFailure" + exception.toString());
                enableNotify(device);
            }
        });
    }

    public void parseResponse(BleDevice device, byte[] data) {
        // Null input and frames of two bytes or fewer are dropped before any parsing.
        if (data == null) return;
        L.i("praseData:======= data.length=" + data.length);
        L.i("receive data设备回复: " + ByteUtils.bytesToHexWithSpaces(data));
        if (data.length <= 2) return;

        byte head = data[0]; // A1，A3
        // A1 frames: data[2] holds the total length minus two, the body follows the three header
        // bytes, and the last two bytes carry a Crc16 value over everything before them.
        if (head == FRAME_HEAD_A1) {

            if (data.length < 5) return;
            // Example: a 10-byte frame must have data[2] = 8; its body is 8 − 3 = 5 bytes,
            // data[3..7], and data[8..9] hold the CRC.
            if ((data[2] & 0xFF) != data.length - 2) return;
            // 末尾两字节为 CRC
            byte[] temp = new byte[data.length - 2];
            System.arraycopy(data, 0, temp, 0, data.length - 2);
            int crc = Crc16.computeCrc16Value(temp);
            byte[] crcBytes = ByteUtils.shortToBytesBE(crc);
            // The last byte must equal crcBytes[0] and the one before it crcBytes[1], so the frame
            // carries the two bytes from shortToBytesBE in reverse order; any mismatch drops the
            // frame with nothing logged.
            if (data[data.length - 1] != crcBytes[0]) return;
            if (data[data.length - 2] != crcBytes[1]) return;

            byte cmd = data[1]; // 命令类型
            // 数据体
            int dataLength = (data[2] & 0xFF) - 3;
            byte[] realData = new byte[dataLength];
            System.arraycopy(data, 3, realData, 0, dataLength);
            // Handshake replies (0x00, 0x01), certificate replies (0xA5 to 0xA7) and OTA replies
            // (0xB1 to 0xB3) are handled here whether or not the device has a protocol; OTA bodies
            // are posted as the message value.
            switch (cmd) {
                case 0x00:
                    handleShakeStage1(device, realData);
                    break;
                case 0x01:
                    handleShakeStage2(device, realData);
                    break;
                case (byte) 0xA5:
                    onCertA5(realData);
                    break;
                case (byte) 0xA6:
                    onCertA6(realData);
                    break;
                case (byte) 0xA7:
                    onCertA7(realData);
                    break;
                case (byte) 0xB1: {
                    BlueMessage msg = new BlueMessage("OTA-B1");
                    msg.setValue(realData);
                    EventBus.getDefault().post(msg);
                    break;
                }
                case (byte) 0xB2: {
                    BlueMessage msg = new BlueMessage("OTA-B2");
                    msg.setValue(realData);
                    EventBus.getDefault().post(msg);
                    break;
                }
                case (byte) 0xB3: {
                    BlueMessage msg = new BlueMessage("OTA-B3");
                    msg.setValue(realData);
                    EventBus.getDefault().post(msg);
                    break;
                }
                default:
                    // Any other command needs a protocol on the device and then goes through the
                    // mode filtering in dispatchFrame.
                    if (device.getProtocol() == null) {
                        L.e(device.getMac() + "---protocol = null");
                        return;
                    }
                    dispatchFrame(device, head, cmd, realData);
                    break;
            }

        } else if (head == FRAME_HEAD_A3) {

            // A3 frames: the CRC covers only the two bytes at data.length − 4 and − 3 and is
            // stored in the same reversed order as for A1; no length byte is checked, and the
            // protocol gets the whole frame minus its CRC, head byte included.
            if (data.length < 5) return;
            byte[] temp = new byte[2];
            System.arraycopy(data, data.length - 4, temp, 0, 2);
            int crc = Crc16.computeCrc16Value(temp);
            byte[] crcBytes = ByteUtils.shortToBytesBE(crc);
            if (data[data.length - 1] != crcBytes[0]) return;
            if (data[data.length - 2] != crcBytes[1]) return;

            if (device.getProtocol() == null) {
                L.e(device.getMac() + "---A3-----protocol = null");
                return;
            }
            byte cmd = data[1];
            // Example: a 7-byte A3 frame checks the CRC of data[3..4] against data[5..6] and
            // passes data[0..4] on.
            byte[] dataPart = new byte[data.length - 2];
            System.arraycopy(data, 0, dataPart, 0, data.length - 2);
            dispatchFrame(device, head, cmd, dataPart);

        }
    }

    private void onCertA5(byte[] data) {
        EventBus.getDefault().post(new BlueMessage("cert-A5", data));
    }

    private void onCertA6(byte[] data) {
        EventBus.getDefault().post(new BlueMessage("cert-A6", data));
    }

    private void onCertA7(byte[] data) {
        EventBus.getDefault().post(new BlueMessage("cert-A7", data));
    }

    public void onPlatformSet(BleDevice device, byte[] data) {
        // Only a first byte of 0x01 counts as a successful set; any other value posts nothing, and
        // an empty array throws.
        if (data[0] == 0x01) {
            EventBus.getDefault().post(new BlueMessage("EVENT_SET_PLATFORM"));
        }
    }

    public void onPlatformRead(BleDevice device, byte[] data) {
        // Posts the single byte as a signed int, so 0xFF arrives as −1; any other length posts
        // nothing.
        if (data.length == 1) {
            EventBus.getDefault().post(new BlueMessage("EVENT_READ_PLATFORM", (int) data[0]));
        }
    }

    public static final byte PROTO_VERSION_26 = 0x1A;  // 统一版本号
    public static final byte PROTO_ACK_26 = 0x1A;      // 统一 ACK（与版本号一致）

    /**
     * 将帧分发给设备协议解析
     */
    private void dispatchFrame(BleDevice device, byte head, byte cmd, byte[] data) {
        // Mode value 0 is single-light and 2 is group; any other value reaches neither branch and
        // the frame is dropped.
        int mode = AppPrefs.getCachedValue();

        // ── 场景 1：单灯模式 ─────────────────
        if (mode == 0 && boundEqui != null && TextUtils.equals(boundEqui.getMac(), device.getMac())) {
            // Single-light mode parses only frames from the bound device's MAC; frames from other
            // connected devices are dropped.
            if (device.getProtocol() != null) {
                device.getProtocol().parseData(device, head, cmd, data, device.getFilter());
            }
            return;
        }

        // ── 场景 2：群组模式 ────────────────
        if (mode == 2 && device.getProtocol() != null) {
            // 群组类型 1004 或 A3 帧、当前查看设备：全部解析
            // ── 否则按白名单放行常用读取/上报命令 ──
            if (isGroupType1004() || head == FRAME_HEAD_A3) {
                // In a curtain (1004) group, or for any A3 frame, every member's frame is parsed.
                device.getProtocol().parseData(device, head, cmd, data, device.getFilter());
            } else if (connectedDevice != null && TextUtils.equals(connectedDevice.getMac(), device.getMac())) {
                // Otherwise a frame from the viewed device is parsed in full.
                device.getProtocol().parseData(device, head, cmd, data, device.getFilter());
            } else if (PidUtil.INSTANCE.isP022() || PidUtil.INSTANCE.isP01D()) {
                // Frames from other members pass only under these PidUtil product checks and only
                // for the listed command bytes; everything else is dropped.
                if (cmd == (byte) 0x44 || cmd == (byte) 0x52 || cmd == (byte) 0x45 || cmd == (byte) 0x47 || cmd == (byte) 0xa4 || cmd == (byte) 0x08 || cmd == (byte) 0x46 || cmd == (byte) 0x09 || cmd == (byte) 0x48 || cmd == (byte) 0x49 || cmd == (byte) 0x28) {
                    device.getProtocol().parseData(device, head, cmd, data, device.getFilter());
                }
            }
        }
    }

    public void onCloudNameReply(BleDevice device, byte[] data) {
        // state stays false unless the 0x06 or 0x07 branch sets it from data[1].
        boolean state = false;
        if (data.length > 1) {
            BlueEqui equi = DBManager.get().queryDevice(device.getMac());
            byte mode = data[0];
            // The first byte selects the reply kind: 0x04 cloud name, 0x06 Wi-Fi config state,
            // 0x07 certificate state. For 0x04 the rest of the array is the name, e.g. a 5-byte
            // reply carries a 4-byte name; an empty name or a device without a stored row posts
            // nothing.
            if ((byte) 0x04 == mode) {
                byte[] nameBytes = new byte[data.length - 1];
                System.arraycopy(data, 1, nameBytes, 0, nameBytes.length);
                // 字符串ascii表转换
                String name = ByteUtils.bytesToAscii(nameBytes);
                L.i("设备回复：cloud name=== " + name);
                if (equi != null && !TextUtils.isEmpty(name)) {
                    equi.setCloudName(name);
                    DBManager.get().getBlueEquiDao().update(equi);
                    // boundEqui gets the same change when its MAC matches, keeping the
                    // single-light state in step with the stored row.
                    if (boundEqui != null && TextUtils.equals(equi.getMac(), boundEqui.getMac())) {
                        boundEqui.setCloudName(name);
                    }
                    // 通知已读取云端名称
                    EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_READ_CLOUD_NAME"));
                }
            } else if ((byte) 0x06 == mode) {
                // data[1] == 1 means configured; any other value clears the config, subscription
                // and online flags together.
                if (equi != null) {
                    state = data[1] == 1;
                    if (state) {
                        equi.setWifiConfig(true);
                    } else {
                        equi.setWifiConfig(false);
                        equi.setSubscribe(false);
                        equi.setWifiOnline(false);
                    }
                    DBManager.get().getBlueEquiDao().update(equi);
                    if (boundEqui != null && TextUtils.equals(equi.getMac(), boundEqui.getMac())) {
                        boundEqui.setWifiConfig(equi.isWifiConfig());
                        boundEqui.setSubscribe(equi.isSubscribe());
                        boundEqui.setWifiOnline(equi.isWifiOnline());
                    }
                    // 绑定用户
                    if (!AppPrefs.isFlagSet("startWifiConfig")) {
                        // The startWifiConfig flag picks the event: when it is not set the state
                        // is posted as EVENT_WIFI_BIND_USER, when it is set as
                        // EVENT_WIFI_CONFIG_STATE.
                        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_BIND_USER", state));
                    } else {
                        // 发送通知确认绑定
                        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_CONFIG_STATE", state));
                    }
                }
            } else if ((byte) 0x07 == mode) {
                // The certificate state is posted only when the device has a stored row.
                if (equi != null) {
                    state = data[1] == 1;
                    L.i("证书烧录状态===" + state);
                    EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_CERTIFICATE_STATE", state));
                }
            }
        } else {
            // A lone 0x04 byte means the device reports no cloud name, so the stored name is
            // cleared to an empty string.
            if (data.length > 0) {
                byte mode = data[0];
                if (mode == 0x04) {
                    BlueEqui equi = DBManager.get().queryDevice(device.getMac());
                    if (equi != null) {
                        equi.setCloudName("");
                        DBManager.get().getBlueEquiDao().update(equi);
                        if (boundEqui != null && TextUtils.equals(equi.getMac(), boundEqui.getMac())) {
                            boundEqui.setCloudName("");
                        }
                        // 通知已读取云端名称
                        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_READ_CLOUD_NAME"));
                    }
                }
            }
        }
    }

    public void onWifiStateReply(BleDevice device, byte[] data) {
        // Empty replies are ignored.
        if (data.length > 0) {
            String hex = ByteUtils.bytesToHexWithSpaces(data);
            L.i("设备回复：MQTT state is " + hex);
            byte state = data[0];
            BlueEqui equi = DBManager.get().queryDevice(device.getMac());
            // 0x02 marks the device configured and online; 0x03 and 0x00 mark both false; any
            // other state changes nothing and posts no event. The event is posted even when the
            // device has no stored row.
            if (state == 0x02) {
                if (equi != null) {
                    equi.setWifiConfig(true);
                    equi.setWifiOnline(true);
                    DBManager.get().getBlueEquiDao().update(equi);
                    if (boundEqui != null && TextUtils.equals(equi.getMac(), boundEqui.getMac())) {
                        boundEqui.setWifiConfig(true);
                        boundEqui.setWifiOnline(true);
                    }
                }
                EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_CONFIG_STATE", true));
            } else if (state == 0x03 || state == 0x00) {
                if (equi != null) {
                    equi.setWifiConfig(false);
                    equi.setWifiOnline(false);
                    DBManager.get().getBlueEquiDao().update(equi);
                    if (boundEqui != null && TextUtils.equals(equi.getMac(), boundEqui.getMac())) {
                        boundEqui.setWifiConfig(false);
                        boundEqui.setWifiOnline(false);
                    }
                }
                EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_CONFIG_STATE", false));
            }

        }
    }

    public void onGroupIdReply(byte[] data) {
        // The payload is only logged; subscribers receive the event without any data.
        String name = ByteUtils.bytesToAscii(data);    // 转成字符串
        String hex = ByteUtils.bytesToHexWithSpaces(data);       // 转成hex
        L.i("设备回复：分组id is (" + name + ") " + hex);
        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_GROUP_ID"));
    }

    public void onWifiNameReply(byte[] data) {
        String name = ByteUtils.bytesToAscii(data);    // 转成字符串
        String hex = ByteUtils.bytesToHexWithSpaces(data);       // 转成hex
        L.i("设备回复：wifiName is (" + name + ") " + hex);
        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_NAME"));
    }

    public void onWifiPwdReply(byte[] data) {
        // 密码内容不写入日志
        L.i("设备回复：wifi pwd");
        EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_PWD"));
    }

    /**
     * 设备连接wifi后,会回复连接状态
     */
    public void onWifiConnectState(BleDevice device, byte[] data) {
        // An empty array throws on data[0] and is only printed.
        try {
            String hex = ByteUtils.bytesToHexWithSpaces(data);       // 转成hex
            L.i("设备回复：wifi 连接状态= " + hex);
            byte state = data[0];
            // State 1 reports success; −1 (0xFF) is ignored entirely; any other value reports
            // failure, marks the device offline and, during a config flow, posts a reason.
            if (state == 1) {
                EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_STATE", true));
            } else if (state != -1) {
                EventBus.getDefault().post(new BlueMessage("EVENT_WIFI_STATE", false));
                // 密码错误0x02 未发现0x3 信号弱 0x4 未连接0x0
                String desc = "";
                if (state == 0x00) {
                    desc = JoyApp.Companion.getApp().getString(R.string.wifi_disconnected);
                } else if (state == 0x02) {
                    desc = JoyApp.Companion.getApp().getString(R.string.wifi_password_error);
                } else if (state == 0x03) {
                    desc = JoyApp.Companion.getApp().getString(R.string.not_find_wifi);
                } else if (state == 0x04) {
                    desc = JoyApp.Companion.getApp().getString(R.string.wifi_weak);
                }
                // Codes 0, 2, 3 and 4 map to their own strings; any other non-zero code, e.g.
                // 0x05, falls back to wifi_config_fail, while 0 keeps wifi_disconnected.
                if (state != 0x00 && TextUtils.isEmpty(desc)) {
                    desc = JoyApp.Companion.getApp().getString(R.string.wifi_config_fail);
                }
                BlueEqui equi = DBManager.get().queryDevice(device.getMac());
                if (equi != null) {
                    // 连接wifi失败标记为没有连接
                    equi.setWifiOnline(false);
                    DBManager.get().getBlueEquiDao().update(equi);
                    if (boundEqui != null && TextUtils.equals(equi.getMac(), boundEqui.getMac())) {
                        boundEqui.setWifiOnline(false);
                    }
                }
                if (AppPrefs.isFlagSet("startWifiConfig")) {
                    // 发送配网失败原因
                    BlueMessage msg = new BlueMessage("EVENT_WIFI_CONFIG_FAIL_DESC", desc);
                    // The raw state code travels in arg1 beside the localized text, so subscribers
                    // can branch on it.
                    msg.setArg1(state);
                    EventBus.getDefault().post(msg);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设备回复：changeBind
     */
    public void onChangeBindReply(byte[] data) {
        // Only logs the reply as ASCII and hex; an empty array throws on data[0] and is caught.
        try {
            String hex = ByteUtils.bytesToHexWithSpaces(data);       // 转成hex
            L.i("设备回复：changeBind (" + ByteUtils.bytesToAscii(data) + ") " + hex);
            byte state = data[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设备回复：开启/断开wifi连接
     */
    public void onWifiConnectReply(byte[] data) {
        String hex = ByteUtils.bytesToHexWithSpaces(data);       // 转成hex
        L.i("设备回复：开启/断开wifi连接 " + hex);
    }

    /**
     * 设备回复固件版本：3 字节时按 x.y.z 解析，否则按字符串
     */
    public void onFirmwareVersion(BleDevice device, byte[] data) {
        String version;
        try {
            // Three bytes are formatted as signed decimals, so {1, 2, 3} gives "1.2.3" and a byte
            // 0x80 would print −128; other lengths are decoded as text with the platform default
            // charset.
            if (data.length == 3) {
                version = String.format("%d.%d.%d", data[0], data[1], data[2]);
            } else {
                version = new String(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            version = "";
        }
        L.i("固件版本---" + version);
        if (!TextUtils.isEmpty(version)) {
            // Every lowercase v is removed if any is present, otherwise every uppercase V, e.g.
            // "V1.0.5" becomes "1.0.5".
            if (version.contains("v")) {
                version = version.replace("v", "");
            } else if (version.contains("V")) {
                version = version.replace("V", "");
            }
            // Stored per MAC; an empty version is neither stored nor posted.
            AppPrefs.putFirmwareVersion(device.getMac(), version);
            EventBus.getDefault().post(new BlueMessage("MSG_FIRMWARE_VERSION", version));
        }
    }


    /**
     * sendCommand, sendCommandToGroup and sendCommandNoWait pack the bytes the same way and differ
     * only in routing: sendByType (nothing in cloud mode), sendFrame (cloud or BLE) and the
     * per-MAC unimportant path.
     */
    public void sendCommand(byte type, byte... values) {
        byte[] srcData = BleUtils2.packBleData(type, values);
        sendByType(srcData);
    }

    public void sendCommandToGroup(byte type, byte... values) {
        byte[] srcData = BleUtils2.packBleData(type, values);
        sendFrame(srcData);
    }

    public void sendCommandNoWait(byte type, byte... values) {
        byte[] srcData = BleUtils2.packBleData(type, values);
        sendUnimportantToAll(srcData);
    }

    /**
     * Shared by every queued write; both outcomes call notifySend, so a failed write does not hold
     * up the rest of SendQueue.
     */
    private final BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            SendQueue.INSTANCE.notifySend(); // 队列可继续发送下一条
            L.i("justWrite====" + ByteUtils.bytesToHex(justWrite));
        }

        @Override
        public void onWriteFailure(BleException exception) {
            SendQueue.INSTANCE.notifySend(); // 队列可继续发送下一条
            L.i("写入指令失败**********" + exception.getDescription());
        }
    };

    /**
     * 普通发送(入队)
     */
    public void sendToDevice(BleDevice device, byte[] val) {
        // Queued like every normal write, and dropped at once if the device is not connected.
        writeQueued(device, val, writeCallback);
    }

    /**
     * 不重要发送
     */
    public void sendUnimportantToAll(byte[] val) {
        // 群组 → 所有成员（⚠️ 不影响 connectedDevice）
        if (group != null) {
            // Group mode needs at least one connected device overall, then writes to each member
            // MAC that BleManager reports connected; members that are not are skipped.
            List<String> macs = group.getMBlueEqui();
            List<BleDevice> connected = BleManager.getInstance().getAllConnectedDevice();
            if (connected == null || connected.isEmpty()) return;

            for (String mac : macs) {
                BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                if (dev != null) {
                    writeUnimportant(dev, val);
                }
            }
        } else if (boundEqui != null) {
            // Single-light mode builds the target through toBleDevice, which also refreshes its
            // filter and protocol from the stored row.
            writeUnimportant(toBleDevice(boundEqui), val);
        }
    }

    /**
     * 仅发一台
     */
    public void sendToMac(byte[] val, String mac) {
        // Unlike the other send paths, this ignores mode and group and writes only to the given
        // MAC, and only if it is connected.
        BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
        if (dev == null) return;
        writeQueued(dev, val, writeCallback);
    }

    /**
     * 直接蓝牙发送：群组发给所有已连接成员，单灯发给当前设备
     */
    public void sendToAll(byte[] val) {
        // Always BLE, without the cloud-or-BLE choice that sendFrame and sendByType make.
        if (group != null) {
            List<String> macs = group.getMBlueEqui();
            List<BleDevice> connected = BleManager.getInstance().getAllConnectedDevice();
            if (connected != null && !connected.isEmpty()) {
                for (String mac : macs) {
                    BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                    if (dev != null) {
                        writeQueued(dev, val, writeCallback);
                    }
                }
            }
        } else if (boundEqui != null) {
            writeQueued(toBleDevice(boundEqui), val, writeCallback);
        }
    }

    /**
     * 云端时不发送；蓝牙时发给群组所有成员或当前设备
     */
    public void sendByType(byte[] val) {
        // judgeType takes the cloud action first and the BLE action second; the cloud action here
        // is nothing, so the command is not sent at all in cloud mode.
        ProtocolManager.Companion.getInstance().judgeType(
                this::nothing,           // 云端
                () -> sendToGroupDevices(val)  // 蓝牙
        );
    }

    /**
     * 按连接方式发送：WIFI 走云端，蓝牙走直连
     */
    public void sendFrame(byte[] val) {
        // In cloud mode the bytes go to sendToCloud as hex; in BLE mode to sendToGroupFallback.
        ProtocolManager.Companion.getInstance().judgeType(
                () -> sendToCloud(val),     // WIFI
                () -> sendToGroupFallback(val) // BLE
        );
    }

    // 真正执行发送的方法
    private Unit doWrite(BleDevice device, byte[] val, BleWriteCallback callback) {
        // Service and write UUIDs come from the device's filter; a null callback falls back to
        // writeCallback, so the queue is still advanced.
        BleManager.getInstance().write(
                device,
                device.getFilter().getServiceUUID(),
                device.getFilter().getWriteUUID(),
                val,
                callback != null ? callback : writeCallback
        );
        // Returns null typed as Unit so the method fits the Unit-returning lambdas passed to
        // SendQueue and judgeType.
        return null;
    }

    private Unit doWriteNoCallback(BleDevice device, byte[] val) {
        // Writes with the shared writeCallback, the same as doWrite does when no callback is
        // given.
        BleManager.getInstance().write(
                device,
                device.getFilter().getServiceUUID(),
                device.getFilter().getWriteUUID(),
                val,
                writeCallback
        );
        return null;
    }

    private Unit nothing() {
        return null;
    }

    private Unit sendToCloud(byte[] val) {
        if (group != null) {
            // Group mode sends to the group's cloud ID, naming members by the cloud names of
            // equipList joined with commas; the payload is the frame as hex.
            WifiDeviceManager.getInstance().sendClassifiedMessage(group.getCloudGroupId(), StringUtils.joinList(BlueEquiUtils.getCloudNames(getInstance().equipList), ","), ByteUtils.bytesToHex(val));
        } else {
            // Single-light mode queues the hex frame for the bound device's cloud name.
            WifiDeviceManager.getInstance().enqueueMessage(boundEqui.getCloudName(), ByteUtils.bytesToHex(val));
        }
        return null;
    }

    /**
     * 根据模式自动选择目标：
     * - 群组模式：发给所有成员
     * - 单灯模式：发给当前设备
     */
    private Unit sendToGroupDevices(byte[] bytes) {
        // 群组 → 所有连接的设备
        if (group != null) {
            // sendToGroupDevices and sendToGroupFallback follow the same steps: connected group
            // members in list order, else the bound device; connectedDevice is neither read nor
            // changed.
            List<String> macs = group.getMBlueEqui();
            List<BleDevice> connected = BleManager.getInstance().getAllConnectedDevice();
            if (connected == null || connected.isEmpty()) {
                return null;
            }

            for (String mac : macs) {
                BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                if (dev != null) {
                    writeQueued(dev, bytes, writeCallback);
                }
            }
            return null;
        }

        // 单灯
        if (boundEqui != null) {
            writeQueued(toBleDevice(boundEqui), bytes, writeCallback);
        }
        return null;
    }

    private Unit sendToGroupFallback(byte[] bytes) {
        // 群组 → 所有连接的设备
        if (group != null) {
            List<String> macs = group.getMBlueEqui();
            List<BleDevice> connected = BleManager.getInstance().getAllConnectedDevice();
            if (connected == null || connected.isEmpty()) {
                return null;
            }

            for (String mac : macs) {
                BleDevice dev = BleManager.getInstance().getConnectDevice(mac);
                if (dev != null) {
                    writeQueued(dev, bytes, writeCallback); // 发送任意命令
                }
            }
            return null;
        }

        // 单灯
        if (boundEqui != null) {
            writeQueued(toBleDevice(boundEqui), bytes, writeCallback);
        }
        return null;
    }

    /**
     * 发送（入队）
     */
    private void writeQueued(BleDevice device, byte[] val, BleWriteCallback callback) {
        // The connection is checked when the write is queued, not when SendQueue later runs it.
        if (!BleManager.getInstance().isConnected(device.getMac())) return;
        SendQueue.INSTANCE.send(() -> doWrite(device, val, callback));
    }

    /**
     * 不重要（可覆盖）
     */
    private void writeUnimportant(BleDevice device, byte[] val) {
        // Unimportant writes are handed to SendQueue with the device MAC as key, unlike
        // writeQueued, which passes no key.
        if (!BleManager.getInstance().isConnected(device.getMac())) return;
        SendQueue.INSTANCE.sendUnimportant(device.getMac(), () -> doWriteNoCallback(device, val));
    }
}
