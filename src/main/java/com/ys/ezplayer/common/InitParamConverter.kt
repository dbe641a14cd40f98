/*
 * Converts device and camera parameters into an InitParam for the EZ stream SDK, with one entry
 * point for pre-connecting and one for starting a stream. Both pick a P2P version and fall back
 * from the device's streamMode to 2 when a key, the config or addresses are missing. Both build
 * the iStreamInhibit bitmask from the DebugSettings.playTypeDisable switches, device capabilities,
 * sharing and network type, push CAS device info into the SDK's device cache, and copy session,
 * server and device fields. The stream path also handles cloud playback tickets and VTDU and TTS
 * addresses, and it refreshes media tokens when the client session changes, using
 * lastDeviceSession as state shared across calls.
 */
package com.ys.ezplayer.common

import android.annotation.SuppressLint
import android.text.TextUtils
import com.ez.jna.EZStreamSDKJNA
import com.ez.stream.EZP2PServerInfo
import com.ez.stream.InitParam
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig
import com.ys.ezplayer.data.datasource.DeviceCameraRepository
import com.ys.ezplayer.data.datasource.GlobalRepository
import com.ys.ezplayer.debug.DebugSettings
import com.ys.ezplayer.param.model.PlayCasDeviceInfo
import com.ys.ezplayer.param.model.internal.PlayVtduInfo
import com.ys.ezplayer.utils.LogHelper
import unnamed.IpPortEndpoint

/**
 * Singleton whose only mutable state is lastDeviceSession, so token refills in
 * convertStreamInitParam depend on the order in which successive calls arrive.
 */
@SuppressLint("StaticFieldLeak")
object InitParamConverter {

    /**
     * These three references are read once, when the object is first initialized, and both
     * conversion methods share them.
     */
    private val streamClientManager = StreamClientManager.getInstance()
    private val globalParam = GlobalHolder.globalParam
    private val remoteParam = GlobalHolder.remoteParam
    /**
     * Holds the session seen by the previous convertStreamInitParam call. It starts as an empty
     * string, so the first call with a non-empty session clears and refills the media tokens;
     * convertPreconnectInitParam never touches it.
     */
    private var lastDeviceSession: String? = ""

