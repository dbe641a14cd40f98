/*
 * Supplies the line list's recently viewed row to the expandable list. It inflates the same
 * recent-item layout as the card list and keeps only the title TextView as the holder. A tap on
 * that title is sent to the channel list view.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.cameralist.home.base.adapter.model.HomePhoneRecentInfo
import com.hikvision.hikconnect.R

/** The "recently viewed" row of the line list: a tap plays the remembered channels. */
class RecentViewManager(private val view: BaseChannelListContract.ChannelListView) :
    ExpandListViewViewHolderManager<HomePhoneRecentInfo, TextView>() {

    override fun getLayoutRes() = R.layout.card_adapter_recent_item

    override fun createHolder(view: View): TextView = view.findViewById(R.id.recent_title_tv)

    override fun bindView(holder: TextView, item: HomePhoneRecentInfo, context: Context?, flag: Boolean, position: Int) {
        // Only the title text view takes the tap, not the whole row. The item, context, flag and
        // position are unused.
        holder.setOnClickListener { view.onPlayMemoryChannels() }
    }
}
