/*
 * Router-registered ActivityUtilsService that lets other modules open app screens without
 * referencing their classes. Most methods forward to ActivityUtils. The loading, web page, site
 * arc, test and unlogin screens are reached instead by building intents directly or by router
 * paths. isLoggedIn infers login state from whether a main activity is in the activity stack.
 */
package com.hikvision.hikconnect.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.discovery.CommonWebActivity
import com.hikvision.hikconnect.login.LoadingActivity
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.site.activity.ArcInfoActivity
import com.hikvision.hikconnect.test.HikTestActivity
import com.hikvision.hikconnect.util.ActivityUtils
import unnamed.ActivityStack

@Route(path = "/common/activity/service")
class ActivityUtilsServiceImpl : ActivityUtilsService {
    /**
     * Nothing to prepare when the router creates this service.
     */
    override fun init(context: Context) {

    }

    override fun createUnloginFragment(): Fragment {
        // The router builds the fragment registered under this path, and the result is cast to
        // Fragment.
        return ARouter.getInstance().build("/main/unlogin").navigation() as Fragment
    }

    /**
     * Router navigation to the loading path, started from the given activity.
     */
    override fun openLoading(activity: Activity) {
        ARouter.getInstance().build("/main/loading").navigation(activity)
    }

    /**
     * Only the target class is replaced, so the extras and flags set by the caller reach
     * LoadingActivity.
     */
    override fun startLoading(activity: Activity, intent: Intent) {
        intent.setClass(activity, LoadingActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openHome(activity: Activity) {
        ActivityUtils.openHome(activity)
    }

    override fun openUpdate(activity: Activity) {
        ActivityUtils.openUpdate(activity)
    }

    /**
     * Login is inferred, not checked: true only while ActivityStack holds a main activity.
     */
    override fun isLoggedIn(): Boolean {
        return ActivityStack.getInstance().getMainActivity() != null
    }

    /**
     * Extras give CommonWebActivity the URL, a flag allowing back navigation inside the web view,
     * and a title resource to force.
     */
    override fun openWebPage(activity: Activity, url: String, resourceId: Int) {
        val intent = Intent(
            activity,
            CommonWebActivity::class.java
        )
        intent.putExtra(
            "com.hikvision.hikconnect.EXTRA_URL",
            url
        )
        intent.putExtra(
            "com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK", true
        )
        intent.putExtra("forceTitleRes", resourceId)
        activity.startActivity(intent)
    }

    /**
     * The arc info and site id go out under the keys ArcInfoActivity reads, and the caller's
     * activity starts it.
     */
    override fun openSiteArc(activity: Activity, siteId: String, siteArcInfo: SiteArcInfo) {
        val intent = Intent()
        intent.setClass(activity, ArcInfoActivity::class.java)
        intent.putExtra("site_Arc_Info", siteArcInfo)
        intent.putExtra("site_id", siteId)
        activity.startActivity(intent)
    }

    /**
     * Opens the test screen directly, with no extras.
     */
    override fun openHikTest(activity: Activity) {
        activity.startActivity(Intent(activity, HikTestActivity::class.java))
    }

    /**
     * The remaining methods hand their arguments unchanged to the matching ActivityUtils call.
     */
    override fun clearTasks() {
        ActivityUtils.clearTasks()
    }

    override fun openAbout(activity: Activity) {
        ActivityUtils.openAbout(activity)
    }

    override fun openSettings(activity: Activity) {
        ActivityUtils.openSettings(activity)
    }

    override fun openAccount(activity: Activity) {
        ActivityUtils.openAccount(activity)
    }

    override fun openAccountWithFlag(activity: Activity, fromSetting: Boolean) {
        ActivityUtils.openAccountWithFlag(activity, fromSetting)
    }

    override fun openFeedback(activity: Activity) {
        ActivityUtils.openFeedback(activity)
    }

    override fun launchLogin(context: Context) {
        ActivityUtils.launchLogin(context)
    }

    override fun launchWithFlag(context: Context, forceExit: Boolean) {
        ActivityUtils.launchWithFlag(context, forceExit)
    }

    override fun openWithFlag(activity: Activity, toCloudSpace: Boolean) {
        ActivityUtils.openWithFlag(activity, toCloudSpace)
    }
}
