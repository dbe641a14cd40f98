package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager
import java.util.WeakHashMap

/**
 * A row of the attendance multi-type list: any holder, which keeps the ViewHolderManager that made it
 * (that manager binds it). The shared holders (BaseViewHolder and its subclasses) serve both lists.
 */
typealias ManagerViewHolder = RecyclerView.ViewHolder

private val holderManagers = WeakHashMap<RecyclerView.ViewHolder, ViewHolderManager<Any, ManagerViewHolder>>()

/** The attendance list's manager of this row, set when the adapter creates the row. */
var ManagerViewHolder.manager: ViewHolderManager<Any, ManagerViewHolder>
    get() = holderManagers[this] ?: throw IllegalStateException("row made by no manager")
    set(value) {
        holderManagers[this] = value
    }
