package com.th.common.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Date fields of one moment for the device clock sync, and 12/24-hour helpers for the alarm
 * screens.
 */
public class TimeUtil {

    /**
     * Alarm days; value is the bit in the week byte (bit 0 Monday ... bit 6 Sunday).
     */
    public enum DayOfWeek {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

        public int getValue() {
            return ordinal();
        }

        public static DayOfWeek valueof(int value) {
            return values()[value];
        }
    }

    private final Calendar calendar;

    public TimeUtil(Calendar calendar) {
        this.calendar = calendar;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** 0 to 23. */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    /** The day's DayOfWeek value: Monday 0 ... Sunday 6. */
    public int getDayOfWeekValue() {
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /**
     * Offset of the phone's time zone from UTC now, in whole hours (e.g. 8 for UTC+8, -5 for
     * UTC-5).
     */
    public static byte getTimeZoneOffset() {
        return (byte) (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000);
    }

    /**
     * Index into time_format_am_pm for a 0..23 hour: 0 (AM) before noon, 1 (PM) from noon; always
     * 0 in 24-hour format.
     */
    public static int getAmPmIndex(int hour, boolean is24HourFormat) {
        return !is24HourFormat && hour >= 12 ? 1 : 0;
    }

    /**
     * to12 true: a 0..23 hour as 1..12 (0 gives 12, 13 gives 1). to12 false: a 1..12 hour with
     * its AM/PM back to 0..23 (12 AM gives 0, 12 PM gives 12, 1 PM gives 13).
     */
    public static int getHour12Value(boolean to12, int hour, boolean isAm) {
        if (to12) {
            return hour % 12 == 0 ? 12 : hour % 12;
        }
        return hour % 12 + (isAm ? 0 : 12);
    }

    /**
     * Days set in bits 0..6 of a week byte, Monday first; bit 7 (one-time) is ignored.
     */
    public static DayOfWeek[] toDaysOfWeek(byte week) {
        List<DayOfWeek> days = new ArrayList<>();
        for (DayOfWeek day : DayOfWeek.values()) {
            if ((week & (1 << day.getValue())) != 0) {
                days.add(day);
            }
        }
        return days.toArray(new DayOfWeek[0]);
    }
}
