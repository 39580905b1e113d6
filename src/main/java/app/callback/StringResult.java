package app.callback;

import network.ResultCallback;

/**
 * {@link ResultCallback} for String values.
 */
public interface StringResult extends ResultCallback<String> {
}
