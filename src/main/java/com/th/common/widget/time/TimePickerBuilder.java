/*
 * Collects options through chained setters, then build() creates a TimePickerView whose
 * constructor reads the range, visible fields and colours once to fill six WheelViews, so those
 * setters must be called before build(). Each wheel holds one Calendar field's values from a fixed
 * lower bound upward, and picked() turns the wheel positions back into a Date clamped to the
 * range. Wheel selections go to the optional change listener, which is read at each selection. The
 * sure button passes the same value to the required listener and closes the dialog.
 */
package com.th.common.widget.time;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.th.common.databinding.PickerviewTimeBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapter.ArrayWheelAdapter;

/**
 * Builds a bottom dialog of year/month/day/hour/minute/second wheels (the ones setType turns on)
 * within a date range; "sure" hands the picked date to the listener.
 */
public class TimePickerBuilder {
    /**
     * Calendar fields in wheel order; index f here matches wheels[f], firsts[f], type[f] and
     * lasts[f].
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private OnTimeSelectChangeListener changeListener;
    /**
     * One flag per entry of FIELDS; a false entry only hides that wheel, and its position, taken
     * from the start date, still feeds picked().
     */
    private boolean[] type = {true, true, true, true, true, true};
    /**
     * Either may be null: with no start the wheels open at the current time and nothing is clamped
     * below; with no end the last year is ten above the first and nothing is clamped above.
     */
    private Calendar start, end;
    private int colorOut = 0xFFA8A8A8, colorCenter = 0xFF2A2A2A;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        colorOut = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        colorCenter = color;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView();
    }

    public class TimePickerView {
        private final Dialog dialog = new Dialog(context);
        private final PickerviewTimeBinding binding = PickerviewTimeBinding.inflate(LayoutInflater.from(context));
        private final WheelView[] wheels = {binding.year, binding.month, binding.day, binding.hour, binding.min, binding.second};
        /**
         * Lowest value on each field's wheel; only year and day are filled in, the rest stay 0,
         * which fits Calendar's zero-based months, hours, minutes and seconds.
         */
        private final int[] firsts = new int[FIELDS.length];

        TimePickerView() {
            Calendar from = start != null ? start : Calendar.getInstance();
            int lastYear = end != null ? end.get(Calendar.YEAR) : from.get(Calendar.YEAR) + 10;
            // Upper bounds per field; the day wheel always runs to 31 whatever the month, and
            // picked() trims it to the real month length.
            int[] lasts = {lastYear, 11, 31, 23, 59, 59};
            firsts[0] = from.get(Calendar.YEAR);
            firsts[2] = 1;
            for (int f = 0; f < FIELDS.length; f++) {
                List<String> items = new ArrayList<>();
                // Month values v run 0 to 11 but are shown as v + 1, so January reads 1.
                for (int v = firsts[f]; v <= lasts[f]; v++) items.add(String.valueOf(f == 1 ? v + 1 : v));
                WheelView wheel = wheels[f];
                wheel.setAdapter(new ArrayWheelAdapter<>(items));
                wheel.setTextColorOut(colorOut);
                wheel.setTextColorCenter(colorCenter);
                wheel.setVisibility(type[f] ? View.VISIBLE : View.GONE);
                // Index is the field value minus the wheel's first value: with firsts[0] = 2024
                // and a start in 2024 the year index is 0, day 15 gives index 14, and the month
                // keeps its zero-based value.
                wheel.setCurrentItem(from.get(FIELDS[f]) - firsts[f]);
                wheel.setOnItemSelectedListener(index -> {
                    if (changeListener != null) changeListener.onTimeSelectChanged(picked());
                });
            }
            binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
            binding.tvSure.setOnClickListener(v -> {
                listener.onTimeSelect(picked(), v);
                dialog.dismiss();
            });
            dialog.setContentView(binding.getRoot());
        }

        /**
         * Rebuilds the date from the wheel positions; clear() comes first so milliseconds and
         * other fields don't carry over from the current time.
         */
        private Date picked() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(firsts[0] + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
            // Year and month are set with day 1 first so getActualMaximum sees the right month;
            // picking 31 in February 2023 gives min(31, 28) = 28.
            int day = Math.min(firsts[2] + wheels[2].getCurrentItem(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(Calendar.DAY_OF_MONTH, day);
            for (int f = 3; f < FIELDS.length; f++) c.set(FIELDS[f], wheels[f].getCurrentItem());
            // Out-of-range results snap to the bound itself, including its time of day.
            if (start != null && c.before(start)) return start.getTime();
            if (end != null && c.after(end)) return end.getTime();
            return c.getTime();
        }

        public void show() {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }
}
