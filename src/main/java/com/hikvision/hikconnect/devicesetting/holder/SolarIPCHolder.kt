/*
 * Base holder for solar IPC setting entries that polls the device with an ISAPI request before
 * fetching data specific to the subclass. isAvailable is fixed to online solar IPC devices.
 * startPolling runs a Timer task every 5 seconds that sends a consumptionMode GET. The first
 * response with resultCode 0 cancels the task and calls fetchSignalState, while running out of
 * tries reports failure through onPollFailed. onDetach cancels the task so polling stops once the
 * holder is detached.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver
import java.util.Timer
import java.util.TimerTask
import unnamed.HolderCallback

/**
 * 太阳能信号强度和信号状态父holder
 */

abstract class SolarIPCHolder(parent: View?, callback: HolderCallback?, disposable: CompositeDisposable?) :
    AbstractSettingHolder(parent, callback, disposable) {

    /**
     * Holds the currently scheduled task; schedulePolling sets it, and both the task's own run and
     * onDetach cancel it through this field.
     */
    internal var pollTask: TimerTask? = null
    /**
     * A Retrofit DeviceApi created at construction; it is internal so subclasses send their own
     * ISAPI requests through it.
     */
    internal val deviceApi: DeviceApi = RetrofitFactory.create().create(DeviceApi::class.java)

    /**
     * Being final keeps subclasses from skipping the cancel; super.onDetach runs first, then the
     * task is cancelled and the reference cleared.
     */
    final override fun onDetach() {
        super.onDetach()
        pollTask?.cancel()
        pollTask = null
    }

    final override fun isAvailable(deviceInfoExt: DeviceInfoExt?): Boolean {
        if (deviceInfoExt == null) {
            return false
        }
        return deviceInfoExt.isSolarIPC && deviceInfoExt.isOnline
    }

    abstract fun fetchSignalState()
    abstract fun onPollFailed()

    abstract fun onPollStart()

    /**
     * Routes the poll lifecycle to the subclass hooks: start goes to onPollStart, success to
     * fetchSignalState and failure to onPollFailed.
     */
    private val listener: PollListener = object : PollListener {
        override fun onStart() {
            onPollStart()
        }

        override fun onSuccess() {
            fetchSignalState()
        }

        override fun onFailure() {
            onPollFailed()
        }
    }

    fun startPolling() {
        schedulePolling(listener)
    }

    /**
     * Does nothing if the callback or its device info is null; otherwise one request observable is
     * built and reused by every timer tick.
     */
    fun schedulePolling(listener: PollListener) {
        callback?.deviceInfoExt?.let { deviceInfo ->
            callback?.let { _ ->
                val observable = Observable.fromCallable {
                    deviceApi.isapi(
                        deviceInfo.deviceSerial,
                        19713,
                        "GET /ISAPI/System/consumptionMode?format=json\r\n"
                    ).execute() as TransmissionResp
                }
                // onStart fires synchronously, before the timer is created and before the first
                // request.
                listener.onStart()
                // polled every 5 seconds, at most 6 times
                var tryTime = 6
                val task = object : TimerTask() {

                    override fun run() {
                        // tryTime starts at 6 and is decremented on each run: runs one to six see
                        // 6 down to 1 and send a request, leaving 5 down to 0, while the seventh
                        // run, about 30 seconds in, sees 0 and cancels without sending.
                        if (tryTime-- == 0) {
                            pollTask?.cancel()
                            return
                        }

                        subscribeTo(observable, object : DefaultObserver<Any>() {
                            override fun onComplete() {

                            }

                            override fun onNext(any: Any) {
                                val resp = any as TransmissionResp

                                // On success, cancelling stops the remaining ticks before the
                                // listener moves on to fetchSignalState.
                                if (resp.resultCode == 0) {
                                    pollTask?.cancel()
                                    listener.onSuccess()
                                } else {
                                    // The counter is read when the response arrives, so failure is
                                    // reported only if no tries remain at that moment, for example
                                    // after the sixth request has left tryTime at 0.
                                    if (tryTime == 0) listener.onFailure()
                                }
                            }

                            override fun onError(e: Throwable) {
                                if (tryTime == 0)
                                    listener.onFailure()
                            }

                        })


                    }
                }
                // Stored before scheduling so that run and onDetach can cancel it; a second
                // schedulePolling call overwrites the reference to the earlier task.
                pollTask = task

                val timer = Timer()
                // The first run starts with no delay, then repeats every 5000 ms at a fixed rate
                // on a new Timer created for each call.
                timer.scheduleAtFixedRate(pollTask, 0, 5000)
            }
        }
    }


    /**
     * Callbacks for the start of polling, the first successful response and the exhaustion of
     * retries.
     */
    interface PollListener {
        fun onStart()
        fun onSuccess()
        fun onFailure()
    }

}