    /**
     * Builds the InitParam for a pre-connection. It returns null, discarding the partly built
     * object, when the CAS-info chain yields null and the user is not logged in while P2P ends
     * below version 3 or reverse direct is running. Otherwise it returns the filled param.
     */
    @JvmStatic
    fun convertPreconnectInitParam(deviceInfo: DeviceParam, cameraInfo: CameraParam): InitParam? {

        LogHelper.d("PlayerComponent") { "convertPreconnectInitParam begin ${deviceInfo.deviceSerial}" }

        val initParam = InitParam().apply {
            // In this method iStreamInhibit is a bitmask: 4 is set when P2P is switched off, 8
            // when reverse direct is not used, and 1 and 2 for shared devices or debug switches.
            // Example: a shared device with P2P off on a mobile network ends at 4|8|1|2 = 15.
            iStreamInhibit = 0
            // Debug switch 3, or a device whose supportPreP2p is not 1, disables P2P entirely. A
            // plain assignment works here because the mask is still 0.
            if (DebugSettings.playTypeDisable.get(3) || deviceInfo.supportPreP2p != 1) {//P2P去除
                // 关闭p2p
                iStreamInhibit = 4
                iP2PVersion = 0
            } else {
                // Debug switch 4 pins version 2 and leaves a one-slot list holding null, skipping
                // the key, config and address checks.
                if (DebugSettings.playTypeDisable.get(4)) {
                    iP2PVersion = 2
                    p2pServerList = arrayOfNulls<EZP2PServerInfo>(1)
                } else {
                    // streamMode becomes the version. Values above 2 need a KMS key when v3Sec is
                    // 1, a successful setP2PConfigInfo and a non-empty address list, and each
                    // missing piece drops the version to 2.
                    iP2PVersion = deviceInfo.streamMode//P2P新旧开始
                    p2pServerList = arrayOfNulls<EZP2PServerInfo>(1)
                    if (iP2PVersion > 2) {//P2P新旧确定，如果旧，不需要校验新p2p配置和地址
                        // A missing kmsInfo or empty name falls back to version 2, but the config
                        // and address steps below still run because the outer check has already
                        // passed, so p2pServerList may still be filled.
                        if (deviceInfo.v3Sec == 1) {//P2P
                            deviceInfo.kmsInfo?.run {
                                usP2PKeyVer = code
                                if (!TextUtils.isEmpty(name)) {
                                    // The link key is the first 32 characters of name, encoded as
                                    // UTF-8 bytes.
                                    szP2PLinkKey = name!!.substring(0, 32).toByteArray(Charsets.UTF_8)
                                } else {
                                    iP2PVersion = 2
                                }
                            } ?: run {
                                iP2PVersion = 2
                            }
                        }
                        // On failure this InitParam keeps version 2. When logged in,
                        // getP2pConfigInfo() is requested through asyncRemote(null), and its
                        // result is not read here.
                        if (!streamClientManager.setP2PConfigInfo()) {//P2P新旧设置配置，如果旧，不需要校验地址
                            iP2PVersion = 2
                            if (globalParam.isLogin) GlobalRepository.getP2pConfigInfo()
                                .asyncRemote(null)
                        } else {
                            val p2PServerInfoList =
                                convertP2PServerInfo(deviceInfo.getAddressList())
                            // A null or empty address list forces version 2. When logged in,
                            // deviceInfo.refreshP2pInfo() runs on the remote executor, and its exceptions
                            // are only logged.
                            if (p2PServerInfoList == null) {//地址为空，[P2P新旧]强制修改为旧
                                iP2PVersion = 2
                                if (globalParam.isLogin) GlobalHolder.remoteExecutor.execute {
                                    try {
                                        deviceInfo.refreshP2pInfo()
                                    } catch (e: Exception) {
                                        LogHelper.w("PlayerComponent", e)
                                    }
                                }
                            } else p2pServerList = p2PServerInfoList
                        }
                    }
                    //P2P新旧结束
                }


            }//P2P开关结束
            // Records whether reverse direct actually started. It feeds the null-return check
            // below, not the mask.
            val enableReverseDirect: Boolean
            // Reverse direct is skipped under debug switch 2, when directR is not 1, or on a
            // mobile network, and bit 8 is then added.
            if (DebugSettings.playTypeDisable[2] || deviceInfo.directR != 1 || NetworkHelper.getInstance().isMobile()) {
                this.iStreamInhibit = this.iStreamInhibit or 8

                enableReverseDirect = false
            } else {
                // The start is attempted first, then isReverseDirectStarted() sets the flag, so a
                // start that did not take effect counts as disabled.
                streamClientManager.startReverseDirect()
                enableReverseDirect = streamClientManager.isReverseDirectStarted()
            }

            // Shared devices get both bits 1 and 2, and debug switches 0 and 1 add them
            // independently.
            if (DebugSettings.playTypeDisable[0] || deviceInfo.isShared) {
                this.iStreamInhibit = this.iStreamInhibit or 1
            }
            if (DebugSettings.playTypeDisable[1] || deviceInfo.isShared) {
                this.iStreamInhibit = this.iStreamInhibit or 2
            }

            // CAS info is wrapped in PlayCasDeviceInfo and pushed into the SDK's per-serial device
            // cache before the param is returned.
            deviceInfo.casInfo?.run {
                PlayCasDeviceInfo(this)
            }?.run {
                LogHelper.d("PlayerComponent") { "cachedOperationCode ${deviceInfo.deviceSerial}" }
                EZStreamSDKJNA.sEZStreamSDKJNA.ezstream_updateDevInfoToCache(
                    deviceInfo.deviceSerial,
                    this.toEZDevInfoByReference()
                )
            } ?: run {
                // The elvis branch runs when the chain above yields null, as it does without
                // casInfo. Example: a user who is not logged in with P2P at version 2 gets null,
                // while a logged-in user always continues.
                if ((iP2PVersion < 3 || enableReverseDirect) && !globalParam.isLogin) {
                    // apply and run are inline, so this return leaves convertPreconnectInitParam
                    // itself.
                    return null
                }
            }



            // An empty or null session is sent as the literal string NULL.
            this.szClientSession = deviceInfo.clientSession.let {
                if (TextUtils.isEmpty(it)) "NULL" else it
            }
            this.szCasServerIP = deviceInfo.casIp
            this.iCasServerPort = deviceInfo.casPort
            this.szLid = globalParam.getDcLogLifecycleId()
            // The STUN address comes from the remote system config when one is present, otherwise
            // from a fixed fallback pair.
            remoteParam.getSystemConfig()?.run {
                this@apply.szStunIP = stun1Addr
                this@apply.iStunPort = stun1Port
            } ?: run {
                this@apply.szStunIP = "203.0.113.10"
                this@apply.iStunPort = 6002
            }

            this.szHardwareCode = globalParam.getHardwareCode()
            this.szDevIP = deviceInfo.deviceIp
            this.szDevLocalIP = deviceInfo.localDeviceIp
            this.iDevCmdPort = deviceInfo.cmdPort
            this.iDevCmdLocalPort = deviceInfo.localCmdPort

            this.iStreamType = cameraInfo.channelNo
            this.iChannelNumber = cameraInfo.streamType
            this.szDevSerial = deviceInfo.deviceSerial
            this.iClnType = globalParam.getAppType()
            this.iSupportNAT34 = deviceInfo.supportNatPass
            this.iChannelCount = deviceInfo.supportChannelNum
            this.szUserID = globalParam.getUserId()
            // iShared follows deviceInfo.isShared, the same flag that set bits 1 and 2.
            this.iShared = if (deviceInfo.isShared) 1 else 0
        }
        LogHelper.d("PlayerComponent") { "convertPreconnectInitParam finish $initParam ${deviceInfo.deviceSerial}" }
        return initParam
    }

