package unnamed

import android.content.Context

/**
 * Sets up the app-wide services that later screens only look up.
 */
object ServiceInitializer {
    @JvmStatic
    fun init(context: Context) {
        AudioRouteManager.init(context)
    }
}
