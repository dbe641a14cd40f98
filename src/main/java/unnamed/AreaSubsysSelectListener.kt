/*
 * Handles confirmation of the linked-subsystem multi-select. It collects the ids of checked rows,
 * skipping the select-all row, and saves them as the zone's linkageSubSystem through the editor's
 * presenter. An empty dialog result only closes the dialog, while a result with nothing checked
 * shows a prompt instead.
 */
package unnamed

import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.R as AppResources

class AreaSubsysSelectListener(private val editor: ZoneSettingEditor) : MultiSelectDialog.OnConfirmListener {

    override fun onConfirm(selectList: MutableList<MultiSelectDialog.ItemInfo>?) {
        if (selectList.isNullOrEmpty()) {
            editor.subsysDialog?.dismiss()
            return
        }

        val newSelectSubsys = mutableListOf<Int>()
        selectList.forEach { item ->
            //过滤已选所有
            if (item.checked && !item.isSelectAll) {
                newSelectSubsys.add(item.id)
            }
        }

        // When nothing real is checked, the dialog is not dismissed, so the user can pick again.
        if (newSelectSubsys.size == 0) {
            editor.showMessage(editor.getResString(AppResources.string.select_relate_subsys))
            return
        }
        editor.subsysDialog?.dismiss()
        val presenter = editor.presenter
        val zoneConfig = presenter?.zoneConfig
        if (presenter == null || zoneConfig == null) {
            return
        }
        var saveConfig = zoneConfig.copy()
        saveConfig.linkageSubSystem = newSelectSubsys
        presenter.saveZoneConfig(saveConfig, editor.settingItem)
    }
}
