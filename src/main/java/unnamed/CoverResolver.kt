package unnamed

import android.text.TextUtils
import com.hikvision.hikconnect.sdk.cloud.CloudFile

/** The address of a cloud recording's cover picture. */
object CoverResolver {

    /** The cover of the device's recording; null when it has none. */
    @JvmStatic
    fun getCoverUrl(file: CloudFile?, deviceSerial: String?): String? {
        val cover = file?.coverPic
        return if (TextUtils.isEmpty(cover)) null else cover
    }
}
