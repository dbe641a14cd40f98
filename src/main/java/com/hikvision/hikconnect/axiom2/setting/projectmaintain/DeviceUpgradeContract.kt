/*
 * Declares the upgrade contract, whose Presenter only extends MvpContract.MvpPresenter and adds no
 * methods of its own.
 */
package com.hikvision.hikconnect.axiom2.setting.projectmaintain

import unnamed.MvpContract

class DeviceUpgradeContract {
    interface Presenter: MvpContract.MvpPresenter
}
