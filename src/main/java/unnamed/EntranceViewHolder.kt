/*
 * Adds the door card views to the shared device row views: entrance icon, door status, operate
 * icon, and the card, loading, failure and disable mask layouts. All of them are looked up once,
 * when the holder is created. EntranceDeviceManager switches their visibility according to the
 * cached door state.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

class EntranceViewHolder(view: View) : DeviceViewHolder(view) {
    @JvmField val entranceIcon: ImageView = view.findViewById(R.id.entrance_device_iv)
    @JvmField val doorStatusText: TextView = view.findViewById(R.id.entrace_door_status_tv)
    @JvmField val doorOperateIcon: ImageView = view.findViewById(R.id.door_operate_iv)
    @JvmField val cardEntranceLayout: ViewGroup = view.findViewById(R.id.card_entrance_operate_layout)
    @JvmField val loadingLayout: ViewGroup = view.findViewById(R.id.entrance_loading_layout)
    private val failLayout: ViewGroup = view.findViewById(R.id.entrance_fail_layout)
    @JvmField val disableMaskLayout = view.findViewById<ViewGroup>(R.id.disable_mask_layout)
}
