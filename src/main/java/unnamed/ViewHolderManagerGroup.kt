/*
 * Base for groups that can hold a list of ViewHolderManagers and must report a single view type.
 */
package unnamed

import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager

abstract class ViewHolderManagerGroup<DATA> {

    var managers: List<ViewHolderManager<*, *>>? = null

    abstract fun getViewType(): Int
}
