/*
 * Opens the passenger-flow alarm report through its ARouter route and checks its paging, its site
 * names and how the filter page narrows it. It also checks the filter page opened directly and
 * through the flow-group provider. setUp creates two groups at different sites, G1 with limit 50
 * and G2 with limit 20, so alarms raised with counts above those limits tell the groups apart. The
 * report's list lives in the activity's only fragment, whose adapter count the tests poll after
 * each load.
 */
package com.hikvision.hikconnect.flow.control

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.flow.control.FlowTestCloud.account
import com.hikvision.hikconnect.flow.control.FlowTestCloud.server
import com.hikvision.hikconnect.flow.control.FlowTestCloud.waitUntil
import com.hikvision.hikconnect.flow.control.filter.FilterActivity
import com.hikvision.hikconnect.flow.control.report.PassengerFlowActivity
import com.hikvision.hikconnect.flow.control.report.PassengerFlowListFragment
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.arouter.FlowGroupArouterService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The passenger-flow alarm report (route /flow/passengerFlow) and its filter page. */
@RunWith(RobolectricTestRunner::class)
class PassengerFlowReportTest {

    @Before
    fun setUp() {
        FlowTestCloud.start()
        server.flow.addGroup(account, "G1", "Front door", "S1", "Shop", 50)
        server.flow.addGroup(account, "G2", "Back door", "S2", "Depot", 20)
        FlowTestCloud.loadGroups()
    }

    @After
    fun tearDown() = FlowTestCloud.stop()

    private fun rows(fragment: PassengerFlowListFragment): RecyclerView {
        // A frame 4000 pixels high leaves room to lay out all twelve rows, not just a first
        // screen's worth.
        val list = fragment.requireView().findViewById<PullToRefreshRecyclerView>(R.id.rv_passanger_flow).refreshableView as RecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun theRouteOpensTheAlarmsPageByPageWithTheirSitesAndAFilterNarrowsThemToAGroup() {
        // Eleven G1 alarms with counts 51 to 61, then one G2 alarm with 21, raised last: twelve
        // alarms, the G2 one the newest.
        repeat(11) { server.flow.raiseAlarm(account, "G1", 51 + it) }
        server.flow.raiseAlarm(account, "G2", 21)
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application as context starts the screen without a host activity, so
        // the intent is read from the application's shadow.
        ARouter.getInstance().build("/flow/passengerFlow").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PassengerFlowActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(PassengerFlowActivity::class.java, started).setup().get()
        // single fails unless the activity holds exactly one fragment.
        val fragment = page.supportFragmentManager.fragments.single() as PassengerFlowListFragment

        // the newest ten first, each with its group's site name
        waitUntil { fragment.adapter.itemCount == 10 }
        val first = rows(fragment).getChildAt(0)
        // The first row is the G2 alarm raised last, with count 21 and G2's site.
        assertEquals("21", first.findViewById<TextView>(R.id.tv_passenger_flow_count_current).text.toString())
        assertEquals("Depot", first.findViewById<TextView>(R.id.tv_passenger_flow_site).text.toString())
        // Called with false it loads the next page: the two older alarms bring the count from 10
        // to 12.
        fragment.onPullRefresh(false)
        waitUntil { fragment.adapter.itemCount == 12 }

        // the title bar's filter button opens the filter page, which lists the groups; picking one narrows the report to it
        page.findViewById<View>(R.id.title_bar).findViewById<View>(R.id.title_bar_right_save).performClick()
        // The filter is started for a result; its intent is kept to deliver that result back.
        val filterIntent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(FilterActivity::class.java.name, filterIntent.component!!.className)
        val filter = Robolectric.buildActivity(FilterActivity::class.java, filterIntent).setup().get()
        val groups = filter.findViewById<RecyclerView>(R.id.rv_content)
        groups.measure(0, 0)
        groups.layout(0, 0, 1080, 4000)
        // the header (dates and title), then one row per group
        val back = (0 until groups.childCount).map { groups.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Back door" }
        // Tapping the row selects the group; complete then sets the result the report reads.
        back.performClick()
        filter.findViewById<View>(R.id.btn_complete).performClick()
        val result = shadowOf(filter).resultIntent
        assertEquals("G2", result.getStringExtra("filter_item_key"))
        assertEquals("Back door", result.getStringExtra("filter_item_name_key"))

        // Delivering the result reloads the report for G2 alone, whose one alarm remains.
        shadowOf(page).receiveResult(filterIntent, Activity.RESULT_OK, result)
        waitUntil { fragment.adapter.itemCount == 1 }
        assertEquals("Back door", rows(fragment).getChildAt(0).findViewById<TextView>(R.id.tv_passenger_flow_group).text.toString())
    }

    @Test
    fun theFilterWantsBothEndsOfARangeAndTheTemperatureFilterReturnsItsFlags() {
        // Only the start of the range is given, so completing must stop at the missing end.
        val filterIntent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java)
                .putExtra("filter_type_key", 1).putExtra("start_date_key", "2026-12-01")
        val half = Robolectric.buildActivity(FilterActivity::class.java, filterIntent).setup().get()
        half.findViewById<View>(R.id.btn_complete).performClick()
        assertEquals(half.getString(R.string.p_select_end_time), ShadowToast.getTextOfLatestToast())
        // The page stays open after the hint, so the user can still pick an end.
        assertFalse(half.isFinishing)

        // the thermometry messages open the same page through the flow-group provider
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().navigation(FlowGroupArouterService::class.java)
                .openFlowFilter(host, null, "2026-12-01", "2026-12-02", false, false)
        val opened = shadowOf(host).nextStartedActivityForResult
        // The provider starts the filter for a result with this request code.
        assertEquals(101, opened.requestCode)
        val temp = Robolectric.buildActivity(FilterActivity::class.java, opened.intent).setup().get()
        // Laid out so the temperature option can take the click.
        temp.findViewById<RecyclerView>(R.id.rv_content).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        temp.findViewById<View>(R.id.tv_temp).performClick()
        temp.findViewById<View>(R.id.btn_complete).performClick()
        val result = shadowOf(temp).resultIntent
        // The temperature tap sets the abnormal flag, the mask flag stays false and the start date
        // is echoed; no group was picked, so the group key is absent.
        assertTrue(result.getBooleanExtra("temp_abnormal_key", false))
        assertFalse(result.getBooleanExtra("without_mask_key", true))
        assertEquals("2026-12-01", result.getStringExtra("start_date_key"))
        assertNull(result.getStringExtra("filter_item_key"))
    }
}
