/*
 * Binds the reload row, which ignores its data. Each bind attaches a new listener to the reload
 * icon, and a tap on it calls onRetry on the action listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.attendance.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

class ReloadManager(private val listener: EntranceActionListener) : BaseViewHolderManager<Any, ReloadViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.attendance_adapter_reload_item
    }

    override fun createViewHolder(parent: ViewGroup): ReloadViewHolder {
        return ReloadViewHolder(inflateView(parent))
    }

    override fun bindViewHolder(data: Any, holder: ReloadViewHolder) {
        // The data argument is not read; each bind only wires the tap.
        holder.reloadIcon.setOnClickListener(ReloadClickListener(this))
    }

    protected class ReloadClickListener(private val manager: ReloadManager) : View.OnClickListener {
        override fun onClick(v: View) {
            manager.listener.onRetry()
        }
    }
}
