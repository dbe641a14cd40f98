/*
 * Drives the siren settings screen by caching one siren and its capability, changing one setting
 * at a time on the device and copying each accepted change into the cache. SirenInfoSubscriber
 * fills both cached fields from query responses and redraws the view when its stream completes.
 * updateSirenName builds a request holding the siren's identity plus the new name and sends it for
 * the device id read at construction. On success the sent value is copied into the cache, the view
 * is redrawn and a refresh event is posted. CommandSubscriber only reports that a command was
 * sent.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigSirenItemInfo
import com.hikvision.hikconnect.axiom2.http.bean.SirenCapabilityResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenInfo
import com.hikvision.hikconnect.axiom2.http.bean.SirenResp
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager
import unnamed.BaseView
import unnamed.ExtDevInfoChangedEvent
import unnamed.SubsystemUpdateEvent

class SirenSettingPresenter(private val context: Context, private val view: SirenSettingContract.View) :
    BasePresenter(view), SirenSettingContract.Presenter {
    /**
     * Null until SirenInfoSubscriber finds the matching siren; updateSirenName does nothing while
     * it is null, and the success handler's safe calls then skip the cache update.
     */
    private var sirenInfo: SirenInfo? = null
    /**
     * Set only by SirenInfoSubscriber and handed back to the view on every redraw; setting updates
     * never change it.
     */
    private var sirenCap: SirenCapResp? = null
    /**
     * Read once when the presenter is built.
     */
    private val deviceId = Axiom2DataManager.getInstance().deviceId

    override fun updateSirenName(name: String) {
        // Guards buildSirenConfig, which dereferences the cached siren with !!.
        if (sirenInfo == null) {
            return
        }
        val config = buildSirenConfig()
        // Only the name is added to the identity fields, and type 1 makes the success handler copy
        // it into the cache and post the new name.
        config.Siren.name = name
        sendSirenConfig(config.Siren.id, config, 1)
    }

    private fun buildSirenConfig(): ConfigSirenItemInfo {
        // Starts from a fresh SirenInfo rather than the cached one, so only id, related, seq and
        // whatever the caller sets are filled in.
        return ConfigSirenItemInfo().apply {
            Siren = SirenInfo()
            Siren.id = sirenInfo!!.id
            Siren.related = true
            Siren.seq = sirenInfo?.seq
        }
    }

    // type tells which field of the cached siren info is updated on success
    private fun sendSirenConfig(id: Int, config: ConfigSirenItemInfo, type: Int) {
        view.showLoading()
        subscribe(
            Axiom2HttpUtil.setSirenConfig(deviceId, id, config),
            object : Axiom2Subscriber<Any?>(view) {
                override fun onNext(o: Any?) {
                    view.hideLoading()
                    // The cache changes only after the device accepts the request, and each branch
                    // copies from the sent config, so a failed request leaves the cached siren as
                    // it was. For example, type 11 copies config.Siren.volume into
                    // sirenInfo.volume.
                    when (type) {
                        1 -> {
                            sirenInfo?.name = config.Siren.name
                            EventBus.getDefault().post(
                                ExtDevInfoChangedEvent(
                                    ExtDevType.Siren,
                                    sirenInfo?.name,
                                    sirenInfo?.id
                                )
                            )
                        }

                        2 -> {
                            sirenInfo?.LEDEnabled = config.Siren.LEDEnabled
                        }

                        5 -> {
                            sirenInfo?.ArmAndDisarmIndicatorCfg?.LEDEnabled =
                                config.Siren.ArmAndDisarmIndicatorCfg.LEDEnabled
                        }

                        6 -> {
                            sirenInfo?.ArmAndDisarmIndicatorCfg?.buzzerEnabled =
                                config.Siren.ArmAndDisarmIndicatorCfg.buzzerEnabled
                        }

                        7 -> {
                            sirenInfo?.DisarmIndicatorCfg?.LEDEnabled =
                                config.Siren.DisarmIndicatorCfg.LEDEnabled
                        }

                        8 -> {
                            sirenInfo?.DisarmIndicatorCfg?.buzzerEnabled =
                                config.Siren.DisarmIndicatorCfg.buzzerEnabled
                        }

                        10 -> {
                            sirenInfo?.alarmStrobeFlashEnabled =
                                config.Siren.alarmStrobeFlashEnabled
                        }

                        11 -> {
                            sirenInfo?.volume = config.Siren.volume
                        }

                        12 -> {
                            // This case changes no cached field and only opens the main activity.
                            Axiom2MainActivity.start(context, 7)
                        }

                        13 -> {
                            sirenInfo?.tryAlarmEnabled = config.Siren.tryAlarmEnabled
                        }

                        14 -> {
                            sirenInfo?.subSystem = config.Siren.subSystem
                            EventBus.getDefault().post(SubsystemUpdateEvent(7))
                        }

                        15 -> {
                            sirenInfo?.buzzEnabled = config.Siren.buzzEnabled
                        }

                        16 -> {
                            sirenInfo?.heartBeatInterval = config.Siren.heartBeatInterval
                        }

                        17 -> {
                            sirenInfo?.sounderAlarmDuration =
                                config.Siren.sounderAlarmDuration
                        }
                    }
                    // Runs for every type, including 12 and any type without a branch, so the view
                    // always redraws from the cache and the device list is asked to refresh.
                    view.updateView(sirenInfo, sirenCap)
                    EventBus.getDefault().post(RefreshExtDevAllEvent())
                }

                override fun onError(e: Throwable) {
                    view.hideLoading()
                    // For a volume change only, the view is redrawn from the unchanged cache so it
                    // shows the old volume again.
                    if (type == 11) {
                        view.updateView(sirenInfo, sirenCap)
                    }
                    super.onError(e)
                }
            }
        )
    }

    companion object

    class SirenInfoSubscriber(
        private val presenter: SirenSettingPresenter,
        private val sirenId: Int,
        presenterView: BaseView.PresenterView
    ) : Axiom2Subscriber<Any?>(presenterView) {
        /**
         * The view is redrawn once here, after all query responses are handled, rather than on
         * each onNext.
         */
        override fun onComplete() {
            presenter.view.hideLoading()
            presenter.view.updateView(presenter.sirenInfo, presenter.sirenCap)
            super.onComplete()
        }

        override fun onNext(any: Any?) {
            // Each item must be a BaseResponseStatusResp. A SirenResp sets the cached siren to the
            // first entry whose id equals sirenId and leaves it unchanged if the list is null or
            // nothing matches. A SirenCapabilityResp sets the capability, and other subtypes
            // change nothing.
            val statusResp = any as BaseResponseStatusResp
            if (statusResp is SirenResp) {
                if (statusResp.list != null) {
                    for (`object` in statusResp.list) {
                        if (`object`.Siren.id == sirenId) {
                            presenter.sirenInfo = `object`.Siren
                            break
                        }
                    }
                }
            } else if (statusResp is SirenCapabilityResp) {
                presenter.sirenCap = statusResp.SirenCap
            }
        }

        override fun onError(e: Throwable) {
            // Loading is hidden here as well as in onComplete, so the error path also clears it.
            presenter.view.hideLoading()
            super.onError(e)
        }
    }

    class CommandSubscriber(
        private val presenter: SirenSettingPresenter,
        presenterView: BaseView.PresenterView
    ) : Axiom2Subscriber<Any?>(presenterView) {
        override fun onFinish() {
            super.onFinish()
            presenter.view.hideLoading()
        }

        override fun onNext(any: Any?) {
            // A toast is shown for each emitted item; the item itself is not read.
            presenter.view.showToast(AppResources.string.cmd_send_already)
        }
    }
}
