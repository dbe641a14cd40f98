/*
 * Lists FilterBean names, one per row, each with a delete icon. A tap on delete first reports the
 * index to the optional callback, then removes that item from the shared mutable list and
 * refreshes every row. Only the final row shows the extra rightPlace view. The holder looks up
 * child views once per id and caches them.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.library.view.msgfilter.FilterBean
import com.hikvision.hikconnect.R

class FilterListAdapter(
    private val context: Context,
    private val items: MutableList<FilterBean>,
    private val onItemDelete: ((Int) -> Unit)?
) : RecyclerView.Adapter<FilterListAdapter.FilterViewHolder>() {
    /**
     * Created on the first onCreateViewHolder and reused afterwards.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view =
            inflater.inflate(R.layout.adapter_message_filter_device_list, parent, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        (holder.findCachedViewById(R.id.deleteIv) as ImageView).setOnClickListener {
            // The callback runs before removal, so the item is still at that index; after the full
            // refresh every row rebinds with a fresh position.
            onItemDelete?.invoke(position)
            items.removeAt(position)
            notifyDataSetChanged()
        }
        val bean = items[position]
        (holder.findCachedViewById(R.id.filterTv) as TextView).text = bean.name
        // Throws if the row layout has no rightPlace view.
        val rightPlace = holder.findCachedViewById(R.id.rightPlace)!!
        // With 3 items only position 2 shows rightPlace; after a delete, the full refresh picks
        // the new last row.
        if (position == itemCount - 1) {
            rightPlace.visibility = View.VISIBLE
        } else {
            rightPlace.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ViewFinder {
        /**
         * Created lazily on the first lookup.
         */
        private var viewCache: HashMap<Int, View?>? = null

        override fun getContainerView(): View? {
            return itemView
        }

        // Caches looked-up child views by id.
        fun findCachedViewById(id: Int): View? {
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var view = viewCache!![id]
            // A lookup that returned null is stored as null and therefore searched again next
            // time.
            if (view == null) {
                val container = getContainerView() ?: return null
                view = container.findViewById(id)
                viewCache!![id] = view
            }
            return view
        }
    }
}
