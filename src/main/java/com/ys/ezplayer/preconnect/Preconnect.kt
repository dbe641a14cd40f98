/*
 * Starts and stops device pre-connections through the lazily fetched PreconnectCore instance,
 * exposed as static calls for Java. The bulk calls post one task to GlobalHolder.localExecutor
 * that walks GlobalHolder.globalParam.allDevice, doing nothing if it is null; single-device calls
 * run on the caller's thread.
 */
package com.ys.ezplayer.preconnect

import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.common.GlobalHolder

/**
 * Starts and stops device pre-connections on the local executor.
 */
object Preconnect {
    private val preconnectCore by lazy { PreconnectCore.instance }

    @Synchronized
    @JvmStatic
    fun startCachePreconnect() {
        // Only posting the task holds the object lock; the loop runs later on the executor.
        // Devices are retried with STATUS_FAILURE, not the default STATUS_CONNECT.
        GlobalHolder.localExecutor.execute {
            GlobalHolder.globalParam.allDevice?.let {
                for (device in it) {
                    startPreconnect(device, PreconnectInfo.STATUS_FAILURE)
                }
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun startAllPreconnect(retryMode: Int = PreconnectInfo.STATUS_CONNECT) {
        GlobalHolder.localExecutor.execute {
            GlobalHolder.globalParam.allDevice?.let {
                for (device in it) {
                    startPreconnect(device, retryMode)
                }
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun startPreconnect(deviceInfo: Any?, retryMode: Int = PreconnectInfo.STATUS_CONNECT) {
        if (deviceInfo == null) {
            return
        }
        val core = preconnectCore
        // A device that GlobalHolder.convertDevice cannot turn into a DeviceParam is dropped
        // without error.
        val param = GlobalHolder.convertDevice(deviceInfo) ?: return
        core.startPreconnect(param, retryMode)
    }

    @JvmStatic
    fun stopAllPreconnect() {
        GlobalHolder.localExecutor.execute {
            GlobalHolder.globalParam.allDevice?.let {
                for (device in it) {
                    // Each device is stopped by its serial.
                    stopPreconnect(device.deviceSerial)
                }
            }
        }
    }

    @JvmStatic
    fun stopPreconnect(deviceSerial: String?) {
        // A null serial is ignored.
        preconnectCore.stopPreconnect(deviceSerial ?: return)
    }
}
