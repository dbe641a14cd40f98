package com.hikvision.hikconnect.sdk.util

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import android.widget.Toast
import com.ys.devicemgr.DeviceManager
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import unnamed.ActivityStack
import unnamed.AlarmMessageStore
import unnamed.BackgroundSync
import unnamed.CacheKeys
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.PreferenceKeys
import java.util.Locale

/** The app's small shared helpers: toasts, sizes, app and device facts, text checks, Rx threading. */
object Utils {

    private const val TAG = "Utils"

    private val SERIAL = Regex("\\d{9}")

    private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

    @JvmStatic
    fun showToast(context: Context?, resId: Int) {
        context ?: return
        Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        if (context == null || TextUtils.isEmpty(text)) {
            return
        }
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastText(context: Context?, text: CharSequence?) = showToast(context, text)

    /** Shows the message with the error code after it, e.g. "Failed (1234)". */
    @JvmStatic
    fun showToastWithCode(context: Context?, resId: Int, errorCode: Int) {
        context ?: return
        showToast(context, getErrorTip(context, resId, errorCode))
    }

    /** The message of resId, followed by the code in brackets when there is one. */
    @JvmStatic
    fun getErrorTip(context: Context, resId: Int, errorCode: Int): String {
        val text = context.getString(resId)
        return if (errorCode != 0) "$text ($errorCode)" else text
    }

    @JvmStatic
    fun dip2px(context: Context?, dpValue: Float): Int {
        val scale = context?.resources?.displayMetrics?.density ?: 1f
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int = dip2px(context, dpValue)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** A large screen: at least 600dp on its short side. */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isPad(context: Context): Boolean = isTablet(context)

    /** True while one of the app's screens is visible. */
    @JvmStatic
    fun isAppForeground(): Boolean = ActivityStack.getInstance().isForeground

    @JvmStatic
    fun isAppInForeground(): Boolean = isAppForeground()

    /** A dialog needs a visible screen that is not closing. */
    @JvmStatic
    fun canShowDialog(): Boolean {
        val top = ActivityStack.getInstance().topActivity ?: return false
        return isAppForeground() && !top.isFinishing
    }

    /** Runs the upstream on the io pool and delivers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): SchedulerTransformer<T> = SchedulerTransformer()

    @JvmStatic
    fun <T> getTransformer(): SchedulerTransformer<T> = SchedulerTransformer()

    @JvmStatic
    fun sendMessage(handler: Handler?, what: Int) {
        handler?.sendEmptyMessage(what)
    }

    @JvmStatic
    fun isIpAddress(text: String?): Boolean = text != null && IPV4.matches(text.trim())

    @JvmStatic
    fun isValidIp(text: String?): Boolean = isIpAddress(text)

    @JvmStatic
    fun isValidEmail(text: String?): Boolean =
        !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text!!).matches()

    /** Only decimal digits, at least one. */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    @JvmStatic
    fun isBase64(text: String?): Boolean {
        if (text.isNullOrBlank()) {
            return false
        }
        return try {
            Base64.decode(text, Base64.DEFAULT)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** Text from a device SDK buffer: cut at the first NUL, then trimmed. */
    @JvmStatic
    fun trimString(text: String?): String {
        text ?: return ""
        val end = text.indexOf('\u0000')
        return (if (end >= 0) text.substring(0, end) else text).trim()
    }

    /** The 9-digit device serial inside a device's full serial number; the text itself when it has none. */
    @JvmStatic
    fun parseDeviceSerial(fullSerial: String?): String {
        val text = trimString(fullSerial)
        return SERIAL.findAll(text).lastOrNull()?.value ?: text
    }

    @JvmStatic
    fun parseSerial(fullSerial: String?): String = parseDeviceSerial(fullSerial)

    @JvmStatic
    fun toDeviceSerial(fullSerial: String?): String = parseDeviceSerial(fullSerial)

    /** The header of a downloaded record stream, handed to the file unchanged. */
    @JvmStatic
    fun convertHeader(data: ByteArray): ByteArray = data.copyOf()

    @JvmStatic
    fun getAppVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getMetaData(context: Context, key: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun getAndroidID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The system language, e.g. "en" or "zh". */
    @JvmStatic
    fun getSystemLanguage(): String = Locale.getDefault().language

    /** The language that the app shows, with its country: "en-US", "zh-CN". */
    @JvmStatic
    fun getCurrentLanguage(context: Context): String {
        val locale = context.resources.configuration.locale ?: Locale.getDefault()
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
    }

    @JvmStatic
    fun getAppLangCode(context: Context): String = getCurrentLanguage(context)

    /** The language number that the cloud takes: 1 Chinese, 2 English and every other language. */
    @JvmStatic
    fun getLanguage(): Int = if (Locale.getDefault().language == "zh") 1 else 2

    /** The notification channel group for the user's language: "es", "it" or "uk". */
    @JvmStatic
    fun getChannelGroup(context: Context): String = when (context.resources.configuration.locale?.language) {
        "es" -> "es"
        "it" -> "it"
        else -> "uk"
    }

    @JvmStatic
    fun clearNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
    }

    @JvmStatic
    fun initAnalytics(application: Application) {
        // Usage analytics belong to the analytics service, which is not part of the app.
        Logger.info(TAG, "analytics on for ${application.packageName}")
    }

    /** The network moved to another router: device addresses learnt on the old one no longer hold. */
    @JvmStatic
    fun refreshRouterInfo() {
        LocalInfo.getInstance().defaultDeviceId = null
    }

    /** Drops the cached data of the signed-in user, so the next user starts clean. */
    @JvmStatic
    fun clearData() {
        CacheKeys.clearAll()
    }

    /** Removes what the signed-out user leaves on the phone: its notifications and its session. */
    @JvmStatic
    fun clearUserData(context: Context) {
        clearNotification(context)
        PreferenceKeys.sessionId.write(null)
    }

    /**
     * Forgets the screens' per-session picks, the stored devices, and the alarm messages and their unread
     * count once the user is signed out (as the message list's delete-all does), so the next user starts with none.
     */
    @JvmStatic
    fun afterLogout() {
        LocalInfo.getInstance().apply {
            defaultDeviceId = null
            currentAlarmDevice = null
            clearAddDeviceId()
        }
        DeviceManager.clear()
        // on the main thread, where the message list's adapter reads the store's list
        Handler(Looper.getMainLooper()).post {
            AlarmMessageStore.getInstance().apply {
                clearAlarmLogList()
                clearUnreadLogList()
                clearDeviceLogs()
                clearLogCache()
            }
            BackgroundSync.getInstance().clearUnreadCount(null)
        }
    }

    /** Moves the work to the io pool and the results to the main thread, for each Rx type. */
    class SchedulerTransformer<T> internal constructor() : ObservableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Maybe<T>): MaybeSource<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        override fun apply(upstream: Completable): CompletableSource =
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
