package com.th.joylight;

import android.os.Handler;

import app.websocket.WifiDeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Base of the tests that run the app in Robolectric: the stand-in hosts of stubs/hosts are started
 * before JoyApp is created, as the real hosts are up before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void startHosts() {
        standin.StandIns.start();
    }

    /**
     * Robolectric drops the main looper's queued messages between tests, so work whose end was
     * queued there stays "in flight": EventBus's main-thread poster stays active and never delivers
     * an event posted from another thread again, and WifiDeviceManager's device-list sync stays
     * running and drops every later one. Restarts both, as a fresh app start finds them.
     */
    @Before
    public void clearDroppedWork() throws ReflectiveOperationException {
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        ((Handler) poster.get(EventBus.getDefault())).sendEmptyMessage(0);
        Field syncing = WifiDeviceManager.class.getDeclaredField("syncing");
        syncing.setAccessible(true);
        syncing.setBoolean(WifiDeviceManager.getInstance(), false);
    }
}
