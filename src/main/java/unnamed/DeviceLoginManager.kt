package unnamed

import android.content.Context
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.channel.LocalChannel
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import com.hikvision.netsdk.NET_DVR_NETCFG_V30

/**
 * Logs in to the devices added on the local network through the device SDK. A login is shared by
 * the users of one address (DeviceLoginInfo counts them); the last logout ends it. Failures leave
 * the SDK's error code in ErrorReporter.
 */
class DeviceLoginManager private constructor() {

    private val sdk: HCNetSDK
        get() = HCNetSDK.getInstance()

    /** Reads the stored local devices at the app's start. */
    fun init(context: Context) {
        ChannelManager.getInstance().getDeviceCount()
    }

    /** Logs in (or joins the login of the device's address); the device's channel counts and serial are read. */
    fun login(device: LocalDevice): Boolean {
        val info = device.loginInfo
        synchronized(info.lock) {
            if (info.loginId >= 0) {
                info.refCount++
                device.isConnected = true
                return true
            }
            val deviceInfo = NET_DVR_DEVICEINFO_V30()
            val loginId = sdk.NET_DVR_Login_V30(device.getIpAddress(), device.port, device.loginName, device.loginPassword, deviceInfo)
            if (loginId < 0) {
                ErrorReporter.getInstance().setLastError(sdk.NET_DVR_GetLastError())
                info.retryCount++
                return false
            }
            info.loginId = loginId
            info.refCount = 1
            info.retryCount = 0
            device.channelNum = deviceInfo.byChanNum.toInt() and 0xff
            device.startChannel = deviceInfo.byStartChan.toInt() and 0xff
            device.ipChannelNum = deviceInfo.byIPChanNum.toInt() and 0xff
            device.startDigitalChannel = deviceInfo.byStartDChan.toInt() and 0xff
            val serial = String(deviceInfo.sSerialNumber).trim { it <= ' ' }
            if (serial.isNotEmpty()) {
                device.setFullSerialValue(serial)
            }
            device.isConnected = true
            return true
        }
    }

    /** Leaves the device's login; the last user logs out of the device. */
    fun logout(device: LocalDevice) {
        val info = device.loginInfo
        synchronized(info.lock) {
            if (info.loginId < 0) {
                return
            }
            device.isConnected = false
            if (--info.refCount <= 0) {
                sdk.NET_DVR_Logout_V30(info.loginId)
                info.loginId = -1
                info.refCount = 0
            }
        }
    }

    /** Stores the device's record. */
    fun saveDevice(device: LocalDevice) {
        ChannelManager.getInstance().updateDevice(device)
    }

    /** Builds the device's channels from the counts its login read: analog ones (type 1), then IP ones (type 2). */
    fun refreshDevice(device: LocalDevice) {
        device.clearChannels()
        for (i in 0 until device.channelNum) {
            device.addChannel(LocalChannel(device, 1, device.startChannel + i))
        }
        for (i in 0 until device.ipChannelNum) {
            device.addChannel(LocalChannel(device, 2, device.startDigitalChannel + i))
        }
    }

    /** Ends the device's login and forgets the device. */
    fun deleteDevice(device: LocalDevice): Boolean {
        logout(device)
        ChannelManager.getInstance().deleteDevice(device.getDbId())
        return true
    }

    /** Asks the device for its HTTP port (its network configuration) when it has none yet, and stores it. */
    fun requestHttpPort(device: LocalDevice): Boolean {
        if (device.httpPort > 0) {
            return true
        }
        if (!login(device)) {
            return false
        }
        val config = NET_DVR_NETCFG_V30()
        val read = sdk.NET_DVR_GetDVRConfig(device.loginInfo.loginId, GET_NETCFG_V30, 0, config)
        if (read) {
            device.httpPort = config.wHttpPortNo
        } else {
            ErrorReporter.getInstance().setLastError(sdk.NET_DVR_GetLastError())
        }
        logout(device)
        if (read) {
            saveDevice(device)
        }
        return read && device.httpPort > 0
    }

    /**
     * Whether the login's user may configure the device: 330000 when it may (the device's admin
     * user has every right), 330013 when it has no right, 330000 + the SDK's error without a login.
     */
    fun queryAbility(loginId: Int, userName: String?): Int = when {
        loginId < 0 -> SDK_ERROR_BASE + HCNetSDK.NET_DVR_USER_NOT_LOGIN
        ADMIN.equals(userName, ignoreCase = true) -> SDK_ERROR_BASE
        else -> SDK_ERROR_BASE + NO_RIGHT
    }

    /** Whether the login's user may configure the device. */
    fun verifyLogin(loginId: Int, loginName: String?): Boolean = queryAbility(loginId, loginName) == SDK_ERROR_BASE

    companion object {
        private const val ADMIN = "admin"
        /** The device SDK's command reading the network configuration. */
        private const val GET_NETCFG_V30 = 1000
        private const val SDK_ERROR_BASE = 330000
        /** The device SDK's "no right" error. */
        private const val NO_RIGHT = 13

        private val shared by lazy { DeviceLoginManager() }

        @JvmStatic
        fun getInstance(): DeviceLoginManager = shared
    }
}
