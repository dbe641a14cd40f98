/*
 * Builds connection state for one flow group and starts connecting its devices, using the
 * FlowDeviceConnectInteractor singleton as shared state. LoadGroupDevicesFunction takes a group
 * id, registers the SDK alarm and exception callbacks, and rebuilds interactor.devices and the
 * group totals from the group's devices and channels. DeviceListFunction emits that devices list,
 * and DeviceListConsumer hands a list to the view's onDevicesLoaded. loadDevices then zips an
 * account search with a per-device ISAPI query and passes the combined result to the interactor's
 * connect consumers. It keeps the subscription in interactor.disposables.
 */
package com.hikvision.hikconnect.flow.control.connect.presenter

import android.util.Log
import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.hikconnect.flow.control.connect.interactor.FlowDeviceConnectInteractor
import com.hikvision.hikconnect.flow.control.connect.model.FlowChannelConnectEntity
import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity
import com.hikvision.hikconnect.flow.control.error.FlowApiException
import com.hikvision.hikconnect.flow.control.param.RequestAccountParam
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.util.JsonUtils
import io.reactivex.Observable
import unnamed.ConnectContract
import unnamed.FlowApiProvider
import unnamed.FlowGroupManager
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.common.base.Preconditions
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable

class FlowDeviceConnectPresenter(private val view: ConnectContract.ConnectPresenter) : BasePresenter(view), ConnectContract.ConnectView {

