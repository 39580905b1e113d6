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

import androidx.viewpager.widget.ViewPager;

import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.db.EquipeGroupBean;
import com.th.common.ext.ViewExtKt;
import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.utils.BlueDeviceManager;
import com.th.group.activity.CommonControlActivity;
import com.th.group.activity.DeviceManageActivity;
import com.th.joylight.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.SimDevice;
import standin.SimDevice.Family;
import standin.SimDevices;

/** J17-J22: the Groups tab and its groups, from the program's start. */
public class GroupTest extends com.th.joylight.AppTest {

    final List<ActivityController<?>> screens = new ArrayList<>();

    static void idleUntil(BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 5000;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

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

    static EquipeGroupBean group(String name, int type) {
        EquipeGroupBean g = new EquipeGroupBean();
        g.setName(name);
        g.setGrouptype(type);
        g.setMBlueEqui(new ArrayList<>());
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
        idleUntil(() -> stored(name) != null);
    }

    /** The simulated devices beside the phone, Bluetooth on, each saved in the device list as the user added it. */
    static List<SimDevice> saved(Family... families) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        SimDevices.reset();
        SimDevices.install(app);
        List<SimDevice> out = new ArrayList<>();
        for (Family f : families) {
            SimDevice sim = SimDevices.get(f);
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
        BlueDeviceManager.getInstance().setGroup(null);
        BlueDeviceManager.getInstance().setBoundEqui(null);
    }

    /** J17: the tab shows the same-model, Bluetooth and curtain sections with the groups stored in each. */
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

    /** J18: the empty Bluetooth section's tile asks a name and stores a group of that section. */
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

    /** J19: the tile's edit label renames the group in the database and on the tab. */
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

    /** J22: "delete" in the group's screen, confirmed, removes the group and closes the screen. */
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

    /** J21: the group's device manager lists the saved lights but no P01B strip; the picked ones are stored as members. */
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
}
