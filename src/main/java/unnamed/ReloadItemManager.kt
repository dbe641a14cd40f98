/*
 * Binds a reload row whose image calls the listener's onRefresh when tapped. dataInfo is never
 * read, so the row looks the same for any item that backs it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

class ReloadItemManager(
    private val listener: OnDeviceOperateListener
) : BaseViewHolderManager() {
    override fun getLayoutId(): Int = R.layout.thermometry_adapter_reload_item

    override fun createViewHolder(parentView: ViewGroup): BaseViewHolder =
        ReloadItemViewHolder(inflateItemView(parentView))

    override fun bind(dataInfo: Any, holder: BaseViewHolder) {
        val reloadHolder = holder as ReloadItemViewHolder
        // The listener is attached again on each bind, so the row works whichever holder the list
        // reuses.
        reloadHolder.reloadImage.setOnClickListener(ReloadClickListener(this))
    }

    private class ReloadClickListener(
        private val manager: ReloadItemManager
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            manager.listener.onRefresh()
        }
    }
}
