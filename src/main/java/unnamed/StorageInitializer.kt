package unnamed

import android.content.Context
import java.io.File

/**
 * Makes the folders the app keeps its cache and files in.
 */
object StorageInitializer {
    @JvmStatic
    fun init(context: Context) {
        val localInfo = LocalInfo.getInstance()
        for (path in arrayOf(localInfo.cachePath, localInfo.filesPath)) {
            if (!path.isNullOrEmpty()) {
                File(path).mkdirs()
            }
        }
    }
}
