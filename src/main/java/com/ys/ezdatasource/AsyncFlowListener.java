package com.ys.ezdatasource;

/**
 * Answer of an asynchronous request that reports its local result first and its remote result
 * after, called on the UI thread.
 *
 * @param <T> result type
 * @param <E> error type
 */
public abstract class AsyncFlowListener<T, E extends Throwable> {

    public abstract void onLocal(T result);

    public abstract void onRemote(T result);

    public abstract void onError(E error);
}
