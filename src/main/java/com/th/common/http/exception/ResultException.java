package com.th.common.http.exception;

import com.hjq.http.exception.HttpException;
import com.th.common.http.model.HttpData;

/**
 * A reply that arrived but whose code is not a success; the message is the server's.
 */
public final class ResultException extends HttpException {
    private final HttpData<?> mData;

    public ResultException(String message, HttpData<?> data) {
        super(message);
        mData = data;
    }

    public HttpData<?> getHttpData() {
        return mData;
    }
}
