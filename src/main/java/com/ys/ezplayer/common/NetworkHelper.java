package com.ys.ezplayer.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network the player streams over, read from the ConnectivityManager of the context given to
 * init. Listeners hear of each connectivity change.
 */
public class NetworkHelper {

    /** One reading of the active network. type: 0 mobile, 1 Wi-Fi, -1 none. */
    public static class Network {
        private final boolean available;
        private final int type;
        private final String id;

        Network(boolean available, int type, String id) {
            this.available = available;
            this.type = type;
            this.id = id;
        }

        public boolean isAvailable() {
            return available;
        }

        public int getType() {
            return type;
        }

        /** Identifies the network, so that what was learnt about it (its NAT type) can be kept. */
        public String getId() {
            return id;
        }

        public boolean isMobile() {
            return type == ConnectivityManager.TYPE_MOBILE;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static final NetworkHelper INSTANCE = new NetworkHelper();

    private Context context;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static NetworkHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (Runnable listener : INSTANCE.listeners) {
                    listener.run();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void registerNetworkChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    public Network getCurrent() {
        NetworkInfo info = null;
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager == null ? null : manager.getActiveNetworkInfo();
        }
        if (info == null || !info.isConnected()) {
            return new Network(false, -1, "none");
        }
        return new Network(true, info.getType(), info.getType() + ":" + info.getSubtype() + ":" + info.getExtraInfo());
    }

    public boolean isAvailable() {
        return getCurrent().isAvailable();
    }

    public boolean isMobile() {
        return getCurrent().isMobile();
    }

    /** The first IPv4 address of an interface that is up, not loopback; null when there is none. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
