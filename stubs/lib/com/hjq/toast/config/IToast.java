// Stands for ToastUtils' IToast (not served by any registry).
package com.hjq.toast.config;

public interface IToast {
    void setText(CharSequence text);

    void setDuration(int duration);

    void setGravity(int gravity, int xOffset, int yOffset);

    void show();
}
