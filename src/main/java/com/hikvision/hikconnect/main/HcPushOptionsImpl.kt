/*
 * Gives the push client its connection and identity settings, read fresh from app-wide singletons
 * on every call so they follow login and logout. The host and port come from the cloud server
 * info, the session is hashed and the user id names a per-user config directory.
 */
package com.hikvision.hikconnect.main

import com.hikvision.hikconnect.push.callback.IPushOptions
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo
import com.hikvision.hikconnect.sdk.util.MD5Util

import java.io.File

import unnamed.UserManager
import unnamed.AppManager
import unnamed.LocalInfo

class HcPushOptionsImpl : IPushOptions {
    /** Empty (and port 0) while the cloud has given no server info, e.g. logged out. */
    override fun getServerAddress(): String {
        val info: ServerInfo? = AppManager.getInstance().serverInfo
        return info?.pushDasDomain.orEmpty()
    }

    override fun getServerPort(): Int {
        val info: ServerInfo? = AppManager.getInstance().serverInfo
        return info?.pushDasPort ?: 0
    }

    override fun getSession(): String {
        // Only the MD5 digest of the session id is handed to the push client, never the raw value.
        val id = MD5Util.getMD5String(UserManager.sessionId)
        return id
    }

    override fun getUserId(): String? {
        val userInfo = UserManager.userInfo
        return userInfo?.userId
    }

    override fun getPhoneId(): String {
        return LocalInfo.getInstance().phoneId
    }

    override fun getConfigPath(): String {
        val context = CustomApplication.getApplication()
        // userId resolves to getUserId() through Kotlin property syntax, so the result is filesDir
        // plus the current user's id.
        return context.filesDir.absolutePath + File.separator + userId
    }

    override fun getAppType(): String {
        return "LTS"
    }

    override fun isEnableLog(): Boolean {
        return false
    }
}
