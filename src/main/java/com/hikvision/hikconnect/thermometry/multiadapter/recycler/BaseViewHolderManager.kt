package com.hikvision.hikconnect.thermometry.multiadapter.recycler

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager
import unnamed.BaseViewHolder

/**
 * Adds nothing to ViewHolderManager. It is the base that managers in this package extend.
 */
abstract class BaseViewHolderManager<DATA, VH : BaseViewHolder> : ViewHolderManager<DATA, VH>()
