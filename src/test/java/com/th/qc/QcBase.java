package com.th.qc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.utils.BlueDeviceManager;
import com.th.joylight.AppTest;
import com.th.joylight.activity.MainActivity;
import com.th.qc.activity.QCActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.websocket.WifiDeviceManager;
import com.th.login.util.UserRequests;
import standin.CloudServer;
import standin.SimDevice;
import standin.SimDevices;
import standin.StandIns;

/** Shared steps of the QC tests: a saved QC device, tapped on the Devices tab, opens qc/control. */
public abstract class QcBase extends AppTest {
    protected static final String MAC = "02:4C:45:44:07:01";
    protected SimDevice device;
    protected QCActivity control;

    @After
    public void leaveControl() {
        if (control != null) control.onBackPressed();
        idle();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The next Intent the app started for an Activity of this class, waiting for it. */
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

    /** Starts the Activity of the next Intent of this class the app started, as Android would. */
    protected static <T extends Activity> T started(Class<T> c) {
        return Robolectric.buildActivity(c, next(c)).setup().get();
    }

    /** Presses a view as the user does; resets the double-tap guard of clickNoRepeat first and lets ViewUtils' 500 ms guard pass after. */
    protected static void click(View v) {
        com.th.common.ext.ViewExtKt.setLastTime(0);
        v.performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lays out a list and presses its item at this adapter position. */
    protected static void clickItem(RecyclerView rv, int position) {
        click(item(rv, position));
    }

    /** Lays out a list and gives its item view at this adapter position. */
    protected static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a tab of the control screen (0 Light, 1 Mode, 2 Music, 3 Timer). */
    protected void tab(int index) {
        clickItem(control.findViewById(com.th.common.R.id.list_tab), index);
    }

    /** The simulated QC device (added once, after one of each family). */
    protected static SimDevice qcDevice() {
        Application app = RuntimeEnvironment.getApplication();
        SimDevices.install(app);
        return SimDevices.get(MAC) != null ? SimDevices.get(MAC) : SimDevices.add(app, SimDevice.Family.QC, MAC, null);
    }

    /** The view of the shown fragment with this tag (its class name), at any depth of the control screen. */
    protected View page(String tag) {
        return find(control.getSupportFragmentManager(), tag).getView();
    }

    private static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager fm, String tag) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) return f;
            androidx.fragment.app.Fragment c = f.isAdded() ? find(f.getChildFragmentManager(), tag) : null;
            if (c != null) return c;
        }
        return null;
    }

    /** Turns a wheel picker by this many items, as a finger drags it up. */
    protected static void turn(View wheel, int items) {
        float y = wheel.getHeight() / 2f, step = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, y - items * step, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, y - items * step, 0));
        idle();
    }

    /** The simulated QC device, saved as after the add flow (edit may change the row), tapped on the Devices tab. */
    protected QCActivity openControl(java.util.function.Consumer<BlueEqui> edit) {
        return openControl(edit, null);
    }

    /** As above; beforeTap runs on the shown Devices tab (e.g. to log in) before the tile is tapped. */
    protected QCActivity openControl(java.util.function.Consumer<BlueEqui> edit, java.util.function.Consumer<MainActivity> beforeTap) {
        MainActivity main = showDevices(edit);
        if (beforeTap != null) beforeTap.accept(main);
        RecyclerView rv = main.findViewById(com.th.joylight.R.id.rv_device);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int at = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (MAC.equals(((BlueEqui) adapter.getData().get(i)).getMac())) at = i + adapter.getHeaderLayoutCount();
        }
        clickItem(rv, at);
        control = started(QCActivity.class);
        // over Bluetooth the screen reads the light and what it supports as it opens; through the relay it sets the
        // device's time zone and time, and reads only on hearing that the device is online, which may come before it opened
        if (BleManager.getInstance().isBlueEnable()) waitFor(() -> device.last(0x10) != null && device.last(0x58) != null);
        else waitFor(() -> device.time != null && device.last(0x0D) != null);
        return control;
    }

    /** The simulated QC device saved as after the add flow (edit may change the row), and the Devices tab shown. */
    protected MainActivity showDevices(java.util.function.Consumer<BlueEqui> edit) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        device = qcDevice();
        device.clearReceived();
        device.time = null;
        device.on = true;
        BlueEqui e = DBManager.get().queryDevice(MAC);
        if (e == null) {
            e = new BlueEqui();
            e.setMac(MAC);
            e.setName(device.name);
            e.setRealName(device.name);
            e.setType(1);
            e.setFilter(BlueDeviceManager.getInstance().findFilterByName(device.name));
            DBManager.get().getBlueEquiDao().insert(e);
        }
        e.setWifiConfig(false);
        e.setWifiOnline(false);
        e.setSubscribe(false);
        if (edit != null) edit.accept(e);
        DBManager.get().getBlueEquiDao().update(e);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** A new cloud account owning the QC device, which has joined Wi-Fi and the cloud. */
    protected CloudServer.User account() {
        CloudServer.User u = new CloudServer.User();
        u.account = "qc" + System.nanoTime() + "@test.example";
        u.password = "secret1";
        u.userGroup = 7_000_000 + (System.nanoTime() % 100_000);
        StandIns.cloud().users.put(u.account, u);
        StandIns.cloud().registerDevice(device.mac, device.wlanMac, device.cloudName, device.pid, u.userGroup);
        return u;
    }

    /** Logs the account in through the app, as the login screen does, and waits for the relay link. */
    protected static void login(MainActivity main, CloudServer.User u) {
        UserRequests.Companion.getInstance().pwdLogin(main, u.account, u.password);
        waitFor(() -> BlueDeviceManager.getInstance().isLoggedIn() && WifiDeviceManager.getInstance().isSocketOpen());
    }

    /** Logs out locally and closes the relay link, so later tests start signed out. */
    protected static void logout() {
        WifiDeviceManager.getInstance().closeConnection();
        BlueDeviceManager.getInstance().setUser(null);
        com.th.common.utils.AppPrefs.setToken("");
    }
}
