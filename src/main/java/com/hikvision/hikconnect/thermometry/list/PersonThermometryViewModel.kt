/*
 * Backs a list screen of devices with body-temperature channels and drives the login flow that
 * opens one device's thermometry settings. loadAlarmMessages fetches the newest alarm message and
 * the site names, then buildCards turns the filtered device list into a flat list of card models.
 * The login flow is a chain of coroutines: loginDevice either restores cached network details or
 * calls authenticate, then loadDeviceState logs in, optionally calls saveAccount, and calls
 * loadCapability, which ends in a NetworkConnectStatus posted to connectStatus. The chain shares
 * selectedDevice, admin, password, ip, port and userId, plus the ThermometryStore cache, which
 * onCleared empties.
 */
package com.hikvision.hikconnect.thermometry.list

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.devicemgt.HcNetCtrlInstance
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ThermometryMessageListReq
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageBean
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageListResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.thermometry.entity.NetworkInfo
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.DeviceAccount
import com.hikvision.hikconnect.thermometry.entity.http.HCAccount
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountReq
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountSetReq
import com.hikvision.hikconnect.thermometry.list.adapter.model.CardAlarmMessageInfo
import com.hikvision.hikconnect.thermometry.list.adapter.model.CardDeviceDividerModel
import com.hikvision.hikconnect.thermometry.list.adapter.model.ThermometryDeviceTitleInfo
import com.elvoro.iVMS.base.ByteArrayUtil
import com.ys.devicemgr.DeviceManager
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import io.reactivex.observers.DefaultObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConvergenceRepository
import unnamed.CameraItem
import unnamed.DeviceItem
import unnamed.UserManager
import unnamed.Logger
import unnamed.ChannelGroup
import unnamed.ChannelLabel
import unnamed.ChannelTitle
import unnamed.ChannelFlag
import unnamed.DualChannelItem
import unnamed.ThermometryStore
import unnamed.ThermometryCameraFilter
import unnamed.HcResult
import unnamed.HcCameraThermometry
import unnamed.ChannelNameHolder
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

/**
 * 人员测温-设备列表
 */
class PersonThermometryViewModel : ViewModel() {

    /**
     * Connection fields read by loadDeviceState and saveAccount; loginDevice overwrites them from
     * a cached NetworkInfo, and authenticate overwrites ip, port and sometimes password.
     */
    var admin = "admin"

    var password = "<device-password>"

    var ip = "10.10.38.108"

    var port = 8000

    /**
     * Outcome of loadAlarmMessages: Success(true) once both messages and siteNames are stored,
     * otherwise a Failure that carries the exception.
     */
    val resultLiveData = MutableLiveData<HcResult<Boolean>>()
    /**
     * Drives which dialog or result the screen shows; every step of the login chain ends by
     * setting it.
     */
    val connectStatus = MutableLiveData<NetworkConnectStatus>()
    private val loginLiveData = MutableLiveData<Boolean>()
    /**
     * Must be set before loginDevice, loadDeviceState or loadCapability runs, since each reads it
     * and throws or fails without it.
     */
    var selectedDevice: DeviceItem? = null
    var selectedCamera: CameraItem? = null
    /**
     * Handle returned by the blocking login; stays -1 until loadDeviceState succeeds and is passed
     * to getMaskDetectionCap.
     */
    var userId = -1
    /**
     * Picks SETTING_SUCCESS over LOGIN_SUCCESS when a capability is found.
     */
    var settingMode = false
    /**
     * NVR 下，展开/收起
     */
    val expandedDevices = HashMap<String, Boolean>()

    /**
     * Newest alarm messages; only the first is used by buildCards, and the request asks for one
     * per page.
     */
    private var messages: List<ThermometryMessageBean> = emptyList()

    /**
     * Site id to site name, filled by loadAlarmMessages; until then every site name in buildCards
     * is the empty string.
     */
    private var siteNames: Map<String, String> = emptyMap()

    var thermometryCapability: ThermometryDeviceCapability? = null

