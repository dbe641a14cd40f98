package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRepeaterInfo
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterInfo
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterListResp
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import org.greenrobot.eventbus.EventBus
import unnamed.Axiom2DataManager
import unnamed.ExtDevInfoChangedEvent

/**
 * Keeps one repeater's settings and the hub's repeater capability; a change is sent as a config
 * holding the repeater's id and the changed field, and kept once the hub accepts it.
 */
class RepeaterSettingPresenter(val context: Context, val view: RepeaterSettingContract.View) :
    BasePresenter(view), RepeaterSettingContract.Presenter {

    val deviceSerial: String? = Axiom2DataManager.getInstance().deviceId
    var currentInfo: RepeaterInfo? = null
    var capInfo: RepeaterCapResp? = null

    /** A config holding the repeater's id and serial, to be filled with the field being changed. */
    fun createConfigInfo(): ConfigRepeaterInfo {
        val config = ConfigRepeaterInfo()
        config.Repeater = RepeaterInfo()
        config.Repeater.id = currentInfo?.id ?: 0
        config.Repeater.seq = currentInfo?.seq
        config.Repeater.related = true
        return config
    }

    fun modifyName(name: String) {
        if (currentInfo == null) {
            return
        }
        val config = createConfigInfo()
        config.Repeater.name = name
        setRepeaterConfig(config.Repeater.id, config, 1)
    }

    /** type tells what changed: 1 name, 2 taken off the hub, 3 heartbeat interval. */
    fun setRepeaterConfig(id: Int, config: ConfigRepeaterInfo, type: Int) {
        subscribe(Axiom2HttpUtil.setRepeaterConfig(deviceSerial, id, config), object : Axiom2Subscriber<Any?>(view, true) {
            override fun onNext(t: Any?) {
                when (type) {
                    1 -> {
                        currentInfo?.name = config.Repeater.name
                        EventBus.getDefault().post(ExtDevInfoChangedEvent(ExtDevType.Repeater, config.Repeater.name, id))
                    }
                    2 -> {
                        EventBus.getDefault().post(RefreshExtDevAllEvent(ExtDevType.Repeater))
                        Axiom2MainActivity.start(context, 8)
                        (context as? Activity)?.finish()
                        return
                    }
                    3 -> currentInfo?.heartBeatInterval = config.Repeater.heartBeatInterval
                }
                view.onRepeaterInfoLoaded(currentInfo, capInfo)
            }
        })
    }

    /** Takes the repeater list and the capability in whatever order they arrive. */
    class RepeaterInfoObserver(private val presenter: RepeaterSettingPresenter, private val repeaterId: Int, private val view: RepeaterSettingContract.View) :
        Axiom2Subscriber<Any?>(view) {

        override fun onNext(t: Any?) {
            when (t) {
                is RepeaterListResp -> t.List?.firstOrNull { it.Repeater?.id == repeaterId }?.let { presenter.currentInfo = it.Repeater }
                is RepeaterCapResp -> presenter.capInfo = t
            }
        }

        override fun onFinish() {
            view.dismissWaitingDialog()
            view.onRepeaterInfoLoaded(presenter.currentInfo, presenter.capInfo)
        }
    }
}
