/*
 * Drives the Music tab. With the phone microphone fed a constant level, the app puts RecordService
 * in the foreground and the device receives 0x21 and 0x51 frames. The test then sets the device
 * microphone's mode, sensitivity and sub-mode.
 */
package com.th.qc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.th.common.service.RecordService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The Music tab, phone microphone (level → rhythm frames, RecordService bound) and device microphone. */
public class QCMusicTest extends QcBase {

    @After
    public void quiet() {
        // Clearing the audio source stops later tests from reading this test's constant samples.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void phoneMicDrivesRhythmThenDeviceMicAndSubMode() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every read fills the buffer with the constant 1500 and reports it full, giving a
                // steady non-zero level.
                Arrays.fill(data, offset, offset + size, (short) 1500);
                return size;
            }
        });
        // Robolectric creates no service for bindService, so RecordService is built here and its
        // binder is registered for its component.
        RecordService service = Robolectric.buildService(RecordService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class),
                service.onBind(new Intent(app, RecordService.class)));
        openControl(null);
        tab(2);
        // Opening the Music tab sets mode 0xA1 for the phone microphone.
        waitFor(() -> device.mode == 0xA1);

        View mic = page("QCMicFragment");
        click(mic.findViewById(R.id.micRecord));
        // The wait needs both a 0x21 payload whose first byte is 1 and at least one 0x51 frame.
        waitFor(() -> device.lastPayload(0x21) != null && device.lastPayload(0x21)[0] == 1 && device.last(0x51) != null);
        // RecordService must have shown a foreground notification while recording.
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        click(mic.findViewById(R.id.tab_right));
        // The right tab switches to the device microphone, mode 0xA0.
        waitFor(() -> device.mode == 0xA0);
        drag(mic.findViewById(R.id.sb_sensitivity), 0.6f);
        // A drag to 0.6 of the bar gives sensitivity 60.
        waitFor(() -> device.sensitivity == 60);

        click(mic.findViewById(R.id.ll_pattern));
        Dialog d = ShadowDialog.getLatestDialog();
        clickItem(d.findViewById(R.id.recycle_model), 2);
        click(d.findViewById(R.id.tv_sure));
        waitFor(() -> device.subMode == 2);
        // Choosing item 2 in the pattern dialog sets sub-mode 2 and labels it with the
        // qc_mic_dynamic text.
        assertEquals(app.getString(R.string.qc_mic_dynamic), ((TextView) mic.findViewById(R.id.tv_model)).getText().toString());
    }
}
