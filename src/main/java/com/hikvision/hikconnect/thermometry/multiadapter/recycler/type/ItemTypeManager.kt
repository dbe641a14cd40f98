/*
 * Keeps two lists in step so that a type name and its ViewHolderManager share one index, and that
 * index is the view type the adapter reports. Registering a name again replaces the manager in
 * place, so existing view types keep their numbers.
 */
package com.hikvision.hikconnect.thermometry.multiadapter.recycler.type

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager
import unnamed.ManagerGroup

class ItemTypeManager {
    val typeNames = ArrayList<String>()

    private val holderManagers = ArrayList<ViewHolderManager<*, *>>()
    var holderManagerGroups: Map<String, ManagerGroup<*>> = HashMap()
    fun registerHolderManager(
        dataClazz: Class<*>,
        holderManager: ViewHolderManager<*, *>
    ) {
        val typeName = getItemTypeName(dataClazz)
        registerHolderManager(typeName, holderManager)
    }

    /**
     * @param typeName 这里可以调用getItemTypeName(Class<?> clazz)或者自定义typeName，typeName作为唯一标识，不可重复
     * @param holderManager viewholder管理器
     */
    fun registerHolderManager(
        typeName: String,
        holderManager: ViewHolderManager<*, *>
    ) {
        if (typeNames.contains(typeName)) {
            val index = typeNames.indexOf(typeName)
            holderManagers[index] = holderManager
        } else {
            typeNames.add(typeName)
            holderManagers.add(holderManager)
        }
    }

    fun getHolderManager(viewType: Int): ViewHolderManager<*, *>? {
        // Negative or too-large types, such as the -1 an unresolved item gets, give null.
        return if (viewType < 0
            || viewType >= holderManagers.size
        ) {
            null
        } else holderManagers[viewType]
    }

    companion object {
        private fun getItemTypeName(clazz: Class<*>): String {
            return clazz.name
        }

        fun buildGroupKey(clazz: Class<*>, holderMan: ViewHolderManager<*, *>): String {
            // Class names are joined with no separator, so a.Bean and a.Manager give
            // a.Beana.Manager.
            return clazz.name + holderMan.javaClass.name
        }
    }
}
