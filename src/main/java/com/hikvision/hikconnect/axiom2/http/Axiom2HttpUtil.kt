/*
 * Builds every hub request from a resource path, an HTTP method, an optional body and a reply
 * class. All of them go through one helper that hands the request to ISAPIFactory's emitter inside
 * Observable.fromCallable. Most paths sit under the SecurityCP root and end with the JSON format
 * query. PUT changes are read back as a plain status reply. GETs and a few POSTs or PUTs parse
 * into the bean given. Paths are grouped by resource: hub and areas, zones, detector types,
 * enrolment, peripherals, users, notifications and linked cameras.
 */
package com.hikvision.hikconnect.axiom2.http

import com.hikvision.hikconnect.alarmhost.axiom2.http.ISAPIFactory
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CardListResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderInfo
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderListResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderModReq
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderModeCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCondReq
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListCondResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageReq
import com.hikvision.hikconnect.axiom2.http.bean.ConfigOutputInfo
import com.hikvision.hikconnect.axiom2.http.bean.ConfigOutputModuleInfo
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRemoteCtrlInfo
import com.hikvision.hikconnect.axiom2.http.bean.ConfigRepeaterInfo
import com.hikvision.hikconnect.axiom2.http.bean.ConfigSirenItemInfo
import com.hikvision.hikconnect.axiom2.http.bean.ControlOutputReq
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.DeleteCloudUserReq
import com.hikvision.hikconnect.axiom2.http.bean.DetectionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.DetectionProgressResp
import com.hikvision.hikconnect.axiom2.http.bean.DetectionResp
import com.hikvision.hikconnect.axiom2.http.bean.DetectionZoneReq
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordCapResp
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordInfo
import com.hikvision.hikconnect.axiom2.http.bean.FindMeReq
import com.hikvision.hikconnect.axiom2.http.bean.FindMeResp
import com.hikvision.hikconnect.axiom2.http.bean.GetUsersByTypeReq
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.HostConfigCapResp
import com.hikvision.hikconnect.axiom2.http.bean.HostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelStatusList
import com.hikvision.hikconnect.axiom2.http.bean.KeypadCapResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadInfo
import com.hikvision.hikconnect.axiom2.http.bean.KeypadListResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadModReq
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockCapResp
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItemResp
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactCapResp
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItemResp
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedCap
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedListResp
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import com.hikvision.hikconnect.axiom2.http.bean.OneKeyAlarmReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputCapResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputCondReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputConfigSearchResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleCapabilityResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleModReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleResp
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonItemResp
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.PircamCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PircamItemResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlListResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlModReq
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterListResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterModReq
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchProgressResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchReq
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchResultResp
import com.hikvision.hikconnect.axiom2.http.bean.SendARCCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SendArcListResp
import com.hikvision.hikconnect.axiom2.http.bean.SendCloudCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SendCloudResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenCapabilityResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenModReq
import com.hikvision.hikconnect.axiom2.http.bean.SirenModeCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenResp
import com.hikvision.hikconnect.axiom2.http.bean.SirenStatusInfoResp
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItemResp
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannel
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannelCap
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListReq
import com.hikvision.hikconnect.axiom2.http.bean.SubSystemResp
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.UnlockModuleReq
import com.hikvision.hikconnect.axiom2.http.bean.UserCheckResponse
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionListResp
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItemResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItemResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeItemResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneAddStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneAlarmTimeFilterCap
import com.hikvision.hikconnect.axiom2.http.bean.ZoneAlarmTimeFilterInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneItemConfigInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneModCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneModReq
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusInfoResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelList
import io.reactivex.Observable
import unnamed.Axiom2DataManager

/**
 * The hub's ISAPI resources. Each call returns a cold Observable that sends its request when
 * subscribed (on the subscribing thread) and emits the hub's reply once; the first argument is
 * the hub's serial. Failures: BaseAxiomException when the hub refuses, ISAPIException when it
 * can't be reached.
 */
object Axiom2HttpUtil {

    /**
     * Root of the security-panel resources. The hub, area, zone, peripheral, user and notification
     * paths all start here.
     */
    private const val CP = "/ISAPI/SecurityCP"
    /**
     * Query suffix that asks for JSON. It starts with "?", so any path that needs more query
     * fields writes "&format=json" itself, as arm and getPictureDevicePush do.
     */
    private const val JSON = "?format=json"

    /**
     * The emitter's send runs again on every subscription, so subscribing twice sends the request
     * twice. Anything send throws reaches onError. In RxJava 2, a null returned from the callable
     * is also turned into an error.
     */
    private fun <T> request(serial: String?, method: String, path: String, body: Any?, type: Class<T>): Observable<T> {
        return Observable.fromCallable { ISAPIFactory.emitter().send(serial, method, path, body, type) }
    }

    /**
     * GET requests carry no body.
     */
    private fun <T> get(serial: String?, path: String, type: Class<T>) = request(serial, "GET", path, null, type)

    /**
     * Every PUT made through this helper is parsed as BaseResponseStatusResp, whatever was sent.
     */
    private fun put(serial: String?, path: String, body: Any?) =
        request(serial, "PUT", path, body, BaseResponseStatusResp::class.java)

    // ---- hub and areas

    @JvmStatic
    fun getAlarmHostCap(serial: String?) = get(serial, "$CP/capabilities$JSON", AlarmHostCap::class.java)

