/*
 * Shows the favourite groups one row each, with a tap handing that group to
 * callback.onGroupSelected. Assigning items swaps the whole list and redraws every row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

/**
 * The favourite groups of the favourites row; a tap opens the group.
 */
class CollectionAdapter(private val context: Context, private val callback: CameraListListener) :
    RecyclerView.Adapter<CollectionAdapter.GroupHolder>() {

    /**
     * It starts empty, so the list shows no rows until items is assigned.
     */
    var items: List<Favorite> = ArrayList()
        set(value) {
            field = value
            // This redraws every row, because the setter has no diff to tell which rows changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        return GroupHolder(LayoutInflater.from(context).inflate(R.layout.home_phone_adapter_collection_item, parent, false))
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val favorite = items[position]
        holder.nameTv.text = favorite.name
        // The listener is set again on each bind, so a recycled holder opens its current favourite
        // and not the one it showed before.
        holder.itemView.setOnClickListener { callback.onGroupSelected(favorite) }
    }

    class GroupHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val nameTv: TextView = itemView.findViewById(R.id.collection_name_tv)
    }
}
