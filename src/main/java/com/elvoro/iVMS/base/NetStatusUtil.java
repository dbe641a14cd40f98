/*
 * Reports whether the phone has a connected active network, going through the running
 * application's connectivity service.
 */
package com.elvoro.iVMS.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elvoro.iVMS.app.CustomApplication;

/**
 * Whether the phone has a network, for the work that talks to devices.
 */
public final class NetStatusUtil {
    private NetStatusUtil() {
    }

    public static boolean isNetworkAvailable() {
        Context context = CustomApplication.getApplication();
        // Before the application object exists there is no context, and the answer is no network.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, info stays null and the result is
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