    /**
     * GET /ISAPI/SecurityCP/Configuration/capabilities?format=json, which is the configuration
     * capability rather than the top-level capability above.
     */
    @JvmStatic
    fun getHostConfigCap(serial: String?) = get(serial, "$CP/Configuration/capabilities$JSON", HostConfigCapResp::class.java)

    /**
     * Configuration of all areas, read from Configuration/subSys. Their live state comes from
     * status/subSystems, below.
     */
    @JvmStatic
    fun getSubsysConfig(serial: String?) = get(serial, "$CP/Configuration/subSys$JSON", SubsysConfigResp::class.java)

    /**
     * Live state of the areas, from status/subSystems. It is a separate resource from their
     * configuration.
     */
    @JvmStatic
    fun getSubsysStatus(serial: String?) = get(serial, "$CP/status/subSystems$JSON", SubSystemResp::class.java)

    /**
     * Writes one area's configuration: the id goes into the path and the item into the body.
     */
    @JvmStatic
    fun setSubsystemConfig(serial: String?, id: Int, config: SubsysConfigItem) =
        put(serial, "$CP/Configuration/subSys/$id$JSON", config)

    /** Arms the areas of the request, away or stay. */
    @JvmStatic
    fun arm(serial: String?, way: ArmWay, req: SubSysListReq) =
        put(serial, "$CP/control/arm?ways=${way.value}&format=json", req)

    /**
     * Takes the same area list request as arm, but without a way query.
     */
    @JvmStatic
    fun disarm(serial: String?, req: SubSysListReq) = put(serial, "$CP/control/disarm$JSON", req)

    /**
     * Clears alarms in the areas of the request, using the same request type as arm and disarm.
     */
    @JvmStatic
    fun clearAlarm(serial: String?, req: SubSysListReq) = put(serial, "$CP/control/clearAlarm$JSON", req)

    /** The hub's own state: power, battery, enclosure, networks (the main screen's status panel). */
    @JvmStatic
    fun getHostStatus(serial: String?) = get(serial, "$CP/status/host$JSON", HostStatusResp::class.java)

    /** The panic alarm of the main screen: the hub alarms in all its areas. */
    @JvmStatic
    fun oneKeyAlarm(serial: String?, req: OneKeyAlarmReq) = put(serial, "$CP/control/oneKeyAlarm$JSON", req)

    /**
     * Lies outside the SecurityCP root and sends no body. The reply is still parsed as a status.
     */
    @JvmStatic
    fun reboot(serial: String?) = put(serial, "/ISAPI/System/reboot$JSON", null)

    /** The status of the zones and peripherals the condition asks for. */
    @JvmStatic
    fun getExternalDeviceStatus(serial: String?, cond: AlarmHostStatusCondInfo?) =
        request(serial, "POST", "$CP/status/exDevStatus$JSON", cond ?: AlarmHostStatusCondInfo(), AlarmHostStatusResp::class.java)

    /**
     * The output number goes into the path. The request says what to do with that output.
     */
    @JvmStatic
    fun ctrlOutput(serial: String?, outputNo: Int, req: ControlOutputReq) =
        put(serial, "$CP/control/outputs/$outputNo$JSON", req)

    /**
     * Checks the user that the session holds (Axiom2DataManager's user name and password) against
     * the hub's users, and returns the user's level and permissions.
     */
    @JvmStatic
    fun userCheck(serial: String?): Observable<UserCheckResponse> =
        userCheck(serial, Axiom2DataManager.getInstance().userName, Axiom2DataManager.getInstance().password)

    /** Checks a user name and password on the hub. */
    @JvmStatic
    fun userCheck(serial: String?, userName: String?, password: String?): Observable<UserCheckResponse> {
        // Nested maps are serialized into the body {"UserCheck": {"userName": …, "password": …}}.
        val body = mapOf("UserCheck" to mapOf("userName" to userName, "password" to password))
        // A POST, so the credentials travel in the body rather than in the query.
        return request(serial, "POST", "$CP/userCheck$JSON", body, UserCheckResponse::class.java)
    }

    // ---- zones

    @JvmStatic
    fun getZoneCap(serial: String?) = get(serial, "$CP/Configuration/zones/capabilities$JSON", ZoneCapResp::class.java)

    /**
     * Zone 4, for example, is read from /ISAPI/SecurityCP/Configuration/zones/4?format=json.
     */
    @JvmStatic
    fun getZoneConfigById(serial: String?, zoneId: Int) =
        get(serial, "$CP/Configuration/zones/$zoneId$JSON", ZoneItemConfigInfo::class.java)

    /**
     * Writes back to the same path and bean type that getZoneConfigById reads.
     */
    @JvmStatic
    fun setZoneConfig(serial: String?, zoneId: Int, config: ZoneItemConfigInfo) =
        put(serial, "$CP/Configuration/zones/$zoneId$JSON", config)

    /**
     * The zone's live status comes from the status branch, not from the configuration branch.
     */
    @JvmStatic
    fun getZoneStatusById(serial: String?, zoneId: Int) =
        get(serial, "$CP/status/zones/$zoneId$JSON", ZoneStatusInfoResp::class.java)

    /**
     * Bypass and bypassRecover send no body. The zone id in the path is all they carry.
     */
    @JvmStatic
    fun bypass(serial: String?, zoneId: Int) = put(serial, "$CP/control/bypass/$zoneId$JSON", null)

