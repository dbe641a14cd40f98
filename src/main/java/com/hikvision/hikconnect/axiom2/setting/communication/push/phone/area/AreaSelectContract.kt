/*
 * Pairs the area selection view, which receives the loaded area list through showAreas, with a
 * presenter type that adds nothing to its base.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.phone.area

import unnamed.BaseView

/**
 * @desc 地区选择协议
 */
class AreaSelectContract {

    /**
     * 地区选择页面视图接口
     */
    interface View2 : BaseView.PresenterView {

        // 展示区域信息列表
        fun showAreas(areaList: MutableList<AreaItem>)
    }

    interface Presenter : BaseView.MvpPresenter
}
