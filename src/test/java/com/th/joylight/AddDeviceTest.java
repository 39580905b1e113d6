/*
 * Covers adding a device end to end and the parts under it: the scan list screen,
 * BlueDeviceManager's connect, handshake, command sending and reply checking, BlueScanTask's
 * filtering and expiry, and the catalogue's cloud and asset sources. Simulated devices are
 * installed per test and are found by a scan only when advertise() is called. BlueDeviceManager
 * and BlueScanTask are singletons shared across tests, so tearDown undoes scheduler overrides,
 * callbacks, binding, connections, the scan task and the simulated devices.
 */
package com.th.joylight;

import static com.th.joylight.DevicesTest.click;
import static com.th.joylight.DevicesTest.grantBle;
import static com.th.joylight.DevicesTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.th.common.bean.BlueMessage;
import com.th.common.db.DBManager;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.BlueScanTask;
import com.th.joylight.activity.AddDeviceActivity;
import com.th.joylight.activity.MainActivity;
import com.th.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.SimDevice;
import standin.SimDevice.Family;
import standin.SimDevices;

/** Adding a device and the parts it rests on: the BLE link manager, the scanner, the catalogue. */
public class AddDeviceTest extends AppTest {

    @Before
    public void setUp() {
        DevicesTest.dropSubscribers();
    }

    @After
    public void tearDown() {
        DevicesTest.dropSubscribers();
        // Undoes the TestScheduler hook set in the scan test, so later Rx timers run on the real
        // computation scheduler.
        RxJavaPlugins.reset();
        BlueScanTask.INSTANCE.removeInsertCallback("test");
        BlueScanTask.INSTANCE.removeOutCallback("test");
        BlueDeviceManager.getInstance().setBoundEqui(null);
        BleManager.getInstance().disconnectAllDevice();
        BlueScanTask.INSTANCE.cancelTask();
        SimDevices.reset();
    }

