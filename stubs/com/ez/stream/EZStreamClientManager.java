package com.ez.stream;

import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the stream library's client manager: the pool of stream tokens and the
 * preconnects (connections opened ahead of a play). A preconnect to a simulated device of
 * {@link SimulatedDevices} succeeds over the path its parameters allow and is reported to the
 * global callback; no media flows.
 */
public class EZStreamClientManager {

    /** Client types reported for a preconnect: none, P2P, direct. */
    public static final int CLIENT_NONE = 0;
    public static final int CLIENT_P2P = 2;
    public static final int CLIENT_DIRECT = 3;

    /** Receives the outcome of each preconnect. */
    public interface GlobalCallback {
        void onPreconnectResult(String deviceSerial, int clientType, boolean success);
    }

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ezstream-preconnect");
        thread.setDaemon(true);
        return thread;
    });

    private final Deque<String> tokens = new ArrayDeque<>();
    private final Map<String, Integer> preconnects = new HashMap<>();
    private final Map<String, Integer> playsOnPreconnect = new HashMap<>();
    private volatile GlobalCallback globalCallback;

    public void setGlobalCallback(GlobalCallback callback) {
        globalCallback = callback;
    }

    public synchronized int setTokens(String[] newTokens) {
        if (newTokens == null) {
            return -1;
        }
        tokens.addAll(Arrays.asList(newTokens));
        return 0;
    }

    public synchronized int clearTokens() {
        tokens.clear();
        return 0;
    }

    public int startPreconnect(InitParam param) {
        if (param == null || param.szDevSerial == null) {
            return -1;
        }
        worker.execute(() -> {
            SimulatedDevice device = SimulatedDevices.findBySerial(param.szDevSerial);
            int clientType = CLIENT_NONE;
            if (device != null && device.isOnline()) {
                if ((param.iStreamInhibit & 1) == 0 && device.address != null && device.address.equals(param.szDevLocalIP)) {
                    clientType = CLIENT_DIRECT;
                } else if ((param.iStreamInhibit & 4) == 0 && param.iP2PVersion > 0) {
                    clientType = CLIENT_P2P;
                }
            }
            synchronized (this) {
                if (clientType != CLIENT_NONE) {
                    preconnects.put(param.szDevSerial, clientType);
                } else {
                    preconnects.remove(param.szDevSerial);
                }
            }
            GlobalCallback callback = globalCallback;
            if (callback != null) {
                callback.onPreconnectResult(param.szDevSerial, clientType, clientType != CLIENT_NONE);
            }
        });
        return 0;
    }

    public synchronized boolean isPlayingWithPreconnect(String deviceSerial) {
        Integer plays = playsOnPreconnect.get(deviceSerial);
        return plays != null && plays > 0;
    }

    /** The client type of the device's preconnect; CLIENT_NONE when it has none. */
    public synchronized int preconnectOf(String deviceSerial) {
        Integer clientType = preconnects.get(deviceSerial);
        return clientType == null ? CLIENT_NONE : clientType;
    }

    public synchronized int clearPreconnectInfo(String deviceSerial) {
        return preconnects.remove(deviceSerial) == null ? -1 : 0;
    }

    /**
     * A play (the stand-in media player) starts on the device: it uses the preconnect if there is
     * one; returns its client type.
     */
    public synchronized int usePreconnect(String deviceSerial) {
        Integer clientType = preconnects.get(deviceSerial);
        if (clientType == null) {
            return CLIENT_NONE;
        }
        Integer plays = playsOnPreconnect.get(deviceSerial);
        playsOnPreconnect.put(deviceSerial, plays == null ? 1 : plays + 1);
        return clientType;
    }

    public synchronized void releasePreconnect(String deviceSerial) {
        Integer plays = playsOnPreconnect.get(deviceSerial);
        if (plays != null) {
            if (plays <= 1) {
                playsOnPreconnect.remove(deviceSerial);
            } else {
                playsOnPreconnect.put(deviceSerial, plays - 1);
            }
        }
    }
}
