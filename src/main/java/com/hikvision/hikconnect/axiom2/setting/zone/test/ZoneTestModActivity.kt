/*
 * Runs a zone test. On creation it asks the device for its test capability through the presenter,
 * and onTestItemsLoaded fills a snapping pager of test modes. The operate button starts a test
 * with the selected mode's module, or stops a test that is already running. onTestStarted locks
 * paging and runs a CountDownTimer that shows the time left and polls progress. The presenter
 * passes results to onTestStatus, and onTestFinished restores the idle screen. A remainingSeconds
 * value above zero is the shared sign that a test is running, checked by the button, the back
 * handling and the status callbacks.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.AsyncAddStatus
import com.hikvision.hikconnect.axiom2.constant.TestOperationEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.DetectionZoneReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.widget.LinearLayoutManagerForScrollable
import kotlinx.android.synthetic.main.activity_zone_test_mod_axiom2_component.*
import unnamed.PagerScrollListener
import com.hikvision.hikconnect.R
import unnamed.ZoneTestAdapter
import unnamed.ZoneTestItem

/**
 * 目的：报警防区 - 防区测试
 */
class ZoneTestModActivity : BaseActivity(), ZoneTestAdapter.OnPositionSelectedListener,
    PagerScrollListener.OnPageChangedListener, ZoneTestModContract.View2 {

    /** 防区测试 Presenter */
    private lateinit var presenter: ZoneTestModPresenter
    /** RecyclerView Adapter */
    private var adapter: ZoneTestAdapter? = null
    /** 当前选中的测试模式 */
    private var selectedItem: ZoneTestItem? = null
    /** 定时任务 */
    private var countDownTimer: CountDownTimer? = null
    /** 滑动监听器 */
    private var scrollListener: PagerScrollListener? = null
    /** 布局管理器 */
    private var layoutManager: LinearLayoutManagerForScrollable? = null
    /** 防区状态是否已经收到 */
    private var statusReceived: Boolean = false

    /**
     * Holds a copy of the most recently loaded test modes. onItemSelected indexes into it, and the
     * scrollable flag of every entry is toggled when a test starts and ends.
     */
    private val items = mutableListOf<ZoneTestItem>()

    /**
     * Seconds left in the running test. Zero is the idle state that onTestFinished sets.
     */
    private var remainingSeconds: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zone_test_mod_axiom2_component)
        // The zone id falls back to 0 when the intent carries no extra.
        val zoneId: Int = intent.getIntExtra(EXTRA_ZONE_ID, 0)
        val deviceType = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_TYPE")
        val zoneType = DetectorType.getDetectorType(deviceType)
        presenter =
            ZoneTestModPresenter(this, this, zoneId, zoneType)

        title_bar.setTitle(R.string.detection_zone_test_label)
        title_bar.setOnLeftClickListener(View.OnClickListener{ confirmExit() })

        layoutManager = LinearLayoutManagerForScrollable(this)
        layoutManager?.scrollable = true
        rv_test.layoutManager = layoutManager
        val scrollHelper = PagerSnapHelper()
        scrollHelper.attachToRecyclerView(rv_test)
        scrollListener = PagerScrollListener(scrollHelper, this)
        // The snap helper makes the list move one mode per page. The listener reports page changes
        // back to this activity.
        rv_test.addOnScrollListener(scrollListener!!)

        // 开始或停止测试
        tv_operate.setOnClickListener{
            // While a test is running, the same button stops it instead of starting another one.
            if(remainingSeconds>0) {
                presenter.stopTest()
                return@setOnClickListener
            }
            // A module is sent only when the selected mode reports support for one; otherwise null
            // is sent.
            val selectedModule = if (selectedItem?.supportModule == true) selectedItem?.testMod?.testType?.value else null
            val req = DetectionZoneReq().apply {
                detection = DetectionZoneReq.DetectionZone().apply {
                    operation = TestOperationEnum.start.name
                    module = selectedModule
                }
            }
            val observable = Axiom2HttpUtil.testZoneDetection(presenter.deviceId, presenter.zoneId, req)
            presenter.view.showLoading()
            // Loading is shown before subscribing, and the start result goes to the presenter's
            // ResultSubscriber.
            presenter.subscribe(observable, presenter.ResultSubscriber(presenter.view))
        }
        presenter.view.showLoading()
        // The capability is requested once, on creation, and is handled by the presenter's
        // CapSubscriber.
        val capObservable = Axiom2HttpUtil.getTestZoneDetectionCap(presenter.deviceId, presenter.zoneId)
        presenter.subscribe(capObservable, presenter.CapSubscriber(presenter.view))
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the timer from ticking and polling progress after the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** 提示是否退出测试 */
    private fun confirmExit() {
        // Leaving during a running test asks for confirmation first. Confirming sets
        // presenter.stopping and requests a stop instead of finishing at once.
        if (remainingSeconds>0) {
            AlertDialog.Builder(this)
                .setTitle(R.string.hc_btn_ensure)
                .setMessage(R.string.stop_zone_test_confirm)
                .setPositiveButton(R.string.hc_public_confirm) { dialog, which ->
                    presenter.stopping = true
                    presenter.stopTest()
                }
                .setNegativeButton(R.string.hc_public_cancel, null)
                .create()
                .show()
        } else finish()
    }

    /** 测试模式列表加载完成 */
    override fun onTestItemsLoaded(items: List<ZoneTestItem>) {
        this.items.clear()
        this.items.addAll(items)

        // The page indicator and mode label are shown only when there is more than one mode to
        // page through.
        if (items.size> 1) {
            indicator.visibility = View.VISIBLE
            tv_test_mod.visibility = View.VISIBLE
            indicator.count = items.size
        } else {
            indicator.visibility = View.INVISIBLE
            tv_test_mod.visibility = View.INVISIBLE
        }

        if (this.adapter == null) {
            this.adapter = ZoneTestAdapter(items, this, this)
            rv_test.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Selects the first mode after every load, so at least one mode is assumed; an empty list
        // would make items[0] throw.
        onItemSelected(0)
    }

    /** 开始测试 */
    override fun onTestStarted(seconds: Int) {
        indicator.visibility = View.INVISIBLE
        tv_test_mod.visibility = View.INVISIBLE
        testingLl.visibility = View.VISIBLE
        // Both the item flags and the layout manager are locked, so the selected mode cannot
        // change while a test runs.
        items.forEach {
            it.scrollable = false
        }
        adapter?.notifyDataSetChanged()
        layoutManager?.scrollable = false

        remainingSeconds = seconds.toLong()
        // Reset so that onFinish can tell whether any status arrived during this test.
        statusReceived = false
        tv_operate.setText(R.string.realplay_stop)
        updateTimeText()
        // For example, 90 seconds gives a 90000 ms timer that ticks every 1000 ms and first shows
        // 01:30.
        countDownTimer = object : CountDownTimer(remainingSeconds * 1000, 1000) {
            override fun onFinish() {
                // onFinish runs only when no success or failure ended the test first, because
                // onTestFinished cancels the timer. The failure toast therefore appears only if a
                // status such as processing arrived before time ran out.
                if (statusReceived) {
                    showToast(R.string.ax2_test_failed)
                }
                onTestFinished()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 89500 ms becomes 89 seconds.
                remainingSeconds = millisUntilFinished / 1000
                updateTimeText()
                // 上次查询未在进行中，且距上次查询完成已满 2 秒时才再次查询进度
                if (presenter.progressState != 1 && (presenter.progressState != 2 || SystemClock.elapsedRealtime() - presenter.lastProgressTime >= 2000L)) {
                    // Setting the state to 1 before subscribing stops later ticks from starting
                    // another query until the presenter changes the state.
                    presenter.progressState = 1
                    presenter.subscribe(
                        Axiom2HttpUtil.getZoneDetectionProgress(presenter.deviceId, presenter.zoneId),
                        presenter.ProgressSubscriber(presenter.view)
                    )
                }
            }
        }
        countDownTimer?.start()
    }

    private fun updateTimeText() {
        // For example, 125 seconds gives 2 minutes and 5 seconds, shown as "02" and "05".
        val minutes: Long = remainingSeconds / 60
        val seconds: Long = remainingSeconds % 60
        testRemainingTimeMinuteTv.text = String.format("%02d", minutes)
        testRemainingTimeSecondTv.text = String.format("%02d", seconds)
    }

    /** 结束测试 */
    override fun onTestFinished() {
        // Setting this to zero returns the operate button and back handling to their idle
        // behaviour.
        remainingSeconds = 0
        testingLl.visibility = View.INVISIBLE
        tv_detection_progress.setText(R.string.zone_test_test_alert)
        if (items.size> 1) {
            indicator.visibility = View.VISIBLE
            tv_test_mod.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.INVISIBLE
            tv_test_mod.visibility = View.INVISIBLE
        }
        items.forEach {
            it.scrollable = true
        }
        adapter?.notifyDataSetChanged()
        layoutManager?.scrollable = true
        tv_operate.setText(R.string.zone_test_start)
        // Cancelling the timer here means an early end by status or by the presenter does not also
        // trigger the timer's onFinish.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** 测试状态回调 */
    override fun onTestStatus(status: String) {
        // This is set for every status, including ones ignored below.
        statusReceived = true
        when {
            // Processing only updates the hint text and leaves the test and timer running.
            status == AsyncAddStatus.processing.name -> {
                tv_detection_progress.setText(R.string.ax2_trigger_detector)
                return
            }
            status == AsyncAddStatus.success.name -> showToast(R.string.ax2_test_detector_success)
            // The failure toast shows only while time remains, but the test is ended in either
            // case. Any other status returns without ending the test.
            status == AsyncAddStatus.failed.name -> if (remainingSeconds > 0) {
                showToast(R.string.ax2_test_failed)
            }
            else -> return
        }
        onTestFinished()
    }

    override fun onItemSelected(position: Int) {
        // Throws if the position is outside the loaded modes.
        selectedItem = items[position]
        indicator.setPosition(position)
        selectedItem?.testMod?.textModResId?.let { tv_test_mod.setText(it) }
    }

    /** 选中指定位置 */
    override fun onPositionSelected(position: Int) {
        // Keeps the scroll listener's position in step with a selection made from the adapter,
        // then jumps the list there without animation.
        scrollListener?.currentPosition = position
        onItemSelected(position)
        rv_test.scrollToPosition(position)
    }

    /**
     * Intent key for the zone id read in onCreate.
     */
    companion object Holder {
        /** 防区id */
        const val EXTRA_ZONE_ID = "com.hikvision.hikconnectEXTRA_ZONE_ID"
    }
}
