package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

/** A device card of the tablet home grid: the views every device card has (pad_device_card_base). */
open class PadDeviceViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val cardView: View = itemView.findViewById(R.id.pad_card_layout)
    val itemClickArea: View = itemView.findViewById(R.id.pad_card_click_area)
    val nameView: TextView = itemView.findViewById(R.id.pad_device_name_tv)
    val offlineView: TextView = itemView.findViewById(R.id.pad_offline_tv)
    val infoView: View = itemView.findViewById(R.id.pad_info_layout)
    val sharedView: TextView = itemView.findViewById(R.id.pad_shared_tv)
    val shareButton: View = itemView.findViewById(R.id.pad_share_btn)
    val redDotView: View = itemView.findViewById(R.id.pad_red_dot)
    val disturbButton: ImageView = itemView.findViewById(R.id.pad_disturb_btn)
    val alarmIcon: View = itemView.findViewById(R.id.pad_alarm_iv)
    val settingsButton: View = itemView.findViewById(R.id.pad_settings_btn)
    val statusIcon: ImageView = itemView.findViewById(R.id.pad_status_iv)
    val loadingView: View = itemView.findViewById(R.id.pad_loading_layout)
    val failedView: View = itemView.findViewById(R.id.pad_failed_layout)
    val retryButton: View = itemView.findViewById(R.id.pad_retry_btn)
}

/** The card of a recorder, doorbell or other multi-channel device. */
class PadHomeViewHolder(itemView: View) : PadDeviceViewHolder(itemView) {
    val extraView: View = itemView.findViewById(R.id.pad_extra_layout)

    /** The names the visibility and w2s cards use. */
    val extraLayout get() = extraView
    val clickLayout get() = itemClickArea
    val visibilityIv get() = statusIcon
}

/** The card of an access-control device, with its door state and door button. */
class EntranceDeviceViewHolder(itemView: View) : PadDeviceViewHolder(itemView) {
    val doorControls: View = itemView.findViewById(R.id.pad_door_layout)
    val doorStateText: TextView = itemView.findViewById(R.id.pad_door_state_tv)
    val doorToggleButton: View = itemView.findViewById(R.id.pad_door_toggle_layout)
    val doorButton: View = itemView.findViewById(R.id.pad_door_btn)
}

/** The card of a Pyronix alarm panel. */
class PyronixViewHolder(itemView: View) : PadDeviceViewHolder(itemView)

/** The card of a single device (PadDeviceItemDelegate): its picture, the picture's overlay and the sharing hint. */
class PadBaseDeviceViewHolder(itemView: View) : PadDeviceViewHolder(itemView) {
    val itemLayout get() = itemClickArea
    val contextIv: ImageView = itemView.findViewById(R.id.pad_context_iv)
    val overlayView: View = itemView.findViewById(R.id.pad_overlay_view)
    val shareHintTv: TextView = itemView.findViewById(R.id.pad_share_hint_tv)
}
