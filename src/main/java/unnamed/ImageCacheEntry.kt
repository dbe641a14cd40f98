package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.hikvision.hikconnect.sdk.piccache.base.Strategy
import com.hikvision.hikconnect.sdk.piccache.common.HCImageCacheUtils
import com.hikvision.hikconnect.sdk.piccache.core.MemoryCacheWrapper
import java.io.File

/**
 * A request on the picture cache of the camera channels: each channel (an ImageSource) has a cover
 * picture (a snapshot of its video) in a file and in memory, and per type ("playback",
 * "download") a picture file of its own. load() names the picture; bitmap() reads it, into() shows
 * it, or the error or default image when there is none.
 */
class ImageCacheEntry(context: Context) {

    private val context: Context = context.applicationContext
    private var source: ImageSource? = null
    private var uri: String? = null
    private var type: String? = null
    private var strategy: Strategy? = null
    private var width = 0
    private var height = 0

    var placeholderResId = 0
    var errorResId = 0
    var defaultImage = 0

    init {
        if (rootDir == null) {
            rootDir = File(this.context.cacheDir, "HCImageCache")
        }
    }

    /** Names the picture: an ImageSource's cover, or an image address or file path. */
    fun load(model: Any?): ImageCacheEntry = apply {
        source = model as? ImageSource
        uri = model as? String
    }

    /** Names the picture of the given type of an ImageSource. */
    fun load(model: Any?, type: String?): ImageCacheEntry = load(model).apply { this.type = type }

    fun forSource(source: ImageSource?): ImageCacheEntry = load(source)

    fun request(source: ImageSource?): ImageCacheEntry = load(source)

    /** Shows the picture at this size in pixels; 0 keeps the view's size. */
    fun size(width: Int, height: Int): ImageCacheEntry = apply {
        this.width = width
        this.height = height
    }

    fun resize(width: Int, height: Int): ImageCacheEntry = size(width, height)

    /** The picture is there, in memory or in its file. */
    val isCached: Boolean
        get() = memoryKey()?.let { memory().getBitmap(it) } != null || file()?.exists() == true

    fun withStrategy(strategy: Strategy?): ImageCacheEntry = apply { this.strategy = strategy }

    fun strategy(strategy: Strategy?): ImageCacheEntry = withStrategy(strategy)

    fun placeholder(resId: Int): ImageCacheEntry = apply { placeholderResId = resId }

    private fun file(): File? {
        val s = source
        return when {
            s != null -> File(if (type == null) getCachePath(s) else getPicturePath(s, type!!))
            !uri.isNullOrEmpty() && !uri!!.contains("://") -> File(uri!!)
            else -> null
        }
    }

    private fun memoryKey(): String? = source?.let { HCImageCacheUtils.getCacheKey(it) + (type ?: "") } ?: uri

    /** Reads the picture, or null when there is none; MEMORY reads only the memory copy. */
    fun bitmap(): Bitmap? {
        val key = memoryKey() ?: return null
        if (strategy != Strategy.DISK) {
            memory().getBitmap(key)?.let { return it }
            if (strategy == Strategy.MEMORY) return null
        }
        val file = file()?.takeIf { it.exists() } ?: return null
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        memory().putBitmap(key, bitmap)
        return bitmap
    }

    fun getBitmap(): Bitmap? = bitmap()

    /** Shows the picture in the view, or the error image (else the default image) when there is none. */
    fun into(view: ImageView) {
        val fallback = if (errorResId != 0) errorResId else defaultImage
        val remote = uri?.takeIf { it.contains("://") }
        val file = file()?.takeIf { it.exists() }
        if (remote == null && file == null) {
            if (fallback != 0) view.setImageResource(fallback) else view.setImageDrawable(null)
            return
        }
        var request = Glide.with(context).load(remote ?: file)
        if (file != null) {
            request = request.signature(ObjectKey(file.lastModified())).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        if (placeholderResId != 0) request = request.placeholder(placeholderResId)
        if (width > 0 && height > 0) request = request.override(width, height)
        if (fallback != 0) request = request.error(fallback)
        request.into(view)
    }

    companion object {
        private var rootDir: File? = null

        private fun memory(): MemoryCache =
            MemoryCacheWrapper.instance ?: MemoryCacheWrapper().also { MemoryCacheWrapper.instance = it }

        @JvmStatic
        fun init(context: Context) {
            rootDir = File(context.applicationContext.cacheDir, "HCImageCache")
        }

        /** The file of the channel's cover picture; its folder is made. */
        @JvmStatic
        fun getCachePath(source: ImageSource): String = path("cover", source)

        /** The file of the channel's picture of the given type; its folder is made. */
        @JvmStatic
        fun getPicturePath(source: ImageSource, type: String): String = path(type, source)

        private fun path(folder: String, source: ImageSource): String {
            val dir = File(rootDir ?: throw IllegalStateException("HCImageCache.init was not called"), folder)
            dir.mkdirs()
            return File(dir, HCImageCacheUtils.getCacheKey(source) + ".jpg").path
        }
    }
}

/** The name some callers give the picture cache. */
typealias ImageCache = ImageCacheEntry
