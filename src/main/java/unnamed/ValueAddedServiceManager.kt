/*
 * Shows one static row for each ReminderInfo item: createViewHolder wraps the
 * card_adapter_value_added_item view in a StaticViewHolder, and bindViewHolder shows or hides the
 * flow and temperature entries and sends their taps to the page's contract View.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.cameralist.home.card.page.HomeCardChannelListContract
import com.hikvision.hikconnect.R.id as IdRes
import com.hikvision.hikconnect.R.layout as LayoutRes

/**
 * The row recommending the value-added services the account supports: flow statistics and
 * temperature screening, each shown only when supported and opening its service.
 */
class ValueAddedServiceManager(private val view: HomeCardChannelListContract.View, private val context: Context) : BaseViewHolderManager() {

    override fun getLayoutId() = LayoutRes.card_adapter_value_added_item

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = StaticViewHolder(createItemView(parent))

    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        // The cast throws ClassCastException if the adapter gives this manager any other item
        // type.
        val info = item as ReminderInfo
        val flowView = holder.itemView.findViewById<View>(IdRes.flow_service_layout)
        val tempView = holder.itemView.findViewById<View>(IdRes.temp_service_layout)
        // GONE, not INVISIBLE, so an unsupported entry takes no room; with both unsupported the
        // row shows no entry.
        flowView.visibility = if (info.isFlowSupport) View.VISIBLE else View.GONE
        tempView.visibility = if (info.isTempSupport) View.VISIBLE else View.GONE
        flowView.setOnClickListener { view.onFlowGroupClick() }
        tempView.setOnClickListener { view.onThermometryClick() }
    }
}
