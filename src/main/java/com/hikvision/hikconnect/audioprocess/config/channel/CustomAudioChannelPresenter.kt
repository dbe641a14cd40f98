/*
 * Loads a device's channels for the custom audio settings screen and hands them to the view.
 * loadChannels reads the channels stored locally for the device. It then requests each channel's
 * audio type from the device API on an IO thread and builds one model per matching channel. Only
 * after that does it request the audio configuration statuses and attach them to the same models.
 * The shared channelModels list is rebuilt on the main thread during each load and passed to
 * showChannels at the end, while any empty response or error calls showLoadFailed instead. Nested
 * callable and consumer classes request the alarm host audio capability and record whether HTTPS
 * audio URLs are supported.
 */
package com.hikvision.hikconnect.audioprocess.config.channel

import android.util.Log
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelCameraInfoModel
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.pre.http.api.CustomAudioApi
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.AudioAlarmCapAbilityResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioTypeInfoResp
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import java.util.concurrent.Callable
import unnamed.ApiFactory
import unnamed.AudioSettingContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 挂站通道列表数据填充层，获取通道列表、音源类型信息、状态等，Presenter
 */
class CustomAudioChannelPresenter(private val view: AudioSettingContract.AudioSettingView)
    : BasePresenter(view), AudioSettingContract.AudioSettingPresenter {

    /**
     * Created on first use from the Retrofit factory; the nested AlarmHostCapCallable reaches this
     * same instance through the presenter.
     */
    private val customAudioApi: CustomAudioApi by lazy {
        ApiFactory.retrofit().create(CustomAudioApi::class.java)
    }

    /**
     * 通道model列表，[ChannelCameraInfoModel]对应一个通道的所有信息
     */
    private val channelModels = ArrayList<ChannelCameraInfoModel>()

    /**
     * 是否支持自定义音源使用https地址
     */
    var supportHttpsAudioUrl: Boolean = false

    /**
     * 加载通道列表
     */
    override fun loadChannels(deviceSerial: String) {
        //本地方法获取所有通道cameraInfo重新处理封装一下
        val cameraInfos = getCameraInfos(deviceSerial)
        // With no locally stored channels there is nothing to query, so the failure view is shown
        // and no request is made.
        if (cameraInfos == null || cameraInfos.isEmpty()) {
            view.showLoadFailed()
            return
        }

        // Drops models from an earlier load so a repeated call does not append to them.
        if (channelModels.isNotEmpty()) { channelModels.clear() }
        // 先获取各通道音源类型，再获取音源配置状态
        loadAudioTypes(deviceSerial, cameraInfos)
    }

    private fun loadAudioTypes(deviceSerial: String, cameraInfos: ArrayList<CameraInfoEx>) {
        // Both the type result and the later status result are handled on the main thread, which
        // is where channelModels is read and written.
        val subscribe = Observable.fromCallable(
                Callable { customAudioApi.getChannelAudioTypeInfos(deviceSerial, 19713) }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<CustomAudioTypeInfoResp> {
                    val customAudioTypeInfoList = it.CustomAudioTypeInfoList
                    if (customAudioTypeInfoList == null || customAudioTypeInfoList.isEmpty()) {
                        view.showLoadFailed()
                        return@Consumer
                    }

                    channelModels.clear()
                    for (customAudioTypeInfo in customAudioTypeInfoList) {
                        // Entries without a type object are skipped rather than failing the whole
                        // list.
                        if (customAudioTypeInfo?.CustomAudioTypeInfo == null) continue
                        // Matching is by text: a channelID of "2" pairs with a camera whose
                        // channelNo is 2. A camera matched by no entry gets no model, and each
                        // match adds its own model.
                        for (cameraInfoEx in cameraInfos) {
                            // 填充获取通道信息
                            if (customAudioTypeInfo.CustomAudioTypeInfo.channelID != cameraInfoEx.channelNo.toString())
                                continue
                            val channelCameraInfoModel = ChannelCameraInfoModel()
                            channelCameraInfoModel.cameraInfo = cameraInfoEx

                            // When audioType is null or empty, the model keeps the camera but gets
                            // no audio type info.
                            if (!customAudioTypeInfo.CustomAudioTypeInfo.audioType.isNullOrEmpty()) {
                                channelCameraInfoModel.audioTypeInfo = customAudioTypeInfo.CustomAudioTypeInfo
                            }

                            channelModels.add(channelCameraInfoModel)
                        }


                    }
                    // Requested only after the type list has been turned into models, because the
                    // statuses are attached to those models. A failure here shows the load as
                    // failed even though models were already built.
                    val statusDisposable = Observable.fromCallable(
                            //获取音源配置状态
                            Callable { customAudioApi.getAudioConfigStatus(deviceSerial, 19713) }
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Consumer<CustomAudioConfigStatusResp> {
                                val configStatusResps = it.CustomAudioInfoList
                                if (configStatusResps == null || configStatusResps.isEmpty()) {
                                    view.showLoadFailed()
                                    return@Consumer
                                }

                                for (configStatus in configStatusResps) {
                                    for (channelCameraInfoModel in channelModels) {
                                        // A status is attached only when audioStatus is "0", "1"
                                        // or "3"; any other value leaves the model's configStatus
                                        // unchanged. If cameraInfo is null, the compared text is
                                        // "null".
                                        if (configStatus.channelID == channelCameraInfoModel.cameraInfo?.channelNo.toString() && (configStatus.audioStatus == "0" || configStatus.audioStatus == "1" || configStatus.audioStatus == "3")) {
                                            //填充配置状态给model
                                            channelCameraInfoModel.configStatus = configStatus
                                        }
                                    }
                                }

                                // Called once, after all statuses have been applied, with the
                                // presenter's own list.
                                view.showChannels(channelModels)

                            }, Consumer<Throwable> {
                                view.showLoadFailed()
                            })
                    addDisposable(statusDisposable)
                }, Consumer<Throwable> { view.showLoadFailed() })
        addDisposable(subscribe)
    }


        /**
         * 实现 [Callable]接口，请求报警主机音频能力
         */
        class AlarmHostCapCallable(private val presenter: CustomAudioChannelPresenter, private val deviceSerial: String) : Callable<Any?> {
            /**
             * The result is returned untyped, and AudioAlarmCapConsumer casts its input to
             * AudioAlarmCapAbilityResp.
             */
            override fun call(): Any? {
                return presenter.customAudioApi.getAlarmHostCap(deviceSerial, 19713)
            }
        }

        class DeviceAbilityErrorConsumer<T>(private val presenter: CustomAudioChannelPresenter) : Consumer<T> {
            /**
             * Ignores the value it receives; it only logs and shows the failure view.
             */
            override fun accept(t: T) {
                Log.d("CustomAudioChannelPresenter", "getDeviceIsApiAbility error")
                presenter.view.showLoadFailed()
            }
        }

        /**
         * 实现 [Consumer]接口，处理报警主机音频能力结果
         */
        class AudioAlarmCapConsumer<T>(private val presenter: CustomAudioChannelPresenter) : Consumer<T> {
            override fun accept(t: T) {
                // Any input of another type throws a ClassCastException here.
                val resp = t as AudioAlarmCapAbilityResp
                // 如果没能力，直接退出
                if (!resp.AudioAlarmCap.isSupportCustomAudio) {
                    presenter.view.showLoadFailed()
                    return
                }
                // 设置是否支持自定义音源使用https地址
                presenter.supportHttpsAudioUrl = resp.AudioAlarmCap.isSupportAudioURLWithHTTPS
                // Reached only when custom audio is supported, and after supportHttpsAudioUrl has
                // been stored, so the view can read the flag in this callback.
                presenter.view.onCustomAudioSupported()
            }
        }

        private fun getCameraInfos(device: String): ArrayList<CameraInfoEx>? {
            // Returns null when the device's local info is null, when it has no channel list, or
            // when that list is empty, so loadChannels treats all three cases as a failed load.
            val deviceInfoExt = DeviceManager.getDevice(device).local() as DeviceInfoExt?
                    ?: return null
            var cameraInfoExt = deviceInfoExt.getCameraInfoExts()
                    ?: return null

            if (cameraInfoExt.isEmpty()) return null
            val cameraInfos = ArrayList<CameraInfoEx>()
            // Unwraps each entry to its CameraInfoEx, keeping the stored order.
            for (i in cameraInfoExt.indices) {
                cameraInfos.add(cameraInfoExt[i].cameraInfoEx)
            }
            return cameraInfos
        }
    }
