package com.ys.ezdatasource;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Settings of the data-source library: whether it logs, and the worker threads that run the
 * asynchronous requests.
 */
public final class EZDataSource {
    private static final String TAG = "EZDataSource";

    /** Whether failed requests and database changes are logged. */
    public static boolean loggable = true;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ezdatasource-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private EZDataSource() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    static void log(String message, Throwable e) {
        if (loggable) {
            Log.w(TAG, message, e);
        }
    }
}
