package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.cloud.CloudFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The cloud recordings of a playback's day, one segment each (cover and start time), the one that
 * plays marked. A recording shown without its details asks loadDetailListener to load them; the
 * covers of the segments about to be shown are loaded ahead (ListPreloader).
 */
class CloudSegmentAdapter(
    private val source: PlaybackSource,
    /** Shared with the page, which fills it. */
    val files: ArrayList<CloudFile>,
    private val activity: Activity,
    /** Whether the list is shown over the play (light text on dark). */
    private val overPlay: Boolean
) : RecyclerView.Adapter<CloudSegmentAdapter.SegmentHolder>(),
    ListPreloader.PreloadModelProvider<Any>, ListPreloader.PreloadSizeProvider<Any> {

    interface OnLoadDetailListener {
        fun onLoadDetail()
    }

    var loadDetailListener: OnLoadDetailListener? = null

    private var currentPosition = -1

    class SegmentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.segment_cover)
        val time: TextView = view.findViewById(R.id.segment_time)
    }

    /** Marks the segment that plays. */
    fun setCurrentPosition(position: Int) {
        if (position == currentPosition) {
            return
        }
        val old = currentPosition
        currentPosition = position
        if (old >= 0) {
            notifyItemChanged(old)
        }
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentHolder =
        SegmentHolder(LayoutInflater.from(activity).inflate(R.layout.playback_cloud_segment_item, parent, false))

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: SegmentHolder, position: Int) {
        val file = files[position]
        holder.itemView.isSelected = position == currentPosition
        holder.time.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(file.startTime))
        holder.time.setTextColor(if (overPlay) Color.WHITE else Color.BLACK)
        Glide.with(activity).load(file.coverPic).placeholder(R.drawable.playback_segment_cover).into(holder.cover)
        if (!file.hasDetail()) {
            loadDetailListener?.onLoadDetail()
        }
    }

    override fun getPreloadItems(position: Int): List<Any> =
        files.getOrNull(position)?.coverPic?.takeIf { it.isNotEmpty() }?.let { listOf<Any>(it) } ?: emptyList()

    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> = Glide.with(activity).load(item)

    override fun getPreloadSize(item: Any, adapterPosition: Int, perItemPosition: Int): IntArray? {
        val size = activity.resources.getDimensionPixelSize(R.dimen.playback_segment_width)
        return intArrayOf(size, size * 9 / 16)
    }
}
