package com.th.curtains;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.th.common.api.OTAApi;
import com.th.common.db.CurtainsDiyAnimBean;
import com.th.common.db.CurtainsDiyBean;
import com.th.common.db.DBManager;
import com.th.common.utils.Bit8ColorUtil;
import com.th.common.widget.GridPathView;
import com.th.common.widget.RangeSeekBar;
import com.th.curtains.activity.CurtainMelody2Activity;
import com.th.curtains.activity.CurtainsActivity;
import com.th.curtains.activity.CurtainsColorActivity;
import com.th.curtains.activity.CurtainsDeviceInfoActivity;
import com.th.curtains.activity.CurtainsDiyActivity;
import com.th.curtains.activity.CurtainsDiyAnimActivity;
import com.th.curtains.activity.CurtainsDiyListActivity;
import com.th.curtains.activity.CurtainsMelodyActivity;
import com.th.curtains.activity.CurtainsModeActivity;
import com.th.curtains.activity.CurtainsTextActivity;
import com.th.curtains.activity.CurtainsTextEditActivity;
import com.th.curtains.activity.CurtainsTimeActivity;
import com.th.curtains.fragment.AnimDiyListFragment;
import com.th.curtains.fragment.CurtainsModeFragment;
import com.th.curtains.fragment.ImgDiyListFragment;
import com.th.joylight.activity.CurtainsRGBSetActivity;
import com.th.joylight.activity.OTAActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

public class CurtainsJobsTest extends CurtainAppTest {

