/*
 * Caches the views of a vision lock card: the logo, the hosted and health icons in their status
 * row, two lock images joined by a dotted line view, a RecyclerView for the channel list, and the
 * disabled mask.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class VisionLockHolder(itemView: View) : DeviceBaseHolder(itemView) {
    val logoIv = itemView.findViewById<ImageView>(R.id.device_logo_iv)
    /**
     * 代管
     */
    val deviceHostedIv = itemView.findViewById<ImageView>(R.id.device_hosted_iv)
    val healthStatusIv: ImageView = itemView.findViewById(R.id.device_health_status_iv)
    val statusLayout: LinearLayout = itemView.findViewById(R.id.device_status_ll)
    val dotLineView = itemView.findViewById<View>(R.id.dot_line_view)
    val visLock1Iv = itemView.findViewById<ImageView>(R.id.vis_lock1_iv)
    val visLock2Iv = itemView.findViewById<ImageView>(R.id.vis_lock2_iv)
    /**
     * This is only looked up here. A binder must set its layout manager and adapter before it can
     * show any rows.
     */
    val visChannelListRv = itemView.findViewById<RecyclerView>(R.id.vis_channel_list_rv)
    val visLayout = itemView.findViewById<ViewGroup>(R.id.vis_layout)
    val disableMaskLayout = itemView.findViewById<ViewGroup>(R.id.disable_mask_layout)
}
