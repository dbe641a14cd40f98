/*
 * Fills one settings row from its ListItem: a title, a subtitle built from the non-empty notes,
 * and on the right a switch image, an icon or a text value. Disabled rows are dimmed, and taps on
 * the row or its image go to the adapter's child click listener.
 */
package unnamed

import android.view.View
import com.hikvision.hikconnect.R

/** The rows of a zone's settings list; a tap on a row or on its switch goes to the child click listener. */
class ZoneOptionAdapter(data: List<ListItem>) :
    BaseRecyclerAdapter<ListItem>(R.layout.item_axiom2_setting_option, data) {

    override fun convert(holder: ItemViewHolder, item: ListItem) {
        if (item.titleResId != 0) holder.setText(R.id.tv_option_title, item.titleResId)
        // Subtitle, bottom tip and alert text, in that order, one per line, with null or empty
        // ones dropped; with only an alert text the subtitle has one line, and with none it is
        // hidden.
        val notes = listOf(item.subtitle, item.bottomTip, item.alertText).filter { !it.isNullOrEmpty() }
        holder.setVisible(R.id.tv_option_subtitle, notes.isNotEmpty())
        holder.setText(R.id.tv_option_subtitle, notes.joinToString("\n"))
        // A switch wins over an icon, and the text value shows only when the row has neither.
        val image = item.isSwitch || item.iconResId != 0
        holder.setVisible(R.id.tv_option_value, !image)
        holder.setVisible(R.id.valueIv, image)
        if (item.isSwitch) {
            holder.setImageResource(R.id.valueIv, if (item.isSwitchOn) R.drawable.autologin_on else R.drawable.autologin_off)
        } else if (item.iconResId != 0) {
            holder.setImageResource(R.id.valueIv, item.iconResId)
        } else {
            holder.setText(R.id.tv_option_value, item.value ?: "")
        }
        // Shown when the row asks for a divider or is the last.
        holder.setVisible(R.id.v_option_divider, item.hasDivider || item.isLast)
        val row = holder.getView<View>(R.id.ll_defend_option_layout)
        row.isEnabled = !item.disabled
        // 40% opacity when disabled; the image is disabled too, so a tap on it does not click.
        row.alpha = if (item.disabled) 0.4f else 1f
        holder.getView<View>(R.id.valueIv).isEnabled = !item.disabled
        holder.addOnClickListener(R.id.ll_defend_option_layout)
        holder.addOnClickListener(R.id.valueIv)
    }
}
