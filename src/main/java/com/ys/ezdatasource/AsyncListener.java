package com.ys.ezdatasource;

/**
 * Answer of an asynchronous request, called on the UI thread.
 *
 * @param <T> result type
 * @param <E> error type
 */
public abstract class AsyncListener<T, E extends Throwable> {

    public abstract void onResult(T result, From from);

    /** Errors are dropped unless the listener takes them. */
    public void onError(E error) {
    }
}
