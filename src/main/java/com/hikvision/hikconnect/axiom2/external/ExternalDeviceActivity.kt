/*
 * Shows the live status of one alarm-host peripheral (a detector zone, siren, keypad, card reader,
 * repeater, remote control or output module) as a header image above a list of icon, label and
 * value rows. onCreate first renders the DeviceInfo passed in the intent, then asks the presenter
 * for fresh status. The presenter answers through showHostStatus for non-detector types or
 * showZoneInfo for detectors; both rebuild the shared items list and, for fresh responses, post a
 * RefreshExtStatusEvent. Values cached from those responses feed the settings screen opened from
 * the title bar, and EventBus events can rename, refresh or close the screen.
 */
package com.hikvision.hikconnect.axiom2.external

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.BatteryLevelEnum
import com.hikvision.hikconnect.axiom2.constant.DetectorContactStatusEnum
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.PanicButtonModeEnum
import com.hikvision.hikconnect.axiom2.constant.SignalLevelEnum
import com.hikvision.hikconnect.axiom2.constant.SirenColorTypeEnum
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtStatusEvent
import com.hikvision.hikconnect.axiom2.extdev.CardReaderSettingActivity
import com.hikvision.hikconnect.axiom2.extdev.KeyPadSettingActivity
import com.hikvision.hikconnect.axiom2.extdev.RemoteCtrlSettingActivity
import com.hikvision.hikconnect.axiom2.extdev.RepeaterSettingActivity
import com.hikvision.hikconnect.axiom2.extdev.SirenSettingActivity
import com.hikvision.hikconnect.axiom2.extdev.extset.ExtDevSettingListActivity
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItem
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItem
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonItem
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.PircamItem
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItem
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItem
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItem
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.AccidentalPressProtectionEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.ChargeStatus
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.http.bean.constant.KeyforFunctionEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneStatus
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneType
import com.hikvision.hikconnect.axiom2.main.model.DeviceInfo
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListActivity
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.BypassStatusEvent
import unnamed.DeviceStatusAdapter
import unnamed.DeviceStatusItem
import unnamed.DetectorDeleteEvent
import unnamed.ExtDevInfoChangedEvent
import unnamed.KeyIconHelper
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the view half of ExternalDeviceContract. The presenter pushes results back through
 * showHostStatus, showZoneInfo, showArmingStatus and showContent, and each of these edits the same
 * items list and then notifies the adapter.
 */
class ExternalDeviceActivity : BaseActivity(), ExternalDeviceContract.ExternalDeviceView {

    companion object

    /**
     * Header image. Its picture is chosen from the model first and falls back to a type-wide
     * image, and it is reset whenever new status arrives.
     */
    private var deviceImageView: ImageView? = null
    private var takePhotoView: ImageView? = null

    /**
     * Stays -1 until onCreate copies the id from the intent's DeviceInfo. It is sent as the single
     * entry in every status query and passed to each settings screen.
     */
    internal var deviceId = -1
    private var deviceType: ExtDevType? = null
    private var detectorType: DetectorType? = null
    /**
     * Holds the zone configuration from the latest showZoneInfo call. It is null after the first
     * local render and is handed unchanged to the zone settings list.
     */
    private var zoneConfig: ZoneConfigResp? = null
    /**
     * Tracks whether the zone is bypassed. It is set by showZoneInfo and by BypassStatusEvent, and
     * it drives both the bypass row and the zone settings launch.
     */
    private var bypassed = false
    private var model: String? = null
    /**
     * Holds the last signal value passed to addSignal. It is forwarded to the settings screens and
     * stays null until a signal row has been built.
     */
    private var signal: Int? = null
    private var relayName: String? = null
    /**
     * Holds the sequence value from the latest showHostStatus record. It is passed to the card
     * reader, keypad, remote and siren settings screens.
     */
    private var seq: String? = null

    /**
     * Created in onCreate over items, so the adapter and this activity share one list instance and
     * every change must be followed by a notify call.
     */
    private var adapter: DeviceStatusAdapter? = null

    private var deviceInfo: DeviceInfo? = null

    private var sirenColor: String? = null
    /**
     * A single event instance is reused for the whole screen. Its type and id are set once in
     * onCreate, and its status fields are overwritten and reposted after each fresh response.
     */
    private val statusEvent: RefreshExtStatusEvent = RefreshExtStatusEvent()

    /**
     * Chosen once in onCreate: the new-version presenter when Axiom2DataManager reports a new
     * version, otherwise the older presenter.
     */
    internal var presenter: ExternalDeviceContract.ExternalDevicePresenter? = null

    /**
     * Backing list for the adapter. The show methods clear it and refill it in display order,
     * while showArmingStatus and the bypass handler change it without clearing.
     */
    private val items = kotlin.collections.arrayListOf<DeviceStatusItem>()

    /**
     * Starts as true and is only changed by a repeater response, where any status other than
     * "offline" counts as online. RepeaterSettingActivity receives the latest value.
     */
    private var online = true

