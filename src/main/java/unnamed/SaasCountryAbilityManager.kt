/*
 * Asks the server which SaaS abilities the account's country supports, then chains follow-up
 * requests for camera abilities, people-counting groups and attendance employee auth based on the
 * codes returned. Results go into PreferenceKeys flags and into device and camera extension
 * objects. loadCountryAbility is the entry point, and its observer decides which follow-up loaders
 * run and what the attendance and ARC flags become. Every request subscribes on the io scheduler
 * and delivers on the Android main thread, so all flag writes and callbacks happen on the main
 * thread. Each subscription registers its Disposable in one shared, lazily created
 * CompositeDisposable, which disposeAll tears down.
 */
package unnamed

import com.google.common.base.Optional
import com.hikvision.hikconnect.convergence.event.ShowSaasServiceEvent
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSAccountInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCameraAbilityRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCountryAbilityRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCountryAbilityResp
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CamerasAbilityResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PeoplecountingGroupListResp
import com.ys.devicemgr.DeviceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

object SaasCountryAbilityManager {
    /**
     * Stays null until a load method creates it, and disposeAll sets it back to null. Each load
     * method creates it before subscribing, so the doOnSubscribe adders find a set to register in.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * The adder objects use this to reach the current set. The result can be null after
     * disposeAll, in which case a new subscription is not tracked.
     */
    fun getDisposables(): CompositeDisposable? {
        return disposables
    }

    /**
     * When loadAttendance is false, the callback gets null on a successful response without any
     * attendance request being made. When it is true and code 35 is present, the callback waits
     * for the attendance request and receives its response or null.
     */
    fun loadCountryAbility(
        loadAttendance: Boolean,
        callback: (AttendanceEmployeeAuthResp?) -> Unit
    ) {
        val saaSCountryAbilityRequest = SaaSCountryAbilityRequest()
        // The country sent to the server is the locally stored area id converted to a string, for
        // example area id 5 becomes "5".
        val areaDomain = ConfigStore.getInstance().local() as AreaDomain
        saaSCountryAbilityRequest.countryEnum = areaDomain.areaId.toString()
        // This must run before subscribe because doOnSubscribe fires during subscribe and adds to
        // whatever getDisposables returns at that moment.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        ConvergenceRepository.getCountrySupport(saaSCountryAbilityRequest).rxRemote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CountryAbilityDisposableAdder)
            .subscribe(CountryAbilityObserver(loadAttendance, callback))
    }

