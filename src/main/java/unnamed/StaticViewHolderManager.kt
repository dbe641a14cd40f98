/*
 * Builds holders around customView when it is set, and otherwise falls back to the base
 * inflateView. bindViewHolder does nothing, so the view's content never changes with the data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager

class StaticViewHolderManager<T : Any> : ViewHolderManager<T, BaseViewHolder>() {

    private var customView: View? = null

    override fun bindViewHolder(data: T, holder: BaseViewHolder) {
        // ignore
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun inflateView(parent: ViewGroup?): View {
        return customView?.apply {
            // Sets full width and wrap-content height only when the view has no layout params, so
            // params set earlier are kept.
            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } ?: super.inflateView(parent)
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflateView(parent))
    }
}
