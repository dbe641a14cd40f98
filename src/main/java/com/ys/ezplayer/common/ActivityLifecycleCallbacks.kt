/*
 * Counts activities that are between onActivityStarted and onActivityStopped and derives the
 * foreground flag from that count. The other callbacks do nothing.
 */
package com.ys.ezplayer.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps GlobalHolder.isAppForeground: true while any activity of the app is started. */
class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        GlobalHolder.isAppForeground = true
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero so a stop without a matching start cannot drive the count negative. With
        // two started, one stop leaves 1 and the flag stays true.
        started = maxOf(0, started - 1)
        GlobalHolder.isAppForeground = started > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
