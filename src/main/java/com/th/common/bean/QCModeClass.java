/*
 * A named full-colour mode class with a numeric class id, an int icon, a pid and a boxed Long id,
 * filled through the constructor or setters and read back through getters.
 */
package com.th.common.bean;

public class QCModeClass {
    /**
     * Boxed, so it reads as null rather than 0 until set.
     */
    private Long id;
    private long fullColorClassId;
    private String fullColorClassName;
    private int fullColorClassIcon;
    private String pid;

    public QCModeClass(Long id, long fullColorClassId, String fullColorClassName,
            int fullColorClassIcon, String pid) {
        this.id = id;
        this.fullColorClassId = fullColorClassId;
        this.fullColorClassName = fullColorClassName;
        this.fullColorClassIcon = fullColorClassIcon;
        this.pid = pid;
    }

    /**
     * Leaves the strings and id null and the numbers 0.
     */
    public QCModeClass() {
    }

    public int getFullColorClassIcon() {
        return this.fullColorClassIcon;
    }

    public long getFullColorClassId() {
        return this.fullColorClassId;
    }

    public String getFullColorClassName() {
        return this.fullColorClassName;
    }

    public Long getId() {
        return this.id;
    }

    public String getPid() {
        return this.pid;
    }

    public void setFullColorClassIcon(int fullColorClassIcon) {
        this.fullColorClassIcon = fullColorClassIcon;
    }

    public void setFullColorClassId(long fullColorClassId) {
        this.fullColorClassId = fullColorClassId;
    }

    public void setFullColorClassName(String fullColorClassName) {
        this.fullColorClassName = fullColorClassName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public String toString() {
        // Quotes the name and pid but not the numbers; a bean from the no-arg constructor prints
        // as QCModeClass{id=null, fullColorClassId=0, fullColorClassName='null',
        // fullColorClassIcon=0, pid='null'}.
        return "QCModeClass{" +
                "id=" + id +
                ", fullColorClassId=" + fullColorClassId +
                ", fullColorClassName='" + fullColorClassName + '\'' +
                ", fullColorClassIcon=" + fullColorClassIcon +
                ", pid='" + pid + '\'' +
                '}';
    }

}
