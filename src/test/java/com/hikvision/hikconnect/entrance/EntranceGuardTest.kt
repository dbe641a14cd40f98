package com.hikvision.hikconnect.entrance

import android.app.Activity
import android.content.DialogInterface
import android.widget.ListView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.attendance.AttendanceTestCloud
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.account
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.server
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.waitUntil
import com.hikvision.hikconnect.entrance.eventlist.EntranceEventListActivity
import com.hikvision.hikconnect.entrance.main.EntranceMainActivity
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.netsdk.SimulatedDevice
import com.hikvision.netsdk.SimulatedDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The entrance-guard provider (/entranceguard/service) and the door screens it opens. */
@RunWith(RobolectricTestRunner::class)
class EntranceGuardTest {

    private lateinit var device: SimulatedDevice

    @Before
    fun setUp() {
        AttendanceTestCloud.start()
        server.addDevice(account, SERIAL, "Front door", 1)
        device = SimulatedDevices.add(SimulatedDevice(SERIAL, "192.0.2.30", 8000))
    }

    @After
    fun tearDown() = AttendanceTestCloud.stop()

    /**
     * Resolved anew on each access, after setUp has started the cloud.
     */
    private val service get() = ARouter.getInstance().navigation(EntranceGuardService::class.java)

    /** The screen that calls the provider, as the device list does. */
    private val host get() = AttendanceTestCloud.home

    private inline fun <reified T : Activity> started(): T {
        // Screens started from an application context are recorded on the application, others on
        // the host. This looks there first, then at the host.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(host).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // setup runs the created screen through its usual lifecycle, so its views and loading are
        // live.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun theDoorDialogReportsAnOfflineDeviceToItsCaller() {
        AttendanceTestCloud.loadDevice(SERIAL)
        // Loaded first and then taken offline, so the dialog finds the device but the open-door
        // order fails.
        device.setOnline(false)
        // Collects every callback value, so the check also shows the callback ran exactly once.
        val results = ArrayList<Boolean>()
        service.showDoorOperateDialog(host, SERIAL, 0, object : EntranceGuardService.DoorOperateCallback {
            override fun doorOperateCallback(isSuccess: Boolean) {
                results.add(isSuccess)
            }
        })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(host.getString(R.string.execute_open_door), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { results.isNotEmpty() }
        // One false result, together with the open-door failure toast.
        assertEquals(listOf(false), results)
        assertEquals(host.getString(R.string.opendoor_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theEventListOpensOnTheIllegalEvents() {
        device.putIsapi("/ISAPI/AccessControl/AcsEvent", """{"AcsEvent":{"InfoList":[
            {"logMajor":5,"logMinor":1,"logTime":"2026-12-14T08:00:00"},
            {"logMajor":1,"logMinor":9,"logTime":"2026-12-14T09:00:00"},
            {"logMajor":2,"logMinor":3,"logTime":"2026-12-15T07:30:00"}]}}""")
        // Three events span two days; with the flag set to true, the list settles at four rows, so
        // one event is left out.
        service.openEntranceEventList(RuntimeEnvironment.getApplication(), SERIAL, true)
        val page = started<EntranceEventListActivity>()
        val list = page.findViewById<ListView>(R.id.event_lv)
        // two days, each with its header: 15th (one event), 14th (the alarm only)
        waitUntil { list.adapter.count == 4 }
        // View type 1 marks a day header; two headers leave two event rows.
        assertEquals(2, (0 until list.adapter.count).count { list.adapter.getItemViewType(it) == 1 })
    }

    /** A device that refuses the event search shows the failure, not an empty log. */
    @Test
    fun aRefusedEventSearchShowsTheFailure() {
        // No event answer is put on the simulated device here, so the search fails and the page
        // shows the operational-failure toast.
        service.openEntranceEventList(RuntimeEnvironment.getApplication(), SERIAL, false)
        val page = started<EntranceEventListActivity>()
        waitUntil { ShadowToast.getTextOfLatestToast() == page.getString(R.string.hc_public_operational_fail) }
    }

    /** The door's main page, opened as the device list does, shows the door's contact and follows a close. */
    @Test
    fun theDoorPageShowsTheDoorsState() {
        // A magnetic status of 1 makes the page show the open state.
        device.putIsapi("/ISAPI/AccessControl/AcsWorkStatus", """{"AcsWorkStatus":{"magneticStatus":[1]}}""")
        // loadDevice returns the loaded device, which the service takes in place of a serial.
        service.openGuardDevice(host, AttendanceTestCloud.loadDevice(SERIAL))
        val page = started<EntranceMainActivity>()
        val state = page.findViewById<TextView>(R.id.door_status_tv)
        waitUntil { state.text.toString() == page.getString(R.string.acs_door_state_open) }

        page.findViewById<android.view.View>(R.id.close_door_btn).performClick()
        // After the close order the state text turns to closed and the close-success toast shows.
        waitUntil { state.text.toString() == page.getString(R.string.acs_door_state_close) }
        assertEquals(page.getString(R.string.closedoor_success), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        private const val SERIAL = "E10000001"
    }
}
