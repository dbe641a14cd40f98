/*
 * Fills one status row from a DeviceStatusItem: the icon, an optional title, the value text
 * coloured by its alert flag, and an optional icon beside the value. Every branch sets its view's
 * state, so a holder that is bound again keeps nothing from its previous item.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R

/** The rows of a peripheral's status page. */
class DeviceStatusAdapter(items: List<DeviceStatusItem>) :
    BaseRecyclerAdapter<DeviceStatusItem>(R.layout.item_device_status_axiom2, items) {

    override fun convert(holder: ItemViewHolder, item: DeviceStatusItem) {
        holder.getView<ImageView>(R.id.iv_status_icon).setImageResource(item.icon)
        val title = holder.getView<TextView>(R.id.tv_status_title)
        // A titleResId of -1 means the row has no title. The text is cleared rather than left as
        // it is, so it cannot show an earlier item's title.
        if (item.titleResId == -1) {
            title.text = ""
        } else {
            title.setText(item.titleResId)
        }
        val value = holder.getView<TextView>(R.id.tv_status_value)
        value.text = item.value
        // An alert value is drawn in c13, and any other value in c14.
        value.setTextColor(value.context.resources.getColor(if (item.alert) R.color.c13 else R.color.c14))
        val valueIcon = holder.getView<ImageView>(R.id.iv_status_value_icon)
        // A valueIcon of 0 hides the view. Any other value shows it again with that image.
        if (item.valueIcon == 0) {
            valueIcon.visibility = View.GONE
        } else {
            valueIcon.visibility = View.VISIBLE
            valueIcon.setImageResource(item.valueIcon)
        }
    }
}
