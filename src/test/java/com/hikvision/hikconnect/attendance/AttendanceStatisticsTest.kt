package com.hikvision.hikconnect.attendance

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.attendance.AttendanceTestCloud.waitUntil
import com.hikvision.hikconnect.entrance.capture.EntranceCaptureActivity
import com.hikvision.hikconnect.entrance.convergence.user.FaceCaptureActivity
import com.hikvision.hikconnect.entrance.convergence.user.UserInfoActivity
import com.hikvision.hikconnect.entrance.main.attend.AttendanceStatisticsActivity
import com.hikvision.hikconnect.entrance.main.attend.SwapCardRecordActivity
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The attendance home's statistics tab: the month's days, the day's card swipes, and the employee's own page with their face. */
@RunWith(RobolectricTestRunner::class)
class AttendanceStatisticsTest {

    /**
     * Set anew in each setUp, so each test adds its swipes or face status to a fresh system before
     * the home opens and loads from it.
     */
    private lateinit var system: com.hikvision.hikconnect.stub.cloud.AttendanceStandIn.AttendanceSystem
    /**
     * LocalDate.toString gives the ISO year-month-day form that addPeriod takes, so the period
     * always falls in the month the home shows.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        // Must run before system(), which adds the system to the server and account that start()
        // sets up.
        AttendanceTestCloud.start()
        system = AttendanceTestCloud.system("S-1")
        // today the employee came late
        system.addPeriod(today, "09:00", "18:00", 1, 480, 450)
    }

    @After
    fun tearDown() = AttendanceTestCloud.stop()

    /** The attendance home, opened as the entrance-guard provider does; it starts on the statistics tab. */
    private fun openHome(): AttendanceStatisticsActivity {
        val home = AttendanceTestCloud.home
        // This only starts an activity from home; Robolectric does not create it, so the next line
        // takes that started intent and builds it through setup().
        ARouter.getInstance().navigation(EntranceGuardService::class.java).openAttendanceStatistics(home)
        return Robolectric.buildActivity(AttendanceStatisticsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun theStatisticsCountTheDaysOfTheMonth() {
        val page = openHome()
        // The counts arrive asynchronously; waiting for the one late period to appear as abnormal
        // ensures the data loaded before the normal count is read.
        waitUntil { page.findViewById<TextView>(R.id.abnormalNoTv).text.toString() == "1" }
        assertEquals("0", page.findViewById<TextView>(R.id.normalNoTv).text.toString())
        // today's period under the swipe-record header, then the day-off footer
        assertEquals(3, page.findViewById<RecyclerView>(R.id.periodRv).adapter!!.itemCount)
    }

    @Test
    fun theDaysCardSwipesOpenFromTheStatistics() {
        // Swipe times are ISO strings in UTC with a Z suffix, so the current time is formatted in
        // UTC to match the fixed swipe below.
        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        system.addSwipe("E40000001", "Front door", utc.format(Date()))
        // A swipe on another day; the final count of 1 shows the record list keeps only today's
        // swipe.
        system.addSwipe("E40000001", "Front door", "2020-01-01T08:00:00Z")
        val page = openHome()
        waitUntil { page.findViewById<TextView>(R.id.abnormalNoTv).text.toString() == "1" }

        // the day's swipe-record header, at the top of the period list laid out at a phone's size
        val periods = page.findViewById<RecyclerView>(R.id.periodRv)
        // A RecyclerView creates its child views only when measured and laid out; without this the
        // header below would not be found.
        periods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        periods.layout(0, 0, 1080, 1920)
        periods.findViewById<View>(R.id.swap_card_ll_root).performClick()
        // The header click starts the swipe-record screen from the home, which is built here from
        // that intent.
        val records = Robolectric.buildActivity(SwapCardRecordActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // refreshableView is the RecyclerView inside the pull-to-refresh wrapper, whose adapter
        // holds the loaded swipes.
        val list = records.findViewById<PullToRefreshRecyclerView>(R.id.pull_To_refreshRecycler_view).refreshableView
        // only today's swipe
        waitUntil { list.adapter!!.itemCount == 1 }
    }

    /** The head picture opens the employee's page; a face taken there is uploaded and reported to the system. */
    @Test
    fun aFaceTakenOnTheEmployeesPageIsRegistered() {
        // Set before the home opens, because the employee's page reads it when it loads; the wait
        // below checks the review text that follows from it.
        system.faceStatus = 0
        val page = openHome()
        page.findViewById<View>(R.id.statisticHeadIv).performClick()
        val user = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitUntil { user.findViewById<TextView>(R.id.tv_review).text.toString() == user.getString(R.string.under_review) }

        // Started for result, so receiveResult at the end can route the tips screen's reply back
        // to this page.
        user.findViewById<View>(R.id.ly_face).performClick()
        val capture = shadowOf(user).nextStartedActivityForResult
        val tips = Robolectric.buildActivity(FaceCaptureActivity::class.java, capture.intent).setup().get()
        // The camera screen is only checked by class name and never built; its reply is fed in
        // directly below.
        tips.findViewById<View>(R.id.btn_start).performClick()
        val camera = shadowOf(tips).nextStartedActivityForResult
        assertEquals(EntranceCaptureActivity::class.java.name, camera.intent.component!!.className)
        // the camera screen hands back the picture it saved; the tips screen passes it on
        val face = File(user.cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(tips).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("com.hikvision.hikconnect.EXTRA_FILE_PATH", face.path))
        // The tips screen must have finished with RESULT_OK; its result intent is then handed to
        // the employee's page.
        assertEquals(Activity.RESULT_OK, shadowOf(tips).resultCode)
        shadowOf(user).receiveResult(capture.intent, Activity.RESULT_OK, shadowOf(tips).resultIntent)

        // The sent text appears only after the upload and the report to the system, so the face
        // bytes are read after it.
        waitUntil { user.findViewById<TextView>(R.id.tv_review).text.toString() == user.getString(R.string.ca_face_sent) }
        assertArrayEquals(byteArrayOf(1, 2, 3), system.face)
    }
}
