/*
 * Holds the group rows and two class-to-manager maps, one for groups and one for children, and
 * turns each row into a view by handing it to the manager found for its class. getGroupView and
 * getChildView both go through managerOf, which may defer to a ViewTypeResolver, then through the
 * manager's getView, which reuses or inflates the row.
 */
package com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager.ExpandListViewViewHolderManager
import unnamed.DeviceItem
import unnamed.ViewTypeResolver

/**
 * 多类型可展开列表适配器：组行按数据的类注册管理者（或按类型选管理者的 ViewTypeResolver），
 * 子行同样按子数据的类注册。子行的数目和内容由子类给出。
 */
abstract class BaseExpandMultiItemAdapter : BaseExpandableListAdapter() {

    private val items = ArrayList<Any>()
    private val managers = HashMap<Class<*>, Any>()
    private val childManagers = HashMap<Class<*>, Any>()

    /**
     * A later registration for the same class replaces the earlier one.
     */
    fun registerManager(clazz: Class<*>, manager: Any) {
        managers[clazz] = manager
    }

    fun registerChildManager(clazz: Class<*>, manager: Any) {
        childManagers[clazz] = manager
    }

    /**
     * Copies the list's elements, so later changes to the caller's list don't show until setItems
     * is called again.
     */
    open fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItems(): List<Any> = items

    /** The group of the device with this serial; -1 when it is not listed. */
    fun getGroupPosition(deviceSerial: String): Int =
        items.indexOfFirst { it is DeviceItem && it.deviceSerial == deviceSerial }

    override fun getGroupCount() = items.size

    override fun getGroup(groupPosition: Int): Any? = items.getOrNull(groupPosition)

    /**
     * Ids are just positions, matching hasStableIds() false below.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A position past the end gives null here and fails the !! check.
        val item = getGroup(groupPosition)!!
        return managerOf(managers, item).getView(item, convertView, parent, isExpanded, groupPosition)
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val item = getChild(groupPosition, childPosition)!!
        return managerOf(childManagers, item).getView(item, convertView, parent, isLastChild, childPosition)
    }

    /** The manager registered for the item's class; a ViewTypeResolver picks one by the item. */
    private fun managerOf(map: Map<Class<*>, Any>, item: Any): ExpandListViewViewHolderManager<*, *> {
        // Looked up by exact class, so an item whose class is a subclass of a registered one finds
        // no manager and throws.
        val manager = map[item.javaClass] ?: throw IllegalStateException("no manager for " + item.javaClass)
        return if (manager is ViewTypeResolver) manager.managerOf(item) else manager as ExpandListViewViewHolderManager<*, *>
    }
}
