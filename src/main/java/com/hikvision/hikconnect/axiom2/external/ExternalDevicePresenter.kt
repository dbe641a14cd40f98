/*
 * Loads and shows the status and settings of one zone's external detector, and also handles host
 * status, siren settings and a picture push request for the view. updateDetector merges several
 * requests and sorts each response into presenter fields by its runtime type. It hands the
 * collected values to the view once every source has completed. The silent flag, set through
 * setBusy, decides whether a request shows the waiting dialog and whether it ends with showContent
 * or dismissWaitingDialog. Each handler that ends a request resets silent to false, except
 * setAlarmDelay, which neither reads nor resets it.
 */
package com.hikvision.hikconnect.axiom2.external

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItemResp
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItemResp
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonItemResp
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.PircamItemResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenResp
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItemResp
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItemResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItemResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeItemResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneItemConfigInfo
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType

import io.reactivex.Observable

import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager

class ExternalDevicePresenter(view: ExternalDeviceContract.ExternalDeviceView) : BasePresenter(view), ExternalDeviceContract.ExternalDevicePresenter {
    private val view: ExternalDeviceContract.ExternalDeviceView = view

    /**
     * Read once when the presenter is built, with an empty string used when the data manager
     * returns null; every request below uses this value.
     */
    private val serial: String = Axiom2DataManager.getInstance().getDeviceSerial() ?: ""
    /**
     * Filled by updateDetector and never cleared, so a value from an earlier call stays if a later
     * call does not deliver that response.
     */
    private var alarmHostStatus: AlarmHostStatusResp.AlarmHostStatus? = null
    private var zoneConfig: ZoneConfigResp? = null
    private var sensitivityLevel: String? = null
    /**
     * When true, a request skips the waiting dialog and calls showContent instead of
     * dismissWaitingDialog when it ends. It is reset after each request, so setBusy(true) must be
     * called again before each quiet request.
     */
    private var silent = false

    /**
     * Holds the detector bean from the most recent per-type response; a type with no request below
     * leaves the previous bean in place.
     */
    var detector: Any? = null
    /**
     * Set only for detector types whose bean provides getLEDStatus, and only while the view has a
     * context; otherwise it keeps its earlier value or becomes null.
     */
    var ledStatus: String? = null


