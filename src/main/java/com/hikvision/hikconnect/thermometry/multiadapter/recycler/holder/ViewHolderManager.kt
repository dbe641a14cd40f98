/*
 * Base for the per-type managers: a subclass names its layout, builds its holder and binds one
 * item of DATA into it, and inflateItemView inflates that layout against the parent for
 * subclasses.
 */
package com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.BaseViewHolder

/**
 * 根据数据创建viewHolder和绑定item
 */
abstract class ViewHolderManager<DATA, VH : BaseViewHolder> {

    private var spanSize: Int = 1

    @LayoutRes
    abstract fun getLayoutId(): Int


    /**
     * 构造对应的viewHolder
     */
    abstract fun createViewHolder(parent: ViewGroup): VH

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    protected open fun inflateItemView(parent: ViewGroup?): View {
        return LayoutInflater.from(parent?.context).inflate(getLayoutId(), parent, false)
    }

    /**
     * 给view绑定数据
     */
    abstract fun bindViewHolder(data: DATA?, holder: VH)


}
