package com.hikvision.hikconnect.axiom2.extdev.extset

import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import unnamed.BaseView
import unnamed.ExtDevOption

/**
 * Contract between a device settings list screen and its presenter. saveSelection gets the output
 * info and the option that was changed.
 */
class ExtDevSettingListContract {
    interface View2 : BaseView.PresenterView {
        val items: List<ExtDevOption>
        val minCount: Int
        fun refreshItems()
        fun updateItem(id: String, title: String)
        fun updateTitle(title: String)
        fun onConfigSaved()
        fun finishSetting()
    }

    interface Presenter : BaseView.MvpPresenter {
        fun saveSelection(info: OutputInfo, option: ExtDevOption)
    }
}
