/*
 * Launches the app, checks that the application object exists and that MainActivity is the screen
 * shown, then walks the whole window's view tree to collect every TextView's text and look for the
 * two tab labels among them.
 */
package com.th.joylight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.th.common.JoyApp;
import com.th.joylight.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The program's start, from JoyApp and the launcher to MainActivity with its two tabs. */
public class StartTest extends AppTest {

    @Test
    public void launcherPassesToMainWithBothTabs() {
        Activity shown = AppMain.launch();
        assertNotNull(JoyApp.Companion.getApp());
        assertEquals(MainActivity.class, shown.getClass());
        List<String> texts = new ArrayList<>();
        // Starting from the decor view means a label counts wherever it sits in the window, not
        // only in the content area.
        collect(shown.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains(shown.getString(R.string.equipment)));
        assertTrue(texts.toString(), texts.contains(shown.getString(R.string.equipmentgroup)));
        AppMain.closeAll();
    }

    /**
     * Depth-first walk: a view's own text is added before any of its children are visited.
     */
    static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
