/*
 * Keeps one device's login details, channels and counts, and drives its connection through the
 * HCNetSDK. login checks the fields, opens a synchronous session, rejects a device whose reported
 * serial does not contain deviceSerial, then maps each channel to an ISAPI channel. startAlarm
 * arms an alarm channel on that session, while stopAlarm and logoutAndReset tear it down. loginId
 * and alarmHandle hold the SDK session and alarm handle, with -1 meaning none, and release always
 * runs before a logout so the alarm channel closes first. Every status change goes through the
 * private setter, which calls listener only when the value actually changes.
 */
package com.hikvision.hikconnect.flow.control.connect.model

import android.os.SystemClock
import android.util.Log
import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hcnetsdk.jna.HCNetSDKJNAInstance

/**
 * 设备及其通道信息
 * @see [FlowDeviceConnectEntity.listener]当设备连接状态改变时通知视图更新
 */
class FlowDeviceConnectEntity internal constructor() {

    /**
     * Receives true when status becomes ONLINE or ALARM and false for OFFLINE or EXCEPTION.
     */
    interface OnStatusChangeListener {

        fun onStatusChanged(isOnline: Boolean)
    }

    /**
     * 设备状态改变监听器
     */
    internal var listener: OnStatusChangeListener? = null

    var deviceName: String? = ""
    var deviceSerial: String? = ""

    /**
     * 设备地址
     */
    var address: String? = ""

    /**
     * 设备端口
     */
    var port = -1
    /**
     * 设备账号
     */
    var userName: String? = ""
    /**
     * 设备密码
     */
    var password: String? = ""

    /**
     * 设备下所有通道
     */
    val channels = ArrayList<FlowChannelConnectEntity>()
    /**
     * 设备下所有通道是否都已超期
     */
    var allChannelsNormal = true

    /**
     * Filled by the presenter from non-expired channels only, with enter and exit swapped for
     * channels whose inIsIn is false.
     */
    var enterCount: Int = 0
    var exitCount: Int = 0
    /**
     * 设备是否有通道超期
     */
    var hasExpiredChannel: Boolean = false

    /**
     * 0.未连接
     * 1.已连接
     * 2.报警
     * 3.异常
     */
    var status = CONNECT_STATUS_OFFLINE
        /**
         * Moving from ONLINE to ALARM is still a change, so the listener is called with true a
         * second time.
         */
        private set(value) {
            if (field != value) {
                field = value
                listener?.onStatusChanged(value == CONNECT_STATUS_ONLINE || value == CONNECT_STATUS_ALARM)
            }
        }

    /**
     * 设备在线状态，true:在线，false:离线
     */
    var deviceOnline: Boolean? = null

    /**
     * 是否待刷新通道、名字信息
     */
    var pendingRefresh = false

    /**
     * 设备是否支持网卡绑定（bond），null 表示尚未查询成功
     */
    var supportsNewIsapi: Boolean? = null

    /**
     * 设备注册 id
     */
    internal var loginId = -1
    /**
     * 设备布撤防标识
     */
    private var alarmHandle = -1
    /**
     * 设备异常码
     */
    internal var errorCode: String? = ""


    /**
     * Entry point for other classes, since the property setter is private; the setter repeats the
     * equality check.
     */
    internal fun setStatus(status: Int) {
        val oldStatus = this.status
        if (oldStatus != status) {
            this.status = status
        }
    }

