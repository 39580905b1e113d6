package com.th.joylight;

import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.th.common.bean.BlueMessage;

import app.websocket.WifiDeviceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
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

    /** Listens, until closed, for the messages of these types that the app posts. */
    public static class Heard implements AutoCloseable {
        private final Set<String> types;
        public volatile boolean heard;

        public Heard(String... types) {
            this.types = Set.of(types);
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(BlueMessage m) {
            if (types.contains(m.getType())) heard = true;
        }

        @Override
        public void close() {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The first shown view under v that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Predicate<View> p) {
        if (!v.isShown()) return null;
        if (p.test(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), p);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Drags a seek bar as a finger does (down, a pause, move, up) to this fraction of its width. */
    public static void drag(View bar, float fraction) {
        float x = bar.getWidth() * fraction, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
