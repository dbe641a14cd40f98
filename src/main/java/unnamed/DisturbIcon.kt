package unnamed

import android.view.View
import android.widget.ImageView
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.ys.devicemgr.model.filter.DeviceSwitchType
import com.hikvision.hikconnect.R

/**
 * The alarm-reminder (disturb) button of a device card, as the pad card shows it: only for online
 * devices with a disturb mode or a known alarm-remind switch; a tap asks the listener to toggle it.
 */
fun bindDisturbIcon(listener: CameraListListener, disturbIv: ImageView, device: DeviceItem) {
    if (device !is DeviceInfoEx || !device.isOnline) {
        disturbIv.visibility = View.GONE
        return
    }
    if (device.deviceSupport.supportDisturbMode == 1) {
        disturbIv.setImageResource(if (device.statusInfo != null && device.statusInfo.globalStatus == 1)
            R.drawable.undisturbed_off else R.drawable.undisturbed_open)
    } else if (device.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE) != null && !device.isShared) {
        disturbIv.setImageResource(if (device.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE))
            R.drawable.undisturbed_open else R.drawable.undisturbed_off)
    } else {
        disturbIv.visibility = View.GONE
        return
    }
    disturbIv.visibility = View.VISIBLE
    disturbIv.setOnClickListener { listener.onDeviceInfo(device) }
}
