/*
 * Chooses which device-list component renders a message by matching its pushStatus against
 * PushStatus type values. Transfer and trust statuses get PolicyAuthItemComponent with consumed as
 * its mode, and so does any unmatched status or null message, with mode 0 when the message is
 * null. Release, capability and temporary statuses get their own components, and each
 * enable/disable pair differs only in a boolean flag.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.convergence.page.model.BaseSaaSDeviceItemComponent
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo

object ComponentFactory {

    @JvmStatic
    fun createComponent(context: Context, message: SaasMessageInfo?): BaseSaaSDeviceItemComponent {
        return when (message?.pushStatus) {
            PushStatus.TRANSFER_GROUP.type,
            PushStatus.TRANSFER_OWNER.type,
            PushStatus.TRUST_RESOURCE.type -> PolicyAuthItemComponent(context, message!!.consumed)

            PushStatus.RELEASE_RESOURCE.type -> AuthReleaseItem(context)

            PushStatus.ENABLE_CAPABILITIES.type -> SiteDeviceEnableItem(context, true)

            PushStatus.DISABLE_CAPABILITIES.type -> SiteDeviceEnableItem(context, false)

            PushStatus.TEMP_ENABLE.type -> DeviceNameComponent(context, true)

            PushStatus.TEMP_DISABLE.type -> DeviceNameComponent(context, false)

            else -> PolicyAuthItemComponent(context, message?.consumed ?: 0)
        }
    }
}
