/*
 * Finds the plaintext device password whose MD5 matches a given checksum. getValidPassword first
 * scans a per-serial in-memory set, which is filled lazily from the persistent
 * CacheKeys.deviceCloudFilePassword entry. It then falls back to passwords from the device info
 * and per-user device passwords. A fallback match is stored through savePassword, which updates
 * both the memory set and the persistent list; mCache is the state those two methods share.
 */
package com.hikvision.hikconnect.sdk.cloud

import android.text.TextUtils

import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.DevPwdUtil
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.ys.devicemgr.DeviceManager

import unnamed.CacheKeys
import unnamed.Logger
import unnamed.UserAccountManager

class CloudPlayPasswordRepository {

    /**
     * Maps a device serial to its known passwords. Once created, an entry is reused by later
     * lookups and saves for that serial instead of being reloaded from storage.
     */
    private val mCache = object : HashMap<String, MutableSet<CloudPassword>>() {}

    fun getValidPassword(deviceSerial: String, cloudPwdMD5Sum: String): String? {
        Logger.log(TAG, "Start getValidPassword device=$deviceSerial, checkSum=$cloudPwdMD5Sum.")
        // On the first call for a serial, the loaded set is stored even when empty, so an empty
        // result is not reloaded next time.
        val passwordList = mCache[deviceSerial] ?: run {
            Logger.log(TAG, "Memory cache is null, try create.")
            loadCachedPasswords(deviceSerial).apply {
                mCache[deviceSerial] = this
            }
        }.also {
            Logger.log(TAG, "Get password from local cache. count=${it.size}")
        }

        for (cloudPassword in passwordList) {
            // Each entry's MD5 is computed once and kept on the entry. The comparison ignores
            // case, so "AB12" matches "ab12".
            var md5TwicePassword = cloudPassword.md5TwicePassword
            if (md5TwicePassword.isNullOrEmpty()) {
                md5TwicePassword = MD5Util.md5(cloudPassword.password)
                cloudPassword.md5TwicePassword = md5TwicePassword
            }
            if (cloudPwdMD5Sum.equals(md5TwicePassword, true)) {
                Logger.log(TAG, "Get valid password from cache.")
                return cloudPassword.password
            }
        }

        // findDevicePassword already checks the checksum. It is checked again here before
        // persisting, so only a matching password is saved.
        val devicePassword = findDevicePassword(deviceSerial, cloudPwdMD5Sum)
        if (devicePassword != null && cloudPwdMD5Sum.equals(MD5Util.md5(devicePassword), true)) {
            savePassword(deviceSerial, devicePassword)
            Logger.log(TAG, "Get valid password from deviceInfo.")
            return devicePassword
        }

        return null
    }

    /**
     * Because CloudPassword equality covers only serial and password, saving the same pair twice
     * leaves the set unchanged and skips the write. Otherwise the whole set is written back as a
     * list of plaintext passwords in HashSet iteration order.
     */
    fun savePassword(deviceSerial: String, password: String) {
        val passwordList = mCache[deviceSerial] ?: run {
            loadCachedPasswords(deviceSerial).apply {
                mCache[deviceSerial] = this
            }
        }

        val isModified = passwordList.add(CloudPassword(deviceSerial, password))
        if (isModified) {
            CacheKeys.deviceCloudFilePassword.putEntry(
                    deviceSerial,
                    passwordList.toList().map { it.password }
            )
        }
    }

    /**
     * equals and hashCode ignore md5TwicePassword, so an entry's hash stays the same after the
     * checksum is filled in while it sits in a HashSet.
     */
    class CloudPassword(
            private val deviceSerial: String,
            val password: String
    ) {
        var md5TwicePassword: String? = null

        override fun toString(): String {
            return "CloudPassword(deviceSerial='$deviceSerial', password='$password', md5TwicePassword=$md5TwicePassword)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CloudPassword

            if (deviceSerial != other.deviceSerial) return false
            if (password != other.password) return false

            return true
        }

        override fun hashCode(): Int {
            var result = deviceSerial.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }
    }


    /*******************save password store start *************************/

    private fun loadCachedPasswords(deviceSerial: String): MutableSet<CloudPassword> {
        // A null or empty stored entry gives an empty set, and duplicate stored strings collapse
        // into one entry.
        return HashSet<CloudPassword>().apply {
            val passwords = CacheKeys.deviceCloudFilePassword.getEntry(deviceSerial)
            if (!passwords.isNullOrEmpty()) {
                passwords.forEach { add(CloudPassword(deviceSerial, it)) }
            }
        }
    }

    /*******************save password store end *************************/


    companion object {
        private const val TAG = "CloudPwdRepo"

        /**
         * Returns the first candidate whose MD5 equals the checksum, ignoring case. The order is
         * the device's password, its cloudSafeModePasswd, then, if a user is logged in, the
         * per-user password fetched with argument 1 and then with 0. An empty checksum, unknown
         * device or missing deviceInfoEx yields null, and empty candidates are skipped.
         */
        private fun findDevicePassword(deviceSerial: String, cloudPwdMD5Sum: String): String? {
            if (TextUtils.isEmpty(cloudPwdMD5Sum)) {
                return null
            }
            val deviceInfo = DeviceManager.getDevice(deviceSerial).local() as DeviceInfoExt?
            if (deviceInfo != null) {
                val deviceInfoEx = deviceInfo.deviceInfoEx
                if (deviceInfoEx == null || TextUtils.isEmpty(cloudPwdMD5Sum)) {
                    return null
                }
                val commonPassword = deviceInfoEx.password
                val commondPwdMD5 = MD5Util.md5(commonPassword)
                val securityPassword = deviceInfoEx.cloudSafeModePasswd
                val securityPwdMD5 = MD5Util.md5(securityPassword)
                if (!TextUtils.isEmpty(commonPassword) && cloudPwdMD5Sum.equals(commondPwdMD5, true)) {
                    return commonPassword
                }
                if (!TextUtils.isEmpty(securityPassword) && cloudPwdMD5Sum.equals(securityPwdMD5, true)) {
                    return securityPassword
                }
                val userInfo = UserAccountManager.getUserInfo()
                if (userInfo != null) {
                    val securityUserPwd = DevPwdUtil.getUserPassword(deviceSerial, userInfo.username, 1)
                    val securityUserPwdMD5 = MD5Util.md5(securityUserPwd)
                    if (!TextUtils.isEmpty(securityUserPwd) && cloudPwdMD5Sum.equals(securityUserPwdMD5, true)) {
                        return securityUserPwd
                    }
                    val commonUserPwd = DevPwdUtil.getUserPassword(deviceSerial, userInfo.username, 0)
                    val commonUserPwdMD5 = MD5Util.md5(commonUserPwd)
                    if (!TextUtils.isEmpty(commonUserPwd) && cloudPwdMD5Sum.equals(commonUserPwdMD5, true)) {
                        return commonUserPwd
                    }
                }
            }
            return null
        }

        /**
         * Callers sharing this instance share mCache, so they see each other's loaded and saved
         * passwords.
         */
        @JvmStatic
        val instance = CloudPlayPasswordRepository()
    }

    class TestCloudPwdRepo {
        private val serial = "C89920881"
    }

}
