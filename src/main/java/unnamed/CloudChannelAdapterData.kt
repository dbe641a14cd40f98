/*
 * Immutable row data for one cloud channel: its number, optional name, plan type and expiry text,
 * expired and enabled flags, and view location.
 */
package unnamed

import com.hikvision.hikconnect.devicesetting.cloud.ViewType
import com.hikvision.hikconnect.sdk.cloud.CloudPlanType

data class CloudChannelAdapterData(
    val channelNo: Int,
    val channelName: String?,
    val planType: CloudPlanType?,
    val expirationDate: String?,
    val isExpired: Boolean,
    val enable: Boolean,
    val location: ViewType?
)
