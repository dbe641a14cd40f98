package com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.manager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 可展开列表的视图管理者：一个管理者创建并绑定一种行（组行或子行）。
 * The flag passed to bindView is "expanded" for a group row and "last child" for a child row.
 */
abstract class ExpandListViewViewHolderManager<T, VH> {

    abstract fun getLayoutRes(): Int

    abstract fun createHolder(view: View): VH

    abstract fun bindView(holder: VH, item: T, context: Context?, flag: Boolean, position: Int)

    /** Reuses convertView only when this manager made it; the holder rides in the view's tag. */
    @Suppress("UNCHECKED_CAST")
    fun getView(item: Any, convertView: View?, parent: ViewGroup, flag: Boolean, position: Int): View {
        val tag = convertView?.tag as? RowTag
        val view: View
        val holder: VH
        if (tag != null && tag.manager === this) {
            view = convertView
            holder = tag.holder as VH
        } else {
            view = LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false)
            holder = createHolder(view)
            view.tag = RowTag(this, holder)
        }
        bindView(holder, item as T, parent.context, flag, position)
        return view
    }

    private class RowTag(val manager: Any, val holder: Any?)
}
