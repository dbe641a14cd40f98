package com.hikvision.hikconnect.ysplayer.api.model.init

import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile
import unnamed.CryptoRequestInfo
import unnamed.IpPortEndpoint
import unnamed.NamedCodeProvider

/**
 * Basic device parameter
 */
abstract class DeviceParam {
    /**
     * Concrete endpoint for building the lists passed to setAddressList.
     */
    class Address(override val ip: String, override val port: Int) : IpPortEndpoint

    /**
     * Both are var, so callers can change them after construction.
     */
    abstract var cloudSafeModePasswd: String?
    abstract var clientSession: String
    abstract val cloudPlayable: Int
    abstract val v3Talk: Int
    abstract val v3Playback: Int
    abstract val supportNatPass: Int
    abstract val supportTalk: Int
    abstract val isShared: Boolean
    abstract val directPlaybackEndFlag: Int
    abstract val directR: Int
    abstract val cmdPort: Int
    abstract val localCmdPort: Int
    abstract val cameraInfos: List<Any>?
    abstract val localDeviceIp: String?
    abstract var authKey: String?
    abstract val devicePassword: String?
    abstract var casInfo: CryptoRequestInfo?
    @get:Throws(Exception::class)
    abstract val tokenList: List<String>?
    abstract val supportPtzModel: Int
    abstract val localSafeModePasswd: String?
    abstract val localStreamPort: Int
    abstract val streamPort: Int
    abstract val lastLoginStatus: Boolean
    abstract val verifyCode: String?
    abstract val kmsInfo: NamedCodeProvider?

    /** true when the device's login name and password are both set */
    abstract val isLoginInfoSet: Boolean

    /** true when the device encrypts its video */
    abstract val isVideoEncrypted: Boolean


    /**
     * get stream mode by v3 and v3Sec
     * @return Int
     */
    val streamMode:Int
        get() = if (v3 == 1 || v3Sec == 1) 3 else 2

    /**
     * reset parameter
     */
    abstract fun reset()

    abstract val encryptPwd: String?

    abstract val v3: Int

    abstract val casConnectType: Int

    abstract val netType: Int

    abstract val casPort: Int

    abstract val supportPreP2p: Int

    /**
     * A value of 1 here or in v3 makes streamMode 3; otherwise it is 2.
     */
    abstract val v3Sec: Int

    abstract val deviceIp: String?

    /** Keeps the verification code that verifyCode then gives. */
    abstract fun setVerifyCode(verifyCode: String)

    abstract val casIp: String?

    /** The login id; reset sets it to -1. */
    abstract val loginId: Int

    /**
     * The default isReconnectable needs this above zero, isOnline true and isLoggedIn false. For
     * example, 2 devices, online and not logged in gives true.
     */
    abstract val supportChannelNum: Int


    /**
     * try to reconnect if
     *
     * 1. not logged
     * 2. find any device,
     * 3. online
     *
     * @return {@code true} if reconnectable, otherwise {@code false}.
     */
    open val isReconnectable:Boolean
        get() = !isLoggedIn && supportChannelNum > 0 && isOnline

    abstract fun saveCloudPlayPassword(label: String)

    @Throws(Exception::class)
    abstract fun getTicket(channelNo:Int): String?

    abstract fun setDevicePassword(password: String)


    /**
     * find exactly channel, or first of enabled channel
     *
     * @param channelNo channel to find
     * @param enabled if true, try to find first of enabled channel
     *
     * @return Found channel
     */
     abstract fun findChannel(channelNo: Int, enabled: Boolean): Int


    abstract fun getCloudPlayPassword(userName: String?):String?

    abstract fun getAddressList():List<IpPortEndpoint>?

    abstract fun setAddressList(mHost: List<IpPortEndpoint>?)

    @Throws(Exception::class)
    abstract fun loginDevice():Int

    abstract fun fetchFileDetail(file:PlayCloudFile,offset:Int):Int


    abstract fun refreshP2pInfo()

    abstract fun logout()

    @Throws(Exception::class)
    abstract fun refreshDeviceInfos(channelNo: Int)

    abstract val deviceSerial: String

    abstract fun checkLoginDevice()

    abstract val isOnline: Boolean

    @set:Throws(Exception::class)
    abstract var playMode:Int

    abstract val isLoggedIn:Boolean


    @Throws(Exception::class)
    abstract fun queryCloudFiles(channelNo: Int,date:String):List<PlayCloudFile>?

    @Throws(Exception::class)
    abstract fun setQualityMode(cameraId:String,videoLevel:Int)
}
