/*
 * Reports an asynchronous outcome either as a value of type T or as an exception.
 */
package com.th.common.interfaces;

public interface SimpleCallback <T> {
    void onSuccess(T v);
    void onFailed(Exception e);
}
