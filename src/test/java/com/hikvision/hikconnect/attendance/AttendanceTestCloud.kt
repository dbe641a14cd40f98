package com.hikvision.hikconnect.attendance

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo
import com.hikvision.hikconnect.stub.cloud.AttendanceStandIn
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer
import com.hikvision.netsdk.SimulatedDevices
import com.ys.devicemgr.DeviceManager
import com.ys.ezdatasource.db.DbManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppManager
import unnamed.AttendanceEmployeeHelper
import unnamed.LocalInfo
import unnamed.UserManager
import unnamed.YSNetSDK
import java.time.Duration

/** The attendance and entrance tests' cloud (the stand-in server) with a signed-in account, set up as the app's start does. */
object AttendanceTestCloud {
    lateinit var server: CloudStandInServer
    lateinit var account: CloudStandInServer.Account

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        server = CloudStandInServer("GB").start(0)
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.address)
        ServerAddressManager.setAreaDomain(null)
        ServerAddressManager.reset(false, true)
        LocalInfo.init(app)
        AppManager.getInstance().context = app
        NetworkManager.init(app)
        DbManager.init(app)
        DeviceManager.clear()
        account = server.addAccount("ann", "md5")
        YSNetSDK.getInstance().setSession(server.openSession(account))
        UserManager.saveUserInfo(UserInfo().apply {
            userId = account.userId
            username = account.username
        })
        ARouter.init(app)
    }

    fun stop() {
        SimulatedDevices.clear()
        server.stop()
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY)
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

    /** Loads the account's device list from the cloud, as the home page does, until the device is stored. */
    fun loadDevice(serial: String): DeviceInfoExt {
        DeviceManager.getListLoader().restart()
        waitUntil { DeviceManager.getDevice(serial).local<DeviceInfoExt>() != null }
        return DeviceManager.getDevice(serial).local<DeviceInfoExt>()
    }

    /** Runs the main thread's tasks until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
