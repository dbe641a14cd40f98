/*
 * Reacts to NetworkManager connectivity changes. While connected, a change of router id refreshes
 * router info, notifies NetworkSwitchNotifier and may hand a logout decision to a background
 * thread; switches where both old and new type are 0 are throttled to one per minute.
 * CommonInfo.netType is updated on every connected change. On disconnect, all devices are logged
 * out in the background and, if the app is in the foreground, an offline toast is posted to the
 * main thread.
 */
package com.hikvision.hikconnect.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.util.ThreadManager;
import com.hikvision.hikconnect.sdk.util.Utils;

import unnamed.CommonInfo;
import unnamed.DeviceLogoutManager;
import unnamed.FeatureFlags;
import unnamed.LocalInfo;
import unnamed.Logger;
import unnamed.NetworkSwitchNotifier;

/**
 * Listener of network.
 */

public class NetworkChangeListener implements NetworkManager.OnNetworkChangeListener {
    private static final String tag = "NetworkChangeListener";
    
    /**
     * Throttle window of 60000 ms, which is one minute.
     */
    private static final long NET_INVALID_TIME_MS = 60000;
    
    /**
     * Elapsed-realtime of the last accepted type-0 switch. It is reset to 0 on any other switch,
     * so the next type-0 switch is accepted unless the device has been up for less than a minute.
     */
    private long lastSwitchTime;
    private final Context context = LocalInfo.getInstance().context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DeviceLogoutManager networkTask = DeviceLogoutManager.getInstance();
    
    @Override
    public final void onNetworkChanged(NetworkManager.NetworkInfo networkInfoOld, NetworkManager.NetworkInfo networkInfoNew) {
        if (networkInfoNew.isConnected) {
            // Handle changed.
            Logger.info(tag, "网络状态改变");
            
            if (!TextUtils.equals(networkInfoOld.routerId, networkInfoNew.routerId)) {
                // The routerId is changed
                new StringBuilder("路由器id：").append(networkInfoNew.routerId);
                Utils.refreshRouterInfo();
                
                // True only when both the new and old type equal 0.
                boolean isSwitchNetwork =
                        networkInfoNew.type == 0 && networkInfoNew.type == networkInfoOld.type;
    
                NetworkSwitchNotifier.notifySwitch();

                // Repeated switches within NET_INVALID_TIME_MS are ignored
                if (!isSwitchNetwork) {
                    lastSwitchTime = 0;
                } else if (SystemClock.elapsedRealtime() - lastSwitchTime < NET_INVALID_TIME_MS) {
                    CommonInfo.getInstance().netType = networkInfoNew.netType;
                    return;
                } else {
                    lastSwitchTime = SystemClock.elapsedRealtime();
                }
                Logger.debug(tag, "切换网络");

                final boolean finalIsSwitchNetworkOnMobile = isSwitchNetwork;
                ThreadManager.getInstance().execute(() -> {
                    handleNetworkSwitch(finalIsSwitchNetworkOnMobile);
                });
            }
            
            // Update active network info for hc common info.
            CommonInfo.getInstance().netType = networkInfoNew.netType;
            return;
        }
        // Disconnected: logoutAll runs on a ThreadManager thread, so this callback does not block.
        ThreadManager.getInstance().execute(networkTask::logoutAll);
        
        // Show warning message for offline state.
        if (Utils.isAppInForeground()) {
            FeatureFlags.isEnabled();
            // The toast is posted through the main-looper handler because it must be shown on the
            // UI thread.
            mainHandler.post(this::showOfflineWarning);
        }
    }
    
    /**
     * Logs everything out only when the flag is false; when the flag is true, the switch causes no
     * logout.
     */
    private void handleNetworkSwitch(boolean wasMobile) {
        if (!wasMobile) {
            networkTask.logoutAll();
        }
    }
    
    private void showOfflineWarning() {
        Utils.showToast(context, R.string.offline_warn_text);
    }
    
}
