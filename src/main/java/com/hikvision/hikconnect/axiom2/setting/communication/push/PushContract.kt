/*
 * Defines the view callbacks that the push presenter uses to fill the push settings screen, or to
 * switch it to a load button; the presenter contract itself declares nothing.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push

import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.CommonPushInfo

import unnamed.BaseView

class PushContract {
    interface PushView : BaseView.PresenterView {
        fun showPushInfo(commonPushInfo: CommonPushInfo, phoneAdvancedList: List<MessageSendPhoneAdvancedInfo>?)
        fun showLoadButton()
    }

    interface PushPresenterContract : BaseView.MvpPresenter {
    }
}
