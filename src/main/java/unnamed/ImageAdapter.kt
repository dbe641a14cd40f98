package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.filesmgt.Image

/**
 * The album grid: a day header across the whole row, then the day's files four to a row, each
 * with its thumbnail, a mark for recordings and for recordings still in the cloud, and the
 * selection tick.
 */
class ImageAdapter(
    private val context: Context,
    recyclerView: RecyclerView,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(image: Image, pos: Int)
    }

    /** A copy of the list handed in, so a reload that rebuilds that list can't change what is laid out. */
    var items: List<ImageItem> = emptyList()
        set(value) { field = ArrayList(value) }

    init {
        val layoutManager = GridLayoutManager(context, SPAN)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (getItemViewType(position) == 1) SPAN else 1
        }
        recyclerView.layoutManager = layoutManager
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 1) {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.album_header_item, parent, false)) {}
        } else {
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.album_image_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (item.type == 1) {
            view.findViewById<TextView>(R.id.album_header_tv).text = item.value as String?
            return
        }
        val image = item.value as Image
        val thumbnail = view.findViewById<ImageView>(R.id.album_item_iv)
        val path = image.thumbnailPath
        if (path != null) {
            thumbnail.setImageBitmap(BitmapFactory.decodeFile(path))
        } else {
            thumbnail.setImageResource(R.drawable.album_video_placeholder)
        }
        val mark = view.findViewById<TextView>(R.id.album_item_type_tv)
        mark.visibility = if (image.fileType == 0) View.GONE else View.VISIBLE
        mark.setText(
            when {
                image.fileType != 2 -> R.string.album_video
                image.downloadStatus == 1 -> R.string.album_downloading
                else -> R.string.album_cloud_video
            }
        )
        view.findViewById<View>(R.id.album_item_check_iv).visibility = if (image.isSelected) View.VISIBLE else View.GONE
        view.setOnClickListener { listener.onItemClick(image, holder.adapterPosition) }
    }

    companion object {
        private const val SPAN = 4
    }
}
