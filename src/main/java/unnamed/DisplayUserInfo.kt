/*
 * Holds one user's display data, including permission strings and remote-control and card lists of
 * RemoteCtrlCardInfo. The list adapters read it, and UserListAdapter uses permissionSingleLine to
 * choose between the collapsed and expanded permission layouts.
 */
package unnamed

import com.hikvision.hikconnect.axiom2.constant.CardTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserLevelEnum

data class DisplayUserInfo(
    var userId: Int,
    var username: String?,
    val phone: String?,
    var email: String?,
    var userLevel: UserLevelEnum?,
    var permissions: MutableList<String>? = null,
    var remoteCtrlList: MutableList<RemoteCtrlCardInfo>? = null,
    var cardList: MutableList<RemoteCtrlCardInfo>? = null,
    var permissionSingleLine: Boolean = true,
    var userOperateType: Int = 3,
    var keypadPwdInvalid: Boolean = false,
    var singleKeypad: Boolean = false,
    var nickName: String? = null,
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and componentN, yet
     * toString prints it.
     */
    private var subsysList: MutableList<SysInfo>? = null

    override fun toString(): String {
        return "DisplayUserInfo(id=$userId, username=$username, phone=$phone, email=$email, type=$userLevel, permissions=$permissions, subsysList=$subsysList, remoteCtrlList=$remoteCtrlList, cardList=$cardList, permissionSingleLine=$permissionSingleLine, userOperateType=$userOperateType, keypadPwdInvalid=$keypadPwdInvalid, singleKeypad=$singleKeypad, nickName=$nickName)"
    }

    /**
     * Serves as the entry type for both remoteCtrlList and cardList. isTrue is private but still a
     * constructor property, so it takes part in equals and hashCode.
     */
    data class RemoteCtrlCardInfo(
        var cardId: Int,
        var cardName: String? = null,
        var seq: String? = null,
        var cardType: CardTypeEnum? = null,
        private var isTrue: Boolean = true,
    ) {
        override fun toString(): String {
            return "RemoteCtrlCardInfo(id=$cardId, name=$cardName, seq=$seq, type=$cardType, isTrue=$isTrue)"
        }
    }

    /**
     * Pairs a subsystem id with its name.
     */
    data class SysInfo(
        var sysId: Int,
        var sysName: String?,
    ) {
        override fun toString(): String {
            return "SysInfo(id=$sysId, name=$sysName)"
        }
    }
}
