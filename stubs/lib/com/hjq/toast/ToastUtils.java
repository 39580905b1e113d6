// Stands for ToastUtils (com.hjq.toast 10/11 API; not served by any registry): shows texts as Android Toasts.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.config.IToast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static ToastStrategy sStrategy;

    private ToastUtils() {
    }

    public static void init(Application application, ToastStrategy strategy) {
        sApplication = application;
        sStrategy = strategy;
        strategy.registerStrategy(application);
    }

    public static void show(int id) {
        // An unknown resource id throws in this stub, unlike the library, which falls back to
        // showing the id's number as text.
        show(sApplication.getText(id));
    }

    public static void show(final CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                IToast toast = sStrategy.createToast(null);
                toast.setText(text);
                toast.setDuration(text.length() > 20 ? 1 : 0);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }
}
