package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.http.bean.RepeaterCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterInfo
import unnamed.BaseView

class RepeaterSettingContract {

    interface View : BaseView.PresenterView {

        /** The repeater (null when the hub has none with this id) and what the hub lets the app set. */
        fun onRepeaterInfoLoaded(repeaterData: RepeaterInfo?, repeaterSettingCap: RepeaterCapResp?)
    }

    interface Presenter : BaseView.MvpPresenter
}
