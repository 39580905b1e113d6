package com.th.joylight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.automatic.activity.OneKeyExecutionListActivity;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.protocol.ProtocolManager;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BleUtils2;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.BlueScanTask;
import com.th.common.utils.ByteUtils;
import com.th.login.util.UserRequests;
import com.th.oneline.activity.OneLineP01BActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.websocket.WifiDeviceManager;
import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevice.Family;
import standin.SimDevices;
import standin.StandIns;

/** The Devices tab's grid, opening, renaming and deleting devices, one-key scenes. */
public class DevicesTest extends AppTest {

    @Before
    public void setUp() {
        dropSubscribers();
    }

    @After
    public void tearDown() throws Exception {
        dropSubscribers();
        // a device-list sync cut off by the test's end would leave the singleton's flag set for the next test
        java.lang.reflect.Field syncing = WifiDeviceManager.class.getDeclaredField("syncing");
        syncing.setAccessible(true);
        syncing.set(WifiDeviceManager.getInstance(), false);
        WifiDeviceManager.getInstance().closeConnection();
        BlueDeviceManager.getInstance().setBoundEqui(null);
        BlueDeviceManager.getInstance().setUser(null);
        BleManager.getInstance().disconnectAllDevice();
        BlueScanTask.INSTANCE.cancelTask();
        SimDevices.reset();
    }

    /** Cloud devices join the grid with their Wi-Fi dot; a local Wi-Fi device the cloud lacks loses its set-up; refresh follows the cloud. */
    @Test
    public void devicesTabShowsSavedAndCloudDevices() {
        CloudServer.Device cloudDevice = cloudDevice(Family.P02B, "Desk strip");
        BlueEqui local = save(SimDevices.get(Family.QC));
        local.setWifiConfig(true);
        DBManager.get().getBlueEquiDao().update(local);
        Activity main = AppMain.launch();
        waitFor(() -> tile(main, "Desk strip").findViewById(R.id.iv_type).getVisibility() == View.VISIBLE);
        assertFalse(DBManager.get().queryDevice(local.getMac()).isWifiConfig());
        assertEquals(View.GONE, tile(main, local.getName()).findViewById(R.id.iv_type).getVisibility());

        StandIns.cloud().setDeviceOnline(cloudDevice.mac, false);
        View refresh = main.findViewById(R.id.rv_device);
        while (!(refresh instanceof SmartRefreshLayout)) refresh = (View) refresh.getParent();
        ((SmartRefreshLayout) refresh).autoRefresh();
        waitFor(() -> !DBManager.get().queryDevice(cloudDevice.mac).isWifiOnline());
        waitFor(() -> tile(main, "Desk strip").findViewById(R.id.iv_type).getVisibility() == View.GONE);
    }

