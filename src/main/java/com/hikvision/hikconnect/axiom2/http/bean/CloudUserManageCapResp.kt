/*
 * Describes each cloud user field with a Gson-mapped range or option-list descriptor, read under
 * the "CloudUserManage" key. The status fields come from BaseResponseStatusResp. Cards and remote
 * controls are each described as a list with a size and one item descriptor, and both use
 * CardRemoteCtrlCap for the id and name limits. Property names become JSON keys unchanged unless
 * @SerializedName overrides them.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * Description 互联网用户管理通用类
 */
class CloudUserManageCapResp : BaseResponseStatusResp(){

    @SerializedName("CloudUserManage")
    var cloudUserManage : CloudUserManage? = null

    class CloudUserManage {
        var enabled: OptionBooleanListResp? = null //(用于删除用户);若enabled="false",则设备端删除此用户,否则修改

        var emailAddress: RangeResp? = null //邮箱地址

        var emailAddressSessionAuthInfo: RangeResp? = null //是否有效的邮箱地址，true为真实邮箱，false为虚拟邮箱

        var userName: RangeResp? = null //用户名

        var userNameSessionAuthInfo: RangeResp? = null //用户名是否有效

        var userNickName: RangeResp? = null //用户昵称

        /**
         * The capitalised name is kept because Gson uses it as the JSON key exactly as written.
         */
        var CardList: CardListCap? = null //卡列表

        var password: RangeResp? = null //web登陆密码

        var keypadPassword: RangeResp? = null //键盘密码（PIN）

        var keypadPasswordTimes: RangeResp? = null //键盘密码错误次数上限

        var duressPassword: RangeResp? = null //胁迫密码

        var singleKeypadEnable: OptionBooleanListResp? = null //单用户设防撤防

        var phoneNum: RangeResp? = null //手机号

        var phoneNumSessionAuthInfo: RangeResp? = null //是否有效的手机号

        var loginPassword: RangeResp? = null //云端登陆密码

        var userLevel: OptionListResp? = null //用户等级（用户类型）

        var salt: RangeResp? = null //加密服务对应用户名的加密key

        var salt2: RangeResp? = null //加密服务对应密码的加密key

        var userOperateType: RangeResp? = null //用户操作

        var remoteCtrlList: RemoteCtrlListCap? = null //遥控器列表

        var delRelatedAccountInfoEnabled: OptionBooleanListResp? = null

    }

    class CardListCap {
        @SerializedName("@size")
        var size: Int? = null

        /**
         * Holds one descriptor object, not a list of cards.
         */
        var Card: CardRemoteCtrlCap? = null
    }

    /*用户所有物*/
    class CardRemoteCtrlCap {
        var id: RangeResp? = null //卡ID

        var name: RangeResp? = null //卡名
    }

    class RemoteCtrlListCap {
        @SerializedName("@size")
        var size: Int? = null

        var remoteCtrl: CardRemoteCtrlCap? = null
    }

}
