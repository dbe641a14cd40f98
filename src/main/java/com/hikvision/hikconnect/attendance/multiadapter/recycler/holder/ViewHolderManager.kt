/*
 * Base for managers that each inflate one layout and create and bind the ViewHolder for one kind
 * of data; the adapter calls createViewHolder for new holders and bindViewHolder for each shown
 * item.
 */
package com.hikvision.hikconnect.attendance.multiadapter.recycler.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.ManagerViewHolder

abstract class ViewHolderManager<DATA : Any, VH : ManagerViewHolder> {

    protected abstract fun getLayoutId(): Int

    protected open fun inflateView(parent: ViewGroup?): View {
        return LayoutInflater.from(parent?.context)
            .inflate(getLayoutId(), parent, false)
    }

    private var spanSize = 1

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindViewHolder(data: DATA, holder: VH)

}
