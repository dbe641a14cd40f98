/*
 * Hosts two tabs in one container: an attendance statistics fragment and a fragment that
 * SaasAttendanceService builds for the employee's systemId. onCreate reads the systemId and closes
 * the screen when it is blank. It then looks up any fragments already attached under their tags,
 * so a recreated activity reuses them instead of adding copies. Each radio-group change runs one
 * transaction that hides the other tab and then shows the chosen fragment, or creates and adds it
 * on first use.
 */
package com.hikvision.hikconnect.entrance.main.attend

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.arouter.SaasAttendanceService
import com.hikvision.hikconnect.R

class AttendanceStatisticsActivity : BaseActivity() {

    private var statisticsFragment: BaseFragment? = null
    private var openDoorFragment:   BaseFragment? = null
    private var systemId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Portrait is requested before the base onCreate runs.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_statistics)
        systemId = ARouter.getInstance().navigation(ConvergencePageService::class.java)
            .getEmployee()?.systemId.orEmpty()
        // A missing employee and a null systemId both become "" through orEmpty, so either case
        // ends the activity before any fragment is set up.
        if (systemId.isBlank()) {
            finish()
            return
        }

        // These tags must match the ones passed to add below, or restored fragments are not found
        // and a second copy is stacked in the container.
        statisticsFragment = supportFragmentManager
            .findFragmentByTag(AttendanceStatisticsFragment::class.java.simpleName) as? BaseFragment
        openDoorFragment = supportFragmentManager
            .findFragmentByTag(SaasAttendanceService::class.java.simpleName) as? BaseFragment
        // The statistics tab is shown first; the listener below reacts only to later check
        // changes.
        showStatisticsFragment()
        findViewById<RadioGroup>(R.id.bottom_rg).setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.statisticsRb -> showStatisticsFragment()
                R.id.openDoorRb   -> showOpenDoorFragment()
            }
        }
    }

    private fun showStatisticsFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        openDoorFragment?.let { transaction.hide(it) }
        // show returns the non-null transaction, so the elvis branch runs only when no statistics
        // fragment exists yet; it then creates the fragment, stores it and adds it under its tag.
        statisticsFragment?.let { transaction.show(it) }
            ?: AttendanceStatisticsFragment().also {
                statisticsFragment = it
                transaction.add(R.id.container, it, AttendanceStatisticsFragment::class.java.simpleName)
            }
        transaction.commit()
    }

    private fun showOpenDoorFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The statistics fragment is hidden even if the service returns no fragment; in that case
        // nothing is added and the next tap asks the service again.
        statisticsFragment?.let {transaction.hide(it) }
        // This fragment comes from SaasAttendanceService for the same systemId and is added
        // with the service's class name as its tag.
        openDoorFragment?.let { transaction.show(it) }
            ?: ARouter.getInstance().navigation(SaasAttendanceService::class.java)
                .getAttendanceFragment(systemId)
                ?.also {
                    openDoorFragment = it
                    transaction.add(R.id.container, it, SaasAttendanceService::class.java.simpleName)
                }
        transaction.commit()
    }
}
