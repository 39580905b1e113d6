/*
 * Opens the QC control screen over Bluetooth and through the relay, checking that each path
 * reaches the device: time sync, state read and switching off.
 */
package com.th.qc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.CloudServer;
import standin.SimDevices;
import standin.StandIns;

import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

/** The QC control screen, opened from the Devices tab. */
public class QCControlTest extends QcBase {

    @Test
    public void overBleSyncsTimeReadsStateAndSwitchesOff() {
        openControl(null);
        waitFor(() -> device.time != null);
        // The device's time starts with the year as two bytes, high byte first, and it must equal
        // the phone's current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), (device.time[0] & 0xFF) << 8 | device.time[1] & 0xFF);
        // A 0x0D frame must have reached the device while the screen opened.
        assertNotNull(device.last(0x0D));
        assertEquals(device.name, ((TextView) control.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, control.findViewById(R.id.main_fragment).getVisibility());

        // Switching off must reach the device and hide the main fragment.
        click(control.findViewById(R.id.iv_switch));
        waitFor(() -> !device.on);
        assertEquals(View.GONE, control.findViewById(R.id.main_fragment).getVisibility());
    }

    @Test
    public void overWifiReachesTheDeviceThroughTheRelay() {
        android.bluetooth.BluetoothAdapter bt = SimDevices.enableBluetooth(RuntimeEnvironment.getApplication());
        try {
            // The record is marked configured and online, with the device's cloud name, so the app
            // treats it as a Wi-Fi model.
            openControl(e -> {
                e.setWifiConfig(true);
                e.setWifiOnline(true);
                e.setCloudName(SimDevices.get(MAC).cloudName);
            }, main -> {
                login(main, account());
                // Bluetooth is turned off after login but before the tile tap, so openControl
                // waits on its relay branch.
                shadowOf(bt).setEnabled(false);
            });
            // The 0x0D frame must arrive marked as relayed, showing it did not come over
            // Bluetooth.
            waitFor(() -> device.time != null && device.last(0x0D) != null && device.last(0x0D).relay);
            click(control.findViewById(R.id.iv_switch));
            waitFor(() -> !device.on);
        } finally {
            // Bluetooth is re-enabled and the account logged out even if a step fails, so later
            // tests start with Bluetooth on and signed out.
            shadowOf(bt).setEnabled(true);
            logout();
        }
    }
}
