/*
 * Declares, as an ARouter IProvider, the calls other modules use to check login state and start
 * app screens. It holds no code or state of its own, so all behavior comes from whichever class
 * registers for it. Apart from isLoggedIn and createUnloginFragment, every method returns Unit, so
 * callers get no result from them directly.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo

interface ActivityUtilsService: IProvider {
    /**
     * 判断是否登录
     */
    fun isLoggedIn(): Boolean
    /**
     * 返回Fragment
     */
    fun createUnloginFragment(): Fragment
    /**
     * launchLogin and launchWithFlag take a plain Context, while the open methods below require an
     * Activity.
     */
    fun launchLogin(context: Context)
    fun launchWithFlag(context: Context, forceExit: Boolean)
    /**
     * 打开隐私政策
     */
    fun openHikTest(activity: Activity)
    /**
     * 打开关于
     */
    fun openAbout(activity: Activity)
    /**
     * 打开意见反馈
     */
    fun openFeedback(activity: Activity)
    /**
     * 打开帮助文档
     */
    fun openLoading(activity: Activity)
    /**
     * 版本更新
     */
    fun openUpdate(activity: Activity)
    fun openHome(activity: Activity)
    fun startLoading(activity: Activity, intent: Intent)
    fun openSiteArc(activity: Activity, siteId: String,siteArcInfo:SiteArcInfo)
    fun openWebPage(activity: Activity, url: String,titleRes:Int)
    /**
     * 打开账号管理
     */
    fun openAccount(activity: Activity)
    /**
     * 打开设置
     */
    fun openSettings(activity: Activity)
    fun openWithFlag(activity: Activity, toCloudSpace: Boolean)
    /**
     * 打开账号管理
     */
    fun openAccountWithFlag(activity: Activity, fromSetting: Boolean)
    fun clearTasks()
}