    /**
     * Undoes bypass for the same zone path under control/bypassRecover.
     */
    @JvmStatic
    fun bypassRecover(serial: String?, zoneId: Int) = put(serial, "$CP/control/bypassRecover/$zoneId$JSON", null)

    /**
     * Limits of the zone alarm time filter. The filter's values come from
     * getZoneAlarmTimeFilterInfo.
     */
    @JvmStatic
    fun getZoneAlarmTimeFilterCap(serial: String?) =
        get(serial, "$CP/Configuration/zoneAlarmTimeFilter/capabilities$JSON", ZoneAlarmTimeFilterCap::class.java)

    /**
     * Hub-wide filter settings: no zone id is given.
     */
    @JvmStatic
    fun getZoneAlarmTimeFilterInfo(serial: String?) =
        get(serial, "$CP/Configuration/zoneAlarmTimeFilter$JSON", ZoneAlarmTimeFilterInfo::class.java)

    /**
     * Per-zone limits of the walk test that testZoneDetection starts.
     */
    @JvmStatic
    fun getTestZoneDetectionCap(serial: String?, zoneId: Int) =
        get(serial, "$CP/detection/zones/$zoneId/capabilities$JSON", DetectionCapResp::class.java)

    /** Starts a walk test of the zone; the reply gives how long it runs. */
    @JvmStatic
    fun testZoneDetection(serial: String?, zoneId: Int, req: DetectionZoneReq) =
        request(serial, "PUT", "$CP/detection/zones/$zoneId$JSON", req, DetectionResp::class.java)

    /**
     * Reports on the test running on this zone, the one started through the same
     * detection/zones/{id} path.
     */
    @JvmStatic
    fun getZoneDetectionProgress(serial: String?, zoneId: Int) =
        get(serial, "$CP/detection/zones/$zoneId/progress$JSON", DetectionProgressResp::class.java)

    /** Ends a walk test early; the answer has no body (Void), the request completes once the hub took it. */
    @JvmStatic
    fun testZoneDetectionStop(serial: String?, zoneId: Int, req: DetectionZoneReq): Observable<Void?> =
        put(serial, "$CP/detection/zones/$zoneId$JSON", req).ignoreElements().toObservable()

    /** Makes a peripheral beep and flash so it can be found; the reply gives for how long. */
    @JvmStatic
    fun findMeTest(serial: String?, req: FindMeReq) =
        request(serial, "PUT", "$CP/detection/findMe$JSON", req, FindMeResp::class.java)

    /**
     * A PUT whose reply is parsed as a match result instead of a plain status.
     */
    @JvmStatic
    fun operateRepeatersMatch(serial: String?, req: RepeatersMatchReq) =
        request(serial, "PUT", "$CP/ExDevice/repeaters/match$JSON", req, RepeatersMatchResultResp::class.java)

    /**
     * Reports how the repeater matching started by operateRepeatersMatch is going.
     */
    @JvmStatic
    fun getRepeatersMatchProgress(serial: String?) =
        get(serial, "$CP/ExDevice/repeaters/match/progress$JSON", RepeatersMatchProgressResp::class.java)

    /** Makes a PIR camera take a picture after delay seconds and push it. */
    @JvmStatic
    fun getPictureDevicePush(serial: String?, delay: Int) =
        put(serial, "$CP/control/pictureDevice/push?delay=$delay&format=json", null)

    // ---- detector settings, per detector type

    private fun zoneDetector(zoneId: Int, kind: String) = "$CP/Configuration/zones/$zoneId/$kind$JSON"

    /**
     * The capability is per detector type, not per zone. detectorCap("pircam") gives
     * /ISAPI/SecurityCP/Configuration/zones/pircam/capabilities?format=json, while zoneDetector(3,
     * "pircam") gives …/zones/3/pircam?format=json.
     */
    private fun detectorCap(kind: String) = "$CP/Configuration/zones/$kind/capabilities$JSON"

    /**
     * Each detector type below has three calls: a type-wide capability, plus a per-zone read and a
     * write that share one path and one bean type.
     */
    @JvmStatic
    fun getCurtainInfraredDetectorCap(serial: String?) =
        get(serial, detectorCap("curtainInfraredDetector"), CurtainInfraredDetectorCapResp::class.java)

