/*
 * Declares the presenter and view pair for the filter screen: loadItems receives the earlier
 * selected item id, and the view offers the callbacks the presenter uses to add headers and fill
 * the item list.
 */
package com.hikvision.hikconnect.flow.control.filter

import com.hikvision.hikconnect.flow.control.filter.model.FilterItemInfo
import unnamed.MvpContract

class FilterContract {
    interface Presenter: MvpContract.Presenter {
        /**
         * 设置原先选中的项
         */
        fun loadItems(selectedItem: String?)
    }

    interface View: MvpContract.View {
        /**
         * 显示时间选择头部
         */
        fun showDateHeader()

        /**
         * 显示属性筛选头部
         */
        fun showAttributeHeader()

        /**
         * 显示标题（项目，分组）
         */
        fun showTitle(titleRes: Int)

        /**
         * 显示项目或分组列表
         */
        fun showItems(list: List<FilterItemInfo>)
    }
}
