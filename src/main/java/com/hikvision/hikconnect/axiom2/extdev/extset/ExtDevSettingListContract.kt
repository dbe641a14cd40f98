package com.hikvision.hikconnect.axiom2.extdev.extset

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import unnamed.BaseView
import unnamed.ExtDevOption

/**
 * Contract between a device settings list screen and its presenter. saveSelection gets the output
 * info and the option that was changed.
 */
class ExtDevSettingListContract {
    interface View2 : BaseView.PresenterView {
        /** The rows shown; the presenter fills them and asks for a redraw with showLoading(). */
        fun getItems(): MutableList<ExtDevOption>
        fun getMinCount(): Int
        /** The device was deleted. */
        fun refreshItems()
        fun updateItem(name: String?, serialNo: String?)
        fun getViewContext(): Context? = getContext()
    }

    interface Presenter : BaseView.MvpPresenter {
        fun saveSelection(info: OutputInfo, option: ExtDevOption)
    }
}
