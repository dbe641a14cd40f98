package com.ezviz.longlink;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the native long-link push client. There is no push server to hold a link to: it
 * keeps the link's state (initialised with the server and account, started, stopped) and reports
 * each change to the listener on its own thread, event 0 when the link is up and 1 when it is
 * down. A push that a test hands to deliver() arrives at the listener while the link is up, as a
 * server's push would.
 */
public class EzLongLink {

    public static final int EVENT_CONNECTED = 0;
    public static final int EVENT_DISCONNECTED = 1;
    public static final int ERR_PARAMETER = -1;
    public static final int ERR_ORDER = -2;

    public interface EzLongLinkCallbackListener {
        void logCallback(String log);

        void dataCallback(String data);

        void eventCallback(int event);
    }

    private static final EzLongLink instance = new EzLongLink();

    private final ExecutorService callbacks = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "longlink");
        thread.setDaemon(true);
        return thread;
    });
    private volatile EzLongLinkCallbackListener listener;
    private String server;
    private boolean initialized;
    private boolean started;

    public static EzLongLink getInstance() {
        return instance;
    }

    public void setEzLongLinkCallbackListener(EzLongLinkCallbackListener listener) {
        this.listener = listener;
    }

    public synchronized int initliaze(String address, int port, String configPath, String appType,
                                      String phoneId, String userId, String session, int logDisabled) {
        if (initialized) {
            return ERR_ORDER;
        }
        if (address == null || address.isEmpty() || port <= 0 || session == null || session.isEmpty()) {
            return ERR_PARAMETER;
        }
        server = address + ":" + port;
        initialized = true;
        return 0;
    }

    public synchronized int start() {
        if (!initialized || started) {
            return ERR_ORDER;
        }
        started = true;
        report("link up " + server, EVENT_CONNECTED);
        return 0;
    }

    public synchronized int stop() {
        if (!started) {
            return ERR_ORDER;
        }
        started = false;
        report("link down " + server, EVENT_DISCONNECTED);
        return 0;
    }

    public synchronized int fini() {
        if (started) {
            stop();
        }
        initialized = false;
        return 0;
    }

    /** Hands a push (the server's JSON) to the listener; false when the link is not up. */
    public synchronized boolean deliver(String data) {
        if (!started) {
            return false;
        }
        callbacks.execute(() -> {
            EzLongLinkCallbackListener current = listener;
            if (current != null) {
                current.dataCallback(data);
            }
        });
        return true;
    }

    private void report(String log, int event) {
        callbacks.execute(() -> {
            EzLongLinkCallbackListener current = listener;
            if (current != null) {
                current.logCallback(log);
                current.eventCallback(event);
            }
        });
    }
}
