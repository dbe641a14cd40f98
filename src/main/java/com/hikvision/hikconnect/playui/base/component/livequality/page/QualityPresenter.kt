/*
 * Refreshes a local device's stream configuration for the custom-quality option, running the
 * controller calls inside an Observable and reporting through the view's waiting dialog and
 * toasts. On success, the fetched video level and camera ability are copied into the caller's
 * camera info, so a later build of the picker uses them. On failure, the last reported error is
 * shown.
 */
package com.hikvision.hikconnect.playui.base.component.livequality.page

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.channel.LocalChannel
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import unnamed.CompressionStreamController
import unnamed.DeviceCameraItem
import unnamed.ErrorReporter
import unnamed.PlayViewContracts
import com.hikvision.hikconnect.R

class QualityPresenter(private val qualityView: PlayViewContracts.View) :
    BasePresenter(qualityView), PlayViewContracts.Presenter {

    /**
     * 局域网设备自定义画质：重新获取码流配置并同步画质等级
     */
    fun customResolution(playInfo: DeviceCameraItem) {
        // Channel-zero channels are rejected at once with a toast, and no waiting dialog is shown.
        if (playInfo.channel.hasChannelZero()) {
            qualityView.showToast(R.string.not_support)
        } else {
            qualityView.showWaitingDialog()
            val observable = Observable.create<Boolean> { emitter ->
                try {
                    // The steps run in order: config creation, ability update, then the parameter
                    // fetch, whose Boolean is emitted. The casts assume a local device and
                    // channel; any exception, a failed cast included, goes to onError.
                    CompressionStreamController.getInstance().createStreamConfig(playInfo.device as LocalDevice, playInfo.channel as LocalChannel)
                    CompressionStreamController.getInstance().updateAbility(playInfo.device, playInfo.channel)
                    val success = CompressionStreamController.getInstance().fetchStreamParameter(playInfo.channel)
                    if (success) {
                        val newCameraInfoEx = playInfo.channel.getCameraInfoEx()
                        // Only these two fields are copied, into the same cameraInfoEx object that
                        // the caller holds.
                        playInfo.cameraInfoEx.videoLevel = newCameraInfoEx.videoLevel
                        playInfo.cameraInfoEx.cameraAbility = newCameraInfoEx.cameraAbility
                    }
                    emitter.onNext(success)
                    emitter.onComplete()
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            subscribeAsync(observable, object : DefaultObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    // Success shows no toast; the waiting dialog closes in onComplete.
                    if (t) {
                        return
                    }
                    // The text comes from ErrorReporter's last error code, for example
                    // "DeviceName-ChannelName [description]".
                    val errorString = ErrorReporter.getInstance().getErrorDescription(ErrorReporter.getInstance().getLastErrorCode())
                    qualityView.showToast(playInfo.device.deviceName + "-"
                            + LTSDisplayNameTools.getDisplayName(playInfo.channel.cameraName, playInfo.device.fullSerial) + " [" + errorString + "]")
                }

                override fun onComplete() {
                    qualityView.dismissWaitingDialog()
                }

                // An error closes the waiting dialog and shows "Name-Channel [error]" as a toast.
                override fun onError(e: Throwable) {
                    qualityView.dismissWaitingDialog()
                    onNext(false)
                }
            })
        }
    }
}
