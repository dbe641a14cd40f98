package unnamed

import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager

interface ManagerItem {

    /**
     * Pairs a string key with the manager that displays the item.
     */
    fun getKey(): String

    fun getManager(): ViewHolderManager<*, *>
}
