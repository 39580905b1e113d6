package com.th.hc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.utils.BlueDeviceManager;
import com.th.hc.activity.HCActivity;
import com.th.joylight.AppTest;
import com.th.joylight.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.SimDevice;
import standin.SimDevices;

/** Shared steps of the HC tests: the saved HC device, tapped on the Devices tab, opens hc/control. */
public abstract class HcBase extends AppTest {
    protected SimDevice device;
    protected HCActivity control;
    private BleDeviceFilter added;

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /** Leaves the control screen as the user does (back), which drops the link, and closes every screen opened. */
    @After
    public void leaveControl() {
        if (control != null) control.onBackPressed();
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
        if (BlueDeviceManager.getInstance().isLoggedIn()) DBManager.get().userSignOut(false);
        if (added != null) {
            java.util.List<BleDeviceFilter> filters = new java.util.ArrayList<>(BlueDeviceManager.getInstance().getFilters());
            filters.remove(added);
            BlueDeviceManager.getInstance().setFilters(filters);
            BlueEqui e = DBManager.get().queryDevice(device.mac);
            if (e != null) DBManager.get().getBlueEquiDao().delete(e);
        }
        idle();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Starts the Activity of an Intent the app started, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> a = Robolectric.buildActivity(c, intent).setup();
            opened.add(a);
            return a.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next Activity of this class the app started, waiting for it. */
    protected static Intent next(Class<? extends Activity> c) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Presses a view as the user does, after the app's double-tap guards (400/500 ms, shared) have passed. */
    protected static void click(View v) {
        com.th.common.ext.ViewExtKt.setLastTime(0);
        com.th.common.utils.ViewUtils.ThrottleClickListener.setGlobalEnabled(true);
        v.performClick();
        idle();
    }

    /** Lays out a list scrolled to this adapter position and gives that item's view. */
    protected static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the list item at this adapter position. */
    protected static void clickItem(RecyclerView rv, int position) {
        click(item(rv, position));
    }

    /** Lays the screen out and finds the shown view with this id (several hidden fragments may hold one too). */
    protected static <T extends View> T shown(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        return find(root, v -> v.getId() == id);
    }

    /** The shown text view with this text, or null. */
    protected static android.widget.TextView text(Activity a, String text) {
        shown(a, View.NO_ID);
        return find(a.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) v).getText().toString()));
    }

    /** The list row that holds this view. */
    protected static View row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Turns a picker wheel to this row, as a finger does. */
    protected static void turn(com.th.common.widget.time.WheelView wheel, int row) {
        float h = Math.max(1f, wheel.getHeight() / 5f), y = 1000;
        long t = 0;
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 10, y - (row - wheel.getCurrentItem()) * h, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, y - (row - wheel.getCurrentItem()) * h, 0));
        idle();
    }

    /** Drags a seek bar to this percent and lets go, as a finger does. */
    protected static void drag(android.widget.SeekBar bar, int percent) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 1, 0));
        idle();
    }

    /** Signs in through the app's own password login, with an account the cloud stand-in knows. */
    protected static void logIn(Activity owner) {
        standin.CloudServer cloud = standin.StandIns.cloud();
        if (cloud.user(ACCOUNT) == null) {
            standin.CloudServer.User u = new standin.CloudServer.User();
            u.account = ACCOUNT;
            u.password = "hc-secret";
            u.userGroup = GROUP;
            cloud.users.put(ACCOUNT, u);
        }
        com.th.login.util.UserRequests.Companion.getInstance().pwdLogin((androidx.lifecycle.LifecycleOwner) owner, ACCOUNT, "hc-secret");
        waitFor(() -> BlueDeviceManager.getInstance().isLoggedIn());
    }

    protected static final String ACCOUNT = "hc-user@example.com";
    protected static final long GROUP = 880001;

    /** Opens a tab of the control screen (0 Light, 1 Mode, 2 Music, 3 DIY, 4 Timer). */
    protected static void tab(HCActivity hc, int index) {
        clickItem(hc.findViewById(R.id.list_tab), index);
    }

    /** Types a name into the shown EditNameDialog and confirms it. */
    protected static void enterName(String name) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.et_name)).setText(name);
        click(d.findViewById(R.id.tv_sure));
    }

    /** The simulated HC device saved as a handshaken device is, tapped on the Devices tab. */
    protected HCActivity openControl() {
        return openControl(null);
    }

    /**
     * The same, for a strip of another HC model (pid, e.g. P020): the app's catalogue gets the HC entry
     * under that PID, and a simulated strip advertises that name.
     */
    protected HCActivity openControl(String pid) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        SimDevices.install(app);
        device = SimDevices.get(SimDevice.Family.HC);
        if (pid != null) {
            added = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(
                    BlueDeviceManager.getInstance().findFilterByName(device.name)), BleDeviceFilter.class);
            added.setDeviceMoldPid(pid);
            java.util.List<BleDeviceFilter> filters = new java.util.ArrayList<>(BlueDeviceManager.getInstance().getFilters());
            filters.add(added);
            BlueDeviceManager.getInstance().setFilters(filters);
            device = SimDevices.add(app, new SimDevice(SimDevice.Family.HC, "02:4C:45:44:01:20", pid + "-0120", pid,
                    device.deviceClass, device.deviceType, device.scanUuid, device.serviceUuid, device.writeUuid, device.notifyUuid));
        }
        if (DBManager.get().queryDevice(device.mac) == null) {
            BlueEqui e = new BlueEqui();
            e.setMac(device.mac);
            e.setName(device.name);
            e.setRealName(device.name);
            e.setType(1);
            e.setFilter(BlueDeviceManager.getInstance().findFilterByName(device.name));
            DBManager.get().getBlueEquiDao().insert(e);
        }
        return tapDevice(start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
    }

    /** Taps the strip on the Devices tab and opens the screen the app starts for it. */
    protected HCActivity tapDevice(MainActivity main) {
        idle();
        RecyclerView rv = main.findViewById(com.th.joylight.R.id.rv_device);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int at = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (device.mac.equals(((BlueEqui) adapter.getData().get(i)).getMac())) at = i + adapter.getHeaderLayoutCount();
        }
        clickItem(rv, at);
        control = start(next(HCActivity.class));
        waitFor(() -> device.last(0x10) != null && device.last(0x14) != null);
        return control;
    }
}
