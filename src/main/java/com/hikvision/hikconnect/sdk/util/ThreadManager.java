package com.hikvision.hikconnect.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's worker pools: one for network calls, one for background work (also the default). A
 * stopped pool is made again on its next use.
 */
public final class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();
    private static ExecutorService networkPool;
    private static ExecutorService backgroundPool;

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        getBackgroundPool().execute(task);
    }

    public static synchronized ExecutorService getNetworkExecutor() {
        if (networkPool == null || networkPool.isShutdown()) {
            networkPool = Executors.newCachedThreadPool();
        }
        return networkPool;
    }

    public static synchronized ExecutorService getBackgroundPool() {
        if (backgroundPool == null || backgroundPool.isShutdown()) {
            backgroundPool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        return backgroundPool;
    }

    public static ExecutorService getBackgroundExecutor() {
        return getBackgroundPool();
    }

    public static ExecutorService getDefaultPool() {
        return getBackgroundPool();
    }

    public static ExecutorService getDefaultExecutor() {
        return getBackgroundPool();
    }

    public static ExecutorService getThreadPool() {
        return getBackgroundPool();
    }

    /** Stops the network pool and drops its waiting calls. */
    public static synchronized void cancelNetworkJobs() {
        if (networkPool != null) {
            networkPool.shutdownNow();
            networkPool = null;
        }
    }

    /** Stops every pool and drops its waiting tasks, as at sign-out. */
    public static synchronized void stopAll() {
        cancelNetworkJobs();
        if (backgroundPool != null) {
            backgroundPool.shutdownNow();
            backgroundPool = null;
        }
    }
}
