/*
 * Two-channel row holder with a disable overlay, its text, and two channel sub-holders built from
 * included items. Unlike CardDeviceViewHolder it extends BaseViewHolder, so it has no device name,
 * site or settings views.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

class DoubleChannelViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val disable_layout: FrameLayout = itemView.findViewById(R.id.disable_layout)

    val disable_tv: TextView = itemView.findViewById(R.id.disable_tv)

    val mChannelHolder1: ThermometryChannelViewHolder = ThermometryChannelViewHolder(itemView.findViewById(R.id.base_channel_item1))

    val mChannelHolder2: ThermometryChannelViewHolder = ThermometryChannelViewHolder(itemView.findViewById(R.id.base_channel_item2))

}
