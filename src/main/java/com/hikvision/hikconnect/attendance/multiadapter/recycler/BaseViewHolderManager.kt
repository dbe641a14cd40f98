package com.hikvision.hikconnect.attendance.multiadapter.recycler

import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager
import unnamed.ManagerViewHolder

/**
 * 视图管理者。
 * 一个管理者对应一种视图。
 */
abstract class BaseViewHolderManager<DATA : Any, VH : ManagerViewHolder> :
    ViewHolderManager<DATA, VH>()
