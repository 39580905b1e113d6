/*
 * Serializable holder pairing a list of integer time values with a list of one-key execution
 * beans. The setters store the given lists by reference, and toString prints both lists.
 */
package com.th.automatic.beans;

import java.io.Serializable;
import java.util.List;

public class ActionTimes implements Serializable {
    /**
     * Stays null until setTime is called, and toString then prints "null".
     */
    private List<Integer> time;
    private List<OneKeyExecutionBean> executionBeans;

    public List<OneKeyExecutionBean> getExecutionBeans() {
        return executionBeans;
    }

    public List<Integer> getTime() {
        return time;
    }

    public void setExecutionBeans(List<OneKeyExecutionBean> executionBeans) {
        this.executionBeans = executionBeans;
    }

    public void setTime(List<Integer> time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ActionTimes{" +
                "time=" + time +
                ", executionBeans=" + executionBeans +
                '}';
    }
}
