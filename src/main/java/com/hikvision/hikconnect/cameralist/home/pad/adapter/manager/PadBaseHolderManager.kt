package com.hikvision.hikconnect.cameralist.home.pad.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import unnamed.BaseViewHolder

/**
 * One card type of the tablet home grid, for the card list's multi-type adapter: it makes its view
 * holder from its layout and binds an item of type T to a holder of type VH.
 */
abstract class PadBaseHolderManager<T, VH : BaseViewHolder> : BaseViewHolderManager() {

    abstract fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder

    /** The card types call it first; nothing is common to all of them. */
    open fun onBindViewHolder(data: T, holder: VH) {
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = onCreateViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(item: Any, holder: BaseViewHolder) = onBindViewHolder(item as T, holder as VH)
}
