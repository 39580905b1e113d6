/*
 * Holds one mode entry: an int command, a title, and two flags saying whether brightness and speed
 * can be adjusted for it. Equality is keyed on the command alone, so a list of these can be
 * searched with either another ModeBean or a boxed command number.
 */
package com.th.common.bean;

import androidx.annotation.Nullable;

public class ModeBean {
    private int command;
    private boolean canAdjustBrightness;
    private boolean canAdjustSpeed;
    private String title;
    public ModeBean() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // An Integer argument compares by value against command, e.g. equals(Integer.valueOf(3))
        // is true when command is 3, whatever the title or flags.
        if (obj instanceof Integer) {
            return (Integer) obj == command;
        }
        if (obj instanceof ModeBean) {
            return ((ModeBean) obj).command == command;
        }
        // Any other type, null included, falls back to Object identity.
        return super.equals(obj);
    }

    public int getCommand() {
        return command;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanAdjustBrightness() {
        return canAdjustBrightness;
    }

    public boolean isCanAdjustSpeed() {
        return canAdjustSpeed;
    }

    public void setCanAdjustBrightness(boolean canAdjustBrightness) {
        this.canAdjustBrightness = canAdjustBrightness;
    }

    public void setCanAdjustSpeed(boolean canAdjustSpeed) {
        this.canAdjustSpeed = canAdjustSpeed;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ModeBean(int command, boolean canAdjustBrightness, boolean canAdjustSpeed, String title) {
        this.command = command;
        this.canAdjustBrightness = canAdjustBrightness;
        this.canAdjustSpeed = canAdjustSpeed;
        this.title = title;
    }
}
