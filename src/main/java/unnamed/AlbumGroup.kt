package unnamed

import com.hikvision.hikconnect.sdk.filesmgt.Image

/** The album's files of one day, under the day's tab name. */
class AlbumGroup(var tabName: String?, var images: MutableList<Image>?)
