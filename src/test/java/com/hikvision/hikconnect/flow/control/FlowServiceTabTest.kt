/*
 * Walks the main screen's services tab to the people-counting entry and on to the group list, the
 * alarm report and the device screen. The cloud is started once for the whole class by a JUnit
 * class rule, not once per test. Each test adds its groups to the server before opening the list,
 * so the first load already holds them, then waits on laid-out rows with waitUntil. The server and
 * the account are getters, read from StartFlowTest on each use.
 */
package com.hikvision.hikconnect.flow.control

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.StartFlowTest
import com.hikvision.hikconnect.flow.control.FlowTestCloud.groupRows
import com.hikvision.hikconnect.flow.control.FlowTestCloud.waitUntil
import com.hikvision.hikconnect.flow.control.connect.view.FlowDeviceConnectActivity
import com.hikvision.hikconnect.flow.control.group.view.FlowGroupListActivity
import com.hikvision.hikconnect.flow.control.report.PassengerFlowActivity
import com.hikvision.hikconnect.main.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceKeys

/** People counting as a user reaches it: the services tab's entry opens the account's groups. */
@RunWith(RobolectricTestRunner::class)
class FlowServiceTabTest {
    companion object {
        /**
         * Being a class rule, the cloud lasts across tests, so groups added in one test remain on
         * the server in later ones, and row finds a group by name instead of by position.
         */
        @ClassRule
        @JvmField
        val cloud: TestRule = StartFlowTest.cloud()
    }

    private val server get() = StartFlowTest.server
    private val account get() = server.findAccount(StartFlowTest.EMAIL)

    /** The group list, opened by the people-counting entry of the services tab once it shows the group. */
    private fun openGroupList(): FlowGroupListActivity {
        // Set on the server before the login, so the tab reads them when it loads.
        server.convergence.setCountryAbilities(248, 11, 13)
        val main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.SERVICE)
        val entry = main.findViewById<View>(R.id.view_flow_entrance)
        // The entry is shown only after the tab has loaded its data, so its visibility is awaited
        // before the click.
        waitUntil { entry.visibility == View.VISIBLE }
        // what the home tabs opened by themselves (tips, guides) is not under test
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        // The click lands on the card inside the entry, not the entry itself.
        entry.findViewById<View>(R.id.card_view_convergence_service_function).performClick()
        // nextStarted gives the intent the click started, and launch builds the group list from
        // it.
        val page = StartFlowTest.launch(FlowGroupListActivity::class.java, StartFlowTest.nextStarted())
        waitUntil { groupRows(page).getChildAt(2)?.findViewById<View>(R.id.flow_group_name) != null }
        return page
    }

    /** The group's row on the list, laid out. */
    private fun row(page: FlowGroupListActivity, name: String): View {
        val rows = groupRows(page)
        // first throws NoSuchElementException when no laid-out row carries the name; the unpaid
        // test wraps row in runCatching to poll until the row appears.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.flow_group_name)?.text?.toString() == name }
    }

    @Test
    fun theAlarmReportMailsItsRecordsAsExcel() {
        PreferenceKeys.excelExportRetryTime.set(0)
        server.flow.addGroup(account, "G1", "Front door", "S1", "Shop", 50)
        // the list's alarm card opens the report
        groupRows(openGroupList()).getChildAt(0).performClick()
        val report = StartFlowTest.launch(PassengerFlowActivity::class.java, StartFlowTest.nextStarted())

        // the title bar's button after the filter's mails the records
        val filter = report.findViewById<View>(R.id.title_bar).findViewById<View>(R.id.title_bar_right_save)
        (filter.parent as ViewGroup).getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_input).setText("ann@example.com")
        // The export count is read first, so the new request is found at that index after whatever
        // earlier tests left on the shared server.
        val before = server.thermometry.exports().size
        dialog.findViewById<View>(R.id.btn_positive).performClick()
        waitUntil { report.getString(R.string.thermometry_logs_export_success) == ShadowToast.getTextOfLatestToast() }
        // The request the server received carries the address typed into the dialog.
        assertEquals("ann@example.com", server.thermometry.exports()[before].get("sendToEmail").asString)
    }

    @Test
    fun aGroupWhoseChannelsAreAllUnpaidSaysSoUntilTheServiceIsPaid() {
        // The device is added without paying, so every channel of the group is unpaid.
        val group = server.flow.addGroup(account, "G7", "Gate", "S1", "Shop", 50).addDevice("E7", "Gate cam", true, 1)
        val page = openGroupList()
        waitUntil { runCatching { row(page, "Gate") }.isSuccess }
        row(page, "Gate").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(page.getString(R.string.flow_c_group_all_channel_expare),
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // Dismissing the dialog lets a later tap be judged by what the list does next.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        group.pay("E7", 1)
        // the list asks the cloud again every 5 s; the paid group then opens its devices
        waitUntil {
            // The tap is repeated inside the poll: until the list's next request brings the paid
            // group, a tap starts no screen.
            row(page, "Gate").performClick()
            shadowOf(page).peekNextStartedActivity() != null
        }
        assertEquals(FlowDeviceConnectActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
