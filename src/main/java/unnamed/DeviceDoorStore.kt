package unnamed

import com.hikvision.hikconnect.attendance.datasource.dao.SaasBAccountInfo
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo

/**
 * The attendance door devices kept on the phone (the SaaS device store of DeviceRepository), and the
 * play parameters made from a device's account.
 */
object DeviceDoorStore {

    @JvmStatic
    fun saveDevices(devices: List<SaasDeviceInfo>) {
        DeviceRepository.saveDevices(devices).local()
    }

    @JvmStatic
    fun saveDevice(device: SaasDeviceInfo) {
        DeviceRepository.saveDevice(device).local()
    }

    @JvmStatic
    fun save(device: SaasDeviceInfo) = saveDevice(device)

    /**
     * The account's key and token as the player takes them. The service sends them in clear when it
     * gives no challenge; a challenged (encrypted) account can't be played here and throws.
     */
    @JvmStatic
    fun toLivePlayInfo(account: SaasBAccountInfo): SaasBAccountInfo {
        check(account.challenge.isNullOrEmpty()) { "encrypted account of ${account.deviceSerial}" }
        require(!account.accessToken.isNullOrEmpty() && !account.appKey.isNullOrEmpty()) { "no play account" }
        account.decryptAccessToken = account.accessToken
        account.decryptAppKey = account.appKey
        return account
    }
}
