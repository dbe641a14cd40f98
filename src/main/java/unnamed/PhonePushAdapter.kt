/*
 * Shows each phone notification entry as one item_phone_push_axiom2 row, with its numbers and an
 * enabled or disabled label. Item taps and the empty view are handled by the base adapter.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedInfo
import com.hikvision.hikconnect.R as AppResources

/** The hub's phone notification entries: their numbers, and whether each is in use. */
class PhonePushAdapter(
    private val context: Context,
    list: List<MessageSendPhoneAdvancedInfo>,
    listener: BaseRecyclerAdapter.OnItemClickListener?,
    emptyView: View?
) : BaseRecyclerAdapter<MessageSendPhoneAdvancedInfo>(AppResources.layout.item_phone_push_axiom2, list) {

    /**
     * Both are optional: a null listener or empty view is simply not set.
     */
    init {
        listener?.let { setOnItemClickListener(it) }
        emptyView?.let { setEmptyView(it) }
    }

    override fun convert(holder: ItemViewHolder, item: MessageSendPhoneAdvancedInfo) {
        val phone = item.phoneAdvanced
        holder.getView<TextView>(AppResources.id.tv_phone_numbers).text = phone?.numbers
        // Only an explicit false shows disabled; a null entry or a null enabled flag shows
        // enabled.
        holder.getView<TextView>(AppResources.id.tv_phone_state).setText(
            if (phone?.enabled == false) AppResources.string.disabled else AppResources.string.enabled)
    }
}
