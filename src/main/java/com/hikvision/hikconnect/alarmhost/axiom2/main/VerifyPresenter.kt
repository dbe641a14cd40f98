package com.hikvision.hikconnect.alarmhost.axiom2.main

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManage
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageReq
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageResp
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService
import unnamed.UserManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Verifies the account's user on the hub (deviceSerialNo) before the action the device card asked
 * for (verifyType: 1 the arm/disarm/clear-alarm panel, 2 the hub's screens, 6 clear the alarm, 7
 * the hub's main screen), then starts that action.
 */
abstract class VerifyPresenter(
    val verifyPresenterView: VerifyContract.View,
    val deviceSerialNo: String
) : BasePresenter(verifyPresenterView) {

    var verifyType: Int? = null
    var salt: String? = null
    var salt2: String? = null

    abstract fun startVerify(type: Int, showRetry: Boolean)

    abstract fun setCredentials(userName: String, password: String)

    abstract fun retryVerify(type: Int)

    /**
     * The hub's user of this account is not set up for it yet: with a nickname other than the
     * account's, the nickname is written to the hub first and the check repeated; else the user's
     * hub password is asked for.
     */
    fun setFirstUserLogin(type: Int, userManageResp: CloudUserManageResp, updateNickName: Boolean = false) {
        verifyType = type
        val user = userManageResp.cloudUserManage
        if (!updateNickName || user?.id == null) {
            verifyPresenterView.hideLoading()
            verifyPresenterView.showPasswordInput(user?.userName)
            return
        }
        val req = CloudUserManageReq()
        req.cloudUserManage = CloudUserManage(id = user.id, userName = user.userName,
            userNickName = UserManager.instance.getUserInfo()?.getNikeName())
        addSubscription(Axiom2HttpUtil.setCloudUser(deviceSerialNo, user.id!!, req),
            object : Axiom2Subscriber<BaseResponseStatusResp>() {
                override fun onFinish() {
                    retryVerify(type)
                }
            })
    }

    /** The account has no user on the hub: the hub's administrator must add it first. */
    fun onUserNotFound(userLevel: String) {
        verifyPresenterView.hideLoading()
        verifyPresenterView.showToast(AppResources.string.user_not_exist)
        verifyPresenterView.finishVerify()
    }

    fun onVerifySuccess(type: Int) {
        val context = verifyPresenterView.getContext()
        val service = ARouter.getInstance().navigation(AlarmHostService::class.java)
        val manager = (context as? FragmentActivity)?.supportFragmentManager
        when (type) {
            1 -> if (manager != null) {
                // the quick panel: the operation names, in the panel's order, with their service calls
                val items = listOf(
                    ActionSheetListDialog.ItemInfo(context.getString(AppResources.string.host_out_organizedefence)),
                    ActionSheetListDialog.ItemInfo(context.getString(AppResources.string.host_disarming)),
                    ActionSheetListDialog.ItemInfo(context.getString(AppResources.string.axiom2_clear_alarm)))
                ActionSheetListDialog(context, items, object : ActionSheetListDialog.SheetItemClickListener {
                    override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> service.showAwayArmDialog(manager, deviceSerialNo)
                            1 -> service.showDisarmDialog(manager, deviceSerialNo)
                            else -> service.showClearAlarmDialog(manager, deviceSerialNo)
                        }
                    }
                }).show()
            }
            6 -> if (manager != null) service.showClearAlarmDialog(manager, deviceSerialNo)
            7 -> service.openAxiom2Main(context)
            else -> service.openAxiom2MainOrSetting(context)
        }
    }
}
