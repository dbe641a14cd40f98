/*
 * Builds the group list from FlowGroupManager's copyGroupList result, marking the group whose id
 * equals selectedItem. It then asks the view for the date header, the group title and the items,
 * in that order.
 */
package com.hikvision.hikconnect.flow.control.filter

import com.hikvision.hikconnect.flow.control.filter.model.FilterItemInfo
import com.hikvision.hikconnect.sdk.app.BasePresenter
import unnamed.FlowGroupManager
import com.hikvision.hikconnect.R

class FlowFilterPresenter(private val view: FilterContract.View): BasePresenter(view), FilterContract.Presenter{
    override fun loadItems(selectedItem: String?) {
        val manager = FlowGroupManager
        val copyGroupList = manager.copyGroupList()
        val itemList = copyGroupList.map {g ->
            FilterItemInfo().also { item ->
                item.name = g.groupName
                item.id = g.groupId
                // Matching is by group id, so a stale id leaves every item unselected.
                item.selected = g.groupId == selectedItem
            }
        }.toMutableList()

        view.showDateHeader()
        view.showTitle(R.string.device_group_square)
        view.showItems(itemList)
    }
}