    /** A tap connects the device over BLE with the handshake and opens the control screen of its family. */
    @Test
    public void tappingADeviceConnectsItAndOpensItsControlScreen() {
        grantBle();
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(Family.P01B);
        save(d);
        Activity main = AppMain.launch();
        click(waitFor(() -> tile(main, d.name)));
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(OneLineP01BActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(d.authenticated);
        assertEquals(d.mac, BlueDeviceManager.getInstance().getBoundEqui().getMac());
    }

    /** The pencil renames a Wi-Fi device in the cloud, then in the database and the grid. */
    @Test
    public void renameGoesToCloudThenDatabase() {
        CloudServer.Device cloudDevice = cloudDevice(Family.P02B, "Desk strip");
        Activity main = AppMain.launch();
        click(waitFor(() -> tile(main, "Desk strip")).findViewById(R.id.iv_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals(main.getString(R.string.name_not_null_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Porch");
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(() -> tile(main, "Porch"));
        assertEquals("Porch", cloudDevice.nick);
        assertEquals("Porch", DBManager.get().queryDevice(cloudDevice.mac).getName());
    }

    /** The trash icon, once confirmed, unbinds a Wi-Fi device in the cloud and deletes it locally. */
    @Test
    public void deleteUnbindsInCloudThenDeletesLocally() {
        CloudServer.Device cloudDevice = cloudDevice(Family.P02B, "Desk strip");
        Activity main = AppMain.launch();
        click(waitFor(() -> tile(main, "Desk strip")).findViewById(R.id.iv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        waitFor(() -> DBManager.get().queryDevice(cloudDevice.mac) == null);
        assertEquals(0, cloudDevice.ownerGroup);
        assertNull(tile(main, "Desk strip"));
    }

    /** A one-key scene runs in the cloud (which relays its action to the device), opens its editor, and is deleted by a long press. */
    @Test
    public void oneKeySceneRunsOpensAndDeletes() {
        CloudServer.Device cloudDevice = cloudDevice(Family.P02B, "Desk strip");
        SimDevice d = SimDevices.get(Family.P02B);
        JsonObject action = new JsonObject();
        action.addProperty("tapToRunDeviceCode", cloudDevice.name);
        action.addProperty("actions", ByteUtils.bytesToHex(BleUtils2.packBleData((byte) 0x11, (byte) 0)));
        JsonObject scene = new JsonObject();
        long id = System.nanoTime();
        scene.addProperty("tapToRunId", id);
        scene.addProperty("owner", StandIns.cloud().accountOf(AppPrefs.getToken()));
        scene.addProperty("tapToRunName", "Evening");
        scene.add("tapToRunBody", new JsonArray());
        scene.getAsJsonArray("tapToRunBody").add(action);
        StandIns.cloud().tapRuns.put(id, scene);
        Activity main = AppMain.launch();
        View sceneView = waitFor(() -> withText(main.findViewById(R.id.rv_one_key), "Evening"));
        click(sceneView.findViewById(R.id.tv_content));
        waitFor(() -> !d.on);
        waitFor(() -> main.getString(R.string.tips_execution_succeeded).equals(ShadowToast.getTextOfLatestToast()));
        click(sceneView.findViewById(R.id.iv_more));
        assertEquals(OneKeyExecutionListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        sceneView.findViewById(R.id.tv_content).performLongClick();
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        waitFor(() -> !StandIns.cloud().tapRuns.containsKey(id) && withText(main.findViewById(R.id.rv_one_key), "Evening") == null);
    }

    /** Each family's catalogue entry picks its own reply parser and control route (no entry: QC); commands go by BLE or cloud. */
    @Test
    public void catalogueEntryPicksParserAndControlRoute() {
        SimDevices.install(RuntimeEnvironment.getApplication());
        String[][] expected = {{"QC", "qc/control", "QCLightProtocol"}, {"HC", "hc/control", "AppSession"},
                {"CURTAIN", "curtains/curtainsMain", "CurtainProtocol"}, {"P01B", "oneline/p01b_control", "P01BProtocol"},
                {"P02B", "oneline/control", "P02BProtocol"}, {"LINE2", "oneline/line2_control", "Line2Protocol"}};
        ProtocolManager pm = ProtocolManager.Companion.getInstance();
        for (String[] e : expected) {
            BleDeviceFilter f = BlueDeviceManager.getInstance().findFilterByName(SimDevices.get(Family.valueOf(e[0])).name);
            assertEquals(e[0], e[1], pm.getControlPath(f));
            assertEquals(e[0], e[2], pm.getProtocol(f).getClass().getSimpleName());
        }
        assertEquals("qc/control", pm.getControlPath(null));
        assertEquals("QCLightProtocol", pm.getProtocol(null).getClass().getSimpleName());

        // an unconnected bound device goes through the cloud only while set up and online; a 1001 group always, other groups by BLE
        BlueEqui e = save(SimDevices.get(Family.P02B));
        AppPrefs.setCachedValue(0);
        BlueDeviceManager.getInstance().setBoundEqui(e);
        assertEquals("", route(pm));
        e.setWifiConfig(true);
        assertEquals("", route(pm));
        e.setWifiOnline(true);
        assertEquals("wifi", route(pm));
        AppPrefs.setCachedValue(2);
        EquipeGroupBean g = new EquipeGroupBean();
        g.setGrouptype(1001);
        BlueDeviceManager.getInstance().setGroup(g);
        assertEquals("wifi", route(pm));
        g.setGrouptype(1002);
        assertEquals("ble", route(pm));
        BlueDeviceManager.getInstance().setGroup(null);
    }

    private static String route(ProtocolManager pm) {
        StringBuilder way = new StringBuilder();
        pm.judgeType(() -> { way.append("wifi"); return kotlin.Unit.INSTANCE; }, () -> { way.append("ble"); return kotlin.Unit.INSTANCE; });
        return way.toString();
    }

    // ---- helpers shared by this package's tests

    /** Grants the scan permissions; the scanner singleton takes this test's adapter and forgets earlier tests' starts. */
    public static void grantBle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        BlueScanTask.INSTANCE.initScan();
        try {
            java.lang.reflect.Field starts = BlueScanTask.class.getDeclaredField("scanCountIn30s");
            starts.setAccessible(true);
            starts.set(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unregisters the screens earlier tests left alive (Robolectric never destroys them) from the static EventBus. */
    static void dropSubscribers() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(s);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a simulated device as the app does after the handshake, with the filter its name matches. */
    static BlueEqui save(SimDevice d) {
        BlueEqui e = new BlueEqui();
        e.setMac(d.mac);
        e.setName(d.name);
        e.setRealName(d.name);
        e.setType(1);
        e.setFilter(BlueDeviceManager.getInstance().findFilterByName(d.name));
        DBManager.get().getBlueEquiDao().insert(e);
        return e;
    }

    /** A new cloud account, logged in through the app, owning the simulated device of this family, online, under this nickname. */
    static CloudServer.Device cloudDevice(Family family, String nick) {
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(family);
        CloudServer cloud = StandIns.cloud();
        CloudServer.User u = new CloudServer.User();
        u.account = "devices" + System.nanoTime() + "@example.com";
        u.password = "secret1";
        u.userGroup = 700_000 + System.nanoTime() % 100_000;
        cloud.users.put(u.account, u);
        CloudServer.Device device = cloud.registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, u.userGroup);
        device.nick = nick;
        UserRequests.Companion.getInstance().pwdLogin(ApplicationLifecycle.getInstance(), u.account, u.password);
        waitFor(() -> BlueDeviceManager.getInstance().isLoggedIn() && DBManager.get().queryDevice(d.mac) != null);
        return device;
    }

    /** The grid tile showing this device name, or null. */
    static View tile(Activity main, String name) {
        return withText(main.findViewById(R.id.rv_device), name);
    }

    /** The row of the list showing this text (a device name, scene name or MAC), scrolled into view; or null. */
    static View withText(RecyclerView rv, String text) {
        for (int p = 0; rv.getAdapter() != null && p < rv.getAdapter().getItemCount(); p++) {
            if (rv.findViewHolderForAdapterPosition(p) == null) {
                rv.scrollToPosition(p);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            }
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(p);
            if (holder == null) continue;
            View row = holder.itemView;
            for (int id : new int[]{R.id.tv_device_name, R.id.tv_content, R.id.tv_mac}) {
                TextView t = row.findViewById(id);
                if (t != null && t.isShown() && text.equals(t.getText().toString())) return row;
            }
        }
        return null;
    }

    /** Clicks after the app's 400 ms repeat guard (clickNoRepeat) has passed. */
    static void click(View v) {
        sleep(450);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
