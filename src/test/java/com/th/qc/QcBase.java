package com.th.qc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.util.function.BooleanSupplier;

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

    /** Idles the main looper until the condition holds (replies come on other threads), at most ~6 s. */
    protected static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 120; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Starts the Activity of the next Intent of this class the app started, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T started(Class<T> c) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError("not started: " + c.getSimpleName() + " DBG relay=" + StandIns.relay().received + " sent=" + StandIns.relay().sent + " calls=" + StandIns.cloud().calls.stream().map(x -> x.path).collect(java.util.stream.Collectors.toList()) + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " bound=" + BlueDeviceManager.getInstance().getBoundEqui());
        return Robolectric.buildActivity(c, found[0]).setup().get();
    }

    /** Presses a view as the user does; resets the double-tap guard of clickNoRepeat first and lets ViewUtils' 500 ms guard pass after. */
    protected static void click(View v) {
        com.th.common.ext.ViewExtKt.setLastTime(0);
        v.performClick();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lays out a list and presses its item at this adapter position. */
    protected static void clickItem(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens a tab of the control screen (0 Light, 1 Mode, 2 Music, 3 Timer). */
    protected void tab(int index) {
        clickItem(control.findViewById(com.th.common.R.id.list_tab), index);
    }

    /** The simulated QC device, saved as after the add flow (edit may change the row), tapped on the Devices tab. */
    protected QCActivity openControl(java.util.function.Consumer<BlueEqui> edit) {
        return openControl(edit, null);
    }

    /** As above; beforeTap runs on the shown Devices tab (e.g. to log in) before the tile is tapped. */
    protected QCActivity openControl(java.util.function.Consumer<BlueEqui> edit, java.util.function.Consumer<MainActivity> beforeTap) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        SimDevices.install(app);
        device = SimDevices.get(MAC) != null ? SimDevices.get(MAC) : SimDevices.add(app, SimDevice.Family.QC, MAC, null);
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
        if (beforeTap != null) beforeTap.accept(main);
        RecyclerView rv = main.findViewById(com.th.joylight.R.id.rv_device);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int at = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (MAC.equals(((BlueEqui) adapter.getData().get(i)).getMac())) at = i + adapter.getHeaderLayoutCount();
        }
        clickItem(rv, at);
        control = started(QCActivity.class);
        waitFor(() -> device.last(0x10) != null && device.last(0x58) != null);
        return control;
    }

    /** Logs a new cloud account in through the app, as the login screen does, and waits for the relay link; owned joined Wi-Fi before. */
    protected static CloudServer.User login(MainActivity main, SimDevice owned) {
        CloudServer.User u = new CloudServer.User();
        u.account = "qc" + System.nanoTime() + "@test.example";
        u.password = "secret1";
        u.userGroup = 7_000_000 + (System.nanoTime() % 100_000);
        StandIns.cloud().users.put(u.account, u);
        if (owned != null) StandIns.cloud().registerDevice(owned.mac, owned.wlanMac, owned.cloudName, owned.pid, u.userGroup);
        UserRequests.Companion.getInstance().pwdLogin(main, u.account, u.password);
        waitFor(() -> BlueDeviceManager.getInstance().isLoggedIn() && WifiDeviceManager.getInstance().isSocketOpen());
        return u;
    }
}
