/*
 * Writes three log files with chosen modification times into the app's files/log directory, then
 * reaches the log list through Main's settings icon and About's log row. The list shows four rows:
 * the three files plus the app's own log of today. The test then opens a row, copies its text,
 * deletes one file by long press and finally deletes all of them. The row order matches descending
 * modification time: the newer file (2,000,000,000,000 ms), then today's log (modified now, which
 * falls between), then the older file (1,000,000,000,000 ms) and the third (500,000,000,000 ms).
 */
package com.th.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.th.joylight.AppTest;
import com.th.joylight.activity.AboutActivity;
import com.th.joylight.activity.MainActivity;
import com.th.login.AccountJobsTest;
import com.th.logger.activity.LogInfoActivity;
import com.th.logger.activity.LogListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The log viewer (Settings, log row) lists the app's own log and other log files, shows, copies and deletes them. */
public class LogViewerTest extends AppTest {

    /**
     * The assertion makes sure the modification time really took, since the list order the test
     * checks depends on it.
     */
    private static File log(File dir, String name, String text, long modified) throws IOException {
        File f = new File(dir, name);
        Files.write(f.toPath(), text.getBytes());
        assertTrue(f.setLastModified(modified));
        return f;
    }

    /**
     * The RecyclerView gets no layout pass here by itself; measuring and laying it out at an exact
     * 1080x2000 creates the view holders that findViewHolderForAdapterPosition needs. It is called
     * again after each deletion so the holders match the new data.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_log);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv;
    }

    /**
     * Reads the row's text from its bound holder, so the row must already be laid out by list().
     */
    private static String row(RecyclerView rv, int i) {
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_text)).getText().toString();
    }

    /**
     * Presses the latest dialog's positive button, then idles the main looper so the deletion and
     * the list refresh run before the test checks them.
     */
    private static void confirm() {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Closes the screens this test opened through the AccountJobsTest helpers.
        AccountJobsTest.closeAll();
    }

    @Test
    public void logFilesAreListedShownCopiedAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "log");
        dir.mkdirs();
        File older = log(dir, "2026-12-01.log", "boot\r\nscan ok", 1_000_000_000_000L);
        File newer = log(dir, "2026-12-02.log", "connect\nfail", 2_000_000_000_000L);
        File third = log(dir, "2026-11-30.log", "old", 500_000_000_000L);

        Activity main = AccountJobsTest.open(MainActivity.class, new Intent());
        AccountJobsTest.click(main, com.th.joylight.R.id.iv_setting);
        Activity about = AccountJobsTest.follow(main, AboutActivity.class);
        AccountJobsTest.click(about, com.th.joylight.R.id.rl_log);
        LogListActivity list = AccountJobsTest.follow(about, LogListActivity.class);
        // the files are gathered on an I/O thread, then shown on the main one
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_log)).getAdapter().getItemCount() >= 4);
        RecyclerView rv = list(list);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(newer.getName(), row(rv, 0));
        // the app's own lines of today, written since its start
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log", row(rv, 1));
        assertEquals(older.getName(), row(rv, 2));

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        LogInfoActivity today = Robolectric.buildActivity(LogInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) today.findViewById(R.id.tv_log)).getText().toString().contains(" I/JoyLight: "));

        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        LogInfoActivity info = Robolectric.buildActivity(LogInfoActivity.class, open).setup().get();
        // The file's "\r\n" comes back split into lines, and each line ends with "\n", including
        // the last.
        assertEquals("boot\nscan ok\n", ((TextView) info.findViewById(R.id.tv_log)).getText().toString());
        info.findViewById(R.id.tv_right).performClick();
        ClipboardManager clip = app.getSystemService(ClipboardManager.class);
        assertEquals("boot\nscan ok\n", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy action also shows this confirmation toast.
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());

        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        confirm();
        assertFalse(newer.exists());
        rv = list(list);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Once the newest row is gone, the older file moves up from position 2 to 1.
        assertEquals(older.getName(), row(rv, 1));

        // The header's right button deletes all the logs. Both remaining files go, and even
        // today's log row is no longer listed.
        list.findViewById(R.id.tv_right).performClick();
        confirm();
        assertFalse(older.exists() || third.exists());
        assertEquals(0, list(list).getAdapter().getItemCount());
    }
}
