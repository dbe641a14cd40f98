/*
 * Forwards the application's activity lifecycle events to the shared ActivityStack; pausing and
 * saving state forward nothing.
 */
package com.hikvision.hikconnect.sdk.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import unnamed.ActivityStack

/** Keeps ActivityStack in step with the app's activities: which are open, which is on top, whether one shows. */
class MyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each activity is added when created and removed when destroyed, so the stack holds it
        // between those two calls.
        ActivityStack.getInstance().add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // onStarted and onStopped are told only that the event happened, not which activity;
        // onResumed gets the activity that came to the front.
        ActivityStack.getInstance().onStarted()
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityStack.getInstance().onResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityStack.getInstance().onStopped()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.getInstance().remove(activity)
    }
}
