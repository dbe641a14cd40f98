/*
 * Declares the MVP contract for the ARC push screen: the view receives the mutable item list it
 * renders and edits.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.arc

import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo

import unnamed.BaseView

/**
 *@description ARC推送设置接口
 */
class ArcPushContract {
    interface View : BaseView.PresenterView {
        fun showPushItems(pushItems: MutableList<PushItemInfo>)
    }

    interface Presenter : BaseView.MvpPresenter
}
