/*
 * Opens a group's settings page from the settings icon on its group-list row and checks what
 * reaches the cloud when the limit or the push switch changes. setUp creates group G1 with limit
 * 50 on the server and loads it into FlowGroupManager's cache before the list opens. Each test
 * reads the outcome in three places: the page's views, the server's record of the group and the
 * cache. typeLimit drives the same input dialog every time, so the last toast tells whether a
 * value was refused on the page or by the cloud.
 */
package com.hikvision.hikconnect.flow.control

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.flow.control.FlowTestCloud.account
import com.hikvision.hikconnect.flow.control.FlowTestCloud.server
import com.hikvision.hikconnect.flow.control.FlowTestCloud.waitUntil
import com.hikvision.hikconnect.flow.control.groupconfig.GroupingConfigActivity
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.FlowGroupManager

/** A group's settings page: the population limit (1 to 100000) and the alarm push, saved in the cloud. */
@RunWith(RobolectricTestRunner::class)
class GroupingConfigTest {

    @Before
    fun setUp() {
        FlowTestCloud.start()
        server.flow.addGroup(account, "G1", "Front door", "S1", "Shop", 50)
        FlowTestCloud.loadGroups()
    }

    @After
    fun tearDown() = FlowTestCloud.stop()

    /** The group's settings, opened by the settings icon on its row of the group list. */
    private fun open(): GroupingConfigActivity =
        Robolectric.buildActivity(GroupingConfigActivity::class.java, FlowTestCloud.tapFirstGroup(R.id.device_setting)).setup().get()

    private fun typeLimit(page: GroupingConfigActivity, value: String) {
        // Tapping the limit opens an input dialog; the typed text is confirmed with its positive
        // button.
        page.findViewById<View>(R.id.tv_area_population_limit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_input).setText(value)
        dialog.findViewById<View>(R.id.coreframe_alert_positive).performClick()
    }

    @Test
    fun theLimitAndThePushAreSavedInTheCloud() {
        val page = open()
        val limit = page.findViewById<TextView>(R.id.tv_area_population_limit)
        assertEquals("50", limit.text.toString())

        typeLimit(page, "35")
        waitUntil { limit.text.toString() == "35" }
        // After the save, both the server record and the cached group hold the new limit as a
        // number.
        assertEquals(35, server.flow.groupInfo(account, "G1")["threshold"])
        assertEquals(35, FlowGroupManager.findGroup("G1")!!.threshold)

        val push = page.findViewById<HikSwitchButton>(R.id.btn_population_notification)
        // One tap turns the push off; the poll waits until the server value and the switch both
        // show it off.
        push.performClick()
        waitUntil { server.flow.groupInfo(account, "G1")["pushAlarm"] == false && !push.isChecked }
    }

    @Test
    fun aLimitOutOfRangeIsNotSentAndARefusalRestoresTheShownValues() {
        val page = open()
        val limit = page.findViewById<TextView>(R.id.tv_area_population_limit)
        // 100001 is one above the upper bound of 1 to 100000, so the range hint is shown.
        typeLimit(page, "100001")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.flow_c_positive_integer, 1, 100000), ShadowToast.getTextOfLatestToast())
        // too large even for a number: the same hint
        typeLimit(page, "99999999999")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.flow_c_positive_integer, 1, 100000), ShadowToast.getTextOfLatestToast())
        // Neither out-of-range value reached the server, which still stores 50.
        assertEquals(50, server.flow.groupInfo(account, "G1")["threshold"])

        // the group is gone from the platform: the cloud refuses and the page keeps its values
        server.flow.removeGroup(account, "G1")
        // 40 is in range, so the request is sent, and the server, no longer holding the group,
        // refuses it.
        typeLimit(page, "40")
        waitUntil { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.settings_failure) }
        assertEquals("50", limit.text.toString())
        // groupInfo gives null for the removed group, so the refused save did not bring it back.
        assertFalse(server.flow.groupInfo(account, "G1") != null)
    }
}
