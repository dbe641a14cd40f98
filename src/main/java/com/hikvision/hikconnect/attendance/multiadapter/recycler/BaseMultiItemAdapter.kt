/*
 * A RecyclerView adapter that shows header, body and footer lists as one sequence and picks a
 * ViewHolderManager for each item. Managers are registered by data class through an
 * ItemTypeManager, and a manager's index in that manager's lists serves as the RecyclerView view
 * type. getItemViewType maps an item to that index. onCreateViewHolder looks the manager up by the
 * index and stores it on the holder, and onBindViewHolder binds through that stored manager.
 */
package com.hikvision.hikconnect.attendance.multiadapter.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager
import com.hikvision.hikconnect.attendance.multiadapter.recycler.type.ItemTypeManager
import unnamed.ManagerItem
import unnamed.ManagerViewHolder
import unnamed.StaticViewHolderManager
import unnamed.manager

open class BaseMultiItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<Any> = mutableListOf()
    private val headers: MutableList<Any> = mutableListOf()
    private val footers: MutableList<Any> = mutableListOf()

    private var itemTypeManager: ItemTypeManager = ItemTypeManager()

    /**
     * Keys the manager by the class's name, so registering the same class again replaces its
     * manager but keeps its view type.
     */
    fun <DATA : Any, VH : ManagerViewHolder> register(
        clazz: Class<DATA>,
        manager: ViewHolderManager<in DATA, VH>
    ) {
        val type = ItemTypeManager.getTypeName(clazz)
        itemTypeManager.putManager(type, manager)
    }

    override fun getItemCount() = items.size + headers.size + footers.size

    override fun getItemViewType(position: Int): Int {
        // A position with no item yields -1, which getManager treats as having no manager.
        val item = getItem(position) ?: return -1
        // Items that carry their own manager are registered on first use.
        if (item is ManagerItem) {
            val key = item.key
            // For example, with types [A, B], an unseen key C is appended and gets view type 2.
            var type = itemTypeManager.types.indexOf(key)
            if (type < 0) {
                itemTypeManager.putManager(key, item.manager)
                type = itemTypeManager.types.size - 1
            }
            return type
        }
        var key = item::class.java.name
        // When a group exists for this class, its getViewType picks one of its managers, and the
        // key becomes the class name joined to that manager's class name; the require rejects an
        // index outside the group's managers.
        if (itemTypeManager.managerGroups.containsKey(key)) {
            val group = itemTypeManager.managerGroups[key]!!
            val index = group.getViewType()
            require(!(index < 0 || index > group.managers!!.size - 1)) {
                "ViewHolderManagerGroup中的getViewHolderManagerIndex方法返回的index必须在有效范围内"
            }
            val manager = group.managers!![index]
            key = ItemTypeManager.getGroupKey(item::class.java, manager)
        }
        return itemTypeManager.types.indexOf(key)
    }

    /**
     * Positions run through headers, then items, then footers: with 2 headers, 3 items and 1
     * footer, position 4 gives items[2], 5 gives footers[0] and 6 gives null.
     */
    private fun getItem(position: Int): Any? {
        return when {
            position < headers.size -> {
                headers[position]
            }
            position - headers.size < items.size -> {
                items[position - headers.size]
            }
            position - headers.size - items.size < footers.size -> {
                footers[position - headers.size - items.size]
            }
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val manager =
            itemTypeManager.getManager(viewType)!! as ViewHolderManager<Any, ManagerViewHolder>
        return manager.createViewHolder(parent).apply {
            // The manager is kept on the holder so onBindViewHolder can bind without resolving the
            // type again.
            this.manager = manager
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.let {
            it.manager.bindViewHolder(getItem(position) ?: return, it)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // An item whose manager is a StaticViewHolderManager fills a whole row; with 3 spans
            // it takes 3, and any other item takes 1.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (itemTypeManager.getManager(getItemViewType(position)) is StaticViewHolderManager<*>) {
                        return layoutManager.spanCount
                    } else {
                        return 1
                    }
                }
            }
        }
    }

}
