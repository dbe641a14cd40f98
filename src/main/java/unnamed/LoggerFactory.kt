package unnamed

import android.util.Log

/** Tagged loggers of the zoom layout. */
object LoggerFactory {

    class TagLogger(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun getLogger(tag: String): TagLogger = TagLogger(tag)
}
