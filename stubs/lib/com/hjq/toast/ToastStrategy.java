// Stands for ToastUtils' ToastStrategy (not served by any registry): makes the toast for each show.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToast;
import com.hjq.toast.config.IToastStyle;

public class ToastStrategy {
    private Application mApplication;

    void registerStrategy(Application application) {
        mApplication = application;
    }

    public IToast createToast(IToastStyle<?> style) {
        return new CustomToast(mApplication);
    }
}
