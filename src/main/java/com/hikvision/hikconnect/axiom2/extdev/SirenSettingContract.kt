package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.http.bean.SirenCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenInfo
import unnamed.BaseView

class SirenSettingContract {

    interface View : BaseView.PresenterView {

        /** Draws the siren's settings; both are null until the hub has answered. */
        fun updateView(sirenInfo: SirenInfo?, sirenCap: SirenCapResp?)
    }

    interface Presenter : BaseView.MvpPresenter {

        fun updateSirenName(name: String)
    }
}
