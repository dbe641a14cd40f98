/*
 * Keeps two parallel lists, keys and managers, in which an entry's index is the view type the
 * adapter hands to RecyclerView. putManager adds or replaces an entry by key, and getManager reads
 * one by index. The companion builds the keys: plain class names, or class name plus manager class
 * name for group entries.
 */
package com.hikvision.hikconnect.attendance.multiadapter.recycler.type

import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager
import unnamed.ViewHolderManagerGroup

/** Item的ViewType管理类。*/
class ItemTypeManager {
    /** 管理ViewHolder的ViewType。 */
    val types = ArrayList<String>()
    /** 管理ViewHolder的管理者。其中一个管理者会对应一个ViewHolder。 */
    private val managers = ArrayList<ViewHolderManager<*, *>>()

    /** 管理ViewHolderManagerGroup。 */
    var managerGroups: MutableMap<String, ViewHolderManagerGroup<*>> = HashMap()

    /** 添加一个ViewHolderManager。 */
    fun putManager(key: String, manager: ViewHolderManager<*, *>) {
        if (types.contains(key)) {
            // Replacing in place keeps the index, so view types already handed out still point at
            // a manager.
            managers[types.indexOf(key)] = manager
        } else {
            types.add(key)
            managers.add(manager)
        }
    }

    /** 获取ViewHolderManager。 */
    fun getManager(index: Int): ViewHolderManager<*, *>? {
        return if (index < 0 || index >= managers.size) null else managers[index]
    }

    companion object {

        fun getTypeName(clazz: Class<*>): String = clazz.name

        fun getGroupKey(clazz: Class<*>, manager: ViewHolderManager<*, *>) =
            "${clazz.name}${manager::class.java.name}"

    }

}
