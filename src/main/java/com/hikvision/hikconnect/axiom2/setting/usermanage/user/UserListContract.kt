/*
 * Declares the view and presenter contract for the user list: the view receives either the users
 * together with the hub capability, which may be null, or an error.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import unnamed.BaseView
import unnamed.DisplayUserInfo

class UserListContract {

    interface UserListView : BaseView.PresenterView {
        fun showUserList(users: MutableList<DisplayUserInfo>, hostCap: AlarmHostCap?)
        fun showError()
    }

    interface Presenter : BaseView.MvpPresenter
}
