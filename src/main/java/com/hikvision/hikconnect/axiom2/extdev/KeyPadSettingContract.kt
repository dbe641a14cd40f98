package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.http.bean.KeypadCapResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadInfo
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import unnamed.BaseView

class KeyPadSettingContract {

    interface View : BaseView.PresenterView {

        /** The keypad, what the hub lets the app set on keypads, and the lock settings; any may be null. */
        fun onKeypadLoaded(keypadInfoParam: KeypadInfo?, keypadCapParam: KeypadCapResp.KeypadCap?, moduleLockParam: ModuleLockResp.ModuleLock?)
    }

    interface Presenter : BaseView.MvpPresenter
}
