/*
 * Binds each ChannelCameraInfoModel in items to a row that shows the camera name, a status text in
 * grey or red, a status icon and a checkbox. Every part of the row follows from three values:
 * configCapability, configStatus and audioStatus. A missing capability or status is treated like
 * an unknown code. Selection is not changed here: the adapter reports the tapped position through
 * clickCallback and draws isSelected as it stands when the row is bound, so the owner must update
 * the model and rebind.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelCameraInfoModel
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.R

/**
 * clickCallback gets the position in items, and only rows whose audioStatus is "0" or "1" ever
 * call it.
 */
class AudioChannelAdapter(val clickCallback: (Int) -> Unit) :
    BaseRecycleViewAdapter<ChannelCameraInfoModel>() {

    override fun onCreateItemView(group: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(group.context)
            .inflate(R.layout.item_audio_channel, group, false)
    }

    override fun onBindItemView(holder: BaseRecycleViewAdapter.ItemViewHolder, position: Int, viewType: Int) {
        val model = items[position]

        // A null cameraInfo sets the text to null, which a TextView shows as empty.
        holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_name).text =
            model.cameraInfo?.cameraName

        val configStatus = model.configStatus

        // If either value is missing, the row shows the not-supported text whatever audioStatus
        // holds.
        if (model.configCapability == null || configStatus == null) {
            holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status).setText(
                R.string.not_support_config_voice
            )
            holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status)
                .setTextColor(Color.parseColor("#969696"))
        } else {
            // audioStatus is a string code: "0" maps to have_config_voice, "1" to no_config_voice,
            // "3" to in_process_of_cofig_voice in red, and any other code to
            // not_support_config_voice in grey.
            when (configStatus.audioStatus) {
                "0" -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status).setText(
                        R.string.have_config_voice
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status)
                        .setTextColor(Color.parseColor("#969696"))
                }
                "3" -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status).setText(
                        R.string.in_process_of_cofig_voice
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status)
                        .setTextColor(Color.parseColor("#FF5353"))
                }
                "1" -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status).setText(
                        R.string.no_config_voice
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status)
                        .setTextColor(Color.parseColor("#969696"))
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status).setText(
                        R.string.not_support_config_voice
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_item_audio_channel_status)
                        .setTextColor(Color.parseColor("#969696"))
                }
            }
        }

        // The icon is visible only for status "0". INVISIBLE keeps the icon's space, so the layout
        // does not shift between rows.
        if (model.configCapability == null || configStatus == null) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_channel_status)
                .visibility = View.INVISIBLE
        } else {
            if (configStatus.audioStatus == "0") {
                holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_channel_status)
                    .visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_channel_status)
                    .visibility = View.INVISIBLE
            }
        }

        // Rows with missing data, or with a code other than "0" or "1" (for example "3"), get a
        // disabled checkbox. A no-op listener replaces any earlier one, because holders are reused
        // and a recycled row would otherwise keep calling clickCallback for the position it was
        // last bound to.
        if (model.configCapability == null || configStatus == null ||
            (configStatus.audioStatus != "0" && configStatus.audioStatus != "1")) {
            holder.itemView.setOnClickListener(EmptyClickListener)
            holder.itemView.findViewById<ImageView>(R.id.tv_item_audio_channel_select)
                .setImageResource(R.drawable.ic_checkbox_unenable)
        } else {
            holder.itemView.setOnClickListener {
                // The position is captured at bind time, so the callback reports the index the row
                // had when it was last bound.
                clickCallback.invoke(position)
            }

            // isSelected only shows on clickable rows; a selected row with status "3" still shows
            // the disabled checkbox.
            if (model.isSelected) {
                holder.itemView.findViewById<ImageView>(R.id.tv_item_audio_channel_select)
                    .setImageResource(R.drawable.ic_checkbox_selected)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.tv_item_audio_channel_select)
                    .setImageResource(R.drawable.ic_checkbox_unselected)
            }
        }
    }

    /**
     * One shared, stateless listener lets disabled rows swallow taps without creating a new object
     * per bind.
     */
    private object EmptyClickListener : View.OnClickListener {

        override fun onClick(view: View?) {
            // do nothing
        }

    }
}
