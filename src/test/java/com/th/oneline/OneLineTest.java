package com.th.oneline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.ext.ViewExtKt;
import com.th.common.protocol.line2.Line2Protocol;
import com.th.common.protocol.p01b.P01BProtocol;
import com.th.common.protocol.p02b.P02BProtocol;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.widget.RangeSeekBar;
import com.th.common.widget.time.WheelView;
import com.th.joylight.activity.MainActivity;
import com.th.login.util.UserRequests;
import com.th.oneline.activity.Line2Activity;
import com.th.oneline.activity.Line2DeviceInfoActivity;
import com.th.oneline.activity.OneLineP01BActivity;
import com.th.oneline.activity.OneLineP02BActivity;
import com.th.oneline.activity.P01BDeviceInfoActivity;
import com.th.oneline.activity.P02BDeviceInfoActivity;
import com.th.oneline.command.Line2CommandUtil;
import com.th.oneline.command.P01BCommandUtil;
import com.th.oneline.command.P02BCommandUtil;
import com.th.oneline.databinding.ActivityLine2Binding;
import com.th.oneline.databinding.ActivityOneLineP01bBinding;
import com.th.oneline.databinding.ActivityOneLineP02bBinding;
import com.th.oneline.databinding.ActivityP02bDeviceInfoBinding;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.websocket.WifiDeviceManager;
import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevice.Family;
import standin.SimDevices;
import standin.StandIns;

/** The one-line strips P01B, P02B and Line2, opened from the Devices tab against the simulated devices. */
public class OneLineTest extends com.th.joylight.AppTest {

    /** A tap as the user makes it: clickNoRepeat drops taps within 400 ms of the last one, ViewUtils' throttle those on one view within 500 ms. */
    static void tap(View v) {
        ViewExtKt.setLastTime(0);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** The user lets go of a slider at this value. */
    static void slide(RangeSeekBar bar, int value) {
        bar.setRangeProgress(value);
        bar.getListener().invoke(bar, true, true);
    }

    /** The next Activity that one started, created as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent next = nextIntent(from);
        try {
            return (T) built(Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent nextIntent(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            do next[0] = shadowOf(from).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    /** A fresh simulated device of the family beside the phone, Bluetooth on. */
    static SimDevice sim(Family family) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SimDevices.reset();
        SimDevices.install(app);
        return SimDevices.get(family);
    }

    /** The sim's device as the user added it earlier: in the device list, not yet on Wi-Fi. */
    static void saved(SimDevice sim) {
        BlueEqui e = new BlueEqui();
        e.setMac(sim.mac);
        e.setName(sim.name);
        e.setRealName(sim.name);
        e.setType(1);
        for (BleDeviceFilter f : BlueDeviceManager.getInstance().getFilters()) {
            if (f.getDeviceMoldPid().equalsIgnoreCase(sim.pid)) e.setFilter(f);
        }
        DBManager.get().getBlueEquiDao().insert(e);
    }

    /** A user who put the sim on Wi-Fi earlier logs in on the Devices tab; the device list then comes from the cloud. */
    static void onWifi(MainActivity main, SimDevice sim) {
        CloudServer.User u = new CloudServer.User();
        u.account = "strip" + System.nanoTime() + "@example.com";
        u.password = "secret1";
        u.userGroup = System.nanoTime() % 1_000_000_000L;
        StandIns.cloud().users.put(u.account, u);
        sim.groupId = String.valueOf(u.userGroup);
        sim.wifiConnected = sim.wifiBound = true;
        StandIns.cloud().registerDevice(sim.mac, sim.wlanMac, sim.cloudName, sim.pid, u.userGroup);
        UserRequests.Companion.instanceOf().pwdLogin(main, u.account, u.password);
        waitFor(() -> {
            BlueEqui e = DBManager.get().queryDevice(sim.mac);
            return e != null && e.isWifiConfig();
        });
    }

