package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderInfo
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderListResp
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import org.greenrobot.eventbus.EventBus
import unnamed.Axiom2DataManager
import unnamed.ExtDevInfoChangedEvent
import unnamed.SubsystemUpdateEvent

/**
 * Keeps one card reader's settings, the hub's card-reader capability and the lock settings of the
 * hub's card readers and keypads. A change is sent as the whole card reader and kept once the hub
 * accepts it.
 */
class CardReaderSettingPresenter(val mContext: Context, val mView: CardReaderSettingContract.CardReaderSettingView) :
    BasePresenter(mView), CardReaderSettingContract.Presenter {

    val mDeviceId: String? = Axiom2DataManager.getInstance().deviceId
    var mCardReaderInfo: CardReaderInfo? = null
    var mCardReaderCap: CardReaderCapResp.CardReaderCap? = null
    var mModuleLock: ModuleLockResp.ModuleLock? = null

    /** A copy of the card reader to change one field of (lists copied too). */
    fun copyCardReaderInfo(): CardReaderInfo {
        val source = mCardReaderInfo?.cardReader
        val copy = CardReaderInfo()
        copy.cardReader = CardReaderInfo.CardReader().apply {
            id = source?.id
            seq = source?.seq
            name = source?.name
            related = source?.related
            LEDEnabled = source?.LEDEnabled
            buzzerEnabled = source?.buzzerEnabled
            subSystem = source?.subSystem?.let { ArrayList(it) }
            checkTime = source?.checkTime
            heartBeatInterval = source?.heartBeatInterval
        }
        return copy
    }

    /**
     * type tells what changed: 1 name, 2 buzzer, 4 taken off the hub, 5 areas, 6 heartbeat interval.
     */
    fun setCardReaderConfig(id: Int, config: CardReaderInfo, type: Int) {
        subscribe(Axiom2HttpUtil.setCardReaderConfig(mDeviceId, id, config), object : Axiom2Subscriber<Any?>(mView, true) {
            override fun onNext(t: Any?) {
                if (type == 4) {
                    EventBus.getDefault().post(RefreshExtDevAllEvent(ExtDevType.CardReader))
                    Axiom2MainActivity.start(mContext, 6)
                    (mContext as? Activity)?.finish()
                    return
                }
                mCardReaderInfo = config
                when (type) {
                    1 -> EventBus.getDefault().post(ExtDevInfoChangedEvent(ExtDevType.CardReader, config.cardReader?.name, id))
                    5 -> EventBus.getDefault().post(SubsystemUpdateEvent(6))
                }
                mView.showCardReader(mCardReaderInfo?.cardReader, mCardReaderCap, mModuleLock)
            }
        })
    }

    fun setModuleLockConfig(moduleLock: ModuleLockResp.ModuleLock) {
        val config = ModuleLockResp()
        config.ModuleLock = moduleLock
        subscribe(Axiom2HttpUtil.setModuleLockConfig(mDeviceId, config), object : Axiom2Subscriber<Any?>(mView, true) {
            override fun onNext(t: Any?) {
                mModuleLock = moduleLock
                mView.showCardReader(mCardReaderInfo?.cardReader, mCardReaderCap, mModuleLock)
            }
        })
    }
}

/**
 * Takes the card readers, the capability and the lock settings in whatever order they arrive, and
 * shows the card reader of the screen once all have come.
 */
class CardReaderSettingPresenterLoadCallback(
    private val presenter: CardReaderSettingPresenter,
    private val cardReaderId: Int,
    private val view: CardReaderSettingContract.CardReaderSettingView
) : Axiom2Subscriber<Any?>(view) {

    override fun onNext(t: Any?) {
        when (t) {
            is CardReaderListResp -> t.List?.firstOrNull { it.cardReader?.id == cardReaderId }?.let { presenter.mCardReaderInfo = it }
            is CardReaderCapResp -> presenter.mCardReaderCap = t.cardReaderCap
            is ModuleLockResp -> presenter.mModuleLock = t.ModuleLock
        }
    }

    override fun onFinish() {
        view.hideLoading()
        view.showCardReader(presenter.mCardReaderInfo?.cardReader, presenter.mCardReaderCap, presenter.mModuleLock)
    }
}

/** The card readers and keypads were unlocked: the lock shows as open. */
class CardReaderSettingPresenterUnlockCallback(
    private val presenter: CardReaderSettingPresenter,
    private val view: CardReaderSettingContract.CardReaderSettingView
) : Axiom2Subscriber<Any?>(view) {

    override fun onNext(t: Any?) {
        presenter.mModuleLock = presenter.mModuleLock?.copy()?.apply { status = "unlock" }
        view.showCardReader(presenter.mCardReaderInfo?.cardReader, presenter.mCardReaderCap, presenter.mModuleLock)
    }

    override fun onFinish() {
        view.hideLoading()
    }
}
