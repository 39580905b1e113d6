package app.callback;

import app.common.ResultCallback;

/**
 * {@link ResultCallback} for String values.
 */
public interface StringResult extends ResultCallback<String> {
}
