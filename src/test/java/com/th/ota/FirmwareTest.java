/*
 * Drives the firmware flow end to end against the SimDevice and the cloud record held by StandIns.
 * connected sets up a device, info opens a device-info screen and waits for its version lookup to
 * be answered, ota taps the firmware row, and update presses the button and waits for
 * ConnectedService to leave the foreground. Two tests run a whole update, over Bluetooth and
 * through the relay, and compare the device's final bytes with the cloud's stored file. The last
 * test drives OTAManager directly, feeding it acknowledgements and checking each frame it hands to
 * executeOTASend.
 */
package com.th.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;

import com.th.common.utils.RouterUtil;
import com.th.joylight.AppTest;
import com.th.joylight.R;
import com.th.joylight.WifiConfigTest;
import com.th.joylight.activity.OTAActivity;
import com.th.ota.callback.OTACallBack;
import com.th.ota.core.OTAManager;
import com.th.qc.activity.QCDeviceInfoActivity;
import com.th.common.service.ConnectedService;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import standin.CloudServer;
import com.th.oneline.activity.P01BDeviceInfoActivity;
import com.th.common.utils.BlueDeviceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import standin.SimDevice;
import standin.StandIns;

/** The firmware check in a device-info screen; the update over BLE and over Wi-Fi; the OTA engine's paging. */
public class FirmwareTest extends AppTest {

    @After
    public void tearDown() {
        WifiConfigTest.closeAll();
    }

    private static SimDevice connected(SimDevice.Family family) {
        // The Bluetooth and location runtime permissions are granted before the app launches, so
        // its scanning and connecting are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        WifiConfigTest.launch();
        // Returns the SimDevice of the chosen family once WifiConfigTest has connected the app to
        // it; tests change its version or read its firmware through this reference.
        return WifiConfigTest.connect(WifiConfigTest.newDevice(family));
    }

    /**
     * The device-info screen as the control screen's title icon opens it; waits until the app has handed on
     * the cloud's answer to its version (a newer one, or none).
     */
    private static <T extends Activity> T info(Activity from, String route, String version) {
        // The count taken before routing lets the wait below pass only on a lookup made after this
        // screen opened; an earlier screen's lookup for the same version would otherwise satisfy
        // it at once.
        long asked = lookups(version);
        // The try block closes Heard when the method returns, whichever of the two named answers
        // arrived.
        try (Heard answer = new Heard("NEW_FIRMWARE_VERSION", "FIRMWARE_NO_NEW_VERSION")) {
            Bundle b = new Bundle();
            // The screen is told which device to show by the MAC of the currently bound record,
            // the one connected() set up.
            b.putString("equipMac", BlueDeviceManager.getInstance().getBoundEqui().getMac());
            RouterUtil.Companion.getInstance().routerActivity(from, route, b);
            T info = WifiConfigTest.started(from);
            // Both conditions are needed: a new lookup for this version, and one of the two
            // answers handed on, either a newer version or none.
            waitFor(() -> lookups(version) > asked && answer.heard);
            return info;
        }
    }

    private static long lookups(String version) {
        // Counts the cloud's recorded calls to the OTA lookup path whose body carries this version
        // as otaNumber; the path is tested first, so the bodies of other calls are never read.
        return StandIns.cloud().calls.stream().filter(c -> c.path.equals("public/app/ota/getOTA")
                && version.equals(c.body.get("otaNumber").getAsString())).count();
    }

