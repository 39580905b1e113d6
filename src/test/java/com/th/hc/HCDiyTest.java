/*
 * Composes a DIY effect once the DIY tab's list is loaded. The add screen refuses to save without
 * a name, then saves "Sunset" as the newest DiyAddModeData row. Switching to tab 0 and back to tab
 * 3 lists the new entry. Applying it sends a 0x06 frame and a 0x07 colour frame.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.th.common.db.DBManager;
import com.th.common.db.DiyAddModeData;
import com.th.hc.activity.DIYActivity;
import com.th.hc.activity.HCActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A DIY effect composed from a catalogue type, named, saved and applied. */
public class HCDiyTest extends HcBase {

    @Test
    public void effectIsComposedSavedAndApplied() {
        HCActivity hc = openControl();
        tab(hc, 3);
        waitFor(() -> !DBManager.get().getDiyListQoListBeanDao().loadAll().isEmpty());
        click(shown(hc, R.id.tv_add_diy));
        DIYActivity diy = start(next(DIYActivity.class));
        click(diy.findViewById(R.id.ll_sureadd)); // no name yet
        assertEquals(diy.getString(R.string.edit_custom_name), ShadowToast.getTextOfLatestToast());
        click(diy.findViewById(R.id.layout_name));
        enterName("Sunset");
        click(diy.findViewById(R.id.ll_sureadd));
        assertTrue(diy.isFinishing());
        List<DiyAddModeData> saved = DBManager.get().getDiyAddModeDataDao().loadAll();
        // The effect just saved is taken as the last row loaded.
        DiyAddModeData effect = saved.get(saved.size() - 1);
        assertEquals("Sunset", effect.getEditName());

        tab(hc, 0);
        tab(hc, 3);
        waitFor(() -> text(hc, "Sunset") != null);
        click(row(text(hc, "Sunset")).findViewById(R.id.ll_equip));
        waitFor(() -> device.lastPayload(0x07) != null);
        assertArrayEquals(new byte[]{1, 30, 30, 0, 0}, device.lastPayload(0x06)); // type 1, brightness, speed, direction
        // After the leading 1 come three RGB triples, red, green and blue; 255 is written as
        // (byte) 255 because Java bytes are signed.
        assertArrayEquals(new byte[]{1, (byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255}, device.lastPayload(0x07));
    }
}
