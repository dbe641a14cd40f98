/*
 * Declares the settings screen's MVP contract: the view methods a presenter calls to render
 * settings, host data, line status, device name and messages, and a marker presenter interface.
 */
package com.hikvision.hikconnect.axiom2.setting

import unnamed.BaseView
import unnamed.HostInfo
import unnamed.SettingNode

class Axiom2SettingContract {

    interface View2: BaseView.PresenterView {
        fun refreshSettings()
        fun showHostConfig(hostInfo: HostInfo)
        fun showSettingItems(settingNodes: MutableList<SettingNode>)
        fun showLineStatus(type: Int)
        fun showAlarmHostCap(alarmHostCap: HostInfo)
        fun showDeviceId(deviceName: String)
        fun showMessage(message: String)
    }

    interface Presenter: BaseView.MvpPresenter
}
