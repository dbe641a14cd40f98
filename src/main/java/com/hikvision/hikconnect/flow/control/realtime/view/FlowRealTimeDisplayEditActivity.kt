/*
 * Lets the user edit four display texts held in the FlowConfigurePreference singleton: a normal
 * description, an exception text and two titles. onCreate loads them into four EditTexts and then
 * attaches one watcher to each; any later edit enables the save button. onClick writes all four
 * values back on save and returns RESULT_OK. Between onCreate and onDestroy the activity is
 * subscribed to EventBus, so FlowGroupState events update FlowGroupManager and, if the group being
 * edited is disabled, show one disabled dialog.
 */
package com.hikvision.hikconnect.flow.control.realtime.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.flow.control.share.FlowConfigurePreference
import com.hikvision.hikconnect.sdk.app.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.FlowGroupManager
import unnamed.FlowGroupState
import com.hikvision.hikconnect.R as FlowResources
import unnamed.AlertDialog3
import unnamed.Logger
import unnamed.PassengerFlowUtils
import org.greenrobot.eventbus.Subscribe

/**
 * 客流实时看板编辑页面
 */
class FlowRealTimeDisplayEditActivity:BaseActivity(),View.OnClickListener {
    companion object

    /**
     * Kept so that repeated disable events reuse a showing dialog instead of stacking new ones.
     */
    private var disableDialog: AlertDialog3? = null
    //当前选择的客流分组id
    private var flowGroupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPad()) {
            PassengerFlowUtils.syncDisplayMetrics(this, application)
        }
        setContentView(FlowResources.layout.activity_flow_real_time_display_edit)
        // Matched against FlowGroupState.flowGroupId in onEventDisable to decide whether a disable
        // event concerns this screen.
        flowGroupId = intent.getStringExtra("FLOW_GROUP_ID")
        val normal = FlowConfigurePreference.getInstance().description
        val exception = FlowConfigurePreference.getInstance().exception

        val label1 = FlowConfigurePreference.getInstance().titleOne
        val label2 = FlowConfigurePreference.getInstance().titleTwo

        findViewById<EditText>(FlowResources.id.normal_edit).setText(normal)
        findViewById<EditText>(FlowResources.id.exception_edit).setText(exception)

        findViewById<EditText>(FlowResources.id.label1).setText(label1)
        findViewById<EditText>(FlowResources.id.label2).setText(label2)

        // The watchers are attached only after the stored values are set, so loading the initial
        // text does not enable the save button.
        findViewById<EditText>(FlowResources.id.normal_edit).addTextChangedListener(EditTextWatcher(findViewById<EditText>(FlowResources.id.normal_edit)))
        findViewById<EditText>(FlowResources.id.exception_edit).addTextChangedListener(EditTextWatcher(findViewById<EditText>(FlowResources.id.exception_edit)))
        findViewById<EditText>(FlowResources.id.label1).addTextChangedListener(EditTextWatcher(findViewById<EditText>(FlowResources.id.label1)))
        findViewById<EditText>(FlowResources.id.label2).addTextChangedListener(EditTextWatcher(findViewById<EditText>(FlowResources.id.label2)))

        findViewById<ImageView>(FlowResources.id.close_img).setOnClickListener(this)
        findViewById<TextView>(FlowResources.id.save_txt).setOnClickListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        // Navigation is hidden again on every resume, because the system clears this flag once the
        // user interacts with the screen.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onResume()
    }

    /**
     * Delivered on the main thread, so the dialog can be created here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDisable(event: FlowGroupState) {
        Logger.log("FlowRealTimeDisplayEditActivity", "客流统计功能禁用消息事件,event.isEnable = ${event.isEnable},event.flowGroupId = ${event.flowGroupId},")
        // The enabled state is recorded for every group that has an event, not only the one being
        // edited.
        FlowGroupManager.setGroupEnabled(event.isEnable, event.flowGroupId)
        if (!event.isEnable && flowGroupId == event.flowGroupId) {
            // When no dialog exists yet, disableDialog?.isShowing is null, null != true holds, and
            // a dialog is shown.
            if (disableDialog?.isShowing != true){
                disableDialog = PassengerFlowUtils.showFlowDisabledDialog(this)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed activity is not left
        // subscribed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // The clicked view is identified by comparing it with the views looked up by id.
        if (v == findViewById<ImageView>(FlowResources.id.close_img)) {
            finish()
        } else if (v == findViewById<TextView>(FlowResources.id.save_txt)) {
            // Saving writes all four fields, changed or not, taking the current text of each
            // EditText.
            FlowConfigurePreference.getInstance().description = findViewById<EditText>(FlowResources.id.normal_edit).text.toString()
            FlowConfigurePreference.getInstance().exception = findViewById<EditText>(FlowResources.id.exception_edit).text.toString()
            FlowConfigurePreference.getInstance().titleOne = findViewById<EditText>(FlowResources.id.label1).text.toString()
            FlowConfigurePreference.getInstance().titleTwo = findViewById<EditText>(FlowResources.id.label2).text.toString()
            // RESULT_OK signals the caller that the texts were saved; the close path finishes
            // without setting a result.
            setResult(Activity.RESULT_OK)
            this.finish()
        }
    }

    /**
     * One instance per EditText; all of them drive the same shared save button.
     */
    private inner class EditTextWatcher(mText: EditText) : TextWatcher {
        private var previousText: String? = null
        private val editText = mText
        private var ignoreChange = true
        override fun afterTextChanged(s: Editable?) {
            if (!ignoreChange) {
                ignoreChange = true
                return
            }
            // The button stays enabled after any edit, even if the text is later changed back to
            // the stored value.
            findViewById<TextView>(FlowResources.id.save_txt).isEnabled = true
            findViewById<TextView>(FlowResources.id.save_txt).setTextColor(resources.getColorStateList(FlowResources.color.flow_c_edit_save_txt_clickable))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
