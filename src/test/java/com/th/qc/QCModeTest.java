/*
 * Steps through the Mode tab's built-in modes, speed and scenes, and checks each mode byte the
 * device receives.
 */
package com.th.qc;

import android.view.View;

import com.th.common.db.DBManager;

import org.junit.Test;

/** Built-in modes and scenes of the Mode tab, from the cloud catalogue, reach the device. */
public class QCModeTest extends QcBase {

    @Test
    public void builtinModeSpeedAndSceneReachTheDevice() {
        openControl(null);
        waitFor(() -> DBManager.get().loadQCClassByPid(device.pid).size() == 3);
        tab(1);
        // Opening the Mode tab on its own sets mode 0x0b.
        waitFor(() -> device.mode == 0x0b);

        View builtin = page("QCModeBuiltinFragment");
        // The wheel must settle on position 0 before it is turned, so that turning one item lands
        // on position 1.
        waitFor(() -> ((com.github.gzuliyujiang.wheelview.widget.WheelView) builtin.findViewById(R.id.picker_mode)).getCurrentPosition() == 0);
        turn(builtin.findViewById(R.id.picker_mode), 1);
        waitFor(() -> device.mode == 0x02);
        drag(builtin.findViewById(R.id.sb_speed), 0.3f);
        // A drag to 0.3 of the bar gives speed 30.
        waitFor(() -> device.speed == 30);

        clickItem(page("QCModeFragment").findViewById(com.th.common.R.id.list_tab), 1);
        // Switching the inner tab to scenes sets mode 0xc0 before any scene is chosen.
        waitFor(() -> device.mode == 0xc0);
        View scenes = page("QCModeSceneFragment");
        clickItem(scenes.findViewById(R.id.list_scene), 1);
        waitFor(() -> device.mode == 0x22);
    }
}