    /**
     * 登录设备
     */
    @Synchronized
    internal fun login(): Boolean {
        // Reports offline to the listener first, so a re-login of an online device shows offline
        // while it runs.
        setStatus(CONNECT_STATUS_OFFLINE)
        SystemClock.sleep(500)

        // Copied into locals so the null checks below smart-cast to non-null and the values stay
        // fixed for the rest of the call.
        val address = this.address
        val port = this.port
        val userName = this.userName
        val password = this.password
        // Set to true only on the successful login branch, so the return value is true exactly
        // when the device is logged in with a matching serial.
        var loginFail = false
        val deviceSerial: String = this.deviceSerial ?: ""


        // Address and port problems both give HCFC0-2; the default port of -1 fails the port
        // check.
        if (address.isNullOrEmpty()) {
            errorCode = "HCFC0-2"
            setStatus(CONNECT_STATUS_EXCEPTION)
            return false
        }
        if (port < 0) {
            errorCode = "HCFC0-2"
            setStatus(CONNECT_STATUS_EXCEPTION)
            return false
        }
        if (userName.isNullOrEmpty() || password.isNullOrEmpty()) {
            errorCode = "HCFC0-1"
            setStatus(CONNECT_STATUS_EXCEPTION)
            return false
        }

        // 先注销
        logout()

        // 登录设备
        val struLoginInfo = HCNetSDKByJNA.NET_DVR_USER_LOGIN_INFO()
        // Synchronous login, so NET_DVR_Login_V40 returns the session id directly.
        struLoginInfo.bUseAsynLogin = false

        // Each value is copied as UTF-8 bytes into a fixed-size field, and anything longer than
        // the field is cut to its length.
        var byIP = address.toByteArray(Charsets.UTF_8)
        System.arraycopy(byIP, 0, struLoginInfo.sDeviceAddress, 0, Math.min(byIP.size, struLoginInfo.sDeviceAddress.size))
        struLoginInfo.wPort = port.toShort()

        byIP = userName.toByteArray(Charsets.UTF_8)
        System.arraycopy(byIP, 0, struLoginInfo.sUserName, 0, Math.min(byIP.size, struLoginInfo.sUserName.size))

        byIP = password.toByteArray(Charsets.UTF_8)
        System.arraycopy(byIP, 0, struLoginInfo.sPassword, 0, Math.min(byIP.size, struLoginInfo.sPassword.size))

        val deviceInfo = HCNetSDKByJNA.NET_DVR_DEVICEINFO_V40()
        // JNA needs the Java fields written to native memory before the pointer is passed;
        // deviceInfo.read() later pulls the result back.
        struLoginInfo.write()
        var loginId = HCNetSDKJNAInstance.getInstance().NET_DVR_Login_V40(struLoginInfo.pointer, deviceInfo.pointer)
        if (loginId >= 0) {
            deviceInfo.read()
            var len = 0
            // Finds the serial's length at the first zero byte or the array end; bytes 'A','B',0
            // give len 2.
            while (len < deviceInfo.struDeviceV30.sSerialNumber.size && deviceInfo.struDeviceV30.sSerialNumber[len].toInt() != 0) {
                len ++
            }
            byIP = ByteArray(len)
            System.arraycopy(deviceInfo.struDeviceV30.sSerialNumber, 0, byIP, 0, byIP.size)

            val serial = String(byIP, Charsets.UTF_8)
            // On mismatch the new id is stored briefly so logout closes this session, then -999999
            // marks the case for the branch below.
            if (!serial.contains(deviceSerial)) {
                this.loginId = loginId
                logout()
                // 序列号不匹配
                loginId = -999999
            }
        }
        // Holds the new session id, or a negative value after any failure.
        this.loginId = loginId

        if (loginId == -999999) {// 序列号不匹配
            this.errorCode = "HCFC0-4"
            setStatus(CONNECT_STATUS_EXCEPTION)
        } else if (loginId < 0) {
            // 登录失败
            val errCode = HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
            this.errorCode = "HCFC1-$errCode"
            Log.d("DeviceConnect", "errorCode=$errCode")
            setStatus(CONNECT_STATUS_EXCEPTION)
        } else {
            setStatus(CONNECT_STATUS_ONLINE)

            // Channels whose conversion returns a negative value keep their existing isapiChannel
            // and isapiReady.
            for (entity in channels) {
                val isapiChannel = HCNetSDKJNAInstance.getInstance()
                        .NET_DVR_SDKChannelToISAPI(loginId, entity.channelNo, false)

                if(isapiChannel >= 0){
                    entity.isapiChannel = isapiChannel
                    entity.isapiReady = true
                }
            }

            loginFail = true
        }
        return loginFail
    }

    @Synchronized
    internal fun logoutAndReset(): Boolean {
        // Ends in EXCEPTION with an empty errorCode, so the listener reports offline.
        logout()
        this.errorCode = ""
        setStatus(CONNECT_STATUS_EXCEPTION)
        return true
    }

    /**
     * 设置设备接警（布防）
     */
    @Synchronized
    internal fun startAlarm(): Boolean {
        // Closes any previous alarm handle first, so repeated calls do not stack handles; without
        // a login it returns false and leaves status unchanged.
        release()
        if (loginId >= 0) {
            val setupParam = HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM()
            setupParam.dwSize = setupParam.size()
            alarmHandle = HCNetSDKJNAInstance.getInstance().NET_DVR_SetupAlarmChan_V41(loginId, setupParam.pointer)

            return if (alarmHandle >= 0) {
                setStatus(CONNECT_STATUS_ALARM)
                true
            } else {
                errorCode = "HCFC1-" + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                setStatus(CONNECT_STATUS_EXCEPTION)
                false
            }
        }
        return false
    }

    /**
     * 设置设备撤防（停止布防）
     */
    @Synchronized
    internal fun stopAlarm(): Boolean {
        // Falls back to ONLINE only while a session exists, and always returns true.
        release()
        errorCode = ""
        setStatus(if (loginId >= 0) CONNECT_STATUS_ONLINE else CONNECT_STATUS_EXCEPTION)
        return true
    }

    /**
     * 账号设备注销
     */
    private fun logout() {
        // The alarm channel is closed before the session, and loginId is cleared even when no
        // session existed.
        release()
        if (loginId >= 0) {
            HCNetSDKJNAInstance.getInstance().NET_DVR_Logout(loginId)
        }
        loginId = -1
    }

    /**
     * 释放布撤防标识
     */
    private fun release(): Boolean {
        // Returns the SDK's close result, but the handle is cleared whether or not the close
        // succeeded.
        if (alarmHandle >= 0) {
            val closed = HCNetSDKJNAInstance.getInstance().NET_DVR_CloseAlarmChan_V30(alarmHandle)
            alarmHandle = -1
            return closed
        }
        alarmHandle = -1
        return true
    }

    /**
     * The listener treats 1 and 2 as online and 0 and 3 as offline.
     */
    companion object {
        const val CONNECT_STATUS_ONLINE = 1
        const val CONNECT_STATUS_ALARM = 2
        const val CONNECT_STATUS_EXCEPTION = 3
        const val CONNECT_STATUS_OFFLINE = 0
    }
}