    /** The "+" opens the scan list; Add connects, passes the handshake, saves and names the device; a Wi-Fi model asks for login first. */
    @Test
    public void addSavesAndNamesTheDevice() {
        grantBle();
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(Family.P01B), wifi = SimDevices.get(Family.P02B);
        Activity main = AppMain.launch();
        click(main.findViewById(R.id.iv_add_device));
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddDeviceActivity.class, next).setup().get();
        RecyclerView rv = add.findViewById(R.id.rv_device);
        // Each poll advertises again and waits until every simulated device is listed, then
        // returns the P01B row.
        View row = waitFor(() -> {
            SimDevices.advertise();
            return rv.getAdapter().getItemCount() == SimDevices.all().size() ? withText(rv, d.mac) : null;
        });
        // Tapping Add on the Wi-Fi model while signed out leads to the login screen instead of
        // connecting.
        click(withText(rv, wifi.mac).findViewById(R.id.tv_add));
        assertEquals(LoginActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        click(row.findViewById(R.id.tv_add));
        // The dialog is read only once the device is saved in the database; the 0x01 frame checked
        // next shows the device received it while being added.
        Dialog dialog = waitFor(() -> DBManager.get().queryDevice(d.mac) != null ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(d.last(0x01));
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Hall");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("Hall", DBManager.get().queryDevice(d.mac).getName());
        // The row's button text changes to the added string.
        waitFor(() -> add.getString(R.string.added).equals(((TextView) withText(rv, d.mac).findViewById(R.id.tv_add)).getText().toString()));
    }

    /** Connect asks MTU 250 (writes of 247), passes the handshake, binds the device, and commands reach it. */
    @Test
    public void linkManagerConnectsAndSends() {
        grantBle();
        SimDevices.install(RuntimeEnvironment.getApplication());
        SimDevice d = SimDevices.get(Family.QC);
        BleDevice found = scan(d);
        AppPrefs.setCachedValue(0);
        BlueDeviceManager.getInstance().connectDevice(found);
        // waitFor ends once getBoundEqui returns non-null.
        waitFor(() -> BlueDeviceManager.getInstance().getBoundEqui());
        assertTrue(d.authenticated);
        // A split of 247 follows from MTU 250 less the 3-byte ATT header.
        assertEquals(247, BleManager.getInstance().getSplitWriteNum());
        // Command 0x11 with 0 turns the simulated device off.
        BlueDeviceManager.getInstance().sendCommand((byte) 0x11, (byte) 0);
        waitFor(() -> !d.on);
    }

    /** Only named devices with RSSI >= -95 whose name and scan UUID match one filter are kept, told once, and dropped 20 s after last seen. */
    @Test
    public void scanKeepsOnlyMatchingDevicesForTwentySeconds() {
        TestScheduler clock = new TestScheduler();
        // Rx computation timers now run on this scheduler, so the 20-second expiry advances only
        // through advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        grantBle();
        android.app.Application app = RuntimeEnvironment.getApplication();
        SimDevices.install(app);
        SimDevice wifi = SimDevices.get(Family.P02B);
        // Each of these four devices breaks at most one rule: edge sits exactly at -95, weak is
        // one below, stranger's name matches no filter, and otherUuid advertises FFF0.
        SimDevice edge = device("02:4C:45:44:01:01", "P01B-EDGE", "FFE0", -95);
        SimDevice weak = device("02:4C:45:44:01:02", "P01B-WEAK", "FFE0", -96);
        SimDevice stranger = device("02:4C:45:44:01:03", "LAMP-0103", "FFE0", -50);
        SimDevice otherUuid = device("02:4C:45:44:01:04", "P01B-UUID", "FFF0", -50);
        List<String> told = new ArrayList<>(), gone = new ArrayList<>();
        BlueScanTask.INSTANCE.addInsertCallback("test", dev -> { told.add(dev.getMac()); return kotlin.Unit.INSTANCE; });
        BlueScanTask.INSTANCE.addOutCallback("test", dev -> { gone.add(dev.getMac()); return kotlin.Unit.INSTANCE; });
        BlueScanTask.INSTANCE.startTask();
        // Three advertising rounds show that a device seen again is reported to the insert
        // callback only once.
        for (int i = 0; i < 3; i++) SimDevices.advertise();
        java.util.Map<String, BleDevice> list = BlueScanTask.INSTANCE.getScanList();
        assertTrue(list.containsKey(edge.mac));
        for (SimDevice no : new SimDevice[]{weak, stranger, otherUuid}) assertFalse(no.name, list.containsKey(no.mac));
        assertEquals(1, told.stream().filter(edge.mac::equals).count());
        // The Wi-Fi model's scan entry carries its WLAN MAC.
        assertEquals(wifi.wlanMac, list.get(wifi.mac).getWlanMac());

        // Trace: edge is last seen at 0 s. At 15 s only the others advertise, so at 25 s edge is
        // 25 s old (over 20) and is removed, while the Wi-Fi device, seen at 15 s, is 10 s old and
        // is kept.
        SimDevices.drop(edge.mac);
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        SimDevices.advertise();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // The out callback is delivered only after the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(edge.mac), gone);
        assertFalse(BlueScanTask.INSTANCE.getScanList().containsKey(edge.mac));
        assertTrue(BlueScanTask.INSTANCE.getScanList().containsKey(wifi.mac));
    }

    /** The cloud's catalogue is stored and used; a stored catalogue wins over the asset, which serves when none is stored. */
    @Test
    public void catalogueFromCloudElseAsset() {
        // An empty stored catalogue makes the home screen fetch the cloud's catalogue and store
        // it.
        AppPrefs.setDeviceConfig("");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !AppPrefs.getDeviceConfig().isEmpty());
        // Size of the cloud catalogue, compared later with the asset's.
        int all = BlueDeviceManager.getInstance().getFilters().size();
        // the cloud's catalogue names the P01B's type; the app's asset does not
        assertEquals("Strip light", BlueDeviceManager.getInstance().findFilterByName("P01B-01").getDeviceTypeName());
        // A stored one-entry catalogue replaces the whole list on loadFilters.
        AppPrefs.setDeviceConfig("[{\"deviceMoldPid\":\"P0ZZ\",\"deviceClass\":1,\"deviceType\":4,\"deviceScanning\":\"FFE0\"}]");
        BlueDeviceManager.getInstance().loadFilters();
        assertEquals(1, BlueDeviceManager.getInstance().getFilters().size());
        // Matching needs both a P0ZZ name and the FFE0 service UUID in its full 128-bit form.
        assertNotNull(BlueDeviceManager.getInstance().findFilterByNameAndScan("P0ZZ-01", "[0000ffe0-0000-1000-8000-00805f9b34fb]"));
        assertNull(BlueDeviceManager.getInstance().findFilterByName("P01B-01"));
        // With nothing stored, loadFilters falls back to the asset, which has as many entries as
        // the cloud gave but no type name.
        AppPrefs.setDeviceConfig("");
        BlueDeviceManager.getInstance().loadFilters();
        assertEquals(all, BlueDeviceManager.getInstance().getFilters().size());
        assertNotNull(BlueDeviceManager.getInstance().findFilterByName("P01B-01"));
        assertNull(BlueDeviceManager.getInstance().findFilterByName("P01B-01").getDeviceTypeName());
    }