    /**
     * Builds the InitParam for an actual stream and, unlike the preconnect path, never returns
     * null. Sources 0, 2, 5 and 6 go through the P2P and reverse-direct logic, sources 3 and 4
     * also fetch a cloud playback ticket, and other non-encrypted remote sources get mask 0. It
     * updates lastDeviceSession, so call order matters.
     */
    @JvmStatic
    fun convertStreamInitParam(
        deviceInfo: DeviceParam,
        cameraInfo: CameraParam,
        streamSource: Int
    ): InitParam {
        LogHelper.d("PlayerComponent") { "convertStreamInitParam begin ${deviceInfo.deviceSerial}-${cameraInfo.streamType}" }
        val initParam = InitParam().apply {

            // Logged-in devices get 31, the five bits 1, 2, 4, 8 and 16, and skip all remote-only
            // setup below.
            if (deviceInfo.isLoggedIn) {//局域网设备
                this.iStreamInhibit = 31
                LogHelper.d("PlayerComponent") { "${deviceInfo.deviceSerial}-${cameraInfo.streamType} convertStreamInitParam local" }
            } else {//局域网设备结束，远程设备准备
                // Encrypted cameras get 15 (bits 1, 2, 4 and 8) and skip the P2P and
                // reverse-direct block, but the remote-only setup further down still runs.
                if (cameraInfo.isEncrypted) { //强制vtdu流
                    this.iStreamInhibit = 15
                    LogHelper.d("PlayerComponent") { "${deviceInfo.deviceSerial}-${cameraInfo.streamType} convertStreamInitParam isForceStreamTypeVtdu" }
                } else {
                    if (streamSource == 0
                        || streamSource == 2
                        || streamSource == 5
                        || streamSource == 6
                    ) {
                        // Sources 2, 5 and 6 start with bit 8 already set, so it stays set for
                        // them even if reverse direct is started below. Source 0 starts at 0.
                        this.iStreamInhibit = if (streamSource == 2
                            || streamSource == 5
                            || streamSource == 6
                        ) 8 else 0

                        // This uses OR so the 8 already set for sources 2, 5 and 6 is kept.
                        if (DebugSettings.playTypeDisable[3] || deviceInfo.supportPreP2p != 1) {//P2P去除
                            // 关闭p2p
                            this.iStreamInhibit = this.iStreamInhibit or 4
                            iP2PVersion = 0


                        } else {
                            if (DebugSettings.playTypeDisable[4]) {
                                iP2PVersion = 2
                                p2pServerList = arrayOfNulls<EZP2PServerInfo>(1)
                            } else {
                                iP2PVersion = deviceInfo.streamMode//P2P新旧开始
                                p2pServerList = arrayOfNulls<EZP2PServerInfo>(1)
                                if (iP2PVersion > 2) {//P2P新旧确定，如果旧，不需要校验新p2p配置和地址
                                    // On the new version, playback sources 2 and 5 need v3Playback
                                    // == 1 and talk source 6 needs v3Talk == 1. Otherwise bit 4 is
                                    // set while iP2PVersion keeps its streamMode value. Debug
                                    // switch 5 bypasses this check and also forces the KMS key
                                    // step.
                                    if ((streamSource == 2 && deviceInfo.v3Playback != 1
                                        || streamSource == 6 && deviceInfo.v3Talk != 1
                                        || streamSource == 5 && deviceInfo.v3Playback != 1)
                                        && !DebugSettings.playTypeDisable[5]
                                    ) {
                                        this.iStreamInhibit = this.iStreamInhibit or 4
                                    } else {
                                        if (deviceInfo.v3Sec == 1 || DebugSettings.playTypeDisable[5]) {//P2P
                                            deviceInfo.kmsInfo?.run {
                                                usP2PKeyVer = code
                                                if (!TextUtils.isEmpty(name)) {
                                                    szP2PLinkKey = name!!.substring(0, 32).toByteArray(Charsets.UTF_8)
                                                } else {
                                                    iP2PVersion = 2
                                                }
                                            } ?: run {
                                                iP2PVersion = 2
                                            }
                                        }
                                        // Same fallback as the preconnect path: version 2 when the
                                        // config cannot be set or the addresses are empty.
                                        if (!streamClientManager.setP2PConfigInfo()) {//P2P新旧设置配置，如果旧，不需要校验地址
                                            iP2PVersion = 2
                                            if (globalParam.isLogin) GlobalRepository.getP2pConfigInfo()
                                                .asyncRemote(null)
                                        } else {
                                            val p2PServerInfoList =
                                                convertP2PServerInfo(deviceInfo.getAddressList())
                                            if (p2PServerInfoList == null) {//地址为空，[P2P新旧]强制修改为旧
                                                iP2PVersion = 2
                                                if (globalParam.isLogin) GlobalHolder.remoteExecutor.execute {
                                                    try {
                                                        deviceInfo.refreshP2pInfo()
                                                    } catch (e: Exception) {
                                                        LogHelper.w("PlayerComponent", e)
                                                    }
                                                }
                                            } else p2pServerList = p2PServerInfoList
                                        }
                                    }
                                }
                                //P2P新旧结束
                            }


                        }//P2P开关结束

                        // Sources 2, 5 and 6 that ended on version 2 also get bit 4. Example:
                        // source 2 with streamMode 3, v3Playback and v3Sec set to 1 and no kmsInfo
                        // reaches version 2 and a mask of 8|4 = 12 before the sharing bits.
                        if (streamSource == 2
                            || streamSource == 6
                            || streamSource == 5
                        ) {
                            if (iP2PVersion == 2) {
                                this.iStreamInhibit = this.iStreamInhibit or 4
                            }
                        }

                        // Only playback sources 2 and 5 carry the device's playback end flag.
                        if (streamSource == 2 || streamSource == 5) {
                            this.iSupportPlayBackEndFlag = deviceInfo.directPlaybackEndFlag
                        }


                        // The start result is not checked here, and because the mask only grows by
                        // OR, starting reverse direct never clears the 8 set earlier for sources
                        // 2, 5 and 6.
                        if (!DebugSettings.playTypeDisable[2] && deviceInfo.directR == 1 && !NetworkHelper.getInstance().isMobile()) {
                            streamClientManager.startReverseDirect()
                        } else {
                            this.iStreamInhibit = this.iStreamInhibit or 8
                        }

                        if (DebugSettings.playTypeDisable[0] || deviceInfo.isShared) {
                            this.iStreamInhibit = this.iStreamInhibit or 1
                        }
                        if (DebugSettings.playTypeDisable[1] || deviceInfo.isShared) {
                            this.iStreamInhibit = this.iStreamInhibit or 2
                        }
                    } else {
                        // Non-encrypted remote sources outside 0, 2, 5 and 6, including 3 and 4,
                        // get no mask bits.
                        this.iStreamInhibit = 0
                    }
                }
            }

            this.szClientSession = deviceInfo.clientSession.let {
                if (TextUtils.isEmpty(it)) "NULL" else it
            }
            this.szCasServerIP = deviceInfo.casIp
            this.iCasServerPort = deviceInfo.casPort
            this.szLid = globalParam.getDcLogLifecycleId()

            // Everything in this block applies only to devices that are not logged in; logged-in
            // devices keep the InitParam defaults for these fields.
            if (!deviceInfo.isLoggedIn) {
                val systemConfig: PlaySystemConfig? = remoteParam.getSystemConfig()
                systemConfig?.run {
                    this@apply.szStunIP = stun1Addr
                    this@apply.iStunPort = stun1Port
                } ?: run {
                    this@apply.szStunIP = "203.0.113.10"
                    this@apply.iStunPort = 6002
                }

                this@apply.iNeedProxy = 0
                this@apply.iSupportNAT34 = deviceInfo.supportNatPass
                // Null camera values fall back to 0 and an empty string.
                this@apply.iVtmPort = cameraInfo.deviceType ?: 0
                this@apply.szVtmIP = cameraInfo.password ?: ""

                // Without a system config, the TTS address stays null and its port stays 0.
                this@apply.szTtsIP = systemConfig?.ttsIp
                this@apply.iTtsPort = systemConfig?.ttsPort ?: 0


                this@apply.support_new_talk = false
                this.iShared = if (cameraInfo.isSupportPtz) 1 else 0
                this@apply.iVoiceChannelNumber = cameraInfo.playMode
                this.szPermanetkey = deviceInfo.encryptPwd ?: "12345"
                // The VTDU address is read only from the local cache. When the cache has no entry,
                // the cache fields keep their defaults.
                val vtduInfo: PlayVtduInfo? = DeviceCameraRepository.getVtduInfo(deviceInfo.deviceSerial).local()
                LogHelper.d("PlayerComponent") { "vtdu cache get > ${deviceInfo.deviceSerial}=$vtduInfo" }
                if (vtduInfo != null) {
                    this@apply.szVtduIpCache = vtduInfo.ip
                    this@apply.iVtduPortCache = vtduInfo.port
                }


                // Same cache update as in the preconnect path, but without a null-return branch,
                // and the log masks operationCode.
                deviceInfo.casInfo?.run {
                    PlayCasDeviceInfo(this)
                }?.run {
                    LogHelper.d("PlayerComponent") { "cachedOperationCode ${deviceInfo.deviceSerial}-${cameraInfo.streamType}" }
                    LogHelper.d(
                        "PlayerComponent",
                        "cachedOperationCode operateCode=" + (if (operationCode == null) "null" else "***")
                    )
                    EZStreamSDKJNA.sEZStreamSDKJNA.ezstream_updateDevInfoToCache(
                        deviceInfo.deviceSerial,
                        this.toEZDevInfoByReference()
                    )
                }

                if (streamSource == 3 || streamSource == 4) {
                    // Tickets are cached per channel and stream type. For example, accessToken A
                    // and streamType 1 give the key A-1, so a later call for the same pair reuses
                    // the ticket without calling getTicket.
                    val cacheKey = cameraInfo.accessToken + "-" + cameraInfo.streamType
                    var ticketToken = GlobalHolder.cloudPlaybackTickets[cacheKey]
                    if (ticketToken == null) {
                        try {
                            // A null ticket is not cached and is requested again on the next call.
                            // An exception is logged and leaves szTicketToken null.
                            ticketToken = deviceInfo.getTicket(cameraInfo.streamType)

                            if (ticketToken != null) {
                                GlobalHolder.cloudPlaybackTickets[cacheKey] = ticketToken
                            }
                        } catch (e: Exception) {
                            LogHelper.w("PlayerComponent", e)
                        }
                    }
                    this.szTicketToken = ticketToken

                }
            }




            this.szHardwareCode = globalParam.getHardwareCode()
            this.szDevIP = deviceInfo.deviceIp
            this.szDevLocalIP = deviceInfo.localDeviceIp
            this.iDevCmdPort = deviceInfo.cmdPort
            this.iDevCmdLocalPort = deviceInfo.localCmdPort

            this.iStreamType = cameraInfo.channelNo
            this.iChannelNumber = cameraInfo.streamType
            this.szDevSerial = deviceInfo.deviceSerial
            this.szChnlSerial = cameraInfo.accessToken
            this.iClnType = globalParam.getAppType()
            this.iChannelCount = deviceInfo.supportChannelNum
            this.szUserID = globalParam.getUserId()
            this.iStreamSource = streamSource
            this.iDevStreamPort = deviceInfo.streamPort
            this.iDevStreamLocalPort = deviceInfo.localStreamPort
            this.iCheckInterval = 180
            this.szExtensionParas = cameraInfo.userName
            // An available network of type 0 maps to 2 and type 1 maps to 1; any other type, or an
            // unavailable network, maps to 0.
            this.iInternetType =
                NetworkHelper.getInstance().current.let {
                    if (it.isAvailable) {
                        when (it.type) {
                            0 -> 2
                            1 -> 1
                            else -> 0
                        }
                    } else {
                        0
                    }
                }

            LogHelper.d("PlayerComponent") { "compare session lastDeviceSession=$lastDeviceSession, currentSession=${deviceInfo.clientSession}." }

            // Tokens are replaced only when clientSession differs from the previous call's: they
            // are cleared first, then filled from tokenList, and a null tokenList fills an empty
            // array. Example: sessions s1, s1, s2 refill on the first and third calls.
            if (lastDeviceSession != deviceInfo.clientSession) {
                LogHelper.d("PlayerComponent") { "Session changed, clear and get new media token list." }
                var result = StreamClientManager.getInstance().clearTokens()
                LogHelper.d("PlayerComponent") { "clearTokens result=${result}." }
                val tokens = deviceInfo.tokenList?.toTypedArray() ?: arrayOf()

                LogHelper.d("PlayerComponent") { "requst new token list. count=${tokens.size}" }

                result = StreamClientManager.getInstance()
                    .fillTokens(tokens)
                LogHelper.d("PlayerComponent") { "fillTokens result=${result}." }

            }
            // This runs after every call, logged-in devices included, so the comparison always
            // refers to the latest stream conversion.
            lastDeviceSession = deviceInfo.clientSession

        }
        LogHelper.d("PlayerComponent") { "convertStreamInitParam finish $initParam ${deviceInfo.deviceSerial}-${cameraInfo.streamType}" }
        return initParam
    }

    /**
     * Converts endpoints index by index into EZP2PServerInfo. It returns null rather than an empty
     * array for null or empty input, and both callers then fall back to version 2.
     */
    @JvmStatic
    private fun convertP2PServerInfo(p2pInfos: List<IpPortEndpoint>?): Array<EZP2PServerInfo?>? {
        if (p2pInfos == null || p2pInfos.isEmpty()) {
            LogHelper.d("PlayerComponent", "convertP2PServerInfo empty")
            return null
        }
        val p2PServerInfos: Array<EZP2PServerInfo?> =
            Array(p2pInfos.size) { null }
        for (i in p2pInfos.indices) {
            val p2pInfo = p2pInfos[i]
            val p2PServerInfo = EZP2PServerInfo()
            p2PServerInfo.szP2PServerIp = p2pInfo.ip
            p2PServerInfo.iP2PServerPort = p2pInfo.port
            p2PServerInfos[i] = p2PServerInfo
        }
        return p2PServerInfos
    }
}
