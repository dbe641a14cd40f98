package com.hikvision.hikconnect.axiom2.add.device

import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import unnamed.BaseView

/**
 * Manual add: pick the peripheral type and model the hub can enrol.
 */
class ManualAddDeviceContract {

    interface ManualAddView : BaseView.PresenterView {
        /** The type's add-mode capability, from the cache: whether the hub lists any model. */
        fun onModeCapChecked(modeCap: Boolean)
        /** The type's add-mode capability, just loaded from the hub. */
        fun onModeCapLoaded(type: String?, modeCap: Boolean)
        fun showModelOptions(items: List<ActionSheetListDialog.ItemInfo>)
        fun showItems(items: List<ActionSheetListDialog.ItemInfo>)
        fun setNextEnabled(enabled: Boolean)
    }

    interface ManualAddPresenter : BaseView.MvpPresenter {
        fun checkModeCap(JsonAsyncAddModeCap: String)
        fun loadModelOptions(s: String)
    }
}