    /**
     * Starts the message request first so it runs while the device sites are gathered and the
     * site-name request is made, then waits for the names before the messages.
     */
    fun loadAlarmMessages() {
        viewModelScope.launch {
            try {
                val asyncAlarmMessages = getAlarmMessages()
                val allDeviceSites = getAllDeviceSites()
                val asyncSiteNames = getSiteNames(allDeviceSites)
                siteNames = asyncSiteNames.await()
                // A failure of any type from either deferred is turned into a Failure result.
                messages = asyncAlarmMessages.await()
                resultLiveData.value = HcResult.Success(true)
            } catch (e: YSNetSDKException) {
                e.printStackTrace()
                resultLiveData.value = HcResult.Failure("exceptionType", exception = e)
            } catch (e: Exception) {
                // Cancellation is rethrown so that clearing the ViewModel cancels the coroutine
                // instead of being reported as a Failure.
                if (e is CancellationException) throw e
                e.printStackTrace()
                resultLiveData.value = HcResult.Failure("exceptionType", exception = e)
            }
        }
    }
    /**
     * The first card is always a CardAlarmMessageInfo, built from the newest message when one
     * exists (its two flags are true when mask or thermalAbnormal is 0), else empty; a
     * ThermometryDeviceTitleInfo follows, then the cards of each device in filter order.
     */
    fun buildCards(): MutableList<Any> {
        val result = ArrayList<Any>()
        if (messages.isNotEmpty()) {
            messages.first().let {
                result.add(
                    CardAlarmMessageInfo(
                        it.occurTime,
                        it.mask == 0,
                        it.thermalAbnormal == 0
                    )
                )
            }
        } else result.add(CardAlarmMessageInfo())
        result.add(ThermometryDeviceTitleInfo())
        ThermometryCameraFilter.getDevices().forEach {
            val siteId = ConvergenceRepository.getSiteIdByDevice(it.deviceSerial).local()
            val siteName = siteNames[siteId] ?: ""
            val channelList = it.cameraListObj
            // Card choice by model: an entrance door with no channels adds only a divider, and
            // with an open first channel adds a ChannelNameHolder but no divider; an IPC or YS_LC1
            // adds a label and divider only if some camera is open; the recorder-type models add a
            // title and camera cards when a camera is open, and a divider either way.
            when {
                DeviceModelGroup.ENTRANCE_DOOR.isBelong(it.enumModel) -> {
                    if (channelList.isNullOrEmpty()) {
                        result.add(CardDeviceDividerModel())
                    } else {
                        val channel = channelList.first()
                        // Only the first channel of an entrance door is checked for an open
                        // temperature service.
                        val openTempService = DeviceManager.getCamera(it.deviceSerial, channel.channelNo).local<CameraInfoExt>().cameraInfoEx.isOpenTempService
                        if (openTempService) {
                            result.add(ChannelNameHolder(it,siteName))
                        }
                    }
                }
                DeviceModelGroup.IPC.isBelong(it.enumModel) || DeviceModel.YS_LC1 == it.enumModel -> {
                    if (hasOpenTempCamera(it)) {
                        result.add(ChannelLabel(it, siteName))
                        result.add(CardDeviceDividerModel())
                    }
                }
                DeviceModel.NVR == it.enumModel ||
                        DeviceModel.DVR == it.enumModel ||
                        DeviceModel.ACUSENCE == it.enumModel ||
                        DeviceModel.CLOUD_HOST == it.enumModel -> {
                    if (hasOpenTempCamera(it)) {
                        result.add(ChannelTitle(it, siteName))
                        addCameraCards(result, it)
                    }
                    result.add(CardDeviceDividerModel())
                }
                else -> {
                    result.add(CardDeviceDividerModel())
                }
            }
        }
        return result
    }

