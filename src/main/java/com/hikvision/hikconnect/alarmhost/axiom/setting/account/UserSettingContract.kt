package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import com.hikvision.hikconnect.alarmhost.axiom.model.UserPermissionInfo
import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract

/** The settings of one user of a 1st-generation hub: its permissions, areas and enabled state. */
class UserSettingContract {

    interface View : BaseAxiomContract.View {
        /** The ids of the areas the user may operate. */
        fun showSubsystemList(subsystems: List<Int>?)

        fun showPermissions(permissions: List<UserPermissionInfo>)

        /** An administrator or installer is looking at an operator. */
        fun showOperatorHint()

        fun showEnableSwitch(enabled: Boolean, show: Boolean)
    }

    interface Presenter : BaseAxiomContract.Presenter
}
