package com.th.curtains;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.th.common.db.DBManager;
import com.th.curtains.activity.CurtainsActivity;
import com.th.curtains.activity.CurtainsColorActivity;
import com.th.curtains.activity.CurtainsModeActivity;
import com.th.curtains.activity.CurtainsTextActivity;
import com.th.curtains.activity.CurtainsTextEditActivity;
import com.th.curtains.fragment.CurtainsModeFragment;

import org.junit.Test;

import standin.StandIns;

public class CurtainsJobsTest extends CurtainAppTest {

    /** J45: the hub reads the light state and version; on/off reaches the device. */
    @Test
    public void hubSwitchesLight() {
        Activity hub = openHub();
        assertEquals(CurtainsActivity.class, hub.getClass());
        assertTrue(waitFor(() -> device.last(0x41) != null));
        click(hub.findViewById(R.id.rl_switch));
        assertTrue(waitFor(() -> !device.on));
    }

    /** J46: the colour screen sets static mode; a preset colour reaches the device. */
    @Test
    public void colourPresetReachesDevice() {
        click(openHub().findViewById(R.id.rl_color));
        CurtainsColorActivity colour = next();
        assertTrue(waitFor(() -> device.last(0x12) != null));
        clickItem(colour.mBinding.rvCommonColor, 1);
        assertTrue(waitFor(() -> device.r == 0 && device.g == 255 && device.b == 0));
    }

    /** J47: a gallery item of the cloud's page sends its command; a P022 item with a .bin streams the file. */
    @Test
    public void galleryItemsSendCommandAndBin() {
        click(openHub("P022").findViewById(R.id.rl_mode));
        CurtainsModeActivity mode = next();
        assertTrue(waitFor(() -> effects(mode).getAdapter().getItemCount() == 3));
        clickItem(effects(mode), 0);
        assertTrue(waitFor(() -> device.modeLevels[0] == 1 && device.modeLevels[1] == 1));
        tap(text(mode, "Scenery"));
        assertTrue(waitFor(() -> effects(mode).getAdapter().getItemCount() == 2 && device.last(0x44) == null));
        clickItem(effects(mode), 0);
        assertTrue(waitFor(() -> device.last(0x44) != null));
        assertArrayEquals(StandIns.cloud().files.get("files/curtain/g501.bin"), device.lastPayload(0x44));
    }

    /** The effects list of the shown gallery tab. */
    private static RecyclerView effects(CurtainsModeActivity mode) {
        return ((CurtainsModeFragment) mode.getFragmentList().get(mode.mBinding.vpMode.getCurrentItem())).mBinding.rvEffect;
    }

    /** J48: typed text is rendered through the pixel font, sent as text frames and kept in the history. */
    @Test
    public void textIsSentAndSaved() {
        click(openHub().findViewById(R.id.rl_text));
        CurtainsTextActivity text = next();
        long before = DBManager.get().loadAllTextHistory().size();
        click(text.mBinding.ivAddText);
        CurtainsTextEditActivity edit = next();
        edit.mBinding.inputEdit.setText("Hi");
        click(edit.mBinding.ivEnter);
        click(edit.mBinding.tvSure);
        assertTrue(waitFor(() -> device.last(0x09) != null));
        byte[] d = device.lastPayload(0x09);
        assertEquals(2 * (5 + 12), d.length);
        assertEquals(6, d[0]);
        assertEquals(before + 1, DBManager.get().loadAllTextHistory().size());
    }
}