    /**
     * Entry point of the login chain; shows the loading state, then either reuses the cached
     * connection details of this device or looks them up through authenticate.
     */
    fun loginDevice(siteId: String, email: String, phone: String, userName: String, deviceSerial: String) {
        viewModelScope.launch {
            connectStatus.value = NetworkConnectStatus.LOADING_DIALOG

            // selectedDevice must be set and hold at least one camera before this call, or the !! or
            // first() throws.
            val subscribeResult = HcCameraThermometry.getAlarmSubscribeStatus(
                AlarmSubscribeStatusReq(
                    selectedDevice!!.deviceSerial,
                    listOf(selectedDevice!!.cameraListObj.first().channelNo)
                )
            )
            val thermometryCache = ThermometryStore.store
            // On a cache hit the fields are restored from the stored NetworkInfo (or kept when
            // none is stored) and login starts at once without any account or address lookup.
            if (thermometryCache.hasAvailability(deviceSerial)) {
                val networkInfo = thermometryCache.networkInfos[deviceSerial]
                if (networkInfo != null) {
                    admin = networkInfo.admin
                    ip = networkInfo.ipAddress
                    port = networkInfo.port
                    password = networkInfo.password
                }
                loadDeviceState(false)
                return@launch
            }

            // The result decides whether authenticate reads the bonded address or the network
            // interface address.
            val networkResult = HcCameraThermometry.isBondSupported(deviceSerial)
            if (networkResult is HcResult.Success) {
                authenticate(siteId, email, phone, userName, deviceSerial, networkResult.value)
            } else if (networkResult is HcResult.Failure) {
                connectStatus.value = NetworkConnectStatus.NETWORK_FAIL_DIALOG
            }
        }
    }

    /**
     * Runs the account search, address lookup and admin port lookup one after another; every
     * lookup runs even when an earlier one failed, and the failed flag collects them.
     */
    private fun authenticate(
        siteId: String,
        email: String,
        phone: String,
        userName: String,
        deviceSerial: String,
        value: Boolean
    ) {
        viewModelScope.launch {
            val accountResult = HcCameraThermometry.searchHcAccount(
                HCAccountReq(listOf(deviceSerial), siteId, HCAccount(email, phone, userName))
            )
            val ipResult = if (value) {
                HcCameraThermometry.getBondIpAddress(deviceSerial)
            } else {
                HcCameraThermometry.getNetworkInterfaceIpAddress(deviceSerial)
            }
            val portResult = HcCameraThermometry.getAdminAccessPortNo(deviceSerial)
            var failed = false
            if (accountResult is HcResult.Success) {
                // A device with no stored account keeps the password it has; the device then asks for it.
                accountResult.value?.list?.firstOrNull { account -> account.deviceSerial == deviceSerial }?.password?.let { password = it }
            } else if (accountResult is HcResult.Failure) {
                failed = true
            }
            if (ipResult is HcResult.Success) {
                ip = ipResult.value
            } else if (ipResult is HcResult.Failure) {
                failed = true
            }
            if (portResult is HcResult.Success) {
                port = portResult.value
            } else if (portResult is HcResult.Failure) {
                failed = true
            }
            // Any single failure shows the network failure dialog and nothing is cached, so the
            // next attempt repeats all three lookups.
            if (failed) {
                connectStatus.value = NetworkConnectStatus.NETWORK_FAIL_DIALOG
                return@launch
            }
            // Caching the address, port and password lets a later loginDevice skip these lookups
            // once the device is marked available.
            ThermometryStore.store.networkInfos[deviceSerial] = NetworkInfo(ip, port, password = password)
            loadDeviceState(false)
        }
    }

