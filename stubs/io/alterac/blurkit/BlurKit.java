/*
 * STAND-IN for the BlurKit library (io.alterac.blurkit, blurkit-android), which no registry serves.
 * It keeps the application context that the library's blurring views draw with; nothing is blurred.
 */
package io.alterac.blurkit;

import android.content.Context;

public class BlurKit {
    private static Context context;

    public static void init(Context context) {
        BlurKit.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