    /**
     * Sets up the list, header and title bar, picks a presenter, and then, if a DeviceInfo was
     * supplied, draws it at once before starting a query. Without a DeviceInfo extra the screen
     * keeps its empty list and no query is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_external_device_axiom2_component)
        // Registration here pairs with the unregister in onDestroy. It lets the @Subscribe
        // handlers below receive events for the whole life of the activity.
        EventBus.getDefault().register(this)

        // The cast is nullable, so a missing extra leaves deviceInfo null and the setup block
        // further down is skipped entirely.
        deviceInfo = intent.getSerializableExtra("intent_external_device_info") as DeviceInfo?

        val recyclerView: RecyclerView? = findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv)?.refreshableView as RecyclerView?

        adapter = DeviceStatusAdapter(items)
        // The PullToRefreshRecyclerView wraps an inner RecyclerView, and the adapter is attached
        // to that inner view.
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(this)

        // The header holds the device image and the take-photo button. The adapter places it above
        // the status rows.
        val headView = LayoutInflater.from(this).inflate(AppResources.layout.header_external_device_axiom2_component, null)

        deviceImageView = headView?.findViewById<ImageView>(AppResources.id.iv_external_device_image)
        takePhotoView = headView?.findViewById<ImageView>(AppResources.id.iv_external_take_photo)
        // The take-photo button stays in its layout default state unless the PIRCAM branch further
        // down makes it visible.
        takePhotoView?.setOnClickListener(ClickHandler(this))
        adapter?.addHeaderView(headView)

        // Only pulling from the start of the list is allowed. The refresh listener is a
        // DeviceLoadedAction bound to this activity.
        findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv).setLoadingLayoutCreator(LoadingLayoutFactory())
        findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv).mode = IPullToRefresh.Mode.PULL_FROM_START
        findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv).setOnRefreshListener(DeviceLoadedAction(this))

        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(deviceInfo?.name)
        findViewById<TitleBar>(AppResources.id.title_bar).addBackButton(View.OnClickListener {
            onBackPressed()
        })
        // The settings button is refused with a toast while Axiom2Utils reports an away or stay
        // sub-status.
        findViewById<TitleBar>(AppResources.id.title_bar).addRightButton(AppResources.drawable.title_setting, View.OnClickListener click@{
            if (Axiom2Utils.hasAwayOrStaySubStatus()) {
                showToast(AppResources.string.arm_status_disarm)
                return@click
            }
            // Detectors open the zone settings list using the latest cached detector type, bypass
            // flag, model, signal and zone config. Every other type goes through openSettings.
            if (deviceType == ExtDevType.Detector) {
                DefendZoneSettingListActivity.start(this, deviceId, detectorType?.value ?: "", bypassed, model ?: ""
                        , signal, zoneConfig)
            } else {
                openSettings()
            }

        })

        // The presenter must exist before the setup block below, because that block calls
        // updateDetector or queryStatus right away.
        presenter = if (Axiom2DataManager.getInstance().isNewVersion()) {
            ExternalDeviceNewPresenter(this)
        } else {
            ExternalDevicePresenter(this)
        }

        deviceInfo?.let {

            // The device type is mapped by enum constant name, so a typeEnum name with no matching
            // ExtDevType constant makes valueOf throw IllegalArgumentException.
            deviceType = ExtDevType.valueOf(it.typeEnum.name)
            deviceId = it.id
            model = it.model

            // The reused status event is tagged once here with this device's type and id, so every
            // later post identifies this device.
            statusEvent.type = deviceType
            statusEvent.id = it.id

            // Builds a local AlarmHostStatusResp from the intent data with the same shape as a
            // host response. showHostStatus can then render the cached values before any network
            // reply arrives.
            var alarmHostStatusResp = AlarmHostStatusResp()
            alarmHostStatusResp.alarmHostStatus = AlarmHostStatusResp.AlarmHostStatus()
            var exDevStatus = AlarmHostStatusResp.ExDevStatus()
            alarmHostStatusResp.alarmHostStatus!!.exDevStatus = exDevStatus
            var extDevStatusInfo = AlarmHostStatusResp.ExtDevStatusInfo()
            extDevStatusInfo.name = deviceInfo?.name
            extDevStatusInfo.temperature = deviceInfo?.temperature
            extDevStatusInfo.signal = deviceInfo?.signal
            extDevStatusInfo.chargeValue = deviceInfo?.chargeValue
            extDevStatusInfo.charge = deviceInfo?.charge
            extDevStatusInfo.tamperEvident = deviceInfo?.tamperEvident
            extDevStatusInfo.status = deviceInfo?.status
            extDevStatusInfo.model = deviceInfo?.model
            extDevStatusInfo.sirenColor = deviceInfo?.sirenColor
            // The siren colour is cached separately because SirenSettingActivity needs it, and the
            // image choice below reads it too.
            sirenColor = deviceInfo?.sirenColor

            val modelEnum = ExtDeviceModelEnum.findByModel(model)

            // For the two siren models DS_PS1_E_WE and DS_PS1_E_WB, the image follows the colour,
            // falling back to the generic siren image. Other devices use the model image, then the
            // type image, then 0.
            if (modelEnum == ExtDeviceModelEnum.DS_PS1_E_WE || modelEnum == ExtDeviceModelEnum.DS_PS1_E_WB) {
                deviceImageView?.setImageResource(SirenColorTypeEnum.fromColor(sirenColor)?.bigImgId ?: ExtDevType.Siren.bigImgResId)
            } else {
                deviceImageView?.setImageResource(modelEnum?.largeImg ?: deviceType?.bigImgResId ?: 0)
            }

            // Each non-detector branch wraps the single status record in a one-item list of the
            // matching kind, because showHostStatus reads the first entry of that list. Types with
            // no branch leave every list null, so showHostStatus draws nothing for them.
            when (deviceType) {
                // Detectors take their own path. A ZoneStatusResp is built from the intent data
                // and rendered through showZoneInfo, and then a zone-status query is sent.
                ExtDevType.Detector -> {
                    detectorType = deviceInfo?.detectorType

                    val zoneStatusResp = ZoneStatusResp()
                    zoneStatusResp.name = deviceInfo?.name
                    zoneStatusResp.model = deviceInfo?.model
                    zoneStatusResp.bypassed = deviceInfo?.bypass
                    zoneStatusResp.temperature = deviceInfo?.temperature ?: 0
                    zoneStatusResp.signal = deviceInfo?.signal
                    zoneStatusResp.chargeValue = deviceInfo?.chargeValue
                    zoneStatusResp.charge = deviceInfo?.charge
                    zoneStatusResp.status = deviceInfo?.status
                    zoneStatusResp?.tamperEvident = deviceInfo?.tamperEvident
                    zoneStatusResp?.pollingOptionEnable = deviceInfo?.pollingOptionEnable
                    // isBack is false here, so this first render posts no status event and leaves
                    // zoneConfig null. As a result no bypass, delay or 24-hour rows appear yet.
                    showZoneInfo(zoneStatusResp, null, false, null)

                    // After the first render, detectorType is replaced by the detector_type_key
                    // string extra. The presenter query and every later zone render use this
                    // value.
                    detectorType = DetectorType.valueOf(intent.getStringExtra("detector_type_key"))

                    // The take-photo button is shown only for PIRCAM detectors, and only when the
                    // Axiom2Service found through ARouter reports app type 1.
                    if (detectorType == DetectorType.PIRCAM_DETECTOR) {
                        val axiom2Service = ARouter.getInstance().navigation(Axiom2Service::class.java)
                        if (axiom2Service.getAppType() == 1) {
                            takePhotoView?.visibility = View.VISIBLE
                        }
                    }

                    // Builds a zone-status condition naming only this zone, for example zoneNo =
                    // [5] when deviceId is 5.
                    val alarmHostStatusCondInfo = AlarmHostStatusCondInfo()
                    alarmHostStatusCondInfo.alarmHostStatusCond = AlarmHostStatusCondInfo.AlarmHostStatusCond()
                    val zones: MutableList<Int> = kotlin.collections.ArrayList()
                    zones.add(deviceId)

                    alarmHostStatusCondInfo.alarmHostStatusCond?.zoneStatus = true
                    alarmHostStatusCondInfo.alarmHostStatusCond?.zoneNo = zones
                    presenter?.updateDetector(alarmHostStatusCondInfo, detectorType, deviceId)
                    // Returning here skips showHostStatus and queryStatus below, because the
                    // detector query has already been sent.
                    return
                }
                ExtDevType.RemoteControl -> {
                    exDevStatus.remoteList = kotlin.collections.ArrayList()
                    val remote = AlarmHostStatusResp.Remote(extDevStatusInfo)
                    exDevStatus.remoteList?.add(remote)
                }
                ExtDevType.OutputModule -> {
                    exDevStatus.outputModList = kotlin.collections.ArrayList()
                    val outputModule = AlarmHostStatusResp.OutputMod(extDevStatusInfo)
                    exDevStatus.outputModList?.add(outputModule)
                }
                ExtDevType.Siren -> {
                    exDevStatus.sirenList = kotlin.collections.ArrayList()
                    val siren = AlarmHostStatusResp.Siren(extDevStatusInfo)
                    exDevStatus.sirenList?.add(siren)
                }
                ExtDevType.Repeater -> {
                    exDevStatus.repeaterList = kotlin.collections.ArrayList()
                    val repeater = AlarmHostStatusResp.Repeater(extDevStatusInfo)
                    exDevStatus.repeaterList?.add(repeater)
                }
                ExtDevType.CardReader -> {
                    exDevStatus.cardReaderList = kotlin.collections.ArrayList()
                    val cardReader = AlarmHostStatusResp.CardReader(extDevStatusInfo)
                    exDevStatus.cardReaderList?.add(cardReader)
                }
                ExtDevType.KeyPad -> {
                    exDevStatus.keypadList = kotlin.collections.ArrayList()
                    val keypad = AlarmHostStatusResp.Keypad(extDevStatusInfo)
                    exDevStatus.keypadList?.add(keypad)
                }
                else -> {}
            }
            // Draws the cached non-detector data immediately. isBack is false, so no event is
            // posted and the busy state is not cleared.
            showHostStatus(alarmHostStatusResp, false)
            // Starts the real query. Its response comes back through showHostStatus with isBack
            // set.
            queryStatus()
        }
    }

    /**
     * Opens the settings screen that matches deviceType, passing along the model, relay name, seq,
     * signal, siren colour and online flag cached from the latest status. Types with no branch
     * here, Detector among them, do nothing.
     */
    private fun openSettings() {
        when (deviceType) {
            ExtDevType.CardReader -> {
                // signal is null until a response with a signal value has gone through addSignal.
                CardReaderSettingActivity.start(
                        deviceId,
                        this
                        , model,
                        relayName,
                        seq,
                        signalStrength = signal
                )
            }
            ExtDevType.KeyPad -> {
                KeyPadSettingActivity.start(
                        deviceId,
                        this
                        , model,
                        relayName,
                        seq,
                        signalStrength = signal
                )
            }
            ExtDevType.OutputModule -> {
                ExtDevSettingListActivity.start(
                        deviceId,
                        this
                        , model,
                        relayName,
                        signal
                )
            }
            // The remote-control screen is not given the model or signal, only the id, the fixed
            // value 2, the relay name and seq.
            ExtDevType.RemoteControl -> {
                RemoteCtrlSettingActivity.start(
                        deviceId,
                        this
                        , 2,
                        relayName,
                        seq
                )
            }
            // model is sent as an empty string when unknown. online reflects the last repeater
            // response, or true if none has arrived.
            ExtDevType.Repeater -> {
                RepeaterSettingActivity.start(
                        deviceId,
                        this
                        , model ?: ""
                        , online = online
                )
            }
            // The siren colour comes from the intent's DeviceInfo and is not refreshed from later
            // responses.
            ExtDevType.Siren -> {
                SirenSettingActivity.start(
                        deviceId,
                        this
                        , model,
                        relayName,
                        seq,
                        sirenColor,
                        signal = signal
                )
            }
            else -> {}
        }
    }

