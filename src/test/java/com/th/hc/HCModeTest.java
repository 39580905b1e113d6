/*
 * Checks the mode catalogue cached for the device's pid and the fireworks sound picker. The first
 * test expects three mode classes and three modes under class 1 in the database. A tap on Chase
 * must send mode 2 at speed 50, and the New classics class must load two entries. The second opens
 * Fireworks and picks a rise sound through the spinner's private popup. It checks that SoundPool
 * played the sound and AppPrefs kept the choice, then starts the shot and waits for the boom
 * sound.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.widget.ListPopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.th.common.db.DBManager;
import com.th.common.utils.AppPrefs;
import com.th.common.utils.SoundPoolUtil;
import com.th.hc.activity.HCActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Mode classes and lists from the catalogue, and the fireworks sounds. */
public class HCModeTest extends HcBase {

    @Test
    public void modeListsAreCachedPerPidAndTapSendsTheMode() {
        HCActivity hc = openControl();
        tab(hc, 1);
        waitFor(() -> text(hc, "Chase") != null);
        assertEquals(3, DBManager.get().loadModelTabByPid(device.pid).size());
        assertEquals(3, DBManager.get().queryModelItemByParentId(1, device.pid).size());
        click(row(text(hc, "Chase")));
        waitFor(() -> device.lastPayload(0x09) != null);
        // 0x09 carries the mode number and then its speed; device.mode confirms the strip took
        // mode 2.
        assertArrayEquals(new byte[]{2, 50}, device.lastPayload(0x09));
        assertEquals(2, device.mode);

        click((android.view.View) text(hc, "New classics").getParent());
        waitFor(() -> text(hc, "Festive") != null && DBManager.get().queryNewClassic(device.pid).size() == 2);
    }

    @Test
    public void fireworksSoundIsPickedPlayedAndKept() throws Exception {
        HCActivity hc = openControl();
        tab(hc, 1);
        waitFor(() -> text(hc, "Fireworks") != null);
        click((android.view.View) text(hc, "Fireworks").getParent());
        waitFor(() -> shown(hc, R.id.iv_speaker) != null);
        click(shown(hc, R.id.iv_speaker));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.spinner_rise));
        // The spinner's dropdown sits in its private popup field, so reflection reaches the
        // ListPopupWindow to pick item 3 directly.
        java.lang.reflect.Field popup = d.findViewById(R.id.spinner_rise).getClass().getDeclaredField("popup");
        popup.setAccessible(true);
        ((ListPopupWindow) popup.get(d.findViewById(R.id.spinner_rise))).performItemClick(3);
        java.lang.reflect.Field pool = SoundPoolUtil.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // SoundPoolUtil keeps one SoundPool in a private field, and its shadow records which raw
        // resources were played, here the rise sound for item 3.
        assertTrue(shadowOf((SoundPool) pool.get(SoundPoolUtil.Companion.getInstance())).wasResourcePlayed(R.raw.yh_audio_rise_3));
        click(d.findViewById(R.id.tv_sure));
        // AppPrefs returns the picked rise, 3, under the keys 201 and 1.
        assertEquals(3, AppPrefs.getFireAudioRise(201, 1));
        // The running shot's rise and boom, as the strip reports them, play the kept sounds
        click(row(shown(hc, R.id.iv_speaker)));
        SoundPool sounds = (SoundPool) pool.get(SoundPoolUtil.Companion.getInstance());
        waitFor(() -> shadowOf(sounds).wasResourcePlayed(R.raw.yh_audio_boom_5));
    }
}
