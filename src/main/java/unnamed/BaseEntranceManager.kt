/*
 * Base for row managers that bind device rows, holding the action listener and context for
 * subclasses. Its nested click listeners each capture a manager and the device item of the row
 * they are attached to.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.attendance.multiadapter.recycler.BaseViewHolderManager

/**
 * DATA is limited to non-null types, and VH must be a DeviceViewHolder, so subclasses can rely on
 * the shared name, status and icon views.
 */
abstract class BaseEntranceManager<DATA : Any, VH : DeviceViewHolder>(
    protected val listener: EntranceActionListener,
    protected val context: Context
) : BaseViewHolderManager<DATA, VH>() {

    protected class ShareClickListener(
        private val manager: BaseEntranceManager<*, *>,
        private val item: DeviceItem
    ) : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    protected class SettingClickListener(
        private val manager: BaseEntranceManager<*, *>,
        private val item: DeviceItem
    ) : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
