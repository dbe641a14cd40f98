package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import com.hikvision.hikconnect.axiom2.setting.usermanage.model.Axiom2UserPermissionInfo
import unnamed.BaseContract.MvpPresenter
import unnamed.BaseContract.PresenterView
import unnamed.DisplayUserInfo

/**
 * 说明: 用户详情契约类
 *
 */
class UserDetailContract {

    /**
     * Each show* call fills one section of the user detail screen.
     */
    interface UserDetailView: PresenterView {

        fun onLoadFailed()

        /**
         * 显示用户所属权限级别
         */
        fun showUserLevel(userLevel: Int, configLevel: Int)

        /**
         * 显示用户信息
         */
        fun showUserInfo(info: DisplayUserInfo)

        /**
         * 显示用户权限
         */
        fun showPermissions(permissions: List<Axiom2UserPermissionInfo>)

        /**
         * 显示系统信息权限
         */
        fun showSysInfoPermissions(permissions: List<DisplayUserInfo.SysInfo>, userPermissionCap: UserPermissionCapResp.RemotePermissionCap)

        /**
         * 显示密码长度范围
         */
        fun showPasswordRange(minLen: Int, maxLen: Int)

        /**
         * 显示用户卡信息
         */
        fun showCards(cards: List<DisplayUserInfo.RemoteCtrlCardInfo>)

        /**
         * 显示遥控器信息
         */
        fun showRemoteCtrlCards(remoteCtrlCards: List<DisplayUserInfo.RemoteCtrlCardInfo>)

        /**
         * 显示本地用户权限
         */
        fun showLocalPermissions(permissions: List<Axiom2UserPermissionInfo>)
    }

    interface UserDetailContractPresenter: MvpPresenter {

    }

    /** The user detail screen as UserDetailPresenter fills it. */
    interface View : unnamed.BaseContract.View {
        fun showUserInfo(info: DisplayUserInfo)
        fun showCardList(cards: List<DisplayUserInfo.RemoteCtrlCardInfo>)
        fun showRemoteCtrlList(remoteCtrls: List<DisplayUserInfo.RemoteCtrlCardInfo>)
        /** The keypad password can be typed: its length range. */
        fun showKeypadPasswordRange(min: Int, max: Int)
        /** The duress password can be typed: its length range. */
        fun showDuressPasswordRange(min: Int, max: Int)
        fun showPermissionDialog(permissions: List<Axiom2UserPermissionInfo>)
        fun showPermissionList(permissions: MutableList<Axiom2UserPermissionInfo>)
        fun showSubsystemList(subsystems: MutableList<DisplayUserInfo.SysInfo>, permissionCap: UserPermissionCapResp.RemotePermissionCap?)
        /** A local user's password was saved. */
        fun onLocalUserSaved()
    }

    interface Presenter : MvpPresenter {
        /** 2: the keypad password is to be typed; 3: the duress password. */
        fun setPasswordType(passwordType: Int)
    }

}
