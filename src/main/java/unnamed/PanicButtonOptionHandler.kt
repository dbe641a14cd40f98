/*
 * Handles user actions on one panic-button setting row, either toggling a switch row or picking
 * from an action sheet. Each action edits a copy of the presenter's panicButtonItem and hands it,
 * with the row, to onDetectorItemSelected. onItemClick builds the choices from the presenter's
 * capability data for the row's id, then shows the sheet. The sheet's callback writes the picked
 * value into the item and swaps the row's value for display text. updateItem replaces the row that
 * later calls act on.
 */
package unnamed

import android.content.Context

import com.hikvision.hikconnect.axiom2.constant.PanicButtonModeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.AccidentalPressProtectionEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.PanicButtonTypeEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.R

/**
 * With a null presenter, onSwitch returns at once and onItemClick shows no sheet.
 */
class PanicButtonOptionHandler(private val context: Context, private var option: ListItem, private val presenter: DefendZoneSettingListPresenter?) : PanicButtonOptionActions {

    override fun updateItem(item: ListItem) {
        this.option = item
    }

    override fun onSwitch() {
        val presenter = presenter ?: return
        val item = presenter.panicButtonItem ?: return
        val newItem = item.copy()

        // A state of "on" gives targetEnable false and value "off". Any other state, null
        // included, gives "on".
        val targetEnable = option.state != "on"
        option.value = if (targetEnable) "on" else "off"
        // Only id 401 changes the copy. Other ids report an unchanged copy with the row's new
        // value.
        when (option.id) {
            401 -> newItem.pollingOptionEnable = targetEnable
        }

        presenter.onDetectorItemSelected(newItem, option)
    }

    override fun onItemClick() {
        val presenter = presenter
        val items = arrayListOf<ActionSheetListDialog.ItemInfo>()
        var oldKey: String? = null
        var oldValue: String? = null

        when (option.id) {
            402 -> {
                val panicButtonCap = presenter?.panicButtonCap
                // Choices come from the first type entry matching the portable type. If there is
                // none, the list stays empty.
                val panicButtonTypeCap = panicButtonCap?.panicButtonTypeList?.firstOrNull { it.panicButtonType == PanicButtonTypeEnum.PORATBLE.value }
                panicButtonTypeCap?.accidentalPressProtection?.opt?.forEach { it ->
                    val key = presenter?.getString(AccidentalPressProtectionEnum.getType(it)?.resId)
                    val itemInfo = ActionSheetListDialog.ItemInfo(key, it)
                    items.add(itemInfo)
                }
            }
            403 -> {
                val panicButtonCap = presenter?.panicButtonCap
                panicButtonCap?.heartBeatInterval?.opt?.forEach {
                    // The label is the formatted time, while the value passed back later is the
                    // raw number as text.
                    val key: String = StringUtils.formatTime(it ?: 0)
                    val itemInfo = ActionSheetListDialog.ItemInfo(key, it!!.toString())
                    items.add(itemInfo)
                }
            }
            404 -> {
                val panicButtonCap = presenter?.panicButtonCap
                val panicButtonTypeCap = panicButtonCap?.panicButtonTypeList?.firstOrNull { it.panicButtonType == PanicButtonTypeEnum.PORATBLE.value }
                panicButtonTypeCap?.workMode?.opt?.forEach { it ->
                    val key = presenter?.getString(PanicButtonModeEnum.fromType(it)?.nameResId)
                    val itemInfo = ActionSheetListDialog.ItemInfo(key, it)
                    items.add(itemInfo)
                }
            }
            405 -> {
                val relays = presenter?.panicButtonItem?.supportAssociatedRelay
                if (!relays.isNullOrEmpty()) {
                    relays.forEach {
                        // The name comes from the data manager's relay list. If it is missing, the
                        // output-module label is followed by the id, so id 3 shows the label then
                        // "3".
                        var name = Axiom2DataManager.getInstance().relays?.firstOrNull { relay -> relay.id == it }?.name
                        if (name == null) {
                            name = presenter?.getString(R.string.ax2_output_module) + it
                        }
                        val info = ActionSheetListDialog.ItemInfo(name, it.toString())
                        items.add(info)
                        // Marks the current choice with the first configured relay. oldKey is set
                        // only when relays exist.
                        oldValue = presenter?.panicButtonItem?.associateRelayCfg?.firstOrNull()?.toString()
                    }

                    oldKey = presenter?.getString(R.string.ax2_panic_button_linked_delay)
                }
            }
        }

        // This block runs after the user picks an entry.
        presenter?.showActionSheet(items, option, oldKey, oldValue) {
            // the sheet leaves the picked value in the row's pendingValue
            option.value = option.pendingValue
            // Edits go into the result of copy() rather than straight into the presenter's item.
            val item = presenter?.panicButtonItem?.copy()
            when (option.id) {
                402 -> {
                    item?.accidentalPressProtection = option.value
                    // The item keeps the device value, while the row shows its localized label.
                    option.value = presenter?.getString(AccidentalPressProtectionEnum.getType(option.value)?.resId)
                }
                403 -> {
                    // Non-numeric text gives null, which is shown as formatTime(0).
                    item?.heartBeatInterval = option.value?.toIntOrNull()
                    val value = item?.heartBeatInterval ?: 0
                    option.value = StringUtils.formatTime(value)
                }
                404 -> {
                    item?.workMode = option.value
                    // Auto control needs a relay, so the first supported relay is linked. Without
                    // one, a toast is shown and nothing is reported. Other modes clear the relay
                    // list.
                    if (item?.workMode == PanicButtonModeEnum.AutoControl.type) {
                        val integer = presenter?.panicButtonItem?.supportAssociatedRelay?.firstOrNull()
                        if (integer == null) {
                            presenter?.getView()?.showToast(R.string.ax2_no_relate_output)
                            return@showActionSheet
                        }

                        item?.associateRelayCfg = mutableListOf()
                        item?.associateRelayCfg?.add(integer)
                    } else {
                        item?.associateRelayCfg = mutableListOf()
                    }
                    option.value = presenter?.getString(PanicButtonModeEnum.fromType(item?.workMode)?.nameResId)
                }
                405 -> {
                    // The relay list ends up holding only the picked relay. Non-numeric text adds
                    // relay 0.
                    if (item?.associateRelayCfg == null) {
                        item?.associateRelayCfg = mutableListOf()
                    } else {
                        item?.associateRelayCfg?.clear()
                    }
                    val relay = option.value?.toIntOrNull() ?: 0
                    item?.associateRelayCfg?.add(relay)
                    val name = Axiom2DataManager.getInstance().relays?.find { it.id == relay }?.name
                    // An unknown relay id leaves the row blank.
                    option.value = name ?: ""
                }
            }

            // pendingValue is synced to the display text. If the presenter has no item, nothing is
            // reported.
            if (item != null) {
                option.pendingValue = option.value
                presenter?.onDetectorItemSelected(item, option)
            }
        }
    }
}
