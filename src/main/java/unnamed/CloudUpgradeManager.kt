package unnamed

import android.app.Application
import com.hikvision.hikconnect.devicesetting.deviceupgrade.DeviceUpgradeUtils
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.resp.VersionItem
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Firmware upgrades of devices that the cloud upgrades (V17): the versions the cloud offers a
 * device, the order to upgrade it, and the device's upgrade state, which it reports in its status
 * (upgradeStatus: 0 upgrading, 1 rebooting, 2 done, 3 failed, 14 waiting, 15 downloading; -1 none).
 * The requests block the calling thread.
 */
class CloudUpgradeManager private constructor(private val application: Application) {

    /** The cloud's upgrade interface. */
    interface UpgradeApi {
        @GET("v3/upgrades/devices/{deviceSerial}/version")
        fun getVersionInfo(@Path("deviceSerial") deviceSerial: String): HttpCall<VersionInfo>

        @PUT("v3/upgrades/devices/{deviceSerial}")
        fun upgrade(@Path("deviceSerial") deviceSerial: String): HttpCall<BaseRespV3>
    }

    /** The versions the cloud offers a device, the newest first; none when it is up to date. */
    class VersionInfo : BaseRespV3() {
        private var versionItems: List<VersionItem>? = null

        fun getVersionItems(): List<VersionItem>? = versionItems
    }

    /** What the cloud offered the device last asked for; null when it offered nothing. */
    @JvmField
    var versionInfo: VersionInfo? = null

    private val api: UpgradeApi
        get() = RetrofitFactory.getRetrofit().create(UpgradeApi::class.java)

    /** Asks the cloud for the device's newer versions. */
    fun requestVersionInfo(deviceInfoEx: DeviceInfoEx) {
        versionInfo = try {
            api.getVersionInfo(deviceInfoEx.deviceSerial).execute().takeIf { !it.getVersionItems().isNullOrEmpty() }
        } catch (e: YSNetSDKException) {
            Logger.error(TAG, "requestVersionInfo: " + e.errorCode)
            null
        }
    }

    /** Orders the device's upgrade; 0 when the cloud took it, else the error code. */
    fun upgradeDevice(deviceInfoEx: DeviceInfoEx): Int {
        if (!deviceInfoEx.isOnline) {
            return DeviceUpgradeUtils.ERROR_DEVICE_OFFLINE
        }
        return try {
            api.upgrade(deviceInfoEx.deviceSerial).execute()
            0
        } catch (e: YSNetSDKException) {
            if (e.errorCode == YSNetSDKException.NETWORK_ERROR) DeviceUpgradeUtils.ERROR_NETWORK else e.errorCode
        }
    }

    companion object {
        private const val TAG = "CloudUpgradeManager"

        private var instance: CloudUpgradeManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(application: Application): CloudUpgradeManager =
            instance ?: CloudUpgradeManager(application).also { instance = it }

        /** The upgrade failed with the code. */
        @JvmStatic
        fun setUpgradeError(deviceInfoEx: DeviceInfoEx, errorCode: Int) {
            deviceInfoEx.upgradeErrorCode = errorCode
            deviceInfoEx.upgradeStatus = 3
        }

        /** The cloud took the order: the device starts upgrading. */
        @JvmStatic
        fun setUpgradeStarted(deviceInfoEx: DeviceInfoEx) {
            deviceInfoEx.upgradeErrorCode = 0
            deviceInfoEx.upgradeProgress = 0
            deviceInfoEx.upgradeStatus = 0
        }

        /**
         * Reads the upgrade state from the device's status (set on it just before): a device that
         * runs the newest version is done, one whose upgrade failed while it was offline is told so, and on
         * the first read a device that is not upgrading starts with no error.
         */
        @JvmStatic
        fun refreshUpgradeStatus(deviceInfoEx: DeviceInfoEx, latestVersion: VersionItem?, first: Boolean) {
            if (latestVersion != null && latestVersion.version.equals(deviceInfoEx.version, ignoreCase = true)) {
                deviceInfoEx.upgradeStatus = 2
                return
            }
            when (deviceInfoEx.upgradeStatus) {
                3 -> if (deviceInfoEx.upgradeErrorCode == 0 && !deviceInfoEx.isOnline) {
                    deviceInfoEx.upgradeErrorCode = DeviceUpgradeUtils.ERROR_DEVICE_OFFLINE
                }
                -1 -> if (first) {
                    deviceInfoEx.upgradeErrorCode = 0
                }
            }
        }
    }
}
