/*
 * Gives message-list presenters a base whose hooks for loading, permission results and filter
 * application do nothing until overridden. It also holds the current filter string.
 */
package com.hikvision.hikconnect.msg.base

import com.hikvision.hikconnect.msg.model.FilterInfo
import com.hikvision.hikconnect.sdk.app.BasePresenter
import unnamed.FilterContract
import java.text.SimpleDateFormat

open class BaseMessageListPresenter<T : Any> (v: FilterContract.View2<T>):
    BasePresenter(v), FilterContract.Presenter {
    open fun onLoad(){}
    open fun onPermissionResult(grant: Boolean, vararg permissions: String) {}
    open fun onPermissionDenied(vararg permissions: String) {}

    @JvmField
    var currentFilter: String? = null

    override fun applyFilter(type: Int, filter: FilterInfo?) {}

    companion object {
        /**
         * Shared by all presenters through the companion and uses the default locale.
         */
        @JvmField
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
}
