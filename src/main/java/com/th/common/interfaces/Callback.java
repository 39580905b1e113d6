/*
 * Declares one action with no arguments and no result, for a caller to run later.
 */
package com.th.common.interfaces;

public interface Callback {
    void invoke();
}
