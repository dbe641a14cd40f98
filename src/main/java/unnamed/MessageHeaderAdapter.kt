/*
 * Shows the header tabs held in items, using each tab's TabType index as its view type and
 * creating the matching holder subclass for it. It remembers the RecyclerView it is attached to
 * and forgets it on detach.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.msg.page.header.model.TabType

/** The visible tabs of the message header, side by side. */
class MessageHeaderAdapter(private val context: Context) : RecyclerView.Adapter<MessageHeaderViewHolder>() {

    /**
     * The adapter reads this list directly on each call and keeps no copy, so a change shows only
     * after the adapter is notified.
     */
    val items: MutableList<MessageHeaderTabInfo> = ArrayList()

    var recyclerView: RecyclerView? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The view type is the tab's TabType index, which onCreateViewHolder maps back; a TAB_SERVICE
     * row, for example, gets a ServiceTab holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.index

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHeaderViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.msgpush_header_tab_item, parent, false)
        // first throws if no TabType has this index; getItemViewType only yields indexes of
        // existing types.
        return MessageHeaderViewHolder.create(TabType.values().first { it.index == viewType }, view)
    }

    override fun onBindViewHolder(holder: MessageHeaderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /** Each tab takes one column. */
    class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }
}
