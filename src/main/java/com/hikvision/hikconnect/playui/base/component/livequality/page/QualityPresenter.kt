package com.hikvision.hikconnect.playui.base.component.livequality.page

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.channel.LocalChannel
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import unnamed.AppErrorManager
import unnamed.PlayDeviceInfo
import unnamed.PlayViewContracts
import com.hikvision.hikconnect.R
import unnamed.StreamConfigProvider

class QualityPresenter(private val qualityView: PlayViewContracts.View) :
    BasePresenter<PlayViewContracts.View>(qualityView), PlayViewContracts.Presenter {

    /**
     * 局域网设备自定义画质：重新获取码流配置并同步画质等级
     */
    fun customResolution(playInfo: PlayDeviceInfo) {
        // Channel zero is not supported; a toast is shown and no request is made.
        if (playInfo.camera.hasChannelZero()) {
            qualityView.showToast(R.string.not_support)
        } else {
            qualityView.showWaitingDialog()
            val observable = Observable.create<Boolean> { emitter ->
                try {
                    // The casts assume a local device and channel. A failed cast or fetch is
                    // caught and goes to onError. Config and ability are fetched before the
                    // channel refresh.
                    StreamConfigProvider.getController().fetchCompressionConfig(playInfo.device as LocalDevice, playInfo.camera as LocalChannel)
                    StreamConfigProvider.getController().fetchCompressionAbility(playInfo.device as LocalDevice, playInfo.camera as LocalChannel)
                    val success = StreamConfigProvider.getController().refreshChannelInfo(playInfo.camera as LocalChannel)
                    if (success) {
                        // playInfo.cameraInfoEx is updated in place; only videoLevel and
                        // cameraAbility are copied across.
                        val newCameraInfoEx = (playInfo.camera as LocalChannel).getCameraInfoEx()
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
                    // On success nothing is shown; onComplete closes the waiting dialog.
                    if (t) {
                        return
                    }
                    // A false result shows device name, channel display name and the last error
                    // string, as "Name-Channel [error]".
                    val errorString = AppErrorManager.getInstance().getErrorString(AppErrorManager.getInstance().errorCode)
                    qualityView.showToast(playInfo.device.deviceName + "-"
                            + LTSDisplayNameTools.getDisplayName(playInfo.camera.cameraName, playInfo.device.fullSerial) + " [" + errorString + "]")
                }

                override fun onComplete() {
                    qualityView.dismissWaitingDialog()
                }

                // An error only closes the waiting dialog; no toast is shown.
                override fun onError(e: Throwable) {
                    qualityView.dismissWaitingDialog()
                }
            })
        }
    }
}
