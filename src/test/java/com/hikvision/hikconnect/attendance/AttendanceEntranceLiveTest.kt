package com.hikvision.hikconnect.attendance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.openDoorTab
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.waitUntil
import com.hikvision.hikconnect.attendance.liveplay.entrance.component.lock.page.EntLockFragment
import com.hikvision.hikconnect.attendance.liveplay.entrance.component.title.page.EntTitlePortraitFragment
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayActivity
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.attendance.page.device.AttendanceDeviceListFragment
import com.hikvision.hikconnect.entrance.main.attend.AttendanceStatisticsActivity
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.netsdk.SimulatedDevice
import com.hikvision.netsdk.SimulatedDevices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import unnamed.OpenPlayRepository

/** The attendance system's open-door tab (the SaaS attendance service's page) and the entrance live view it opens. */
@RunWith(RobolectricTestRunner::class)
class AttendanceEntranceLiveTest {

    private lateinit var system: AttendanceStandInSystem
    private lateinit var front: com.hikvision.hikconnect.stub.cloud.AttendanceStandIn.Door

    @Before
    fun setUp() {
        AttendanceTestCloud.start()
        system = AttendanceTestCloud.system(SYSTEM)
        front = system.addDoor(FRONT, "Front door", true, true, true)
        system.addDoor(BACK, "Back door", false, true, true)
        SimulatedDevices.add(SimulatedDevice(FRONT, "192.0.2.40", 8000))
    }

    @After
    fun tearDown() = AttendanceTestCloud.stop()

    private fun list(page: AttendanceStatisticsActivity): RecyclerView {
        val fragment = page.supportFragmentManager.fragments.first { it is AttendanceDeviceListFragment }
        return find(fragment.requireView()) { it is RecyclerView } as RecyclerView
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), match)?.let { return it }
            }
        }
        return null
    }

    /** The row of a door in the list, once the list shows it. */
    private fun row(page: AttendanceStatisticsActivity, name: String): View {
        var row: View? = null
        waitUntil {
            val rows = list(page)
            // lays the list out at a phone's size, as the window would
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            row = (0 until rows.childCount).map { rows.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.device_name_tv)?.text?.toString() == name }
            row != null
        }
        return row!!
    }

    @Test
    fun theOpenDoorTabListsTheSystemsDoors() {
        val page = openDoorTab()

        row(page, "Front door")
        row(page, "Back door")
        // a divider after each door
        assertEquals(4, list(page).adapter!!.itemCount)
        // the door contact of the online door is asked for; the offline one shows it is off line
        waitUntil { row(page, "Front door").findViewById<TextView>(R.id.entrace_door_status_tv).text.toString() ==
                page.getString(R.string.acs_door_state_close) }
        assertEquals(page.getString(R.string.offline_text),
            row(page, "Back door").findViewById<TextView>(R.id.title_status_tv).text.toString())
    }

    /** Opens the live view of a door from its row, as a tap on the door card does. */
    private fun openLive(page: AttendanceStatisticsActivity, name: String, serial: String): EntLivePlayFragment {
        // the list's refresh hands the door's play account to the player
        waitUntil { ARouter.getInstance().navigation(IOpenDeviceProvider::class.java).getDeviceBySerial(serial) != null }
        row(page, name).findViewById<View>(R.id.card_entrance_operate_layout).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(EntLivePlayActivity::class.java.name, intent.component!!.className)
        liveActivity = Robolectric.buildActivity(EntLivePlayActivity::class.java, intent).setup()
        return liveActivity.get().supportFragmentManager.findFragmentById(R.id.root_layout) as EntLivePlayFragment
    }

    private lateinit var liveActivity: ActivityController<EntLivePlayActivity>

    /** Turns the phone; the live view's play page follows the sensor. */
    private fun turn(qualifier: String) {
        RuntimeEnvironment.setQualifiers(qualifier)
        liveActivity.configurationChange()
    }

    /** The live view plays the door's camera through its play account (the open API), under the door's name. */
    @Test
    fun theLiveViewPlaysTheDoorsCamera() {
        val live = openLive(openDoorTab(), "Front door", FRONT)
        waitUntil { live.selectedPlayContext?.playStatus == PlayStatus.PLAYING }
        assertEquals("Front door", live.requireView().findViewById<TextView>(R.id.title_tv).text.toString())
        // the play's stream tokens come from the open API, for the door's play account (asked now, or kept in the
        // app's token pool by an earlier play of this process)
        waitUntil {
            (AttendanceTestCloud.server.playTokens.openTokens["at-$FRONT"] ?: 0) > 0 || OpenPlayRepository.countTokens().local() > 0
        }
    }

    /** The live view's lock page opens the door; the operate bar over the window shows the door's state. */
    @Test
    fun theLiveViewsDoorSwitchOpensTheDoor() {
        val live = openLive(openDoorTab(), "Front door", FRONT)
        val view = live.requireView()
        waitUntil { view.findViewById<TextView>(R.id.tv_door_status)?.text?.toString() == live.getString(R.string.acs_door_state_close) }

        // the door's controls carry their words
        assertEquals(live.getString(R.string.attendance_door_always_open), view.findViewById<TextView>(R.id.tv_attendance_door_always_open).text.toString())
        view.findViewById<View>(R.id.tv_attendance_door_switch).performClick()

        waitUntil { front.magneticStatus[0] == 1 }
        // the switch now offers closing; the overlay's door status follows at the page's next poll (15 s)
        waitUntil { view.findViewById<TextView>(R.id.tv_attendance_door_switch).text.toString() == live.getString(R.string.action_close_door) }
    }

    /** Turned to landscape the live view plays fullscreen: the title and door pages hide, and show again upright. */
    @Test
    fun fullscreenHidesTheTitleAndDoorPages() {
        val live = openLive(openDoorTab(), "Front door", FRONT)
        waitUntil { live.selectedPlayContext?.playStatus == PlayStatus.PLAYING }
        val title = (live.childFragmentManager.findFragmentByTag(ComponentKey.TITLE.name) as EntTitlePortraitFragment).containerLayout()
        val door = (live.childFragmentManager.findFragmentByTag(ComponentKey.LOCK.name) as EntLockFragment).rootLayout

        turn("+land")
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, door.visibility)

        turn("+port")
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(View.VISIBLE, door.visibility)
    }

    @Test
    fun aDoorWithoutPreviewRightIsNotPlayed() {
        system.addDoor(SIDE, "Side door", true, true, false)
        val page = openDoorTab()
        row(page, "Side door").findViewById<View>(R.id.card_entrance_operate_layout).performClick()
        val live = Robolectric.buildActivity(EntLivePlayActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
            .supportFragmentManager.findFragmentById(R.id.root_layout) as EntLivePlayFragment

        // the window holds the door as a disabled device, not the door's camera
        waitUntil { live.selectedPlayContext != null }
        val device = live.selectedPlayContext!!.sourceInfo!!.deviceInfoEx
        assertEquals(SIDE, device.deviceSerial)
        assertFalse(device.isEnable)
        assertNotEquals(PlayStatus.PLAYING, live.selectedPlayContext!!.playStatus)
    }

    companion object {
        private const val SIDE = "E40000003"
        private const val SYSTEM = "S-1"
        private const val FRONT = "E40000001"
        private const val BACK = "E40000002"
    }
}

private typealias AttendanceStandInSystem = com.hikvision.hikconnect.stub.cloud.AttendanceStandIn.AttendanceSystem
