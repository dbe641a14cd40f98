/*
 * Base for one row type of a multi-type recycler adapter: a layout, a holder made from it, and
 * item binding.
 */
package com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BaseViewHolder

/**
 * 根据数据创建viewHolder和绑定item，一个管理者对应一种视图
 */
abstract class ViewHolderManager {

    abstract fun getLayoutId(): Int

    protected fun createView(parent: ViewGroup): View {
        // false: the recycler attaches the row itself; parent only supplies the layout params.
        return LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
    }

    abstract fun createViewHolder(parent: ViewGroup): BaseViewHolder

    abstract fun bindViewHolder(item: Any, holder: BaseViewHolder)
}
