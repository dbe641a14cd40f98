/*
 * STAND-IN for Flurry's native crash module (com.flurry.android:nativecrash), which no registry
 * serves. It only names the module to the Flurry agent; native crashes are not reported.
 */
package com.flurry.android.nativecrash;

import com.flurry.android.FlurryModule;

public class FlurryNativeCrashModule implements FlurryModule {
}
