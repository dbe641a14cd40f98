package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.filesmgt.Image

/** The album's files as last loaded from its resource; one repository is shared at a time. */
class MediaRepository(private val resource: MediaResource) {

    private var albums: List<AlbumGroup> = emptyList()

    fun load(callback: MediaResource.LoadCallback, context: Context) {
        resource.load(object : MediaResource.LoadCallback {
            override fun onLoaded(albums: List<AlbumGroup>) {
                this@MediaRepository.albums = albums
                callback.onLoaded(albums)
            }

            override fun onFinished() = callback.onFinished()
        }, context)
    }

    fun delete(list: List<Image>, callback: MediaResource.SimpleImageDeleteCallback, context: Context) {
        resource.delete(list, callback, context)
    }

    companion object {
        private var instance: MediaRepository? = null

        @JvmStatic
        fun getInstance(): MediaRepository? = instance

        @JvmStatic
        fun setInstance(repository: MediaRepository?) {
            instance = repository
        }

        /** Forgets the loaded files of the shared repository. */
        @JvmStatic
        fun clear() {
            instance?.albums = emptyList()
        }
    }
}
