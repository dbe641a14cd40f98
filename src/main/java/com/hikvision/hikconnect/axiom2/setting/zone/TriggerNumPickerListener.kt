/*
 * Picker listener that parses the chosen string at options1 into triggerNum on a copy of the
 * presenter's pircamItem and passes the copy to onDetectorItemSelected. Non-numeric text yields a
 * null triggerNum, and nothing is passed on while pircamItem is null.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import android.view.View
import unnamed.ListItem
import unnamed.OnOptionsSelectListener

class TriggerNumPickerListener(
    private val presenter: DefendZoneSettingListPresenter,
    private val values: List<String>,
    private val listItem: ListItem
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        val newItem = presenter.pircamItem?.copy()
        newItem?.triggerNum = values[options1].toIntOrNull()
        if (newItem != null) {
            presenter.onDetectorItemSelected(newItem, listItem)
        }
    }
}
