package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.KeypadCapResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadInfo
import com.hikvision.hikconnect.axiom2.http.bean.KeypadListResp
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import com.hikvision.hikconnect.axiom2.http.bean.UnlockModuleReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.LockModuleTypeEnum
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.util.AlarmTimePickerBuilder
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import org.greenrobot.eventbus.EventBus
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.ExtDevInfoChangedEvent
import unnamed.SubsystemUpdateEvent

/**
 * Keeps one keypad's settings, the hub's keypad capability and the lock settings of the hub's
 * keypads and card readers. A change is sent as the whole keypad and kept once the hub accepts it.
 */
class KeyPadSettingPresenter(val context: Context, val view: KeyPadSettingContract.View) :
    BasePresenter(view), KeyPadSettingContract.Presenter {

    val deviceId: String? = Axiom2DataManager.getInstance().deviceId
    var keypadInfo: KeypadInfo? = null
    var keypadCap: KeypadCapResp.KeypadCap? = null
    var moduleLock: ModuleLockResp.ModuleLock? = null
    /** The LED-off period last picked (HH:mm). */
    var startTime: String? = null
    var endTime: String? = null

    /** A copy of the keypad to change fields of (lists and LED periods copied too). */
    fun copyKeypadInfo(): KeypadInfo {
        val source = keypadInfo?.keypad
        val copy = KeypadInfo()
        copy.keypad = KeypadInfo.Keypad().apply {
            id = source?.id
            name = source?.name
            related = source?.related
            seq = source?.seq
            keypadAttrib = source?.keypadAttrib
            subSystem = source?.subSystem?.let { ArrayList(it) }
            checkTime = source?.checkTime
            swipingCardEnabled = source?.swipingCardEnabled
            armByKeyEnabled = source?.armByKeyEnabled
            buzzerEnabled = source?.buzzerEnabled
            alarmVoicePromptEnabled = source?.alarmVoicePromptEnabled
            armWithoutKeyPasswordEnabled = source?.armWithoutKeyPasswordEnabled
            heartBeatInterval = source?.heartBeatInterval
            muteMedicalAlarmEnabled = source?.muteMedicalAlarmEnabled
            setLEDCFG = source?.setLEDCFG?.let { led ->
                KeypadInfo.SetLEDCFG().apply { timeCFGList = led.timeCFGList?.mapTo(ArrayList()) { it.copy() } }
            }
        }
        return copy
    }

    /**
     * type tells what changed: 1 buzzer, 2 name, 3 voice prompt, 4 medical-alarm mute, 5 areas,
     * 6 heartbeat, 7 LED switch, 8 LED period or arming without password, 9 arming by key. The
     * keypad is redrawn once the hub accepts the change.
     */
    fun saveKeypadConfig(id: Int, info: KeypadInfo, type: Int) {
        subscribe(Axiom2HttpUtil.setKeypadConfig(deviceId, id, info), object : Axiom2Subscriber<Any?>(view, true) {
            override fun onNext(t: Any?) {
                keypadInfo = info
                when (type) {
                    2 -> EventBus.getDefault().post(ExtDevInfoChangedEvent(ExtDevType.KeyPad, info.keypad?.name, id))
                    5 -> EventBus.getDefault().post(SubsystemUpdateEvent(5))
                }
                view.onKeypadLoaded(keypadInfo, keypadCap, moduleLock)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // the switches go back to the stored state
                view.onKeypadLoaded(keypadInfo, keypadCap, moduleLock)
            }
        })
    }

    private fun change(type: Int, edit: (KeypadInfo.Keypad) -> Unit) {
        val info = copyKeypadInfo()
        val keypad = info.keypad ?: return
        val id = keypad.id ?: return
        edit(keypad)
        saveKeypadConfig(id, info, type)
    }

    /**
     * The fields the keypad screens change; the hub's keypads hold no highlight, media, volume,
     * tone or fixed-key settings, so those are not sent. offset is the change's type.
     */
    fun updateKeypadConfig(name: String?, highlightIllegalKeypad: Boolean?, mediaSystemInfo: Any?, volume: Int?, tone: String?,
                           fixedKeyMode: String?, offset: Int, withoutPwd: Boolean?) {
        change(offset) { keypad ->
            name?.let { keypad.name = it }
            withoutPwd?.let { keypad.armWithoutKeyPasswordEnabled = it }
        }
    }

    /** alwaysOn: the backlight is never switched off; otherwise it is off in the (first) period. */
    fun updateLedConfig(alwaysOn: Boolean, periodEnabled: Boolean, beginTime: String?, endTime: String?, type: Int) {
        change(type) { keypad ->
            val led = keypad.setLEDCFG ?: KeypadInfo.SetLEDCFG().also { keypad.setLEDCFG = it }
            val list = led.timeCFGList ?: ArrayList<KeypadInfo.TimeCFGListItem>().also { led.timeCFGList = it }
            if (list.isEmpty()) {
                list.add(KeypadInfo.TimeCFGListItem().apply { timeSegment = KeypadInfo.TimeSegment().apply { id = 1 } })
            }
            val segment = list[0].timeSegment ?: KeypadInfo.TimeSegment().also { list[0].timeSegment = it }
            segment.enabled = periodEnabled && !alwaysOn
            beginTime?.let { segment.beginTime = it }
            endTime?.let { segment.endTime = it }
        }
    }

    fun setBuzzerStatus(enabled: Boolean) = change(1) { it.buzzerEnabled = enabled }

    fun setArmByKey(enabled: Boolean) = change(9) { it.armByKeyEnabled = enabled }

    fun setAlarmVoicePrompt(enabled: Boolean) = change(3) { it.alarmVoicePromptEnabled = enabled }

    fun setMuteMedicalAlarm(enabled: Boolean) = change(4) { it.muteMedicalAlarmEnabled = enabled }

    fun updateHeartBeat(seconds: Int) = change(6) { it.heartBeatInterval = seconds }

    /** The areas ticked in the dialog (the select-all row left out). */
    fun updateSubSystem(infos: ArrayList<out MultiSelectDialog.ItemInfo>) =
        change(5) { keypad -> keypad.subSystem = infos.filter { it.checked && !it.isSelectAll }.map { it.id } }

    /** The picker's columns: minutes from the capability's minimum, then seconds. */
    fun updateLockTime(options1: Int, options2: Int) {
        val cap = Axiom2CacheManager.getInstance().getModuleLockCap(deviceId)
        val builder = AlarmTimePickerBuilder().setRange(cap?.lockedTime?.max ?: 30 * 60, cap?.lockedTime?.min ?: 5).initData()
        val lock = moduleLock?.copy() ?: return
        lock.lockedTime = builder.getMinute(options1) * 60 + builder.getSecond(options1, options2)
        saveModuleLock(lock)
    }

    fun updateMaxTryTimes(times: Int) {
        val lock = moduleLock?.copy() ?: return
        lock.maxTryTimes = times
        saveModuleLock(lock)
    }

    private fun saveModuleLock(lock: ModuleLockResp.ModuleLock) {
        val config = ModuleLockResp()
        config.ModuleLock = lock
        subscribe(Axiom2HttpUtil.setModuleLockConfig(deviceId, config), object : Axiom2Subscriber<Any?>(view, true) {
            override fun onNext(t: Any?) {
                moduleLock = lock
                view.onKeypadLoaded(keypadInfo, keypadCap, moduleLock)
            }
        })
    }

    fun unlockExtModule() {
        val req = UnlockModuleReq()
        req.operType = "unlock"
        val item = UnlockModuleReq.ModuleInfoItem()
        item.moduleInfo = UnlockModuleReq.ModuleInfo()
        item.moduleInfo!!.id = moduleLock?.id
        item.moduleInfo!!.type = LockModuleTypeEnum.keypad.name
        req.list = arrayListOf(item)
        subscribe(Axiom2HttpUtil.unlockModule(deviceId, req), object : Axiom2Subscriber<Any?>(view, true) {
            override fun onNext(t: Any?) {
                moduleLock = moduleLock?.copy()?.apply { status = "unlock" }
                view.onKeypadLoaded(keypadInfo, keypadCap, moduleLock)
            }
        })
    }

    /** Takes the keypad off the hub; the main screen shows its peripherals again. */
    fun deleteExtModule(id: Int?, name: String?) {
        id ?: return
        val info = KeypadInfo()
        info.keypad = KeypadInfo.Keypad().apply {
            this.id = id
            this.name = name
            related = false
        }
        subscribe(Axiom2HttpUtil.setKeypadConfig(deviceId, id, info), object : Axiom2Subscriber<Any?>(view, true) {
            override fun onNext(t: Any?) {
                EventBus.getDefault().post(RefreshExtDevAllEvent(ExtDevType.KeyPad))
                Axiom2MainActivity.start(context, 5)
                (context as? Activity)?.finish()
            }
        })
    }

    /** Takes the keypads, the capability and the lock settings in whatever order they arrive. */
    inner class KeypadConfigObserver(private val keypadId: Int, private val presenterView: KeyPadSettingContract.View) :
        Axiom2Subscriber<Any?>(presenterView) {

        override fun onNext(t: Any?) {
            when (t) {
                is KeypadListResp -> t.List?.firstOrNull { it.keypad?.id == keypadId }?.let { keypadInfo = it }
                is KeypadCapResp -> keypadCap = t.keypadCap
                is ModuleLockResp -> moduleLock = t.ModuleLock
            }
        }

        override fun onFinish() {
            presenterView.dismissWaitingDialog()
            presenterView.onKeypadLoaded(keypadInfo, keypadCap, moduleLock)
        }
    }
}