    /** An A1 reply is taken only when its length byte and its CRC-16/MODBUS (low byte first) match. */
    @Test
    public void replyNeedsMatchingLengthAndCrc() {
        Listener listener = new Listener();
        List<Object> taken = listener.taken;
        EventBus.getDefault().register(listener);
        try {
            BleDevice device = new BleDevice(null, 0, null, 0);
            // A valid 7-byte frame, A1 B1 05 01 02 plus two CRC bytes; its payload 1 2 is posted
            // as OTA-B1.
            byte[] good = reply(0xB1, 1, 2);
            BlueDeviceManager.getInstance().parseResponse(device, good);
            assertEquals(1, taken.size());
            assertTrue(Arrays.equals(new byte[]{1, 2}, (byte[]) taken.get(0)));
            byte[] badCrc = good.clone(), swapped = good.clone(), badLength = good.clone();
            // Four broken copies follow: a flipped payload bit, the CRC bytes in high-first order,
            // a length of 6 for a 7-byte frame, and a frame cut before its last CRC byte.
            badCrc[3] ^= 1;
            swapped[5] = good[6];
            swapped[6] = good[5];
            badLength[2]++;
            for (byte[] f : new byte[][]{badCrc, swapped, badLength, Arrays.copyOf(good, 6)}) {
                BlueDeviceManager.getInstance().parseResponse(device, f);
            }
            assertEquals(1, taken.size());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    /**
     * Keeps only the values of OTA-B1 messages, so other posts do not affect the counts.
     */
    public static class Listener {
        final List<Object> taken = new ArrayList<>();

        @Subscribe
        public void on(BlueMessage m) {
            if ("OTA-B1".equals(m.getType())) taken.add(m.getValue());
        }
    }

    /**
     * Starts scanning and advertises on each poll until the device appears in the scan list, then
     * returns its entry.
     */
    private static BleDevice scan(SimDevice d) {
        BlueScanTask.INSTANCE.startTask();
        return waitFor(() -> {
            SimDevices.advertise();
            return BlueScanTask.INSTANCE.getScanList().get(d.mac);
        });
    }

    /**
     * A P01B-family device with this MAC, name, scan UUID and RSSI, added to the simulated set so
     * advertise() includes it.
     */
    private static SimDevice device(String mac, String name, String scanUuid, int rssi) {
        SimDevice d = new SimDevice(Family.P01B, mac, name, "P01B", 1, 4, scanUuid, "FFE0", "FFE1", "FFE2");
        d.rssi = rssi;
        return SimDevices.add(RuntimeEnvironment.getApplication(), d);
    }

    /** A1 cmd len(payload + 3) payload CRC-16/MODBUS, low byte first. */
    private static byte[] reply(int cmd, int... payload) {
        // Five bytes of framing surround the payload: A1, command and length before it, and two
        // CRC bytes after. For example, two payload bytes give length 5 in a 7-byte frame.
        byte[] f = new byte[payload.length + 5];
        f[0] = (byte) 0xA1;
        f[1] = (byte) cmd;
        f[2] = (byte) (payload.length + 3);
        for (int i = 0; i < payload.length; i++) f[3 + i] = (byte) payload[i];
        // CRC-16/MODBUS: it starts at 0xFFFF and uses the reflected polynomial 0xA001 over every
        // byte except the two CRC slots.
        int crc = 0xFFFF;
        for (int i = 0; i < f.length - 2; i++) {
            crc ^= f[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        // The CRC is stored low byte first.
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        return f;
    }
}