    /** The hub reads the light state and version, offers the cloud's newer firmware, switches the light, and reconnects a dropped link. */
    @Test
    public void hubSwitchesLightAndOffersFirmware() {
        Activity hub = openHub();
        assertEquals(CurtainsActivity.class, hub.getClass());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update));
        Intent ota = nextIntent();
        assertEquals(OTAActivity.class.getName(), ota.getComponent().getClassName());
        assertEquals("1.0.2", ((OTAApi.OTABean) ota.getSerializableExtra("otaBean")).getOtaNumber());
        click(hub.findViewById(R.id.rl_switch));
        waitFor(() -> !device.on);
        // the link drops: the reconnect panel takes the place of the tiles; back in range (before
        // the scan sees it), its button reconnects and the panel goes
        standin.SimDevices.drop(device.mac);
        waitFor(() -> hub.findViewById(R.id.layout_disconnect).getVisibility() == View.VISIBLE
                && hub.findViewById(R.id.layout_content).getVisibility() == View.GONE);
        device.inRange = true;
        click(hub.findViewById(R.id.ll_reconnection));
        waitFor(() -> device.authenticated && hub.findViewById(R.id.layout_disconnect).getVisibility() == View.GONE);
    }

    /** The colour screen sets static mode; a preset colour reaches the device. */
    @Test
    public void colourPresetReachesDevice() {
        click(openHub().findViewById(R.id.rl_color));
        CurtainsColorActivity colour = next();
        waitFor(() -> device.last(0x12) != null);
        clickItem(colour.mBinding.rvCommonColor, 1);
        waitFor(() -> device.r == 0 && device.g == 255 && device.b == 0);
    }

    /** A gallery item of the cloud's page sends its command; a P022 item with a .bin streams the file. */
    @Test
    public void galleryItemsSendCommandAndBin() {
        click(openHub("P022").findViewById(R.id.rl_mode));
        CurtainsModeActivity mode = next();
        waitFor(() -> effects(mode).getAdapter().getItemCount() == 3);
        clickItem(effects(mode), 0);
        waitFor(() -> device.modeLevels[0] == 1 && device.modeLevels[1] == 1);
        tap(text(mode, "Scenery"));
        waitFor(() -> effects(mode).getAdapter().getItemCount() == 2 && shownTab(mode).getEffectList().get(0).getGalleryHasBin() == 1);
        clickItem(effects(mode), 0);
        waitFor(() -> device.last(0x44) != null);
        assertArrayEquals(StandIns.cloud().files.get("files/curtain/g501.bin"), device.lastPayload(0x44));
    }

    /** The effects list of the shown gallery tab. */
    private static RecyclerView effects(CurtainsModeActivity mode) {
        return shownTab(mode).mBinding.rvEffect;
    }

    private static CurtainsModeFragment shownTab(CurtainsModeActivity mode) {
        return (CurtainsModeFragment) mode.getFragmentList().get(mode.mBinding.vpMode.getCurrentItem());
    }

    /** Typed text is rendered through the pixel font, sent as text frames and kept in the history. */
    @Test
    public void textIsSentAndSaved() throws Exception {
        click(openHub().findViewById(R.id.rl_text));
        CurtainsTextActivity text = next();
        long before = DBManager.get().loadAllTextHistory().size();
        click(text.mBinding.ivAddText);
        CurtainsTextEditActivity edit = next();
        edit.mBinding.inputEdit.setText("Hi");
        click(edit.mBinding.ivEnter);
        int colour = edit.mBinding.colorPickView.getColor();
        click(edit.mBinding.tvSure);
        waitFor(() -> device.last(0x09) != null);
        // per character: width, r, g, b, 1, then one byte a row of 6 dots (first dot in the high bit)
        byte[] d = device.lastPayload(0x09);
        assertEquals(2 * (5 + 12), d.length);
        assertArrayEquals(new byte[]{6, (byte) Color.red(colour), (byte) Color.green(colour), (byte) Color.blue(colour), 1},
                Arrays.copyOfRange(d, 0, 5));
        assertArrayEquals(glyph('H'), Arrays.copyOfRange(d, 5, 17));
        assertArrayEquals(glyph('i'), Arrays.copyOfRange(d, 22, 34));
        assertEquals(before + 1, DBManager.get().loadAllTextHistory().size());
    }

    /** The rows of a character of the pixel font asset (6 x 12), read here as bytes, first column in the high bit. */
    private static byte[] glyph(char c) throws Exception {
        byte[] rows = new byte[12];
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(
                new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/font/charData.json")))).getAsJsonArray()) {
            if (e.getAsJsonObject().get("charCode").getAsInt() != c) continue;
            for (com.google.gson.JsonElement p : e.getAsJsonObject().getAsJsonArray("charData")) {
                com.google.gson.JsonObject o = p.getAsJsonObject();
                if (o.has("select") && o.get("select").getAsBoolean()) rows[o.get("y").getAsInt()] |= (byte) (0x80 >> o.get("x").getAsInt());
            }
        }
        return rows;
    }

    /** The classic rhythm screen turns rhythm on; the device-mic tab and the next colour mode send the effect. */
    @Test
    public void classicRhythmSendsEffect() {
        click(openHub().findViewById(R.id.rl_rhythm));
        CurtainsMelodyActivity rhythm = next();
        waitFor(() -> device.last(0x1A) != null && device.lastPayload(0x1A)[0] == 1);
        click(rhythm.mBinding.tabLayout.findViewById(R.id.tab_right));
        waitFor(() -> device.last(0x12) != null);
        assertArrayEquals(new byte[]{4, 1, 1, 1}, device.lastPayload(0x12));
        click(rhythm.mBinding.ivColorNext);
        waitFor(() -> device.lastPayload(0x12)[3] == 2);
    }

    /** Rhythm 2 (P022) sends the cloud's single effect, streams an inlay image's .bin and plays it; the phone mic sends its level. */
    @Test
    public void rhythm2SendsEffectAndImageBin() {
        phoneMic();
        click(openHub("P022").findViewById(R.id.rl_rhythm));
        CurtainMelody2Activity rhythm = next();
        waitFor(() -> device.last(0x12) != null);
        assertArrayEquals(new byte[]{4, 0, 0, 1, 0}, device.lastPayload(0x12));
        tap(text(rhythm, "Images"));
        waitFor(() -> shown(rhythm, R.id.rv_img) != null
                && ((RecyclerView) shown(rhythm, R.id.rv_img)).getAdapter().getItemCount() == 1);
        clickItem(shown(rhythm, R.id.rv_img), 0);
        waitFor(() -> device.last(0x52) != null && device.lastPayload(0x12)[2] == 1);
        assertArrayEquals(StandIns.cloud().files.get("files/curtain/r21.bin"), device.lastPayload(0x52));
        assertArrayEquals(new byte[]{4, 0, 1, 7}, device.lastPayload(0x12));
        waitFor(() -> device.lastPayload(0x51) != null && device.lastPayload(0x51)[0] > 1);
    }

    /** The timer screen syncs the time, shows the device's open timer and switches it on. */
    @Test
    public void openTimerSwitchesOn() {
        Activity hub = openHub();
        device.clocks[0] = new byte[]{0, 0, (byte) 0x81, 7, 30, 0, 1};
        click(hub.findViewById(R.id.rl_time));
        CurtainsTimeActivity time = next();
        waitFor(() -> "30".contentEquals(time.mBinding.openLightBinding.tvMinon.getText()));
        assertTrue(device.last(0x31) != null);
        click(time.mBinding.openLightBinding.openlight);
        waitFor(() -> device.clocks[0][1] == 1 && device.clocks[0][3] == 7);
    }

    /** A saved DIY image is sent from the library as an image transfer, then deleted by long press. */
    @Test
    public void diyLibrarySendsAndDeletesImage() {
        CurtainsDiyBean saved = new CurtainsDiyBean();
        saved.setWSize(20);
        saved.setHSize(20);
        saved.setRectData(List.of(List.of(3, 2, Color.RED, 1))); // as the editor saves a red pixel at (3, 2)
        DBManager.get().getCurtainsDiyBeanDao().insert(saved);
        click(openHub().findViewById(R.id.rl_diy));
        CurtainsDiyListActivity list = next();
        RecyclerView images = ((ImgDiyListFragment) list.getSupportFragmentManager().findFragmentByTag("ImgDiyListFragment")).mBinding.rvDiy;
        List<?> shownImages = ((BaseQuickAdapter<?, ?>) images.getAdapter()).getData();
        waitFor(() -> shownImages.size() == DBManager.get().loadAllCurtainsDiyBean().size());
        int at = shownImages.size() - 1;
        clickItem(images, at);
        waitFor(() -> device.last(0xA4) != null);
        byte[] lattice = device.lastPayload(0xA4);
        assertEquals(400, lattice.length);
        assertEquals(Bit8ColorUtil.INSTANCE.get8BitColor(255, 0, 0), lattice[2 * 20 + 3]);
        assertEquals(1, count(lattice));
        images.findViewHolderForAdapterPosition(at).itemView.performLongClick();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        assertEquals(null, DBManager.get().queryCurtainsDiyBean(saved.getId()));
    }

    /** Pixels drawn on the grid reach the device one by one, undo clears the board, done saves the picture. */
    @Test
    public void drawnImageIsSentAndSaved() {
        click(openHub().findViewById(R.id.rl_diy));
        Activity list = next();
        click(shown(list, R.id.rl_add_diy));
        CurtainsDiyActivity diy = next();
        GridPathView grid = diy.mBinding.gridPathView;
        touch(grid, 4, 5);
        int c = grid.getSelectColor();
        waitFor(() -> device.canvas[(5 * 20 + 4) * 3] == (byte) Color.red(c) && device.canvas[(5 * 20 + 4) * 3 + 1] == (byte) Color.green(c));
        click(diy.mBinding.ivRevoke);
        waitFor(() -> count(device.canvas) == 0);
        touch(grid, 6, 1);
        int before = DBManager.get().loadAllCurtainsDiyBean().size();
        click(diy.findViewById(R.id.iv_right));
        waitFor(() -> DBManager.get().loadAllCurtainsDiyBean().size() == before + 1);
        assertTrue(diy.isFinishing());
    }

    /** Two drawn frames, played at the fastest speed, are saved as an animation; the library then sends it as animation data. */
    @Test
    public void animationIsMadeSavedAndSent() {
        click(openHub().findViewById(R.id.rl_diy));
        CurtainsDiyListActivity list = next();
        click(list.mBinding.tabLayout.findViewById(R.id.tab_right));
        click(shown(list, R.id.rl_add_diy));
        CurtainsDiyAnimActivity anim = next();
        touch(anim.mBinding.gridPathView, 1, 1);
        click(((BaseQuickAdapter<?, ?>) anim.mBinding.rvFrame.getAdapter()).getFooterLayout().getChildAt(0));
        touch(anim.mBinding.gridPathView, 2, 3);
        click(anim.mBinding.ivPlay);
        Dialog speed = ShadowDialog.getLatestDialog();
        RangeSeekBar bar = speed.findViewById(R.id.sb_speed);
        assertEquals(2100, bar.getRangeProgress()); // 1000 ms on the 100-3000 ms bar, drawn reversed
        drag(bar, 1f);
        assertEquals("0.100s", ((TextView) speed.findViewById(R.id.tv_speed)).getText().toString());
        click(speed.findViewById(R.id.tv_sure));
        int before = DBManager.get().loadAllCurtainsDiyAnimBean().size();
        click(anim.findViewById(R.id.iv_right));
        waitFor(() -> DBManager.get().loadAllCurtainsDiyAnimBean().size() == before + 1);
        CurtainsDiyAnimBean saved = DBManager.get().loadAllCurtainsDiyAnimBean().get(before);
        assertEquals(2, saved.getFrameListData().size());
        assertEquals(100, saved.getFrameDuration());
        backTo(list);
        RecyclerView anims = ((AnimDiyListFragment) list.getSupportFragmentManager().findFragmentByTag("AnimDiyListFragment")).mBinding.rvDiy;
        List<?> shownAnims = ((BaseQuickAdapter<?, ?>) anims.getAdapter()).getData();
        waitFor(() -> shownAnims.size() == before + 1);
        device.clearReceived();
        clickItem(anims, before);
        waitFor(() -> device.last(0x08) != null);
        byte[] d = device.lastPayload(0x08);
        assertEquals(9 + 2 * 400, d.length);
        assertEquals(2, d[5]);
        assertTrue(d[9 + 20 + 1] != 0 && d[9 + 400 + 3 * 20 + 2] != 0 && d[9 + 3 * 20 + 2] == 0);
    }

    /** Device info shows the PID, renames the device, flips the picture and opens the colour-order screen. */
    @Test
    public void deviceInfoRenamesAndFlips() {
        click(openHub().findViewById(R.id.iv_right));
        CurtainsDeviceInfoActivity info = next();
        assertEquals(device.pid, info.mBinding.pidText.getText().toString());
        click(info.mBinding.flipHorizontalCheck);
        waitFor(() -> device.lastPayload(0x21) != null && device.lastPayload(0x21)[0] == 1);
        click(info.mBinding.rlRightname);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Window");
        click(rename.findViewById(R.id.tv_sure));
        assertEquals("Window", DBManager.get().queryDevice(device.mac).getName());
        click(info.mBinding.rlRgbSet);
        assertEquals(CurtainsRGBSetActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** The strip shows red then green; the colours the user saw become the order command. */
    @Test
    public void colourOrderIsCalibrated() {
        Activity hub = openHub();
        click(hub.findViewById(R.id.iv_right));
        CurtainsDeviceInfoActivity info = next();
        click(info.mBinding.rlRgbSet);
        CurtainsRGBSetActivity rgb = next();
        waitFor(() -> device.r == 255 && device.g == 0);
        click(rgb.mBinding.llGreen); // red was sent, green was seen
        click(rgb.mBinding.tvNext);
        waitFor(() -> device.r == 0 && device.g == 255);
        click(rgb.mBinding.llRed);
        click(rgb.mBinding.tvNext);
        waitFor(() -> device.lastPayload(0x22) != null);
        assertArrayEquals(new byte[]{2, 1, 3}, device.lastPayload(0x22));
        assertTrue(rgb.isFinishing());
        device.order[0] = 1;
        device.order[1] = 2;
    }

    /** A finger down and up on a cell of the pixel grid, after the grid is laid out and drawn. */
    private static void touch(GridPathView grid, int x, int y) {
        Activity a = (Activity) grid.getContext();
        shown(a, View.NO_ID);
        grid.draw(new Canvas(Bitmap.createBitmap(Math.max(1, grid.getWidth()), Math.max(1, grid.getHeight()), Bitmap.Config.ARGB_8888)));
        RectF cell = grid.getRectList()[y][x];
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.centerX(), cell.centerY(), 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell.centerX(), cell.centerY(), 0));
        idle();
    }

    private static int count(byte[] b) {
        int n = 0;
        for (byte x : b) n += x != 0 ? 1 : 0;
        return n;
    }
}
