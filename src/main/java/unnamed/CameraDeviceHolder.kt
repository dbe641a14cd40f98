package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.hikvision.hikconnect.R as AppResources2

/**
 * DeviceCardAdapter binds this holder. It sets logoIv by model and toggles cameraProgress while
 * the device's camera list loads.
 */
class CameraDeviceHolder(private val itemView: View) : DeviceBaseHolder(itemView) {
    val logoIv = itemView.findViewById<ImageView>(AppResources2.id.device_logo_iv)
    /**
     * 代管
     */
    val hostedIv = itemView.findViewById<ImageView>(AppResources2.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(AppResources2.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(AppResources2.id.device_status_ll)
    /**
     * DeviceCardAdapter passes this to bindDisturbIcon.
     */
    val disturbIv = itemView.findViewById<ImageView>(AppResources2.id.disturb_iv)
    val operateLayout = itemView.findViewById<ViewGroup>(AppResources2.id.operate_layout)
    val cameraProgress = itemView.findViewById<ProgressBar>(AppResources2.id.get_camera_pb)
    val alarmIv = itemView.findViewById<ImageView>(AppResources2.id.acusence_alarm_iv)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(AppResources2.id.disable_mask_layout)

}
