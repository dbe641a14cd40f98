/*
 * Looks up, once at construction, the views that a multi-device camera card adds to the shared
 * header from DeviceBaseHolder, so binders such as DeviceCardAdapter can set them without repeated
 * findViewById calls.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.hikvision.hikconnect.R

class CameraDeviceHolder(private val itemView: View) : DeviceBaseHolder(itemView) {
    val logoIv = itemView.findViewById<ImageView>(R.id.device_logo_iv)
    /**
     * 代管
     */
    val hostedIv = itemView.findViewById<ImageView>(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    val disturbIv = itemView.findViewById<ImageView>(R.id.disturb_iv)
    val operateLayout = itemView.findViewById<ViewGroup>(R.id.operate_layout)
    /**
     * DeviceCardAdapter shows this bar only while the device's camera list is loading and still
     * empty.
     */
    val cameraProgress = itemView.findViewById<ProgressBar>(R.id.get_camera_pb)
    val alarmIv = itemView.findViewById<ImageView>(R.id.acusence_alarm_iv)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(R.id.disable_mask_layout)

}
