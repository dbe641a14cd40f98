package com.hikvision.hikconnect.flow.control

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.flow.control.param.RequestFlowGroupParam
import com.hikvision.hikconnect.flow.control.share.FlowConfigurePreference
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer
import com.hikvision.netsdk.SimulatedDevices
import com.ys.devicemgr.DeviceManager
import com.ys.ezdatasource.db.DbManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppManager
import unnamed.FlowGroupManager
import unnamed.LocalInfo
import unnamed.UserManager
import unnamed.YSNetSDK
import java.time.Duration

/** The people-counting tests' cloud (the stand-in server) with a signed-in account, set up as the app's start does. */
object FlowTestCloud {
    lateinit var server: CloudStandInServer
    lateinit var account: CloudStandInServer.Account
    /** One port for all tests of a class: the app keeps the services it made for the server's address. */
    private var port = 0

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        server = CloudStandInServer("GB").start(port)
        port = server.address.substringAfterLast(':').trimEnd('/').toInt()
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.address)
        ServerAddressManager.setAreaDomain(null)
        ServerAddressManager.reset(false, true)
        LocalInfo.init(app)
        AppManager.getInstance().context = app
        NetworkManager.init(app)
        DbManager.init(app)
        DeviceManager.clear()
        FlowConfigurePreference.getInstance().context = app
        account = server.addAccount("ann", "md5")
        YSNetSDK.getInstance().setSession(server.openSession(account))
        UserManager.saveUserInfo(UserInfo().apply {
            userId = account.userId
            username = account.username
            email = "ann@example.com"
            phone = ""
        })
        ARouter.init(app)
    }

    fun stop() {
        SimulatedDevices.clear()
        FlowGroupManager.replaceGroupEntities(emptyList())
        server.stop()
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY)
    }

    /** Loads the account's groups into the app's cache, as the group list does. */
    fun loadGroups() {
        FlowGroupManager.fetchGroupList(RequestFlowGroupParam(), false).blockingFirst()
    }

    /** Runs the main thread's tasks until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
