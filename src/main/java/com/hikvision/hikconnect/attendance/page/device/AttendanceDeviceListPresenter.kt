/*
 * Presents the attendance access-control device list. load() shows the cached list and refresh()
 * fetches it from the server by attendanceId; both end in showDevices, which renders a row and a
 * divider per device and then asks the server for each door's magnetic status. Before a refresh is
 * shown, account info is fetched on I/O threads in parallel for every device that allows preview,
 * and the player is configured with it. The results are zipped back into one list, and the old
 * cache and provider devices are cleared before the new list is shown. Failures in load or refresh
 * replace the list with a single reload row, and a newer refresh disposes the previous one.
 */
package com.hikvision.hikconnect.attendance.page.device

import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.base.Optional
import com.hikvision.hikconnect.attendance.data.SaasDeviceInfoEx
import com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.attendance.list.adapter.model.AttendanceEmptyModel
import com.hikvision.hikconnect.attendance.list.adapter.model.CardDeviceDividerModel
import com.hikvision.hikconnect.attendance.list.adapter.model.ReloadModel
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider
import com.hikvision.hikconnect.player.arouter.api.IOpenPlayerInit
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasBAccountInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import unnamed.DeviceDoorStore
import unnamed.DeviceRepository
import io.reactivex.disposables.Disposable
import unnamed.EntranceDeviceItem
import unnamed.EntranceDoorStateCache
import io.reactivex.functions.Function
import unnamed.Logger
import unnamed.PcmListContract
import io.reactivex.schedulers.Schedulers

/**
 * 考勤门禁设备列表中的操作
 *
 */
class AttendanceDeviceListPresenter(private val view: PcmListContract.PcmListView) : BasePresenter(view), PcmListContract.PcmListPresenter {

    /**
     * Subscription of the most recent load(), also registered with addDisposable.
     */
    private var disposable: Disposable? = null

    /**
     * Built on first use from the shared Retrofit instance, then reused by getAttendanceApi and by
     * the door-status requests in showDevices.
     */
    private val hikConvergenceApi by lazy {
        RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
    }

    /** The attendance system, sent as the attendanceid of every request. */
    var attendanceId = ""

    /** The running pull refresh, replaced by the next one. */
    var refreshDisposable: Disposable? = null

    fun getAttendanceApi(): HikConvergenceApi = hikConvergenceApi

