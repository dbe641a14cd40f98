package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.filesmgt.Image

/** Where the album's files come from. Callbacks arrive on the main thread. */
interface MediaResource {

    interface LoadCallback {
        fun onLoaded(albums: List<AlbumGroup>)

        fun onFinished()
    }

    /** Told once the files of a deletion are gone. */
    open class SimpleImageDeleteCallback {
        open fun onDeleted() {
        }
    }

    fun load(callback: LoadCallback, context: Context)

    fun delete(list: List<Image>, callback: SimpleImageDeleteCallback, context: Context)
}
