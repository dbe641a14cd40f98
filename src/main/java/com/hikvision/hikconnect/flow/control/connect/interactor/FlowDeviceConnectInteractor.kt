/*
 * Keeps a shared list of people-counting devices, connects each one through the native SDK, and
 * combines their counting alarms into enter, exit and net totals. connectSingle logs a device in,
 * uploads its credentials when pendingRefresh is set, and arms its alarm; it logs the device out
 * if arming fails. AlarmCallback and ExceptionCallback run on SDK threads, match devices by serial
 * or loginId, and update each device's counts and status. EntityStateListener turns the device
 * statuses into summary flags and reports them on the main thread. The nested Rx consumers and
 * functions are pieces of a connection pipeline: fetch accounts, write credentials, look up ISAPI
 * addresses and ports, reset statuses, and connect the rest.
 */
package com.hikvision.hikconnect.flow.control.connect.interactor

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.hikconnect.flow.control.bean.AccountInfo
import com.hikvision.hikconnect.flow.control.bean.FlowBaseResp
import com.hikvision.hikconnect.flow.control.bean.SaasAccountInfoListBean
import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity
import com.hikvision.hikconnect.flow.control.connect.service.FlowDeviceISAPIService
import com.hikvision.hikconnect.flow.control.error.FlowApiException
import com.hikvision.hikconnect.flow.control.param.HCAccountParam
import com.hikvision.hikconnect.flow.control.param.SetAccountParam
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.sun.jna.Pointer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode
import unnamed.FlowApiProvider
import unnamed.FlowGroupManager
import unnamed.Logger
import unnamed.UserAccountManager
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * One shared instance holds the devices, the counters and the subscriptions, and its nested
 * callbacks and listeners all read and change that state.
 */
class FlowDeviceConnectInteractor {
    /**
     * Each total is the sum of the devices' enterCount and exitCount. AlarmCallback writes them
     * under the interactor lock, and netCount is enter minus exit, so 12 in and 5 out gives 7.
     */
    var totalEnter = 0
    var totalExit = 0
    var netCount = 0

    /**
     * Recomputed by EntityStateListener; true when at least one device is in alarm status.
     */
    var hasConnected = false

    /**
     * True when every device has reached alarm or exception status; an empty list also gives true.
     */
    var allDone = false

    /**
     * Starts true and is then recomputed. It becomes false only when every device is in alarm
     * status with allChannelsNormal false, and it is also false for an empty list.
     */
    var anyNeedsAttention = true

