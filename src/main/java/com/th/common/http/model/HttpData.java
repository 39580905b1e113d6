package com.th.common.http.model;

/**
 * Reply envelope of the cloud API: code 1 means success, message is the server's text.
 */
public class HttpData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isRequestSucceed() {
        return code == 1;
    }
}