    /**
     * Logs into selectedDevice with the current connection fields, then opens a session for
     * userId, optionally saves the account, and moves on to loadCapability; each failure ends in a
     * dialog status.
     */
    fun loadDeviceState(needSaveAccount: Boolean) {
        viewModelScope.launch {
            // The SDK reports through a callback, so a CompletableDeferred turns it into a value
            // the coroutine can await; await suspends until the callback completes it.
            val deferred = CompletableDeferred<Pair<Boolean, Int>>()
            // selectedDevice must be a DeviceInfoEx; the cast throws otherwise, including when it
            // is null.
            HcNetCtrlInstance.INSTANCE.loginDevice(selectedDevice as DeviceInfoEx, admin, password, ip, port,
                object : HcNetCtrlInstance.DeviceResultCallback {
                    override fun deviceResultCallBack(errorCode: Int, success: Boolean) {
                        deferred.complete(Pair(success, errorCode))
                    }
                })
            val loginResult = deferred.await()
            val loginStatus = loginResult.first
            val loginCode = loginResult.second
            if(!loginStatus) {
                // Error code 0 compares the serial the reached device reports with the selected
                // one: a different serial means the address points elsewhere, so the IP and port
                // dialog is shown; the same serial gives the network failure dialog. Code 1 asks
                // for the password.
                when (loginCode) {
                    0 -> {
                        // The serial bytes are trimmed before being turned into a string and
                        // passed to Utils.toDeviceSerial for the comparison.
                        val array = ByteArrayUtil.trim((selectedDevice as DeviceInfoEx).netDeviceInfo.sSerialNumber)
                        if (selectedDevice?.deviceSerial != Utils.toDeviceSerial(String(array))) {
                            connectStatus.postValue(NetworkConnectStatus.IP_PORT_DIALOG)
                        } else {
                            connectStatus.postValue(NetworkConnectStatus.NETWORK_FAIL_DIALOG)
                        }
                    }
                    1 -> {
                        connectStatus.postValue(NetworkConnectStatus.PASSWORD_DIALOG)
                    }
                    else -> {
                        connectStatus.postValue(NetworkConnectStatus.NETWORK_FAIL_DIALOG)
                    }
                }
                return@launch
            }
            userId = loginDeviceAsync()
            // A negative handle from the blocking login means no session was opened.
            if (userId < 0) {
                connectStatus.postValue(NetworkConnectStatus.NETWORK_FAIL_DIALOG)
                return@launch
            }
            if(needSaveAccount) {
                // saveAccount is a suspend call, so the account is sent before the capability
                // query starts.
                saveAccount()
            }
            loadCapability()
        }
    }
    /**
     * Runs the blocking login on the Dispatchers.IO context; -1 when selectedDevice is null.
     */
    private suspend fun loginDeviceAsync(): Int = withContext(Dispatchers.IO) {
        selectedDevice?.login() ?: -1
    }
    /**
     * Stores the admin name and password now in use for this device under its site and the current
     * user; missing user fields are sent as empty strings, and a missing device or user throws
     * IllegalStateException.
     */
    private suspend fun saveAccount() {
        val device = this.selectedDevice ?: throw IllegalStateException("Required value was null.")
        val siteId = ConvergenceRepository.getSiteIdByDevice(device.deviceSerial)
            .local()
        val user = UserManager.getUser() ?: throw IllegalStateException("Required value was null.")
        val userEmail = user.email ?: ""
        val userPhone = user.phone ?: ""
        val username = user.username ?: ""
        val hcAccount = HCAccount(userEmail, userPhone, username)
        val deviceAccount = DeviceAccount(admin, device.deviceSerial, password)
        val hcAccountSetReq = HCAccountSetReq(
            listOf(deviceAccount),
            siteId,
            hcAccount
        )
        HcCameraThermometry.setHcAccount(hcAccountSetReq)
    }

