/*
 * Supplies the card list's recently viewed row: the layout id, a holder that looks up no child
 * views, and a bind step that sends a tap on the row to the contract view.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.cameralist.home.card.page.HomeCardChannelListContract
import com.hikvision.hikconnect.R.layout as LayoutRes

/**
 * The "recently viewed" row of the card list; a tap plays the recently viewed channels.
 */
class RecentPhoneManager(private val view: HomeCardChannelListContract.View, private val context: Context) : BaseViewHolderManager() {

    override fun getLayoutId() = LayoutRes.card_adapter_recent_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = StaticViewHolder(createItemView(parent))

    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        // The item's data is unused. Setting the listener replaces any earlier one, so a recycled
        // row ends up with a single listener.
        holder.itemView.setOnClickListener { view.onPlayMemoryChannels() }
    }
}
