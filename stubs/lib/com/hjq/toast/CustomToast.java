// Stands for ToastUtils' CustomToast (not served by any registry), shown as an android.widget.Toast.
package com.hjq.toast;

import android.content.Context;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class CustomToast implements IToast {
    private final Context mContext;
    private CharSequence mText;
    private int mDuration;
    private int mShortDuration = 2000;
    private int mLongDuration = 3500;
    private boolean mHasGravity;
    private int mGravity;
    private int mXOffset;
    private int mYOffset;

    public CustomToast(Context context) {
        mContext = context;
    }

    public void setShortDuration(int millis) {
        mShortDuration = millis;
    }

    public void setLongDuration(int millis) {
        mLongDuration = millis;
    }

    @Override
    public void setText(CharSequence text) {
        mText = text;
    }

    /** 0 = short, 1 = long. */
    @Override
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        mHasGravity = true;
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    /** Android's Toast has two lengths: the one nearer to the configured time is used. */
    @Override
    public void show() {
        int millis = mDuration == 1 ? mLongDuration : mShortDuration;
        // 2750 ms is midway between the 2000 and 3500 ms of Android's two lengths, so a set time
        // of 3000 ms gives LENGTH_LONG, unlike ToastUtils, whose CustomToast shows for the set
        // time.
        Toast toast = Toast.makeText(mContext, mText, millis > 2750 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (mHasGravity) {
            toast.setGravity(mGravity, mXOffset, mYOffset);
        }
        toast.show();
    }
}
