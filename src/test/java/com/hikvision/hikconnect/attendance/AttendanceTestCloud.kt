package com.hikvision.hikconnect.attendance

import android.widget.RadioButton
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.attendance.page.device.AttendanceDeviceListFragment
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport
import com.hikvision.hikconnect.entrance.main.attend.AttendanceStatisticsActivity
import com.hikvision.hikconnect.main.MainTabActivity
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.stub.cloud.AttendanceStandIn
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer
import com.hikvision.netsdk.DeviceHttpStandIn
import com.hikvision.netsdk.SimulatedDevice
import com.hikvision.netsdk.SimulatedDevices
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    fun stop() {
        DeviceHttpStandIn.closeAll()
        // the doors' details the lists loaded (kept in the app's database)
        ARouter.getInstance().navigation(IOpenDeviceProvider::class.java).run {
            refreshDevices()
            clearDevices()
        }
        DeviceSettingTestSupport.stopCloud()
    }

    /** A device whose HTTP port is open on this machine, at the address its device detail gives. */
    fun deviceOnThisMachine(serial: String): SimulatedDevice =
        DeviceHttpStandIn.open(SimulatedDevices.add(SimulatedDevice(serial, null, 8000)))

    /** The attendance home, opened as the entrance-guard provider does, on its open-door tab (the doors' list). */
    fun openDoorTab(): AttendanceStatisticsActivity {
        ARouter.getInstance().navigation(EntranceGuardService::class.java).openAttendanceStatistics(home)
        val page = Robolectric.buildActivity(AttendanceStatisticsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        page.findViewById<RadioButton>(R.id.openDoorRb).performClick()
        waitUntil { page.supportFragmentManager.fragments.any { it is AttendanceDeviceListFragment } }
        return page
    }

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
