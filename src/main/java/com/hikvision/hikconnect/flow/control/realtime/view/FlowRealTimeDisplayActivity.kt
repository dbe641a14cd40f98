/*
 * Shows live passenger-flow counts for one flow group as two rows of single-digit text views:
 * people entered, and places still available. onResume looks the group up by the id passed in the
 * intent, reads the net count from the FlowDeviceConnectInteractor singleton, clamps both values
 * and pushes them through the view callbacks. A tap on empty screen area shows or hides an
 * operating title bar, and a dismiss timer stored on the presenter is restarted or cancelled with
 * it. The activity registers with EventBus in onCreate and unregisters in onDestroy so that it can
 * react to flow-group disable events. On pads, display metrics are overridden in onCreate and
 * passed to PassengerFlowUtils.syncDisplayMetrics in onDestroy.
 */
package com.hikvision.hikconnect.flow.control.realtime.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.hikvision.hikconnect.flow.control.connect.interactor.FlowDeviceConnectInteractor
import com.hikvision.hikconnect.flow.control.connect.view.FlowDeviceConnectActivity
import com.hikvision.hikconnect.flow.control.realtime.presenter.FlowRealTimeDisplayPresenter
import com.hikvision.hikconnect.flow.control.share.FlowConfigurePreference
import com.hikvision.hikconnect.sdk.app.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat
import unnamed.FlowGroupContract
import unnamed.FlowGroupManager
import unnamed.FlowGroupState
import unnamed.Logger
import unnamed.PassengerFlowUtils
import com.hikvision.hikconnect.R
import unnamed.AlertDialog3
import org.greenrobot.eventbus.Subscribe

/**
 * [客流统计实时显示]
 */
class FlowRealTimeDisplayActivity : BaseActivity(), View.OnClickListener, FlowGroupContract.View2 {
    /**
     * 进入客流数控件
     */
    private val enteredNumViews = ArrayList<TextView>()
    /**
     * 可进入数控件
     */
    private val availableNumViews = ArrayList<TextView>()
    /**
     * 当前客流组组id
     */
    private var currentGroupId: String = ""
    /**
     * 对话框
     */
    private var dialog: AlertDialog3? = null

