/*
 * Serves as the shared base for screens that list an external device's settings. It builds a
 * subsystem checklist for an output, shows pick-one action sheets, and checks a multi-select
 * confirmation before passing it to saveSelection, which subclasses implement. buildSubSystemItems
 * refills the shared items list on each call. MultiSelectListener reads the confirmed rows and
 * saves a copy of the output carrying the checked subsystem ids.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset

import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.ExtDevOption

abstract class ExtDevSettingListPresenter(private val view: ExtDevSettingListContract.View2) :
    BasePresenter(view), ExtDevSettingListContract.Presenter {

    var multiSelectDialog: MultiSelectDialog<MultiSelectDialog.ItemInfo>? = null

    var deviceId = Axiom2DataManager.getInstance().deviceId

    /**
     * Read once when the presenter is built.
     */
    val multiSelectEnabled = Axiom2Utils.isParameterConfigEnabled()

    fun getFormattedString(resId: Int?, arg: Any?): String {
        val context = view.getContext()
        // Returns an empty string when there is no context or no usable resource id, instead of
        // failing.
        if (context == null || resId == null || resId == 0) return ""
        return context.getString(resId, arg)
    }

    var items: MutableList<MultiSelectDialog.ItemInfo> = mutableListOf()

    fun buildSubSystemItems(info: OutputInfo) {
        // The list is cleared first, so each call reflects only the given output.
        items.clear()

        var selectedAll = true
        val subSystems = Axiom2DataManager.getInstance().subSystemInfos
        if (subSystems != null) {
            for (subSystem in subSystems) {
                val name = subSystem.name
                    ?: getFormattedString(AppResources.string.subsystem_name_format, subSystem.id)
                // A null subsystem list on the output counts as not containing the id, so every
                // row and the select-all row come out unchecked. Example: subsystems 1 and 2 with
                // info.subSystem [2] give select all unchecked, 1 unchecked and 2 checked.
                if (info.subSystem?.contains(subSystem.id) != true) {
                    items.add(MultiSelectDialog.ItemInfo(name, false, true, false, subSystem.id))
                    selectedAll = false
                } else {
                    items.add(MultiSelectDialog.ItemInfo(name, true, true, false, subSystem.id))
                }
            }
        }

        // id -100 marks the "select all" entry
        if (items.size > 1) {
            // Added only when there are at least two subsystem rows, at position 0, and checked
            // only if every subsystem row is checked.
            items.add(
                0,
                MultiSelectDialog.ItemInfo(
                    getString(AppResources.string.select_all),
                    selectedAll,
                    true,
                    true,
                    -100
                )
            )
        }
    }

    fun showActionSheet(
        items: List<ActionSheetListDialog.ItemInfo>,
        option: ExtDevOption,
        onSelected: (ExtDevOption) -> Unit
    ) {
        // Requires the view to have a context.
        ActionSheetListDialog(view.getContext()!!, items, object : ActionSheetListDialog.SheetItemClickListener {
            override fun onItemClick(position: Int) {
                // The chosen row's value is written into the given option object itself before the
                // callback receives it.
                option.value = items[position].value
                onSelected(option)
            }
        }).show()
    }

    class MultiSelectListener(
        private val presenter: ExtDevSettingListPresenter,
        private val minCount: Int,
        private val outputInfo: OutputInfo,
        private val option: ExtDevOption
    ) : MultiSelectDialog.OnConfirmListener {
        override fun onConfirm(data: List<MultiSelectDialog.ItemInfo>?) {
            // A null or empty confirmation saves nothing and shows no toast.
            if (!data.isNullOrEmpty()){
                val result = arrayListOf<Int>()
                data.forEach {
                    // The select-all row is skipped so only real subsystem ids are counted.
                    // Example: with minCount 1 and only select all checked, the result is empty,
                    // so the toast is shown and nothing is saved.
                    if (it.checked && !it.isSelectAll) {
                        result.add(it.id)
                    }
                }

                if (result.size < minCount) {
                    presenter.view.showToast(presenter.getFormattedString(AppResources.string.ax2_select_least_format, minCount))
                    return
                }

                presenter.saveSelection(outputInfo.copy().apply { subSystem = result }, option)
            }
        }
    }

}
