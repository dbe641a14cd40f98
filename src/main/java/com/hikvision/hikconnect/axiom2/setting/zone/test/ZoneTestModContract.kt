/*
 * Defines the zone test MVP contract: the view receives loaded modes, a start with its duration in
 * seconds, a finish and status strings, and the presenter offers stopTest.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import unnamed.BaseView
import unnamed.ZoneTestItem

/**
 * 目的：报警防区 - 防区测试
 */
class ZoneTestModContract {
    /** View 视图 */
    interface View2 : BaseView.PresenterView {

        fun onTestItemsLoaded(items: List<ZoneTestItem>)

        fun onTestStarted(seconds: Int)

        fun onTestFinished()

        fun onTestStatus(type: String)
    }

    /** Presenter */
    interface Presenter: BaseView.MvpPresenter {
        fun stopTest()
    }
}
