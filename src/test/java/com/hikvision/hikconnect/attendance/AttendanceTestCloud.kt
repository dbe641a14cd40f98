package com.hikvision.hikconnect.attendance

import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport
import com.hikvision.hikconnect.main.MainTabActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.stub.cloud.AttendanceStandIn
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer
import unnamed.AttendanceEmployeeHelper

/** The attendance and entrance tests' cloud (the stand-in server), and the app launched and logged in to it. */
object AttendanceTestCloud {
    val server: CloudStandInServer get() = DeviceSettingTestSupport.server
    val account: CloudStandInServer.Account get() = DeviceSettingTestSupport.account
    /** The home tabs that the login ends on. */
    lateinit var home: MainTabActivity

    fun start() {
        home = DeviceSettingTestSupport.startCloud()
    }

    fun stop() = DeviceSettingTestSupport.stopCloud()

    /** An attendance system of the account, with the employee signed in to it as the convergence page stores them. */
    fun system(attendanceId: String): AttendanceStandIn.AttendanceSystem {
        AttendanceEmployeeHelper.setEmployee(AttendanceEmployeeAuthResp.AttendanceEmployee().apply {
            systemId = attendanceId
            employeeId = "E-7"
            systemStatus = 1
        })
        return server.attendance.addSystem(account, attendanceId)
    }

    fun loadDevice(serial: String): DeviceInfoExt = DeviceSettingTestSupport.loadDevice(serial)

    /** Runs the main thread's tasks until the condition holds. */
    fun waitUntil(condition: () -> Boolean) = DeviceSettingTestSupport.waitUntil { condition() }
}
