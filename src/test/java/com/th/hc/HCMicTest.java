/*
 * Exercises both microphone sources on the Music tab. The first test switches to the device's mic
 * with tab_right and starts it. It then changes the rhythm speed through a dialog and the
 * sensitivity with a seek bar. The second feeds Robolectric's audio input an alternating soft and
 * loud signal, grants RECORD_AUDIO and registers RecordService for binding. Recording from the
 * phone's mic then sends 0x51 level frames until it is stopped, and the audio source is cleared in
 * finally so later tests do not inherit it.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.th.common.service.RecordService;
import com.th.hc.activity.HCActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/** The Music tab: the device's mic with pattern, speed and sensitivity; the phone's mic sending sound levels. */
public class HCMicTest extends HcBase {

    @Test
    public void deviceMicStartsWithPatternSpeedAndSensitivity() {
        HCActivity hc = openControl();
        tab(hc, 2);
        click(shown(hc, R.id.tab_right)); // the device's own mic
        click(shown(hc, R.id.mic_record));
        // Any one-byte 0x1A frame holding 1 ends the wait; the next check then reads the latest
        // 0x1A frame in its three-byte form.
        waitFor(() -> device.received().stream().anyMatch(f -> f.cmd == 0x1A && f.data.length == 1 && f.data[0] == 1));
        assertArrayEquals(new byte[]{1, 1, 1}, device.lastPayload(0x1A)); // device mic, pattern 1, first direction
        assertEquals("Pulse", ((TextView) shown(hc, R.id.tv_micfattern)).getText().toString());

        click(shown(hc, R.id.rl_speed));
        android.app.Dialog speed = ShadowDialog.getLatestDialog();
        clickItem(speed.findViewById(R.id.recycle_speed), 2);
        click(speed.findViewById(R.id.tv_sure));
        waitFor(() -> device.lastPayload(0x26) != null);
        // The item at index 2 of the speed list is sent as 3.
        assertArrayEquals(new byte[]{3}, device.lastPayload(0x26)); // slow
        assertEquals(hc.getString(R.string.rhythm_velocity_slow), ((TextView) shown(hc, R.id.tv_speed)).getText().toString());

        drag(shown(hc, R.id.sb_sensitivity), 70);
        waitFor(() -> device.sensitivity == 70);
    }

    @Test
    public void phoneMicSendsSoundLevels() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            int reads;

            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                // Even reads fill the buffer with 500 and odd reads with 20000, so the measured
                // level keeps swinging between quiet and loud.
                java.util.Arrays.fill(audio, offset, offset + size, (short) (reads++ % 2 == 0 ? 500 : 20000)); // a voice, soft then loud
                try {
                    // The pause paces reads to roughly fifty a second instead of letting the
                    // reading loop spin.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Android creates the recording service the app binds to and hands over its binder
        android.content.Intent bind = new android.content.Intent(app, RecordService.class);
        // Robolectric does not create services on bindService by itself, so the binder of a
        // created RecordService is registered for this intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                org.robolectric.Robolectric.buildService(RecordService.class, bind).create().get().onBind(bind));
        try {
            HCActivity hc = openControl();
            tab(hc, 2);
            click(shown(hc, R.id.mic_record)); // the phone's mic
            waitFor(() -> device.lastPayload(0x51) != null);
            int level = device.lastPayload(0x51)[0];
            // The level depends on timing, so only its range is checked.
            assertTrue(String.valueOf(level), level >= 1 && level <= 100);
            assertArrayEquals(new byte[]{2, 1, 1}, device.lastPayload(0x1A)); // phone mic, pattern 1, first direction
            click(shown(hc, R.id.mic_record));
            // Pressing again stops recording, which sends a one-byte 0x1A frame holding 0.
            waitFor(() -> device.lastPayload(0x1A).length == 1 && device.lastPayload(0x1A)[0] == 0);
        } finally {
            ShadowAudioRecord.clearSource();
        }
    }
}
