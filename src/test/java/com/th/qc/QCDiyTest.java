/*
 * Builds a DIY scene on the Mode tab and checks both the saved colours and the bytes sent in two
 * 0xA3 frames.
 */
package com.th.qc;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.th.common.db.DBManager;
import com.th.common.storage.QCSceneColorBeanDao;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

import standin.SimDevice;

/** A DIY scene (colours, effect, brightness) is saved and sent as multi-packet 0xA3 frames. */
public class QCDiyTest extends QcBase {

    @Test
    public void diySceneIsSavedAndSentInPackets() {
        openControl(null);
        // The three mode classes for this pid come from the cloud catalogue, and the Mode tab's
        // inner list is built from them.
        waitFor(() -> DBManager.get().loadQCClassByPid(device.pid).size() == 3);
        tab(1);
        clickItem(page("QCModeFragment").findViewById(com.th.common.R.id.list_tab), 2);
        waitFor(() -> device.mode == 0xc2);

        View diy = page("QCModeDIYFragment");
        // Choosing colour 3 brings the scene to four colours, matching the four saved rows checked
        // below.
        clickItem(diy.findViewById(R.id.list_color), 3);
        ((TabLayout) diy.findViewById(R.id.tab_effect)).getTabAt(1).view.performClick();
        drag(diy.findViewById(R.id.sb_bright), 0.8f);
        click(diy.findViewById(R.id.tv_confirm));

        assertEquals(4, DBManager.get().getQCSceneColorBeanDao().queryBuilder()
                .where(QCSceneColorBeanDao.Properties.Remarks.eq(MAC)).list().size());
        waitFor(() -> device.received().stream().filter(f -> f.cmd == 0xA3).count() == 2);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // The first three bytes of each 0xA3 frame are skipped and the rest are joined in order.
        for (SimDevice.Frame f : device.received()) if (f.cmd == 0xA3) all.write(f.data, 3, f.data.length - 3);
        byte[] d = all.toByteArray();
        // The payload is four leading bytes plus four bytes per colour: 4 + 16 = 20.
        assertEquals(4 + 4 * 4, d.length);
        assertEquals(0xC2, d[0] & 0xFF);
        assertEquals(0xC2, d[1] & 0xFF);
        // Byte 2 is the brightness, 80, from the drag to 0.8 of the bar.
        assertEquals(80, d[2]);
        assertEquals((byte) 0xFF, d[4]);
    }
}
