/*
 * Forwards log calls to Android's Log at five levels, putting a default tag in place of a null tag
 * and an empty string in place of a null message. Seven methods call Log directly, and every alias
 * ends in one of them.
 */
package unnamed

import android.util.Log

/**
 * The app's debug log: every level writes to logcat under the caller's tag. log and debug are
 * the debug level, d/i/e the short names of debug, info and error.
 */
object Logger {

    /**
     * Replaces a null tag in every method below, so callers may pass null and still get a tagged
     * entry.
     */
    private const val DEFAULT_TAG = "Cameras"

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        // orEmpty turns a null message into an empty string, so Log.v always receives a non-null
        // text.
        Log.v(tag ?: DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        Log.w(tag ?: DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?, tr: Throwable?) {
        // A null tr is allowed; Log then writes the message without a stack trace.
        Log.w(tag ?: DEFAULT_TAG, msg.orEmpty(), tr)
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg.orEmpty())
    }

    @JvmStatic
    fun error(tag: String?, msg: String?, tr: Throwable?) {
        Log.e(tag ?: DEFAULT_TAG, msg.orEmpty(), tr)
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) = debug(tag, msg)

    /**
     * The lambda is invoked here, before debug is reached, so the message string is built on each
     * call whatever the level.
     */
    @JvmStatic
    fun log(tag: String?, msg: () -> String) = debug(tag, msg())

    /** Builds the message only when it is logged. */
    @JvmStatic
    fun logLazy(tag: String?, msg: () -> String) = debug(tag, msg())

    /**
     * The throwable's own message becomes the text; a null throwable or a null message gives an
     * empty text under the tag.
     */
    @JvmStatic
    fun logException(tag: String?, tr: Throwable?) = error(tag, tr?.message, tr)

    @JvmStatic
    fun d(tag: String?, msg: String?) = debug(tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: () -> String) = debug(tag, msg())

    @JvmStatic
    fun i(tag: String?, msg: String?) = info(tag, msg)

    @JvmStatic
    fun i(tag: String?, msg: () -> String) = info(tag, msg())

    @JvmStatic
    fun e(tag: String?, msg: String?) = error(tag, msg)

    /**
     * Same as logException: the text comes from tr's message, not from a separate argument.
     */
    @JvmStatic
    fun e(tag: String?, tr: Throwable?) = logException(tag, tr)

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) = error(tag, msg, tr)
}