    /** Taps the device's tile on the Devices tab and returns the control screen the app opens. */
    static <T extends Activity> T open(MainActivity main) {
        RecyclerView rv = main.findViewById(com.th.joylight.R.id.rv_device);
        View[] tile = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (rv.getChildAt(i).findViewById(com.th.joylight.R.id.tv_device_name) != null) tile[0] = rv.getChildAt(i);
            }
            return tile[0] != null;
        });
        tile[0].performClick();
        return next(main);
    }

    /** The screens a test opened; closed after it, so that none of them still answers the app's events. */
    static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    static <T extends Activity> T built(ActivityController<T> c) {
        SCREENS.add(c);
        return c.setup().get();
    }

    static MainActivity main() {
        return built(Robolectric.buildActivity(MainActivity.class));
    }

    /** The last shown dialog holding this view, once it is up (and, with a title, showing that title). */
    static View inDialog(int id, String title) {
        View[] found = new View[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.isShowing() ? d.findViewById(com.th.common.R.id.tv_title) : null;
                if (d.isShowing() && d.findViewById(id) != null && (title == null || t != null && title.contentEquals(t.getText()))) {
                    found[0] = d.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static View inDialog(int id) {
        return inDialog(id, null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : SCREENS) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        SCREENS.clear();
        WifiDeviceManager.getInstance().closeConnection();
        WifiDeviceManager.getInstance().resetPending();
        BlueDeviceManager.getInstance().setBoundEqui(null);
        BlueDeviceManager.getInstance().setUser(null);
    }

    /** Switch, brightness, speed and effect reach the P01B; time is set; alarms are read back and written. */
    @Test
    public void p01bControl() {
        SimDevice sim = sim(Family.P01B);
        sim.clocks[0] = new byte[]{0, 1, 0x1F, 7, 30, 0, 1};
        saved(sim);
        OneLineP01BActivity a = open(main());
        ActivityOneLineP01bBinding b = a.bindingOf();
        waitFor(() -> "30".contentEquals(b.openClock.tvMinon.getText()));
        assertTrue(b.openClock.openlight.isChecked());
        assertEquals(java.time.LocalDate.now().getYear(), (sim.time[0] & 0xFF) << 8 | sim.time[1] & 0xFF);
        tap(b.lightSwitch);
        waitFor(() -> !sim.on);
        tap(b.lightSwitch);
        tap(b.ivFade);
        slide(b.rangeSeekbarBright, 40);
        slide(b.rangeSeekbarSpeed, 70);
        tap(b.closeClock.closelight);
        waitFor(() -> sim.speed == 70 && sim.clocks[1][1] == 1);
        assertTrue(sim.on);
        assertEquals(2, sim.effect);
        assertEquals(40, sim.bright);
    }

    /** The P01B info screen shows the firmware, renames the device and deletes it. */
    @Test
    public void p01bDeviceInfo() {
        SimDevice sim = sim(Family.P01B);
        saved(sim);
        OneLineP01BActivity control = open(main());
        tap(control.findViewById(com.th.common.R.id.iv_right));
        P01BDeviceInfoActivity info = next(control);
        waitFor(() -> "1.0.0".contentEquals(info.bindingOf().firmwareVersionText.getText()));
        tap(info.bindingOf().firmwareVersionLayout);
        assertEquals("com.th.joylight.activity.OTAActivity", nextIntent(info).getComponent().getClassName());
        tap(info.bindingOf().rightNameLayout);
        ((EditText) inDialog(com.th.common.R.id.et_name)).setText("Desk strip");
        tap(inDialog(com.th.common.R.id.tv_sure));
        assertEquals("Desk strip", DBManager.get().queryDevice(sim.mac).getName());
        assertEquals("Desk strip", info.bindingOf().nameValue.getText().toString());
        tap(info.bindingOf().overLayout);
        tap(inDialog(com.th.common.R.id.tv_sure));
        assertNull(DBManager.get().queryDevice(sim.mac));
        assertTrue(info.isFinishing() && control.isFinishing());
    }

    /** The P02B over BLE: Wi-Fi prompt for a device not on Wi-Fi, switch, brightness, alarm, time and time zone. */
    @Test
    public void p02bControl() {
        SimDevice sim = sim(Family.P02B);
        saved(sim);
        OneLineP02BActivity a = open(main());
        ActivityOneLineP02bBinding b = a.bindingOf();
        tap(inDialog(com.th.common.R.id.tv_sure, a.getString(R.string.wifi_support_config_tip)));
        assertEquals("com.th.joylight.activity.ConfigWiFiQCActivity", nextIntent(a).getComponent().getClassName());
        assertTrue(StandIns.cloud().calls.stream().anyMatch(c -> c.path.equals("device/app/resetDeviceMac")
                && c.body.toString().contains(sim.mac)));
        tap(b.lightSwitch);
        waitFor(() -> !sim.on);
        tap(b.lightSwitch);
        slide(b.brightSeekBar, 30);
        tap(b.openLightBinding.openlight);
        waitFor(() -> sim.bright == 30 && sim.clocks[0][1] == 1);
        assertTrue(sim.on);
        assertNotNull(sim.time);
        assertNotNull(sim.lastPayload(0x0D));
    }

    /** The P02B on Wi-Fi with Bluetooth off: opened through the relay, firmware and RSSI read through it, renamed in the cloud, deleted. */
    @Test
    public void p02bDeviceInfo() {
        SimDevice sim = sim(Family.P02B);
        sim.wifiRssi = -61;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = main();
        onWifi(main, sim);
        OneLineP02BActivity control = open(main);
        tap(control.findViewById(com.th.common.R.id.iv_right));
        P02BDeviceInfoActivity info = next(control);
        ActivityP02bDeviceInfoBinding b = info.bindingOf();
        waitFor(() -> "1.0.0".contentEquals(b.tvFirmwareVersion.getText()));
        assertEquals(info.getString(R.string.wifi_online), b.tvWifiState.getText().toString());
        tap(b.wifiSettingRow);
        assertEquals(info.getString(R.string.ble_not_connect_tip), ShadowToast.getTextOfLatestToast());
        tap(b.rssiRow);
        waitFor(() -> "-61 dBm".contentEquals(b.rssiValue.getText()));
        assertEquals("-61 dBm", b.rssiValue.getText().toString());
        tap(b.rightNameRow);
        ((EditText) inDialog(com.th.common.R.id.et_name)).setText("Porch");
        tap(inDialog(com.th.common.R.id.tv_sure));
        waitFor(() -> "Porch".equals(DBManager.get().queryDevice(sim.mac).getName()));
        assertEquals("Porch", StandIns.cloud().device(sim.mac).nick);
        assertTrue(sim.received().stream().allMatch(f -> f.relay));
        tap(b.overLayout);
        tap(inDialog(com.th.common.R.id.tv_sure));
        waitFor(() -> DBManager.get().queryDevice(sim.mac) == null);
        assertEquals(0, StandIns.cloud().device(sim.mac).ownerGroup);
    }

    /** The Line2 on Wi-Fi with Bluetooth off: switch, effect, brightness, speed, colour temperature, alarm and countdown through the relay. */
    @Test
    public void line2Control() {
        SimDevice sim = sim(Family.LINE2);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainActivity main = main();
        onWifi(main, sim);
        Line2Activity a = open(main);
        ActivityLine2Binding b = a.bindingOf();
        tap(b.lightSwitch);
        waitFor(() -> !sim.on);
        tap(b.lightSwitch);
        waitFor(() -> sim.on);
        tap(b.ivJump);
        slide(b.brightSeekBar, 60);
        slide(b.speedSeekBar, 20);
        slide(b.tempSeekBar, 100);
        tap(b.openLightBinding.openlight);
        tap(b.switchCountdown);
        WheelView minutes = (WheelView) inDialog(com.th.common.R.id.min);
        minutes.setCurrentItem(2);
        tap(minutes.getRootView().findViewById(com.th.common.R.id.tv_sure));
        waitFor(() -> sim.cw == 100 && sim.clocks[0][1] == 1 && sim.countdown != null);
        assertArrayEquals(new byte[]{1, 0, 2, 0}, sim.countdown);
        assertEquals(3, sim.effect);
        assertEquals(60, sim.bright);
        assertEquals(20, sim.speed);
        assertTrue(sim.received().stream().allMatch(f -> f.relay));
    }

    /** The Line2 info screen turns the warm-white channel on after the user confirms, and off at once. */
    @Test
    public void line2DeviceInfo() {
        SimDevice sim = sim(Family.LINE2);
        saved(sim);
        Line2Activity control = open(main());
        tap(control.findViewById(com.th.common.R.id.iv_right));
        Line2DeviceInfoActivity info = next(control);
        ActivityP02bDeviceInfoBinding b = info.bindingOf();
        tap(b.cwSwitch);
        assertFalse(sim.cwSwitch);
        tap(inDialog(com.th.oneline.R.id.tv_confirm));
        waitFor(() -> sim.cwSwitch);
        assertTrue(b.cwSwitch.isChecked());
        tap(b.cwSwitch);
        waitFor(() -> !sim.cwSwitch);
        assertFalse(b.cwSwitch.isChecked());
    }

    /** Every family's frame: head A0, command, length, payload, then CRC-16/MODBUS over those, low byte first. */
    @Test
    public void framesCarryTheirCrc() throws Exception {
        byte[] on = {(byte) 0xA0, 0x11, 0x04, 0x01, (byte) 0xB1, 0x21};
        Method p01b = P01BCommandUtil.class.getDeclaredMethod("pack", byte.class, byte[].class);
        p01b.setAccessible(true);
        assertArrayEquals(on, (byte[]) p01b.invoke(P01BCommandUtil.INSTANCE, (byte) 0x11, new byte[]{1}));
        assertArrayEquals(on, P02BCommandUtil.INSTANCE.pack((byte) 0x11, (byte) 1));
        assertArrayEquals(on, Line2CommandUtil.INSTANCE.pack((byte) 0x11, (byte) 1));
    }

    /** Version replies: three bytes read unsigned, other lengths as text without its 'v'; kept per device. */
    @Test
    public void versionReplies() {
        BleDevice d = new BleDevice(SimDevices.enableBluetooth(RuntimeEnvironment.getApplication()).getRemoteDevice("02:4C:45:44:00:99"), 0, null, 0);
        P01BProtocol.Companion.getInstance().parseData(d, (byte) 0xA1, (byte) 0x41, new byte[]{1, 2, (byte) 200}, null);
        assertEquals("1.2.200", AppPrefs.getFirmwareVersion(d.getMac()));
        P02BProtocol.Companion.getInstance().parseData(d, (byte) 0xA1, (byte) 0x41, new byte[]{(byte) 0x81, 0, 1}, null);
        assertEquals("129.0.1", AppPrefs.getFirmwareVersion(d.getMac()));
        Line2Protocol.Companion.getInstance().parseData(d, (byte) 0xA1, (byte) 0x41, "v2.10".getBytes(), null);
        assertEquals("2.10", AppPrefs.getFirmwareVersion(d.getMac()));
    }
}
