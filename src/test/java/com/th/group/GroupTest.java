package com.th.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.th.common.adapter.BaseQuickItemMoveAdapter;
import com.th.common.adapter.ItemMoveCallback;
import com.th.common.db.BlueEqui;
import com.clj.fastble.BleManager;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.ext.ViewExtKt;
import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.utils.BlueDeviceManager;
import com.th.common.utils.BlueScanTask;
import com.th.group.activity.CommonControlActivity;
import com.th.group.activity.CurtainDeviceManageActivity;
import com.th.group.activity.CurtainDeviceSortActivity;
import com.th.group.activity.CurtainGroupActivity;
import com.th.group.activity.DeviceManageActivity;
import com.th.group.activity.SameModelGroupActivity;
import com.th.curtains.activity.CurtainGroupSettingActivity;
import com.th.group.adapter.CurtainDeviceAdapter;
import com.th.joylight.activity.CurtainsRGBSetActivity;
import com.th.joylight.DevicesTest;
import com.th.joylight.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.SimDevice;
import standin.SimDevice.Family;
import standin.SimDevices;

/** The Groups tab and its groups, from the program's start. */
public class GroupTest extends com.th.joylight.AppTest {

    final List<ActivityController<?>> screens = new ArrayList<>();

    static void tap(View v) {
        ViewExtKt.setLastTime(0);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    <T extends Activity> T built(ActivityController<T> c) {
        screens.add(c);
        return c.setup().get();
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return (T) built(Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next));
    }

    static EquipeGroupBean group(String name, int type, SimDevice... members) {
        EquipeGroupBean g = new EquipeGroupBean();
        g.setName(name);
        g.setGrouptype(type);
        g.setMBlueEqui(new ArrayList<>());
        for (SimDevice m : members) g.getMBlueEqui().add(m.mac);
        DBManager.get().getEquipeGroupBeanDao().insert(g);
        return g;
    }

    static EquipeGroupBean stored(String name) {
        for (EquipeGroupBean g : DBManager.get().getEquipeGroupBeanDao().loadAll()) {
            if (name.equals(g.getName())) return g;
        }
        return null;
    }

