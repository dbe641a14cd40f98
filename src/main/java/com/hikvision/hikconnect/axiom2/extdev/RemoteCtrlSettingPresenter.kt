package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import org.greenrobot.eventbus.EventBus
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.ExtDevInfoChangedEvent

/**
 * Keeps one key fob's settings, the hub's key-fob capability and the hub's cloud users (whom a key
 * fob can be linked to). A change is sent as a whole config and copied into the cached settings
 * once the hub accepts it.
 */
class RemoteCtrlSettingPresenter(val context: Context, val remoteCtrlId: Int, val view: RemoteCtrlSettingContract.View) :
    BasePresenter(view), RemoteCtrlSettingContract.Presenter {

    val mDeviceId: String? = Axiom2DataManager.getInstance().deviceId
    var capInfo: RemoteCtrlCapInfo? = Axiom2CacheManager.getInstance().getRemoteCtrlCapInfo(mDeviceId)
    var remoteCtrlInfo: RemoteCtrlInfo? = null
    var cloudUsers: CloudUserManageListResp? = null
    /** The cloud users a key fob can be linked to: name shown, user name as the value. */
    val userItems = ArrayList<ActionSheetListDialog.ItemInfo>()

    val operationEnable = 1
    val operationName = 2
    val operationUser = 3
    /** The setting the save in flight changes. */
    var currentOperation = 0

    /** A config holding the key fob's id, to be filled with the one field being changed. */
    fun buildConfigInfo(): ConfigRemoteCtrlInfo {
        val info = ConfigRemoteCtrlInfo()
        info.RemoteCtrl = RemoteCtrlInfo()
        info.RemoteCtrl.id = remoteCtrlId
        info.RemoteCtrl.enabled = remoteCtrlInfo?.enabled ?: false
        info.RemoteCtrl.name = remoteCtrlInfo?.name
        info.RemoteCtrl.relatedNetUserName = remoteCtrlInfo?.relatedNetUserName
        return info
    }

    fun saveConfig(info: ConfigRemoteCtrlInfo) {
        val operation = currentOperation
        subscribe(Axiom2HttpUtil.setRemoteCtrlConfig(mDeviceId, remoteCtrlId, info), object : Axiom2Subscriber<Any?>(view, true) {
            override fun onNext(t: Any?) {
                val current = remoteCtrlInfo ?: return
                when (operation) {
                    operationEnable -> current.enabled = info.RemoteCtrl.enabled
                    operationName -> {
                        current.name = info.RemoteCtrl.name
                        EventBus.getDefault().post(ExtDevInfoChangedEvent(ExtDevType.RemoteControl, current.name, current.id))
                    }
                    operationUser -> current.relatedNetUserName = info.RemoteCtrl.relatedNetUserName
                }
                view.showRemoteCtrlInfo(current, cloudUsers, capInfo)
            }
        })
    }

    /** Takes the capability, the key fob's settings and the cloud users in whatever order they arrive. */
    class LoadDataSubscriber(private val presenter: RemoteCtrlSettingPresenter, private val view: RemoteCtrlSettingContract.View) :
        Axiom2Subscriber<Any?>(view) {

        override fun onNext(t: Any?) {
            when (t) {
                is RemoteCtrlCapResp -> {
                    presenter.capInfo = t.RemoteCtrlCap
                    Axiom2CacheManager.getInstance().setRemoteCtrlCapInfo(presenter.mDeviceId, t.RemoteCtrlCap)
                }
                is ConfigRemoteCtrlInfo -> presenter.remoteCtrlInfo = t.RemoteCtrl
                is CloudUserManageListResp -> {
                    presenter.cloudUsers = t
                    presenter.userItems.clear()
                    t.list?.mapNotNull { it.cloudUserManage?.userName }?.forEach {
                        presenter.userItems.add(ActionSheetListDialog.ItemInfo(Axiom2Utils.getUserDisplayName(it, t), it))
                    }
                }
            }
        }

        override fun onFinish() {
            view.dismissWaitingDialog()
            presenter.remoteCtrlInfo?.let { view.showRemoteCtrlInfo(it, presenter.cloudUsers, presenter.capInfo) }
        }
    }

    /** The key fob is gone from the hub: the lists are read again and the main screen shows. */
    class DeleteSubscriber(private val presenter: RemoteCtrlSettingPresenter, private val view: RemoteCtrlSettingContract.View) :
        Axiom2Subscriber<Any?>(view) {

        override fun onNext(t: Any?) {
            EventBus.getDefault().post(RefreshExtDevAllEvent())
            Axiom2MainActivity.start(presenter.context, 10)
            (presenter.context as? Activity)?.finish()
        }

        override fun onFinish() {
            view.dismissWaitingDialog()
        }
    }
}
