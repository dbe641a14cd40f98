package com.hikvision.hikconnect.sdk.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.videogo.ezhybridnativesdk.EZReactActivity
import org.greenrobot.eventbus.EventBus

/**
 * Follows the React Native pages (sharing, sites, device settings written in React Native). They
 * change devices behind the native screens' back, so when the last of them closes the channel list
 * is told to reload.
 */
class ReactExtendsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private var openReactPages = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is EZReactActivity) {
            openReactPages++
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is EZReactActivity && --openReactPages == 0) {
            EventBus.getDefault().post(RefreshChannelListViewEvent())
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