    /**
     * Sets thermometryCapability from the cache or from the device, caches a found capability and
     * marks the device available, then reports success or asks for the password.
     */
    fun loadCapability() {
        viewModelScope.launch {
            val deviceSerial = selectedDevice?.deviceSerial ?: throw IllegalStateException("Required value was null.")
            val cache = ThermometryStore.store
            // A cache hit with no stored thermometryCapability is treated like a login problem and asks for
            // the password.
            if (cache.hasAvailability(deviceSerial)) {
                thermometryCapability = cache.capabilities[deviceSerial]
                if (thermometryCapability != null) {
                    if (settingMode) {
                        connectStatus.postValue(NetworkConnectStatus.SETTING_SUCCESS)
                    } else {
                        connectStatus.postValue(NetworkConnectStatus.LOGIN_SUCCESS)
                    }
                } else {
                    connectStatus.postValue(NetworkConnectStatus.PASSWORD_DIALOG)
                }
                return@launch
            }
            val result = HcCameraThermometry.getMaskDetectionCap(userId)
            if (result is HcResult.Success) {
                // Support is assumed on success; the second flag is true only if some entry of
                // option is true, so an option of [false, true] gives (true, true) and a null
                // option gives (true, false).
                val option = result.value.enable?.option
                thermometryCapability = ThermometryDeviceCapability(true, option?.contains(true) == true)
                cache.capabilities[deviceSerial] = thermometryCapability!!
                cache.availability[deviceSerial] = true
                if (settingMode) {
                    connectStatus.postValue(NetworkConnectStatus.SETTING_SUCCESS)
                } else {
                    connectStatus.postValue(NetworkConnectStatus.LOGIN_SUCCESS)
                }
            } else if (result is HcResult.Failure) {
                when (result.errorCode) {
                    // A Failure with errorCode 4 and subStatusCode "notSupport", or with errorCode
                    // 23, gives a thermometryCapability with both fields false. It is cached and ends in
                    // success, so the device is not queried again. Any other failure leaves
                    // thermometryCapability null, which is not cached and asks for the password.
                    4 -> {
                        if (result.subStatusCode == "notSupport") {
                            thermometryCapability = ThermometryDeviceCapability(false, false)
                        } else {
                            thermometryCapability = null
                        }
                    }
                    23 -> {
                        thermometryCapability = ThermometryDeviceCapability(false, false)
                    }
                    else -> {
                        thermometryCapability = null
                    }
                }
                if (thermometryCapability != null) {
                    cache.capabilities[deviceSerial] = thermometryCapability!!
                    cache.availability[deviceSerial] = true
                    if (settingMode) {
                        connectStatus.postValue(NetworkConnectStatus.SETTING_SUCCESS)
                    } else {
                        connectStatus.postValue(NetworkConnectStatus.LOGIN_SUCCESS)
                    }
                } else {
                    connectStatus.postValue(NetworkConnectStatus.PASSWORD_DIALOG)
                }
            }
        }
    }
    /**
     * ThermometryStore is shared beyond this ViewModel, so its availability, network details and
     * capabilities are emptied here and a new screen queries devices again.
     */
    override fun onCleared() {
        super.onCleared()
        ThermometryStore.store.run {
            this.availability.clear()
            this.networkInfos.clear()
            this.capabilities.clear()
        }
    }
    /**
     * Chooses which thermal cameras to show and adds them as rows. With more than 8 cameras the
     * expanded state is read from expandedDevices, defaulting to true and stored; true shows the
     * first 8 and false shows all. For example 11 cameras with no stored state store true and show
     * 8. With 8 or fewer, all are shown, the entry is removed and expanded stays null.
     */
    private fun addCameraCards(result: ArrayList<Any>, it: DeviceItem) {
        val cameraListObj = it.cameraListObj
        val filterThermalCameras = ThermometryCameraFilter.filterThermalCameras(cameraListObj, it)
        val channelList = ArrayList<CameraItem>()
        var expanded: Boolean? = null
        if (filterThermalCameras.size > 8) {
            expanded = expandedDevices[it.deviceSerial] ?: true.also { value ->
                expandedDevices[it.deviceSerial] = value
            }
            if (expanded) {
                filterThermalCameras.forEachIndexed { index, camera ->
                    if (index < 8) {
                        channelList.add(camera)
                    } else return@forEachIndexed
                }
            } else {
                channelList.addAll(filterThermalCameras)
            }
        } else {
            expandedDevices.remove(it.deviceSerial)
            channelList.addAll(filterThermalCameras)
        }
        // The row builders receive only the count and take that many cameras from the start of a
        // freshly filtered list, which matches channelList because it is a prefix of the same
        // filter result.
        if(Constant.isLargeScreen) {
            addGroupedCards(it, result, channelList.size)
        } else {
            addPairedCards(it, result, channelList.size)
        }
        // The trailing flag carries the expanded state, or null when the device has 8 or fewer
        // cameras.
        result.add(ChannelFlag(it, expanded))
    }

