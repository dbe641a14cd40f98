/*
 * Renders one row per channel configuration result, showing the channel name and a localized
 * success or failure label whose text color depends on the outcome.
 */
package com.hikvision.hikconnect.audioprocess.config.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter

import com.hikvision.hikconnect.R

class AudioConfigResultAdapter : BaseRecycleViewAdapter<CustomAudioConfigResultModel>() {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        // Inflates against the parent without attaching, leaving the RecyclerView to add the row
        // itself.
        val root =
            LayoutInflater.from(
                parent.context)
                .inflate(R.layout.item_audio_config_result, parent, false)
        return root
    }

    override fun onBindItemView(
        holder: ItemViewHolder,
        position: Int,
        viewType: Int
    ) {
        // Views are looked up by id on every bind rather than cached in the holder.
        holder.itemView.findViewById<TextView>(R.id.tv_custom_audio_config_result_channel_name)
            .text = items[position].channelName

        // "1" marks a successful configuration
        if (items[position].status == "1") {
            // Text and color are both set in each branch, so a recycled row never keeps the
            // previous item's state.
            holder.itemView.findViewById<TextView>(R.id.tv_custom_audio_config_result_channel_status)
                .setText(R.string.configuration_success)
            holder.itemView.findViewById<TextView>(R.id.tv_custom_audio_config_result_channel_status)
                .setTextColor(Color.parseColor("#969696"))
        }else{
            // Any status other than "1", including the model's default value, is shown as a
            // failure.
            holder.itemView.findViewById<TextView>(R.id.tv_custom_audio_config_result_channel_status)
                .setText(R.string.configuration_failed)
            holder.itemView.findViewById<TextView>(R.id.tv_custom_audio_config_result_channel_status)
                .setTextColor(Color.parseColor("#FF5353"))
        }
    }
}
