/*
 * Fills the line list's favourites row with one inflated entry per favourite group. A tap on an
 * entry hands that group to the page view's onFavoriteItemsSelected. The same LinearLayout is
 * refilled on every bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.R

/** The favourites row of the line list: one entry per favourite group, a tap plays the group. */
class CollectionViewManager(private val view: BaseChannelListContract.ChannelListView) :
    ExpandListViewViewHolderManager<CollectionItem, LinearLayout>() {

    override fun getLayoutRes() = R.layout.home_line_adapter_collection

    override fun createHolder(view: View): LinearLayout = view.findViewById(R.id.collection_layout)

    override fun bindView(holder: LinearLayout, item: CollectionItem, context: Context?, flag: Boolean, position: Int) {
        // The holder is reused, so the old entries are cleared first. Without this, each bind
        // would append a duplicate set of entries.
        holder.removeAllViews()
        // An empty group list leaves the row with no entries.
        for (favorite in item.items) {
            // Inflating with attachToRoot false gives the entry the holder's layout params, and
            // addView below attaches it.
            val entry = LayoutInflater.from(holder.context)
                .inflate(R.layout.home_phone_adapter_collection_item, holder, false)
            entry.findViewById<TextView>(R.id.collection_name_tv).text = favorite.name
            entry.setOnClickListener { view.onFavoriteItemsSelected(favorite) }
            holder.addView(entry)
        }
    }
}
