/*
 * Loads one zone's capabilities, configuration, optional live status and subsystem list, builds
 * the zone's settings rows from them, and keeps those rows in step after each save.
 * loadZoneSettings merges all requests and stores each result by its type. When every request has
 * finished, it pushes status and config to the view and calls onItemsReady. buildItems and
 * addZoneOptionItems turn zoneCapInfo and zoneConfig into ListItems keyed by numeric item ids.
 * saveZoneConfig writes a config to the device, sometimes reads it back, and then
 * applyZoneConfigToItem inserts or removes dependent rows in the view's list. Open hooks let
 * subclasses add detector requests, results, rows and selections.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.PanicButtonModeEnum
import com.hikvision.hikconnect.axiom2.constant.ZoneProperty
import com.hikvision.hikconnect.axiom2.constant.ZoneTriggerStatusType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.InputItem
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockCap
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItem
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactCap
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItem
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonCap
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonItem
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.PircamCap
import com.hikvision.hikconnect.axiom2.http.bean.PircamItem
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactCap
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItem
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakCap
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItem
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakCap
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItem
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeCap
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeItem
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneItemConfigInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.ChimeTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.http.bean.constant.InputModeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.TimeoutTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneType
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.ListItem

/**
 * Presenter for the single zone zoneId on the device whose id is read from Axiom2DataManager when
 * the presenter is built.
 */
