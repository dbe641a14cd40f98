/*
 * Binds the value-added services row, whose holder is the inflated row itself. Each bind shows or
 * hides the flow and temperature entries from the ReminderInfo flags and routes their taps to the
 * channel list view.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.R

/** The value-added services row of the line list: the services the account supports, each opening its page. */
class ReminderViewManager(private val view: BaseChannelListContract.ChannelListView) :
    ExpandListViewViewHolderManager<ReminderInfo, View>() {

    override fun getLayoutRes() = R.layout.card_adapter_value_added_item

    /**
     * The row view serves as its own holder, so both entries are looked up again on every bind.
     */
    override fun createHolder(view: View): View = view

    override fun bindView(holder: View, item: ReminderInfo, context: Context?, flag: Boolean, position: Int) {
        val flowLayout = holder.findViewById<View>(R.id.flow_service_layout)
        val tempLayout = holder.findViewById<View>(R.id.temp_service_layout)
        flowLayout.visibility = if (item.isFlowSupport) View.VISIBLE else View.GONE
        tempLayout.visibility = if (item.isTempSupport) View.VISIBLE else View.GONE
        // Both listeners are set even when an entry is hidden. A view that is GONE receives no
        // taps, so only a shown entry can trigger its page.
        flowLayout.setOnClickListener { view.onFlowGroupClick() }
        tempLayout.setOnClickListener { view.onThermometryClick() }
    }
}
