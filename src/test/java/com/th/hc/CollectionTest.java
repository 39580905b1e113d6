/*
 * Signs in, marks the Chase mode as a favourite on the modes tab, then opens the collection screen
 * from the mode fragment's collect icon and changes that mode's speed there. The cloud favourites
 * for ACCOUNT must contain id 102 before the list is opened. The new speed then shows up in three
 * places: the cloud speeds map under "ACCOUNT/102", the device's last 0x09 frame and the percent
 * label.
 */
package com.th.hc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import com.th.hc.activity.CollectionActivity;
import com.th.hc.activity.HCActivity;
import com.th.hc.fragments.HCModeFragment;

import org.junit.Test;

import java.util.Set;

import standin.StandIns;

/** Favourites and per-mode speed, signed in, and the collection screen. */
public class CollectionTest extends HcBase {

    @Test
    public void favouriteIsListedAndItsSpeedKept() {
        HCActivity hc = openControl();
        logIn(hc);
        tab(hc, 1);
        waitFor(() -> text(hc, "Chase") != null);
        click(row(text(hc, "Chase")).findViewById(R.id.iv_collect));
        // getOrDefault with an empty set keeps the condition false instead of failing while the
        // account has no favourites yet.
        waitFor(() -> StandIns.cloud().collects.getOrDefault(ACCOUNT, Set.of()).contains(102));

        HCModeFragment modes = (HCModeFragment) hc.getSupportFragmentManager().findFragmentByTag("HCModeFragment");
        click(modes.getMBinding().ivCollect);
        CollectionActivity list = start(next(CollectionActivity.class));
        waitFor(() -> text(list, "Chase") != null);
        click(row(text(list, "Chase")));
        drag(shown(list, R.id.sb_speed), 80);
        waitFor(() -> Integer.valueOf(80).equals(StandIns.cloud().speeds.get(ACCOUNT + "/102")));
        // The 0x09 payload pairs the mode number 2 with the dragged speed 80.
        assertArrayEquals(new byte[]{2, 80}, device.lastPayload(0x09));
        assertEquals("80%", ((android.widget.TextView) shown(list, R.id.tv_percent)).getText().toString());
    }
}