    private static OTAActivity ota(Activity info, View firmwareRow) {
        WifiConfigTest.click(firmwareRow);
        return WifiConfigTest.started(info);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoTellsWhetherNewerFirmwareExists() {
        SimDevice d = connected(SimDevice.Family.QC);
        QCDeviceInfoActivity info = info(WifiConfigTest.launch(), "qc/deviceInfo", "1.0.0");
        assertEquals("1.0.0", info.bindingOf().tvFirmwareVer.getText().toString());
        assertEquals(View.VISIBLE, info.bindingOf().ivNewVersion.getVisibility());
        OTAActivity ota = ota(info, info.bindingOf().rlFirmwareVersion);
        // The cloud offers 1.0.2 for a 1.0.0 device, and the screen names that version in the
        // new_firmware_ver text.
        assertEquals(ota.getString(R.string.new_firmware_ver, "1.0.2"), text(ota, R.id.tv_new_version));
        // a Wi-Fi model off line is not updated over Bluetooth: a tip instead of the button
        assertEquals(View.VISIBLE, ota.findViewById(R.id.tv_wifi_ota_tip).getVisibility());
        assertEquals(View.GONE, ota.findViewById(R.id.rl_update).getVisibility());

        // Raising the device's own version to 1.0.2 makes the next screen ask with 1.0.2, for
        // which the cloud has nothing newer.
        d.version = new byte[]{1, 0, 2};
        // The new info screen is opened from the OTA screen, since that was the last one started.
        QCDeviceInfoActivity latest = info(ota, "qc/deviceInfo", "1.0.2");
        assertEquals(View.GONE, latest.bindingOf().ivNewVersion.getVisibility());
        OTAActivity none = ota(latest, latest.bindingOf().rlFirmwareVersion);
        // With no newer file, the OTA screen shows the no_firmware_ver text and hides the update
        // row.
        assertEquals(none.getString(R.string.no_firmware_ver), text(none, R.id.tv_new_version));
        assertEquals(View.GONE, none.findViewById(R.id.rl_update).getVisibility());
    }

    /** The P01B's info screen offers the cloud's newer file; "update" pages it to the device, which checks it, while ConnectedService runs. */
    @Test
    public void bleUpdateBringsTheCloudFileToTheDevice() {
        SimDevice d = connected(SimDevice.Family.P01B);
        // The P01B uses its own route and its own firmware row binding, but the same lookup wait
        // as the QC screen.
        P01BDeviceInfoActivity info = info(WifiConfigTest.launch(), "oneline/p01b_deviceInfo", "1.0.0");
        update(ota(info, info.bindingOf().firmwareVersionLayout));
        // The update counts as delivered only if the device's received firmware equals, byte for
        // byte, the file the cloud stores for this family and version.
        assertArrayEquals(StandIns.cloud().files.get("files/ota/4_1.0.2.bin"), d.firmware);
    }

    /** Over Wi-Fi: a model online fetches the cloud's file when the cloud tells it; the screen follows the relay's progress pushes to the end. */
    @Test
    public void wifiUpdateFollowsTheRelaysProgress() {
        Activity main = WifiConfigTest.launch();
        SimDevice d = WifiConfigTest.ready(main, SimDevice.Family.QC);
        CloudServer cloud = StandIns.cloud();
        // The device is registered under the logged-in account's user group, so the cloud can
        // answer an OTA request for it.
        cloud.registerDevice(d.mac, d.wlanMac, d.cloudName, d.pid, cloud.user(WifiConfigTest.account()).userGroup);
        BlueEqui equi = BlueDeviceManager.getInstance().getBoundEqui();
        equi.setCloudName(d.cloudName);
        equi.setWifiConfig(true);
        equi.setWifiOnline(true);
        // Wi-Fi configured and online are written to the database, not only to the bound object;
        // the first test shows that an offline Wi-Fi model gets a tip instead of the update
        // button.
        DBManager.get().getBlueEquiDao().update(equi);
        QCDeviceInfoActivity info = info(main, "qc/deviceInfo", "1.0.0");
        update(ota(info, info.bindingOf().rlFirmwareVersion));
        // The cloud records each OTA request as the cloud name, a space and the target version;
        // this entry shows the app asked through the cloud.
        assertTrue(cloud.otaRequests.contains(d.cloudName + " 1.0.2"));
        // A device that received nothing fails here, before the byte comparison.
        assertNotNull(d.firmware);
        assertArrayEquals(cloud.files.get("files/ota/1_1.0.2.bin"), d.firmware);
    }

    /** Presses "update" and waits for the end: success shown at 100 %, ConnectedService in the foreground meanwhile. */
    private static void update(OTAActivity ota) {
        // Robolectric creates no service for bindService: it is made and handed over as Android would
        ConnectedService service = Robolectric.setupService(ConnectedService.class);
        // Registering the service's binder for its component makes a bindService for
        // ConnectedService from the OTA screen reach this instance, whose foreground state is then
        // watched.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(ota, ConnectedService.class), service.onBind(null));
        WifiConfigTest.click(ota.findViewById(R.id.tv_update));
        // Leaving the foreground is the end marker, so the wait returns only after the update has
        // finished.
        waitFor(() -> shadowOf(service).isForegroundStopped());
        assertEquals(ota.getString(R.string.firmware_update_success), WifiConfigTest.tip(false));
        assertEquals("100%", text(ota, R.id.tv_progress));
        // The notification kept by the service still carries the updating text it showed while the
        // update ran.
        assertEquals(ota.getString(R.string.updating), service.notification.extras.getString(Notification.EXTRA_TEXT));
    }

    /** B1 carries the size little-endian, B2 pages of mtu-2 bytes and the remainder, B3 the CRC32 and byte sum. */
    @Test
    public void otaEnginePagesTheFileAndEndsWithItsChecks() {
        // With an MTU of 20, each page has two header bytes and 18 data bytes, so 41 bytes split
        // into 18, 18 and 41 - 36 = 5.
        byte[] file = new byte[41];
        // Values 200 to 240 wrap to negative Java bytes, so the sum below masks each one with
        // 0xFF.
        for (int i = 0; i < file.length; i++) file[i] = (byte) (200 + i);
        List<byte[]> sent = new ArrayList<>();
        // One-element arrays let the anonymous callback store results that the test reads
        // afterwards.
        int[] progress = {-1};
        boolean[] done = {false};
        OTAManager m = OTAManager.Companion.getInstance();
        m.startOTA(file, 20, new OTACallBack() {
            public void executeOTASend(byte[] data) { sent.add(data); }
            public void onOTAStart() { }
            public void onOTAProgress(int p) { progress[0] = p; }
            public void onOTASuccess() { done[0] = true; }
            // Any error the engine reports fails the test at once, with its code.
            public void onOTAError(int code, int res) { throw new AssertionError("error " + code); }
            public void bindForegroundService() { }
            public void unbindForegroundService() { }
        });
        // The first frame goes out on startOTA, before any reply; the size 41 sits little-endian
        // in bytes 2 to 5.
        assertArrayEquals(new byte[]{(byte) 0xB1, 4, 41, 0, 0, 0}, sent.get(0));
        // Each reply with payload 1 acknowledges one frame: the B1 reply releases page one, the
        // three B2 replies release page two, page three and then B3, and the B3 reply completes
        // the update.
        m.receiveOTAData((byte) 0xB1, new byte[]{1});
        for (int i = 0; i < 3; i++) m.receiveOTAData((byte) 0xB2, new byte[]{1});
        m.receiveOTAData((byte) 0xB3, new byte[]{1});
        // There are five frames in all, B1, three pages and B3, so no frame was resent.
        assertEquals(5, sent.size());
        ByteArrayOutputStream pages = new ByteArrayOutputStream();
        int[] lengths = {18, 18, 5};
        for (int i = 0; i < 3; i++) {
            byte[] p = sent.get(i + 1);
            assertEquals((byte) 0xB2, p[0]);
            // Byte 1 of each page holds its data length (18, 18, then 5), and the frame is two
            // bytes longer than that.
            assertEquals(lengths[i], p[1]);
            assertEquals(lengths[i] + 2, p.length);
            // The page bodies after the two header bytes, joined in order, must rebuild the file
            // exactly.
            pages.write(p, 2, p.length - 2);
        }
        assertArrayEquals(file, pages.toByteArray());
        CRC32 crc = new CRC32();
        crc.update(file);
        int sum = 0;
        // The byte sum of 200 through 240 is 41 × 200 + 820 = 9020.
        for (byte b : file) sum += b & 0xFF;
        byte[] b3 = sent.get(4);
        assertEquals((byte) 0xB3, b3[0]);
        // CRC32 keeps its unsigned value in a long; the cast keeps the low 32 bits, matching the
        // int that le32 builds from bytes 2 to 5.
        assertEquals((int) crc.getValue(), le32(b3, 2));
        assertEquals(sum, le32(b3, 6));
        // By the end, progress has reached 100 and success has been reported.
        assertEquals(100, progress[0]);
        assertTrue(done[0]);
    }

    private static int le32(byte[] b, int at) {
        // Masking each byte with 0xFF stops sign extension, and the lowest address is the lowest
        // byte; for example, 0x3C 0x23 0 0 gives 0x233C = 9020.
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
