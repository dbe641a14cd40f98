/*
 * Probes a STUN server to learn the device's NAT type and public IP. It skips the probe when the
 * local IP and the STUN settings match the last successful run. refreshNatInfo runs the probe
 * inline or on the shared remote executor. refreshNatInternal is synchronized, so probes never
 * overlap and the last-config and last-IP cache is read and written under the instance lock. A
 * type from 1 to 5 is saved for the current network and passed to StreamClientManager, and the
 * callback fires only when that call returns true.
 */
package com.ys.ezplayer.common

import android.text.TextUtils
import com.hik.stunclient.StunClient
import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig
import com.ys.ezplayer.data.datasource.GlobalRepository
import com.ys.ezplayer.log.app.GetNatTypeEvent
import com.ys.ezplayer.utils.LogHelper
import java.util.concurrent.ExecutorService
import kotlin.jvm.JvmStatic

/**
 * 用于获取和刷新NAT信息
 * */

class NatInfoHelper private constructor() {
    companion object {
        @JvmStatic
        val instance: NatInfoHelper by lazy {
            NatInfoHelper()
        }
    }

    private var localIpAddress: String? = null
    private val remoteExecutor: ExecutorService = GlobalHolder.remoteExecutor

    private var stunClient: StunClient? = null
    private var lastSystemConfig: PlaySystemConfig? = null
    private var lastLocalIp: String? = null
    var natIp = ""
        private set

    /**
     * A missing native library is only logged; if getInstance throws, stunClient stays null and
     * refreshNatInfo does nothing.
     */
    init {
        try {
            stunClient = StunClient.getInstance()
            stunClient!!.init()
        } catch (e: UnsatisfiedLinkError) {
            LogHelper.w("PlayerComponent", e)
        }

        // Only the cached address is cleared; lastLocalIp is kept, so a changed address fails the
        // cache check and forces a new probe.
        NetworkHelper.getInstance().registerNetworkChangeListener {
            localIpAddress = null
        }
    }

    /**
     * A null lookup result is not cached, so the next call tries the lookup again.
     */
    @Synchronized
    private fun getLocalIpAddress(): String? {
        if (localIpAddress == null) {
            localIpAddress = NetworkHelper.getLocalIpAddress()
        }
        return localIpAddress
    }

    private fun updateNatIp(natIp: String) {
        if (this.natIp != natIp) {
            LogHelper.d("PlayerComponent", "stunGetNATIP " + this.natIp + " > " + natIp)
            this.natIp = natIp
        }

    }

    /**
     * Does nothing when config is null or the STUN client is null; with async true the callback
     * runs on the executor thread.
     */
    fun refreshNatInfo(
        config: PlaySystemConfig?,
        async: Boolean,
        callback: ((Int) -> Unit)?
    ) {
        if (config != null && stunClient != null) {
            if (async) {
                remoteExecutor.execute(Runnable { this@NatInfoHelper.refreshNatInternal(config, callback) })
            } else {
                refreshNatInternal(config, callback)
            }
        }
    }

    @Synchronized
    private fun refreshNatInternal(
        config: PlaySystemConfig,
        callback: ((Int) -> Unit)?
    ) {
        LogHelper.d("PlayerComponent", "refreshNatInternal")
        val localIP = getLocalIpAddress()
        LogHelper.d("PlayerComponent") {
            "stunGetNATType cond: localIP=" + localIP + " lastLocalIp=" + lastLocalIp + " systemConfig=" + config + " lastSystemConfig=" + lastSystemConfig.toString()
        }
        // An empty local IP or an empty STUN address skips the probe and leaves the cache as it
        // was.
        if (!TextUtils.isEmpty(localIP) && !TextUtils.isEmpty(config.stun1Addr) && !TextUtils.isEmpty(
                config.stun2Addr
            )
        ) {
            val lastConfig = lastSystemConfig
            // The probe is skipped only when a previous run reached the cache update with the same
            // local IP, both STUN addresses and both ports.
            if (lastConfig != null && TextUtils.equals(localIP, lastLocalIp)) {
                if (TextUtils.equals(config.stun1Addr, lastConfig.stun1Addr) && TextUtils.equals(
                        config.stun2Addr,
                        lastConfig.stun2Addr
                    ) && config.stun1Port == lastConfig.stun1Port && config.stun2Port == lastConfig.stun2Port
                ) {
                    return
                }
            }

            try {
                // Ports are narrowed with toShort, so port 40000 is passed as -25536.
                val natType = stunClient!!.getNATType(
                    localIP,
                    config.stun1Addr,
                    config.stun1Port.toShort(),
                    config.stun2Addr,
                    config.stun2Port.toShort()
                )
                LogHelper.d("PlayerComponent", "stunGetNATType natType:$natType")
                val network = NetworkHelper.getInstance().current
                GlobalHolder.globalParam.onDcLog(
                    GetNatTypeEvent(
                        if (network.isMobile()) 2 else 1,
                        natType,
                        config.stun1Addr,
                        config.stun2Addr,
                        config.stun1Port,
                        config.stun2Port
                    )
                )
                // Negative results become 0 and take the cached-type branch; for example, -1 with
                // a stored type 3 for this network applies 3, and with nothing stored applies 0.
                var natApply = if (natType < 0) 0 else natType
                val netId = network.id

                // Only types 1..5 are valid results; otherwise fall back to the cached type for this network
                if (natApply > 0 && 5 >= natApply) {
                    GlobalRepository.saveNatType(netId, natApply).local()
                } else {
                    natApply = GlobalRepository.getNatType(netId).local() ?: natApply
                }

                if (StreamClientManager.getInstance().setNatType(natApply)) {
                    if (callback != null) {
                        callback.invoke(natApply)
                    }

                }

                // Reached even when setNatType returned false; an exception thrown before this
                // point leaves the old cache, so the next call probes again.
                lastSystemConfig = config
                lastLocalIp = localIP
                LogHelper.d("PlayerComponent") {
                    "stunGetNATType cache: lastLocalIp=" + lastLocalIp + " lastSystemConfig=" + lastSystemConfig.toString()
                }
                // An empty NAT IP keeps the previous natIp value.
                val natIp = stunClient!!.getNATIP()
                if (!TextUtils.isEmpty(natIp)) {
                    updateNatIp(natIp)
                }
            } catch (e: Throwable) {
                LogHelper.w("PlayerComponent", e)
            }

        }
    }
}
