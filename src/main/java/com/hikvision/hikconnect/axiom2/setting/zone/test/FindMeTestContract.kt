/*
 * Pairs the test screen's two view callbacks with an empty presenter interface built on BaseView's
 * MVP types.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import unnamed.BaseView

class FindMeTestContract {

    interface Presenter : BaseView.MvpPresenter {

    }

    interface View2 : BaseView.PresenterView {
        fun showTestStarted(seconds: Int)
        fun showTestStopped()
    }
}
