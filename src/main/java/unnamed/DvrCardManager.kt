/*
 * Binds a DeviceHostedHolder's device into a CameraDeviceHolder header card. The card shows the
 * model logo by online state, the hosted and health-check badges, delete and disturb controls, an
 * alarm icon for AcuSense devices, a loading spinner and a disable mask. Each tap goes to the
 * CameraListListener presenter.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.R.drawable as DrawableRes
import com.hikvision.hikconnect.R.layout as LayoutRes

/**
 * DVR/NVR/AcuSense header card; its channels follow as channel rows.
 */
class DvrCardManager(presenter: CameraListListener, context: Context) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId() = LayoutRes.card_adapter_multidevice_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return CameraDeviceHolder(createItemView(parent))
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        val device = (data as DeviceHostedHolder).device
        val vh = holder as CameraDeviceHolder
        bindDeviceInfo(device, vh)
        val nvr = device.enumModel == DeviceModel.NVR
        // The logo is chosen by model and state. For example, an offline NVR gets
        // new_home_nvr_offline. Every model that is not an NVR, AcuSense included, gets a DVR
        // logo.
        vh.logoIv.setImageResource(when {
            nvr && device.isOnline -> DrawableRes.new_home_nvr
            nvr -> DrawableRes.new_home_nvr_offline
            device.isOnline -> DrawableRes.new_home_dvr
            else -> DrawableRes.new_home_dvr_offline
        })
        // The status layout shows when either flag is set, and each badge is switched on its own.
        // A hosted device without health check shows hostedIv and hides healthStatusIv.
        if (device.isHosted || device.isHealthCheckEnable) {
            vh.statusLayout.visibility = View.VISIBLE
            vh.hostedIv.visibility = if (device.isHosted) View.VISIBLE else View.GONE
            vh.healthStatusIv.visibility = if (device.isHealthCheckEnable) View.VISIBLE else View.GONE
        } else {
            vh.statusLayout.visibility = View.GONE
        }
        vh.operateLayout.setOnClickListener { presenter.onDeviceDelete(device) }
        bindDisturbIcon(presenter, vh.disturbIv, device)
        // The alarm icon appears only for online, non-shared AcuSense devices.
        if (device.enumModel == DeviceModel.ACUSENCE && device.isOnline && !device.isShared) {
            vh.alarmIv.visibility = View.VISIBLE
            // A tap on the alarm icon goes to onDeviceLongPress, the same handler as a long press.
            vh.alarmIv.setOnClickListener { presenter.onDeviceLongPress(device) }
        } else {
            vh.alarmIv.visibility = View.GONE
        }
        // 1 means the camera list of this device is still loading
        val status = DeviceManager.getListLoader().holder.cameraLoadStatus[device.deviceSerial]
        // The spinner shows only when the status is 1 and no cameras are known yet. If the serial
        // is absent from the map, status is null and the spinner stays hidden.
        vh.cameraProgress.visibility = if (status == 1 && device.cameraListObj.isEmpty()) View.VISIBLE else View.GONE
        if (device.isEnable) {
            vh.disableMaskLayout.visibility = View.GONE
        } else {
            vh.disableMaskLayout.visibility = View.VISIBLE
            // Only a disabled device gets a mask tap handler, and that tap asks the presenter to
            // refresh.
            vh.disableMaskLayout.setOnClickListener { presenter.onRefresh() }
        }
    }
}
