/*
 * Drives a people-counting group's device-connect screen against a local cloud server and a device
 * registered with the SDK's device simulator. Each setUp gives the simulated camera one analog
 * channel, an admin user and the ISAPI answers the app reads to find it on the LAN. It then
 * registers the camera, creates a paid group holding its serial and loads the groups into the
 * app's cache, all before any screen opens. Screens are reached as a user reaches them, by a tap
 * on the group list. Tests poll with waitUntil, which runs the main looper until the condition
 * holds or sixty seconds pass.
 */
package com.hikvision.hikconnect.flow.control

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.flow.control.FlowTestCloud.account
import com.hikvision.hikconnect.flow.control.FlowTestCloud.server
import com.hikvision.hikconnect.flow.control.FlowTestCloud.waitUntil
import com.hikvision.hikconnect.flow.control.bean.AccountInfo
import com.hikvision.hikconnect.flow.control.bean.SaasAccountInfoListBean
import com.hikvision.hikconnect.flow.control.connect.interactor.FlowDeviceConnectInteractor
import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity
import com.hikvision.hikconnect.flow.control.connect.view.FlowDeviceConnectActivity
import com.hikvision.hikconnect.flow.control.realtime.view.FlowRealTimeDisplayActivity
import com.hikvision.hikconnect.flow.control.realtime.view.FlowRealTimeDisplayEditActivity
import com.hikvision.hikconnect.flow.control.share.FlowConfigurePreference
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.netsdk.SimulatedDevice
import com.hikvision.netsdk.SimulatedDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/**
 * A group's counting device reached over the LAN: its address from the cloud's ISAPI pass-through,
 * its login from the cloud or typed in, then the live occupancy it counts.
 */
@RunWith(RobolectricTestRunner::class)
class FlowDeviceConnectTest {
    /**
     * The same serial ends the simulated device's serial string and names the device in the cloud
     * group; the mismatch test relies on this pairing, since a device carrying another serial is
     * reported as the wrong one.
     */
    private val serial = "E12345678"
    /**
     * The port given here equals the DEV_MANAGE port that the adminAccesses answer below reports.
     */
    private val device = SimulatedDevice("DS-2CD6825G0-IVS$serial", "127.0.0.1", 8000)

    @Before
    fun setUp() {
        FlowTestCloud.start()
        // The password set here is the one the happy-path tests store or type in; the first test's
        // "wrong" is refused against it.
        device.analogChannels = 1
        device.addUser("admin", "Abc12345")
        // Bonding is reported unsupported, the single interface reports the address the device was
        // registered at, and the management port matches, so the app reaches this device unless a
        // test rewrites the interfaces answer.
        device.putIsapi("/ISAPI/System/Network/capabilities", "<NetworkCap><isSupportBond>false</isSupportBond></NetworkCap>")
        device.putIsapi("/ISAPI/System/Network/interfaces", "<NetworkInterfaceList><NetworkInterface><id>1</id>" +
                "<IPAddress><ipAddress>127.0.0.1</ipAddress></IPAddress></NetworkInterface></NetworkInterfaceList>")
        device.putIsapi("/ISAPI/Security/adminAccesses", "<AdminAccessProtocolList><AdminAccessProtocol><id>1</id>" +
                "<protocol>DEV_MANAGE</protocol><portNo>8000</portNo></AdminAccessProtocol></AdminAccessProtocolList>")
        SimulatedDevices.add(device)
        // The population limit of 20 is what the live-count test subtracts from. Paying for the
        // one channel lets the row open the device screen instead of the all-channels-unpaid
        // dialog.
        server.flow.addGroup(account, "G1", "Front door", "S1", "Shop", 20).addDevice(serial, "Door cam", true, 1).pay(serial, 1)
        FlowTestCloud.loadGroups()
    }

    @After
    fun tearDown() {
        // The interactor is a singleton reached through getInstance, so clearPending runs here
        // before the cloud stops; the first test calls it between its two screens as well.
        FlowDeviceConnectInteractor.getInstance().clearPending()
        FlowTestCloud.stop()
    }

