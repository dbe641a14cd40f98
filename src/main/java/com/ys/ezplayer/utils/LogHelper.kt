/*
 * Gates every Android log call behind the configuration's log switch, which DEBUG reads on each
 * call so that changes take effect at once. The string overloads also drop null or empty messages.
 * The lambda overloads build their message only when logging is on, then pass it to the string
 * overload. The Throwable overloads forward the exception, and w(tag, t) logs only when the
 * throwable is non-null.
 */
package com.ys.ezplayer.utils

import android.text.TextUtils
import android.util.Log

import com.ys.ezplayer.common.GlobalHolder

object LogHelper {

    /**
     * This is a getter, not a stored value, so every call asks GlobalHolder.configParam again.
     */
    val DEBUG: Boolean
        get() = GlobalHolder.configParam.isLogEnabled()


    @JvmStatic
    fun d(tag: String, content: String?) {
        if (DEBUG && !TextUtils.isEmpty(content)) Log.d(tag, content)
    }

    @JvmStatic
    fun d(tag: String, callback: ()-> String){
        // Checking here avoids running the callback when logging is off; the inner call checks
        // again and skips an empty result.
        if(DEBUG){
            d(tag, callback())
        }
    }

    @JvmStatic
    fun e(tag: String, content: String?) {
        if (DEBUG && !TextUtils.isEmpty(content)) Log.e(tag, content)
    }

    @JvmStatic
    fun e(tag: String, callback: ()-> String){
        if(DEBUG){
            e(tag, callback())
        }
    }

    @JvmStatic
    fun i(tag: String, content: String?) {
        if (DEBUG && !TextUtils.isEmpty(content)) {
            Log.i(tag, content)
        }
    }

    @JvmStatic
    fun i(tag: String, callback: ()-> String){
        if(DEBUG){
            i(tag, callback())
        }
    }

    @JvmStatic
    fun v(tag: String, content: String?) {
        if (DEBUG && !TextUtils.isEmpty(content)) {
            Log.v(tag, content)
        }
    }

    @JvmStatic
    fun v(tag: String, callback: ()-> String){
        if(DEBUG){
            v(tag, callback())
        }
    }

    @JvmStatic
    fun w(tag: String, content: String?) {
        if (DEBUG && !TextUtils.isEmpty(content)) {
            Log.w(tag, content)
        }
    }

    @JvmStatic
    fun w(tag: String, callback: ()-> String){
        if(DEBUG){
            w(tag, callback())
        }
    }


    @JvmStatic
    fun d(tag: String, content: String?, t: Throwable?) {
        // An empty message suppresses the entry even when t is non-null.
        if (DEBUG && !TextUtils.isEmpty(content))
            Log.d(tag, content, t)
    }

    @JvmStatic
    fun e(tag: String, content: String?, t: Throwable?) {
        if (DEBUG && !TextUtils.isEmpty(content))
            Log.e(tag, content, t)
    }

    @JvmStatic
    fun w(tag: String, t: Throwable?) {
        if (DEBUG && t != null) {
            Log.w(tag, t)
        }
    }

    @JvmStatic
    fun w(tag: String, content: String?, t: Throwable?) {
        if (DEBUG && !TextUtils.isEmpty(content)) {
            Log.w(tag, content, t)
        }
    }

}
