/*
 * Wraps a P2pPlayConfigProvider and forwards its calls. It also keeps the first non-null system
 * config it sees. getSystemConfig fetches a new config on every call, but it stores that config
 * and starts a NAT refresh only while nothing is stored. clearSystemConfig resets this.
 */
package com.ys.ezplayer.common

import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig
import com.ys.ezplayer.preconnect.Preconnect
import com.ys.ezplayer.utils.LogHelper
import unnamed.P2pConfigInfo
import unnamed.P2pPlayConfigProvider

class RemoteParamHolder(val remoteParam: P2pPlayConfigProvider) : P2pPlayConfigProvider {

    @Throws(Exception::class)
    override fun getP2pConfigInfo(): P2pConfigInfo? {
        return remoteParam.getP2pConfigInfo()
    }


    private var systemConfig: PlaySystemConfig? = null
    private val systemConfigLock = Any()

    fun clearSystemConfig() {
        systemConfig = null
    }

    /**
     * 0 skips the NAT refresh, 1 runs it on the executor, and any other value runs it on the
     * calling thread while systemConfigLock is held; after the NAT type is applied, all
     * preconnects are started with argument 2.
     */
    fun getSystemConfig(refreshNatInfo: Int = 1): PlaySystemConfig? {
        LogHelper.d("PlayerComponent", "getSystemConfig")
        val systemConfig = getSystemConfigImpl()
        if (this.systemConfig == null) {
            synchronized(systemConfigLock) {
                if (this.systemConfig == null) {
                    this.systemConfig = systemConfig
                    if (refreshNatInfo != 0) {
                        NatInfoHelper.instance
                            .refreshNatInfo(systemConfig, refreshNatInfo == 1) {
                                Preconnect.startAllPreconnect(2)
                            }
                    }
                }
            }
        }
        // Returns the freshly fetched config, not the stored one.
        return systemConfig;
    }

    override fun getSystemConfigImpl(): PlaySystemConfig? {
        return remoteParam.getSystemConfigImpl()
    }
}
