/*
 * Binds each PcmModel in items to a row that shows its name, an optional duration, a play-state
 * icon and a checkmark. Taps go two ways: the status icon calls clickCallback, and the rest of the
 * row calls selectCallback, each with the bound position. The adapter keeps no state of its own,
 * so isPlaying and isSelected must be changed in the model and the row rebound before the icons
 * change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.R

class AudioConfigAdapter(
    val clickCallback: (position: Int) -> Unit,
    val selectCallback: (position: Int) -> Unit
) : BaseRecycleViewAdapter<PcmModel>() {

    override fun onCreateItemView(group: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(group.context)
            .inflate(R.layout.item_audio_config, group, false)
    }

    override fun onBindItemView(holder: BaseRecycleViewAdapter.ItemViewHolder, position: Int, viewType: Int) {
        val model = items[position]

        holder.itemView.findViewById<TextView>(R.id.tv_item_audio_config_name).text = model.name

        // A blank duration (empty or only whitespace) clears the text, so a reused row never shows
        // an old duration; any other value is formatted through custom_voice_duration.
        if (model.duration.isBlank()) {
            holder.itemView.findViewById<TextView>(R.id.tv_item_audio_config_duration).text = ""
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_item_audio_config_duration).text =
                holder.itemView.context.getString(R.string.custom_voice_duration, model.duration)
        }

        if (model.isPlaying) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_config_staus)
                .setImageResource(R.drawable.ic_custom_audio_playing)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_config_staus)
                .setImageResource(R.drawable.ic_custom_audio_init)
        }

        holder.itemView.setOnClickListener {
            selectCallback.invoke(position)
        }

        // The icon has its own listener, so taps on it go to clickCallback and not to the row's
        // selectCallback.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_config_staus)
            .setOnClickListener {
                clickCallback.invoke(position)
            }

        // Unselected rows call setImageResource(0), which clears the image and so hides the
        // checkmark left from an earlier bind.
        if (model.isSelected) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_config_select)
                .setImageResource(R.drawable.ic_checkmark_selected)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_config_select)
                .setImageResource(0)
        }
    }

}
