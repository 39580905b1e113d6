package com.th.common.widget.countdownview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows the time left as HH:MM:SS; the owner ticks it with setTime.
 */
public class CountdownView extends AppCompatTextView {
    private long remainMillis;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTime(0);
    }

    /** Time left in milliseconds. */
    public void setTime(long millis) {
        remainMillis = Math.max(0, millis);
        long s = getRemainSecond();
        setText(String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    public int getRemainSecond() {
        return (int) (remainMillis / 1000);
    }
}
