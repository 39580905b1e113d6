/*
 * Opens the HC control screen over both transports. The first test checks the time sync, the
 * title, the hidden offline tip, the saved device row and switching off. The second registers the
 * device in the cloud and signs in from MainActivity. It then turns Bluetooth off, so the same
 * screen has to reach the device through the relay.
 */
package com.th.hc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.th.common.db.DBManager;
import com.th.hc.activity.HCActivity;
import com.th.joylight.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** The HC control screen, opened from the Devices tab. */
public class HCActivityTest extends HcBase {

    @Test
    public void opensOverBleSyncsReadsAndSwitchesOff() {
        HCActivity hc = openControl();
        waitFor(() -> device.time != null);
        // The first two time bytes hold the year high byte first; masking each with 0xFF stops
        // sign extension, so bytes 0x12 and 0x34 combine to 0x1234.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), (device.time[0] & 0xFF) << 8 | device.time[1] & 0xFF);
        assertEquals(device.name, ((TextView) hc.findViewById(R.id.tv_title)).getText().toString());
        // connected: the offline tip stays hidden with its layer
        assertFalse(hc.findViewById(R.id.tv_disconnect_tip).isShown());
        waitFor(() -> !DBManager.get().getDeviceListBeanDao().loadAll().isEmpty());

        click(hc.findViewById(R.id.iv_switch));
        waitFor(() -> !device.on);
        // With the light off, the main_fragment container is GONE, not just empty.
        assertEquals(View.GONE, hc.findViewById(R.id.main_fragment).getVisibility());
    }

    @Test
    public void opensOverWifiThroughTheRelay() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SimDevices.install(app);
        device = SimDevices.get(SimDevice.Family.HC);
        StandIns.cloud().registerDevice(device.mac, device.wlanMac, device.cloudName, device.pid, GROUP); // set up on Wi-Fi before
        MainActivity main = start(new android.content.Intent(app, MainActivity.class));
        logIn(main);
        // Waiting until the synced row is marked Wi-Fi configured means the screen opens on a
        // device that already has a Wi-Fi path before Bluetooth is disabled.
        waitFor(() -> DBManager.get().queryDevice(device.mac) != null && DBManager.get().queryDevice(device.mac).isWifiConfig());
        shadowOf(SimDevices.enableBluetooth(app)).setEnabled(false);

        HCActivity hc = tapDevice(main);
        waitFor(() -> device.time != null);
        // Both the 0x10 and 0x14 frames must carry the relay flag, so neither came over Bluetooth.
        assertTrue(device.last(0x10).relay && device.last(0x14).relay);
        click(hc.findViewById(R.id.iv_switch));
        waitFor(() -> !device.on);
    }
}
