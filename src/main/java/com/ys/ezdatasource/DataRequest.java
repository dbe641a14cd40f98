package com.ys.ezdatasource;

import com.google.common.base.Optional;

import io.reactivex.Observable;

/**
 * A request for data that a repository answers from its local store, from the server, or from both.
 *
 * @param <T> result type
 * @param <E> error type
 */
public interface DataRequest<T, E extends Throwable> {

    /** The local result; the remote one when nothing is stored locally. */
    T get() throws E;

    /** The local result only. */
    T local();

    /** The remote result only. */
    T remote() throws E;

    /** The local result handed on to the remote step, which answers. */
    T localRemote() throws E;

    /** The remote step first, then the local result. */
    T remoteLocal() throws E;

    /** {@link #get()} on a worker thread. */
    void asyncGet(AsyncListener<T, E> listener);

    /** The local result, then the remote one, on a worker thread. */
    void asyncGet(AsyncFlowListener<T, E> listener);

    /** {@link #remote()} on a worker thread. */
    void asyncRemote(AsyncListener<T, E> listener);

    /** {@link #get()} when subscribed: one item, absent for a null result. */
    Observable<Optional<T>> rxGet();

    /** {@link #remote()} when subscribed: one item, absent for a null result. */
    Observable<Optional<T>> rxRemote();
}