    companion object {
        private var TAG = "FlowDeviceConnectPres"

        /**
         * Only delegates to the interactor's clearPending.
         */
        fun disconnectAll() {
            FlowDeviceConnectInteractor.getInstance().clearPending()
        }

        fun loadDevices() {
            val interactor = FlowDeviceConnectInteractor.getInstance()
            val api = FlowApiProvider.createFlowApi()
            val accountParam = FlowDeviceConnectInteractor.createAccountParam()

            // Devices already in ALARM status are left out of the account search; null serials are
            // still added.
            val deviceSerials = ArrayList<String?>()
            for (entity in interactor.devices) {
                if (entity.status != FlowDeviceConnectEntity.CONNECT_STATUS_ALARM) {
                    deviceSerials.add(entity.deviceSerial)
                }
            }
            // Runs on the io scheduler, and any error is turned into a value by
            // AccountErrorMapper, so a failed search still reaches the zip instead of ending it.
            val account = api.searchAccounts(RequestAccountParam(deviceSerials, interactor.ezvizGroupId, accountParam))
                    .flatMap(FlowDeviceConnectInteractor.AccountListMapper(interactor), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .onErrorReturn(FlowDeviceConnectInteractor.AccountErrorMapper)

            // Queries each device through IsapiInfoMapper and gathers the results into one Single
            // list; with delayErrors false, the first error ends the query.
            val deviceListGetSingle = Observable.fromIterable(interactor.devices)
                    .flatMap(FlowDeviceConnectInteractor.IsapiInfoMapper, false)
                    .toList()
            val deviceListMapper = FlowDeviceConnectInteractor.EmitTrueMapper
            // Builds the same chain Single.flatMapObservable would, including its null check on
            // the mapper.
            Preconditions.checkNotNull(deviceListMapper, "mapper is null")
            // Errors are replaced by IsapiErrorMapper's value, so both zip sources always emit.
            val device = RxJavaPlugins.onAssembly(SingleFlatMapObservable(deviceListGetSingle, deviceListMapper))
                    .onErrorReturn(FlowDeviceConnectInteractor.IsapiErrorMapper)

            // Zip pairs one item from each source through AndCombiner. ResetStatusConsumer runs on
            // subscribe, before either source starts.
            interactor.disposables.add(Observable.zip(account, device, FlowDeviceConnectInteractor.AndCombiner)
                    .doOnSubscribe(FlowDeviceConnectInteractor.ResetStatusConsumer(interactor))
                    .subscribe(FlowDeviceConnectInteractor.ConnectAllConsumer(interactor),
                            FlowDeviceConnectInteractor.ConnectErrorConsumer(interactor)))
        }
    }

    /**
     * Logs any error as JSON after FlowApiException.processThrowable converts it.
     */
    object ErrorLogConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            val error = FlowApiException.processThrowable(throwable)
            Log.e(TAG, JsonUtils.toJson(error))
        }
    }

    /**
     * Captures the view when constructed and forwards each received list to onDevicesLoaded.
     */
    class DeviceListConsumer internal constructor(presenter: FlowDeviceConnectPresenter) : Consumer<List<FlowDeviceConnectEntity>> {

        internal val presenterView = presenter.view

        override fun accept(deviceList: List<FlowDeviceConnectEntity>) {
            presenterView.onDevicesLoaded(deviceList)
        }
    }

    /**
     * Ignores its Boolean input and emits the interactor's devices list.
     */
    object DeviceListFunction : Function<Boolean, Observable<ArrayList<FlowDeviceConnectEntity>>> {

        override fun apply(aBoolean: Boolean): Observable<ArrayList<FlowDeviceConnectEntity>> {
            return Observable.just(FlowDeviceConnectInteractor.getInstance().devices)
        }
    }

    object LoadGroupDevicesFunction : Function<String, Observable<Boolean>> {

        override fun apply(groupId: String): Observable<Boolean> {
            val interactor = FlowDeviceConnectInteractor.getInstance()
            // The callbacks are registered before the devices are built, so SDK alarms and
            // exceptions reach the interactor's handlers.
            interactor.groupId = groupId
            HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRMessageCallBack_V30(interactor.alarmCallback, null)
            HCNetSDKJNAInstance.getInstance().NET_DVR_SetExceptionCallBack_V30(0, null, interactor.exceptionCallback, null)
            // The list and totals are cleared, but ezvizGroupId changes only when the group is
            // found.
            interactor.devices.clear()
            val group = FlowGroupManager.findGroup(groupId)
            if (group != null) {
                interactor.ezvizGroupId = group.ezvizGroupId
            }
            interactor.totalExit = 0
            interactor.totalEnter = 0
            val deviceList = group?.deviceList
            if (deviceList != null) {
                for (groupDeviceEntity in deviceList) {
                    val connectedDeviceEntity = FlowDeviceConnectEntity()
                    connectedDeviceEntity.deviceSerial = groupDeviceEntity.deviceSerial
                    connectedDeviceEntity.deviceName = groupDeviceEntity.deviceName
                    connectedDeviceEntity.channels.clear()
                    // Starts true and turns false at the first non-expired channel, so it stays
                    // true only when every channel is expired or there are none.
                    var allChannelsNormal = true
                    var hasExpiredChannel = false
                    var enterCount = 0
                    var exitCount = 0
                    val channelList = groupDeviceEntity.channelList
                    if (channelList != null) {
                        for (channelEntity in channelList) {
                            val channel = FlowChannelConnectEntity()
                            channel.enter = channelEntity.enter
                            channel.exit = channelEntity.exit
                            channel.channelNo = channelEntity.channelNo
                            // Seeded with the SDK channel number and not ready until login
                            // converts it.
                            channel.isapiChannel = channelEntity.channelNo
                            channel.isapiReady = false
                            channel.channelName = channelEntity.channelName
                            channel.online = channelEntity.online
                            channel.inIsIn = channelEntity.inIsIn
                            channel.expired = channelEntity.expired
                            // 2: 通道已超期，不参与计数
                            if (channel.expired == 2) {
                                hasExpiredChannel = true
                            } else {
                                if (channel.inIsIn) {
                                    enterCount += channel.enter
                                    exitCount += channel.exit
                                } else {
                                    enterCount += channel.exit
                                    exitCount += channel.enter
                                }
                                allChannelsNormal = false
                            }
                            connectedDeviceEntity.channels.add(channel)
                        }
                    }
                    connectedDeviceEntity.allChannelsNormal = allChannelsNormal
                    connectedDeviceEntity.hasExpiredChannel = hasExpiredChannel
                    connectedDeviceEntity.enterCount = enterCount
                    connectedDeviceEntity.exitCount = exitCount

                    // Totals accumulate across devices. Example: devices with 10 in/4 out and 6
                    // in/2 out give totalEnter 16, totalExit 6 and netCount 10.
                    interactor.totalExit += connectedDeviceEntity.exitCount
                    interactor.totalEnter += connectedDeviceEntity.enterCount
                    interactor.netCount = interactor.totalEnter - interactor.totalExit
                    // Lets status changes from login and alarm calls reach the interactor.
                    connectedDeviceEntity.listener = interactor.entityStateListener
                    interactor.devices.add(connectedDeviceEntity)
                }
            }
            // Always emits true, whether the group was found or not.
            return Observable.just(true)
        }
    }

}
