/*
 * Serializable record of one timer slot: its number, hour and minute, the days of the week it
 * applies to, and three independent flags, isOpen, onoff and isOnlyOnce. Values are only stored
 * and returned; nothing here checks ranges or keeps the flags consistent with each other.
 */
package com.th.common.bean;

import com.th.common.utils.TimeUtil;

import java.io.Serializable;

public class Timer implements Serializable {

    private int num;//闹钟编号
    private int hour;
    private int minute;
    /**
     * The array is stored and returned by reference, so editing it through the getter changes this
     * timer; it is null after the no-arg constructor.
     */
    private TimeUtil.DayOfWeek[] dayofweek;
    private boolean isOpen;//闹钟是否开启
    /**
     * Separate from isOpen; setting one never changes the other.
     */
    private boolean onoff;
    private boolean isOnlyOnce;//是否只执行一次

    public Timer() {
    }

    public Timer(int num, int hour, int minute, TimeUtil.DayOfWeek[] dayofweek, boolean isOpen, boolean onoff, boolean isOnlyOnce) {
        this.num = num;
        this.hour = hour;
        this.minute = minute;
        this.dayofweek = dayofweek;
        this.isOpen = isOpen;
        this.onoff = onoff;
        this.isOnlyOnce = isOnlyOnce;
    }

    public TimeUtil.DayOfWeek[] getDayofweek() {
        return dayofweek;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getNum() {
        return num;
    }

    public boolean isOnlyOnce() {
        return isOnlyOnce;
    }

    public boolean isOnoff() {
        return onoff;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setDayofweek(TimeUtil.DayOfWeek[] dayofweek) {
        this.dayofweek = dayofweek;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOnlyOnce(boolean onlyOnce) {
        isOnlyOnce = onlyOnce;
    }

    public void setOnoff(boolean onoff) {
        this.onoff = onoff;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