    /**
     * Groups the first size cameras into rows of two; a row is emitted after each odd index or at
     * the last index. For size 5 the rows are [0,1], [2,3] and [4], and only the first is marked
     * as the first row.
     */
    private fun addPairedCards(it: DeviceItem, result: ArrayList<Any>, size: Int) {
        var rowCameras: ArrayList<CameraItem>? = null
        val filterOpenTempCameras = ThermometryCameraFilter.filterThermalCameras(it.cameraListObj, it)
        for (index in 0 until size) {
            if (index % 2 == 0) {
                rowCameras = ArrayList()
                rowCameras.add(filterOpenTempCameras[index])
            } else {
                rowCameras!!.add(filterOpenTempCameras[index])
            }

            // isFirstRow is true only for the row closed at index 0 or 1, which is the first row.
            if ((index + 1) % 2 == 0 || index == size - 1) {
                val isFirstRow = index == 0 || index == 1
                if (rowCameras?.size == 1) {
                    result.add(DualChannelItem(rowCameras[0], it, isFirstRow))
                } else if (rowCameras?.size == 2) {
                    result.add(DualChannelItem(rowCameras[0], rowCameras[1], it, isFirstRow))
                }
            }
        }
    }

    /**
     * Groups the first size cameras into rows of four; a row is emitted when the next one starts,
     * and the leftover at the end. For size 10 the rows are [0-3] marked first, [4-7] and [8,9];
     * size 0 adds nothing.
     */
    private fun addGroupedCards(it: DeviceItem, result: ArrayList<Any>, size: Int) {
        val filterOpenTempCameras = ThermometryCameraFilter.filterThermalCameras(it.cameraListObj, it)
        var rowCameras = ArrayList<CameraItem>()
        for (index in 0 until size) {
            if (index % 4 == 0 && index != 0) {
                // The group closed at index 4 holds cameras 0 to 3, the first row.
                val isFirstRow = index == 4
                result.add(ChannelGroup(rowCameras, it, isFirstRow))
                rowCameras = ArrayList()
            }
            rowCameras.add(filterOpenTempCameras[index])
        }
        if (rowCameras.isNotEmpty()) {
            // The last group is the first row only when no group was emitted earlier, that is when
            // size is at most 4.
            result.add(ChannelGroup(rowCameras, it, size <= 4))
        }
    }

    /**
     * Outcomes of the login chain: LOADING_DIALOG while running, three dialogs for the ways it
     * stops, and two success states chosen by settingMode.
     */
    enum class NetworkConnectStatus {
        LOADING_DIALOG,
        IP_PORT_DIALOG,
        NETWORK_FAIL_DIALOG,
        PASSWORD_DIALOG,
        LOGIN_SUCCESS,
        SETTING_SUCCESS,
    }


    /**
     * True when any camera of the device has the temperature service open in its locally stored
     * camera info; false for an empty camera list.
     */
    private fun hasOpenTempCamera(it: DeviceItem) = it.cameraListObj.any { camera ->
        val cameraInfoExt = DeviceManager.getCamera(it.deviceSerial, camera.channelNo).local<CameraInfoExt>()
        cameraInfoExt.cameraInfoEx.isOpenTempService
    }

    /**
     * 获取报警消息数据
     *
     * @return deferred
     */
    private fun getAlarmMessages(): Deferred<List<ThermometryMessageBean>> {
        // The request is built from the current user's phone, email and username; missing phone
        // and email become empty strings.
        val thermometryPushMsgReq = ThermometryMessageListReq(
            UserManager.getUser()?.phone ?: "",
            UserManager.getUser()?.email ?: "",
            UserManager.getUser()?.username
        )
        // Only the newest message is requested, since buildCards reads just the first one.
        thermometryPushMsgReq.pageSize = 1
        thermometryPushMsgReq.attrs = mutableListOf(1, 2)

        val payload =
                CompletableDeferred<List<ThermometryMessageBean>>()
        ConvergenceRepository.getAlarmMessages(
            thermometryPushMsgReq
        ).asyncRemote(object : AsyncListener<ThermometryMessageListResp, YSNetSDKException>() {
                    // Completing exceptionally makes the await in loadAlarmMessages throw this
                    // exception.
                    override fun onError(e: YSNetSDKException) {
                        payload.completeExceptionally(e)
                    }

                    override fun onResult(data: ThermometryMessageListResp?, from: From?) {
                        // A response without data or logs completes with an empty list, which
                        // buildCards turns into an empty message card.
                        payload.complete(data?.data?.logs ?: emptyList())
                        Logger.log("PersonThermometryVM","请求报警消息getAlarmMessagesAsync")
                    }
                })
        return payload
    }

