package network;

/**
 * Receives either the parsed data on success or the exception on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);
    void onFailed(Exception e);
}
