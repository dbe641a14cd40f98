package com.hikvision.hikconnect.axiom2.add.device

import unnamed.BaseView

/**
 * The add-by-enrolment screen: the hub is put in add mode for one peripheral type, then polled
 * until the peripheral is enrolled.
 */
class AddDeviceContract {

    interface View2 : BaseView.PresenterView {
        /** Add mode is on: the hub waits this many seconds for the peripheral. */
        fun startCountdown(seconds: Int)
        fun onQueryFailed()
    }

    interface Presenter : BaseView.MvpPresenter {
        fun startAddMode()
        fun stopAddMode(showProgress: Boolean = true, quitType: Int = 0)
    }
}
