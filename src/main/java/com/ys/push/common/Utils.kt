package com.ys.push.common

import android.content.Context
import android.content.pm.PackageManager
import java.net.Inet6Address
import java.net.InetAddress

object Utils {

    /** Throws when the phone lacks Google's services framework, which FCM needs. */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkDevice(context: Context) {
        context.packageManager.getPackageInfo("com.google.android.gsf", 0)
    }

    /** The phone's language as the push server takes it, e.g. "en" or "zh". */
    @JvmStatic
    fun getLanguage(context: Context): String {
        return context.resources.configuration.locale.language
    }

    /** True for a literal IPv6 address (which a URL puts in brackets); host names are never looked up. */
    @JvmStatic
    fun isIPv6Address(address: String): Boolean {
        if (!address.contains(':')) {
            return false
        }
        return try {
            InetAddress.getByName(address) is Inet6Address
        } catch (e: Exception) {
            false
        }
    }
}
