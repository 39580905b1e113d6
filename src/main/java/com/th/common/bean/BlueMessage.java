/*
 * Mutable message holder made of a type string, an untyped value, two untyped extra arguments, a
 * long read through getDatatime and an int position. The three constructors set only the type, or
 * the type and value, leaving the other fields at 0 or null.
 */
package com.th.common.bean;

public class BlueMessage {
    private long Datatime;
    private String type;
    private int postion;
    /**
     * value, arg1 and arg2 are declared as Object, so readers must cast to whatever the sender
     * stored. A wrong cast fails at runtime with ClassCastException.
     */
    private Object value;
    private Object arg1;
    private Object arg2;
    public Object getArg1() {
        return arg1;
    }

    public Object getArg2() {
        return arg2;
    }

    public long getDatatime() {
        return Datatime;
    }

    public int getPostion() {
        return postion;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setArg1(Object arg1) {
        this.arg1 = arg1;
    }

    public void setArg2(Object arg2) {
        this.arg2 = arg2;
    }

    public void setDatatime(long datatime) {
        Datatime = datatime;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public BlueMessage() {
    }


    public BlueMessage(String type) {
        this.type = type;
    }
    public BlueMessage(String type,Object value) {
        this.type = type;
        this.value = value;
    }

}