    /** The Groups tab of a freshly started main screen. */
    MainActivity groupsTab() {
        MainActivity main = built(Robolectric.buildActivity(MainActivity.class));
        ViewPager vp = main.findViewById(com.th.joylight.R.id.vp_devices);
        vp.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return main;
    }

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static List<View> all(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.findViewById(com.th.joylight.R.id.rv_group), id, out);
        return out;
    }

    /** The group tile's view of this id, for the group of this name. */
    static View tile(Activity a, String name, int id) {
        for (View t : all(a, com.th.joylight.R.id.root_layout)) {
            TextView n = t.findViewById(com.th.joylight.R.id.tv_group_name);
            if (name.contentEquals(n.getText())) return t.getId() == id ? t : t.findViewById(id);
        }
        throw new AssertionError("no tile " + name);
    }

    /** Types a name into the shown name dialog and confirms it. */
    static void enterName(String name) {
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(com.th.common.R.id.et_name);
        et.setText(name);
        tap(d.findViewById(com.th.common.R.id.tv_sure));
        waitFor(() -> stored(name) != null);
    }

    /** The simulated devices beside the phone, Bluetooth on, each saved in the device list as the user added it. */
    static List<SimDevice> saved(Family... families) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        SimDevices.reset();
        SimDevices.install(app);
        DevicesTest.grantBle();
        List<SimDevice> out = new ArrayList<>();
        for (Family f : families) {
            SimDevice sim = out.contains(SimDevices.get(f)) ? SimDevices.add(app, f, "02:4C:45:44:01:0" + out.size(), null) : SimDevices.get(f);
            BlueEqui e = new BlueEqui();
            e.setMac(sim.mac);
            e.setName(sim.name);
            e.setRealName(sim.name);
            e.setType(1);
            for (BleDeviceFilter bf : BlueDeviceManager.getInstance().getFilters()) {
                if (bf.getDeviceMoldPid().equalsIgnoreCase(sim.pid)) e.setFilter(bf);
            }
            DBManager.get().getBlueEquiDao().insert(e);
            out.add(sim);
        }
        return out;
    }

    /** Taps the group's tile on the Groups tab and returns the screen it opens. */
    <T extends Activity> T open(String name) throws Exception {
        MainActivity main = groupsTab();
        tap(tile(main, name, com.th.joylight.R.id.root_layout));
        return next(main);
    }

    /** The member rows of the device-manage screen, by device name. */
    static View row(DeviceManageActivity a, String name) {
        ViewGroup list = a.bindingOf().listDeviceManage;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(com.th.group.R.id.tv_name);
            if (name.contentEquals(n.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @After
    public void tearDown() {
        // links dropped as the app sees it, so handshakes still running stop with them
        com.clj.fastble.BleManager.getInstance().disconnectAllDevice();
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        DBManager.get().getEquipeGroupBeanDao().deleteAll();
        DBManager.get().getBlueEquiDao().deleteAll();
        SimDevices.reset();
        BlueScanTask.INSTANCE.cancelTask();
        BlueDeviceManager.getInstance().setGroup(null);
        BlueDeviceManager.getInstance().setBoundEqui(null);
    }

    /** The tab shows the same-model, Bluetooth and curtain sections with the groups stored in each. */
    @Test
    public void seeGroups() {
        group("Kitchen", 1002);
        group("Porch", 1004);
        MainActivity main = groupsTab();
        List<String> sections = new ArrayList<>();
        for (View t : all(main, com.th.joylight.R.id.tv_group_type)) sections.add(((TextView) t).getText().toString());
        assertEquals(List.of(main.getString(com.th.joylight.R.string.group_same_model),
                main.getString(com.th.joylight.R.string.group_bluetooth_common),
                main.getString(com.th.joylight.R.string.group_curtain)), sections);
        assertNotNull(tile(main, "Kitchen", com.th.joylight.R.id.root_layout));
        assertNotNull(tile(main, "Porch", com.th.joylight.R.id.root_layout));
    }

    /** The empty Bluetooth section's tile asks a name and stores a group of that section. */
    @Test
    public void createGroup() {
        MainActivity main = groupsTab();
        ViewGroup rv = main.findViewById(com.th.joylight.R.id.rv_group);
        List<View> empty = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (c.findViewById(com.th.joylight.R.id.tv_group_type) == null && c.findViewById(com.th.joylight.R.id.root_layout) == null) empty.add(c);
        }
        tap(empty.get(1));
        enterName("Hall");
        assertEquals(1002, stored("Hall").getGrouptype());
        assertNotNull(tile(main, "Hall", com.th.joylight.R.id.root_layout));
    }

    /** The tile's edit label renames the group in the database and on the tab. */
    @Test
    public void renameGroup() {
        group("Desk", 1003);
        MainActivity main = groupsTab();
        tap(tile(main, "Desk", com.th.joylight.R.id.tv_device_count));
        enterName("Study");
        assertNull(stored("Desk"));
        assertEquals(1003, stored("Study").getGrouptype());
        assertNotNull(tile(main, "Study", com.th.joylight.R.id.root_layout));
    }

    /** "delete" in the group's screen, confirmed, removes the group and closes the screen. */
    @Test
    public void deleteGroup() throws Exception {
        saved();
        group("Garage", 1002);
        CommonControlActivity a = open("Garage");
        tap(a.bindingOf().tvDelete);
        tap(ShadowDialog.getLatestDialog().findViewById(com.th.common.R.id.tv_sure));
        assertNull(stored("Garage"));
        assertTrue(a.isFinishing());
    }

    /** The group's device manager lists the saved lights but no P01B strip; the picked ones are stored as members. */
    @Test
    public void chooseMembers() throws Exception {
        List<SimDevice> sims = saved(Family.QC, Family.HC, Family.P01B);
        group("Bed", 1002);
        CommonControlActivity control = open("Bed");
        tap(control.bindingOf().ivDeviceManager);
        DeviceManageActivity a = next(control);
        assertNull(row(a, sims.get(2).name));
        tap(row(a, sims.get(0).name));
        tap(row(a, sims.get(1).name));
        tap(a.bindingOf().llAdddynamic);
        assertEquals(List.of(sims.get(0).mac, sims.get(1).mac), stored("Bed").getMBlueEqui());
    }

    /** Lays out a list and gives its item view at this position. */
    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The frames of this command the device received, as "A0 cmd data". */
    static List<String> frames(SimDevice d, int cmd) {
        List<String> out = new ArrayList<>();
        for (SimDevice.Frame f : d.received()) if (f.cmd == cmd) out.add(f.toString());
        return out;
    }

    /** Each connected member of a mixed group is put in its light mode, switched off and given a preset colour, each in its own family's frame. */
    @Test
    public void controlCommonGroup() throws Exception {
        List<SimDevice> sims = saved(Family.QC, Family.HC, Family.CURTAIN);
        SimDevice qc = sims.get(0), hc = sims.get(1), curtain = sims.get(2);
        group("Den", 1002, qc, hc, curtain);
        CommonControlActivity a = open("Den");
        waitFor(() -> {
            SimDevices.advertise();
            return qc.last(0x12) != null && hc.last(0x12) != null && curtain.last(0x12) != null;
        });
        assertEquals(List.of(List.of("A0 12 01 00"), List.of("A0 12 C8"), List.of("A0 12 00")),
                List.of(frames(qc, 0x12), frames(hc, 0x12), frames(curtain, 0x12)));
        tap(a.bindingOf().groupSwitch.findViewById(com.th.group.R.id.tv_right));
        waitFor(() -> !qc.on && !hc.on && !curtain.on);
        assertEquals(List.of(false, false, false), List.of(qc.on, hc.on, curtain.on));
        tap(item(a.bindingOf().commonColorList, 2));
        waitFor(() -> hc.last(0x04) != null && curtain.last(0x15) != null);
        assertEquals(List.of(List.of("A0 15 00 00 FF FF"), List.of(), List.of("A0 15 00 00 FF")),
                List.of(frames(qc, 0x15), frames(hc, 0x15), frames(curtain, 0x15)));
        assertEquals(List.of(0, 0, 255), List.of(hc.segments[19][0] & 0xFF, hc.segments[19][1] & 0xFF, hc.segments[19][2] & 0xFF));
    }

    /** A group of two QC lights shows the QC tabs, and a preset colour on its Light tab reaches both lights. */
    @Test
    public void controlSameModelGroup() throws Exception {
        List<SimDevice> sims = saved(Family.QC, Family.QC);
        group("Shelf", 1003, sims.get(0), sims.get(1));
        SameModelGroupActivity a = open("Shelf");
        waitFor(() -> {
            SimDevices.advertise();
            return sims.get(0).last(0x10) != null && sims.get(1).last(0x10) != null;
        });
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("QCLightFragment"));
        assertEquals(3, a.getFragmentList().size());
        View light = a.getSupportFragmentManager().findFragmentByTag("QCLightFragment").getView();
        tap(item(light.findViewById(com.th.qc.R.id.list_common_color), 1));
        waitFor(() -> sims.get(0).last(0x15) != null && sims.get(1).last(0x15) != null);
        for (SimDevice d : sims) assertEquals(List.of(0, 255, 0), List.of(d.r, d.g, d.b));
    }

    /** The curtain group of these curtains opened from its tile, once each connected curtain was told its index. */
    CurtainGroupActivity curtainHub(String name, List<SimDevice> sims) throws Exception {
        group(name, 1004, sims.toArray(new SimDevice[0]));
        CurtainGroupActivity a = open(name);
        waitFor(() -> {
            SimDevices.advertise();
            return sims.stream().allMatch(d -> d.last(0x25) != null);
        });
        return a;
    }

    /** A button of the curtain hub shown in the group screen. */
    static View hub(CurtainGroupActivity a, int id) {
        return a.getSupportFragmentManager().findFragmentByTag("CurtainSameGroupMainFragment").getView().findViewById(id);
    }

    static String last(SimDevice d, int cmd) {
        return String.valueOf(d.last(cmd));
    }

    /** Each curtain of a splicing group is told its place, and the hub's colour screen sets both curtains to colour mode. */
    @Test
    public void curtainSplicingGroup() throws Exception {
        List<SimDevice> sims = saved(Family.CURTAIN, Family.CURTAIN);
        CurtainGroupActivity a = curtainHub("Wall", sims);
        assertEquals(List.of("A0 25 02 01", "A0 25 02 02"), List.of(last(sims.get(0), 0x25), last(sims.get(1), 0x25)));
        tap(hub(a, com.th.curtains.R.id.rl_color));
        next(a);
        waitFor(() -> sims.get(0).last(0x12) != null && sims.get(1).last(0x12) != null);
        assertEquals(List.of("A0 12 00", "A0 12 00"), List.of(last(sims.get(0), 0x12), last(sims.get(1), 0x12)));
    }

    /** An empty curtain group's member screen lists the curtains around (not the QC light); two picks are stored in pick order. */
    @Test
    public void curtainGroupMembers() throws Exception {
        saved(Family.CURTAIN, Family.CURTAIN, Family.QC);
        group("Stage", 1004);
        CurtainGroupActivity a = open("Stage");
        tap(a.bindingOf().layoutEmptyDevice);
        CurtainDeviceManageActivity m = next(a);
        RecyclerView rv = m.bindingOf().rvDevice;
        CurtainDeviceAdapter rows = (CurtainDeviceAdapter) rv.getAdapter();
        waitFor(() -> {
            SimDevices.advertise();
            return rows.getData().size() >= 2;
        });
        assertEquals(2, rows.getData().size());
        List<String> picked = List.of(rows.getData().get(1).getDevice().getMac(), rows.getData().get(0).getDevice().getMac());
        tap(item(rv, 1));
        tap(item(rv, 0));
        tap(m.bindingOf().tvSure);
        assertEquals(picked, stored("Stage").getMBlueEqui());
    }

    /** The sort screen shows the indexes on the curtains; dragging the first below the second stores the order and tells each its new place. */
    @Test
    public void orderCurtains() throws Exception {
        List<SimDevice> sims = saved(Family.CURTAIN, Family.CURTAIN);
        CurtainGroupActivity a = curtainHub("Row", sims);
        tap(hub(a, com.th.curtains.R.id.rl_setting));
        CurtainGroupSettingActivity s = next(a);
        tap(s.bindingOf().rlSort);
        CurtainDeviceSortActivity o = next(s);
        waitFor(() -> sims.get(0).last(0x12) != null && sims.get(1).last(0x12) != null);
        assertEquals(List.of("A0 12 05 04", "A0 12 05 04"), List.of(last(sims.get(0), 0x12), last(sims.get(1), 0x12)));
        RecyclerView rv = o.bindingOf().rvDevice;
        item(rv, 0);
        new ItemMoveCallback((BaseQuickItemMoveAdapter<?, ?>) rv.getAdapter()).onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        waitFor(() -> last(sims.get(1), 0x25).equals("A0 25 02 01") && last(sims.get(0), 0x25).equals("A0 25 02 02"));
        assertEquals(List.of(sims.get(1).mac, sims.get(0).mac), stored("Row").getMBlueEqui());
        assertEquals(List.of("A0 25 02 02", "A0 25 02 01"), List.of(last(sims.get(0), 0x25), last(sims.get(1), 0x25)));
    }

    /** The curtain group settings flip both curtains, set their colour order from two picks, rename and delete the group, which closes its hub. */
    @Test
    public void curtainGroupSettings() throws Exception {
        List<SimDevice> sims = saved(Family.CURTAIN, Family.CURTAIN);
        CurtainGroupActivity a = curtainHub("Arch", sims);
        tap(hub(a, com.th.curtains.R.id.rl_setting));
        CurtainGroupSettingActivity s = next(a);
        s.bindingOf().flipCheckBox.performClick();
        waitFor(() -> sims.get(0).last(0x21) != null && sims.get(1).last(0x21) != null);
        assertEquals(List.of("A0 21 01", "A0 21 01"), List.of(last(sims.get(0), 0x21), last(sims.get(1), 0x21)));
        tap(s.bindingOf().rlRgbSet);
        CurtainsRGBSetActivity r = next(s);
        waitFor(() -> sims.get(0).last(0x15) != null && sims.get(1).last(0x15) != null);
        tap(r.bindingOf().llRed);
        tap(r.bindingOf().tvNext);
        tap(r.bindingOf().llGreen);
        tap(r.bindingOf().tvNext);
        waitFor(() -> sims.get(0).last(0x22) != null && sims.get(1).last(0x22) != null);
        assertEquals(List.of("A0 22 01 02 03", "A0 22 01 02 03"), List.of(last(sims.get(0), 0x22), last(sims.get(1), 0x22)));
        tap(s.bindingOf().rlRightname);
        enterName("Gate");
        assertNull(stored("Arch"));
        tap(s.bindingOf().llOver);
        tap(ShadowDialog.getLatestDialog().findViewById(com.th.common.R.id.tv_sure));
        assertNull(stored("Gate"));
        assertTrue(s.isFinishing());
        // the hub of the deleted group closes too, dropping its curtains
        assertTrue(a.isFinishing());
        waitFor(() -> sims.stream().noneMatch(d -> BleManager.getInstance().isConnected(d.mac)));
    }
}