    companion object {
        /**
         * Shared by every log call, including those in the nested classes.
         */
        private var TAG = "FlowDeviceConnectIntera"

        /**
         * Created once on first access, under synchronization; the constructor stays public, so
         * other instances can still be made.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FlowDeviceConnectInteractor()
        }

        @JvmStatic
        fun getInstance(): FlowDeviceConnectInteractor = INSTANCE

        /**
         * 创建SetAccountParam需要的account参数
         *
         * @return HCAccountParam account
         */
        fun createAccountParam(): HCAccountParam? {
            // Returns null when no user is signed in; a missing phone or email becomes an empty
            // string, and the username is passed on unchanged.
            val userInfo = UserAccountManager.getUserInfo()
            if (userInfo != null) {
                val phone = userInfo.phone ?: ""
                val email = userInfo.email ?: ""
                val userName = userInfo.username
                return HCAccountParam(email, phone, userName)
            }
            return null
        }

        /**
         * 连接当前设备
         */
        fun connectSingle(instance: FlowDeviceConnectInteractor, device: FlowDeviceConnectEntity) {
            // Nothing happens unless login() returns true. The credential upload below runs on io
            // and is not awaited, so startAlarm runs straight after it whether the upload succeeds
            // or not.
            if (device.login()) {
                if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ONLINE || device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                    if (device.pendingRefresh) {
                        FlowApiProvider.createFlowApi().setAccount(
                            SetAccountParam(
                                listOf(
                                    AccountInfo(
                                        device.deviceSerial,
                                        device.userName,
                                        device.password
                                    )
                                ),
                                instance.accountToken,
                                createAccountParam()
                            )
                        ).flatMap({
                            // Success means the errorCode string equals "0"; any other code leaves
                            // pendingRefresh set.
                            Observable.just((it.errorCode == "0"))
                        }, false).subscribeOn(Schedulers.io())
                            .subscribe(Consumer {
                                if (it) {
                                    device.pendingRefresh = false
                                }
                            }, Consumer {
                                // After a failed upload pendingRefresh stays true, so a later
                                // connectSingle call sends the credentials again.
                                Log.e(TAG, JsonUtils.toJson(it))
                            })
                    }
                }
                // Arming is tried for every logged-in device, whatever its status; if it fails,
                // the login is undone so the device does not stay half connected.
                if (!device.startAlarm()) {
                    device.logoutAndReset()
                }
            }
        }
    }

    var baseUrl: String = ""
    var accountToken: String = ""
    /**
     * The group whose devices are held, and its id in the device cloud.
     */
    var groupId: String = ""
    var ezvizGroupId: String = ""
    /**
     * Whether people counting is still enabled for the held group.
     */
    val enabled: Boolean
        get() = FlowGroupManager.findGroup(groupId)?.enabled ?: true
    /**
     * Holds the subscriptions from connectEntity, refresh and EntityStateListener. clearPending
     * clears it, which cancels them and leaves the container usable for new ones.
     */
    val disposables = CompositeDisposable()
    /**
     * Read by SDK callback threads and by Rx worker threads; only the count summing in
     * AlarmCallback runs under the interactor lock.
     */
    var devices: ArrayList<FlowDeviceConnectEntity> = arrayListOf()
    /**
     * Called on the main thread with the enter and exit totals, not the net count, after each
     * counting alarm has been processed.
     */
    var countCallback: CountCallback? = null
    private var isClearing = false

    /**
     * 报警回调
     */
    inner class AlarmCallback : HCNetSDKByJNA.FMSGCallBack {

        /**
         * invoke runs on the SDK callback thread. It reads the native structures there, does the
         * serial matching and summing on an io thread, and notifies countCallback on the main
         * thread.
         */
        @SuppressLint("CheckResult")
        override fun invoke(
            lCommand: Int,
            pAlarmer: HCNetSDKByJNA.NET_DVR_ALARMER?,
            pAlarmInfo: Pointer?,
            dwBufLen: Int,
            pUser: Pointer?
        ) {
            // An alarm without an alarm buffer or alarmer information is dropped.
            if (pAlarmInfo != null && pAlarmer != null) {
                val struAlarmInfo =
                    HCNetSDKByJNA.NET_DVR_PDC_ALRAM_INFO(pAlarmInfo)
                // read() copies native memory into the Java fields, so it has to run before any
                // field is used; the serial array is then read later from that Java copy.
                struAlarmInfo.read()
                pAlarmer.read()
                Logger.log(TAG, "lCommand = $lCommand, enter= ${struAlarmInfo.dwEnterNum}, leave=${struAlarmInfo.dwLeaveNum}")
                // Only lCommand 4355 with byMode 0 changes the counts; any other alarm is just
                // logged above.
                if (lCommand == 4355) {
                    if (struAlarmInfo.byMode.toInt() == 0) {
                        Observable.just("").flatMap({
                            Logger.log(TAG, "读取报警设备")
                            var index = 0
                            // The serial is a fixed-size byte array padded with zeros. The scan
                            // stops at the first zero byte or at the end of the array, so the
                            // bytes A,B,C,0,0 give index 3 and the string "ABC".
                            while (index < pAlarmer.sSerialNumber.size && pAlarmer.sSerialNumber[index].toInt() != 0) {
                                index++
                            }
                            val bytes = ByteArray(index)
                            System.arraycopy(pAlarmer.sSerialNumber, 0, bytes, 0, bytes.size)
                            val serialNumber = String(bytes)
                            Logger.log(TAG, "serialNumber=$serialNumber")
                            // Alarms from several devices can be processed at the same time; the
                            // lock makes each full recount of the totals run one at a time.
                            synchronized(this@FlowDeviceConnectInteractor) {
                            var allEnterCount = 0
                            var allExitCount = 0
                            for (device in devices) {
                                Logger.log(
                                    TAG,
                                    "device.serial =${device.deviceSerial}"
                                )
                                // Matching uses contains, so the SDK serial may be a longer string
                                // that includes the stored serial. A null deviceSerial makes !!
                                // throw, which sends this stream to the error consumer and skips
                                // the count callback.
                                if (serialNumber.contains(device.deviceSerial!!)) {
                                    device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_ALARM)
                                    var deviceEnterCount = 0
                                    var deviceExitCount = 0
                                    for (channel in device.channels) {
                                        // Expired channels (expired == 2) are neither updated nor counted
                                        // in the device totals.
                                        if (channel.expired == 2) continue

                                        // The SDK channel is mapped to its ISAPI number once per
                                        // channel. A negative result leaves isapiReady false, so
                                        // the mapping is tried again on the next alarm.
                                        if (!channel.isapiReady) {
                                            val isapiChannelNo =
                                                HCNetSDKJNAInstance.getInstance().NET_DVR_SDKChannelToISAPI(device.loginId, channel.channelNo, false)
                                            if (isapiChannelNo >= 0) {
                                                channel.isapiChannel = isapiChannelNo
                                                channel.isapiReady = true
                                            }
                                        }
                                        // Only the channel named in the alarm gets new values; the
                                        // other channels keep their last counts, so device totals
                                        // add up each channel's latest report.
                                        if (struAlarmInfo.byChannel.toInt() == channel.isapiChannel) {
                                            channel.enter = struAlarmInfo.dwEnterNum
                                            channel.exit = struAlarmInfo.dwLeaveNum
                                        }
                                        // When inIsIn is false the directions are swapped: a
                                        // channel with enter 4 and exit 9 adds 9 to the device's
                                        // enter count and 4 to its exit count.
                                        if (channel.inIsIn) {
                                            deviceEnterCount += channel.enter
                                            deviceExitCount += channel.exit
                                        } else {
                                            deviceEnterCount += channel.exit
                                            deviceExitCount += channel.enter
                                        }
                                    }
                                    device.enterCount = deviceEnterCount
                                    device.exitCount = deviceExitCount
                                }
                                // Devices that did not match this alarm still add their stored
                                // counts, so the totals always cover the whole list.
                                allEnterCount += device.enterCount
                                allExitCount += device.exitCount
                            }
                            totalEnter = allEnterCount
                            totalExit = allExitCount
                            netCount = totalEnter - totalExit
                            }
                            Observable.just(true)
                        }, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                            // The totals are read after the hop to the main thread, so a later
                            // alarm may already have changed them.
                            countCallback?.onCountChanged(totalEnter, totalExit)
                        }, Consumer {
                            Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(it)))
                        })
                    }
                }
            }
        }

    }

    /**
     * 异常回调
     */
    inner class ExceptionCallback : HCNetSDKByJNA.FExceptionCallBack {
        /**
         * Runs on the SDK thread without taking the interactor lock and finds the device by
         * loginId; unknown dwType values are ignored.
         */
        override fun invoke(dwType: Int, lUserID: Int, lHandle: Int, pUser: Pointer?) {
            when (dwType) {
                // dwType 32768 and 32774 are handled the same way: only a matching device in alarm
                // status is moved to exception with errorCode "HCFC0-3".
                32768 -> {
                    for (device in devices) {
                        if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                            if (device.loginId == lUserID) {
                                device.errorCode = "HCFC0-3"
                                device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION)
                            }
                        }
                    }
                }
                32774 -> {
                    for (device in devices) {
                        if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                            if (device.loginId == lUserID) {
                                device.errorCode = "HCFC0-3"
                                device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION)
                            }
                        }
                    }
                }
                // The matching device goes back to alarm status whatever status it has now.
                32790 -> {
                    for (device in devices) {
                        if (device.loginId == lUserID) {
                            device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_ALARM)
                        }
                    }
                }
                // The matching device's alarm is stopped and the device is logged out and reset.
                32836 -> {
                    for (device in devices) {
                        if (device.loginId == lUserID) {
                            device.stopAlarm()
                            device.logoutAndReset()
                        }
                    }
                }
            }
        }
    }

    inner class EntityStateListener : FlowDeviceConnectEntity.OnStatusChangeListener {
        /**
         * The status argument is ignored. The flags are recomputed from the whole list on io, and
         * every listener then gets anyNeedsAttention on the main thread; clearPending cancels any
         * recomputation still pending.
         */
        override fun onStatusChanged(status: Boolean) {
            disposables.add(Observable.just(devices).flatMap({
                var sAllDone = true
                var sAnyNeedsAttention = false
                var sHasConnected = false
                for (device in it) {
                    // One device that is neither in alarm nor in exception is enough to make
                    // allDone false.
                    if (device.status != FlowDeviceConnectEntity.CONNECT_STATUS_ALARM && device.status != FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION) {
                        sAllDone = false
                    }
                    // A device counts toward anyNeedsAttention unless it is in alarm status with
                    // allChannelsNormal false.
                    var shouldAttention = true
                    if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                        if (!device.allChannelsNormal) {
                            shouldAttention = false
                        }
                    }
                    if (shouldAttention) {
                        sAnyNeedsAttention = true
                    }
                    if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                        sHasConnected = true
                    }
                }
                allDone = sAllDone
                anyNeedsAttention = sAnyNeedsAttention
                hasConnected = sHasConnected
                Observable.just(true)
            }, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                for (listener in statusListeners) {
                    listener.onStatusChanged(anyNeedsAttention)
                }
            }, Consumer {
                Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(it)))
            }))
        }
    }

    /**
     * 报警监听
     */
    val alarmCallback = AlarmCallback()

    /**
     * 异常监听
     */
    val exceptionCallback = ExceptionCallback()

    /**
     * 设备状态的监听
     */
    var entityStateListener = EntityStateListener()

    /**
     * A device already in alarm status is skipped. Otherwise connectSingle runs on a new thread,
     * and its result is not used.
     */
    fun connectEntity(device: FlowDeviceConnectEntity) {
        if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) return
        disposables.add(
            Observable.just(device)
                .flatMap({
                    connectSingle(instance = this, device = it)
                    Observable.just(it)
                }, false).subscribeOn(Schedulers.newThread())
                .subscribe(Consumer {

                }, Consumer {
                    // Only reached if connectSingle throws. A device still offline is moved to
                    // exception with an empty errorCode, and a device that got further keeps its
                    // status.
                    if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_OFFLINE) {
                        device.errorCode = ""
                        device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION)
                    }
                })
        )
    }

    @SuppressLint("CheckResult")
    fun clearPending() {
        // The tracked subscriptions are cancelled first, then every device's alarm is stopped and
        // the device logged out, one new thread per device. This stream is not added to
        // disposables, so a later clear cannot cancel it.
        disposables.clear()
        Observable.fromIterable(devices)
            .flatMap({ device ->
                Observable.just(device)
                    .flatMap({
                        it.stopAlarm()
                        it.logoutAndReset()
                        Observable.just(true)
                    }, false).subscribeOn(Schedulers.newThread())
            }, false).subscribeOn(Schedulers.io())
            .subscribe(Consumer {

            }, Consumer {
                Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(it)))
            })
    }

    /**
     * Stops each device's alarm on its own thread but keeps the logins, and the stream is tracked
     * in disposables.
     */
    fun refresh() {
        disposables.add(Observable.fromIterable(devices)
            .flatMap({ device ->
                Observable.just(device)
                    .flatMap({
                        it.stopAlarm()
                        Observable.just(true)
                    }, false).subscribeOn(Schedulers.newThread())
            }, false)
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                isClearing = false
            }, Consumer {
                Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(it)))
            }))
    }

    /**
     * A plain list without synchronization; it is iterated on the main thread when flags change.
     */
    private val statusListeners = arrayListOf<FlowDeviceConnectEntity.OnStatusChangeListener>()

    /**
     * A null listener is ignored, and adding the same listener twice means it is notified twice.
     */
    fun addStatusListener(listener: FlowDeviceConnectEntity.OnStatusChangeListener?) {
        if (listener != null) {
            statusListeners.add(listener)
        }
    }

    /**
     * remove drops only one occurrence of a listener that was added more than once.
     */
    fun removeStatusListener(listener: FlowDeviceConnectEntity.OnStatusChangeListener?) {
        if (listener != null) {
            statusListeners.remove(listener)
        }
    }

    interface CountCallback {
        fun onCountChanged(enter: Int, exit: Int)
    }

    /**
     * 两个结果都为true时才为true
     */
    object AndCombiner : BiFunction<Boolean, Boolean, Boolean> {
        /**
         * For example, true and false give false.
         */
        override fun apply(first: Boolean, second: Boolean): Boolean {
            return first && second
        }
    }

    /**
     * 未连接成功的设备状态重置为0
     */
    class ResetStatusConsumer(private val interactor: FlowDeviceConnectInteractor) : Consumer<Any> {
        /**
         * Ignores the emitted value and sets every device not in alarm to offline. The connect
         * error handlers only act on offline devices, so this reset lets them mark failures
         * afterwards.
         */
        override fun accept(value: Any) {
            for (device in interactor.devices) {
                if (device.status != FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                    device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_OFFLINE)
                }
            }
        }
    }

    /**
     * 逐个连接未连接成功的设备
     */
    class ConnectAllConsumer(private val interactor: FlowDeviceConnectInteractor) : Consumer<Any> {
        /**
         * Each device not in alarm gets its own new thread running connectSingle. Only an
         * exception from connectSingle reaches the subscriber, and that handler then marks every
         * device still offline as exception, not only this one.
         */
        override fun accept(value: Any) {
            for (device in interactor.devices) {
                if (device.status != FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                    Observable.create(ObservableOnSubscribe<FlowDeviceConnectEntity> {
                        connectSingle(interactor, device)
                        Observable.just(device)
                    }).subscribeOn(Schedulers.newThread())
                        .subscribe(Consumer<FlowDeviceConnectEntity> {
                        }, Consumer<Throwable> {
                            for (item in interactor.devices) {
                                if (item.status == FlowDeviceConnectEntity.CONNECT_STATUS_OFFLINE) {
                                    item.errorCode = ""
                                    item.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION)
                                }
                            }
                        })
                }
            }
        }
    }

    class ConnectErrorConsumer(private val interactor: FlowDeviceConnectInteractor) : Consumer<Throwable> {
        /**
         * Same offline-to-exception marking as the other error paths, and it also logs the
         * processed error.
         */
        override fun accept(error: Throwable) {
            for (device in interactor.devices) {
                if (device.status == FlowDeviceConnectEntity.CONNECT_STATUS_OFFLINE) {
                    device.errorCode = ""
                    device.setStatus(FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION)
                }
            }
            Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(error)))
        }
    }

    /**
     * 将服务器返回的账号密码写入对应设备
     */
    class AccountListMapper(private val interactor: FlowDeviceConnectInteractor) :
        Function<FlowBaseResp<SaasAccountInfoListBean>, Observable<Boolean>> {
        /**
         * Emits true in every case, including a non-zero errorCode or missing data. For each list
         * entry it updates every non-alarm device with an equal serial, copying only non-empty
         * values, so a later entry with the same serial overwrites an earlier one. Devices in
         * alarm keep their current credentials.
         */
        override fun apply(resp: FlowBaseResp<SaasAccountInfoListBean>): Observable<Boolean> {
            if (resp.errorCode == "0") {
                val data = resp.data
                if (data != null) {
                    val list = data.list
                    if (list != null) {
                        for (info in list) {
                            for (device in interactor.devices) {
                                if (device.status != FlowDeviceConnectEntity.CONNECT_STATUS_ALARM && info.deviceSerial == device.deviceSerial) {
                                    if (!TextUtils.isEmpty(info.account)) {
                                        device.userName = info.account
                                    }
                                    if (!TextUtils.isEmpty(info.password)) {
                                        device.password = info.password
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return Observable.just(true)
        }
    }

    object AccountErrorMapper : Function<Throwable, Boolean> {
        /**
         * Logs the error and turns it into false, so a combined stream can still produce a result.
         */
        override fun apply(error: Throwable): Boolean {
            Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(error)))
            return false
        }
    }

    /**
     * 通过ISAPI获取设备信息
     */
    object IsapiInfoMapper : Function<FlowDeviceConnectEntity, Observable<Boolean>> {
        /**
         * Runs on a new thread per device and always emits true. Bond support is checked once and
         * stored in supportsNewIsapi; if it stays null, no address is fetched. An empty address
         * keeps the old one.
         */
        override fun apply(device: FlowDeviceConnectEntity): Observable<Boolean> {
            return Observable.just(device).flatMap({ entity ->
                if (entity.status != FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                    val serial = entity.deviceSerial
                    if (serial != null) {
                        if (entity.supportsNewIsapi == null) {
                            entity.supportsNewIsapi = FlowDeviceISAPIService.INSTANCE.isBondSupported(serial)
                        }
                        val info = when (entity.supportsNewIsapi) {
                            true -> FlowDeviceISAPIService.INSTANCE.getBondIpAddress(serial)
                            false -> FlowDeviceISAPIService.INSTANCE.getIpAddress(serial)
                            else -> ""
                        }
                        if (!TextUtils.isEmpty(info)) {
                            entity.address = info
                        }
                        val number = FlowDeviceISAPIService.INSTANCE.getDevManagePort(serial)
                        // A null or non-positive number leaves the previous port in place.
                        if (number != null && number > 0) {
                            entity.port = number
                        }
                    }
                }
                Observable.just(true)
            }, false).subscribeOn(Schedulers.newThread())
        }
    }

    /**
     * Ignores its input and emits a single true, then completes.
     */
    object EmitTrueMapper : Function<Any, Observable<Boolean>> {
        override fun apply(value: Any): Observable<Boolean> {
            return Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
                emitter.onNext(true)
                emitter.onComplete()
            })
        }
    }

    object IsapiErrorMapper : Function<Throwable, Boolean> {
        /**
         * Logs the processed error and turns it into false so the stream continues.
         */
        override fun apply(error: Throwable): Boolean {
            Log.e(TAG, JsonUtils.toJson(FlowApiException.processThrowable(error)))
            return false
        }
    }
}
