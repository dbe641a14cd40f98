/*
 * Serves a RecyclerView whose rows can each be drawn by a different ViewHolderManager, with
 * positions laid out as header items, then data items, then footer items. View types are indexes
 * into ItemTypeManager's registration order. getItemViewType resolves an item to such an index,
 * onCreateViewHolder turns the index back into a manager that builds the holder and is stored on
 * it, and onBindViewHolder hands the item to that stored manager. Managers for plain item classes
 * are registered through registerViewHolderManager, while items that provide their own manager
 * register it the first time their type is asked for.
 */
package com.hikvision.hikconnect.thermometry.multiadapter.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.type.ItemTypeManager
import unnamed.BaseViewHolder
import unnamed.ManagerGroup
import unnamed.TitledManagerProvider
import unnamed.ThermometryHeaderManager

open class BaseMultiItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataItems: List<Any> = ArrayList()
    private val headerItems: List<Any> = ArrayList()
    private val footerItems: List<Any> = ArrayList()

    /**
     * Holds the type-name and manager lists whose shared index is the view type reported to
     * RecyclerView.
     */
    private var itemTypeManager = ItemTypeManager()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val manager = itemTypeManager.getHolderManager(viewType)

        // The manager's own createViewHolder builds the holder, which is then given the manager so
        // binding need not look the type up again.
        val holder = manager!!.createViewHolder(parent)
        holder.manager = manager as ViewHolderManager<Any, BaseViewHolder>

        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder

        // The item is null past the end of the three lists; managers derived from
        // BaseViewHolderManager skip binding in that case.
        val item: Any? = getItemAt(position)
        holder.manager.bindViewHolder(item, holder)
    }

    override fun getItemViewType(position: Int): Int {
        // 获取索引对应的item
        val item = getItemAt(position) ?: return -1
        //item对于类型 itemTypeManager.getItemTypeName()

        /* 这里的逻辑是这样的 如果item是个TitledManagerProvider 则认为其有自定义的一套ViewHolderManager体系
         直接把自定义管理器注册到typeName上
         否则一律通过注册的class name来定制管理
         */
        if (item is TitledManagerProvider) {
            val title = item.getTitle()
            var typeName: String = title

            // A title already seen reuses its first index, so a later provider with the same title
            // keeps the manager that was registered first.
            var typeIndex = itemTypeManager.typeNames.indexOf(typeName)
            if (typeIndex < 0) {
                //第一次需要注册
                itemTypeManager.registerHolderManager(typeName, item.getManager())
                // New names are appended, so the fresh entry is the last index; with one type
                // already registered, a new title gets type 1.
                typeIndex = itemTypeManager.typeNames.size - 1
            }
            return typeIndex
        } else {// for 普通的bean
            val className = item.javaClass.name
            var holderManagerFindKey = className
            //查找是否有对应分组holder
            if (itemTypeManager.holderManagerGroups.containsKey(holderManagerFindKey)) {
                val holderManagerGroup =
                    itemTypeManager.holderManagerGroups[holderManagerFindKey]!! 
                // 尝试获取iHolderMan 对应索引
                val holderManIndex = holderManagerGroup.getViewHolderManagerIndex()
                if (holderManIndex < 0 || holderManIndex > holderManagerGroup.iHolderMans.size - 1) {
                    throw IllegalArgumentException("ViewHolderManagerGroup\u4e2d\u7684getViewHolderManagerIndex\u65b9\u6cd5\u8fd4\u56de\u7684index\u5fc5\u987b\u5728\u6709\u6548\u8303\u56f4\u5185")
                }
                //分组中对应真实的holder Man
                val holderMan = holderManagerGroup.iHolderMans[holderManIndex]
                //根据item的类型 + 返回的对应holderman的class
                holderManagerFindKey = ItemTypeManager.buildGroupKey(item.javaClass, holderMan)
            }
            // Yields -1 when nothing was registered under the key.
            return itemTypeManager.typeNames.indexOf(holderManagerFindKey)
        }
    }


    override fun getItemCount(): Int {
        return headerItems.size + dataItems.size + footerItems.size
    }

    /**
     * 根据索引返回item
     */
    private fun getItemAt(position: Int): Any? {
        // Walks the three lists in order, shifting the position by each list's size. With no
        // headers and 3 data items, position 2 gives dataItems[2], while position 3 becomes footer
        // index 0 and returns null when the footer list is empty.
        if (position < headerItems.size) {
            return headerItems[position]
        }
        var resPosInDataItems = position - headerItems.size
        if (resPosInDataItems < dataItems.size) {
            return dataItems[resPosInDataItems]
        }
        val resPosInFooterItems = resPosInDataItems - dataItems.size
        return if (resPosInFooterItems < footerItems.size) {
            footerItems[resPosInFooterItems]
        } else null
    }


    fun <DATA, VH : BaseViewHolder> registerViewHolderManager(
            dataClazz: Class<DATA>,
            holderManager: ViewHolderManager<in DATA, VH>
    ) {
        itemTypeManager.registerHolderManager(dataClazz, holderManager)
    }

    fun setDataItems(dataItems: MutableList<Any>) {
        // The caller's list is kept, not copied, and notifyDataSetChanged redraws every row.
        this.dataItems = dataItems
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        // Only a grid needs span sizes; other layout managers keep their own.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Rows drawn by ThermometryHeaderManager take the whole row width and
                            // all others take one column. This goes through getItemViewType, so it
                            // may register a titled manager as well.
                            when (itemTypeManager.getHolderManager(getItemViewType(position))) {
                                is ThermometryHeaderManager -> {
                                    return layoutManager.spanCount
                                }
                                else -> return 1
                            }
                        }
                    }
        }
    }

}
