/*
 * Declares the contract for the add-user screen. The view receives either the cloud user-manage
 * capability with an optional local permission capability, or a load failure. The presenter
 * interface adds nothing to MvpPresenter.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCapResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import unnamed.BaseContract.MvpPresenter
import unnamed.BaseContract.PresenterView

/**
 * 说明: 添加用户契约
 *
 */
class AddUserContract {

    interface AddUserView: PresenterView {

        fun onLoadSuccess(cloudUserManage: CloudUserManageCapResp.CloudUserManage,
                          localPermissionCap: UserPermissionCapResp.RemotePermissionCap?)

        fun onLoadFailed()

    }

    interface AddUserContractPresenter: MvpPresenter {

    }

}