    /**
     * Sends one status query for this device. The condition enables only the section that matches
     * deviceType and lists deviceId as its only entry; the list is named outputModNo but is reused
     * for every type.
     */
    internal fun queryStatus() {
        val alarmHostStatusCondInfo = AlarmHostStatusCondInfo()
        alarmHostStatusCondInfo.alarmHostStatusCond = AlarmHostStatusCondInfo.AlarmHostStatusCond()
        val outputModNo: MutableList<Int> = kotlin.collections.ArrayList()
        outputModNo.add(deviceId)

        when (deviceType) {
            // For detectors the image is reset to the model image, or 0 when the model is unknown.
            // detectorType is read again from the intent before updateDetector is called.
            ExtDevType.Detector -> {

                deviceImageView?.setImageResource(ExtDeviceModelEnum.findByModel(model)?.largeImg ?: 0)

                detectorType = DetectorType.valueOf(intent.getStringExtra("detector_type_key"))
                alarmHostStatusCondInfo.alarmHostStatusCond?.zoneStatus = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.zoneNo = outputModNo
                presenter?.updateDetector(alarmHostStatusCondInfo, detectorType, deviceId)
            }
            // Non-detector types all go through updateCondition and differ only in which flag and
            // number list they fill in.
            ExtDevType.RemoteControl -> {
                alarmHostStatusCondInfo.alarmHostStatusCond?.remote = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.remoteNo = outputModNo
                presenter?.updateCondition(alarmHostStatusCondInfo)
            }
            ExtDevType.OutputModule -> {
                alarmHostStatusCondInfo.alarmHostStatusCond?.outputMod = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.outputModNo = outputModNo
                presenter?.updateCondition(alarmHostStatusCondInfo)
            }
            ExtDevType.Siren -> {
                alarmHostStatusCondInfo.alarmHostStatusCond?.siren = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.sirenNo = outputModNo
                presenter?.updateCondition(alarmHostStatusCondInfo)
            }
            ExtDevType.Repeater -> {
                alarmHostStatusCondInfo.alarmHostStatusCond?.repeater = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.repeaterNo = outputModNo
                presenter?.updateCondition(alarmHostStatusCondInfo)
            }
            // Card readers and keypads also reset the header image before querying, falling back
            // to the generic image for their type.
            ExtDevType.CardReader -> {
                alarmHostStatusCondInfo.alarmHostStatusCond?.cardReader = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.cardReaderNo = outputModNo
                deviceImageView?.setImageResource(ExtDeviceModelEnum.findByModel(model)?.largeImg ?: ExtDevType.CardReader.bigImgResId)
                presenter?.updateCondition(alarmHostStatusCondInfo)
            }
            ExtDevType.KeyPad -> {
                alarmHostStatusCondInfo.alarmHostStatusCond?.keypad = true
                alarmHostStatusCondInfo.alarmHostStatusCond?.keypadNo = outputModNo
                deviceImageView?.setImageResource(ExtDeviceModelEnum.findByModel(model)?.largeImg ?: ExtDevType.KeyPad.bigImgResId)
                presenter?.updateCondition(alarmHostStatusCondInfo)
            }
            else -> {}
        }
    }

