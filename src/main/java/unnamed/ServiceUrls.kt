/*
 * Builds web page URLs by reading a string resource and replacing every {H5Server} placeholder
 * with LocalInfo's server address string. The resource and the address are read on every call, so
 * a changed address applies to the next call. For example, a template {H5Server}/x with address a
 * gives a/x.
 */
package unnamed

import com.hikvision.hikconnect.R

object ServiceUrls {

    fun getServiceUrl(): String {
            val context = LocalInfo.getInstance().context
            return context.getString(R.string.service_url).replace(
                "{H5Server}",
                LocalInfo.getH5ServerIpStr()
            )
        }

    fun getPrivacyUrl(): String {
            val context = LocalInfo.getInstance().context
            return context.getString(R.string.privacy_url).replace(
                "{H5Server}",
                LocalInfo.getH5ServerIpStr()
            )
        }


    fun getSitePermissionUrl(): String {
        val context = LocalInfo.getInstance().context
        return context.getString(R.string.site_permission_url).replace(
            "{H5Server}",
            LocalInfo.getH5ServerIpStr()
        )
    }

    fun getSiteWithArcPermissionUrl(): String {
        val context = LocalInfo.getInstance().context
        return context.getString(R.string.site_with_arc_permission_url).replace(
            "{H5Server}",
            LocalInfo.getH5ServerIpStr()
        )
    }
}
