/*
 * Fetches status for the panel whose serial is read from Axiom2DataManager and passes each result
 * to the view. updateCondition, updateDetector and setArmMode each send a request through
 * subscribe and handle the loading indicator in the same way. setBusy sets a shared flag before a
 * fetch, so that the fetch refreshes a screen already on display. Without that flag, the fetch
 * opens and dismisses its own indicator, and every finish clears the flag again. Zone replies are
 * split by the file-level converters into a status object, a config object and the sub-object for
 * one detector type.
 */
package com.hikvision.hikconnect.axiom2.external

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenStatusInfoResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusInfoResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType

import unnamed.Axiom2DataManager
import unnamed.BaseView
import com.hikvision.hikconnect.R

class ExternalDeviceNewPresenter(internal val view: ExternalDeviceContract.ExternalDeviceView) : BasePresenter(view as BaseView.PresenterView), ExternalDeviceContract.ExternalDevicePresenter {
    /**
     * Read once, when the presenter is built. A null serial becomes an empty string, and later
     * changes in the data manager are not picked up.
     */
    private val deviceSerial = Axiom2DataManager.getInstance().deviceSerial ?: ""
    /**
     * Shared by all three fetch methods. The first request to finish clears it, even if other
     * requests are still pending.
     */
    private var isLoading = false

    override fun updateCondition(info: AlarmHostStatusCondInfo?) {
        if (!isLoading) {
            view.showLoading()
        }

        subscribe(Axiom2HttpUtil.getExternalDeviceStatus(deviceSerial, info), object : Axiom2Subscriber<Any>(view as BaseView.PresenterView) {
            // After success or failure, a busy screen is restored with showContent; otherwise
            // only the indicator opened above is dismissed. Either way the busy flag is cleared.
            override fun onFinish() {
                super.onFinish()
                if (isLoading) {
                    view.showContent()
                } else {
                    view.dismissLoading()
                }

                isLoading = false
            }

            override fun onNext(resp: Any) {
                view.showHostStatus(resp as AlarmHostStatusResp, true)
            }
        })
    }

    /**
     * The request uses only zoneId. type has two jobs: it picks the detector sub-object, and its
     * value becomes the config's detectorType.
     */
    override fun updateDetector(info: AlarmHostStatusCondInfo?, type: DetectorType?, zoneId: Int) {
        if (!isLoading) {
            view.showLoading()
        }

        subscribe(Axiom2HttpUtil.getZoneStatusById(deviceSerial, zoneId), object : Axiom2Subscriber<Any>(view as BaseView.PresenterView) {
            override fun onFinish() {
                super.onFinish()
                if (isLoading) {
                    view.showContent()
                } else {
                    view.dismissLoading()
                }

                isLoading = false
            }

            override fun onNext(resp: Any) {
                // The converters accept a null receiver. A null zoneStatus still yields both
                // objects, with fields null and temperature 0.
                val zoneInfo = (resp as ZoneStatusInfoResp).zoneStatus
                view.showZoneInfo(zoneInfo.toZoneStatusResp(), zoneInfo.toZoneConfigResp(type?.value), true, zoneInfo.getDetectorInfo(type))
            }
        })
    }

    override fun setArmMode(sirenId: Int) {
        if (!isLoading) {
            view.showLoading()
        }

        // Reads the siren's status by sirenId and shows it with showArmingStatus.
        subscribe(Axiom2HttpUtil.getSirenById(deviceSerial, sirenId), object : Axiom2Subscriber<Any>(view as BaseView.PresenterView) {
            override fun onFinish() {
                super.onFinish()
                if (isLoading) {
                    view.showContent()
                } else {
                    view.dismissLoading()
                }

                isLoading = false
            }

            override fun onNext(resp: Any) {
                val info = (resp as SirenStatusInfoResp).sirenInfo
                // Missing values fall back to 0 or false. For example, a null sirenInfo shows
                // volume 0, duration 0 and all three switches off.
                view.showArmingStatus(info?.volume ?: 0, info?.sounderAlarmDuration ?: 0, info?.alarmStrobeFlashEnabled ?: false, info?.ArmAndDisarmIndicatorCfg?.LEDEnabled ?: false, info?.ArmAndDisarmIndicatorCfg?.buzzerEnabled ?: false)
            }
        })
    }

