/*
 * Pairs the presenter and view interfaces for the external device screen. The presenter takes
 * commands, such as arm mode, detector and condition updates, a busy flag and the alarm delay. The
 * view receives status to display.
 */
package com.hikvision.hikconnect.axiom2.external

import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import unnamed.BaseView

class ExternalDeviceContract {

    interface ExternalDevicePresenter : BaseView.MvpPresenter {

        fun setArmMode(state: Int)

        fun updateDetector(requester: AlarmHostStatusCondInfo?, type: DetectorType?, state: Int)

        fun updateCondition(requester: AlarmHostStatusCondInfo?)

        /**
         * DeviceLoadedAction sets this to true just before it asks the activity to query status.
         */
        fun setBusy(busy: Boolean)

        /**
         * ClickHandler passes the activity's deviceId as the state argument.
         */
        fun setAlarmDelay(state: Int)
    }

    interface ExternalDeviceView : BaseView.PresenterView {

        fun showArmingStatus(armMode: Int, armingStatus: Int, sosStatus: Boolean, bypassStatus: Boolean, muteStatus: Boolean)

        fun showZoneInfo(statusResp: ZoneStatusResp?, configResp: ZoneConfigResp?, isManual: Boolean, requester: Any?)

        fun showContent()

        fun showHostStatus(statusResp: AlarmHostStatusResp, bypassNumberChange: Boolean)
    }
}
