/*
 * Hooks the open-device player into the shared player. initPlayer registers converters for the Ex
 * device and camera types and database listeners for OpenDeviceInfo and OpenCameraInfo.
 * setPlayerConfig fetches a device's detail over HTTP and saves the device and camera locally.
 * Each setPlayerConfig call disposes any still-active earlier request for the same serial before
 * subscribing again, tracking subscriptions in a map that is synchronized on itself. The listeners
 * turn changed rows into their Ex forms and pass them to PlayerEventCallback, so they only report
 * changes once initPlayer has run.
 */
package com.hikvision.hikconnect.openplayer.arouter.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.opendevice.OpenCameraInfo
import com.hikvision.hikconnect.opendevice.OpenCameraInfoEx
import com.hikvision.hikconnect.opendevice.OpenDeviceInfo
import com.hikvision.hikconnect.opendevice.OpenDeviceInfoEx
import com.hikvision.hikconnect.openplayer.OpenLivePlayManager
import com.hikvision.hikconnect.openplayer.http.req.OpenDeviceDetailResponse
import com.hikvision.hikconnect.openplayer.init.OpenCameraInfoConvertor
import com.hikvision.hikconnect.openplayer.init.OpenDeviceInfoConvertor
import com.hikvision.hikconnect.player.arouter.api.IOpenPlayerInit
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder
import com.ys.ezdatasource.db.DbListener
import com.ys.ezdatasource.db.DbManager
import com.ys.ezplayer.PlayerEventCallback
import io.reactivex.functions.Consumer
import unnamed.DeviceDetailApi
import unnamed.OpenDeviceRepository
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import unnamed.Logger
import unnamed.OpenPlayRepository
import unnamed.RetrofitProvider

@Route(path = "/openPlayer/Component")
class OpenPlayerInit : IOpenPlayerInit {

    private val tag = "OpenPlayerInit"
    /**
     * The key is the serial plus ":1", so serial "ABC" gives "ABC:1"; it holds the latest request
     * per serial so the next call can cancel it.
     */
    private val disposables = HashMap<String, Disposable>()

    override fun init(context: Context?) {
    }

    override fun initPlayer(builder: PlayerBuilder) {
        // 本地的设备数据转换器
        builder.registerDeviceSource(OpenDeviceInfoEx::class.java, OpenDeviceInfoConvertor())
        // 本地的通道数据转换器
        builder.registerCameraSource(OpenCameraInfoEx::class.java, OpenCameraInfoConvertor())

        // The casts in the listeners rely on each listener being registered for exactly this
        // entity class.
        DbManager.addListener(OpenDeviceInfo::class.java, DeviceDbListener())
        DbManager.addListener(OpenCameraInfo::class.java, CameraDbListener())
    }

    /**
     * 准备播放。更新本地数据库中的设备和直播通道数据
     */
    override fun setPlayerConfig(
        deviceSerial: String, deviceName: String, appKey: String,
        accessToken: String, domain: String
    ) {
        Logger.info(tag, "prepareLivePlayDevice start")
        synchronized(disposables) {
            // Disposes only a subscription that is still live, so the older response, if not yet
            // handled, is not saved over by a newer call for the same serial.
            if (disposables[deviceSerial + ":" + 1] != null &&
                disposables[deviceSerial + ":" + 1]?.isDisposed == false
            ) {
                disposables[deviceSerial + ":" + 1]?.dispose()
            }
        }
        // Both branches of the map emit a DeviceCameraInfo, so the success consumer runs even when
        // the response is rejected; only thrown errors reach the error consumer.
        val disposable = RetrofitProvider.getRetrofit(domain)
            .create(DeviceDetailApi::class.java)
            .getDeviceDetail(appKey, accessToken, deviceSerial, "1")
            .map(Function { response: OpenDeviceDetailResponse ->
                Logger.info(tag, "prepareLivePlayDevice response = $response")
                val detail = response.response
                val deviceInfo: OpenDeviceInfo? = detail?.device
                // A success flag with no device counts as failure; the session values are set on
                // the device before saving so the stored row carries them.
                if (response.isSuccess && deviceInfo != null) {
                    deviceInfo.accessToken = accessToken
                    deviceInfo.appKey = appKey
                    deviceInfo.domain = domain
                    deviceInfo.deviceName = deviceName
                    Logger.info(tag, "saveDeviceInfo device = $deviceInfo")
                    OpenDeviceRepository.saveDeviceInfo(deviceInfo).local()
                    val camera = detail.camera
                    // A missing camera does not stop the device from being saved.
                    if (camera != null) {
                        OpenDeviceRepository.saveCameraInfo(camera).local()
                    }
                    return@Function OpenLivePlayManager.DeviceCameraInfo(deviceInfo, camera)
                }
                Logger.info(tag, "prepareLivePlayDevice on error")
                OpenLivePlayManager.DeviceCameraInfo()
            })
            .subscribe(Consumer { info: OpenLivePlayManager.DeviceCameraInfo ->
                Logger.info(tag, "OpenDevice play data on finished. serial=${info.deviceInfo?.deviceSerial}")
            }, Consumer { e: Throwable ->
                Logger.error(tag, "OpenDevice play data on error.", e)
            })
        synchronized(disposables) {
            // Overwrites the entry for this serial with the new subscription.
            disposables[deviceSerial + ":" + 1] = disposable
        }
    }

    class DeviceDbListener internal constructor() : DbListener<Any> {
        override fun onChanged(data: MutableList<Any>?) {
            val list = data as MutableList<OpenDeviceInfo>
            PlayerEventCallback.onDeviceInsertOrUpdate(
                list.map {
                    it.deviceInfoEx
                }
            )
        }

        override fun onDeleted(data: MutableList<Any>?) {
            val list = (data as MutableList<OpenDeviceInfo>).map { it.deviceInfoEx }
            PlayerEventCallback.onDeviceDelete(list)
            // After the player is told, stored CAS info is deleted for each removed serial.
            list.map { it.deviceSerial }
                .forEach {
                    OpenPlayRepository.deleteCasInfo(it)
                }
        }
    }

    class CameraDbListener internal constructor() : DbListener<Any> {
        override fun onChanged(data: MutableList<Any>?) {
            val list = data as MutableList<OpenCameraInfo>
            PlayerEventCallback.onCameraInsertOrUpdate(
                list.map {
                    it.cameraInfoEx
                }
            )
        }

        override fun onDeleted(data: MutableList<Any>?) {
        }
    }
}
