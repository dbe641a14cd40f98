package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R as AppResources2

/**
 * Card with two lock icons, a dotted line and a nested channel list. The RecyclerView shows no
 * rows until it has its own adapter and layout manager.
 */
class VisionLockHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val logoIv = itemView.findViewById<ImageView>(AppResources2.id.device_logo_iv)
    /**
     * 代管
     */
    val deviceHostedIv = itemView.findViewById<ImageView>(AppResources2.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(AppResources2.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(AppResources2.id.device_status_ll)
    val dotLineView = itemView.findViewById<View>(AppResources2.id.dot_line_view)
    val visLock1Iv = itemView.findViewById<ImageView>(AppResources2.id.vis_lock1_iv)
    val visLock2Iv = itemView.findViewById<ImageView>(AppResources2.id.vis_lock2_iv)
    val visChannelListRv = itemView.findViewById<RecyclerView>(AppResources2.id.vis_channel_list_rv)
    val visLayout = itemView.findViewById<ViewGroup>(AppResources2.id.vis_layout)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(AppResources2.id.disable_mask_layout)
}
