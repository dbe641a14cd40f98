/*
 * Defines the contract for the remote-control settings screen. The presenter pushes loaded data
 * through showRemoteCtrlInfo and asks the view to open the name-input, user-selection and
 * delete-confirmation dialogs.
 */
package com.hikvision.hikconnect.axiom2.extdev

import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import unnamed.BaseView

class RemoteCtrlSettingContract {

    interface View : BaseView.PresenterView {

        fun showRemoteCtrlInfo(info: RemoteCtrlInfo, cloudUserInfo: CloudUserManageListResp?, capInfo: RemoteCtrlCapInfo?)

        fun showNameInput(name: String?)

        fun showActionSheet(items: List<ActionSheetListDialog.ItemInfo>)

        fun showDeleteConfirm()
    }

    interface Presenter : BaseView.MvpPresenter
}
