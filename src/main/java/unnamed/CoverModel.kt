package unnamed

import com.bumptech.glide.load.model.GlideUrl

/** A cloud recording's cover picture as Glide loads it: by its address, cached under that address. */
class CoverModel(url: String) : GlideUrl(url)
