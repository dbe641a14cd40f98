package com.elvoro.iVMS.base;

import android.util.Log;

/**
 * The debug log of the local-device screens.
 */
public final class CustomLog {
    private static final String DEFAULT_TAG = "iVMS";

    private CustomLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, String.valueOf(msg));
    }
}
