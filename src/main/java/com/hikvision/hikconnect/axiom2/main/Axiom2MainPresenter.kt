/*
 * Presenter for the main screen. loadData makes sure the hub capabilities are cached, fetching and
 * caching them first if needed, then starts three independent loads: areas, devices and hub
 * status. The area and device loads each merge two requests and collect both replies into one
 * list, which is then split by reply type. Both loads end in filterDevices, which rebuilds
 * deviceList from allDevices and fills each row's area names from subsysList. Whichever of the two
 * loads finishes last therefore decides the names. Arming, disarming, clearing the alarm and the
 * panic alarm go through operate, which reloads everything on success.
 */
package com.hikvision.hikconnect.axiom2.main

import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.HostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.OneKeyAlarmReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputCondReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputConfigSearchResp
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListReq
import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubSystemResp
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCondReq
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.main.dispatcher.SubsysDispatcherV1
import com.hikvision.hikconnect.axiom2.main.dispatcher.SubsysDispatcherV2
import com.hikvision.hikconnect.axiom2.main.model.DeviceInfo
import io.reactivex.Observable
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.Axiom2MainContract
import unnamed.SubSystemInfo
import unnamed.SubsystemDataSource
import java.util.UUID

/**
 * Loads the hub's areas and devices for the main screen, arms, disarms and clears the alarm of the
 * area tapped (currentSubsysId), and switches relay outputs.
 */
