package com.hikvision.hikconnect.flow.control

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.StartFlowTest
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.account.login.LoginActivity
import com.hikvision.hikconnect.flow.control.group.view.FlowGroupListActivity
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.flow.control.param.RequestFlowGroupParam
import com.hikvision.hikconnect.sdk.arouter.FlowGroupArouterService
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer
import com.hikvision.netsdk.SimulatedDevices
import com.ys.devicemgr.DeviceManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.AccountInfo
import unnamed.FlowGroupManager
import org.junit.Assert.assertEquals
import java.time.Duration

/** The people-counting tests' cloud (the stand-in server), with an account signed in on the app's login page. */
object FlowTestCloud {
    lateinit var server: CloudStandInServer
    lateinit var account: CloudStandInServer.Account
    private const val PASSWORD = "Abcd1234"
    /** One port for all tests of a class: the app keeps the services it made for the server's address. */
    private var port = 0

    fun start() {
        server = CloudStandInServer("GB").start(port)
        port = server.address.substringAfterLast(':').trimEnd('/').toInt()
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.address)
        ServerAddressManager.setAreaDomain(null)
        ServerAddressManager.reset(false, true)
        DeviceManager.clear()
        account = server.addAccount("ann", MD5Util.md5(PASSWORD))
        account.email = "ann@example.com"
        // signed in on the login page; the people-counting pages start from their provider
        AccountInfo.setAreaId(248)
        StartFlowTest.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), "ann", PASSWORD)
        StartFlowTest.nextStarted()
        ARouter.getInstance().navigation(FlowGroupArouterService::class.java)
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

    /** The group list, opened through the flow-group provider as the services tab's people-counting entry does. */
    fun openGroupList(): FlowGroupListActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().navigation(FlowGroupArouterService::class.java).startFlowGroup(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FlowGroupListActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(FlowGroupListActivity::class.java, started).setup().get()
    }

    /** The group list's rows, laid out: the alarm card, the title, then one row per group. */
    fun groupRows(page: FlowGroupListActivity): RecyclerView {
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.flow_group_list_rv).refreshableView as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Taps the first group's row (or the view in it) on the group list; gives the screen it starts. */
    fun tapFirstGroup(viewId: Int = View.NO_ID): Intent {
        val page = openGroupList()
        waitUntil { groupRows(page).getChildAt(2)?.findViewById<View>(R.id.flow_group_name) != null }
        val row = groupRows(page).getChildAt(2)
        (if (viewId == View.NO_ID) row else row.findViewById(viewId)).performClick()
        return shadowOf(page).nextStartedActivity
    }

    /** Runs the main thread's tasks until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
