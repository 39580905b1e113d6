package com.th.joylight;

import android.os.Handler;

import app.websocket.WifiDeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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

    /** Whether every HTTP request the app has made has had its answer. */
    public static boolean requestsAnswered() {
        okhttp3.Dispatcher requests = com.hjq.http.EasyConfig.getInstance().getClient().dispatcher();
        return requests.runningCallsCount() + requests.queuedCallsCount() == 0;
    }

    /** How long a wait may last: replies come from other threads, which a loaded two-core machine may hold up for seconds. */
    public static final long WAIT_SECONDS = 30;

    /** Waits until the condition holds (see the other waitFor); fails if it has not within WAIT_SECONDS. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    /**
     * Idles the main looper, its clock moving on as real time passes, until the value is there (not null, not
     * false), and gives it; replies, timers and the stand-ins run on other threads meanwhile. Fails if the value
     * has not come within WAIT_SECONDS.
     */
    public static <T> T waitFor(Supplier<T> value) {
        long start = System.nanoTime(), idled = 0;
        while (true) {
            long passed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            ShadowLooper.idleMainLooper(passed - idled, TimeUnit.MILLISECONDS);
            idled = passed;
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            if (passed > TimeUnit.SECONDS.toMillis(WAIT_SECONDS)) {
                throw new AssertionError("the awaited condition was not reached within " + WAIT_SECONDS + " s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
