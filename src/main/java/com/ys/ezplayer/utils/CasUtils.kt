/*
 * Obtains per-device operation codes from a CAS server, runs CAS commands that need them, and
 * converts between timestamps and a compact CAS time string. getDevOperationCode caches its result
 * in device.casInfo. doCasCommand calls it on every attempt, retries a failing command, and clears
 * that cache on two error codes so the next attempt fetches a fresh code. The time helpers share
 * one SimpleDateFormat whose '!' and '@' markers become 'T' and 'Z'.
 */
package com.ys.ezplayer.utils

import android.text.TextUtils

import com.hc.CASClient.CASClient
import com.hc.CASClient.ST_DEV_INFO
import com.hc.CASClient.ST_SERVER_INFO
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.error.PlayerException
import com.ys.ezplayer.param.model.PlayCasDeviceInfo

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object CasUtils {
    private val casClient = CASClient.getInstance()
    /**
     * This is read once, when the object is first used, and is sent with every operation-code
     * request.
     */
    private val hardwareCode = GlobalHolder.globalParam.getHardwareCode()
    private val format = SimpleDateFormat("yyyyMMdd!HHmmss@", Locale.US)

    /**
     * 获取设备运维码
     * @param sessionId 设备所属的云存储会话串
     */
    @JvmStatic
    @Throws(PlayerException::class)
    fun getDevOperationCode(device: DeviceParam, sessionId: String): PlayCasDeviceInfo {
        LogHelper.d("PlayerComponent", "getDevOperationCode")
        // A code already cached on the device is returned without contacting the server.
        var info = device.casInfo
        if (info == null) {
            // An empty session cannot request a code, so the method fails before any network call.
            if (TextUtils.isEmpty(sessionId)) {
                throw PlayerException(380049)
            }
            val devInfos = ArrayList<ST_DEV_INFO?>()
            val server = ST_SERVER_INFO()
            server.szServerIP = device.casIp
            server.nServerPort = device.casPort
            // Requests one serial (count 1) from the device's CAS address; the results land in
            // devInfos.
            val success = casClient.getDevOperationCodeEx(
                server, sessionId,
                hardwareCode, arrayOf(device.deviceSerial), 1, devInfos
            )
            if (success && devInfos.size > 0) {
                info = PlayCasDeviceInfo(devInfos[0]!!)
                device.casInfo = info
            }
            // A failure or an empty result leaves info null, so the client's last CAS error
            // becomes the thrown code.
            if (info == null) {
                val exCode: Int = PlayerException.convertCasError(casClient.lastError)
                throw PlayerException(exCode)
            }
        }
        // The result is a new PlayCasDeviceInfo built from info, whether info was cached or just
        // fetched.
        return PlayCasDeviceInfo(info)
    }

    /**
     * 执行CAS命令
     * @param command 调用一个CAS的方法进行执行。调用CAS命令需要设备运维码，这里提供。
     */
    @JvmStatic
    @Throws(PlayerException::class)
    fun doCasCommand(device: DeviceParam, command: (CASClient, ST_DEV_INFO, String, ST_SERVER_INFO, Boolean) -> Boolean) {
        LogHelper.d("PlayerComponent", "doCasCommand")
        // The client session serves both as the session for fetching the code and as the cookie
        // passed to the command.
        val cookie = device.clientSession
        var exception: PlayerException? = null
        var tryCount = 0
        // tryCount is incremented at the top and tested with > 3 below, which gives four attempts.
        // After the fourth failure tryCount is 4 and the last recorded error is thrown.
        while (tryCount <= 3) {
            tryCount++
            var playCasDeviceInfo: PlayCasDeviceInfo? = null
            try {
                playCasDeviceInfo = getDevOperationCode(device, cookie)
            } catch (e: PlayerException) {
                exception = e
            }
            if (playCasDeviceInfo != null) {
                val codeInfo = playCasDeviceInfo.toSTDevInfo()
                val serverInfo = ST_SERVER_INFO()
                var isBackup = true
                // casConnectType 1 and 2 pick other server fields and clear isBackup; any other value
                // keeps the default server with isBackup true.
                if (device.casConnectType == 1) {
                    serverInfo.szServerIP = device.localDeviceIp
                    serverInfo.nServerPort = device.localCmdPort
                    isBackup = false
                } else if (device.casConnectType == 2) {
                    serverInfo.szServerIP = device.deviceIp
                    serverInfo.nServerPort = device.cmdPort
                    isBackup = false
                } else {
                    serverInfo.szServerIP = device.casIp
                    serverInfo.nServerPort = device.casPort
                }
                // Success ends the call; otherwise the client's last error is converted and
                // recorded.
                if (command(casClient, codeInfo, cookie, serverInfo, isBackup)) {
                    return
                }
                val casError: Int = PlayerException.convertCasError(casClient.lastError)
                // These two codes drop the cached code so the next attempt requests a new one from
                // the server.
                if (casError == 380042 || casError == 380003) {
                    device.casInfo = null
                }
                exception = PlayerException(casError)
            }
            if (tryCount > 3) {
                if (exception != null) {
                    throw exception
                } else {
                    throw PlayerException(400002)
                }
            }
        }
    }

    @JvmStatic
    fun convertCasTime(calender: Calendar): String {
        var casTime = format.format(calender.time)
        // The markers turn the yyyyMMdd!HHmmss@ output into a 16-character yyyyMMddTHHmmssZ
        // string.
        casTime = casTime.replace("!", "T")
        casTime = casTime.replace("@", "Z")
        return casTime
    }

    @JvmStatic
    fun convertCasTime(time: Long): String {
        var casTime = format.format(Date(time))
        casTime = casTime.replace("!", "T")
        casTime = casTime.replace("@", "Z")
        return casTime
    }

    @JvmStatic
    fun casTimeToCalendar(casTime: String?): Calendar? {
        // Only 16-character strings are parsed. Fields are read by position, skipping index 8 (the
        // T) and the final character.
        if (!TextUtils.isEmpty(casTime) && casTime!!.length == 16) {
            val year = casTime.substring(0, 4)
            val month = casTime.substring(4, 6)
            val day = casTime.substring(6, 8)
            val hour = casTime.substring(9, 11)
            val minute = casTime.substring(11, 13)
            val second = casTime.substring(13, 15)
            try {
                return GregorianCalendar(
                    year.toInt(),
                    month.toInt() - 1,
                    day.toInt(),
                    hour.toInt(),
                    minute.toInt(),
                    second.toInt()
                )
            } catch (e: NumberFormatException) {
                // Non-numeric fields fall through to the null return.
                e.printStackTrace()
            }
        }
        return null
    }

    @JvmStatic
    fun casTimeToTimeMillis(casTime: String?): Long? {
        // Returns null when the string cannot be parsed; otherwise returns the epoch millis of a
        // calendar built in the default time zone.
        val calendar: Calendar? = casTimeToCalendar(casTime)
        if (calendar != null) {
            return calendar.getTimeInMillis()
        }
        return null
    }

}
