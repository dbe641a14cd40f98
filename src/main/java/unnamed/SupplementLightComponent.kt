/*
 * Fetches a camera's supplement light status from the device option API, stores it on the device
 * item, then tells every LightStatusListener among the callbacks. fetchSupplementLight runs on
 * play start, and on create when enabled. It skips the request if the device lacks the feature,
 * the stored status is anything but null or STATUS_OFF, or a request for the same channel and
 * serial is still pending in lightStatusCache. A status change event writes STATUS_OFF's value
 * back, which allows a new fetch. Detaching cancels pending requests, empties the cache and clears
 * the stored status.
 */
package unnamed

import android.os.Message

import com.google.common.base.Optional
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.SupplementLight

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import com.hikvision.hikconnect.R

/**
 * 补光灯组件
 */
class SupplementLightComponent(host: ComponentContext) : ComponentBase(host) {

    /**
     * In lightStatusCache these mark request state: STATUS_ON while a request runs, STATUS_OFF
     * after an answer, STATUS_FAILED after an error.
     */
    private val STATUS_ON = 1
    private val STATUS_OFF = 2
    private val STATUS_FAILED = 3

    /**
     * Holds each request subscription so onDetach can cancel those still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * 补光灯状态缓存
     */
    private val lightStatusCache = HashMap<String, Int>()

    fun fetchSupplementLight() {
        // Each guard returns silently; a null deviceItem counts as not supported.
        if (deviceItem?.supportsSupplementLight() != true) {
            return
        }
        val deviceSerial = deviceItem?.device?.deviceSerial ?: return
        val channelNo = deviceItem?.channel?.channelNo ?: return
        if (deviceItem?.cameraInfoEx?.supplementLightStatus != null
                && deviceItem?.cameraInfoEx?.supplementLightStatus != STATUS_OFF) {
            return
        }
        // Key example: channel 3 on serial ABC gives 3@ABC; a pending STATUS_ON entry blocks a
        // duplicate request, while STATUS_OFF or STATUS_FAILED allows another.
        val previous = lightStatusCache.get("$channelNo@$deviceSerial")
        if (previous != null && previous == STATUS_ON) {
            return
        }
        if (!this.isEnabled()) {
            return
        }
        // Marked pending before subscribing, so a second call during the request stops at the
        // check above.
        lightStatusCache.put("$channelNo@$deviceSerial", STATUS_ON)
        // The request runs on an io thread and results arrive on the main thread, where the cache
        // and callbacks are touched; doOnSubscribe hands the disposable to disposables for
        // onDetach.
        DeviceOptionApi.getSupplementLight(deviceSerial, channelNo).rxGet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposables.add(it) }
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(value: Any) {
                        // The pending mark is cleared first, so even an empty answer allows a
                        // later fetch.
                        lightStatusCache.put("$channelNo@$deviceSerial", STATUS_OFF)
                        // An empty Optional stops here without changing the stored status or
                        // notifying; a missing lightStatus is stored as 0.
                        val lightStatus = (value as Optional<SupplementLight?>).orNull() ?: return
                        deviceItem?.cameraInfoEx?.supplementLightStatus = lightStatus.lightStatus ?: 0
                        callbacks.forEach {
                            if (it is LightStatusListener) {
                                it.onLightStatusChanged()
                            }
                        }
                    }

                    override fun onError(error: Throwable?) {
                        // STATUS_FAILED does not block later fetches; the stored status becomes 0
                        // before listeners are told.
                        lightStatusCache.put("$channelNo@$deviceSerial", STATUS_FAILED)
                        deviceItem?.cameraInfoEx?.supplementLightStatus = 0
                        callbacks.forEach {
                            if (it is LightStatusListener) {
                                it.onLightStatusChanged()
                            }
                        }
                    }

                    override fun onComplete() {

                    }

                })
    }

    /**
     * Registers the playback listener, then fetches at once if enabled; fetchSupplementLight
     * checks isEnabled again itself.
     */
    override fun onCreate() {
        super.onCreate()
        addControlListener(object : ControlListener {
            override fun onPlayStart() {
                fetchSupplementLight()
            }

            override fun onStop() {
            }

            override fun onFullScreenChanged(selected: Boolean, fullScreen: Boolean) {

            }

            override fun onStatusChanged(status: Int) {
                // 2 equals STATUS_OFF, so after a status change the next fetch passes the stored
                // status check.
                deviceItem?.cameraInfoEx?.supplementLightStatus = 2
                callbacks.forEach {
                    if (it is LightStatusListener) {
                        it.onLightStatusChanged()
                    }
                }
            }

            override fun onReset() {

            }

            override fun onSeek(time: Int) {
            }

            override fun onResume() {

            }

            override fun onRecordStart() {

            }

            override fun onRecordStop() {

            }

            override fun onCapture() {

            }

        })
        if (isEnabled()) {
            fetchSupplementLight()
        }
    }

    /**
     * Clearing disposables cancels a running request so its handlers no longer run; the null
     * status lets the next fetch pass.
     */
    override fun onDetach() {
        super.onDetach()
        disposables.clear()
        lightStatusCache.clear()
        deviceItem?.cameraInfoEx?.supplementLightStatus = null
    }

    override fun handleMessage(what: Int, msg: Message): Boolean {
        return false
    }

    /**
     * For a status change request: on success dismisses the waiting dialog, stores the given
     * status and notifies listeners; on failure dismisses the dialog and shows a failure toast.
     */
    private inner class LightStatusObserver internal constructor(private val status: Int) : DefaultObserver<Any>() {
        override fun onNext(value: Any) {
            hostView.dismissWaitingDialog()
            deviceItem?.cameraInfoEx?.supplementLightStatus = status
            callbacks.forEach {
                if (it is LightStatusListener) {
                    it.onLightStatusChanged()
                }
            }
        }

        override fun onError(e: Throwable) {
            hostView.dismissWaitingDialog()
            hostView.showToast(R.string.hc_public_operational_fail)
        }

        override fun onComplete() {

        }

    }

}
