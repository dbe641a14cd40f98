package com.hikvision.hikconnect.thermometry.multiadapter.recycler

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager
import unnamed.BaseViewHolder

/**
 * Adds nothing to ViewHolderManager. It is the base that managers in this package extend.
 */
abstract class BaseViewHolderManager : ViewHolderManager<Any, BaseViewHolder>() {

    override fun bindViewHolder(data: Any?, holder: BaseViewHolder) {
        bind(data ?: return, holder)
    }

    /** The row's binding for managers that bind a non-null item. */
    open fun bind(dataInfo: Any, holder: BaseViewHolder) {}
}
