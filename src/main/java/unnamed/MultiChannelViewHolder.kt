/*
 * Holder for a row with many channels. Unlike the two-channel holders, it receives its channel
 * sub-holders from the caller, alongside a disable overlay and its text.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hikvision.hikconnect.R

class MultiChannelViewHolder(itemView: View,
                             channelHolderList: List<ThermometryChannelViewHolder>
) : BaseViewHolder(itemView) {

    val channelHolders: List<ThermometryChannelViewHolder> = channelHolderList

    val disableLayout: FrameLayout = itemView.findViewById(R.id.disable_layout)

    val disableText: TextView = itemView.findViewById(R.id.disable_tv)

}