    /**
     * 加载数据
     */
    fun load() {
        view.showLoading()
        // Reads the device list through rxGet on an I/O thread; an absent Optional becomes null,
        // which showDevices renders as the empty state.
        DeviceRepository.getDeviceList().rxGet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Optional<List<SaasDeviceInfo>>> { optional ->
                    disposable?.dispose()
                    val devices = optional.orNull()
                    // this here is the presenter, since a Kotlin lambda has no receiver of its
                    // own.
                    showDevices(this, devices)
                }, Consumer<Throwable> { e ->
                    Logger.error(TAG, "load error", e)
                    showReload(this)
                }).also {
                    disposable = it
                    addDisposable(it)
                }
    }

    /**
     * 通过网络请求，强制刷新数据
     */
    fun refresh() {
        // Passed to both handlers so each log line reports the whole refresh cost in milliseconds.
        val refreshStartTime = System.currentTimeMillis()
        view.showLoading()
        // Always asks the server (rxRemote) for the devices of attendanceId; switchMap turns the
        // emitted list into the zipped detail requests, dropping an unfinished inner zip if the
        // source emits again.
        DeviceRepository.getDeviceListByAccount(attendanceId).rxRemote()
                .subscribeOn(Schedulers.io())
                .switchMap(DeviceListRefresher(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshSuccessHandler(this, refreshStartTime), RefreshErrorHandler(this, refreshStartTime))
                .also {
                    // The previous refresh is disposed only after the new subscription exists, so
                    // a slower earlier refresh can no longer deliver its list and overwrite this
                    // one.
                    refreshDisposable?.dispose()
                    refreshDisposable = it
                    addDisposable(it)
                }
    }

    fun deleteDevice(device: Any, success: (Boolean) -> Any?) {
        // The device must be a SaasDeviceInfoEx, otherwise the cast throws before any request is
        // sent; its one door is door 1, as in every door request of the attendance service.
        val deviceInfo = device as SaasDeviceInfoEx
        // The request runs on an I/O thread and its outcome returns on the main thread, where the
        // waiting dialog is dismissed either way.
        ARouter.getInstance().navigation(IOpenAttendancePresenter::class.java)
                .deleteCameraFromAttendance("-1", deviceInfo.deviceSerial, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ baseRespSaaS ->
                    view.dismissWaitingDialog()
                    // Only error code "0" counts as success; any other code, or a request error,
                    // reports false.
                    success(baseRespSaaS.errorCode == "0")
                }, { _ ->
                    view.dismissWaitingDialog()
                    success(false)
                })
    }

    companion object {
        private const val TAG = "AttendanceOpenDoorPresenter"

        /**
         * 删除缓存的设备列表
         *
         */
        private fun removeCachedDevices() {
            // Synchronous local read and delete, run by the refresh success handler on the main
            // thread; nothing is deleted when the cache is null or empty.
            val localList = DeviceRepository.getDeviceList().local()
            if (!localList.isNullOrEmpty())
                DeviceRepository.deleteDevices(localList).local()
        }

        /**
         * 展示指定设备列表
         *
         * @param presenter AttendanceDeviceListPresenter
         * @param list 设备列表
         */
        private fun showDevices(presenter: AttendanceDeviceListPresenter, list: List<SaasDeviceInfo>?) {
            // A null or empty list shows a single empty-state row and skips both caching and the
            // door-status requests.
            if (list.isNullOrEmpty()) {
                // 展示无数据状态
                presenter.view.setItems(mutableListOf(AttendanceEmptyModel()))
                return
            }

            // 缓存数据
            DeviceDoorStore.saveDevices(list)

            // 构造列表中的数据模型
            val models = ArrayList<Any>()
            // Each device is followed by its divider, so three devices give six items: item,
            // divider, item, divider, item, divider.
            list.forEach {
                models.add(EntranceDeviceItem(SaasDeviceInfoEx(it)))
                models.add(CardDeviceDividerModel())
            }

            // 展示到界面上
            presenter.view.setItems(models.toMutableList())

            // 网络获取数据
            list.forEach { saasDeviceInfo ->
                val deviceSerial = saasDeviceInfo.deviceSerial
                // One door-status request per device, sent after the list is shown; replies arrive
                // independently and update the caches, and this code does not call setItems again.
                val disposable = presenter.hikConvergenceApi
                        .getAttendanceOpenDoorStatus(
                                SaasBAccountInfoRequest(deviceSerial),
                                presenter.attendanceId
                        )
                        .toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // A reply counts only with error code "0", non-null data and a
                            // non-empty magneticStatus; then the first entry becomes doorStatus
                            // and the device is saved again. Any other reply, or a request error,
                            // marks the door unavailable.
                            if (it.errorCode == "0" && it.data != null) {
                                val magneticStatus = it.data.magneticStatus
                                if (magneticStatus != null && magneticStatus.isNotEmpty()) {
                                    EntranceDoorStateCache.updateState(SaasDeviceInfoEx(saasDeviceInfo))
                                    saasDeviceInfo.doorStatus = magneticStatus[0]
                                    DeviceDoorStore.saveDevice(saasDeviceInfo)
                                } else {
                                    EntranceDoorStateCache.markUnavailable(SaasDeviceInfoEx(saasDeviceInfo))
                                }
                            } else {
                                EntranceDoorStateCache.markUnavailable(SaasDeviceInfoEx(saasDeviceInfo))
                            }
                            presenter.view.showError()
                        }, {
                            Logger.log(TAG, "getDoorStatus error")
                            EntranceDoorStateCache.markUnavailable(
                                    SaasDeviceInfoEx(saasDeviceInfo)
                            )
                            presenter.view.showError()
                        })
                // Registered with the presenter so pending status requests are disposed together
                // with its other subscriptions.
                presenter.addDisposable(disposable)
            }
        }

        /**
         * 展示重新进行加载行
         *
         * @param presenter AttendanceDeviceListPresenter
         */
        private fun showReload(presenter: AttendanceDeviceListPresenter) {
            presenter.view.showLoading()
            // The reload row replaces all current items, including devices already shown.
            presenter.view.setItems(mutableListOf(ReloadModel()))
        }


        /**
         * 构造获取各设备详情的Observable
         *
         * @param list 设备列表
         * @return List<Observable<*>>
         */
        private fun buildDetailObservables(presenter: AttendanceDeviceListPresenter, list: List<SaasDeviceInfo>): List<Observable<SaasDeviceInfo>> {
            // 为每个设备构造获取详情的Observable
            val accessTokenList = ArrayList<Observable<SaasDeviceInfo>>()
            // One source per device, in list order; zip later hands back the results in this same
            // order.
            list.forEach { device ->
                val observable = Observable
                        .just(device)
                        .map<Optional<SaasBAccountInfo>>(Function {
                            // Only devices that allow preview get an account lookup; the others
                            // pass through with an absent Optional, since RxJava 2 does not allow
                            // null values in a stream.
                            if (device.enablePreview()) {
                                val startTime = System.currentTimeMillis()
                                var accountInfo: SaasBAccountInfo? = null
                                try {
                                    Logger.log(TAG, "start getDevice accessToken.")
                                    // Blocking remote call on the I/O thread chosen by
                                    // subscribeOn; a failure, or a null or other result that fails
                                    // the cast, is caught and leaves accountInfo null.
                                    accountInfo = DeviceRepository.getAccountInfo(device.deviceSerial, presenter.attendanceId).remote() as SaasBAccountInfo
                                    // The access token is written as *** so it does not reach the
                                    // log.
                                    Logger.log(TAG, "finish getDevice accessToken. device=${device.deviceName}(${device.deviceSerial}), accessToken=*** cost=${System.currentTimeMillis() - startTime}")
                                } catch (e: Exception) {
                                    Logger.error(TAG, "on error getDevice accessToken. cost=${System.currentTimeMillis() - startTime}", e)
                                    accountInfo = null
                                }
                                Optional.fromNullable(accountInfo)
                            } else Optional.fromNullable(null)
                        })
                        .map<SaasDeviceInfo>(Function { accessToken ->
                            if (device.enablePreview()) {
                                val prepareTime = System.currentTimeMillis()

                                val accountInfo = accessToken.orNull()
                                accountInfo?.apply {
                                    // The converted value only gates the player setup: a
                                    // conversion that throws or returns null skips
                                    // setPlayerConfig.
                                    val livePlayDevice = try {
                                        DeviceDoorStore.toLivePlayInfo(this)
                                    } catch (e: Exception) {
                                        null
                                    }

                                    Logger.log(TAG, "start prepareLivePlayDevice. ")
                                    if (livePlayDevice != null) {
                                        try {
                                            // decryptAppKey, decryptAccessToken and areaDomain are
                                            // read from the account info, the receiver of apply; a
                                            // failing player setup is only printed and the device
                                            // still continues.
                                            ARouter.getInstance().navigation(IOpenPlayerInit::class.java)
                                                    .setPlayerConfig(
                                                            device.deviceSerial,
                                                            device.deviceName,
                                                            decryptAppKey,
                                                            decryptAccessToken,
                                                            areaDomain
                                                    )
                                            Logger.log(TAG, "finish prepareLivePlayDevice. cost=${System.currentTimeMillis() - prepareTime}")
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            // Each path returns the same device unchanged, so each source emits
                            // exactly one item and zip can complete.
                            device
                        })
                        .subscribeOn(Schedulers.io())
                // Each source subscribes on its own I/O worker, which is how zip runs the blocking
                // lookups in parallel rather than one after another.
                accessTokenList.add(observable)
            }
            return accessTokenList
        }

    }

    /**
     * 网络刷新设备列表完成
     */
    internal class RefreshSuccessHandler(
            private val presenter: AttendanceDeviceListPresenter,
            private val startTime: Long
    ) : Consumer<Any> {

        override fun accept(resultList: Any?) {
            // DeviceListRefresher always delivers a List of SaasDeviceInfo here, so the unchecked
            // cast holds.
            val list = resultList as List<SaasDeviceInfo>
            Logger.log(TAG, "refreshDevices finish. cost=${System.currentTimeMillis() - startTime}")
            // The old cache and the provider's devices are cleared before showDevices saves the
            // new list, so devices missing from the server reply do not survive the refresh.
            removeCachedDevices()
            presenter.view.showLoading()
            ARouter.getInstance().navigation(IOpenDeviceProvider::class.java).clearDevices()
            showDevices(presenter, list)
        }
    }

    /**
     * 开关门请求的结果：错误码 "0" 为成功
     */
    internal class DoorOperateResultHandler(
            private val presenter: AttendanceDeviceListPresenter,
            private val callback: (Boolean) -> Unit
    ) : Consumer<BaseRespSaaS> {
        override fun accept(resp: BaseRespSaaS) {
            // The waiting dialog is closed before the callback receives its boolean.
            presenter.view.dismissWaitingDialog()
            callback(resp.errorCode == "0")
        }
    }

    /**
     * 开关门请求失败
     */
    internal class DoorOperateErrorHandler(
            private val presenter: AttendanceDeviceListPresenter,
            private val callback: (Boolean) -> Unit
    ) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            presenter.view.dismissWaitingDialog()
            // Any throwable is reported as false, the same result a non-zero error code gives.
            callback(false)
        }
    }

    /**
     * 网络刷新设备列表发生错误
     */
    internal class RefreshErrorHandler(
            private val presenter: AttendanceDeviceListPresenter,
            private val startTime: Long
    ) : Consumer<Any> {

        override fun accept(e: Any?) {
            // The stream's error channel only carries Throwables, so the cast holds; the refresh
            // then ends with the reload row.
            val err = (e as Throwable)
            Logger.error(TAG, "refreshDevices onError. cost=${System.currentTimeMillis() - startTime}", err)
            showReload(presenter)
        }
    }

    /**
     * 处理刷新得到的设备列表
     */
    internal class DeviceListRefresher(private val presenter: AttendanceDeviceListPresenter) : Function<Optional<List<SaasDeviceInfo>>, Observable<List<SaasDeviceInfo>>> {

        // 汇总各设备详情请求的结果
        private class DetailsCollector(private val startTime: Long) : Function<Array<Any>, List<SaasDeviceInfo>> {
            /**
             * Array entries follow the order of the zipped sources, and anything that is not a
             * SaasDeviceInfo is dropped; each log line measures time since the detail stage
             * started.
             */
            override fun apply(everyDeEtResultArr: Array<Any>): List<SaasDeviceInfo> {
                val list = ArrayList<SaasDeviceInfo>()
                everyDeEtResultArr.forEach {
                    Logger.log(Companion.TAG, "refreshDevices detail data finish cost${System.currentTimeMillis() - startTime}")
                    if (it is SaasDeviceInfo) {
                        list.add(it)
                    }
                }
                Logger.log(Companion.TAG, "refreshDevices all device detail data request finish. result={${list.joinToString { "${it.deviceName}[${it.deviceSerial}]" }}}")
                return list
            }
        }

        override fun apply(t: Optional<List<SaasDeviceInfo>>): Observable<List<SaasDeviceInfo>> {
            // An absent list becomes null. Null and empty both return a single empty list, because
            // zip over no sources would complete without emitting and the success handler would
            // never clear the cache or show the empty row.
            val list = t.orNull()

            // Called for every refresh result, empty or not, before any detail request.
            ARouter.getInstance().navigation(IOpenDeviceProvider::class.java).refreshDevices()

            // 如果没有数据，直接返回空列表
            if (list.isNullOrEmpty()) return Observable.just(emptyList<SaasDeviceInfo>())

            // 并发请求各设备详情
            val startTime = System.currentTimeMillis()
            Logger.log(TAG, "refreshDevices detail data start")
            // zip waits until every device source has emitted once, then DetailsCollector builds
            // the list; an error from any source fails the whole refresh.
            return Observable.zip(buildDetailObservables(presenter, list), DetailsCollector(startTime))
        }
    }
}
