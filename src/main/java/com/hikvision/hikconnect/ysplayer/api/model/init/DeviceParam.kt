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
    abstract var deviceId: String?
    abstract var streamUrl: String
    abstract val timeout: Int
    abstract val decodeMode: Int
    abstract val linkType: Int
    abstract val codecType: Int
    abstract val audioMode: Int
    abstract val isPlaying: Boolean
    abstract val renderMode: Int
    abstract val soundLevel: Int
    abstract val cmdPort: Int
    abstract val localCmdPort: Int
    abstract val tags: List<Any>?
    abstract val localDeviceIp: String?
    abstract var authKey: String?
    abstract val deviceName: String?
    abstract var netInfo: CryptoRequestInfo?
    @get:Throws(Exception::class)
    abstract val fileList: List<String>?
    abstract val windowCount: Int
    abstract val sessionId: String?
    abstract val localStreamPort: Int
    abstract val streamPort: Int
    abstract val isPaused: Boolean
    abstract val token: String?
    abstract val channelInfo: NamedCodeProvider?

    /** true when the device's login name and password are both set */
    abstract val isLoginInfoSet: Boolean

    /** true when the device encrypts its video */
    abstract val isVideoEncrypted: Boolean


    /**
     * get stream mode by subtype and stream state
     * @return Int
     */
    val streamMode:Int
        get() = if (subtype == 1 || streamState == 1) 3 else 2

    /**
     * reset parameter
     */
    abstract fun reset()

    abstract val encryptPwd: String?

    abstract val subtype: Int

    abstract val errorCode: Int

    abstract val channelCount: Int

    abstract val casPort: Int

    abstract val errorState: Int

    /**
     * A value of 1 here or in subtype makes streamMode 3; otherwise it is 2.
     */
    abstract val streamState: Int

    abstract val deviceIp: String?

    /** Keeps the verification code that token then gives. */
    abstract fun setPassword(password: String)

    abstract val casIp: String?

    /** The login id; reset sets it to -1. */
    abstract val loginId: Int

    /**
     * The default isReconnectable needs this above zero, isOnline true and isLoggedIn false. For
     * example, 2 devices, online and not logged in gives true.
     */
    abstract val deviceCount: Int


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
        get() = !isLoggedIn && deviceCount > 0 && isOnline

    abstract fun setLabel(label: String)

    @Throws(Exception::class)
    abstract fun getChannelName(channelNo:Int): String?

    abstract fun setUserName(username: String)


    /**
     * find exactly channel, or first of enabled channel
     *
     * @param channelNo channel to find
     * @param enabled if true, try to find first of enabled channel
     *
     * @return Found channel
     */
     abstract fun findChannel(channelNo: Int, enabled: Boolean): Int


    abstract fun buildUrl(userName: String?):String?

    abstract fun getAddressList():List<IpPortEndpoint>?

    abstract fun setAddressList(mHost: List<IpPortEndpoint>?)

    @Throws(Exception::class)
    abstract fun loginDevice():Int

    abstract fun indexOfFile(file:PlayCloudFile,offset:Int):Int


    abstract fun release()

    abstract fun logout()

    @Throws(Exception::class)
    abstract fun setProgress(channelNo: Int)

    abstract val title: String

    abstract fun stopCapture()

    abstract val isOnline: Boolean

    @set:Throws(Exception::class)
    abstract var playMode:Int

    abstract val isLoggedIn:Boolean


    @Throws(Exception::class)
    abstract fun queryCloudFiles(channelNo: Int,date:String):List<PlayCloudFile>?

    @Throws(Exception::class)
    abstract fun connect(ip:String,port:Int)
}
