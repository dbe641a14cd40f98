package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo

/**
 * The device list of the site request page (SiteOwnerTransferActivity): the message detail's device
 * rows, whose ARC links report to a DeviceActionListener.
 */
class DeviceItemFactory(context: Context, messageInfo: SaasMessageInfo?, onCheckedChanged: () -> Unit) :
    DeviceListAdapter(context, messageInfo, onCheckedChanged) {

    /** The ARC company's logo, once the site's ARC is known. */
    var companyLogo: String? = null
        private set

    interface DeviceActionListener {
        fun onSiteArcClick()
        fun onDeviceRemove(entity: DevicesEntity)
    }

    fun setDeviceActionListener(listener: DeviceActionListener) =
        setOnDevicesChangedListener(object : DevicesChangeListener {
            override fun onDevicesChanged() = listener.onSiteArcClick()
        })

    fun setCompanyLogo(logo: String?) {
        companyLogo = logo
        notifyDataSetChanged()
    }
}
