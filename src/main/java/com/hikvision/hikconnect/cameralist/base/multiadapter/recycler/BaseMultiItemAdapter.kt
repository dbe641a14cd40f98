package com.hikvision.hikconnect.cameralist.base.multiadapter.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager
import unnamed.BaseViewHolder
import unnamed.HolderItem
import unnamed.StaticViewHolder

/**
 * Adapter for mixed item types: each item class is registered with the ViewHolderManager that
 * creates and binds its rows. Positions run headers first, then items, then footers. A HolderItem
 * row brings its own ready holder.
 */
open class BaseMultiItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val headerItems: MutableList<Any> = ArrayList()
    val items: MutableList<Any> = ArrayList()
    val footerItems: MutableList<Any> = ArrayList()

    private val managers = LinkedHashMap<Class<*>, ViewHolderManager>()
    private val viewTypes = ArrayList<Any>()

    fun register(clazz: Class<*>, manager: ViewHolderManager) {
        managers[clazz] = manager
    }

    fun addItemManager(clazz: Class<*>, manager: ViewHolderManager) = register(clazz, manager)

    fun setItems(list: List<Any>) {
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun addHeader(view: View?) {
        if (view != null) {
            headerItems.add(HolderItem(StaticViewHolder(view)))
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int): Any? = when {
        position < headerItems.size -> headerItems[position]
        position - headerItems.size < items.size -> items[position - headerItems.size]
        position - headerItems.size - items.size < footerItems.size -> footerItems[position - headerItems.size - items.size]
        else -> null
    }

    override fun getItemCount() = headerItems.size + items.size + footerItems.size

    /**
     * The view type indexes the manager (or the HolderItem) the row's item is shown by; -1 for an
     * item of a class never registered.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return -1
        val key: Any = if (item is HolderItem) item else managers[item.javaClass] ?: return -1
        val index = viewTypes.indexOf(key)
        if (index >= 0) {
            return index
        }
        viewTypes.add(key)
        return viewTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val key = viewTypes[viewType]
        return if (key is HolderItem) key.holder else (key as ViewHolderManager).createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (item !is HolderItem) {
            managers[item.javaClass]?.bindViewHolder(item, holder as BaseViewHolder)
        }
    }
}
