/*
 * Opens the group list through the flow-group route provider against a local cloud and checks that
 * it follows the cloud's groups as they change and keeps its rows when the cloud cannot be
 * reached. Rows are read after a forced layout from FlowTestCloud.groupRows; the alarm card and
 * title come first, so position 2 holds the first group or the empty row. FlowGroupManager is the
 * cache the list fills, and the tests check both it and the rows shown.
 */
package com.hikvision.hikconnect.flow.control

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.flow.control.FlowTestCloud.account
import com.hikvision.hikconnect.flow.control.FlowTestCloud.server
import com.hikvision.hikconnect.flow.control.FlowTestCloud.waitUntil
import com.hikvision.hikconnect.flow.control.group.view.FlowGroupListActivity
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.FlowGroupManager

/** The people-counting entry (the flow-group provider) and the group list it opens. */
@RunWith(RobolectricTestRunner::class)
class FlowGroupListTest {

    @Before
    fun setUp() = FlowTestCloud.start()

    @After
    fun tearDown() = FlowTestCloud.stop()

    private fun openList(): Pair<FlowGroupListActivity, PullToRefreshRecyclerView> {
        val page = FlowTestCloud.openGroupList()
        return page to page.findViewById(R.id.flow_group_list_rv)
    }

    /**
     * The pull view's context is the activity holding it, cast back so the shared layout helper
     * can be used.
     */
    private fun rows(pull: PullToRefreshRecyclerView) = FlowTestCloud.groupRows(pull.context as FlowGroupListActivity)

    @Test
    fun listsTheAccountsGroupsAndFollowsGroupsAddedAndDeleted() {
        // Added before the list opens, so the first load already holds G1 and its one device.
        server.flow.addGroup(account, "G1", "Front door", "S1", "Shop", 50).addDevice("E1", "Door cam", true, 1)
        val (_, pull) = openList()
        // the alarm card, the title, then one row per group
        waitUntil { FlowGroupManager.findGroup("G1")?.siteName == "Shop" && pull.refreshableView.adapter!!.itemCount == 3 }
        val list = rows(pull)
        assertEquals("Front door", list.getChildAt(2).findViewById<TextView>(R.id.flow_group_name).text.toString())
        assertEquals("Shop", list.getChildAt(2).findViewById<TextView>(R.id.flow_group_site_name).text.toString())
        // The cache keeps each group's device list, filled from the same response.
        assertEquals("Door cam", FlowGroupManager.findGroup("G1")!!.deviceList!![0].deviceName)

        // Both changes happen on the server only; the list sees them on its next timed request.
        server.flow.addGroup(account, "G2", "Back door", "S1", "Shop", 20)
        server.flow.removeGroup(account, "G1")
        // the list asks the cloud again every 5 s
        waitUntil { FlowGroupManager.copyGroupList().map { it.groupId } == listOf("G2") }
        waitUntil { rows(pull).getChildAt(2)?.findViewById<TextView>(R.id.flow_group_name)?.text?.toString() == "Back door" }

        server.flow.removeGroup(account, "G2")
        // no group left: the empty row, with its refresh icon, in its place
        waitUntil { rows(pull).getChildAt(2)?.findViewById<View>(R.id.refresh_iv) != null }
    }

    @Test
    fun whenTheCloudCannotBeReachedTheRetryShowsTheReason() {
        val (_, pull) = openList()
        // no group: the list shows its empty row, whose refresh icon asks again
        waitUntil { pull.refreshableView.adapter!!.itemCount == 3 && rows(pull).getChildAt(2)?.findViewById<View>(R.id.refresh_iv) != null }
        // With the server stopped the refresh request fails, and the failure ends in a toast.
        server.stop()
        rows(pull).getChildAt(2).findViewById<View>(R.id.refresh_iv).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        // The failed refresh leaves the rows as they were: alarm card, title and empty row, three
        // in all.
        assertEquals(3, pull.refreshableView.adapter!!.itemCount)
    }
}
