package com.ez.stream;

import android.util.Log;

/** Stand-in for the stream library's logger; writes to the Android log. */
public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
