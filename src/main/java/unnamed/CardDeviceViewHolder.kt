/*
 * Adds to the shared device name, site and settings views a disable overlay with its text, an
 * operations area and two channel sub-holders.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

class CardDeviceViewHolder(itemView: View) : ThermometryDeviceViewHolder(itemView) {

    val disableLayout: FrameLayout = itemView.findViewById(R.id.disable_layout)

    val disableText: TextView = itemView.findViewById(R.id.disable_tv)

    val cardOperateLayout: ViewGroup = itemView.findViewById(R.id.card_operate_layout)

    /**
     * Each channel holder wraps an included item view, so both reuse the lookups of
     * ThermometryChannelViewHolder.
     */
    val channelHolder1: ThermometryChannelViewHolder = ThermometryChannelViewHolder(itemView.findViewById(R.id.base_channel_item1))

    val channelHolder2: ThermometryChannelViewHolder = ThermometryChannelViewHolder(itemView.findViewById(R.id.base_channel_item2))

}
