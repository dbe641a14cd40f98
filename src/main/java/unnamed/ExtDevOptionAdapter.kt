/*
 * Binds each option to a settings row. The right side of the row shows exactly one of two things:
 * the image view, for a switch or an icon, or the text view, for the detail value. Both the row
 * and the image report taps to the adapter's child click listener.
 */
package unnamed

import com.hikvision.hikconnect.R

/** The rows of a peripheral's settings list; a tap on a row or on its switch goes to the child click listener. */
class ExtDevOptionAdapter(data: List<ExtDevOption>) :
    BaseRecyclerAdapter<ExtDevOption>(R.layout.item_axiom2_setting_option, data) {

    override fun convert(holder: ItemViewHolder, item: ExtDevOption) {
        // A titleResId of 0 leaves the title view's text as it is.
        if (item.titleResId != 0) holder.setText(R.id.tv_option_title, item.titleResId)
        holder.setVisible(R.id.tv_option_subtitle, false)
        // The checks run in order. A switch row shows its on/off image even if it also has an
        // icon. Only rows with neither show the detail text. Every branch sets both value views,
        // because a recycled row may still show the other kind.
        when {
            item.isSwitch -> {
                holder.setVisible(R.id.tv_option_value, false)
                holder.setVisible(R.id.valueIv, true)
                holder.setImageResource(R.id.valueIv,
                    if (item.value == ExtDevOption.ON) R.drawable.autologin_on else R.drawable.autologin_off)
            }
            item.iconResId != 0 -> {
                holder.setVisible(R.id.tv_option_value, false)
                holder.setVisible(R.id.valueIv, true)
                holder.setImageResource(R.id.valueIv, item.iconResId)
            }
            else -> {
                holder.setVisible(R.id.valueIv, false)
                holder.setVisible(R.id.tv_option_value, true)
                holder.setText(R.id.tv_option_value, item.detail)
            }
        }
        holder.setVisible(R.id.v_option_divider, item.hasDivider)
        // The row and the switch image both report clicks, so the listener tells them apart by
        // view id.
        holder.addOnClickListener(R.id.ll_defend_option_layout)
        holder.addOnClickListener(R.id.valueIv)
    }
}
