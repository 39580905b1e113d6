package com.th.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work on a shared pool with results back on the main thread, and main-thread posts.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /**
     * doInBackground runs on the pool; onSuccess or onFail then runs on the main thread.
     */
    public abstract static class AsyncCallback<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public void onCancel() {
        }

        public void onFail(Throwable t) {
            t.printStackTrace();
        }
    }

    public static <T> void execute(final AsyncCallback<T> callback) {
        POOL.execute(() -> {
            try {
                T result = callback.doInBackground();
                post(() -> callback.onSuccess(result));
            } catch (Throwable t) {
                post(() -> callback.onFail(t));
            }
        });
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
