/*
 * Binds each PushItemInfo row of a push-settings list to the item_push_item_axiom2 layout: the
 * event's name and a checkbox of its enabled state.
 */
package unnamed

import android.widget.CheckBox
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo
import com.hikvision.hikconnect.R as AppResources

/** The event kinds of a notification target, each with its (edited) on/off state. */
class PushItemAdapter(list: List<PushItemInfo>) :
    BaseRecyclerAdapter<PushItemInfo>(AppResources.layout.item_push_item_axiom2, list) {

    override fun convert(holder: ItemViewHolder, item: PushItemInfo) {
        val name = holder.getView<TextView>(AppResources.id.tv_push_name)
        // A null pushType clears the name, so a recycled holder does not keep the previous row's
        // text.
        item.pushType?.let { name.setText(it.resId) } ?: run { name.text = "" }
        holder.getView<CheckBox>(AppResources.id.cb_push_state).isChecked = item.enabled
    }
}
