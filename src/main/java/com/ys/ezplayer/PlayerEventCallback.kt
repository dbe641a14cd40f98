/*
 * Relays host app events (login, login failure, logout, exit, device and camera changes) into the
 * player's shared caches and preconnection. Every public entry point first requires that init()
 * ran, which PlayerManager.initOnApplicationCreate does, and throws IllegalStateException
 * otherwise. Work that may block is handed to GlobalHolder's executors, so callers return at once.
 * Device and camera objects pass through GlobalHolder's registered converters before Preconnect
 * sees them.
 */
package com.ys.ezplayer

import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.common.StreamClientManager
import com.ys.ezplayer.data.datasource.GlobalRepository
import com.ys.ezplayer.preconnect.Preconnect
import com.ys.ezplayer.utils.LogHelper

object PlayerEventCallback {

    /**
     * Set only by init() and never reset, so one initialisation covers the whole process.
     */
    internal var inited = false

    @JvmStatic
    internal fun init() {
        inited = true
    }

    private fun checkState() {
        if (!inited) {
            throw IllegalStateException("must init by method initOnApplicationCreate")
        }
    }

    @JvmStatic
    fun onLoginSuccess() {
        LogHelper.d("PlayerComponent", "onLoginSuccess")
        checkState()
        // Per-session caches are cleared first, so no values from the previous account remain
        // while the new configuration is being fetched.
        GlobalHolder.cloudPlaybackTickets.clear()
        GlobalHolder.remoteParam.clearSystemConfig()
        StreamClientManager.getInstance().clearP2PConfigInfo()
        GlobalHolder.remoteExecutor.execute(Runnable {
        })
        // Runs on remoteExecutor. onP2PConfigInfoChanged is called whether or not the fetch threw,
        // so the stream client manager is always notified after a login.
        GlobalHolder.remoteExecutor.execute(Runnable {
            try {
                GlobalRepository.getP2pConfigInfo().remote()
            } catch (e: Exception) {
                LogHelper.w("PlayerComponent", e)
            }
            StreamClientManager.getInstance().onP2PConfigInfoChanged()
        })
        // Runs on the calling thread without waiting for the P2P configuration task queued above.
        Preconnect.startCachePreconnect()
    }

    @JvmStatic
    fun onLoginFailed() {
        checkState()
        StreamClientManager.getInstance().clearP2PConfigInfo()
        Preconnect.stopAllPreconnect()
    }

    @JvmStatic
    fun onLogout() {
        checkState()
        Preconnect.stopAllPreconnect()
    }

    @JvmStatic
    fun onExitApp() {
        // Exiting triggers the same state check and preconnect shutdown as a logout.
        onLogout()
    }

    @JvmStatic
    fun onDeviceInsertOrUpdate(deviceInfos: List<Any>) {
        checkState()
        // The list is iterated later on localExecutor, after this method has returned.
        GlobalHolder.localExecutor.execute(Runnable {
            for (deviceInfo in deviceInfos) {
                Preconnect.startPreconnect(deviceInfo)
            }
        })
    }

    @JvmStatic
    fun onDeviceDelete(deviceInfos: List<Any>) {
        checkState()
        GlobalHolder.localExecutor.execute(Runnable {
            for (deviceInfo in deviceInfos) {
                // If no converter is registered for an element's class, convertDevice throws
                // inside this task and the remaining elements are not processed.
                val device = GlobalHolder.convertDevice(deviceInfo)
                if (device != null) {
                    Preconnect.stopPreconnect(device.deviceSerial)
                }
            }
        })
    }

    @JvmStatic
    fun onCameraInsertOrUpdate(cameraInfos: List<Any>) {
        checkState()
        GlobalHolder.localExecutor.execute(Runnable {
            var lastSerial: String? = null
            // Preconnects are de-duplicated only against the previous camera's accessToken. Tokens
            // A, A, B start A and B, but A, B, A start three preconnects. The accessToken is
            // passed where getDeviceInfo expects a device serial.
            val camera = GlobalHolder.convertCamera(cameraInfos)
            camera?.forEach {
                if (it.accessToken != lastSerial) {
                    Preconnect.startPreconnect(GlobalHolder.globalParam.getDeviceInfo(it.accessToken))
                    lastSerial = it.accessToken
                }
            }
        })
    }
}