    /**
     * Runs at subscription time so the country request can be cancelled later through disposeAll.
     */
    internal object CountryAbilityDisposableAdder : Consumer<Disposable> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable) {
            getDisposables()?.add(disposable)
        }
    }

    /**
     * Holds the caller's loadAttendance choice and callback so they are still available when the
     * asynchronous response arrives.
     */
    class CountryAbilityObserver(
        val loadAttendance: Boolean,
        val callback: (AttendanceEmployeeAuthResp?) -> Unit
    ) :
        DefaultObserver<Any>() {
        override fun onNext(o: Any) {
            // An absent Optional returns here, before any flag is written or the callback runs, so
            // the caller is never notified in that case.
            val abilityResp = (o as Optional<SaaSCountryAbilityResp>).orNull() ?: return
            val abilityList = abilityResp.data?.abilityList
            if (!abilityList.isNullOrEmpty()) {
                Logger.e(
                    "SaasCountryAbilityManager",
                    "SaasCountryAbilityManager" + abilityList.joinToString(",")
                )
                // Only membership of the codes is tested. Code 13 leads to the camera-ability
                // request and code 11 to the people-counting group request, as the branches below
                // show.
                val isSupportFlowCountryLogin =
                    abilityList.contains(13)
                val isSupportTempCountryLogin =
                    abilityList.contains(11)
                var isSupportAttendance =
                    abilityList.contains(35) //考勤能力
                // The codes are stored comma-joined in response order, for example [11, 35] is
                // saved as "11,35".
                SaaSConfig.saveAbilityList(abilityList.joinToString(","))
                Logger.e(
                    "SaasCountryAbilityManager", "${"SaasCountryAbilityManager"} 登录账号国家支持客流：$isSupportTempCountryLogin"
                )
                Logger.e(
                    "SaasCountryAbilityManager", "${"SaasCountryAbilityManager"} 登录账号国家支持测温：$isSupportFlowCountryLogin"
                )
                Logger.e(
                    "SaasCountryAbilityManager", "${"SaasCountryAbilityManager"} 登录账号国家支持门禁考勤：$isSupportAttendance"
                )

                // When code 13 is present, the temperature-service flag is left for
                // loadCameraAbility to set after its own response. Otherwise the flag is cleared
                // right away.
                if (isSupportFlowCountryLogin) {
                    loadCameraAbility()
                } else {
                    PreferenceKeys.isSupportTempService.set(false)
                }
                // When code 11 is present, the flow-service flag is decided later by
                // loadGroupList. Otherwise it is cleared here.
                if (isSupportTempCountryLogin) {
                    loadGroupList()
                } else {
                    PreferenceKeys.isSupportFlowService.set(false)
                }
                if (loadAttendance && isSupportAttendance) {
                    // The callback runs before the flag is written, so code inside the callback
                    // still sees the previous isSupportAttendance value.
                    loadAttendanceEmployee { result ->
                        callback(result)
                        if (result != null) {
                            PreferenceKeys.isSupportAttendance.set(true)
                        } else {
                            PreferenceKeys.isSupportAttendance.set(false)
                        }
                    }
                } else {
                    // On this path the callback runs exactly once, with null. When abilityList is
                    // empty, the outer else below invokes it with null instead.
                    callback.invoke(null)
                    PreferenceKeys.isSupportAttendance.set(false)
                }

                val isSupportInputVerification =
                    abilityList.contains(33)
                val isSupportArc = abilityList.contains(34) // 支持ARC
                // The ARC flag is overwritten on every non-empty response, so a country that loses
                // code 34 gets the flag cleared.
                if (isSupportArc) {
                    PreferenceKeys.isSupportArc.set(true)
                    Logger.e(
                        "SaasCountryAbilityManager", "${"SaasCountryAbilityManager"} 登录账号国家支持ARC：true"
                    )
                } else {
                    PreferenceKeys.isSupportArc.set(false)
                    Logger.e(
                        "SaasCountryAbilityManager", "${"SaasCountryAbilityManager"} 登录账号国家支持ARC：false"
                    )
                }

            } else {
                // With an empty or missing ability list, no follow-up request starts, every
                // service flag is cleared, and the callback gets null even when loadAttendance is
                // false.
                callback.invoke(null)
                PreferenceKeys.isSupportAttendance.set(false)
                PreferenceKeys.isSupportArc.set(false)
                PreferenceKeys.isSupportTempService.set(false)
                PreferenceKeys.isSupportFlowService.set(false)
            }

            // detailsVos is read in both branches above. If several entries have type 16, each one
            // overwrites the threshold, so the last one wins.
            val detailsVos = abilityResp.data?.detailsVos
            if (!detailsVos.isNullOrEmpty()) {
                for (ability in detailsVos) {
                    if (ability.type == 16) {
                        PreferenceKeys.countryTemperatureThreshold.set(ability.value)
                    }
                }
            }
        }

        /**
         * Unlike onNext, the callback runs here only when loadAttendance is true. Callers passing
         * false therefore hear nothing on failure.
         */
        override fun onError(e: Throwable) {
            PreferenceKeys.isSupportTempService.set(false)
            PreferenceKeys.isSupportFlowService.set(false)
            PreferenceKeys.isSupportArc.set(false)
            PreferenceKeys.isSupportAttendance.set(false)
            if (loadAttendance) {
                callback.invoke(null)
            }
            // The stored threshold is reset so no value from an earlier response survives a failed
            // request.
            PreferenceKeys.countryTemperatureThreshold.set("")
            Logger.e("SaasCountryAbilityManager", "${"SaasCountryAbilityManager"} getCountryAbility error")
        }

        override fun onComplete() {
        }
    }

    /**
     * Sends the serials of all locally known devices and applies the temperature and flow settings
     * returned for each camera to the local camera and device extension objects.
     */
    fun loadCameraAbility() {
        val devicelist = DeviceManager.getDevice()
        // Null devices and devices with a null or empty serial are left out of the request.
        val deviceSerials =
            devicelist
                .filterNotNull()
                .filter { !it.deviceSerial.isNullOrEmpty() }
                .map { it.deviceSerial }

        val saaSCameraAbilityRequest = SaaSCameraAbilityRequest()

        // The request's own list is emptied and refilled so that it holds exactly the current
        // serials.
        saaSCameraAbilityRequest.deviceSerials
            .apply {
                clear()
                addAll(deviceSerials)
            }
        saaSCameraAbilityRequest.hcAccount = buildAccountInfoRequest()

        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        ConvergenceRepository.getCameraAbility(saaSCameraAbilityRequest).rxRemote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CameraAbilityDisposableAdder)
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(o: Any) {
                    val optional = o as Optional<CamerasAbilityResp>
                    val camerasAbilityResp = optional.orNull()
                    if (camerasAbilityResp != null) {
                        val deviceCameraVos = camerasAbilityResp.data?.deviceCameraVos
                        // An empty response only clears the global flag and returns before the
                        // events are posted. Device and camera flags keep their previous values.
                        if (deviceCameraVos == null || deviceCameraVos.isEmpty()) {
                            PreferenceKeys.isSupportTempService.set(false)
                            return
                        }
                        deviceCameraVos.forEach { it ->
                            val deviceSerial = it.deviceSerial

                            // These values are latched per device: once any camera reports true,
                            // later cameras cannot reset it. For example, cameras reporting temp
                            // false, true, false give the device true.
                            var isSupportDeviceTempService = false
                            var isSupportFlowService = false
                            it.cameraVoList.forEach cm@{ cameraVo ->
                                val cameraInfo = DeviceManager.getCamera(deviceSerial, cameraVo.sourceId)
                                val cameraInfoExt = cameraInfo.local() as CameraInfoExt
                                // A camera without a local extension is skipped entirely. It gets
                                // no flag written and does not count toward the device-level
                                // values.
                                val cameraInfoEx = cameraInfoExt.cameraInfoEx ?: return@cm
                                cameraInfoEx.setOpenTempService(cameraVo.tempServiceEnable)
                                if (!isSupportDeviceTempService) {
                                    isSupportDeviceTempService = cameraVo.tempServiceEnable
                                }
                                if (!isSupportFlowService) {
                                    isSupportFlowService = cameraVo.flowServiceEnable
                                }
                                Logger.e(
                                    "SaasCountryAbilityManager",
                                    "${"SaasCountryAbilityManager"} 通道的测温能力情况:" + cameraVo.tempServiceEnable + "，所属：$deviceSerial-${cameraVo.sourceId}"
                                )
                                Logger.e(
                                    "SaasCountryAbilityManager",
                                    "${"SaasCountryAbilityManager"} 通道的客流能力情况:" + cameraVo.flowServiceEnable + "，所属：$deviceSerial-${cameraVo.sourceId}"
                                )
                                // A camera listing connected source ids is marked as thermal, and
                                // its connected-camera list is replaced by those ids. If that list
                                // is null, nothing is stored.
                                if (!cameraVo.connectSourceId.isNullOrEmpty()) {
                                    if (!cameraVo.connectSourceId.isNullOrEmpty()) {
                                        cameraInfoEx.isThermalCamera = true
                                        cameraInfoEx.connectCamreaList?.clear()
                                        cameraInfoEx.connectCamreaList?.addAll(cameraVo.connectSourceId)
                                        Logger.e(
                                            "SaasCountryAbilityManager",
                                            "${"SaasCountryAbilityManager"} 是关联的热成像通道，关联通道：${cameraVo.connectSourceId.joinToString(",")}"
                                        )
                                    }
                                }
                            }
                            // The cast allows null, so a device missing locally simply gets no
                            // device-level flags written.
                            val device = DeviceManager.getDevice(deviceSerial)
                            val deviceExt = device.local() as DeviceInfoExt?
                            deviceExt?.apply {
                                deviceInfoEx?.setOpenTempService(isSupportDeviceTempService)
                                deviceInfoEx?.setOpenFlowService(isSupportFlowService)
                            }
                            Logger.e(
                                "SaasCountryAbilityManager",
                                "${"SaasCountryAbilityManager"} 设备的测温能力情况:" + isSupportDeviceTempService + "，所属：$deviceSerial"
                            )
                            Logger.e(
                                "SaasCountryAbilityManager",
                                "${"SaasCountryAbilityManager"} 设备的客流能力情况:" + isSupportFlowService + "，所属：$deviceSerial"
                            )
                        }
                        // The flag is first reset and then recomputed from the whole local device
                        // list, including devices the response did not mention, using the device
                        // flags written above.
                        PreferenceKeys.isSupportTempService.set(false)
                        // Show the temperature service entry if any device has it enabled
                        for (device in devicelist) {
                            if (device.deviceInfoEx.isOpenTempService) {
                                PreferenceKeys.isSupportTempService.set(true)
                                Logger.e(
                                    "SaasCountryAbilityManager",
                                    "${"SaasCountryAbilityManager"} 测温服务入口:true （true:显示，false：不显示）"
                                )
                                break
                            }
                        }
                        // These are posted only after a non-empty response, so views re-read both
                        // the device flags and the service entries.
                        EventBus.getDefault().post(RefreshChannelListViewEvent())
                        EventBus.getDefault().post(ShowSaasServiceEvent())
                    }
                }

                // On failure only the global entry flag is cleared. Per-device and per-camera
                // flags from an earlier success stay as they were.
                override fun onError(e: Throwable) {
                    PreferenceKeys.isSupportTempService.set(false)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Missing user info gives empty strings for each field instead of failing. getUserInfo is read
     * separately for each field.
     */
    private fun buildAccountInfoRequest(): SaaSAccountInfoRequest {
        return SaaSAccountInfoRequest(
            UserManager.getUserInfo()?.phone ?: "",
            UserManager.getUserInfo()?.email ?: "",
            UserManager.getUserInfo()?.username ?: ""
        )
    }

    /**
     * Asks for the employee record tied to the current account. The callback is invoked once per
     * response or error, and matching employees are also stored.
     */
    fun loadAttendanceEmployee(callback: (AttendanceEmployeeAuthResp?) -> Unit) {

        val request = buildAccountInfoRequest()

        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        ConvergenceRepository.getAttendanceEmployeeAuth(request).rxRemote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(AccountAuthDisposableAdder)
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(o: Any) {
                    val optional = o as Optional<AttendanceEmployeeAuthResp>
                    // The callback gets the raw response, or null when the Optional is absent,
                    // before the employee is stored and regardless of errorCode.
                    callback.invoke(optional.orNull())
                    if (optional.isPresent) {
                        optional.get().let {
                            // errorCode is compared as a string, so only the exact value "0"
                            // counts as success here.
                            if (it.data != null && it.errorCode == "0") {
                                val employees = optional.get().data
                                // Only the first employee is considered, and only when its
                                // systemStatus is 1. Otherwise nothing is stored and any employee
                                // stored earlier stays.
                                if (employees != null && employees.isNotEmpty() && employees[0].systemStatus == 1) {
                                    AttendanceEmployeeHelper.setEmployee(employees[0])
                                }
                            }
                        }
                    }
                }

                // On failure the callback gets null, the same as an absent response, so callers
                // cannot tell the two apart.
                override fun onError(e: Throwable) {
                    callback.invoke(null)
                }

                override fun onComplete() {
                }
            })
    }

    internal object AccountAuthDisposableAdder : Consumer<Disposable> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable) {
            getDisposables()?.add(disposable)
        }
    }

    /**
     * Disposing cancels every tracked in-flight request, so their observers no longer receive
     * results. The field is nulled because a disposed CompositeDisposable would dispose anything
     * added later, and the next load then creates a fresh one.
     */
    fun disposeAll() {
        disposables?.dispose()
        disposables = null

    }

    /**
     * Fetches the account's people-counting groups, turns on the flow-service entry when any group
     * exists, and marks the devices of enabled groups as flow-enabled.
     */
    fun loadGroupList() {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        val accountInfoRequest = buildAccountInfoRequest()
        ConvergenceRepository.getPeopleCountingGroups(accountInfoRequest).rxRemote()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(GroupListDisposableAdder)
            .subscribe(object : DefaultObserver<Any>() {
                override fun onNext(o: Any) {
                    val res = o as Optional<PeoplecountingGroupListResp>
                    val peopleCountingGroupListResp = res.orNull()
                    // An absent Optional leaves every flag unchanged and posts no events.
                    if (peopleCountingGroupListResp == null) return
                    val groupList = peopleCountingGroupListResp.data?.groupList
                    if (!groupList.isNullOrEmpty()) {
                        PreferenceKeys.isSupportFlowService.set(true)
                        Logger.e(
                            "SaasCountryAbilityManager",
                            "${"SaasCountryAbilityManager"} 客流服务入口:true （true:显示，false：不显示）"
                        )
                        // Only enabled groups with non-empty device lists count, and blank serials
                        // are dropped. For example, enabled group A with serials ["s1", ""] and
                        // disabled group B with ["s2"] mark only s1.
                        groupList.filter { it.enabled }
                            .map { it.deviceList }
                            .filterNotNull()
                            .filter { it.isNotEmpty() }
                            .flatMap { it.map { it.deviceSerial } }
                            .filter { it.isNotEmpty() }
                            .forEach {
                                val device = DeviceManager.getDevice(it)
                                val deviceExt = device.local() as DeviceInfoExt?
                                deviceExt?.deviceInfoEx?.setOpenFlowService(true)

                            }
                    } else {
                        // Only the global flag is cleared here. Devices marked flow-enabled by an
                        // earlier response are not reset.
                        PreferenceKeys.isSupportFlowService.set(false)
                        Logger.e(
                            "SaasCountryAbilityManager",
                            "${"SaasCountryAbilityManager"} 客流服务入口:false （true:显示，false：不显示）"
                        )
                    }
                    // Unlike the camera loader, these events are posted for an empty group list
                    // too.
                    EventBus.getDefault().post(RefreshChannelListViewEvent())
                    EventBus.getDefault().post(ShowSaasServiceEvent())
                }

                // On failure only the global flow-service entry is cleared, and no events are
                // posted.
                override fun onError(e: Throwable) {
                    PreferenceKeys.isSupportFlowService.set(false)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Registers the group-list subscription in the shared set so disposeAll can cancel it.
     */
    internal object GroupListDisposableAdder : Consumer<Disposable> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable) {
            getDisposables()?.add(disposable)
        }
    }

    /**
     * Registers the camera-ability subscription in the shared set. Like the other adders, it does
     * nothing if the set is null at subscription time.
     */
    internal object CameraAbilityDisposableAdder : Consumer<Disposable> {
        @Throws(Exception::class)
        override fun accept(disposable: Disposable) {
            getDisposables()?.add(disposable)
        }
    }
}
