/*
 * Supplies a header row for the multi-type adapter: when headerView is set, that same view becomes
 * the item view, otherwise the base manager inflates one; binding does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager

/**
 * 体温头部管理器
 */
class ThermometryHeaderManager<T> : ViewHolderManager<T, BaseViewHolder>() {

    var headerView: View? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflateItemView(viewGroup))
    }

    override fun bindViewHolder(t: T?, viewHolder: BaseViewHolder) {
    }

    override fun inflateItemView(viewGroup: ViewGroup?): View {
        val view = headerView
        if (view != null) {
            // Existing params are kept; missing ones become full width with wrap-content height.
            if (view.layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(-1, -2)
            }
            return view
        }
        return super.inflateItemView(viewGroup)
    }
}
