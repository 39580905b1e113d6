/*
 * Describes one full-colour mode: its numeric ids, name, an order string, an int icon, speed and
 * brightness values, a pid, and the id of the class it belongs to. Data only moves in through the
 * constructor or setters and out through getters; no method checks or converts values. Without an
 * equals override, two instances compare by identity.
 */
package com.th.common.bean;

public class QCMode {
    /**
     * Boxed, so unlike the primitive fields it reads as null until set rather than 0.
     */
    private Long id;
    private long fullColorId;
    private String fullColorName;
    private String fullColorOrder;
    private int fullColorIcon;
    private int fullColorSpeed;
    private int fullColorBright;
    private String pid;
    /**
     * Same name and type as the field in QCModeClass, so modes can be grouped by comparing this
     * against a class's fullColorClassId.
     */
    private long fullColorClassId;

    /**
     * Copies every argument into the field of the same name with no validation; passing null for
     * id leaves it null.
     */
    public QCMode(Long id, long fullColorId, String fullColorName,
                  String fullColorOrder, int fullColorIcon, int fullColorSpeed,
                  int fullColorBright, String pid, long fullColorClassId) {
        this.id = id;
        this.fullColorId = fullColorId;
        this.fullColorName = fullColorName;
        this.fullColorOrder = fullColorOrder;
        this.fullColorIcon = fullColorIcon;
        this.fullColorSpeed = fullColorSpeed;
        this.fullColorBright = fullColorBright;
        this.pid = pid;
        this.fullColorClassId = fullColorClassId;
    }

    /**
     * Leaves every field at its default: id, name, order and pid null, numbers 0.
     */
    public QCMode() {
    }

    public int getFullColorBright() {
        return this.fullColorBright;
    }

    public long getFullColorClassId() {
        return this.fullColorClassId;
    }

    public int getFullColorIcon() {
        return this.fullColorIcon;
    }

    public long getFullColorId() {
        return this.fullColorId;
    }

    public String getFullColorName() {
        return this.fullColorName;
    }

    public String getFullColorOrder() {
        return this.fullColorOrder;
    }

    public int getFullColorSpeed() {
        return this.fullColorSpeed;
    }

    public Long getId() {
        return this.id;
    }

    public String getPid() {
        return this.pid;
    }

    public void setFullColorBright(int fullColorBright) {
        this.fullColorBright = fullColorBright;
    }

    public void setFullColorClassId(long fullColorClassId) {
        this.fullColorClassId = fullColorClassId;
    }

    public void setFullColorIcon(int fullColorIcon) {
        this.fullColorIcon = fullColorIcon;
    }

    public void setFullColorId(long fullColorId) {
        this.fullColorId = fullColorId;
    }

    public void setFullColorName(String fullColorName) {
        this.fullColorName = fullColorName;
    }

    public void setFullColorOrder(String fullColorOrder) {
        this.fullColorOrder = fullColorOrder;
    }

    public void setFullColorSpeed(int fullColorSpeed) {
        this.fullColorSpeed = fullColorSpeed;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
