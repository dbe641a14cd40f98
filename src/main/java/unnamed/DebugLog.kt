/*
 * Wraps android.util.Log for Kotlin and Java callers (@JvmStatic), skipping empty messages. Every
 * entry point is gated by the enabled flag, directly or through the log* method it delegates to.
 * Since the flag is false as shown, no call writes anything.
 */
package unnamed

import android.text.TextUtils

object DebugLog {

    /**
     * A constant false; with it, every method here returns without logging.
     */
    private val enabled: Boolean = false

    @JvmStatic
    fun debug(tag: String, content: String) {
        // TextUtils.isEmpty is true for "", so empty messages are dropped even when logging is on.
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.d(tag, content)
        }
    }

    @JvmStatic
    fun error(tag: String, content: String) {
        logError(tag, content)
    }

    @JvmStatic
    fun logError(tag: String, content: String) {
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.e(tag, content)
        }
    }

    @JvmStatic
    fun info(tag: String, content: String) {
        logInfo(tag, content)
    }

    @JvmStatic
    fun logInfo(tag: String, content: String) {
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.i(tag, content)
        }
    }

    @JvmStatic
    fun verbose(tag: String, content: String) {
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.v(tag, content)
        }
    }

    @JvmStatic
    fun warn(tag: String, content: String) {
        logWarn(tag, content)
    }

    @JvmStatic
    fun logWarn(tag: String, content: String) {
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.w(tag, content)
        }
    }

    @JvmStatic
    fun errorWithCause(tag: String, content: String, throwable: Throwable) {
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.e(tag, content, throwable)
        }
    }

    @JvmStatic
    fun warnWithCause(tag: String, content: String, throwable: Throwable) {
        if (enabled && !TextUtils.isEmpty(content)) {
            android.util.Log.w(tag, content, throwable)
        }
    }
}