    /**
     * Builds two to four requests: host status for the condition, the zone config for zoneId, the
     * zone capability only on a cache miss, and at most one detector-specific item config. Their
     * results are collected in onNext and delivered to the view in onComplete.
     */
    override fun updateDetector(alarmHostStatusCondInfo: AlarmHostStatusCondInfo?, detectorType: DetectorType?, zoneId: Int) {
        if (!silent)
            this.view.showWaitingDialog()

        val observableList = ArrayList<Observable<out Any>>()
        val alarmHostStatusObservable = Axiom2HttpUtil.getExternalDeviceStatus(serial, alarmHostStatusCondInfo)
        observableList.add(alarmHostStatusObservable)
        val zoneConfigObservable = Axiom2HttpUtil.getZoneConfigById(serial, zoneId)
        observableList.add(zoneConfigObservable)
        // the zone capability is requested only when it is not cached yet
        var zoneCapResp = Axiom2CacheManager.getInstance().getZoneCap(serial)
        if (zoneCapResp == null) {
            val zoneCapObservable = Axiom2HttpUtil.getZoneCap(serial)
            observableList.add(zoneCapObservable)
        }
        // A null type, or a type not listed here, adds no detector request, so only the generic
        // status, config and capability requests run.
        if (detectorType != null) {
            when (detectorType) {
            //人体
                DetectorType.PIRCAM_DETECTOR -> {
                    val pircamObservable = Axiom2HttpUtil.getPircamItemConfig(serial, zoneId)
                    observableList.add(pircamObservable)
                }
            //紧急按钮
                DetectorType.PANIC_BUTTON -> {
                    val panicButtonObservable = Axiom2HttpUtil.getPanicButtonItemConfig(serial, zoneId)
                    observableList.add(panicButtonObservable)
                }
            //门磁
                DetectorType.MAGNETIC_CONTACT -> {
                    val magneticContactObservable = Axiom2HttpUtil.getMagneticContactItemConfig(serial, zoneId)
                    observableList.add(magneticContactObservable)
                }
            //窄门磁
                DetectorType.SLIM_MAGNETIC_CONTACT_DETECTOR -> {
                    val slimMagneticContactObservable = Axiom2HttpUtil.getSlimMagneticContactItemConfig(serial, zoneId)
                    observableList.add(slimMagneticContactObservable)
                }
            //被动红外
                DetectorType.PASSIVE_INFRARED_DETECTOR -> {
                    val passiveInfraredDetectorObservable = Axiom2HttpUtil.getPassiveInfraredDetectorItemConfig(serial, zoneId)
                    observableList.add(passiveInfraredDetectorObservable)
                }
            //幕帘
                DetectorType.CURTAIN_INFRARED_DETECTOR -> {
                    val curtainInfraredDetectorObservable = Axiom2HttpUtil.getCurtainInfraredDetectorItemConfig(serial, zoneId)
                    observableList.add(curtainInfraredDetectorObservable)
                }

            //室内双技术
                DetectorType.INDOOR_DUAL_TECHNOLOGY_DETECTOR_DETECTOR -> {
                    val indoorDualTechnologyDetectorObservable = Axiom2HttpUtil.getIndoorDualTechnologyDetectorItemConfig(serial, zoneId)
                    observableList.add(indoorDualTechnologyDetectorObservable)
                }
            //玻璃破碎
                DetectorType.GLASS_BREAK_DETECTOR -> {
                    val glassBreakDetectorObservable = Axiom2HttpUtil.getGlassBreakDetectorItemConfig(serial, zoneId)
                    observableList.add(glassBreakDetectorObservable)
                }
            //磁震
                DetectorType.MAGNET_SHOCK_DETECTOR -> {
                    val magnetShockDetectorObservable = Axiom2HttpUtil.getMagnetShockItemConfig(serial, zoneId)
                    observableList.add(magnetShockDetectorObservable)
                }
            //无线水浸
                DetectorType.WATER_LEAK_DETECTOR -> {
                    val waterLeakDetectorObservable = Axiom2HttpUtil.getWaterLeakItemConfig(serial, zoneId)
                    observableList.add(waterLeakDetectorObservable)
                }
            //无线烟感
                DetectorType.WIRELESS_SMOKE_DETECTOR -> {
                    val wirelessSmokeDetectorObservable = Axiom2HttpUtil.getWirelessSmokeItemConfig(serial, zoneId)
                    observableList.add(wirelessSmokeDetectorObservable)
                }
            //无线玻璃破碎
                DetectorType.WIRELESS_GLASS_BREAK_DETECTOR -> {
                    val wirelessGlassBreakDetectorObservable = Axiom2HttpUtil.getWirelessGlassBreakItemConfig(serial, zoneId)
                    observableList.add(wirelessGlassBreakDetectorObservable)
                }
                else -> {
                }
            }
        }
        // Responses arrive in whatever order the server answers, and an error from one source is
        // held until the others finish. For example, if the zone config request fails while the
        // host status and detector requests succeed, both successful results are still stored,
        // then onError runs and showZoneInfo is not called.
        val mergeObservable = Observable.mergeDelayError(observableList)
        addToRxLifeCycle(mergeObservable, object : Axiom2Subscriber<Any>(this.view) {
            override fun onNext(data: Any?) {
                // The merged stream mixes response types, so each emission is matched by class; a
                // zone config response is unwrapped to its Zone before it is stored.
                if (data is AlarmHostStatusResp) {
                    alarmHostStatus = data.alarmHostStatus
                } else if (data is ZoneItemConfigInfo) {
                    zoneConfig = data.Zone
                } else if (data is PircamItemResp) {
                    sensitivityLevel = data.pircam?.sensitivityLevel
                    detector = data.pircam
                    // getLEDStatus needs a Context, so a detached view leaves ledStatus null for
                    // this response.
                    ledStatus = view.getContext()?.let { data.pircam?.getLEDStatus(it) }
                } else if (data is PanicButtonItemResp) {
                    sensitivityLevel = data.panicButton?.sensitivityLevel
                    detector = data.panicButton

                } else if (data is MagneticContactItemResp) {
                    sensitivityLevel = data.magneticContact?.sensitivityLevel
                    detector = data.magneticContact

                } else if (data is SlimMagneticContactItemResp) {
                    sensitivityLevel = data.slimMagneticContact?.sensitivityLevel
                    detector = data.slimMagneticContact
                    ledStatus = view.getContext()?.let { data.slimMagneticContact?.getLEDStatus(it) }

                } else if (data is PassiveInfraredDetectorItemResp) {
                    sensitivityLevel = data.passiveInfraredDetector?.sensitivityLevel
                    detector = data.passiveInfraredDetector
                    ledStatus = view.getContext()?.let { data.passiveInfraredDetector?.getLEDStatus(it) }

                } else if (data is CurtainInfraredDetectorItemResp) {
                    detector = data.curtainInfraredDetector
                    sensitivityLevel = data.curtainInfraredDetector?.sensitivityLevel
                    ledStatus = view.getContext()?.let { data.curtainInfraredDetector?.getLEDStatus(it) }

                } else if (data is IndoorDualTechnologyDetectorItemResp) {
                    detector = data.indoorDualTechnologyDetector
                    sensitivityLevel = data.indoorDualTechnologyDetector?.sensitivityLevel
                    ledStatus = view.getContext()?.let { data.indoorDualTechnologyDetector?.getLEDStatus(it) }

                } else if (data is GlassBreakDetectorItemResp) {
                    detector = data.glassBreakDetector
                    sensitivityLevel = data.glassBreakDetector?.sensitivityLevel
                    ledStatus = view.getContext()?.let { data.glassBreakDetector?.getLEDStatus(it) }

                } else if (data is MagnetShockItemResp) {
                    // These four types carry no sensitivity level or LED status here, so
                    // sensitivityLevel and ledStatus keep whatever an earlier call stored.
                    detector = data.magneticShock
                } else if (data is WaterLeakItemResp) {
                    detector = data.waterLeakItem
                } else if (data is WirelessGlassBreakItemResp) {
                    detector = data.wirelessGlassBreak
                } else if (data is WirelessSmokeItemResp) {
                    detector = data.wirelessSmoke
                } else if (data is ZoneCapResp) {
                    zoneCapResp = data
                    // Caching the capability means the next updateDetector for the same serial
                    // skips the capability request.
                    Axiom2CacheManager.getInstance().saveZoneCap(serial, data)
                }
            }

            override fun onComplete() {
                super.onComplete()
                view.dismissWaitingDialog()
                // Only the first zone of the status list is shown; a null or empty list passes
                // null as the zone status.
                val zoneList = alarmHostStatus?.zoneList
                val zoneStatusResp = if (zoneList != null && zoneList.isNotEmpty()) {
                    zoneList[0].Zone
                } else {
                    null
                }
                view.showZoneInfo(zoneStatusResp, zoneConfig, true, detector)
                // Reset only after the view has been updated, so the whole request was treated as
                // quiet or visible.
                silent = false
            }

            override fun onError(t: Throwable) {
                // A quiet request never opened the dialog, so the content is restored instead; the
                // base error handling runs after this choice.
                if (silent) {
                    view.showContent()
                } else {
                    view.dismissWaitingDialog()
                }
                super.onError(t)
                silent = false
            }
        })
    }