    /** The group's devices, opened by a tap on its row of the group list. */
    private fun openConnect(): FlowDeviceConnectActivity =
        Robolectric.buildActivity(FlowDeviceConnectActivity::class.java, FlowTestCloud.tapFirstGroup()).setup().get()

    /**
     * Status of the first device the shared interactor holds, or null while it holds none; used
     * where only the state matters, not the text on the row.
     */
    private fun status() = FlowDeviceConnectInteractor.getInstance().devices.firstOrNull()?.status

    /** The status that the device's row shows, laid out as the screen shows it. */
    private fun rowStatus(page: FlowDeviceConnectActivity): String? {
        // Measuring and laying out on a 1080 by 1920 frame makes the RecyclerView create its row
        // views, which otherwise stay absent in a test; getChildAt(0) is then the single device's
        // row.
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.deviceListRv).refreshableView as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)?.findViewById<TextView>(R.id.statusTv)?.text?.toString()
    }

    /** A stored login that the device refuses, then another device at the device's address: the row says why. */
    @Test
    fun aRefusedLoginAndAnotherDeviceAtTheAddressShowWhy() {
        // The stored password does not match the simulated user's, so the address is found but the
        // login fails.
        server.flow.storeLogin(account, serial, "admin", "wrong")
        val refused = openConnect()
        waitUntil { rowStatus(refused) == refused.getString(R.string.flow_c_invalid_password_connect_fail) }
        // The first screen is finished and clearPending called, as tearDown does, before the
        // second screen opens its own attempt.
        refused.finish()
        FlowDeviceConnectInteractor.getInstance().clearPending()

        // the network interface the device reports leads to another device
        SimulatedDevices.add(SimulatedDevice("DS-2CD6825G0-IVSF87654321", "127.0.0.2", 8000).addUser("admin", "Abc12345"))
        device.putIsapi("/ISAPI/System/Network/interfaces", "<NetworkInterfaceList><NetworkInterface><id>1</id>" +
                "<IPAddress><ipAddress>127.0.0.2</ipAddress></IPAddress></NetworkInterface></NetworkInterfaceList>")
        // With the correct login stored, the only failure left is the serial of the device found
        // at the reported address.
        server.flow.storeLogin(account, serial, "admin", "Abc12345")
        val other = openConnect()
        waitUntil { rowStatus(other) == other.getString(R.string.flow_c_device_dismatch) }
    }

    @Test
    fun aTypedInLoginConnectsTheDeviceIsStoredAndOpensTheLiveCount() {
        val page = openConnect()
        // no login stored yet: the row asks for the password
        waitUntil { status() == FlowDeviceConnectEntity.CONNECT_STATUS_EXCEPTION }
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.deviceListRv).refreshableView as RecyclerView
        // The input link shows only once the row is bound in the exception state, so the layout
        // pass is repeated inside the poll rather than done once before it.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.getChildAt(0)?.findViewById<View>(R.id.inputParamTv)?.visibility == View.VISIBLE }
        list.getChildAt(0).findViewById<TextView>(R.id.inputParamTv).performClick()

        // The tap opens the login dialog; getLatestDialog returns the most recently shown one.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.accountEt).setText("admin")
        dialog.findViewById<EditText>(R.id.passwordEt).setText("Abc12345")
        dialog.findViewById<View>(R.id.coreframe_alert_positive).performClick()

        // ALARM is the status these tests treat as connected; the live-count test also waits for
        // it before raising counts.
        waitUntil { status() == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM }
        // The typed login is also saved to the cloud, read back here as the server's stored
        // password for the serial.
        waitUntil { server.flow.login(account, serial)?.get("password") == "Abc12345" }
        // every device counts: the screen hands over to the live count
        waitUntil { shadowOf(page).nextStartedActivity?.component?.className == FlowRealTimeDisplayActivity::class.java.name }
    }

    /** No device at the address the device reports: the row offers the address, where a pasted over-long port is rolled back. */
    @Test
    fun anOverLongPortIsRolledBack() {
        // The login is valid, but the interfaces answer below points to an address where no
        // simulated device is registered, so the row offers the address input.
        server.flow.storeLogin(account, serial, "admin", "Abc12345")
        device.putIsapi("/ISAPI/System/Network/interfaces", "<NetworkInterfaceList><NetworkInterface><id>1</id>" +
                "<IPAddress><ipAddress>127.0.0.9</ipAddress></IPAddress></NetworkInterface></NetworkInterfaceList>")
        val page = openConnect()
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.deviceListRv).refreshableView as RecyclerView
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.getChildAt(0)?.findViewById<View>(R.id.inputParamTv)?.visibility == View.VISIBLE }
        list.getChildAt(0).findViewById<TextView>(R.id.inputParamTv).performClick()

        val port = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.portEt)
        val shown = port.text.toString()
        // Twelve digits are pasted; the assertion expects the field's earlier text, so input the
        // field refuses leaves the shown port unchanged.
        port.setText("123456789012")
        assertEquals(shown, port.text.toString())
    }

    @Test
    fun theLiveCountShowsWhoIsInsideAndHowManyMayStillEnter() {
        server.flow.storeLogin(account, serial, "admin", "Abc12345")
        val connect = openConnect()
        waitUntil { status() == FlowDeviceConnectEntity.CONNECT_STATUS_ALARM }
        // peekNextStartedActivity polls without consuming; nextStartedActivity then takes the
        // intent and the display is built from it with whatever extras the connect screen set.
        waitUntil { shadowOf(connect).peekNextStartedActivity() != null }
        val started = shadowOf(connect).nextStartedActivity
        val display = Robolectric.buildActivity(FlowRealTimeDisplayActivity::class.java, started).setup().get()

        // The channel's ISAPI number is put into the alarm so the count is matched to the group's
        // channel.
        val channel = FlowDeviceConnectInteractor.getInstance().devices[0].channels[0]
        // An alarm struct from the SDK's JNA bindings: 12 entered and 5 left gives 12 - 5 = 7
        // inside.
        val count = HCNetSDKByJNA.NET_DVR_PDC_ALRAM_INFO().apply {
            byMode = 0
            byChannel = channel.isapiChannel.toByte()
            dwEnterNum = 12
            dwLeaveNum = 5
        }
        // Delivered as an alarm from the simulated device with the command number shown.
        SimulatedDevices.raiseAlarm(device, 4355, count)
        // 7 inside, 20 - 7 = 13 may still enter; the digits run from the ones place up
        waitUntil { display.findViewById<TextView>(R.id.entered_num_one).text.toString() == "7" }
        // 13 is split across digit views: ones shows 3, tens shows 1.
        assertEquals("3", display.findViewById<TextView>(R.id.available_enter_num_one).text.toString())
        assertEquals("1", display.findViewById<TextView>(R.id.available_enter_num_ten).text.toString())

        // the captions are edited and saved for the display
        display.findViewById<View>(R.id.display_edit_img).performClick()
        // The edit icon starts the edit screen; its intent is kept to hand the result back later.
        val editIntent = shadowOf(display).nextStartedActivity
        assertEquals(FlowRealTimeDisplayEditActivity::class.java.name, editIntent.component!!.className)
        val edit = Robolectric.buildActivity(FlowRealTimeDisplayEditActivity::class.java, editIntent).setup().get()
        edit.findViewById<EditText>(R.id.label1).setText("Inside")
        edit.findViewById<View>(R.id.save_txt).performClick()
        // Saving writes the first caption to FlowConfigurePreference, a singleton read through
        // getInstance.
        assertEquals("Inside", FlowConfigurePreference.getInstance().titleOne)
        // Delivering RESULT_OK to the display makes it show the saved caption in its title.
        shadowOf(display).receiveResult(editIntent, android.app.Activity.RESULT_OK, null)
        assertEquals("Inside", display.findViewById<TextView>(R.id.entered_people_title_tv).text.toString())
    }

    /** The cloud's list of stored logins is Serializable, its entries included. */
    @Test
    fun theStoredLoginsCanBeSerialized() {
        val logins = SaasAccountInfoListBean().apply { list = listOf(AccountInfo(serial, "admin", "Abc12345")) }
        // ObjectOutputStream throws NotSerializableException if the bean or any AccountInfo in its
        // list is not Serializable, so finishing without an exception is the check.
        ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(logins) }
    }
}
