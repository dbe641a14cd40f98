/*
 * Caches the views of an entrance device card: the device image, the hosted and health icons with
 * their status row, the door status text and operate icon, the operate area, the loading and
 * failure layouts and the disabled mask.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

class CardEntranceHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val entranceDeviceIv: ImageView = itemView.findViewById(R.id.entrance_device_iv)
    /**
     * 代管
     */
    val hostedIv: ImageView = itemView.findViewById(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)

    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    /**
     * The door status text and operate icon sit alongside the name and status views inherited from
     * DeviceBaseHolder.
     */
    val doorStatusTv: TextView = itemView.findViewById(R.id.entrace_door_status_tv)
    val doorOperateIv: ImageView = itemView.findViewById(R.id.door_operate_iv)
    val cardOperateLayout: ViewGroup = itemView.findViewById(R.id.card_entrance_operate_layout)
    val loadingLayout: ViewGroup = itemView.findViewById(R.id.entrance_loading_layout)
    private val failLayout: ViewGroup = itemView.findViewById(R.id.entrance_fail_layout)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(R.id.disable_mask_layout)
}
