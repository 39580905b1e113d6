package com.th.curtains;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.data.BleDeviceFilter;
import com.google.gson.Gson;
import com.th.common.db.BlueEqui;
import com.th.common.db.DBManager;
import com.th.common.service.RecordService;
import com.th.common.utils.BlueDeviceManager;
import com.th.joylight.AppTest;
import com.th.joylight.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.SimDevice;
import standin.SimDevices;

/** Shared steps of the curtain tests: a saved curtain on the Devices tab, tapped to open its hub. */
public abstract class CurtainAppTest extends AppTest {
    protected SimDevice device;
    private BleDeviceFilter added;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes every screen opened (the hub's back drops the link) and takes out what the test added. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get() instanceof com.th.curtains.activity.CurtainsActivity) opened.get(i).get().onBackPressed();
            opened.get(i).pause().stop().destroy();
        }
        if (added != null) {
            List<BleDeviceFilter> filters = new ArrayList<>(BlueDeviceManager.getInstance().getFilters());
            filters.remove(added);
            BlueDeviceManager.getInstance().setFilters(filters);
        }
        BlueEqui e = device == null ? null : DBManager.get().queryDevice(device.mac);
        if (e != null) DBManager.get().getBlueEquiDao().delete(e);
        idle();
    }

    /** The catalogue's curtain (P01D), saved as a handshaken device is, tapped on the Devices tab. */
    protected Activity openHub() {
        return openHub(null);
    }

    /** The same for a curtain of another model: the app's filters get the curtain entry under that PID. */
    protected Activity openHub(String pid) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SimDevices.install(app);
        device = SimDevices.get(SimDevice.Family.CURTAIN);
        if (pid != null) {
            added = new Gson().fromJson(new Gson().toJson(BlueDeviceManager.getInstance().findFilterByName(device.name)), BleDeviceFilter.class);
            added.setDeviceMoldPid(pid);
            List<BleDeviceFilter> filters = new ArrayList<>(BlueDeviceManager.getInstance().getFilters());
            filters.add(0, added);
            BlueDeviceManager.getInstance().setFilters(filters);
            device = SimDevices.get("02:4C:45:44:02:22") != null ? SimDevices.get("02:4C:45:44:02:22")
                    : SimDevices.add(app, new SimDevice(SimDevice.Family.CURTAIN, "02:4C:45:44:02:22", pid + "-0222", pid,
                    device.deviceClass, device.deviceType, device.scanUuid, device.serviceUuid, device.writeUuid, device.notifyUuid));
        }
        device.clearReceived();
        device.on = true;
        if (DBManager.get().queryDevice(device.mac) == null) {
            BlueEqui e = new BlueEqui();
            e.setName(device.name);
            e.setRealName(device.name);
            e.setType(1);
            e.setMac(device.mac);
            e.setFilter(BlueDeviceManager.getInstance().findFilterByName(device.name));
            DBManager.get().getBlueEquiDao().insert(e);
        }
        MainActivity main = start(new Intent(app, MainActivity.class));
        RecyclerView list = main.findViewById(com.th.joylight.R.id.rv_device);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (device.mac.equals(((BlueEqui) adapter.getData().get(i)).getMac())) clickItem(list, i + adapter.getHeaderLayoutCount());
        }
        Activity hub = next();
        waitFor(() -> device.last(0x10) != null);
        return hub;
    }

    /** The phone's microphone hears a voice (soft then loud); Android binds the app's recording service. */
    protected static void phoneMic() {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            int reads;

            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                java.util.Arrays.fill(audio, offset, offset + size, (short) (reads++ % 2 == 0 ? 500 : 20000));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent bind = new Intent(app, RecordService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(RecordService.class, bind).create().get().onBind(bind));
    }

    /** Waits for the next screen of this app that the app starts, and starts it as Android would. */
    protected <T extends Activity> T next() {
        return start(nextIntent());
    }

    /** The Intent of the next screen of this app that the app starts. */
    protected static Intent nextIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        // implicit Intents (the system permission prompt) are not this app's screens
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null && found[0].getComponent() != null);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            ActivityController<T> a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(a);
            idle();
            return a.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen comes back to the front after the one it opened has closed (Robolectric runs no back stack). */
    protected void backTo(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) c.pause().stop().restart().start().resume();
        }
        idle();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Presses a view as the user does, after the app's double-tap guards have passed. */
    protected static void click(View v) {
        com.th.common.ext.ViewExtKt.setLastTime(0);
        com.th.common.utils.ViewUtils.ThrottleClickListener.setGlobalEnabled(true);
        v.performClick();
        idle();
    }

    /** Presses the clickable view that holds this one (a tab title, a list row), as a finger on it does. */
    protected static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    /** Lays out a list and presses its item at this adapter position. */
    protected static void clickItem(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Lays the screen out and finds the shown view with this id (hidden pages of a pager may hold one too). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        return (T) find(root, id);
    }

    /** The shown text view with this text, or null. */
    protected static View text(Activity a, String text) {
        shown(a, View.NO_ID);
        return find(a.getWindow().getDecorView(), v -> v instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) v).getText().toString()));
    }

    private static View find(View v, int id) {
        return find(v, x -> x.getId() == id);
    }
}