    /**
     * Call this before a fetch to have it end in showContent and skip the spinner. The flag lasts
     * only until the next request finishes.
     */
    override fun setBusy(busy: Boolean) {
        isLoading = busy
    }

    override fun setAlarmDelay(delay: Int) {
        // Unlike the fetches above, this always shows the indicator and neither reads nor clears
        // the busy flag.
        view.showLoading()
        subscribe(Axiom2HttpUtil.getPictureDevicePush(deviceSerial, delay), object : Axiom2Subscriber<Any>(view as BaseView.PresenterView) {
            override fun onNext(resp: Any) {
                // Shown only when a response arrives. On failure the only step here is dismissing
                // the indicator.
                view.showToast(R.string.picture_device_push_alert)
            }

            override fun onFinish() {
                view.dismissLoading()
            }
        })
    }
}

/**
 * Copies the status fields one for one, except two. temperature defaults to 0. pollingOptionEnable
 * is read from the panicButton sub-object, so it is null when that sub-object is absent.
 */
private fun ZoneStatusInfo?.toZoneStatusResp() = ZoneStatusResp().apply {
    name = this@toZoneStatusResp?.zoneName
    model = this@toZoneStatusResp?.model
    bypassed = this@toZoneStatusResp?.bypassed
    temperature = this@toZoneStatusResp?.temperature ?: 0
    signal = this@toZoneStatusResp?.signal
    chargeValue = this@toZoneStatusResp?.chargeValue
    charge = this@toZoneStatusResp?.charge
    tamperEvident = this@toZoneStatusResp?.tamperEvident
    isViaRepeater = this@toZoneStatusResp?.isViaRepeater
    repeaterName = this@toZoneStatusResp?.repeaterName
    status = this@toZoneStatusResp?.status
    pollingOptionEnable = this@toZoneStatusResp?.panicButton?.pollingOptionEnable
}

/**
 * detectorType comes from the caller's string and not from the zone info. For example, type?.value
 * of a null type gives null.
 */
private fun ZoneStatusInfo?.toZoneConfigResp(type: String?) = ZoneConfigResp().apply {
    zoneType = this@toZoneConfigResp?.zoneType
    enterDelay = this@toZoneConfigResp?.enterDelay
    exitDelay = this@toZoneConfigResp?.exitDelay
    zoneName = this@toZoneConfigResp?.zoneName
    detectorType = type
}

/**
 * Picks the sub-object matching type. It returns null for a null receiver, a null type or any type
 * not listed, so callers must expect null.
 */
fun ZoneStatusInfo?.getDetectorInfo(type: DetectorType?) = when (type) {
    DetectorType.PASSIVE_INFRARED_DETECTOR -> this?.passiveInfraredDetector
    DetectorType.PIRCAM_DETECTOR -> this?.pircam
    DetectorType.MAGNETIC_CONTACT -> this?.magneticContact
    DetectorType.SLIM_MAGNETIC_CONTACT_DETECTOR -> this?.slimMagneticContact
    DetectorType.PANIC_BUTTON -> this?.panicButton
    DetectorType.INDOOR_DUAL_TECHNOLOGY_DETECTOR_DETECTOR -> this?.indoorDualTechnologyDetector
    DetectorType.CURTAIN_INFRARED_DETECTOR -> this?.curtainInfraredDetector
    DetectorType.GLASS_BREAK_DETECTOR -> this?.glassBreakDetector
    DetectorType.MAGNET_SHOCK_DETECTOR -> this?.magnetShockDetector
    DetectorType.WATER_LEAK_DETECTOR -> this?.waterLeakDetector
    DetectorType.WIRELESS_GLASS_BREAK_DETECTOR -> this?.wirelessGlassDetector
    DetectorType.WIRELESS_SMOKE_DETECTOR -> this?.wirelessSmokeDetector
    else -> null
}
