/*
 * Binds one filter option per row: an optional icon, the option name, and a check mark shown when
 * the option is selected.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.flow.control.filter.model.FilterItemInfo
import com.hikvision.hikconnect.R

/**
 * 条件单项列表适配器
 */
class FilterItemAdapter(list: List<FilterItemInfo>) : BaseRecyclerAdapter<FilterItemInfo>(R.layout.flow_filter_item_layout, list) {

    override fun convert(holder: ItemViewHolder, item: FilterItemInfo?) {
        val photoiv = holder.getView<ImageView>(R.id.iv_photo)
        val nametv = holder.getView<TextView>(R.id.tv_name)
        val selectiv = holder.getView<ImageView>(R.id.iv_checked)
        // An iconRes of 0 means no icon, so the image view is removed from the layout.
        if (item != null && item.iconRes == 0) {
            photoiv.visibility = View.GONE
        } else {
            photoiv.visibility = View.VISIBLE
            photoiv.setImageResource(item?.iconRes!!)
        }

        nametv.text = item!!.name
        if (item.selected) {
            selectiv.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or
            // not a row is selected.
            selectiv.visibility = View.INVISIBLE
        }
    }
}
