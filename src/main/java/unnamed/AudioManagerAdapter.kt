/*
 * Binds each PcmModel to a row that shows its name, an optional duration and a playing or idle
 * icon. Taps on the icon are forwarded to playCallback, and long presses on the row go to
 * longClickCallback, each with the row's position.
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

class AudioManagerAdapter(
    val playCallback: (index: Int) -> Unit,
    val longClickCallback: (index: Int, view: View) -> Unit
) : BaseRecycleViewAdapter<PcmModel>() {
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_manager, parent, false)
        return view
    }

    override fun onBindItemView(holder: BaseRecycleViewAdapter.ItemViewHolder, position: Int, viewType: Int) {
        val model = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_item_audio_manage_name).text = model.name
        // A blank duration leaves the text empty rather than formatting the duration string with
        // nothing in it.
        if (model.duration.isBlank()) {
            holder.itemView.findViewById<TextView>(R.id.tv_item_audio_manage_duration).text = ""
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_item_audio_manage_duration).text = holder.itemView.context.getString(R.string.custom_voice_duration, model.duration)
        }

        // The icon only reflects isPlaying as it was at bind time, so a change of play state shows
        // only after the row is rebound.
        if (model.isPlaying) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_manage_staus).setImageResource(R.drawable.ic_custom_audio_playing)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_manage_staus).setImageResource(R.drawable.ic_custom_audio_init)
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_item_audio_manage_staus).setOnClickListener {
            // The position is captured when the row is bound, so it stays correct only if the list
            // is rebound after inserts or removals.
            playCallback.invoke(position)
        }
        holder.itemView.setOnLongClickListener {
            longClickCallback.invoke(position, holder.itemView)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }
}