    /**
     * Reads the curtain detector settings of one zone.
     */
    @JvmStatic
    fun getCurtainInfraredDetectorItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "curtainInfraredDetector"), CurtainInfraredDetectorItemResp::class.java)

    /**
     * Sends back the item bean that the read above returns.
     */
    @JvmStatic
    fun setCurtainInfraredDetectorItemConfig(serial: String?, zoneId: Int, item: CurtainInfraredDetectorItemResp) =
        put(serial, zoneDetector(zoneId, "curtainInfraredDetector"), item)

    /**
     * The type segment here is glassBreakDetector. The wireless glass-break calls further down use
     * a different segment.
     */
    @JvmStatic
    fun getGlassBreakDetectorCap(serial: String?) =
        get(serial, detectorCap("glassBreakDetector"), GlassBreakDetectorCapResp::class.java)

    /**
     * Per-zone glass-break settings.
     */
    @JvmStatic
    fun getGlassBreakDetectorItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "glassBreakDetector"), GlassBreakDetectorItemResp::class.java)

    /**
     * Writes to the same per-zone path as the read.
     */
    @JvmStatic
    fun setGlassBreakDetectorItemConfig(serial: String?, zoneId: Int, item: GlassBreakDetectorItemResp) =
        put(serial, zoneDetector(zoneId, "glassBreakDetector"), item)

    /**
     * Capability for the indoorDualTechnologyDetector type.
     */
    @JvmStatic
    fun getIndoorDualTechnologyDetectorCap(serial: String?) =
        get(serial, detectorCap("indoorDualTechnologyDetector"), IndoorDualTechnologyDetectorCapResp::class.java)

    /**
     * Per-zone dual-technology settings.
     */
    @JvmStatic
    fun getIndoorDualTechnologyDetectorItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "indoorDualTechnologyDetector"), IndoorDualTechnologyDetectorItemResp::class.java)

    /**
     * Writes to the path of the read above.
     */
    @JvmStatic
    fun setIndoorDualTechnologyDetectorItemConfig(serial: String?, zoneId: Int, item: IndoorDualTechnologyDetectorItemResp) =
        put(serial, zoneDetector(zoneId, "indoorDualTechnologyDetector"), item)

    /**
     * The segment is magnetShockDetector. It is separate from magneticContact and
     * slimMagneticContact.
     */
    @JvmStatic
    fun getMagnetShockCap(serial: String?) =
        get(serial, detectorCap("magnetShockDetector"), MagnetShockCapResp::class.java)

    /**
     * Per-zone magnet-shock settings.
     */
    @JvmStatic
    fun getMagnetShockItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "magnetShockDetector"), MagnetShockItemResp::class.java)

    /**
     * Writes to the magnet-shock path of the read.
     */
    @JvmStatic
    fun setMagnetShockItemConfig(serial: String?, zoneId: Int, item: MagnetShockItemResp) =
        put(serial, zoneDetector(zoneId, "magnetShockDetector"), item)

    /**
     * Capability for magneticContact.
     */
    @JvmStatic
    fun getMagneticContactCap(serial: String?) =
        get(serial, detectorCap("magneticContact"), MagneticContactCapResp::class.java)

    /**
     * Per-zone magnetic contact settings.
     */
    @JvmStatic
    fun getMagneticContactItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "magneticContact"), MagneticContactItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setMagneticContactItemConfig(serial: String?, zoneId: Int, item: MagneticContactItemResp) =
        put(serial, zoneDetector(zoneId, "magneticContact"), item)

    /**
     * Capability for the panicButton type.
     */
    @JvmStatic
    fun getPanicButtonCap(serial: String?) = get(serial, detectorCap("panicButton"), PanicButtonCapResp::class.java)

    /**
     * Per-zone panic button settings.
     */
    @JvmStatic
    fun getPanicButtonItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "panicButton"), PanicButtonItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setPanicButtonItemConfig(serial: String?, zoneId: Int, item: PanicButtonItemResp) =
        put(serial, zoneDetector(zoneId, "panicButton"), item)

    /**
     * Capability for passiveInfraredDetector.
     */
    @JvmStatic
    fun getPassiveInfraredDetectorCap(serial: String?) =
        get(serial, detectorCap("passiveInfraredDetector"), PassiveInfraredDetectorCapResp::class.java)

    /**
     * Per-zone PIR detector settings.
     */
    @JvmStatic
    fun getPassiveInfraredDetectorItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "passiveInfraredDetector"), PassiveInfraredDetectorItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setPassiveInfraredDetectorItemConfig(serial: String?, zoneId: Int, item: PassiveInfraredDetectorItemResp) =
        put(serial, zoneDetector(zoneId, "passiveInfraredDetector"), item)

    /**
     * Capability for pircam. Its pictures are requested through getPictureDevicePush.
     */
    @JvmStatic
    fun getPircamCap(serial: String?) = get(serial, detectorCap("pircam"), PircamCapResp::class.java)

    /**
     * Per-zone PIR camera settings.
     */
    @JvmStatic
    fun getPircamItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "pircam"), PircamItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setPircamItemConfig(serial: String?, zoneId: Int, item: PircamItemResp) =
        put(serial, zoneDetector(zoneId, "pircam"), item)

    /**
     * Capability for slimMagneticContact.
     */
    @JvmStatic
    fun getSlimMagneticContactCap(serial: String?) =
        get(serial, detectorCap("slimMagneticContact"), SlimMagneticContactCapResp::class.java)

    /**
     * Per-zone slim contact settings.
     */
    @JvmStatic
    fun getSlimMagneticContactItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "slimMagneticContact"), SlimMagneticContactItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setSlimMagneticContactItemConfig(serial: String?, zoneId: Int, item: SlimMagneticContactItemResp) =
        put(serial, zoneDetector(zoneId, "slimMagneticContact"), item)

    /**
     * Capability for waterLeakDetector.
     */
    @JvmStatic
    fun getWaterLeakCap(serial: String?) = get(serial, detectorCap("waterLeakDetector"), WaterLeakCapResp::class.java)

    /**
     * Per-zone water leak settings.
     */
    @JvmStatic
    fun getWaterLeakItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "waterLeakDetector"), WaterLeakItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setWaterLeakItemConfig(serial: String?, zoneId: Int, item: WaterLeakItemResp) =
        put(serial, zoneDetector(zoneId, "waterLeakDetector"), item)

    /**
     * Capability for wirelessGlassBreakDetector.
     */
    @JvmStatic
    fun getWirelessGlassBreakCap(serial: String?) =
        get(serial, detectorCap("wirelessGlassBreakDetector"), WirelessGlassBreakCapResp::class.java)

    /**
     * Per-zone wireless glass-break settings.
     */
    @JvmStatic
    fun getWirelessGlassBreakItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "wirelessGlassBreakDetector"), WirelessGlassBreakItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setWirelessGlassBreakItemConfig(serial: String?, zoneId: Int, item: WirelessGlassBreakItemResp) =
        put(serial, zoneDetector(zoneId, "wirelessGlassBreakDetector"), item)

    /**
     * Capability for wirelessSmokeDetector.
     */
    @JvmStatic
    fun getWirelessSmokeCap(serial: String?) =
        get(serial, detectorCap("wirelessSmokeDetector"), WirelessSmokeCapResp::class.java)

    /**
     * Per-zone smoke detector settings.
     */
    @JvmStatic
    fun getWirelessSmokeItemConfig(serial: String?, zoneId: Int) =
        get(serial, zoneDetector(zoneId, "wirelessSmokeDetector"), WirelessSmokeItemResp::class.java)

    /**
     * Writes to the same path as the read.
     */
    @JvmStatic
    fun setWirelessSmokeItemConfig(serial: String?, zoneId: Int, item: WirelessSmokeItemResp) =
        put(serial, zoneDetector(zoneId, "wirelessSmokeDetector"), item)

    // ---- enrolment of peripherals by serial

    private fun asyncAdd(kind: String, what: String) = "$CP/ExDevice/$kind/asyncAdd/$what$JSON"

    /**
     * asyncAdd("zones", "capabilities") gives
     * /ISAPI/SecurityCP/ExDevice/zones/asyncAdd/capabilities?format=json. The "mode" and "status"
     * leaves below follow the same pattern for each kind.
     */
    @JvmStatic
    fun getZoneAddAsyncCap(serial: String?) = get(serial, asyncAdd("zones", "capabilities"), ZoneModCapResp::class.java)

    /**
     * Enrolment capability for output modules.
     */
    @JvmStatic
    fun getOutputModuleAddAsyncCap(serial: String?) =
        get(serial, asyncAdd("outputModules", "capabilities"), OutputModuleModCapResp::class.java)

    /**
     * Enrolment capability for repeaters.
     */
    @JvmStatic
    fun getRepeaterAddAsyncCap(serial: String?) =
        get(serial, asyncAdd("repeaters", "capabilities"), RepeaterModCapResp::class.java)

    /**
     * Enrolment capability for sirens.
     */
    @JvmStatic
    fun getSirenAddAsyncCap(serial: String?) = get(serial, asyncAdd("sirens", "capabilities"), SirenModeCapResp::class.java)

    /**
     * Enrolment capability for keypads.
     */
    @JvmStatic
    fun getKeypadAddAsyncCap(serial: String?) = get(serial, asyncAdd("keypads", "capabilities"), KeypadModCapResp::class.java)

    /**
     * Uses the same capabilities leaf as the others, although the method name says ModCap.
     */
    @JvmStatic
    fun getRemoteCtrlModCap(serial: String?) =
        get(serial, asyncAdd("remoteCtrls", "capabilities"), RemoteCtrlModCapResp::class.java)

    /**
     * Enrolment capability for card readers.
     */
    @JvmStatic
    fun getCardReaderModeCap(serial: String?) =
        get(serial, asyncAdd("cardReaders", "capabilities"), CardReaderModeCapResp::class.java)

    /**
     * Each kind's "mode" leaf takes a PUT with that kind's own request bean. The reply is only a
     * status.
     */
    @JvmStatic
    fun setKeypadMode(serial: String?, req: KeypadModReq) = put(serial, asyncAdd("keypads", "mode"), req)

    /**
     * Sets the enrolment mode for output modules.
     */
    @JvmStatic
    fun setOutputModuleMode(serial: String?, req: OutputModuleModReq) = put(serial, asyncAdd("outputModules", "mode"), req)

    /**
     * Sets the enrolment mode for key fobs.
     */
    @JvmStatic
    fun setRemoteCtrlMode(serial: String?, req: RemoteCtrlModReq) = put(serial, asyncAdd("remoteCtrls", "mode"), req)

    /**
     * Sets the enrolment mode for repeaters.
     */
    @JvmStatic
    fun setRepeaterMode(serial: String?, req: RepeaterModReq) = put(serial, asyncAdd("repeaters", "mode"), req)

    /**
     * Sets the enrolment mode for sirens.
     */
    @JvmStatic
    fun setSirenMode(serial: String?, req: SirenModReq) = put(serial, asyncAdd("sirens", "mode"), req)

    /**
     * Sets the enrolment mode for zones.
     */
    @JvmStatic
    fun setZoneMode(serial: String?, req: ZoneModReq) = put(serial, asyncAdd("zones", "mode"), req)

    /**
     * Sets the enrolment mode for card readers.
     */
    @JvmStatic
    fun setCardReaderMode(serial: String?, req: CardReaderModReq) = put(serial, asyncAdd("cardReaders", "mode"), req)

    /**
     * Each kind's "status" leaf is parsed as that kind's own settings bean. Here the keypad status
     * is read as KeypadInfo, the same type setKeypadConfig sends.
     */
    @JvmStatic
    fun getAddKeypadAsync(serial: String?) = get(serial, asyncAdd("keypads", "status"), KeypadInfo::class.java)

    /**
     * Output module status is read as ConfigOutputModuleInfo, the type setOutputModConfig sends.
     */
    @JvmStatic
    fun getAddOutputModuleAsync(serial: String?) =
        get(serial, asyncAdd("outputModules", "status"), ConfigOutputModuleInfo::class.java)

    /**
     * Repeater status is read as ConfigRepeaterInfo, the type setRepeaterConfig sends.
     */
    @JvmStatic
    fun getAddRepeaterAsync(serial: String?) = get(serial, asyncAdd("repeaters", "status"), ConfigRepeaterInfo::class.java)

    /**
     * Siren status is read as ConfigSirenItemInfo, the type setSirenConfig sends.
     */
    @JvmStatic
    fun getAddSirenAsync(serial: String?) = get(serial, asyncAdd("sirens", "status"), ConfigSirenItemInfo::class.java)

    /**
     * Key fob status is read as ConfigRemoteCtrlInfo, the type of getRemoteCtrlInfoById.
     */
    @JvmStatic
    fun getRemoteCtrlAddAsync(serial: String?) =
        get(serial, asyncAdd("remoteCtrls", "status"), ConfigRemoteCtrlInfo::class.java)

    /**
     * Zones have their own status type, ZoneAddStatusResp.
     */
    @JvmStatic
    fun getAddZoneAsync(serial: String?) = get(serial, asyncAdd("zones", "status"), ZoneAddStatusResp::class.java)

    /**
     * Card reader status is read as CardReaderInfo, the type setCardReaderConfig sends.
     */
    @JvmStatic
    fun getAddCardReaderAsync(serial: String?) = get(serial, asyncAdd("cardReaders", "status"), CardReaderInfo::class.java)

    // ---- peripherals

    @JvmStatic
    fun getAllCardReaderConfig(serial: String?) = get(serial, "$CP/ExDevice/cardReaders$JSON", CardReaderListResp::class.java)

    /**
     * Card reader capability. The list itself is read from getAllCardReaderConfig.
     */
    @JvmStatic
    fun getCardReaderCap(serial: String?) = get(serial, "$CP/ExDevice/cardReaders/capabilities$JSON", CardReaderCapResp::class.java)

    /**
     * Every keypad in one reply, so a single keypad has to be picked out of the list by id.
     */
    @JvmStatic
    fun getAllKeypadConfig(serial: String?) = get(serial, "$CP/ExDevice/keypads$JSON", KeypadListResp::class.java)

    /**
     * Keypad capability, hub-wide.
     */
    @JvmStatic
    fun getKeypadCap(serial: String?) = get(serial, "$CP/ExDevice/keypads/capabilities$JSON", KeypadCapResp::class.java)

    /**
     * One lock setting, shared by the keypads and card readers.
     */
    @JvmStatic
    fun getModuleLockConfig(serial: String?) = get(serial, "$CP/ExDevice/moduleLock$JSON", ModuleLockResp::class.java)

    /** Changes a card reader ("related": false takes it off the hub). */
    @JvmStatic
    fun setCardReaderConfig(serial: String?, id: Int, config: CardReaderInfo) =
        put(serial, "$CP/ExDevice/cardReaders/$id$JSON", config)

    /** Changes a keypad ("related": false takes it off the hub). */
    @JvmStatic
    fun setKeypadConfig(serial: String?, id: Int, config: KeypadInfo) =
        put(serial, "$CP/ExDevice/keypads/$id$JSON", config)

    /** How long and after how many wrong tries the card readers and keypads lock. */
    @JvmStatic
    fun setModuleLockConfig(serial: String?, config: ModuleLockResp) = put(serial, "$CP/ExDevice/moduleLock$JSON", config)

    /**
     * The unlock leaf sits under moduleLock. The request lists the modules to unlock.
     */
    @JvmStatic
    fun unlockModule(serial: String?, req: UnlockModuleReq) = put(serial, "$CP/ExDevice/moduleLock/unlock$JSON", req)

    /**
     * Key fob capability, hub-wide.
     */
    @JvmStatic
    fun getRemoteCtrlCap(serial: String?) = get(serial, "$CP/ExDevice/remoteCtrls/capabilities$JSON", RemoteCtrlCapResp::class.java)

    /**
     * Unlike keypads, a single key fob can be read by its id.
     */
    @JvmStatic
    fun getRemoteCtrlInfoById(serial: String?, id: Int) =
        get(serial, "$CP/ExDevice/remoteCtrls/$id$JSON", ConfigRemoteCtrlInfo::class.java)

    /**
     * Writes to the same per-id path that getRemoteCtrlInfoById reads.
     */
    @JvmStatic
    fun setRemoteCtrlConfig(serial: String?, id: Int, config: ConfigRemoteCtrlInfo) =
        put(serial, "$CP/ExDevice/remoteCtrls/$id$JSON", config)

    /**
     * Key fobs are removed with DELETE on their path. Keypads and card readers are removed by a
     * PUT with related set to false.
     */
    @JvmStatic
    fun deleteRemoteCtrl(serial: String?, id: Int) =
        request(serial, "DELETE", "$CP/ExDevice/remoteCtrls/$id$JSON", null, BaseResponseStatusResp::class.java)

    /**
     * Every key fob in one reply.
     */
    @JvmStatic
    fun getAllRemoteCtrlConfig(serial: String?) = get(serial, "$CP/ExDevice/remoteCtrls$JSON", RemoteCtrlListResp::class.java)

    /**
     * Every repeater in one reply, so one is found by id on the client.
     */
    @JvmStatic
    fun getAllRepeater(serial: String?) = get(serial, "$CP/ExDevice/repeaters$JSON", RepeaterListResp::class.java)

    /**
     * Repeater capability, hub-wide.
     */
    @JvmStatic
    fun getRepeaterCap(serial: String?) = get(serial, "$CP/ExDevice/repeaters/capabilities$JSON", RepeaterCapResp::class.java)

    /**
     * The id goes in the path and the changed fields go in the config body.
     */
    @JvmStatic
    fun setRepeaterConfig(serial: String?, id: Int, config: ConfigRepeaterInfo) =
        put(serial, "$CP/ExDevice/repeaters/$id$JSON", config)

    /**
     * Every siren in one reply, as SirenResp.
     */
    @JvmStatic
    fun getAllSirenConfig(serial: String?) = get(serial, "$CP/ExDevice/sirens$JSON", SirenResp::class.java)

    /**
     * The per-id read is parsed as a status bean, SirenStatusInfoResp, not as the list's item
     * type.
     */
    @JvmStatic
    fun getSirenById(serial: String?, id: Int) = get(serial, "$CP/ExDevice/sirens/$id$JSON", SirenStatusInfoResp::class.java)

    /**
     * Siren capability, as SirenCapabilityResp.
     */
    @JvmStatic
    fun getSirenCap(serial: String?) = get(serial, "$CP/ExDevice/sirens/capabilities$JSON", SirenCapabilityResp::class.java)

    /**
     * Writes one siren's configuration by id.
     */
    @JvmStatic
    fun setSirenConfig(serial: String?, id: Int, config: ConfigSirenItemInfo) =
        put(serial, "$CP/ExDevice/sirens/$id$JSON", config)

    /**
     * Every output module in one reply.
     */
    @JvmStatic
    fun getAllOutputMod(serial: String?) = get(serial, "$CP/ExDevice/outputModules$JSON", OutputModuleResp::class.java)

    /**
     * The outputs' capability sits under Configuration, while the modules' capability below sits
     * under ExDevice.
     */
    @JvmStatic
    fun getOutputCap(serial: String?) = get(serial, "$CP/Configuration/outputs/capabilities$JSON", OutputCapResp::class.java)

    /**
     * Output module capability, hub-wide.
     */
    @JvmStatic
    fun getOutputModCap(serial: String?) =
        get(serial, "$CP/ExDevice/outputModules/capabilities$JSON", OutputModuleCapabilityResp::class.java)

    /**
     * Outputs are read page by page: a POST whose body holds the search condition.
     */
    @JvmStatic
    fun getOutputConfigByPage(serial: String?, cond: OutputCondReq) =
        request(serial, "POST", "$CP/Configuration/outputSearch$JSON", cond, OutputConfigSearchResp::class.java)

    /**
     * Writes one output's configuration by id, under Configuration/outputs.
     */
    @JvmStatic
    fun setOutputConfig(serial: String?, id: Int, config: ConfigOutputInfo) =
        put(serial, "$CP/Configuration/outputs/$id$JSON", config)

    /**
     * Writes one output module by id, under ExDevice/outputModules.
     */
    @JvmStatic
    fun setOutputModConfig(serial: String?, id: Int, config: ConfigOutputModuleInfo) =
        put(serial, "$CP/ExDevice/outputModules/$id$JSON", config)

    // ---- users

    private const val USERS = "$CP/userManage/cloudUserManage"

    /**
     * The user resources share the cloudUserManage root held in USERS.
     */
    @JvmStatic
    fun getCloudUserManageCap(serial: String?) = get(serial, "$USERS/capabilities$JSON", CloudUserManageCapResp::class.java)

    /**
     * Every user in one reply.
     */
    @JvmStatic
    fun getCloudUserManageList(serial: String?) = get(serial, "$USERS$JSON", CloudUserManageListResp::class.java)

    /**
     * Page-by-page user search: a POST to search with a condition body.
     */
    @JvmStatic
    fun getCloudUserByPage(serial: String?, cond: CloudUserManageCondReq) =
        request(serial, "POST", "$USERS/search$JSON", cond, CloudUserManageListCondResp::class.java)

    /**
     * A POST that filters users by type. It is parsed with the same type as the full list.
     */
    @JvmStatic
    fun getUsersByType(serial: String?, req: GetUsersByTypeReq) =
        request(serial, "POST", "$USERS/getUserInfoByType$JSON", req, CloudUserManageListResp::class.java)

    /** Adds a user; the reply's id is the new user's. */
    @JvmStatic
    fun cloudUserAdd(serial: String?, req: CloudUserManageReq) =
        request(serial, "POST", "$USERS$JSON", req, BaseResponseStatusResp::class.java)

    /**
     * Changes one user by id, with a PUT on the user's path.
     */
    @JvmStatic
    fun setCloudUser(serial: String?, id: Int, req: CloudUserManageReq) = put(serial, "$USERS/$id$JSON", req)

    /**
     * Does not go through request. The path and reply type come from the Api interface the emitter
     * creates, and the call still runs only when subscribed.
     */
    @JvmStatic
    fun deleteCloudUser(serial: String?, req: DeleteCloudUserReq) =
        Observable.fromCallable { ISAPIFactory.emitter().create(com.hikvision.hikconnect.alarmhost.axiom2.http.Api::class.java).deleteCloudUser(serial, req) }

    /**
     * Permissions sit under /ISAPI/Security, and no format query is added.
     */
    @JvmStatic
    fun getUserPermissionList(serial: String?) =
        get(serial, "/ISAPI/Security/UserPermission", UserPermissionListResp::class.java)

    /**
     * The id goes straight into the permission path.
     */
    @JvmStatic
    fun updateUserPermission(serial: String?, id: Int?, permission: UserPermission) =
        put(serial, "/ISAPI/Security/UserPermission/$id", permission)

    /**
     * Permission limits for the admin level.
     */
    @JvmStatic
    fun getAdminUserPermissionCap(serial: String?) =
        get(serial, "/ISAPI/Security/UserPermission/adminCap", UserPermissionCapResp::class.java)

    /**
     * The same reply type as the admin capability, read from operatorCap.
     */
    @JvmStatic
    fun getOperatorUserPermissionCap(serial: String?) =
        get(serial, "/ISAPI/Security/UserPermission/operatorCap", UserPermissionCapResp::class.java)

    /**
     * Every card, read from userManage/cards.
     */
    @JvmStatic
    fun getAllCard(serial: String?) = get(serial, "$CP/userManage/cards$JSON", CardListResp::class.java)

    // ---- notifications

    @JvmStatic
    fun getSendCloudCap(serial: String?) = get(serial, "$CP/Configuration/sendCloud/capabilities$JSON", SendCloudCapResp::class.java)

    /**
     * Cloud notification settings. Their limits come from getSendCloudCap.
     */
    @JvmStatic
    fun getSendCloud(serial: String?) = get(serial, "$CP/Configuration/sendCloud$JSON", SendCloudResp::class.java)

    /**
     * Writes the whole sendCloud bean back.
     */
    @JvmStatic
    fun setSendCloud(serial: String?, req: SendCloudResp) = put(serial, "$CP/Configuration/sendCloud$JSON", req)

    /**
     * Capability for sending to alarm receiving centres.
     */
    @JvmStatic
    fun getSendArcCap(serial: String?) = get(serial, "$CP/Configuration/sendARC/capabilities$JSON", SendARCCapResp::class.java)

    /**
     * Every receiving centre entry in one reply.
     */
    @JvmStatic
    fun getSendArcList(serial: String?) = get(serial, "$CP/Configuration/sendARC$JSON", SendArcListResp::class.java)

    /**
     * One entry is written by its id, and the body is the list's item type.
     */
    @JvmStatic
    fun setSendArc(serial: String?, arcId: Int, item: SendArcListResp.SendArcListItem) =
        put(serial, "$CP/Configuration/sendARC/$arcId$JSON", item)

    /**
     * Capability for the phone message settings.
     */
    @JvmStatic
    fun getMessageSendPhoneAdvancedCap(serial: String?) =
        get(serial, "$CP/Configuration/messageSend/phoneAdvanced/capabilities$JSON", MessageSendPhoneAdvancedCap::class.java)

    /**
     * The phone message settings themselves.
     */
    @JvmStatic
    fun getMessageSendPhoneAdvancedConfig(serial: String?) =
        get(serial, "$CP/Configuration/messageSend/phoneAdvanced$JSON", MessageSendPhoneAdvancedListResp::class.java)

    // ---- cameras linked to the hub

    @JvmStatic
    fun getInputChannelList(serial: String?) =
        get(serial, "/ISAPI/ContentMgmt/InputProxy/channels", InputProxyChannelList::class.java)

    /**
     * Status of the linked camera channels. Like the rest of this group, it sits outside
     * SecurityCP and adds no format query.
     */
    @JvmStatic
    fun getInputChannelStatusList(serial: String?) =
        get(serial, "/ISAPI/ContentMgmt/InputProxy/channels/status", InputProxyChannelStatusList::class.java)

    /**
     * Streaming limits of one channel, addressed by channel id.
     */
    @JvmStatic
    fun getStreamingChannelCap(serial: String?, channelId: Int) =
        get(serial, "/ISAPI/ContentMgmt/StreamingProxy/channels/$channelId/capabilities", StreamingChannelCap::class.java)

    /**
     * Streaming settings of one channel.
     */
    @JvmStatic
    fun getStreamingChannelConfig(serial: String?, channelId: Int) =
        get(serial, "/ISAPI/ContentMgmt/StreamingProxy/channels/$channelId", StreamingChannel::class.java)

    /**
     * Writes back to the same per-channel path and bean type as the read above.
     */
    @JvmStatic
    fun setStreamingChannelConfig(serial: String?, channelId: Int, config: StreamingChannel) =
        put(serial, "/ISAPI/ContentMgmt/StreamingProxy/channels/$channelId", config)

    /**
     * Event recording goes back to the SecurityCP root with the JSON query, per channel.
     */
    @JvmStatic
    fun getEventRecordCap(serial: String?, channelId: Int) =
        get(serial, "$CP/Configuration/eventRecord/channels/$channelId/capabilities$JSON", EventRecordCapResp::class.java)

    /**
     * Event recording settings of one channel.
     */
    @JvmStatic
    fun getEventRecordConfig(serial: String?, channelId: Int) =
        get(serial, "$CP/Configuration/eventRecord/channels/$channelId$JSON", EventRecordInfo::class.java)

    /**
     * Writes to the same per-channel path as the read above.
     */
    @JvmStatic
    fun setEventRecordConfig(serial: String?, channelId: Int, config: EventRecordInfo) =
        put(serial, "$CP/Configuration/eventRecord/channels/$channelId$JSON", config)
}