open class DefendZoneSettingListPresenter(
  private val view: DefendZoneSettingListContract.ZoneListView,
  private val zoneId: Int, private val needAlarmStatus: Boolean
) : BasePresenter(view), DefendZoneSettingListContract.ZonePresenter {
    /** The screen; a detector's presenter hands in its own. */
    open fun getView(): DefendZoneSettingListContract.ZoneListView = view

    open fun getZoneId(): Int = zoneId

    /**
     * Last known configuration of this zone. It is set by loadZoneSettings, by a successful save
     * or by a reload, and buildItems, addZoneOptionItems and the row patches read it.
     */
    var zoneConfig: ZoneConfigResp? = null
    /**
     * Zone capabilities of the device. They come from the cache first and are fetched over HTTP
     * only when the cache returns nothing.
     */
    var zoneCapInfo: ZoneCapInfo? = null

    /**
     * Set on each loadZoneSettings call. It decides the panic-button early return, the PIRCAM
     * exclusions and which CheckTimeList entry applies.
     */
    private var detectorType: DetectorType?=null
    /**
     * Nothing in this class assigns these capability fields. addZoneOptionItems checks
     * panicButtonCap, then wirelessSmokeCap, then waterLeakCap and wirelessGlassBreakCap in that
     * order, so the first non-null one decides the sounder-delay, double-knock and cross-zone
     * checks.
     */
    var pircamCap: PircamCap? = null
    var panicButtonCap: PanicButtonCap? = null
    var magneticContactCap: MagneticContactCap? = null
    var slimMagneticContactCap: SlimMagneticContactCap? = null
    var passiveInfraredDetectorCap: PassiveInfraredDetectorCap? = null
    var curtainInfraredDetectorCap: CurtainInfraredDetectorCap? = null
    var indoorDualTechnologyDetectorCap: IndoorDualTechnologyDetectorCap? = null
    var glassBreakDetectorCap: GlassBreakDetectorCap? = null
    var magnetShockCap: MagnetShockCap? = null
    var waterLeakCap: WaterLeakCap? = null
    var wirelessSmokeCap: WirelessSmokeCap? = null
    var wirelessGlassBreakCap: WirelessGlassBreakCap? = null

    /**
     * Detector settings read when building rows. panicButtonItem.workMode can cut buildItems
     * short, and the panic-button and smoke types select the matching entry in their capability
     * lists.
     */
    var pircamItem: PircamItem? = null
    var panicButtonItem: PanicButtonItem? = null
    var magneticContactItem: MagneticContactItem? = null
    var slimMagneticContactItem: SlimMagneticContactItem? = null
    var passiveInfraredDetectorItem: PassiveInfraredDetectorItem? = null
    var curtainInfraredDetectorItem: CurtainInfraredDetectorItem? = null
    var indoorDualTechnologyDetectorItem: IndoorDualTechnologyDetectorItem? = null
    var glassBreakDetectorItem: GlassBreakDetectorItem? = null
    var magnetShockItem: MagnetShockItem? = null
    var waterLeakItem: WaterLeakItem? = null
    var wirelessSmokeItem: WirelessSmokeItem? = null
    var wirelessGlassBreakItem: WirelessGlassBreakItem? = null

    /**
     * Read once at construction. Every request uses deviceId!!, so a null id throws
     * NullPointerException at the first request.
     */
    var deviceId: String? = Axiom2DataManager.getInstance().getDeviceId()

    /**
     * Read once at construction. When false, most rows are hidden, but the chime, silent and
     * key-zone trigger rows do not check it.
     */
    private val parameterConfigEnabled = Axiom2Utils.isParameterConfigEnabled()

    /**
     * Called with the mutable request list just before it is merged, so a subclass can add its own
     * observables. Results of those observables reach onResultUnhandled.
     */
    open fun onRequestsReady(requests: ArrayList<Observable<Any>>) {

    }

    /**
     * Receives every merged result that is not a ZoneCapResp, ZoneItemConfigInfo,
     * AlarmHostStatusResp or SubsysConfigResp, including the camera-list result for app type 2.
     */
    open fun onResultUnhandled(result: Any?) {

    }

    /**
     * Shows progress, remembers detectorType, and builds up to five requests: camera list, zone
     * capabilities, zone config, zone status and subsystem config. All results are applied in
     * onComplete.
     */
    override fun loadZoneSettings(detectorType: DetectorType?, needStatus: Boolean) {
        view.showProgress()
        this.detectorType = detectorType

        // A cache hit skips the capability request. On a miss, onNext stores the fetched response
        // in the cache for later screens.
        zoneCapInfo = Axiom2CacheManager.getInstance().getZoneCapResp(deviceId)?.ZonesCap

        val observables = ArrayList<Observable<Any>>()

        val axiom2Service = ARouter.getInstance()
            .navigation(Axiom2Service::class.java as Class<*>) as Axiom2Service
        // Only for app type 2 is the camera-list request added. Its result matches none of the
        // types handled in onNext.
        if (axiom2Service.getAppType() == 2) {
            observables.add(axiom2Service.getAllHCCameraList() as Observable<Any>)
        }

        if (zoneCapInfo == null) {
            observables.add(
                Axiom2HttpUtil.getZoneCap(deviceId!!) as Observable<Any>
            )
        }

        observables.add(
            Axiom2HttpUtil.getZoneConfigById(deviceId!!, zoneId) as Observable<Any>
        )

        // Written by the subscriber below. It stays null when needStatus is false or the response
        // has no zone list.
        var zoneDetail: ZoneStatusResp?=null

        if (needStatus) {
            // The status query asks only for zone status, and only for this zone's number.
            val condInfo = AlarmHostStatusCondInfo().apply {
                this.alarmHostStatusCond = AlarmHostStatusCondInfo.AlarmHostStatusCond().apply {
                    this.zoneStatus = true
                    this.zoneNo = ArrayList<Int>().apply {
                        this.add(zoneId)
                    }
                }
            }
            observables.add(
                Axiom2HttpUtil.getExternalDeviceStatus(deviceId!!, condInfo) as Observable<Any>
            )
        }

        observables.add(
            Axiom2HttpUtil.getSubsysConfig(deviceId!!) as Observable<Any>
        )

        onRequestsReady(observables)

        // merge subscribes to every request at once, so results arrive in any order. onNext
        // therefore sorts them by type, and the view is touched only in onComplete. Any single
        // failing request ends the whole merge through onError.
        val obs = Observable.merge(observables)

        addOperation(obs, object : Axiom2Subscriber<Any>(view) {

            override fun onNext(result: Any) {

                if (result is ZoneCapResp) {
                    zoneCapInfo = result.ZonesCap
                    Axiom2CacheManager.getInstance().saveZoneCapResp(deviceId, result)
                } else if (result is ZoneItemConfigInfo) {
                    zoneConfig = result.Zone
                } else if (result is AlarmHostStatusResp) {
                    // Only the first entry is read, because the query named this zone alone.
                    zoneDetail = result.alarmHostStatus?.zoneList?.get(0)?.Zone
                } else if (result is SubsysConfigResp) {
                    Axiom2DataManager.getInstance().setSubsystemList(result.List)
                } else{
                    onResultUnhandled(result)
                }
            }

            // The order of steps is status, then config, then onItemsReady with the view's own
            // list so subclasses can add rows, and then showLoading.
            override fun onComplete() {
                super.onComplete()

                view.hideProgress()

                if (needStatus) {
                    view.updateZoneStatus(zoneDetail)
                }
                view.showZoneConfig(zoneConfig)

                onItemsReady(view.getZoneList())
                view.showLoading()
            }

            // On failure no config is shown, and both progress and loading are hidden.
            override fun onError(e: Throwable) {
                super.onError(e)

                view.hideProgress()
                view.hideLoading()
            }
        })
    }

    /**
     * Hook for subclasses to add or reorder rows once the loaded data has been shown.
     */
    open fun onItemsReady(items: MutableList<ListItem>) {

    }

    /**
     * Sends zoneConfig wrapped in ZoneItemConfigInfo. On success, the row's pendingValue becomes
     * its value. Turning double knock on (id 70), changing to a zone type that needs a refresh (id
     * 22) and changing the cross zone (id 72) re-read the config from the device; every other row
     * adopts the config that was sent. For example, switching id 70 off takes the local branch.
     */
    override fun saveZoneConfig(zoneConfig: ZoneConfigResp, item: ListItem?) {
        view.showProgress()
        val itemConfigInfo = ZoneItemConfigInfo().apply {
            this.Zone = zoneConfig
        }
        addOperation(
            Axiom2HttpUtil.setZoneConfig(deviceId!!, zoneId, itemConfigInfo),
            object : Axiom2Subscriber<Any>(view) {
                // On failure, item.value keeps its old text, because pendingValue is copied only
                // in onNext.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideProgress()
                }

                override fun onNext(result: Any) {
                    // A null pendingValue leaves the row showing an empty string.
                    item?.value = item?.pendingValue ?: ""
                    if (item?.itemId == 70 && zoneConfig.doubleKnockEnabled == true) {
                        reloadZoneConfig(zoneConfig, item)
                    } else if (item?.itemId == 22 && ZoneType.isNeedRefreshType(zoneConfig.zoneType)) {
                        reloadZoneConfig(zoneConfig, item)
                    } else if (item?.itemId == 72) {
                        reloadZoneConfig(zoneConfig, item)
                    } else {
                        zoneConfig.also {
                            this@DefendZoneSettingListPresenter.zoneConfig = it
                        }
                        applyZoneConfigToItem(zoneConfig, item)

                        view.hideProgress()
                    }
                }
            }
        )
    }

    /**
     * Starts from the config that was just saved as a fallback. If the read returns a
     * ZoneItemConfigInfo, its Zone replaces that config, and onFinish stores and applies whichever
     * config latestConfig then holds. This subscriber is built without the view.
     */
    private fun reloadZoneConfig(zoneConfig: ZoneConfigResp, item: ListItem?) {
        var latestConfig = zoneConfig
        view.showProgress()

        addOperation(
            Axiom2HttpUtil.getZoneConfigById(deviceId!!, zoneId),
            object : Axiom2Subscriber<Any>() {
                override fun onNext(result: Any) {
                    // The cast expects the read to return ZoneItemConfigInfo and throws
                    // ClassCastException for any other result.
                    result as ZoneItemConfigInfo
                    latestConfig = result.Zone
                }

                override fun onFinish() {
                    latestConfig.also {
                        this@DefendZoneSettingListPresenter.zoneConfig = it
                    }
                    applyZoneConfigToItem(latestConfig, item)

                    view.hideProgress()
                }
            }
        )
    }

    /**
     * Appends rows in a fixed order: zone number, linked subsystems (21), zone type (22), option
     * rows, then linked camera (23). The zone number is shown 1-based, so config.id 0 shows "1".
     * Nothing is added while zoneConfig is null.
     */
    override fun buildItems(items: MutableList<ListItem>) {
        val cap = zoneCapInfo
        val config = zoneConfig

        if (config != null) {
            items.add(ListItem(AppResources.string.zone_number_label, (config.id + 1).toString()))

            // A panic button in auto-control mode shows only the zone number row.
            if (detectorType == DetectorType.PANIC_BUTTON
                && panicButtonItem?.workMode == PanicButtonModeEnum.AutoControl.type
            ) {
                return
            }
            // When the capability has no subsystem options, row 21 appears only if the config
            // already has linked subsystems or a non-empty supported list. When options exist, it
            // always appears.
            if (parameterConfigEnabled) {
                if (cap?.linkageSubSystem?.opt == null
                    ||cap?.linkageSubSystem?.opt?.isEmpty() == true) {

                    if (config.linkageSubSystem != null) {
                        items.add(
                            ListItem.create(
                                21,
                                AppResources.string.relate_subsys,
                                getLinkageSubsystemText()
                            )
                        )
                    } else if (config.supportLinkageSubSystemList?.isNotEmpty() == true) {
                        items.add(
                            ListItem.create(
                                21,
                                AppResources.string.relate_subsys,
                                getLinkageSubsystemText()
                            )
                        )
                    }
                } else {
                    items.add(
                        ListItem.create(
                        21,
                        AppResources.string.relate_subsys,
                        getLinkageSubsystemText()
                    )
                    )
                }
            }

            // The type row is built even when parameter config is off, because addZoneOptionItems
            // reads its zoneType; it is just not added to the list. Zones of type KEY get an alert
            // text.
            val zoneType = ZoneType.getZoneType(config.zoneType)
            val typeItem = ListItem.create(
                22,
                AppResources.string.host_defend_type,
                getString(zoneType.resId)
            )
            typeItem.zoneType = config.zoneType
            if (config.zoneType == ZoneType.KEY.value) {
                typeItem.alertText = getString(AppResources.string.ax2_device_en_key_alert)
            } else {
                typeItem.alertText = null
            }
            if (parameterConfigEnabled) {
                items.add(typeItem)
            }

            // Option rows go after typeItem, or after the zone number row when parameter config is
            // off.
            addZoneOptionItems(typeItem, items)

            // The camera row is not shown for PIRCAM detectors and needs the RelatedChan
            // capability. Only the first RelatedChanList entry is looked up, by cameraSeq and
            // channelNo. When no camera matches or the list is empty, the row reads not_link.
            if ((detectorType != DetectorType.PIRCAM_DETECTOR)
                && (cap?.RelatedChan != null) && parameterConfigEnabled
            ) {

                if (config.RelatedChanList?.size ?: 0 > 0
                ) {
                    var relatedChan = config.RelatedChanList[0].RelatedChan
                    val axiom2Service = ARouter.getInstance()
                        .navigation(Axiom2Service::class.java as Class<*>) as Axiom2Service
                    var cameraInfo = axiom2Service.getHCCameraList(relatedChan.cameraSeq)
                        .firstOrNull { it.channelNo == relatedChan.relatedChan }

                    if (cameraInfo != null){
                        items.add(
                            ListItem.create(
                                23,
                                AppResources.string.host_association_ipc,
                                cameraInfo.cameraName!!,
                                false
                            )
                        )
                    }else{
                        items.add(
                            ListItem.create(
                                23,
                                AppResources.string.host_association_ipc,
                                getString(AppResources.string.not_link),
                                false
                            )
                        )
                    }
                } else {
                    items.add(
                        ListItem.create(
                            23,
                            AppResources.string.host_association_ipc,
                            getString(
                                AppResources.string.not_link
                            ),
                            false
                        )
                    )
                }
            }
        }
    }

    /**
     * An empty linkage list gives unrelate_now. Equal sizes give all_subsys, for example 4 linked
     * out of 4 options; two null sizes also count as equal. Otherwise the names are joined with
     * commas. For example, links [1,3] where only 1 has a stored name give "name1," followed by
     * subsystem_name_format filled with 3.
     */
    fun getLinkageSubsystemText(): String {

        val config = zoneConfig

        if(config != null && config.linkageSubSystem?.isEmpty()==true){
            return getString(AppResources.string.unrelate_now)
        }

        val subLinkageSize = zoneConfig?.linkageSubSystem?.size
        val optSize = zoneCapInfo?.linkageSubSystem?.opt?.size
        if(subLinkageSize == optSize){
            return getString(AppResources.string.all_subsys)
        }

        val sb = StringBuilder()
        val subSize = zoneConfig?.linkageSubSystem

        subSize?.let {
            it.forEach { temp ->
                val sysName = Axiom2DataManager.getInstance().getSubsystemName(temp)?:
                getFormattedString(
                    AppResources.string.subsystem_name_format,
                    temp)
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(sysName)
            }
        }

        return sb.toString()
    }


    /**
     * -1 means no linked zone. Otherwise the name comes from the cached zone statuses, falling
     * back to zone_name_format with the 1-based number, so zone 4 gives the format filled with 5.
     */
    private fun getZoneName(zoneId: Int): String {
        if (zoneId == -1) return getString(AppResources.string.not_link)

        val listZoneItem = Axiom2DataManager.getInstance().getZoneStatuses().get(zoneId) as ZoneStatusResp?
        return if (listZoneItem == null) getFormattedString(AppResources.string.zone_name_format, zoneId + 1)
        else listZoneItem.name
    }

    /**
     * Called both from buildItems and from applyZoneConfigToItem for a type change, so it first
     * clears rows 24 and 61 to 99. Those include the chime-type, double-knock-time,
     * cross-zone-time and trigger-status rows. It then inserts fresh rows one after another behind
     * the anchor by pre-incrementing index. If the anchor is missing, index is -1 and insertion
     * starts at position 0.
     */
    private fun addZoneOptionItems(typeItem: ListItem, items: MutableList<ListItem>) {

        // Drop previously added option items (ids 61..99 and 24)
        items.removeAll {
            val id = it.itemId ?: 0
            id in 61..99 || id == 24
        }

        // 未启用参数
        var index = if (!parameterConfigEnabled) {
            items.indexOfFirst { it.titleResId == (AppResources.string.zone_number_label) }
        } else {
            items.indexOf(typeItem)
        }

        // Without a config, the old option rows are removed and none are added.
        val config = zoneConfig ?: return

        val cap = zoneCapInfo
        val type = typeItem.zoneType

        // Adds entry, exit and stay-arm delay rows. An entry delay above 45 adds an alert, so 60
        // warns and 45 does not.
        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.delayTime) && parameterConfigEnabled) {
            val inDelayItem = ListItem.create(
                61,
                AppResources.string.ax2_status_label_in_delay_time,
                StringUtils.formatTime(config.enterDelay ?: 0)
            )
            items.add(++index, inDelayItem)
            if ((config.enterDelay ?: 0) > 45) {
                inDelayItem.alertText =
                    getString(AppResources.string.ax2_device_en_delay_time_alert)
            } else {
                inDelayItem.alertText = null
            }
            items.add(
                ++index, ListItem.create(
                    62, AppResources.string.ax2_status_label_out_delay_time,
                    StringUtils.formatTime(config.exitDelay ?: 0)
                )
            )
            items.add(
                ++index, ListItem.create(
                    77, AppResources.string.ax2_zone_stay_arm_delay_time,
                    StringUtils.formatTime(config.stayArmDelayTime ?: 0)
                )
            )
        }

        // Adds the timeout duration row and the timeout alarm type row.
        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.timeout) && parameterConfigEnabled) {
            items.add(
                ++index, ListItem.create(
                    63, AppResources.string.timeout_distance,
                    StringUtils.formatTime(config.timeout ?: 0)
                )
            )
            val alarmType = TimeoutTypeEnum.getType(config.timeoutType)
            items.add(
                ++index, ListItem.create(
                    64, AppResources.string.over_time_alarm_type,
                    getString(alarmType?.resId)
                )
            )
        }

        // Adds switch row 65, which carries a bottom tip.
        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.awayBypass) && parameterConfigEnabled) {
            items.add(
                ++index,
                ListItem.create(
                    65,
                    AppResources.string.in_home_defend_bypass,
                    config.stayAwayEnabled,
                    false,
                    getString(
                        AppResources.string.home_defend_bypass_tip
                    )
                )
            )
        }

        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.armNoBypass) && parameterConfigEnabled) {
            items.add(
                ++index,
                ListItem.create(
                    76,
                    AppResources.string.ax2_zone_forbid_bypass_on_arming,
                    config.armNoBypassEnabled
                )
            )
        }

        // Adds chime switch row 66. When chime is enabled, chime type row 67 goes right after it
        // through addChimeItem.
        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.chime)) {
            items.add(
                ++index,
                ListItem.create(
                    66,
                    AppResources.string.door_bell_ability,
                    config.chimeEnabled
                )
            )
            if (config.chimeEnabled == true) {
                addChimeItem(++index, config.chimeWarningType ?: "")
            }
        }

        // Adds the silent-alarm switch, shown whenever the zone type supports it.
        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.silent)) {
            items.add(
                ++index,
                ListItem.create(
                    68, AppResources.string.ax2_setting_label_silent_alarm, config.silentEnabled
                )
            )
        }
        // Adds sounder-delay row 24 when a siren delay option list exists. For panic buttons and
        // smoke detectors it also needs their matching type entry to report isSupportDoubleKnock.
        // A missing entry hides the row, and other detectors always pass.
        if(cap?.sirenDelayTime?.opt!=null && parameterConfigEnabled){
            val sounderDelaySupported = when {
                panicButtonCap != null -> {
                    val intermediaryCap = panicButtonCap
                            ?.panicButtonTypeList?.find {
                        it.panicButtonType == panicButtonItem?.panicButtonType
                    }
                    intermediaryCap?.isSupportDoubleKnock == true
                }
                wirelessSmokeCap != null -> {
                    val intermediaryCap = wirelessSmokeCap
                            ?.smokeTypeList?.find { it.smokeType == wirelessSmokeItem?.smokeType }
                    intermediaryCap?.isSupportDoubleKnock == true
                }
                else -> {
                    true
                }
            }
            if (sounderDelaySupported) {
                items.add(
                    ++index, ListItem.create(
                        24,
                        AppResources.string.ax2_zone_sounder_delay_time,
                        StringUtils.formatTime(config.sirenDelayTime ?: 0)
                    )
                )
            }
        }
        // Adds offline-check row 69 when CheckTimeList has an entry for this detectorType. Its
        // value reads "<n> h", or is empty when checkTime is null.
        cap?.CheckTimeList?.also{
            it.find { temp -> temp.detectorType==detectorType?.value } ?.let {
                if(parameterConfigEnabled){
                    items.add(
                        ++index, ListItem
                            .create(
                                69,
                                AppResources.string.offline_time,
                                if(config.checkTime!=null)
                                { (config.checkTime).toString()+" h" }
                                else{""}
                            )
                    )
                }

            }
        }
        // Adds double-knock switch row 70, not for PIRCAM detectors, with the same panic-button
        // and smoke gating as the sounder delay. Time row 71 follows it when double knock is
        // enabled.
        if (ZoneProperty.supportProperty(cap, type, ZoneProperty.doubleKnock)
            && detectorType != DetectorType.PIRCAM_DETECTOR && parameterConfigEnabled
        ) {
            val doubleKnockSupported = when {
                panicButtonCap != null -> {
                    val intermediaryCap = panicButtonCap
                            ?.panicButtonTypeList?.find {
                        it.panicButtonType == panicButtonItem?.panicButtonType
                    }
                    intermediaryCap?.isSupportDoubleKnock == true
                }
                wirelessSmokeCap != null -> {
                    val intermediaryCap = wirelessSmokeCap
                            ?.smokeTypeList?.find { it.smokeType == wirelessSmokeItem?.smokeType }
                    intermediaryCap?.isSupportDoubleKnock == true
                }
                else -> {
                    true
                }
            }

            if (doubleKnockSupported) {
                items.add(
                    ++index,
                    ListItem.create(
                        70,
                        AppResources.string.double_alert,
                        config.doubleKnockEnabled
                    )
                )
                if (config.doubleKnockEnabled == true) {
                    items.add(
                        ++index, ListItem.create(
                            71, AppResources.string.double_knock_time,
                            config.getDoubleKnockTimeStr(), true, getFormattedString(
                                AppResources.string.double_knock_time_bottom_alert,
                                config.getDoubleKnockTimeStr()
                            )
                        )
                    )
                } }
        }

        // Panic button, smoke, water-leak and wireless glass-break capabilities can opt out
        // through isNotSupportCrossZoneCfg; a null value counts as supported. Row 72 shows the
        // first associated zone's name or not_link. Row 73 is added only when an associated zone
        // exists.
        if(ZoneProperty.supportProperty(cap, type, ZoneProperty.crossZoneCfg)&& parameterConfigEnabled){
            val crossZoneSupported = when {
                panicButtonCap != null -> {
                    val  intermediaryCap = panicButtonCap
                        ?.panicButtonTypeList?.find {it.panicButtonType == panicButtonItem
                            ?.panicButtonType }
                    intermediaryCap?.isNotSupportCrossZoneCfg != true
                }
                wirelessSmokeCap != null -> {
                    val  intermediaryCap = wirelessSmokeCap
                        ?.smokeTypeList?.find {it.smokeType == wirelessSmokeItem?.smokeType }
                    intermediaryCap?.isNotSupportCrossZoneCfg != true
                }
                waterLeakCap != null -> {
                    waterLeakCap?.isNotSupportCrossZoneCfg != true
                }
                wirelessGlassBreakCap != null -> {
                    wirelessGlassBreakCap?.isNotSupportCrossZoneCfg != true
                }
                else -> {
                    true
                }
            }
            if(crossZoneSupported){
                val index1 = if (config.crossZoneInfo?.associateZoneCfg?.size ?: 0 > 0) {
                    config.crossZoneInfo!!.associateZoneCfg!![0]
                } else {
                    -1
                }
                items.add(++index, ListItem.create(
                    72,
                    AppResources.string.defend_cross_zone_label,
                    getZoneName(index1)
                ))
                if(config.crossZoneInfo?.associateZoneCfg?.size ?: 0 > 0){
                    items.add(++index, ListItem.create(
                        73,
                        AppResources.string.pir_combined_within_label,
                        StringUtils.formatTime(config.crossZoneInfo?.associateTime?:0)
                    ))
                }
            }
        }
        // Adds key-zone trigger type row 74 without checking parameterConfigEnabled. Status row 75
        // follows it only for the ZoneStatus trigger type.
        if(ZoneProperty.supportProperty(cap, type, ZoneProperty.newKeyZoneTriggerTypeCfg)){
            var iType= ZoneTriggerStatusType.getZoneType(config.newKeyZoneTriggerTypeCfg)
            items.add(++index, ListItem.create(
                74,
                AppResources.string.key_zone_trigger_type,
                getString(iType.resId)
            ))
            if(iType==ZoneTriggerStatusType.ZoneStatus){
                addTriggerStatusItem(++index,config.zoneStatusCfg?:"")
            }

        }
    }

    /**
     * Inserts chime type row 67 into the view's list at idx, not into the list given to
     * addZoneOptionItems.
     */
    private fun addChimeItem(idx: Int, chimeWarningType: String) {
        val chimeType = ChimeTypeEnum.getType(chimeWarningType)
        val list = view.getZoneList()
        list.add(
            idx, ListItem.create(
                67, AppResources.string.zone_chime_type,
                getString(chimeType?.resId),
                false
            )
        )
    }
    /**
     * Inserts trigger status row 75 into the view's list at idx.
     */
    private fun addTriggerStatusItem(idx: Int, status: String) {
        val list = view.getZoneList()
        var intermediaryType= ZoneTriggerStatusType.getZoneType(status)
        list.add(
            idx, ListItem.create(
                75, AppResources.string.key_zone_trigger_status_type,
                getString(intermediaryType.resId)
            )
        )
    }

    /**
     * One empty hook per detector item type, for subclasses to handle an edited item.
     * TriggerNumPickerListener calls the PircamItem variant with a modified copy.
     */
    open fun onDetectorItemSelected(item: PircamItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: PanicButtonItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: MagneticContactItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: SlimMagneticContactItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: PassiveInfraredDetectorItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: CurtainInfraredDetectorItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: IndoorDualTechnologyDetectorItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: GlassBreakDetectorItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: MagnetShockItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: WaterLeakItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: WirelessGlassBreakItem, selectedItem: ListItem) {}
    open fun onDetectorItemSelected(item: WirelessSmokeItem, selectedItem: ListItem) {}

    /**
     * Needs a context and throws NullPointerException without one. A pick stores the option's
     * value in listItem.pendingValue and runs function; saveZoneConfig copies that pendingValue
     * into value only once the save succeeds. Giving selectValue hides the cancel button.
     */
    fun showActionSheet(
        optionItems: List<ActionSheetListDialog.ItemInfo>, listItem: ListItem,
        title: String? = null, selectValue: String? = null, function: () -> Unit
    ) {
        val context = view.getContext() ?: throw NullPointerException()
        val listener = object : ActionSheetListDialog.SheetItemClickListener {
            override fun onItemClick(which: Int) {
                listItem.pendingValue = optionItems[which].value
                function()
            }
        }
        val dialog = ActionSheetListDialog(context, optionItems, listener)
        title?.also {
            dialog.setTitle(title)
        }
        selectValue?.also {
            dialog.selectedValue = selectValue
            if (dialog.selectedValue != null) {
                dialog.cancelButton?.visibility = View.GONE
            }
        }
        dialog.show()
    }

    

    /**
     * Returns an empty string when there is no context or resId is null or 0.
     */
    fun getFormattedString(resId: Int?, value: Any): String {
        val context = view.getContext()

        return if (context != null && resId != null && resId != 0) {
            return context.getString(resId, value)
        } else {
            ""
        }
    }

    /**
     * Appends bypass row 13 at the end of list, showing the view's bypass status and the bypass
     * icon.
     */
    fun addBypassItem(list: MutableList<ListItem>) {
        val bypassItem = ListItem.create(13, AppResources.string.host_bypass, view.getBypassStatus(), true)
        bypassItem.iconResId = AppResources.drawable.axiom2_action_bypass
        list.add(bypassItem)
    }

    /**
     * resId selects the three row ids for input mode, pulse count and pulse time; for example, 206
     * gives 207, 208 and 209. Any other resId leaves all three at 0.
     */
    fun refreshInputItem(datas: MutableList<ListItem>, index: Int, otherInputItem: InputItem?, resId: Int) {

        var inputModeResId = 0
        var pulseNumResId = 0
        var pulseTimeResId = 0

        when (resId) {
            201 -> {
                inputModeResId = 202
                pulseNumResId = 203
                pulseTimeResId = 204
            }
            206 -> {
                inputModeResId = 207
                pulseNumResId = 208
                pulseTimeResId = 209
            }
            902 -> {
                inputModeResId = 903
                pulseNumResId = 904
                pulseTimeResId = 905
            }
            906 -> {
                inputModeResId = 907
                pulseNumResId = 908
                pulseTimeResId = 909
            }
            1203 -> {
                inputModeResId = 1204
                pulseNumResId = 1205
                pulseTimeResId = 1206
            }
            1207 -> {
                inputModeResId = 1208
                pulseNumResId = 1209
                pulseTimeResId = 1210
            }
        }

        // Removes existing rows first, so calling this again after a change does not duplicate
        // them.
        datas.removeAll {
            it.itemId == inputModeResId
                    || it.itemId == pulseNumResId
                    || it.itemId == pulseTimeResId
        }

        // An enabled input adds the mode row right after index. Customize mode adds the pulse
        // count and pulse time rows after the mode row.
        if (otherInputItem?.enabled == true) {

            var insertIndex = index + 1
            val modeType = InputModeEnum.getType(otherInputItem.mode)
            datas.add(
                insertIndex, ListItem.create(
                    inputModeResId,
                    AppResources.string.magnetic_external_contact_type,
                    getString(modeType?.resId)
                )
            )

            if (otherInputItem.mode == InputModeEnum.customize.name) {
                insertIndex++
                datas.add(
                    insertIndex, ListItem.create(
                        pulseNumResId,
                        AppResources.string.mc_pulse_num_opt,
                        otherInputItem.pulseNum?.let { it.toString() } ?: ""
                    )
                )

                insertIndex++
                datas.add(
                    insertIndex, ListItem.create(
                        pulseTimeResId,
                        AppResources.string.mc_pulse_time_opt,
                        StringUtils.formatTime(otherInputItem.timeout ?: 0)
                    )
                )
            }
        }
    }

    /**
     * A null item only hands the config to view.onZoneConfigChanged. Otherwise it posts a detector
     * refresh event, then updates the rows that depend on the item's id, with other ids going to
     * view.onZoneConfigChanged, and finally calls showLoading.
     */
    private fun applyZoneConfigToItem(resp: ZoneConfigResp, item: ListItem?) {
        val list = view.getZoneList()
        if (item == null) {
            view.onZoneConfigChanged(resp, item)
            return
        }
        EventBus.getDefault().post(RefreshExtDevAllEvent(ExtDevType.Detector))
        when (item.itemId) {
            22 -> {
                item.zoneType = resp.zoneType
                if (resp.zoneType == ZoneType.KEY.value) {
                    item.alertText = getString(AppResources.string.ax2_device_en_key_alert)
                } else {
                    item.alertText = null
                }
                // A new zone type changes which option rows apply, so they are all rebuilt in the
                // view's list.
                addZoneOptionItems(item, list)
            }
            61 -> {
                // Reads zoneConfig, which saveZoneConfig set to the sent config just before
                // calling here.
                val enterDelay = zoneConfig?.enterDelay ?: 0
                if (enterDelay > 45) {
                    item.alertText = getString(AppResources.string.ax2_device_en_delay_time_alert)
                } else {
                    item.alertText = null
                }
            }
            69 -> {
                // A checkTime of 24 displays as "24 h", and a null checkTime as empty.
                item.value = if (resp.checkTime != null) "${resp.checkTime} h" else ""
            }
            71 -> {
                item.bottomTip = getFormattedString(
                    AppResources.string.double_knock_time_bottom_alert,
                    resp.getDoubleKnockTimeStr()
                )
            }
            // Relies on chime type row 67 sitting directly after row 66. It is removed when chime
            // is off and inserted when chime is on.
            66 -> {
                val idx = list.indexOf(item)
                if (!resp.chimeEnabled) {
                    list.removeAt(idx + 1)
                } else {
                    addChimeItem(idx + 1, zoneConfig?.chimeWarningType ?: "")
                }
            }
            // Follows the row's checked state rather than resp. Time row 71 is inserted at idx + 1
            // when checked and removed from there when not, and isLastInGroup is updated to match.
            70 -> {
                val idx = view.getZoneList().indexOf(item)
                if (item.isChecked()) {
                    item.isLastInGroup = false
                    val doubleKnockTimeStr = zoneConfig?.getDoubleKnockTimeStr() ?: ""
                    view.getZoneList().add(
                        idx + 1, ListItem.create(
                            71, AppResources.string.double_knock_time,
                            doubleKnockTimeStr, true,
                            getFormattedString(
                                AppResources.string.double_knock_time_bottom_alert,
                                doubleKnockTimeStr
                            )
                        )
                    )
                } else {
                    item.isLastInGroup = true
                    view.getZoneList().removeAt(idx + 1)
                }
            }
            // The row shows the first associated zone's name when associated, else not_link. Time
            // row 73 is removed from idx + 1 when the shown text is not_link, and added there when
            // a link exists and no row 73 is present yet.
            72 -> {
                if (resp.crossZoneInfo?.isAssociated == true) {
                    val size = resp.crossZoneInfo?.associateZoneCfg?.size ?: 0
                    val linkedZoneId = if (size > 0) {
                        resp.crossZoneInfo!!.associateZoneCfg[0]
                    } else {
                        -1
                    }
                    item.value = getZoneName(linkedZoneId)
                } else {
                    item.value = getString(AppResources.string.not_link)
                }
                val idx = list.indexOf(item)
                val timeItem = list.firstOrNull { it.itemId == 73 }
                if (item.value == getString(AppResources.string.not_link)) {
                    if (timeItem != null) {
                        list.removeAt(idx + 1)
                    }
                } else if (timeItem == null) {
                    list.add(
                        idx + 1, ListItem.create(
                            73, AppResources.string.pir_combined_within_label,
                            StringUtils.formatTime(resp.crossZoneInfo?.associateTime ?: 0)
                        )
                    )
                }
            }
            // Refreshes the trigger type text. Status row 75 is added or removed so that it is
            // present only for the ZoneStatus type.
            74 -> {
                val idx = list.indexOf(item)
                val zoneTriggerType = ZoneTriggerStatusType.getZoneType(zoneConfig?.newKeyZoneTriggerTypeCfg)
                item.value = getString(zoneTriggerType.resId)
                val statusItem = list.firstOrNull { it.itemId == 75 }
                if (zoneTriggerType == ZoneTriggerStatusType.ZoneStatus && statusItem == null) {
                    addTriggerStatusItem(idx + 1, zoneConfig?.zoneStatusCfg ?: "")
                } else if (zoneTriggerType != ZoneTriggerStatusType.ZoneStatus && statusItem != null) {
                    list.remove(statusItem)
                }
            }
            else -> {
                view.onZoneConfigChanged(resp, item)
            }
        }
        view.showLoading()
    }

    companion object {
        /**
         * Signal test row 11 and zone test row 12 need both their support flag true and device
         * testing enabled. Find-me row 14 needs only its flag, and a null flag counts as
         * unsupported.
         */
        @JvmStatic
        fun addTestItems(
            list: MutableList<ListItem>, signalTestSupport: Boolean?,
            zoneTestSupport: Boolean?, isSupportFindMe: Boolean?
        ) {
            val deviceTestEnabled = Axiom2Utils.isDeviceTestEnabled()
            if (signalTestSupport == true && deviceTestEnabled) {
                list.add(
                    ListItem.create(
                        11, AppResources.string.signal_strength_test_label,
                        AppResources.drawable.icon_status_mobile_sign_test
                    )
                )
            }
            if (zoneTestSupport == true && deviceTestEnabled) {
                list.add(
                    ListItem.create(
                        12, AppResources.string.detection_zone_test_label,
                        AppResources.drawable.icon_title_list_defence_test
                    )
                )
            }
            if (isSupportFindMe == true) {
                list.add(
                    ListItem.create(
                        14, AppResources.string.ax2_findme_test,
                        AppResources.drawable.axiom2_icon_device_find_me
                    )
                )
            }
        }
    }
}
