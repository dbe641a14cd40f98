/*
 * Holds process-wide player state. The lateinit parameters are assigned by
 * PlayerManager.initOnApplicationCreate, and reading one earlier throws
 * UninitializedPropertyAccessException. It also keeps session caches, an app-foreground flag and
 * lazily created thread pools. Host objects become DeviceParam or CameraParam through a
 * ParamConverter chosen by the object's runtime class name, and objects already of the target type
 * pass through unchanged.
 */
package com.ys.ezplayer.common

import android.app.Application
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import unnamed.ParamConverter
import unnamed.ConfigParam
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GlobalHolder {
    lateinit var application: Application
    lateinit var configParam: ConfigParam
    lateinit var globalParam: GlobalParamHolder
    lateinit var remoteParam: RemoteParamHolder
    /**
     * Keys are exact runtime class names from ::class.java.name. A converter registered for a
     * class is not found for an instance of its subclass.
     */
    var deviceConverters: HashMap<String, ParamConverter<Any, DeviceParam>> = HashMap()
    var cameraConverters: HashMap<String, ParamConverter<Any, CameraParam>> = HashMap()
    /**
     * Cleared by PlayerEventCallback.onLoginSuccess at each login.
     */
    @JvmStatic
    val cloudPlaybackTickets = hashMapOf<String, String>()
    @JvmStatic
    val talkStates = hashSetOf<String>()
    @JvmStatic
    var isAppForeground = true

    /**
     * Each pool is created on first access, and the default synchronized lazy yields one instance.
     * remoteExecutor is a scheduled pool with two core threads, exposed only as ExecutorService.
     */
    @JvmStatic
    val remoteExecutor: ExecutorService by lazy {
        Executors.newScheduledThreadPool(2, ThreadFactoryImpl("player-i/o"))
    }
    @JvmStatic
    val localExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(2, ThreadFactoryImpl("player-local"))
    }
    @JvmStatic
    val playExecutor: ExecutorService by lazy {
        // A single thread, so playback tasks run one at a time in submission order.
        Executors.newFixedThreadPool(1, ThreadFactoryImpl("player-playback"))
    }
    @JvmStatic
    val preExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(2, ThreadFactoryImpl("player-preconnect"))
    }

    /**
     * Throws IllegalArgumentException, naming the class, when no converter matches.
     */
    private fun deviceConverter(deviceInfo: Any): ParamConverter<Any,DeviceParam> {
        return deviceConverters[deviceInfo::class.java.name]
                ?: throw   IllegalArgumentException("There isn't PlayDeviceInfo converter for ${deviceInfo::class.java.name}")
    }

    private fun cameraConverter(cameraInfo: Any): ParamConverter<Any,CameraParam> {
        return cameraConverters[cameraInfo::class.java.name]
                ?: throw   IllegalArgumentException("There isn't PlayCameraInfo converter for ${cameraInfo::class.java.name}")
    }

    @JvmStatic
    fun convertDevice(source: Any?): DeviceParam? {
        // A null source gives null. The inner return exits convertDevice directly, because let is
        // inline.
        return source?.let {
            if (it is DeviceParam) {
                it
            } else {
                val converter = deviceConverter(it)
                return converter.convert(it)
            }
        }
    }


    @JvmStatic
    fun convertDevice(source: List<Any>?): List<DeviceParam>? {
        return source?.let {
            // Elements are handled in order, and any element without a converter throws, so no
            // partial list is returned. A null list gives null, and an empty list gives an empty
            // list.
            val result = ArrayList<Any>()
            for (d in it) {
                if (d is DeviceParam) {
                    result.add(d)
                    continue
                }
                val converter = deviceConverter(d)
                converter.let {
                    result.add(it.convert(d))
                }
            }
            result as List<DeviceParam>
        }
    }

    @JvmStatic
    fun convertCamera(source: Any?): CameraParam? {
        return source?.let {
            if (it is CameraParam) {
                it
            } else {
                val converter = cameraConverter(it)
                return converter.convert(it)
            }
        }
    }

    @JvmStatic
    fun convertCamera(source: List<Any>?): List<CameraParam>? {
        // Mirrors the device list conversion: pass-through for CameraParam, a class-name converter
        // for everything else, and null for a null list.
        return source?.let {
            val result = ArrayList<Any>()
            for (d in it) {
                if (d is CameraParam) {
                    result.add(d)
                    continue
                }
                val converter = cameraConverter(d)
                converter.let {
                    result.add(it.convert(d))
                }
            }
            result as List<CameraParam>
        }
    }
}