    /**
     * 获取站点名称
     * @param siteIds 站点ID
     * @return deferred
     */
    private fun getSiteNames(siteIds: List<String>): Deferred<Map<String, String>> {
        val retrofit = RetrofitFactory.getRetrofit()
        val api = retrofit.create(HikConvergenceApi::class.java)
        // The site ids are sent as one comma-separated string, so ["a", "b"] becomes "a,b"; an id
        // repeated in the list appears repeatedly.
        val siteId = TextUtils.join(",", siteIds)

        val payload =
                CompletableDeferred<Map<String, String>>()
        // Subscription and observation both use the Schedulers.io() scheduler.
        api.getGroupDeviceNames(siteId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : DefaultObserver<GroupDeviceResp>() {
                    // The error reaches loadAlarmMessages through the await on this deferred.
                    override fun onError(e: Throwable) {
                        payload.completeExceptionally(e)
                    }

                    override fun onComplete() {
                        /* no-op */
                    }

                    // The first emission completes the deferred; complete returns false for any
                    // later one, so only the first map is kept. A missing map becomes empty.
                    override fun onNext(t: GroupDeviceResp) {
                        payload.complete(
                            t.groupNames ?: emptyMap()
                        )
                        Logger.log("PersonThermometryVM","请求站点名称getSiteNamesAsync")
                    }
                })
        return payload
    }

    /**
     * 从设备信息过滤器获取所有设备信息，之后获取每个设备的站点id
     *
     * @return 所有有人体测温通道的设备的站点id列表
     */
    private fun getAllDeviceSites(): List<String> {
        val siteIds = ArrayList<String>()
        ThermometryCameraFilter.getDevices()
                .forEach {
                    val siteId = ConvergenceRepository
                            .getSiteIdByDevice(it.deviceSerial)
                            .local()
                    val channelList = it.cameraListObj

                    // Entrance doors, IPCs and YS_LC1 are checked on their first channel only,
                    // while the recorder-type models count when any camera is open; other models
                    // add nothing.
                    when {
                        DeviceModelGroup.ENTRANCE_DOOR.isBelong(it.enumModel) ||
                                DeviceModelGroup.IPC.isBelong(it.enumModel) ||
                                DeviceModel.YS_LC1 == it.enumModel -> {
                            if (!channelList.isNullOrEmpty()) {
                                val channel = channelList.first()
                                val openTempService = DeviceManager.getCamera(it.deviceSerial, channel.channelNo).local<CameraInfoExt>().cameraInfoEx.isOpenTempService
                                if (openTempService) {
                                    siteIds.add(siteId)
                                }
                            }
                        }
                        DeviceModel.NVR == it.enumModel ||
                                DeviceModel.DVR == it.enumModel ||
                                DeviceModel.ACUSENCE == it.enumModel ||
                                DeviceModel.CLOUD_HOST == it.enumModel -> {
                            if (hasOpenTempCamera(it)) {
                                siteIds.add(siteId)
                            }
                        }
                        else -> {
                        }
                    }
                }
        return siteIds
    }

    /**
     * True when the device item reports temperature as not enabled.
     */
    fun isTempDisabled(deviceInfo: DeviceItem): Boolean = !deviceInfo.isTempEnable

    /**
     * Updates the temperature flag on the locally stored device info; nothing happens when no
     * local DeviceInfoExt is found for the serial.
     */
    fun setTempEnabled(deviceSerial: String, enabled: Boolean) {
        val deviceInfoExt =
                DeviceManager.getDevice(deviceSerial).local<DeviceInfoExt>()
        deviceInfoExt?.let { it.deviceInfoEx.setTempEnable(enabled) }
    }
}
