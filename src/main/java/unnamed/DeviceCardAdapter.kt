/*
 * Supplies the layout, holder and binding for multi-device cards in the card list built on
 * BaseDeviceCardManager. createViewHolder wraps the inflated item in a CameraDeviceHolder.
 * bindViewHolder casts the item and holder back and fills the shared header through
 * bindDeviceInfo. It then picks the logo from the device model and online state, wires the operate
 * area to deletion, sets the disturb icon, and shows a progress bar while the device's camera list
 * loads. That loading state comes from the list loader held by DeviceManager, keyed by device
 * serial.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.R

class DeviceCardAdapter(
    presenter: CameraListListener,
    context: Context
) : BaseDeviceCardManager(presenter, context) {

    override fun getLayoutId(): Int {
        return R.layout.card_adapter_multidevice_item
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val itemView: View = createItemView(parent)
        return CameraDeviceHolder(
            itemView
        )
    }

    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        val deviceStatusHolder = item as DeviceStatusHolder
        val cameraDeviceHolder = holder as CameraDeviceHolder
        bindDeviceInfo(deviceStatusHolder.device, cameraDeviceHolder)
        val deviceInfoEx = deviceStatusHolder.device as DeviceInfoEx
        // Each model branch picks the online or offline drawable of one panel style. Any model not
        // listed falls through to the double small panel pair.
        cameraDeviceHolder.logoIv.setImageResource(
            when (deviceInfoEx.model) {
                "DS-PEAP-CVSA1E", "DS-PEAP-CVS1E" -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_single_big_panel else R.drawable.home_alarm_box_single_big_panel_offline
                "DS-PEAP-CVSA2E", "DS-PEAP-CVS2E" -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_double_big_panel else R.drawable.home_alarm_box_double_big_panel_offline
                "DS-PEAP-CV1", "DS-PEAP-CVS1" -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_single_small_panel else R.drawable.home_alarm_box_single_small_panel_offline
                "DS-PEAP-CV2E" -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_double_big_panel else R.drawable.home_alarm_box_double_big_panel_offline
                "DS-PEAP-CVSA1" -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_single_small_panel else R.drawable.home_alarm_box_single_small_panel_offline
                "DS-PEAP-CV1E" -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_single_big_panel else R.drawable.home_alarm_box_single_big_panel_offline
                else -> if (deviceInfoEx.isOnline) R.drawable.home_alarm_box_double_small_panel else R.drawable.home_alarm_box_double_small_panel_offline
            }
        )
        // Tapping the operate area asks the presenter to delete the device. The listener is
        // replaced on every bind.
        cameraDeviceHolder.operateLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.onDeviceDelete(deviceStatusHolder.device)
            }
        })
        bindDisturbIcon(
            presenter,
            cameraDeviceHolder.disturbIv,
            deviceStatusHolder.device
        )
        // 1 means the camera list of this device is still loading
        val status = DeviceManager.getListLoader().holder.cameraLoadStatus[deviceInfoEx.deviceSerial]
        // The spinner shows only while loading and with no cameras yet. A serial missing from the
        // map gives null, which counts as not loading.
        if (status == 1 && deviceInfoEx.cameraListObj.isEmpty()) {
            cameraDeviceHolder.cameraProgress.visibility = View.VISIBLE
        } else {
            cameraDeviceHolder.cameraProgress.visibility = View.GONE
        }
        if (!deviceInfoEx.isOnline) {
            cameraDeviceHolder.titleStatusTv.visibility = View.GONE
        }
    }
}
