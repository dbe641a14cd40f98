/*
 * Describes a list item by a string key and the ViewHolderManager that draws it.
 */
package unnamed

import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager

interface ManagerItem {

    val key: String

    val manager: ViewHolderManager<*, *>
}
