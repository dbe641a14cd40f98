/*
 * STAND-IN for Flurry's native crash module (com.flurry.android:nativecrash), which no registry
 * serves. It names the module to the Flurry agent, which initialises each module through its
 * module interface (com.flurry.sdk.dc); native crashes are not reported.
 */
package com.flurry.android.nativecrash;

import android.content.Context;

import com.flurry.android.FlurryModule;
import com.flurry.sdk.dc;

public class FlurryNativeCrashModule implements FlurryModule, dc {
    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }
}
