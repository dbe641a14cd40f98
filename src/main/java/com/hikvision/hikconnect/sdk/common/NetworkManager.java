/*
 * Keeps one process-wide snapshot of the active network and passes changes to listeners. init
 * builds the singleton, reads the state at once and registers a connectivity receiver that calls
 * refresh. refresh reads the state again, swaps the volatile snapshot and notifies listeners only
 * when the connection, the type or the router BSSID differs. The getters all return that same
 * snapshot. getInstance returns null until init has run, so init must come first.
 */
package com.hikvision.hikconnect.sdk.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's network as the app sees it: the state is read again on each connectivity
 * broadcast, and the listeners hear of every change with the old and the new state.
 */
public final class NetworkManager {

    public interface OnNetworkChangeListener {
        void onNetworkChanged(NetworkInfo oldInfo, NetworkInfo newInfo);
    }

    /** One reading of the network. type is ConnectivityManager's (0 mobile, 1 Wi-Fi), -1 with no network. */
    public static final class NetworkInfo {
        public final boolean connected;
        public final boolean isConnected;
        public final boolean available;
        public final boolean isAvailable;
        public final int type;
        /** "WIFI", "MOBILE", or "NONE". */
        public final String netType;
        /** The Wi-Fi router's BSSID, empty off Wi-Fi. */
        public final String routerId;

        /**
         * connected and available are each stored under two field names, so either spelling reads
         * the same value.
         */
        NetworkInfo(boolean connected, boolean available, int type, String netType, String routerId) {
            this.connected = connected;
            this.isConnected = connected;
            this.available = available;
            this.isAvailable = available;
            this.type = type;
            this.netType = netType;
            this.routerId = routerId;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static NetworkManager instance;

    /**
     * A copy-on-write list lets listeners be added or removed while refresh is iterating; each
     * loop sees the list as it was when the loop began.
     */
    public final List<OnNetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Context context;
    private volatile NetworkInfo current;

    private NetworkManager(Context context) {
        this.context = context;
        this.current = read();
    }

    /** Starts following the network; the app calls it once at start. */
    public static synchronized void init(Context context) {
        // Later calls do nothing, so only the first context counts and only one receiver is
        // registered.
        if (instance != null) {
            return;
        }
        // The application context is preferred, so the static singleton holds the long-lived
        // context rather than the caller's.
        instance = new NetworkManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        instance.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // instance is assigned before the receiver is registered, so it is set whenever a
                // broadcast arrives.
                instance.refresh();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static NetworkManager getInstance() {
        return instance;
    }

    @SuppressLint("MissingPermission")
    private NetworkInfo read() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = manager != null ? manager.getActiveNetworkInfo() : null;
        // With no active network the type is -1, netType is NONE, routerId is empty and both flags
        // are false.
        if (active == null) {
            return new NetworkInfo(false, false, -1, "NONE", "");
        }
        int type = active.getType();
        String routerId = "";
        if (type == ConnectivityManager.TYPE_WIFI) {
            // routerId stays empty when there is no WifiManager, no connection info or no BSSID.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
            if (info != null && info.getBSSID() != null) {
                routerId = info.getBSSID();
            }
        }
        // Any type other than Wi-Fi, Ethernet included, is labelled MOBILE, while type keeps the
        // real value.
        String netType = type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
        return new NetworkInfo(active.isConnected(), active.isAvailable(), type, netType, routerId);
    }

    /** Reads the network again and tells the listeners when it changed. */
    public void refresh() {
        NetworkInfo old = current;
        NetworkInfo now = read();
        current = now;
        // A change in availability alone notifies no one. Moving between two Wi-Fi routers changes
        // only routerId, and that does notify.
        if (old.connected != now.connected || old.type != now.type || !old.routerId.equals(now.routerId)) {
            for (OnNetworkChangeListener listener : listeners) {
                listener.onNetworkChanged(old, now);
            }
        }
    }

    public NetworkInfo getNetworkState() {
        return current;
    }

    public NetworkInfo getNetworkInfo() {
        return current;
    }

    public NetworkInfo getCurrentNetworkInfo() {
        return current;
    }

    public NetworkInfo getNetworkDetection() {
        return current;
    }

    public NetworkInfo getStatus() {
        return current;
    }

    /**
     * This reads available, not connected.
     */
    public boolean isNetworkAvailable() {
        return current.available;
    }

    public boolean isWifi() {
        return current.type == ConnectivityManager.TYPE_WIFI;
    }
}
