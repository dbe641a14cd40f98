/*
 * Base for row managers that offers three names for building a row's view; each simply returns
 * what createView builds for the given parent.
 */
package com.hikvision.hikconnect.cameralist.base.adapter.manager

import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager

/**
 * 视图管理者，带卡片列表常用的布局加载方法
 */
abstract class BaseViewHolderManager : ViewHolderManager() {

    protected fun createItemView(parent: ViewGroup): View = createView(parent)

    protected fun inflateItemView(parent: ViewGroup): View = createView(parent)

    protected fun inflateView(parent: ViewGroup): View = createView(parent)
}
