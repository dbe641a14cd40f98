/*
 * Feeds the player two kinds of network settings. P2P configuration is fetched from the server
 * through a Retrofit ConfigApi. STUN and TTS addresses are copied from the server info held by
 * AppManager. The P2P response is wrapped in P2pConfigWrapper, whose getters read the response
 * fields on each call rather than copying them.
 */
package com.hikvision.hikconnect.player.init

import com.hikvision.hikconnect.sdk.pre.http.api.ConfigApi
import com.hikvision.hikconnect.sdk.pre.http.bean.config.P2PConfigInfoResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo
import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig

import unnamed.AppManager
import unnamed.P2pConfigInfo
import unnamed.P2pPlayConfigProvider
import unnamed.P2pServerInfo

class RemoteParamImpl : P2pPlayConfigProvider {
    /**
     * Built once per instance from the shared Retrofit factory and reused by every request.
     */
    private val configApi = RetrofitFactory.getRetrofit().create(
        ConfigApi::class.java
    )

    override fun getP2pConfigInfo(): P2pConfigInfo? {
        // execute() runs the request synchronously, blocking the calling thread until the response
        // arrives or an exception is thrown.
        return P2pConfigWrapper(configApi.p2PConfigInfo.execute() as P2PConfigInfoResp)
    }


    /**
     * Returns null when AppManager has no server info. Otherwise it copies the two STUN endpoints
     * and the TTS endpoint into a new PlaySystemConfig.
     */
    override fun getSystemConfigImpl(): PlaySystemConfig? {
        val result: ServerInfo? = AppManager.getInstance().getServerInfo()
        if (result != null) {
            val config = PlaySystemConfig()
            config.setStun1Addr(result.getStun1Addr())
            config.setStun1Port(result.getStun1Port())
            config.setStun2Addr(result.getStun2Addr())
            config.setStun2Port(result.getStun2Port())
            config.setTtsIp(result.getTtsAddr())
            config.setTtsPort(result.getTtsPort())
            return config
        }
        return null
    }

    class P2pConfigWrapper(private val configInfoResp: P2PConfigInfoResp) :
        P2pConfigInfo {
        override fun getExpireTime(): Long {
            return configInfoResp.expireTime
        }

        override fun getToken(): String {
            return configInfoResp.ticket
        }

        /**
         * Returns null when the response carries no secret. Otherwise the returned object reads
         * from that secret on every getter call.
         */
        override fun getServer(): P2pServerInfo? {
            if (configInfoResp.secret != null) {
                return object : P2pServerInfo {
                    override fun getId(): Long {
                        return configInfoResp.secret.getExpireTime()
                    }

                    override fun getAddress(): String {
                        return configInfoResp.secret.getData()
                    }

                    override fun getPort(): Int {
                        return configInfoResp.secret.getVersion()
                    }

                    override fun getProtocol(): Int {
                        return configInfoResp.secret.getSaltIndex()
                    }

                }

            }
            return null
        }
    }
}
