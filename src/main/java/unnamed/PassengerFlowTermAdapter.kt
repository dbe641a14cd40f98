/*
 * Lists selected report terms in a RecyclerView, with two row layouts. getItemViewType maps each
 * SelectionModel to a time or group row, and onCreateItemView inflates the matching layout.
 * onBindItemView fills the label or itemName and wires the row's delete icon to deleteCallback
 * with that row's position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.flow.control.report.SelectionModel
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter.ItemViewHolder
import com.hikvision.hikconnect.R.id as IdRes
import com.hikvision.hikconnect.R.layout as LayoutRes

class PassengerFlowTermAdapter(private val deleteCallback: (Int) -> Unit) : BaseRecycleViewAdapter<SelectionModel>() {

    companion object {
        private const val TYPE_TIME = 0
        private const val TYPE_GROUP = 1
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return if (viewType == TYPE_TIME) {
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_passenger_flow_select_term_time, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_passenger_flow_select_term_group, parent, false)
        }
    }

    override fun onBindItemView(itemViewHolder: ItemViewHolder, position: Int, viewType: Int) {
        if (viewType == TYPE_TIME) {
            // Views are looked up with a safe call, so a layout missing the id is skipped silently
            // instead of throwing.
            itemViewHolder.itemView.findViewById<TextView>(IdRes.tv_passenger_flow_time)?.text = items[position].label
            itemViewHolder.itemView.findViewById<ImageView>(IdRes.iv_delete_selection_time)?.setOnClickListener {
                // The owner receives the position captured when the row was bound and removes by
                // that index.
                deleteCallback(position)
            }
        } else {
            itemViewHolder.itemView.findViewById<TextView>(IdRes.tv_passenger_flow_group)?.text = items[position].itemName
            itemViewHolder.itemView.findViewById<ImageView>(IdRes.iv_delete_selection_group)?.setOnClickListener {
                deleteCallback(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only type 1 gives TYPE_TIME, which is 0. Every other type value, 0 included, gives
        // TYPE_GROUP.
        return if (items[position].type == 1) {
            TYPE_TIME
        } else {
            TYPE_GROUP
        }
    }
}
