package unnamed

import android.app.Application

/**
 * The start-up work that needs the application. The app's folders are made by
 * StorageInitializer and its services by ServiceInitializer, so no further step is left here.
 */
class StartupTask private constructor(private val application: Application) {

    fun run() {
    }

    companion object {
        @JvmStatic
        fun with(application: Application) = StartupTask(application)
    }
}