    /**
     * Built on first access and then kept, so presenter state such as groupEntity and dismissTimer
     * lasts as long as the activity.
     */
    private val mPresenter by lazy { FlowRealTimeDisplayPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPad()) {
            val appDisplayMetrics = application.resources.displayMetrics
            // Density derived from the longer screen side, scaled to 640dp
            val density = ((if (appDisplayMetrics.heightPixels > appDisplayMetrics.widthPixels) appDisplayMetrics.heightPixels
                    else appDisplayMetrics.widthPixels) / 640f)
            // Division by 640 is done in floating point, so a 2560 px side gives
            // density 4 and densityDpi 640, while 2000 px gives 3.125.
            val displayMetrics = resources.displayMetrics
            // These fields are set before setContentView, so the layout inflates with the
            // overridden density.
            displayMetrics.density = density
            displayMetrics.scaledDensity = density
            displayMetrics.densityDpi = (160f * density).toInt()
        }
        setContentView(R.layout.activity_flow_real_time_display)
        currentGroupId = intent.getStringExtra("FLOW_GROUP_ID") ?: ""
        Logger.log("FlowRealTimeDisplayActivity", "mCurrentGroupId = $currentGroupId")
        // List order matters: index 0 is the ones digit and index 6 the millions digit, and
        // setDigitViews fills the views in that order.
        enteredNumViews.add(findViewById(R.id.entered_num_one))
        enteredNumViews.add(findViewById(R.id.entered_num_ten))
        enteredNumViews.add(findViewById(R.id.entered_num_hundred))
        enteredNumViews.add(findViewById(R.id.entered_num_thousand))
        enteredNumViews.add(findViewById(R.id.entered_num_ten_thousand))
        enteredNumViews.add(findViewById(R.id.entered_num_hundred_thousand))
        enteredNumViews.add(findViewById(R.id.entered_num_million))
        availableNumViews.add(findViewById(R.id.available_enter_num_one))
        availableNumViews.add(findViewById(R.id.available_enter_num_ten))
        availableNumViews.add(findViewById(R.id.available_enter_num_hundred))
        availableNumViews.add(findViewById(R.id.available_enter_num_thousand))
        availableNumViews.add(findViewById(R.id.available_enter_num_ten_thousand))
        availableNumViews.add(findViewById(R.id.available_enter_num_hundred_thousand))
        availableNumViews.add(findViewById(R.id.available_enter_num_million))
        findViewById<TextView>(R.id.display_back).setOnClickListener(this)
        findViewById<TextView>(R.id.display_show_title_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.display_show_title_warning_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.display_edit_img).setOnClickListener(this)
        // Events arrive on the main thread because of the subscriber's ThreadMode.MAIN; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    public override fun onResume() {
        // The immersive flags are set again on every resume, so full screen returns after another
        // activity or a dialog.
        window.decorView
                .systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        val presenter = mPresenter
        // The group is looked up again on every resume, so changes made elsewhere show on return;
        // if no group matches, the counts stay unchanged.
        presenter.groupEntity = FlowGroupManager.findGroup(currentGroupId)
        val flowGroup = presenter.groupEntity
        if (flowGroup != null) {
            flowGroup.groupName
            presenter.view.onRefreshStart()
            val threshold = flowGroup.threshold
            Logger.log("FlowRealTimeDisplayPresenter",
                    "initData threshold = " + threshold + ",currentNum = "
                            + FlowDeviceConnectInteractor.getInstance().netCount)
            // A zero or negative net count is shown as 0, for example -3 becomes 0.
            val currentNum = if (FlowDeviceConnectInteractor.getInstance().netCount > 0) {
                FlowDeviceConnectInteractor.getInstance().netCount
            } else {
                0
            }
            // Available places never go below zero: threshold 50 with 12 inside gives 38, and 50
            // with 62 inside gives 0.
            val surplusNum = if (flowGroup.threshold - currentNum >= 0) {
                flowGroup.threshold - currentNum
            } else {
                0
            }
            presenter.view.setRefreshing(surplusNum != 0)
            presenter.view.onCountUpdated(currentNum, surplusNum)
        }
        // The framework resume runs only after the counts have been pushed.
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        if (isPad()) {
            // Runs only on pads, matching the metrics override in onCreate.
            PassengerFlowUtils.syncDisplayMetrics(this, application)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 接收客流统计功能状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDisable(event: FlowGroupState) {
        Logger.log("FlowRealTimeDisplayActivity", "客流统计功能禁用消息事件,event.isEnable = " + event.isEnable +
                ",event.flowGroupId = " + event.flowGroupId + ",")
        // The manager is updated for any group id, even when the event is not about the group
        // shown here.
        FlowGroupManager.setGroupEnabled(event.isEnable, event.flowGroupId)
        if (!event.isEnable && currentGroupId == event.flowGroupId) {
            // CREATED means the activity is stopped and not visible, so it closes at once instead
            // of showing a dialog.
            if (lifecycle.currentState == Lifecycle.State.CREATED) {
                finish()
                return
            }
            // Repeated disable events reuse the dialog already on screen instead of stacking
            // another one.
            if (dialog != null && dialog!!.isShowing) {
                return
            }
            // The dialog is kept so onCountUpdated can ignore count changes while it is showing.
            dialog = PassengerFlowUtils.showFlowDisabledDialog(this)
        }
    }

    override fun onRefreshStart() {
        findViewById<TextView>(R.id.display_back).text = ""
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Selection means not refreshing, and refreshTitles reads it, so selection must be set
        // before it is called.
        findViewById<ImageView>(R.id.display_state_img).isSelected = !isRefreshing
        findViewById<TextView>(R.id.display_state_tv).isSelected = !isRefreshing
        refreshTitles()
    }

    override fun onCountUpdated(currentNum: Int, surplusNum: Int) {
        // While the disabled dialog is showing, the counters stay frozen.
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        // Only the significant digit views are returned and coloured; padding zeros keep the patch
        // colour set in setDigitViews.
        setDigitViews(enteredNumViews, currentNum).forEach {
            it.setTextColor(ContextCompat.getColor(this,
                    R.color.flow_c_normal_enter_num_txt))
        }
        val surplusNumViews = setDigitViews(availableNumViews, surplusNum)
        // For 0 the string is "0", so the list holds one view, the ones digit, and it gets the
        // no-places colour.
        if (surplusNum == 0) {
            surplusNumViews[0]
                    .setTextColor(ContextCompat.getColor
                    (this,
                            R.color.flow_c_no_available_enter_num_txt))
        } else {
            for (surplusNumView in surplusNumViews) {
                surplusNumView
                        .setTextColor(ContextCompat.getColor(this,
                                R.color.flow_c_available_enter_num_txt))
            }
        }
    }

    override fun setLoadingVisible(loadingVisible: Boolean) {
        // The warning icon's visibility also decides whether a tap on the title opens the connect
        // screen.
        findViewById<ImageView>(R.id.display_show_title_warning_img)
                .visibility = if (loadingVisible) View.VISIBLE else View.GONE
    }

    override fun onRefreshEnd() {
        findViewById<RelativeLayout>(R.id.display_operating_title_layout)
                .visibility = View.GONE
    }

    override fun onClick(v: View) {
        // Views are told apart by identity, with a fresh lookup for each comparison.
        if (v === findViewById<View>(R.id.display_back)) {
            mPresenter.onDestroy()
            finish()
        } else if (v === findViewById<View>(R.id.display_show_title_tv)) {
            if (findViewById<View>(R.id.display_show_title_warning_img)
                            .visibility == View.VISIBLE) {
                openDeviceConnect()
            }
        } else if (v === findViewById<View>(R.id.display_show_title_warning_img)) {
            openDeviceConnect()
        } else if (v === findViewById<View>(R.id.display_edit_img)) {
            val intent = Intent(this, FlowRealTimeDisplayEditActivity::class.java)
            intent.putExtra("FLOW_GROUP_ID", currentGroupId)
            // Request code 100 is checked again in onActivityResult.
            startActivityForResult(intent, 100)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Each ACTION_DOWN that no child view consumes toggles the bar; showing it cancels any
            // running timer before starting a new one, so only one timer is active at a time.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val layout = findViewById<RelativeLayout>(R.id.display_operating_title_layout)
                if (layout.visibility == View.VISIBLE) {
                    layout.visibility = View.GONE
                    mPresenter.dismissTimer?.cancel()
                } else {
                    layout.visibility = View.VISIBLE
                    val presenter = mPresenter
                    presenter.dismissTimer?.cancel()
                    presenter.dismissTimer = FlowRealTimeDisplayPresenter.DismissTimer(presenter)
                    presenter.dismissTimer?.start()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the titles are read again here; the counts are refreshed by the onResume
                // that follows returning from the editor.
                refreshTitles()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun openDeviceConnect() {
        val intent = Intent(this, FlowDeviceConnectActivity::class.java)
        intent.putExtra("fromRealTimeDisplay", true)
        startActivity(intent)
    }

    /**
     * 设置显示数字
     * @param displayViews 各数字位显示控件
     * @param num          要显示的数字
     */
    private fun setDigitViews(displayViews: List<TextView>, num: Int): List<TextView> {
        // Worked examples with seven views: 42 gives numLength 2, views 0 and 1 show "2" and "4",
        // views 2 and 3 show padding "0", views 4 to 6 are hidden, and two views are returned.
        // 12345 fills views 0 to 4 with 5,4,3,2,1 and hides views 5 and 6.
        val numStr = num.toString()
        // The digit count is capped at the number of views.
        val numLength = if (numStr.length > displayViews.size) {
            displayViews.size
        } else {
            numStr.length
        }
        val showViews = ArrayList<TextView>(numLength)
        // Numbers with fewer than four digits are padded with zeros to four places, so at least
        // four digit views are always visible.
        if (numLength < 4) {
            for (i in 0 until numLength) {
                displayViews[i].visibility = View.VISIBLE
                // Characters are read from the end of the string, which puts the least significant
                // digit into view 0.
                displayViews[i].text = numStr[numLength - 1 - i].toString()
                showViews.add(displayViews[i])
            }
            for (i in numLength..3) {
                displayViews[i].visibility = View.VISIBLE
                displayViews[i].text = "0"
                displayViews[i].setTextColor(ContextCompat.getColor(this,
                        R.color.flow_c_patch_position_txt))
            }
            for (i in 4 until displayViews.size) {
                displayViews[i].visibility = View.GONE
            }
        } else {
            for (i in 0 until numLength) {
                displayViews[i].visibility = View.VISIBLE
                displayViews[i].text = numStr[numLength - 1 - i].toString()
                showViews.add(displayViews[i])
            }
            // Four or more digits get no padding; every view above the highest digit is hidden.
            for (i in numLength until displayViews.size) {
                displayViews[i].visibility = View.GONE
            }
        }
        return showViews
    }

    /**
     * 刷新描述label
     */
    private fun refreshTitles() {
        // All texts come from FlowConfigurePreference, so edits saved in the editor show when this
        // method runs again.
        val description = FlowConfigurePreference.getInstance().description
        val exception = FlowConfigurePreference.getInstance().exception
        // The exception text is shown while the state view is selected (not refreshing), and the
        // description otherwise.
        if (findViewById<TextView>(R.id.display_state_tv).isSelected) {
            findViewById<TextView>(R.id.display_state_tv).text = exception
        } else {
            findViewById<TextView>(R.id.display_state_tv).text = description
        }
        val titleOne = FlowConfigurePreference.getInstance().titleOne
        val titleTwo = FlowConfigurePreference.getInstance().titleTwo
        findViewById<TextView>(R.id.entered_people_title_tv).text = titleOne
        findViewById<TextView>(R.id.available_enter_people_title_tv).text = titleTwo
    }

    companion object
}
