/*
 * Runs a request in two overridable steps, local then remote or the reverse. Each step receives
 * the previous step's result, and every result passes through wrap before a caller sees it. The
 * synchronous methods chain the steps on the calling thread. The async ones run the same chains on
 * the shared executor and post results and errors to the main thread through runOnUiThread. The Rx
 * methods defer get or remote until subscription.
 */
package com.ys.ezdatasource;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Optional;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Observable;

/**
 * Base of the data requests: the local step {@link #rawLocal}, the remote step {@link #rawRemote},
 * each given the result of the step before, and their synchronous and asynchronous combinations.
 * Asynchronous answers run on {@link #mExecutor} and reach their listener on the UI thread.
 *
 * @param <T> result type
 * @param <E> error type
 */
public abstract class BaseDataRequest<T, E extends Throwable> implements DataRequest<T, E> {

    /**
     * EZDataSource.getExecutor returns one static pool, so all requests of every subclass share
     * its worker threads.
     */
    protected final Executor mExecutor = EZDataSource.getExecutor();

    /**
     * One handler for all instances, bound to the main looper.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** The local step; data is the result of the step before, or null. */
    public T rawLocal(T data) {
        // The default passes its input through unchanged, so a subclass that overrides neither
        // step answers null from every call.
        return data;
    }

    /** The remote step; data is the result of the step before, or null. */
    public T rawRemote(T data) throws E {
        return data;
    }

    /** The final form of a result handed to a caller. */
    protected T wrap(T data) {
        return data;
    }

    /**
     * Runs inline when already on the main thread, so the listener is called before this returns.
     * Otherwise it is queued and runs later.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    @Override
    public T get() throws E {
        // A non-null local result ends the request, so the remote step runs only when local gives
        // null. For example, a cached item is returned without contacting the remote side.
        T local = rawLocal(null);
        if (local != null) {
            return wrap(local);
        }
        return wrap(rawRemote(null));
    }

    @Override
    public T local() {
        return wrap(rawLocal(null));
    }

    @Override
    public T remote() throws E {
        return wrap(rawRemote(null));
    }

    @Override
    public T localRemote() throws E {
        // The remote step receives the raw local result, possibly null, and answers.
        return wrap(rawRemote(rawLocal(null)));
    }

    @Override
    public T remoteLocal() throws E {
        // If the remote step throws, the local step never runs.
        return wrap(rawLocal(rawRemote(null)));
    }

    @Override
    public void asyncGet(final AsyncListener<T, E> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same choice as get. Any throwable from a step or from wrap goes to postError
                    // instead of escaping the worker.
                    final T local = rawLocal(null);
                    if (local != null) {
                        post(listener, wrap(local), From.LOCAL);
                        return;
                    }
                    post(listener, wrap(rawRemote(null)), From.REMOTE);
                } catch (Throwable e) {
                    postError(listener, e);
                }
            }
        });
    }

    @Override
    public void asyncGet(final AsyncFlowListener<T, E> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // onLocal is posted even when the local result is null.
                    final T local = wrap(rawLocal(null));
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLocal(local);
                            }
                        });
                    }
                    // The remote step receives the wrapped local result, unlike localRemote, which
                    // passes the raw one. If it throws, the listener has already had onLocal and
                    // then gets onError.
                    final T remote = wrap(rawRemote(local));
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onRemote(remote);
                            }
                        });
                    }
                } catch (final Throwable e) {
                    if (listener != null) {
                        runOnUiThread(new Runnable() {
                            @SuppressWarnings("unchecked")
                            @Override
                            public void run() {
                                try {
                                    // The cast is unchecked. A listener whose typed onError can't
                                    // take the error fails with ClassCastException on entry, which
                                    // is caught here. On this path the error is logged only then,
                                    // and nothing is logged when the listener is null.
                                    listener.onError((E) e);
                                } catch (ClassCastException cce) {
                                    EZDataSource.log("request failed", e);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void asyncRemote(final AsyncListener<T, E> listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // remote() already applies wrap, so the result is wrapped exactly once.
                    post(listener, remote(), From.REMOTE);
                } catch (Throwable e) {
                    postError(listener, e);
                }
            }
        });
    }

    @Override
    public Observable<Optional<T>> rxGet() {
        return Observable.fromCallable(new Callable<Optional<T>>() {
            @Override
            public Optional<T> call() throws Exception {
                try {
                    // fromCallable runs get on the subscribing thread at each subscription. A null
                    // result becomes an absent Optional, because RxJava doesn't allow null items.
                    return Optional.fromNullable(get());
                } catch (Throwable e) {
                    // A Callable may throw only Exception, so an Error or other Throwable is
                    // wrapped before it reaches the subscriber.
                    throw e instanceof Exception ? (Exception) e : new Exception(e);
                }
            }
        });
    }

    @Override
    public Observable<Optional<T>> rxRemote() {
        return Observable.fromCallable(new Callable<Optional<T>>() {
            @Override
            public Optional<T> call() throws Exception {
                try {
                    return Optional.fromNullable(remote());
                } catch (Throwable e) {
                    throw e instanceof Exception ? (Exception) e : new Exception(e);
                }
            }
        });
    }

    private void post(final AsyncListener<T, E> listener, final T result, final From from) {
        // With a null listener the result is dropped after the work is done.
        if (listener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(result, from);
                }
            });
        }
    }

    private void postError(final AsyncListener<T, E> listener, final Throwable e) {
        // Logged before delivery, so every async failure on this path is logged even when there is
        // no listener or it can't take the error.
        EZDataSource.log("request failed", e);
        if (listener != null) {
            runOnUiThread(new Runnable() {
                @SuppressWarnings("unchecked")
                @Override
                public void run() {
                    try {
                        listener.onError((E) e);
                    } catch (ClassCastException cce) {
                        // the listener takes another error type; the error is logged above
                    }
                }
            });
        }
    }
}