    /**
     * Appends siren arming rows without clearing, so they follow the rows that showHostStatus
     * placed last. The duration is formatted by StringUtils.getTimeFormat, and the three flags
     * show as enabled or disabled.
     */
    override fun showArmingStatus(alarmVolume: Int, sounderAlarmDuration: Int, strobeFlashEnabled: Boolean, ledEnabled: Boolean, buzzerEnabled: Boolean) {
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_alarm_volume_n, AppResources.string.alarm_valume, "$alarmVolume"))
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_title_time, AppResources.string.alarm_radio_continue_time, StringUtils.getTimeFormat(sounderAlarmDuration)))
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_flicker, AppResources.string.alarm_strobe_flash, this.getString(if(strobeFlashEnabled) AppResources.string.enabled else AppResources.string.disabled)))
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_arm_disarm_led, AppResources.string.arm_disarm_led, this.getString(if(ledEnabled) AppResources.string.enabled else AppResources.string.disabled)))
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_buzzer, AppResources.string.arm_disarm_buzzer, this.getString(if(buzzerEnabled) AppResources.string.enabled else AppResources.string.disabled)))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Only ends the pull-to-refresh animation and does not change the rows.
     */
    override fun showContent() {
        findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv).onRefreshComplete()
    }

    /**
     * Returns an empty string for a null or 0 resource id instead of calling getString, so
     * unmapped enums produce an empty value cell.
     */
    private fun getStatusText(id: Int?) = if (id == null || id == 0) "" else getString(id)

    /**
     * Rebuilds the rows for non-detector devices from the first record in the matching list. It
     * then caches identifiers and, when isBack is true, posts the status event and clears busy
     * state. If the list is empty, the record is null and only the title is set to null.
     */
    override fun showHostStatus(alarmHostStatus: AlarmHostStatusResp, isBack: Boolean) {
        // Siren responses leave the refresh animation running here, because a second setArmMode
        // request follows. The non-siren path below clears busy and the dialog, which the siren
        // path does not.
        if (isBack && ExtDevType.Siren != deviceType) {
            findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv).onRefreshComplete()
        }

        // Clearing first makes each response replace the previous rows instead of adding to them.
        items.clear()
        // Each branch adds rows in display order and evaluates to that type's status record. The
        // record is then used below for model, seq, name and the event fields.
        val statusInfo = when (deviceType) {
            // Row order for a siren is temperature, battery, signal, repeater, connection, tamper.
            // The arming rows from showArmingStatus are added later.
            ExtDevType.Siren -> {
                val siren = alarmHostStatus.alarmHostStatus?.exDevStatus?.sirenList?.firstOrNull()?.siren

                findViewById<TitleBar>(AppResources.id.title_bar).setTitle(siren?.name)

                addTemperature(siren?.temperature)
                addBattery(siren?.chargeValue, siren?.charge)
                siren?.signal?.let { addSignal(it, null) }
                siren?.isViaRepeater?.let { addViaRepeater(it, siren?.repeaterName) }
                addConnectStatus(siren?.statusStrId)
                addTamperStatus(siren?.tamperEvident)

                // Only fresh responses trigger the arming-mode request, so the local render in
                // onCreate never calls setArmMode.
                if (isBack) {
                    presenter?.setArmMode(deviceId)
                }
                siren
            }
            ExtDevType.RemoteControl -> {
                val remote = alarmHostStatus.alarmHostStatus?.exDevStatus?.remoteList?.firstOrNull()?.remote

                findViewById<TitleBar>(AppResources.id.title_bar).setTitle(remote?.name)

                addBattery(remote?.chargeValue, remote?.charge)
                remote?.isViaRepeater?.let { addViaRepeater(it, remote?.repeaterName) }

                // The user row prefers the nickname and falls back to the related network user
                // name; it is left out when both are null.
                var userName = remote?.userNickName
                if (userName == null) {
                    userName = remote?.relatedNetUserName
                }
                userName?.let {
                    items.add(DeviceStatusItem(AppResources.drawable.axiom2_device_status_battery, AppResources.string.relate_user, it))
                }

                // Adds one row per single key and then one per key combination, after the battery,
                // repeater and user rows.
                addSelKeyItems(remote?.selKeyList)
                addCombKeyItems(remote?.combKeyList)
                remote
            }
            ExtDevType.OutputModule -> {
                val outputMod = alarmHostStatus.alarmHostStatus?.exDevStatus?.outputModList?.firstOrNull()?.outputMod

                // Output modules take their title and relayName from the first relay entry rather
                // than from the module name.
                val relayInfo = outputMod?.relayList?.firstOrNull()

                findViewById<TitleBar>(AppResources.id.title_bar).setTitle(relayInfo?.name)
                // relayName is set here and protected from being overwritten below by the
                // OutputModule check.
                relayName = relayInfo?.name

                addTemperature(outputMod?.temperature)
                outputMod?.signal?.let { addSignal(it, null) }
                outputMod?.isViaRepeater?.let { addViaRepeater(it, outputMod?.repeaterName) }
                addConnectStatus(outputMod?.statusStrId)
                addBattery(outputMod?.chargeValue, outputMod?.charge)
                addTamperStatus(outputMod?.tamperEvident)

                relayInfo?.status?.let { addRelayStatus(it) }
                outputMod?.voltValue?.let { addVoltage(it) }
                outputMod?.currentValue?.let { addCurrent(it) }
                outputMod?.powerLoad?.let { addLoadPower(it) }
                // The energy sum is divided by 1000 with integer division before display, so 2500
                // is shown as "2 kWh".
                outputMod?.energySumVaule?.let { addEnergySum(it / 1000) }
                outputMod
            }

            ExtDevType.Repeater -> {
                val repeater = alarmHostStatus.alarmHostStatus?.exDevStatus?.repeaterList?.firstOrNull()?.repeater

                findViewById<TitleBar>(AppResources.id.title_bar).setTitle(repeater?.name)

                addTemperature(repeater?.temperature)
                // When batteryStatus is "miss", a highlighted battery-fault row with icon 0
                // replaces the normal charge reading.
                if (repeater?.batteryStatus == "miss") {
                    items.add(DeviceStatusItem(AppResources.drawable.axiom2_device_status_battery, AppResources.string.battery_status, getString(AppResources.string.battert_fault_fault), true, 0))
                } else {
                    addBattery(repeater?.chargeValue, repeater?.charge)
                }
                // The main power flag is shown with the internet normal or internet break strings.
                repeater?.mainPowerSupply?.let { addInternetStatus(it) }
                repeater?.signal?.let { addSignal(it, null) }
                addConnectStatus(repeater?.statusStrId)
                // A null repeater or null status counts as online, because only the exact value
                // "offline" gives false.
                online = repeater?.status != "offline"
                repeater?.connDevNum?.let { addConnectedCount(it) }
                addTamperStatus(repeater?.tamperEvident)
                repeater
            }
            ExtDevType.CardReader -> {
                val cardReader = alarmHostStatus.alarmHostStatus?.exDevStatus?.cardReaderList?.firstOrNull()?.cardReader

                findViewById<TitleBar>(AppResources.id.title_bar).setTitle(cardReader?.name)

                addTemperature(cardReader?.temperature)
                addBattery(cardReader?.chargeValue, cardReader?.charge)
                cardReader?.signal?.let { addSignal(it, null) }
                cardReader?.isViaRepeater?.let { addViaRepeater(it, cardReader?.repeaterName) }
                addConnectStatus(cardReader?.statusStrId)
                addTamperStatus(cardReader?.tamperEvident)
                cardReader
            }
            ExtDevType.KeyPad -> {
                val keypad = alarmHostStatus.alarmHostStatus?.exDevStatus?.keypadList?.firstOrNull()?.keypad

                findViewById<TitleBar>(AppResources.id.title_bar).setTitle(keypad?.name)

                addTemperature(keypad?.temperature)
                addBattery(keypad?.chargeValue, keypad?.charge)
                keypad?.signal?.let { addSignal(it, null) }
                keypad?.isViaRepeater?.let { addViaRepeater(it, keypad?.repeaterName) }
                addConnectStatus(keypad?.statusStrId)

                addTamperStatus(keypad?.tamperEvident)
                keypad
            }
            else -> {
                null
            }
        }

        model = statusInfo?.model
        seq = statusInfo?.seq
        // Caches the identifiers used by openSettings. For every type except the output module,
        // relayName becomes the device name.
        if (ExtDevType.OutputModule != deviceType) {
            relayName = statusInfo?.name
        }
        // Only fresh responses update and post the shared event, so listeners are not told about
        // the cached render from onCreate.
        if (isBack) {
            statusEvent.status = statusInfo?.status
            statusEvent.tamperEvident = statusInfo?.tamperEvident
            statusEvent.signal = statusInfo?.signal
            statusEvent.chargeValue = statusInfo?.chargeValue
            EventBus.getDefault().post(statusEvent)

            if (ExtDevType.Siren != deviceType) {
                presenter?.setBusy(false)

                dismissWaitingDialog()
            }
        }
        // A single notify covers both the clear and every row added above.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adds one row per key combination. An empty func shows not_enable, a known func shows its
     * KeyforFunctionEnum text, and an unknown func gives null, which becomes an empty string.
     */
    private fun addCombKeyItems(combKeyList: List<AlarmHostStatusResp.CombKeyInfo>?) {
        combKeyList?.let {
            it.forEach {
                val text = if (TextUtils.isEmpty(it.combKey?.func)) {
                    getString(AppResources.string.not_enable)
                } else {
                    KeyforFunctionEnum.getFunctionEnum(it.combKey?.func)?.let { functionEnum -> getString(functionEnum.resId) }
                }
                // -1 is passed as the title resource, and the icon is replaced by KeyIconHelper's
                // result for the combination's keys.
                val item = DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_key_combination, -1, text ?: "")
                item.icon = KeyIconHelper.resolveIcon(this, it?.combKey?.keys)
                items.add(item)
            }
        }
    }

    /**
     * Adds one row per single key with the same text rules as addCombKeyItems. The final icon
     * comes from KeyIconHelper for the key value.
     */
    private fun addSelKeyItems(selKeyList: List<AlarmHostStatusResp.SelKeyInfo>?) {
        selKeyList?.let {
            it.forEach {
                val text = if (TextUtils.isEmpty(it.selKey?.func)) {
                    getString(AppResources.string.not_enable)
                } else {
                    KeyforFunctionEnum.getFunctionEnum(it.selKey?.func)?.let { functionEnum -> getString(functionEnum.resId) }
                }
                val icon = if (it.selKey?.key == 3) {
                    AppResources.drawable.ax2_icon_title_list_key_one
                } else {
                    AppResources.drawable.ax2_icon_title_list_key_two
                }
                val item = DeviceStatusItem(icon, -1, text ?: "")
                item.icon = KeyIconHelper.resolveIcon(this, it?.selKey?.key)
                items.add(item)
            }
        }
    }

    /**
     * Receives a value that the caller has already divided by 1000 and shows it with a kWh suffix.
     */
    private fun addEnergySum(energySumVaule: Int) {
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_power_consumption, AppResources.string.ax2_module_status_relay_energy_sum_vaule, "$energySumVaule kWh"))
    }

    /**
     * Only the exact string "on" shows as on; any other status shows as off.
     */
    private fun addRelayStatus(status: String) {
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.ax2_module_status_relay_active, getString(if ("on" == status) AppResources.string.ax2_status_on else AppResources.string.ax2_status_off)))
    }

    private fun addLoadPower(powerLoad: Int) {
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_load_factor, AppResources.string.ax2_module_status_relay_power_load, "$powerLoad Watt"))
    }

    /**
     * The row label is the repeater main-power string, and the value is one of the two internet
     * strings chosen by the flag.
     */
    private fun addInternetStatus(mainPowerSupply: Boolean) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(getString(if (mainPowerSupply) AppResources.string.internet_normal else AppResources.string.internet_break))
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_power_supply, AppResources.string.ax2_repeater_main_power, stringBuilder.toString()))
    }

    private fun addConnectedCount(connectedDeviceCount: Int) {
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_connect_number, AppResources.string.ax2_connected_device_count, "$connectedDeviceCount"))
    }

    /**
     * Converts to Long and divides by 1000 with integer division, so 1500 is shown as "1 A" and
     * 999 as "0 A".
     */
    private fun addCurrent(currentValue: Int) {
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_current, AppResources.string.ax2_module_status_relay_current_value, "${currentValue.toLong() / 1000} A"))
    }

    /**
     * Shows the voltage exactly as received, with a V suffix.
     */
    private fun addVoltage(voltValue: Int) {
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_voltag, AppResources.string.ax2_module_status_relay_volt_value, "$voltValue V"))
    }

    /**
     * When the device goes via a repeater, the value is the repeater name or an empty string if
     * the name is null; otherwise it is the "no" string.
     */
    private fun addViaRepeater(viaRepeater: Boolean, repeaterName: String?) {
        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_forward_mark, AppResources.string.ax2_repeater_send_flag,
                if (viaRepeater) repeaterName ?: "" else getString(AppResources.string.detector_status_no)))
    }

    /**
     * The value cell is empty and the strength is shown by the icon, which is highlighted when the
     * signal is 80 or below. For example, 75 is highlighted and 90 is not.
     */
    private fun addSignal(signal: Int, pollingOptionEnable: Boolean?) {
        // Caching signal here is what supplies the signal value to openSettings and to the zone
        // settings launch.
        this.signal = signal

        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mobile_strength, AppResources.string.ax2_status_label_signal_strength, "",
                signal <= 80,
                if (pollingOptionEnable == false) AppResources.drawable.detecor_status_polling_enable_ax2 else SignalLevelEnum.fromSignalStrength(signal).resId))
    }

    /**
     * Builds the battery row from a percentage when one is present, otherwise from the charge
     * state. The percentage always wins.
     */
    private fun addBattery(chargeValue: Int?, charge: String?) {
        // Low battery means 20% or less when a percentage exists, for example 20 is low and 21 is
        // not; otherwise it means charge equals the lowPower name.
        val unload: Boolean = if (chargeValue != null) {
            chargeValue <= 20
        } else {
            charge == ChargeStatus.lowPower.name
        }

        // Without a charge value or a charge state there is no battery row
        val value: String = if (chargeValue != null) {
            "$chargeValue%"
        } else if (charge != null){
            // Without a percentage, the text is the low-battery string or the literal "OK"
            // depending on the charge state.
            if (unload) {
                getString(AppResources.string.host_electricity_low)
            } else {
                "OK"
            }
        } else {
            return
        }

        // Only percentage rows get a level icon from BatteryLevelEnum; a row built from the charge
        // state gets icon 0.
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_device_status_battery, AppResources.string.battery_status,
                value,
                unload,
                if (chargeValue != null) BatteryLevelEnum.fromPercent(chargeValue).resId else 0))
    }

    /**
     * Adds the connection row unless statusStrId is exactly -1. A null id still adds a row, with
     * empty text through getStatusText.
     */
    private fun addConnectStatus(statusStrId: Int?) {
        // The row is highlighted only when statusStrId equals the offline_text resource.
        if (statusStrId == null || statusStrId != -1) {
            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_connect, AppResources.string.connect_status, getStatusText(statusStrId),
                    statusStrId != null && statusStrId == AppResources.string.offline_text))
        }
    }

    /**
     * No tamper row is added when the flag is unknown. true shows as open and is highlighted, and
     * false shows as closed.
     */
    private fun addTamperStatus(tamperEvident: Boolean?) {
        if (tamperEvident == null) {
            return
        }
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_lid, AppResources.string.machine_tamper_evident,
                getString(if (tamperEvident) AppResources.string.pynronix_status_open else AppResources.string.pynronix_status_close),
                tamperEvident == true))
    }

    /**
     * Shows the temperature with a ℃ suffix. A null value adds no row.
     */
    private fun addTemperature(temperature: Int?) {
        // -1000 means the device reports no temperature
        if (temperature != null && temperature != -1000) {
            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_temperature, AppResources.string.heat_image_temperature, "$temperature℃"))
        }
    }

    /**
     * Rebuilds the rows for a detector zone based on detectorType. Every branch follows the same
     * pattern: a shared status block, then config rows, then rows from detectorInfo. detectorInfo
     * is matched to a concrete item class per branch.
     */
    override fun showZoneInfo(zoneStatus: ZoneStatusResp?, zoneConfig: ZoneConfigResp?, isBack: Boolean, detectorInfo: Any?) {
        // The refresh animation always ends here, whether the render is local or fresh.
        findViewById<PullToRefreshRecyclerView>(AppResources.id.settingRv).onRefreshComplete()
        items.clear()
        // The stored config is replaced on every call, including with null, so the zone settings
        // launch always receives the config from the latest render.
        this.zoneConfig = zoneConfig

        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(zoneStatus?.name)

        // The model is taken from the zone status and drives the header image and the panic-button
        // model check.
        model = zoneStatus?.model

        // Image fallback order is the model image, then the detector type's image, then 0.
        deviceImageView?.setImageResource(ExtDeviceModelEnum.findByModel(model)?.largeImg ?: (detectorType?.imgId ?: 0))

        // A null bypass flag counts as not bypassed.
        bypassed = zoneStatus?.bypassed ?: false
        when (detectorType) {
            DetectorType.PANIC_BUTTON -> {
                // Temperature and tamper rows are not shown for these models
                var isPanicButton = false
                // The check matches any model containing "PDEB1" or one of four listed model
                // strings, so related variants also match.
                zoneStatus?.model?.let {
                    if (it.contains("PDEB1")
                            || it.contains(ExtDeviceModelEnum.DS_PDEBP1_EG2_WB.modelStr)
                            || it.contains(ExtDeviceModelEnum.DS_PDEBP2_EG2_WB.modelStr)
                            || it.contains(ExtDeviceModelEnum.DS_PDEBP1_EG2_WE.modelStr)
                            || it.contains(ExtDeviceModelEnum.DS_PDEBP2_EG2_WE.modelStr)) {
                        isPanicButton = true
                    }
                }

                if (!isPanicButton) {
                    addTemperature(zoneStatus?.temperature)
                }
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, zoneStatus.pollingOptionEnable) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                // The polling flag is copied into the shared event even when isBack is false. It
                // is therefore carried in the next post.
                statusEvent.pollingOptionEnable = zoneStatus?.pollingOptionEnable

                // When polling is disabled, the connection row shows the fixed panic-button
                // connection text in place of the reported status.
                if (zoneStatus?.pollingOptionEnable == false) {
                    items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_connect, AppResources.string.connect_status,
                            this.getStatusText(AppResources.string.ax2_panic_button_connect_status)))
                } else {
                    addConnectStatus(zoneStatus?.statusStrId)
                }

                if (!isPanicButton) {
                    addTamperStatus(zoneStatus?.tamperEvident)
                }

                // Config rows appear only after a response with a zone config. The operation mode
                // row is added only for EMERGENCY or MEDICAL zone types.
                zoneConfig?.let {
                    if (detectorType == DetectorType.PANIC_BUTTON) {
                        if (it.zoneType == ZoneType.EMERGENCY.getValue()) {
                            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_title_list_operate_mode, AppResources.string.detector_operation_mode_label, getString(AppResources.string.detector_operation_mode_panic)))
                        } else if (it.zoneType == ZoneType.MEDICAL.getValue()) {
                            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_title_list_operate_mode, AppResources.string.detector_operation_mode_label, getString(AppResources.string.detector_operation_mode_medical)))
                        }
                    }

                    addDefendArea24h(it)
                }
                (detectorInfo as? PanicButtonItem)?.let { panicButtonItem ->

                    panicButtonItem.accidentalPressProtection?.let {
                        // Unknown protection values map to null, and getStatusText turns that into
                        // an empty value.
                        val accidentalPressProtectionEnum = AccidentalPressProtectionEnum.getType(it)
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_touch_protect, AppResources.string.accidental_press_protection_left,
                                getStatusText(accidentalPressProtectionEnum?.resId)))
                    }

                    // getLEDStatus takes this activity as its argument; a null result means no LED
                    // row.
                    panicButtonItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }

                    // The mode row always shows the mode name. AutoControl also adds the linked
                    // output row below.
                    panicButtonItem.workMode?.let {
                        val panicButtonModeEnum = PanicButtonModeEnum.Companion.fromType(it)
                        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_operating_mode,
                                AppResources.string.ax2_panic_button_mode,
                                getStatusText(panicButtonModeEnum?.nameResId)))
                        if (it == PanicButtonModeEnum.AutoControl.type) {
                            // Only the first associated relay id is used. Its name is looked up in
                            // Axiom2DataManager's relay list, and the value is empty when nothing
                            // matches.
                            val outputId = panicButtonItem.associateRelayCfg?.firstOrNull()

                            val outputName = Axiom2DataManager.getInstance().getRelayList()?.firstOrNull { item ->
                                item.id == outputId
                            }?.name ?: ""

                            items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_title_list_associated_equipment,
                                    AppResources.string.ax2_panic_button_linked_delay,
                                    outputName))
                        }
                    }
                }
            }
            // PIR, PIRCAM, dual-technology, curtain, glass-break, magnet-shock, water-leak and
            // wireless glass-break all use the same six status rows followed by delay, bypass and
            // 24-hour rows.
            DetectorType.PASSIVE_INFRARED_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                // Delay rows appear only for DELAY zones. The bypass row added here is the one
                // that onRefreshBypassOrTitle later edits in place.
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                (detectorInfo as? PassiveInfraredDetectorItem)?.let { passiveInfraredDetectorItem ->

                    addSensitivity(passiveInfraredDetectorItem.sensitivityLevel)
                    passiveInfraredDetectorItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Same rows as the PIR branch, but detectorInfo is read as a PircamItem.
            DetectorType.PIRCAM_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                (detectorInfo as? PircamItem)?.let { pircamItem ->

                    addSensitivity(pircamItem.sensitivityLevel)
                    pircamItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Magnetic contacts also show the contact state, the two external inputs and the LED
            // status taken from detectorInfo.
            DetectorType.MAGNETIC_CONTACT -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                // Unlike the as? branches, this cast is unchecked, so callers must pass a
                // MagneticContactItem or null for this type.
                detectorInfo?.let {
                    val magneticContactItem = it as MagneticContactItem

                    // The contact shows open when the zone status is TRIGGER or BREAK_DOWN and
                    // closed otherwise. When magneticEnabled is not true, it shows disabled.
                    if (magneticContactItem.magneticEnabled == true) {
                        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_status_door, AppResources.string.detector_magent_contact_status,
                                if (zoneStatus?.status == ZoneStatus.TRIGGER.status || zoneStatus?.status == ZoneStatus.BREAK_DOWN.status) getString(AppResources.string.pynronix_status_open) else getString(AppResources.string.pynronix_status_close)))
                    } else {
                        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_status_door, AppResources.string.detector_magent_contact_status,
                                getString(AppResources.string.disabled)))
                    }

                    // The size checks guard each index, so a list with a single entry adds only
                    // the first input row.
                    if (magneticContactItem.inputList?.size ?: 0 > 0) {
                        magneticContactItem.inputList?.get(0)?.input?.enabled?.let {
                            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.magnetic_external_contact_one,
                                    getString(if (it) AppResources.string.enabled else AppResources.string.disabled)))
                        }
                    }

                    if (magneticContactItem.inputList?.size ?: 0 > 1) {
                        magneticContactItem.inputList?.get(1)?.input?.enabled?.let {
                            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.magnetic_external_contact_two,
                                    getString(if (it) AppResources.string.enabled else AppResources.string.disabled)))
                        }
                    }

                    magneticContactItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // The slim contact's open or closed row is built inside the config block, so it shows
            // only once a zone config has arrived.
            DetectorType.SLIM_MAGNETIC_CONTACT_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)

                    // Open for TRIGGER or BREAK_DOWN, closed for any other status, including null.
                    items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_status_door, AppResources.string.ax2_status_label_slim_contact,
                            if (zoneStatus?.status == ZoneStatus.TRIGGER.status || zoneStatus?.status == ZoneStatus.BREAK_DOWN.status)
                                getString(AppResources.string.pynronix_status_open)
                            else
                                getString(AppResources.string.pynronix_status_close)))
                }
                (detectorInfo as? SlimMagneticContactItem)?.let { slimMagneticContactItem ->
                    slimMagneticContactItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Same rows as the PIR branch, with sensitivity and LED read from an
            // IndoorDualTechnologyDetectorItem.
            DetectorType.INDOOR_DUAL_TECHNOLOGY_DETECTOR_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                (detectorInfo as? IndoorDualTechnologyDetectorItem)?.let { indoorDualTechnologyDetectorItem ->

                    addSensitivity(indoorDualTechnologyDetectorItem.sensitivityLevel)
                    indoorDualTechnologyDetectorItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Same rows as the PIR branch except that no sensitivity row is added; only the LED
            // status is read from detectorInfo.
            DetectorType.CURTAIN_INFRARED_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                (detectorInfo as? CurtainInfraredDetectorItem)?.let {

                    it.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Glass-break detectors can show two sensitivity rows, the general level and the
            // glass-break level. Both are described through SensitivityLevelEnum.getTypeDesc.
            DetectorType.GLASS_BREAK_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                (detectorInfo as? GlassBreakDetectorItem)?.let { glassBreakDetectorItem ->

                    glassBreakDetectorItem.sensitivityLevel?.let {
                        // The row reuses the PIR sensitivity label and icon.
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_pir_sensitivity, AppResources.string.ax2_status_label_pir_sensitivity, SensitivityLevelEnum.getTypeDesc(this, it)))
                    }
                    glassBreakDetectorItem.glassBreakSensitivityLevel?.let {
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_pir_sensitivity, AppResources.string.pir_glass_break_sensitivity_label, SensitivityLevelEnum.getTypeDesc(this, it)))
                    }

                    glassBreakDetectorItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Magnet-shock detectors show the same contact and input rows as magnetic contacts,
            // plus shock and tilt rows that read disabled unless their flag is true.
            DetectorType.MAGNET_SHOCK_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                // This cast is unchecked too, so a non-null detectorInfo must be a
                // MagnetShockItem.
                detectorInfo?.let {
                    val magnetShockItem = it as MagnetShockItem
                    if (magnetShockItem.magneticEnabled == true) {
                        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_status_door, AppResources.string.detector_magent_contact_status,
                                if (zoneStatus?.status == ZoneStatus.TRIGGER.status || zoneStatus?.status == ZoneStatus.BREAK_DOWN.status) getString(AppResources.string.pynronix_status_open) else getString(AppResources.string.pynronix_status_close)))
                    } else {
                        items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_status_door, AppResources.string.detector_magent_contact_status,
                                getString(AppResources.string.disabled)))
                    }
                    // getOrNull skips each input row when the list is too short, with the same
                    // result as the size checks in the magnetic contact branch.
                    magnetShockItem.inputList?.getOrNull(0)?.input?.enabled?.let {
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.magnetic_external_contact_one,
                                getString(if (it) AppResources.string.enabled else AppResources.string.disabled)))
                    }
                    magnetShockItem.inputList?.getOrNull(1)?.input?.enabled?.let {
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.magnetic_external_contact_two,
                                getString(if (it) AppResources.string.enabled else AppResources.string.disabled)))
                    }
                    items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_vibration_test, AppResources.string.ax2_shock_detection,
                            getString(if (magnetShockItem.shockDetectionEnabled == true) AppResources.string.enabled else AppResources.string.disabled)))
                    items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_tilt_test, AppResources.string.ax2_tilt_detection,
                            getString(if (magnetShockItem.tiltDetectionEnabled == true) AppResources.string.enabled else AppResources.string.disabled)))
                    magnetShockItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Water-leak detectors always get a leak row, even without detectorInfo.
            DetectorType.WATER_LEAK_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                // The row shows yes only when waterDetectorAlarm equals the name of
                // DetectorContactStatusEnum.yes; null or any other value shows no.
                items.add(DeviceStatusItem(AppResources.drawable.ax2_icon_waterleak_test, AppResources.string.ax2_water_leak_detection_status,
                        getString(if (zoneStatus?.waterDetectorAlarm == DetectorContactStatusEnum.yes.name) AppResources.string.detector_status_yes else AppResources.string.detector_status_no)))
                // This cast is unchecked, so a non-null detectorInfo must be a WaterLeakItem.
                detectorInfo?.let {
                    val waterLeakItem = it as WaterLeakItem

                    waterLeakItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Wireless glass-break detectors show their glass-break sensitivity string as it is,
            // without mapping it through SensitivityLevelEnum.
            DetectorType.WIRELESS_GLASS_BREAK_DETECTOR ->  {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                zoneConfig?.let {
                    addDelayTimes(it)

                    addBypassItem()

                    addDefendArea24h(it)
                }
                // This cast is unchecked, so a non-null detectorInfo must be a
                // WirelessGlassBreakItem.
                detectorInfo?.let {
                    val wirelessGlassBreakItem = it as WirelessGlassBreakItem
                    wirelessGlassBreakItem.glassBreakSensitivityLevel?.let {
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_pir_sensitivity, AppResources.string.pir_glass_break_sensitivity_label, it))
                    }
                    wirelessGlassBreakItem.inputList?.getOrNull(0)?.input?.enabled?.let {
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.magnetic_external_contact_one,
                                getString(if (it) AppResources.string.enabled else AppResources.string.disabled)))
                    }
                    wirelessGlassBreakItem.inputList?.getOrNull(1)?.input?.enabled?.let {
                        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_mc_switch, AppResources.string.magnetic_external_contact_two,
                                getString(if (it) AppResources.string.enabled else AppResources.string.disabled)))
                    }
                    wirelessGlassBreakItem.getLEDStatus(this)?.let {
                        addLedStatus(it)
                    }
                }
            }
            // Smoke detectors show the status block plus the delay and 24-hour rows but no bypass
            // row. A later BypassStatusEvent therefore finds no row to update.
            DetectorType.WIRELESS_SMOKE_DETECTOR -> {
                addTemperature(zoneStatus?.temperature)
                addBattery(zoneStatus?.chargeValue, zoneStatus?.charge)
                zoneStatus?.signal?.let { addSignal(it, null) }
                zoneStatus?.isViaRepeater?.let { addViaRepeater(it, zoneStatus.repeaterName) }
                addConnectStatus(zoneStatus?.statusStrId)
                addTamperStatus(zoneStatus?.tamperEvident)
                // No detectorInfo rows are built for smoke detectors.
                zoneConfig?.let {
                    addDelayTimes(it)

                    addDefendArea24h(it)
                }
            }
            else -> {}
        }

        // On fresh data the shared event also carries the bypass and alarm state, which the
        // non-detector path does not set.
        if (isBack) {
            statusEvent.status = zoneStatus?.status
            statusEvent.tamperEvident = zoneStatus?.tamperEvident
            statusEvent.signal = zoneStatus?.signal
            statusEvent.chargeValue = zoneStatus?.chargeValue
            statusEvent.bypassed = zoneStatus?.bypassed
            statusEvent.alarm = zoneStatus?.alarm

            EventBus.getDefault().post(statusEvent)
        }

        // A single notify covers the clear above and all rows added by the chosen branch.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Adds no row when the level is null. An unrecognised level still adds a row, with an empty
     * value.
     */
    private fun addSensitivity(sensitivityLevel: String?) {
        sensitivityLevel?.let {
            var sensitivityType = SensitivityLevelEnum.getType(it)
            items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_pir_sensitivity, AppResources.string.sensitivity_level_title, getStatusText(sensitivityType?.resId)))
        }
    }

    /**
     * Shows yes for the seven zone types TWO_FOUR_NO_SOUND, TWO_FOUR, EMERGENCY, GAS, MEDICAL,
     * TIMEOUT and FIRE, and no for every other type, including null.
     */
    private fun addDefendArea24h(zoneConfig: ZoneConfigResp) {
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_24h_n, AppResources.string.hour24_defend_area,
                getString(if (zoneConfig.zoneType == ZoneType.TWO_FOUR_NO_SOUND.getValue() ||
                        zoneConfig.zoneType == ZoneType.TWO_FOUR.getValue() ||
                        zoneConfig.zoneType == ZoneType.EMERGENCY.getValue() ||
                        zoneConfig.zoneType == ZoneType.GAS.getValue() ||
                        zoneConfig.zoneType == ZoneType.MEDICAL.getValue() ||
                        zoneConfig.zoneType == ZoneType.TIMEOUT.getValue() ||
                        zoneConfig.zoneType == ZoneType.FIRE.getValue()) {
                    AppResources.string.detector_status_yes
                } else {
                    AppResources.string.detector_status_no
                })))
    }

    /**
     * Reads the bypassed field rather than the response, so it must be called after showZoneInfo
     * has updated bypassed.
     */
    private fun addBypassItem() {
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_action_bypass, AppResources.string.ax2_status_label_bypassed,
                getString(if (bypassed) AppResources.string.detector_status_yes else AppResources.string.detector_status_no)))
    }

    /**
     * Both rows need a DELAY zone type. Each delay is added only when present and is formatted
     * with StringUtils.getTimeFormat.
     */
    private fun addDelayTimes(zoneConfig: ZoneConfigResp) {
        if (zoneConfig.zoneType != null && zoneConfig.zoneType == ZoneType.DELAY.getValue()) {
            zoneConfig.enterDelay?.let {
                items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_in_time, AppResources.string.ax2_status_label_in_delay_time, StringUtils.getTimeFormat(it)))
            }
            zoneConfig.exitDelay?.let {
                items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_out_time, AppResources.string.ax2_status_label_out_delay_time, StringUtils.getTimeFormat(it)))
            }
        }
    }

    /**
     * Adds the LED row with the text that the detector item's getLEDStatus already produced.
     */
    private fun addLedStatus(it: String) {
        items.add(DeviceStatusItem(AppResources.drawable.axiom2_status_title_led, AppResources.string.led_title, it))
    }

    /**
     * Delivered on the main thread. Any DetectorDeleteEvent closes the screen, because its fields
     * are not checked against deviceId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetectorDelete(detectorDeleteEvent: DetectorDeleteEvent?) {
        finish()
    }

    /**
     * Replaces only the title. Rows keep their current values until the next status response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTitle(extDevInfoChangedEvent: ExtDevInfoChangedEvent) {
        findViewById<TitleBar>(AppResources.id.title_bar).setTitle(extDevInfoChangedEvent.name)
    }

    /**
     * A non-null name renames the screen. When the name is null, a non-null bypassed value updates
     * the field and rewrites the existing bypass row in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBypassOrTitle(bypassStatusEvent: BypassStatusEvent) {
        bypassStatusEvent.name?.let { name ->
            findViewById<TitleBar>(AppResources.id.title_bar).setTitle(name)
        } ?: bypassStatusEvent.bypassed?.let {
            // The field is updated even when no bypass row exists. The new value is then used by
            // the next settings launch and the next addBypassItem call.
            bypassed = it
            // The row is found by its title resource. Detector types without addBypassItem, or
            // renders without a zone config, have no such row, so the list is not changed.
            items.find {
                it.titleResId == AppResources.string.ax2_status_label_bypassed
            }?.let {
                it.value = getString(if (bypassed) AppResources.string.detector_status_yes else AppResources.string.detector_status_no)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Empties the list at once so that old values disappear. queryStatus then starts a new query,
     * and its response rebuilds the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAll(refreshExtDevAllEvent: RefreshExtDevAllEvent) {
        items.clear()
        adapter?.notifyDataSetChanged()
        queryStatus()
    }

    /**
     * Unregistering here ends the EventBus registration made in onCreate, so no subscriber method
     * runs after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