class Axiom2MainPresenter(val mainView: Axiom2MainContract.View, val context: Context) :
    BasePresenter(mainView), Axiom2MainContract.Presenter {

    val mView: Axiom2MainContract.View
        get() = mainView

    /**
     * Read once at construction. An empty string stands in when there is no current hub.
     */
    val mDeviceId: String = Axiom2DataManager.getInstance().deviceId ?: ""

    /** The devices shown: those of the area picked for the list (all when -1). */
    val deviceList = ArrayList<DeviceInfo>()

    val subsysList = ArrayList<SubSystemInfo>()

    /**
     * The area that arm, disarm and clearAlarm send; -1 by default. Nothing in this class assigns
     * it.
     */
    var currentSubsysId = -1

    /** The area whose devices the list shows; -1 for all. */
    var deviceFilterSubsysId = -1
        /**
         * Only filterDevices changes it, so each reload reapplies the area the user picked.
         */
        private set

    /** The newer status protocol reports key fobs' state: they open the peripheral page too. */
    val remoteCtrlAsExternalDevice: Boolean
        get() = Axiom2DataManager.getInstance().isNewVersion()

    /**
     * Every zone, peripheral and output module from the last device load. deviceList holds the
     * same objects, filtered.
     */
    private val allDevices = ArrayList<DeviceInfo>()

    /**
     * Each access builds a new dispatcher, chosen by the protocol version at that moment.
     * loadSubsystems therefore uses two separate instances.
     */
    private val dispatcher: SubsystemDataSource
        get() = if (Axiom2DataManager.getInstance().isNewVersion()) SubsysDispatcherV2() else SubsysDispatcherV1()

    /** Reads the hub's capabilities first, once (they choose the protocol), then everything shown. */
    fun loadData() {
        val cap = Axiom2CacheManager.getInstance().getAlarmHostCap(mDeviceId)
        // With cached capabilities, no capability request is made. The panic button shows only
        // when the flag is exactly true.
        if (cap != null) {
            mainView.showOneKeyAlarm(cap.securityCPCap?.isSptOneKeyAlarm == true)
            loadSubsystems()
            loadDevices()
            loadHostStatus()
            return
        }
        // On a cache miss the reply is saved and loadData runs again, which then takes the cached
        // branch. If the request fails, onNext never runs and none of the three loads start.
        subscribe(Axiom2HttpUtil.getAlarmHostCap(mDeviceId), object : Axiom2Subscriber<AlarmHostCap>(mainView) {
            override fun onNext(t: AlarmHostCap) {
                Axiom2CacheManager.getInstance().saveAlarmHostCap(mDeviceId, t)
                loadData()
            }
        })
    }

    fun loadHostStatus() {
        subscribe(Axiom2HttpUtil.getHostStatus(mDeviceId), object : Axiom2Subscriber<HostStatusResp>() {
            override fun onNext(t: HostStatusResp) {
                // A reply without HostStatus leaves the status texts as they were.
                t.HostStatus?.let { mainView.showHostStatus(it) }
            }
        })
    }

    /** The panic alarm, once the countdown ran out. */
    fun oneKeyAlarm() {
        val req = OneKeyAlarmReq()
        req.oneKeyAlarm = OneKeyAlarmReq.OneKeyAlarm()
        operate(Axiom2HttpUtil.oneKeyAlarm(mDeviceId, req))
    }

    fun loadSubsystems() {
        // merge runs the dispatcher's requests concurrently, and toList emits once, after all of
        // them complete. The replies arrive in arrival order, hence the filterIsInstance lookups.
        val requests = Observable.merge(dispatcher.buildStatusRequests(mDeviceId)).toList().toObservable()
        subscribe(requests, object : Axiom2Subscriber<List<BaseResponseStatusResp>>(mainView) {
            override fun onNext(t: List<BaseResponseStatusResp>) {
                // A missing reply or list becomes an empty list, so the area list is cleared
                // rather than left stale.
                val status = t.filterIsInstance<SubSystemResp>().firstOrNull()?.SubSysList?.mapNotNull { it.SubSys }
                    ?: emptyList<SubSysStatusResp>()
                val config = t.filterIsInstance<SubsysConfigResp>().firstOrNull()?.List?.mapNotNull { it.subSys }
                    ?: emptyList<SubsysConfigItem.SubsysConfigInfo>()
                Axiom2DataManager.getInstance().setSubsysItems(status)
                subsysList.clear()
                dispatcher.updateSubsystems(config, status, subsysList)
                Axiom2DataManager.getInstance().setSubList(subsysList)
                mainView.showSubsystems()
                // Reapplies the current filter so device rows get the fresh area names.
                filterDevices(deviceFilterSubsysId)
            }
        })
    }

    fun loadDevices() {
        val cond = AlarmHostStatusCondInfo.all()
        val outputCond = OutputCondReq()
        outputCond.OutputCond = ZoneCondReq.ZoneCond().apply {
            // A fresh 32-character search id per load. maxResults 100 means only the first page of
            // output configs is read.
            searchID = UUID.randomUUID().toString().replace("-", "")
            maxResults = 100
        }
        val requests = Observable.merge(Axiom2HttpUtil.getExternalDeviceStatus(mDeviceId, cond),
            Axiom2HttpUtil.getOutputConfigByPage(mDeviceId, outputCond)).toList().toObservable()
        subscribe(requests, object : Axiom2Subscriber<List<BaseResponseStatusResp>>(mainView) {
            override fun onNext(t: List<BaseResponseStatusResp>) {
                val status = t.filterIsInstance<AlarmHostStatusResp>().firstOrNull()?.alarmHostStatus
                val outputs = t.filterIsInstance<OutputConfigSearchResp>().firstOrNull()?.OutputSearch?.List
                    ?.mapNotNull { it.Output } ?: emptyList()
                allDevices.clear()
                // Zones come first in list order, then sirens, keypads, card readers, repeaters,
                // key fobs and output modules.
                status?.zoneList?.mapNotNull { it.Zone }?.forEach { allDevices.add(zoneInfo(it)) }
                val ex = status?.exDevStatus
                ex?.sirenList?.forEach { add(ExtDevType.Siren, it.siren) }
                ex?.keypadList?.forEach { add(ExtDevType.KeyPad, it.keypad) }
                ex?.cardReaderList?.forEach { add(ExtDevType.CardReader, it.cardReader) }
                ex?.repeaterList?.forEach { add(ExtDevType.Repeater, it.repeater) }
                ex?.remoteList?.forEach { add(ExtDevType.RemoteControl, it.remote) }
                val relays = ArrayList<AlarmHostStatusResp.RelayInfo>()
                ex?.outputModList?.forEach { mod ->
                    val info = add(ExtDevType.OutputModule, mod.outputMod) ?: return@forEach
                    val relay = mod.outputMod?.relayList?.firstOrNull() ?: return@forEach
                    // All of a module's relays go to the data manager, but the row shows only the
                    // first relay. For example, relays 3 and 4 give a row with outputId 3.
                    relays.addAll(mod.outputMod.relayList)
                    info.outputId = relay.id
                    info.outputStatus = relay.status
                    // Matched by relay id against the output configs. With no match, scenarioType
                    // and subSysId stay null.
                    val output = outputs.firstOrNull { it.id == relay.id }
                    info.scenarioType = output?.scenarioType
                    info.subSysId = output?.subSystem
                }
                Axiom2DataManager.getInstance().setRelays(relays)
                Axiom2DataManager.getInstance().saveZoneStatuses(status?.zoneList?.mapNotNull { it.Zone } ?: emptyList())
                filterDevices(deviceFilterSubsysId)
            }
        })
    }

    /**
     * Returns null for a missing status, so callers skip it. Otherwise it appends the new row to
     * allDevices and returns it for extra fields.
     */
    private fun add(type: ExtDevType, status: AlarmHostStatusResp.ExtDevStatusInfo?): DeviceInfo? {
        status ?: return null
        val info = DeviceInfo()
        info.id = status.id
        info.typeEnum = type
        info.name = status.name
        info.model = status.model
        info.status = status.status
        info.signal = status.signal
        info.charge = status.charge
        info.chargeValue = status.chargeValue
        info.temperature = status.temperature
        info.tamperEvident = status.tamperEvident
        info.sirenColor = status.sirenColor
        allDevices.add(info)
        return info
    }

    private fun zoneInfo(zone: ZoneStatusResp): DeviceInfo {
        val info = DeviceInfo()
        info.id = zone.id
        info.typeEnum = ExtDevType.Detector
        info.detectorType = DetectorType.getDetectorType(zone.detectorType)
        info.name = zone.name
        info.model = zone.model
        info.status = zone.status
        info.signal = zone.signal
        info.charge = zone.charge
        info.chargeValue = zone.chargeValue
        info.temperature = zone.temperature
        info.tamperEvident = zone.tamperEvident
        info.bypass = zone.bypassed
        info.alarm = zone.alarm
        info.zoneType = zone.zoneType
        info.waterDetectorAlarm = zone.waterDetectorAlarm
        info.pollingOptionEnable = zone.pollingOptionEnable
        info.relatedChanList = zone.RelatedChanList
        // The zone's linked areas decide which filters show it.
        info.subSysId = zone.linkageSubSystem
        return info
    }

    /** Shows the devices of one area (-1: all). */
    fun filterDevices(subsysId: Int) {
        deviceFilterSubsysId = subsysId
        deviceList.clear()
        // -1 keeps every device. Otherwise a device stays only if its area list contains the id,
        // and a null list is dropped. For example, [1,2] is kept for filter 2 and dropped for
        // filter 3.
        deviceList.addAll(allDevices.filter { subsysId == -1 || it.subSysId?.contains(subsysId) == true })
        // each row names the areas its device is linked to
        deviceList.forEach { device ->
            device.subSysName = device.subSysId?.mapNotNull { id -> subsysList.firstOrNull { it.id == id }?.name }
                ?.takeIf { it.isNotEmpty() }?.joinToString(",")
        }
        mainView.showDevices()
    }

    fun arm(way: ArmWay) {
        operate(Axiom2HttpUtil.arm(mDeviceId, way, SubSysListReq.generateReq(currentSubsysId)))
    }

    fun disarm() {
        operate(Axiom2HttpUtil.disarm(mDeviceId, SubSysListReq.generateReq(currentSubsysId)))
    }

    fun clearAlarm() {
        operate(Axiom2HttpUtil.clearAlarm(mDeviceId, SubSysListReq.generateReq(currentSubsysId)))
    }

    private fun operate(request: Observable<BaseResponseStatusResp>) {
        // Shown here and dismissed in the subscriber's onFinish.
        mainView.showWaitingDialog()
        subscribe(request, object : Axiom2Subscriber<BaseResponseStatusResp>(mainView) {
            override fun onNext(t: BaseResponseStatusResp) {
                // Any successful operation reloads capabilities, areas, devices and status.
                loadData()
            }

            override fun onFinish() {
                mainView.dismissWaitingDialog()
            }
        })
    }

    /** A relay output was switched (open or closed): its row shows the new state. */
    class Axiom2MainPresenterCallback(
        private val presenter: Axiom2MainPresenter,
        private val open: Boolean,
        private val outputNo: Int,
        view: Axiom2MainContract.View
    ) : Axiom2Subscriber<BaseResponseStatusResp>(view) {
        /**
         * Updates locally without a reload. Both lists can hold the same objects, so a row may be
         * set twice to the same "on" or "off".
         */
        override fun onNext(t: BaseResponseStatusResp) {
            val state = if (open) "on" else "off"
            (presenter.allDevices + presenter.deviceList).filter { it.outputId == outputNo }.forEach { it.outputStatus = state }
            presenter.mainView.showDevices()
        }

        override fun onFinish() {
            presenter.mainView.dismissWaitingDialog()
        }
    }

    /** An area was added (enabled and named): the area list is read again. */
    class SubsysConfigObserver(private val presenter: Axiom2MainPresenter, view: Axiom2MainContract.View) :
        Axiom2Subscriber<BaseResponseStatusResp>(view) {
        /**
         * Reloads only the areas, not the devices or status.
         */
        override fun onNext(t: BaseResponseStatusResp) {
            presenter.loadSubsystems()
        }

        override fun onFinish() {
            presenter.mainView.dismissWaitingDialog()
        }
    }
}
