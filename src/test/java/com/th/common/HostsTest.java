package com.th.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.JsonParser;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.th.common.bean.BlueMessage;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.BlueScanTask;
import com.th.joylight.AppTest;
import com.th.joylight.activity.MainActivity;
import com.th.login.util.UserRequests;

import org.json.JSONArray;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import app.websocket.WifiDeviceManager;
import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** The stand-in hosts, each reached through the app's own code: cloud REST, websocket relay, BLE device. */
public class HostsTest extends AppTest {
    private final Events events = new Events();

    /** The types of the app's EventBus messages seen. */
    public static class Events {
        final Set<String> seen = ConcurrentHashMap.newKeySet();

        @Subscribe
        public void on(BlueMessage m) {
            seen.add(m.getType());
        }
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        BlueDeviceManager.getInstance().setBoundEqui(null);
        WifiDeviceManager.getInstance().closeConnection();
        BlueDeviceManager.getInstance().setUser(null);
        BleManager.getInstance().disconnectAllDevice();
        BlueScanTask.INSTANCE.cancelTask();
    }

    /** MainActivity's catalogue fetch goes through HttpRequestManager's EasyHttp to the cloud and is stored. */
    @Test
    public void apiCallGetsItsReplyFromTheCloud() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !AppPrefs.getDeviceConfig().isEmpty());
        CloudServer.Call call = null;
        for (CloudServer.Call c : StandIns.cloud().calls.toArray(new CloudServer.Call[0])) {
            if (c.path.equals("devicemold/multi/app/getAppDevice")) call = c;
        }
        assertEquals(AppUtils.INSTANCE.getAppVersionName(false).split("-")[0], call.body.get("deviceVersion").getAsString());
        // the cloud stand-in serves its own catalogue, which differs from the app's asset th_dev_cfg.json
        String cloud = new String(Files.readAllBytes(Paths.get("stubs/hosts/data/th_dev_cfg.json")));
        assertNotEquals(JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/th_dev_cfg.json")))),
                JsonParser.parseString(cloud));
        JSONArray served = new JSONArray(cloud);
        assertEquals(served.length(), new JSONArray(AppPrefs.getDeviceConfig()).length());
        List<BleDeviceFilter> filters = BlueDeviceManager.getInstance().getFilters();
        assertEquals(served.length(), filters.size());
        for (int i = 0; i < served.length(); i++) {
            JSONObject e = served.getJSONObject(i);
            BleDeviceFilter f = filters.get(i);
            assertEquals(e.getLong("deviceId"), f.getDeviceId());
            assertEquals(e.getString("deviceMoldPid"), f.getDeviceMoldPid());
            assertEquals(e.optString("deviceTypeName", null), f.getDeviceTypeName());
        }
        main.destroy();
    }

    /** Password login connects the websocket, the cloud's device list lands in the DB, and a subscribe reaches the relay. */
    @Test
    public void wifiDeviceManagerConnectsAndSubscribes() {
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(SimDevice.Family.P02B);
        CloudServer cloud = StandIns.cloud();
        String account = "relay" + System.nanoTime() + "@example.com";
        CloudServer.User u = new CloudServer.User();
        u.account = account;
        u.password = "secret1";
        u.userGroup = 900_000 + System.nanoTime() % 100_000;
        cloud.users.put(account, u);
        cloud.registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, u.userGroup);

        UserRequests.Companion.getInstance().pwdLogin(ApplicationLifecycle.getInstance(), account, "secret1");
        // the socket posts this once it is open and ready for a subscribe
        waitFor(() -> events.seen.contains("EVENT_WIFI_CHECK_SUBSCRIBE") && DBManager.get().queryDeviceByCloudName(d.cloudName) != null);
        BlueEqui equi = DBManager.get().queryDeviceByCloudName(d.cloudName);
        AppPrefs.setCachedValue(0);
        BlueDeviceManager.getInstance().setBoundEqui(equi);
        WifiDeviceManager.getInstance().establishConnection(d.cloudName);
        waitFor(() -> equi.isSubscribe() && equi.isWifiOnline());
        assertTrue(StandIns.relay().subscriptions(account).contains(d.cloudName));
        assertTrue(DBManager.get().queryDevice(d.mac).isSubscribe());
    }

    /** A scanned device is connected by BlueDeviceManager and passes the two-stage CCHIP handshake. */
    @Test
    public void blueDeviceManagerConnectsWithHandshake() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(SimDevice.Family.QC);
        // BlueScanTask is a singleton: take the scanner of this test's Bluetooth shadows
        BlueScanTask.INSTANCE.cancelTask();
        BlueScanTask.INSTANCE.initScan();
        BlueScanTask.INSTANCE.startTask();
        SimDevices.advertise();
        waitFor(() -> BlueScanTask.INSTANCE.getScanList().containsKey(d.mac));
        AppPrefs.setCachedValue(0);
        BleDevice device = BlueScanTask.INSTANCE.getScanList().get(d.mac);
        BlueDeviceManager.getInstance().connectDevice(device);
        waitFor(() -> BlueDeviceManager.getInstance().getBoundEqui() != null);
        assertTrue(d.authenticated);
        assertTrue(events.seen.contains("SHAKE_SUCCESS"));
        assertTrue(BleManager.getInstance().isConnected(d.mac));
        assertEquals(d.mac, BlueDeviceManager.getInstance().getBoundEqui().getMac());
        assertNotNull(DBManager.get().queryDevice(d.mac));
    }

    /** Idles the main looper until the condition holds, at most 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