    /**
     * Fetches only the host status for the given condition and passes it straight to the view,
     * without updating the stored fields.
     */
    override fun updateCondition(alarmHostStatusCondInfo: AlarmHostStatusCondInfo?) {
        if (!silent)
            view.showWaitingDialog()
        val externalDeviceStatusObservable = Axiom2HttpUtil.getExternalDeviceStatus(serial, alarmHostStatusCondInfo)
        addToRxLifeCycle(externalDeviceStatusObservable, object : Axiom2Subscriber<Any>(this.view) {
            override fun onNext(data: Any?) {
                // Every emission of this request must be an AlarmHostStatusResp; any other type
                // would fail this cast.
                val alarmHostStatusResp = data as AlarmHostStatusResp
                view.showHostStatus(alarmHostStatusResp, true)
            }

            // Unlike updateDetector, the base error handling runs here before the dialog or
            // content is updated, after success and failure alike.
            override fun onFinish() {
                super.onFinish()
                if (silent) {
                    view.showContent()
                } else {
                    view.dismissWaitingDialog()
                }
                silent = false
            }

        })
    }

    /**
     * Only reads the settings of all sirens and shows the entry whose id equals sirenId; nothing
     * is written to the device. It opens no waiting dialog itself, but its onFinish still
     * dismisses one unless silent is set.
     */
    override fun setArmMode(sirenId: Int) {
        val allSirenConfigObservable = Axiom2HttpUtil.getAllSirenConfig(serial)
        addToRxLifeCycle(allSirenConfigObservable, object : Axiom2Subscriber<Any>(this.view) {
            override fun onNext(data: Any?) {
                val sirenResp = data as SirenResp
                // A null list or no matching id shows nothing, and the request still finishes
                // through onFinish.
                if (sirenResp.list != null) {
                    for (sirenInfo in sirenResp.list) {
                        // The first siren with a matching id wins, and the loop stops there.
                        if (sirenInfo.Siren.id == sirenId) {
                            val siren = sirenInfo.Siren
                            view.showArmingStatus(siren.volume, siren.sounderAlarmDuration, siren.alarmStrobeFlashEnabled, siren.ArmAndDisarmIndicatorCfg.LEDEnabled, siren.ArmAndDisarmIndicatorCfg.buzzerEnabled)
                            break
                        }
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                if (silent) {
                    view.showContent()
                } else {
                    view.dismissWaitingDialog()
                }
                silent = false
            }
        })
    }

    /**
     * Affects only the next request that checks silent, because each of those resets it when it
     * ends.
     */
    override fun setBusy(`is`: Boolean) {
        this.silent = `is`
    }


    /**
     * Always shows the waiting dialog, whatever silent holds, and leaves silent unchanged.
     */
    override fun setAlarmDelay(alarmDelay: Int) {
        view.showWaitingDialog()
        // Sends alarmDelay to the device through the picture push request; the toast below
        // confirms each successful emission.
        val pictureDevicePushObservable = Axiom2HttpUtil.getPictureDevicePush(serial, alarmDelay)
        addToRxLifeCycle(pictureDevicePushObservable, object : Axiom2Subscriber<Any>(this.view) {
            override fun onFinish() {
                view.dismissWaitingDialog()
            }

            override fun onNext(data: Any?) {
                view.showToast(AppResources.string.picture_device_push_alert)
            }
        })
    }


}
