/*
 * Action-sheet entry that adds a mutable subsystem id to its name.
 */
package unnamed

import com.hikvision.hikconnect.acusence.widget.ActionSheetListDialog

class SubsysActionItem(var id: Int, name: String) : ActionSheetListDialog.ItemInfo(name, 2) {
}
