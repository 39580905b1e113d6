package com.th.joylight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.bean.BlueMessage;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.protocol.ProtocolManager;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.RouterUtil;
import com.th.joylight.activity.BaseConfigWiFiActivity;
import com.th.joylight.databinding.ActivityConfigWifiBinding;
import com.th.joylight.dialogs.ConfigWiFiEmptyPwdDialog;
import com.th.login.util.UserRequests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import app.websocket.WifiDeviceManager;
import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** Wi-Fi set-up of a device over BLE, after which the cloud and the relay reach it. */
public class WifiConfigTest extends AppTest {
    private static int serial;
    private static final List<Activity> OPENED = new ArrayList<>();

    @After
    public void tearDown() {
        closeAll();
    }

    /** Destroys the screens a test opened, so they stop taking the app's events, and drops the links. */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            Activity a = OPENED.remove(i);
            if (a.isDestroyed()) continue;
            Instrumentation in = InstrumentationRegistry.getInstrumentation();
            in.callActivityOnPause(a);
            in.callActivityOnStop(a);
            in.callActivityOnDestroy(a);
        }
        WifiDeviceManager.getInstance().closeConnection();
        BlueDeviceManager.getInstance().setBoundEqui(null);
        BleManager.getInstance().disconnectAllDevice();
    }

    /** Main shown, a new cloud account logged in through the app, a new simulated device connected and bound. */
    public static SimDevice ready(Activity main, SimDevice.Family family) {
        login(main, newUser());
        return connect(newDevice(family));
    }

    /** Connects the device over BLE as the device list does; the handshake saves it and makes it the bound device. */
    public static SimDevice connect(SimDevice d) {
        BleDeviceFilter filter = BlueDeviceManager.getInstance().findFilterByName(d.name);
        BleDevice dev = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(d.mac), d.rssi, null, 0);
        dev.setFilter(filter);
        dev.setProtocol(ProtocolManager.Companion.getInstance().getProtocol(filter));
        BlueDeviceManager.getInstance().connectDevice(dev);
        waitFor(() -> d.authenticated && BlueDeviceManager.getInstance().getBoundEqui() != null
                && d.mac.equals(BlueDeviceManager.getInstance().getBoundEqui().getMac()));
        return d;
    }

    /** A new cloud account; Bluetooth and location permissions granted. */
    public static CloudServer.User newUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        serial++;
        CloudServer.User u = new CloudServer.User();
        u.account = "wifi" + serial + "@test.example";
        u.password = "secret1";
        u.userGroup = 6_000_000 + serial;
        StandIns.cloud().users.put(u.account, u);
        return u;
    }

    /**
     * Logs in through the app's password login, which also opens the relay socket and syncs devices
     * and groups; returns once the socket has posted that it is open and ready for a subscribe (one
     * asked for while it is still connecting is ignored).
     */
    public static void login(Activity main, CloudServer.User u) {
        try (Heard ready = new Heard("EVENT_WIFI_CHECK_SUBSCRIBE")) {
            UserRequests.Companion.getInstance().pwdLogin((FragmentActivity) main, u.account, u.password);
            waitFor(() -> BlueDeviceManager.getInstance().isLoggedIn() && ready.heard);
        }
    }

    /** A simulated device of the family with a MAC no other test uses. */
    public static SimDevice newDevice(SimDevice.Family family) {
        return SimDevices.add(RuntimeEnvironment.getApplication(), family, String.format("02:4C:45:44:6B:%02X", ++serial), null);
    }

    public static String account() {
        return BlueDeviceManager.getInstance().getUser().getAccount();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** A tap, after the app's 400 ms double-tap guard. */
    public static void click(View v) {
        sleep(450);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        T a = (T) Robolectric.buildActivity(AppMain.activityClass(next), next).setup().get();
        OPENED.add(a);
        return a;
    }

    public static Activity launch() {
        Activity main = AppMain.launch();
        OPENED.add(main);
        return main;
    }

    public static <T extends Activity> T open(Activity from, String route) {
        RouterUtil.Companion.getInstance().routerActivity(from, route);
        return started(from);
    }

    /** Title of the latest tip dialog (DialogUtils); its confirm button pressed when press is set. */
    public static String tip(boolean press) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        String title = ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
        if (press) click(dialog.findViewById(R.id.tv_sure));
        return title;
    }

    /** The phone is on this Wi-Fi, location is on. */
    public static void phoneOnWifi(String ssid, int mhz) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(mhz);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device joined the user's cloud group, the app subscribed it over the relay and renamed it in the cloud. */
    public static void assertJoined(SimDevice d) {
        waitFor(() -> StandIns.relay().subscriptions(account()).contains(d.cloudName));
        CloudServer cloud = StandIns.cloud();
        assertEquals(cloud.user(account()).userGroup, cloud.device(d.mac).ownerGroup);
        assertEquals(String.valueOf(cloud.user(account()).userGroup), d.groupId);
        waitFor(() -> cloud.calls.stream().anyMatch(c -> c.path.equals("device/app/updDeviceName")
                && d.cloudName.equals(c.body.get("deviceName").getAsString())));
        // the local subscribe flag is left out: the device-list sync the rename starts can write it back unset
        waitFor(() -> {
            BlueEqui saved = DBManager.get().queryDevice(d.mac);
            return saved.isWifiConfig() && d.cloudName.equals(saved.getCloudName());
        });
    }

    @Test
    public void qcDeviceJoinsWifiFromTheControlScreenPrompt() {
        Activity main = launch();
        SimDevice d = ready(main, SimDevice.Family.QC);
        phoneOnWifi("HomeNet", 5180);
        Activity qc = open(main, "qc/control");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(qc.getString(R.string.wifi_support_config_tip), tip(true));
        BaseConfigWiFiActivity a = started(qc);
        ActivityConfigWifiBinding b = a.bindingOf();
        waitFor(() -> "HomeNet".equals(b.nameInput.getText().toString()));
        assertEquals(a.getString(R.string.device_support_wifi_tip), tip(false));
        String pwd = "0123456789abcdefghijk";
        b.pwdInput.setText(pwd);
        click(b.tvSure);
        assertEquals(a.getString(R.string.wifi_pwd_over_len20_tip), tip(true));
        assertJoined(d);
        assertEquals("HomeNet", d.ssid);
        assertEquals(pwd, d.password);
    }

    @Test
    public void hcDeviceJoinsWifiWithAnEmptyPassword() {
        Activity main = launch();
        SimDevice d = ready(main, SimDevice.Family.HC);
        Activity hc = open(main, "hc/control");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(hc.getString(R.string.wifi_support_config_tip), tip(true));
        BaseConfigWiFiActivity a = started(hc);
        ActivityConfigWifiBinding b = a.bindingOf();
        waitFor(() -> d.last(0x79) != null && b.nameInput.hasFocus());
        b.nameInput.setText("Cabin");
        d.wifiJoinResult = 2; // the network wants a password
        click(b.tvSure);
        ConfigWiFiEmptyPwdDialog confirm = (ConfigWiFiEmptyPwdDialog) a.getSupportFragmentManager().findFragmentByTag("");
        click(confirm.binding.tvConfirm);
        waitFor(() -> a.getString(R.string.wifi_password_error).equals(configText(a, R.id.tv_desc)));
        assertEquals("", d.password);
        d.wifiJoinResult = 1;
        b.pwdInput.setText("cabin-pass");
        click(b.tvSure);
        assertJoined(d);
        assertEquals("Cabin", d.ssid);
        assertEquals("cabin-pass", d.password);
    }

    /** A text of the set-up progress dialog. */
    static String configText(Activity a, int id) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("javaClass");
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void lostWifiBindingIsResetLocallyAndInTheCloud() {
        Activity main = launch();
        SimDevice d = ready(main, SimDevice.Family.QC);
        // on Wi-Fi before, under this account; since then the device was reset and lost its binding
        CloudServer cloud = StandIns.cloud();
        cloud.registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, cloud.user(account()).userGroup);
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        equi.setCloudName(d.cloudName);
        equi.setWifiConfig(true);
        equi.setWifiOnline(true);
        DBManager.get().getBlueEquiDao().update(equi);
        Activity qc = open(main, "qc/control");
        waitFor(() -> cloud.device(d.mac).ownerGroup == 0);
        assertFalse(DBManager.get().queryDevice(d.mac).isWifiConfig());
        assertEquals(qc.getString(R.string.wifi_support_config_tip), tip(false));
    }

    /** Runs the set-up once more; the device reports these three Wi-Fi signal readings in turn. */
    static String rssiRun(BaseConfigWiFiActivity a, SimDevice d, int... readings) {
        int before = (int) d.received().stream().filter(f -> f.cmd == 0x0F).count();
        Readings heard = new Readings(d, readings);
        EventBus.getDefault().register(heard);
        try {
            sleep(450);
            a.bindingOf().tvSure.performClick();
            waitFor(() -> heard.count == readings.length);
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(before + 3, d.received().stream().filter(f -> f.cmd == 0x0F).count());
        return configText(a, R.id.tv_config_type_tip);
    }

    /** The device's readings: the first at once, each next one once the app has heard the one before (before it asks again). */
    public static class Readings {
        final SimDevice device;
        final int[] readings;
        volatile int count;

        Readings(SimDevice device, int[] readings) {
            this.device = device;
            this.readings = readings;
            device.wifiRssi = readings[0];
        }

        @Subscribe(priority = 1)
        public void on(BlueMessage m) {
            if ("MSG_WIFI_RSSI".equals(m.getType()) && ++count < readings.length) device.wifiRssi = readings[count];
        }
    }

    /** The middle of three sorted readings decides: at most -90 weak, at most -80 poor. */
    @Test
    public void wifiSignalIsJudgedByTheMedianOfThreeReadings() {
        Activity main = launch();
        SimDevice d = ready(main, SimDevice.Family.QC);
        BaseConfigWiFiActivity a = open(main, "app/wifiConfig");
        waitFor(() -> d.last(0x09) != null && d.lastPayload(0x09)[0] == 4);
        a.bindingOf().nameInput.setText("HomeNet");
        a.bindingOf().pwdInput.setText("pass1234");
        assertEquals(a.getString(R.string.check_wifi_bu_jia), rssiRun(a, d, -50, -85, -95));
        assertEquals(a.getString(R.string.check_wifi_ruo), rssiRun(a, d, -95, -92, -60));
    }
}
