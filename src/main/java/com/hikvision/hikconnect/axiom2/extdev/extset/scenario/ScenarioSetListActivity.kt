/*
 * Shows the linkage events set up for one relay output and lets the user add, edit or delete them.
 * Each render starts from the inherited outputInfo. It hides all seven event groups, then shows
 * and fills one group for each entry in its scenarioType list whose config block is present.
 * Adding or editing opens ScenarioAddActivity under REQ_ADD, and an OK result reloads the output
 * from Axiom2DataManager and renders again. Deleting removes the type from the object returned by
 * outputInfo.copy(), asks for confirmation, then passes that object to applyOutputConfig, whose
 * callback stores it as outputInfo and renders again.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset.scenario

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.constant.AlarmTypeEnum
import com.hikvision.hikconnect.axiom2.constant.OutputModuleStatusEnum
import com.hikvision.hikconnect.axiom2.constant.ScenarioTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R
import unnamed.Axiom2DataManager

/**
 * 场景设置列表页面
 */
class ScenarioSetListActivity : ScenarioBaseActivity(), View.OnClickListener {

    /**
     * Snapshot of outputInfo.scenarioType, taken again at the start of every bind. It is null when
     * outputInfo or its list is null.
     */
    private var scenarioTypes: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scenario_setting_list_axiom2_component)

        (findViewById<View>(R.id.title_bar) as TitleBar).addBackButton()
        (findViewById<View>(R.id.title_bar) as TitleBar).setTitle(R.string.ax2_module_relay_scenario)

        //添加联动事件
        findViewById<LinearLayout>(R.id.addLinkageEventTypeLl).setOnClickListener(this)
        // The header add row and the empty-state add row go to the same onClick branch, so both
        // start an add with no preset type.
        findViewById<RelativeLayout>(R.id.addLinkageEventTypeEmptyRl).setOnClickListener(this)
        // The first render uses whatever outputInfo the base class holds at this point. Later
        // renders come from the delete callback and from onActivityResult.
        bindScenarioViews()
    }

    /**
     * Rebuilds the visible groups from the current outputInfo, so it can be called again after
     * every change. A type whose config block is null is skipped by return@forEach, which ends
     * only that iteration and leaves its group hidden. Type strings that match no ScenarioTypeEnum
     * branch are ignored.
     */
    private fun bindScenarioViews() {
        // Must run first. On a render after a deletion, the removed type's group would otherwise
        // stay visible from the previous pass, because the loop below only ever shows groups.
        hideAllEventGroups()
        scenarioTypes = outputInfo?.scenarioType
        // INVISIBLE rather than GONE keeps the icon's space in the row. With one type, that only
        // event shows no delete icon. With two or more types, every shown group gets one. A null
        // list counts as size 0.
        val deleteVisibility = if ((scenarioTypes?.size ?: 0) > 1) View.VISIBLE else View.INVISIBLE//只有一个事件时不显示删除按钮
        //场景类型为空，隐藏场景列表
        if (scenarioTypes?.isEmpty() == true) {
            // Only an empty, non-null list hides the scroll view. A null list skips this, leaves
            // the view visible, and the loop below does nothing, so every group stays hidden.
            findViewById<ScrollView>(R.id.eventScrollView)?.visibility = View.GONE
            return
        }
        findViewById<ScrollView>(R.id.eventScrollView)?.visibility = View.VISIBLE
        // Each matching branch shows its group and sets this activity as click listener on the
        // group (edit) and on its delete icon. It then fills the relay mode, the optional pulse
        // duration and, for most types, the contact status.
        scenarioTypes?.forEach { eventType ->
            when (eventType) {
                ScenarioTypeEnum.Alarm.type -> {
                    //防区事件
                    val alarmCfg = outputInfo?.alarmCfg ?: return@forEach
                    findViewById<LinearLayout>(R.id.eventAlarmGl).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.eventDeleteAlarm).setOnClickListener(this)
                    findViewById<LinearLayout>(R.id.eventAlarmGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteAlarm).visibility = deleteVisibility
                    findViewById<TextView>(R.id.alarmSubEventTypeTv).text = getAlarmTypeText(alarmCfg.alarmType)

                    //防区
                    if (outputInfo?.alarmCfg?.alarmType?.contains(AlarmTypeEnum.ZoneAlarmAndTamper.type) == true) {
                        // The zone row appears only when the alarm types include
                        // ZoneAlarmAndTamper. Otherwise the zone row is hidden, and the
                        // combine-mode row keeps whatever visibility it had before.
                        findViewById<LinearLayout>(R.id.alarmSubSysLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.alarmSubSysTv).text = getZoneNamesText(alarmCfg.associateZoneCfg)
                        // The combine-mode row needs both a non-null alarmLogic and at least two
                        // associated zones. A null zone list counts as 0. For example, one zone
                        // with logic "and" hides the row, while two zones with "and" show it.
                        if (outputInfo?.alarmCfg?.alarmLogic == null || (alarmCfg.associateZoneCfg?.size ?: 0) <= 1) {
                            findViewById<LinearLayout>(R.id.alarmCombineModeLl).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.alarmCombineModeLl).visibility = View.VISIBLE
                            // Only the exact string "and" maps to the on text. Any other non-null
                            // value, such as "or", maps to off.
                            findViewById<TextView>(R.id.alarmCombineModeTv).text = getString(if (outputInfo?.alarmCfg?.alarmLogic == "and") R.string.ax2_status_on else R.string.ax2_status_off)
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.alarmSubSysLl).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.alarmRelayModeTv).text = OutputModuleStatusEnum.getStatusText(this, alarmCfg.relayMode)
                    // The pulse duration row appears only when relayMode equals the Pulse status.
                    // A null pulseDuration is formatted as 0.
                    if (alarmCfg.relayMode == OutputModuleStatusEnum.Pulse.status) {
                        findViewById<LinearLayout>(R.id.alarmPulseDurationLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.alarmPulseDurationTv).text = StringUtils.formatDuration(alarmCfg.pulseDuration ?: 0)
                    } else {
                        findViewById<LinearLayout>(R.id.alarmPulseDurationLl).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.alarmContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, alarmCfg.contactStatus)
                }
                ScenarioTypeEnum.Arm.type -> {
                    //布防事件
                    val armCfg = outputInfo?.armCfg ?: return@forEach
                    findViewById<LinearLayout>(R.id.eventArmGl).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.eventDeleteArm).setOnClickListener(this)
                    findViewById<LinearLayout>(R.id.eventArmGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteArm).visibility = deleteVisibility
                    // The arm sub-type goes through getOutputStatusText, not the alarm-type
                    // formatter used for the zone group.
                    findViewById<TextView>(R.id.armSubEventTypeTv).text = getOutputStatusText(armCfg.armType)

                    findViewById<TextView>(R.id.armRelayModeTv).text = OutputModuleStatusEnum.getStatusText(this, armCfg.relayMode)
                    if (armCfg.relayMode == OutputModuleStatusEnum.Pulse.status) {
                        findViewById<LinearLayout>(R.id.armPulseDurationLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.armPulseDurationTv).text = StringUtils.formatDuration(armCfg.pulseDuration ?: 0)
                    } else {
                        findViewById<LinearLayout>(R.id.armPulseDurationLl).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.armContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, armCfg.contactStatus)
                }
                ScenarioTypeEnum.Disarm.type -> {
                    //撤防事件
                    val disarmCfg = outputInfo?.disarmCfg ?: return@forEach
                    // The disarm group, like the clear-alarm group below, has no sub-event type
                    // row. Only relay mode, pulse duration and contact status are filled.
                    findViewById<LinearLayout>(R.id.eventDisarmGl).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.eventDisarmGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteDisarm).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteDisarm).visibility = deleteVisibility
                    findViewById<TextView>(R.id.disarmRelayModeTv).text = OutputModuleStatusEnum.getStatusText(this, disarmCfg.relayMode)
                    if (disarmCfg.relayMode == OutputModuleStatusEnum.Pulse.status) {
                        findViewById<LinearLayout>(R.id.disarmPulseDurationLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.disarmPulseDurationTv).text = StringUtils.formatDuration(disarmCfg.pulseDuration ?: 0)
                    } else {
                        findViewById<LinearLayout>(R.id.disarmPulseDurationLl).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.disarmContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, disarmCfg.contactStatus)
                }
                ScenarioTypeEnum.ClearAlarm.type -> {
                    //消除报警事件
                    val clearAlarmCfg = outputInfo?.clearAlarmCfg ?: return@forEach
                    findViewById<LinearLayout>(R.id.eventClearAlarmGl).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.eventClearAlarmGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteClearAlarm).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteClearAlarm).visibility = deleteVisibility
                    findViewById<TextView>(R.id.clearAlarmRelayModeTv).text = OutputModuleStatusEnum.getStatusText(this, clearAlarmCfg.relayMode)
                    if (clearAlarmCfg.relayMode == OutputModuleStatusEnum.Pulse.status) {
                        findViewById<LinearLayout>(R.id.clearAlarmPulseDurationLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.clearAlarmPulseDurationTv).text = StringUtils.formatDuration(clearAlarmCfg.pulseDuration ?: 0)
                    } else {
                        findViewById<LinearLayout>(R.id.clearAlarmPulseDurationLl).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.clearAlarmContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, clearAlarmCfg.contactStatus)
                }
                ScenarioTypeEnum.Fault.type -> {
                    //系统故障事件
                    val faultCfg = outputInfo?.faultCfg ?: return@forEach
                    findViewById<LinearLayout>(R.id.eventFaultGl).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.eventFaultGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteFault).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteFault).visibility = deleteVisibility
                    // The fault sub-type uses the same getOutputStatusText formatter as armType.
                    findViewById<TextView>(R.id.faultSubEventTypeTv).text = getOutputStatusText(faultCfg.faultType)
                    findViewById<TextView>(R.id.faultRelayModeTv).text = OutputModuleStatusEnum.getStatusText(this, faultCfg.relayMode)
                    if (faultCfg.relayMode == OutputModuleStatusEnum.Pulse.status) {
                        findViewById<LinearLayout>(R.id.faultPulseDurationLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.faultPulseDurationTv).text = StringUtils.formatDuration(faultCfg.pulseDuration ?: 0)
                    } else {
                        findViewById<LinearLayout>(R.id.faultPulseDurationLl).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.faultContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, faultCfg.contactStatus)
                }
                ScenarioTypeEnum.Manual.type -> {
                    //手动控制事件
                    val manualCfg = outputInfo?.manualCfg ?: return@forEach
                    // The manual control group fills no contact status row, unlike the other
                    // relay-based groups.
                    findViewById<LinearLayout>(R.id.eventManualGl).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.eventManualGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteManual).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteManual).visibility = deleteVisibility
                    findViewById<TextView>(R.id.manualRelayModeTv).text = OutputModuleStatusEnum.getStatusText(this, manualCfg.relayMode)
                    if (manualCfg.relayMode == OutputModuleStatusEnum.Pulse.status) {
                        findViewById<LinearLayout>(R.id.manualPulseDurationLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.manualPulseDurationTv).text = StringUtils.formatDuration(manualCfg.pulseDuration ?: 0)
                    } else {
                        findViewById<LinearLayout>(R.id.manualPulseDurationLl).visibility = View.GONE
                    }
                }
                ScenarioTypeEnum.Schedule.type -> {
                    //时间表触发事件
                    val scheduleCfg = outputInfo?.scheduleCfg ?: return@forEach
                    // The schedule group has no relay mode. It lists at most two time segments
                    // from scheduleCfg, and entries past index 1 are never displayed.
                    findViewById<LinearLayout>(R.id.eventScheduleGl).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.eventDeleteSchedule).setOnClickListener(this)
                    findViewById<LinearLayout>(R.id.eventScheduleGl).setOnClickListener(this)
                    findViewById<ImageView>(R.id.eventDeleteSchedule).visibility = deleteVisibility
                    // The size check guards an empty list. A segment is treated as absent when its
                    // timeSegment is null.
                    val schedule0 = if (scheduleCfg.size > 0) scheduleCfg[0].timeSegment else null
                    //时间段1
                    if (schedule0 == null || schedule0.enabled != true) {
                        // The segment is hidden unless enabled is exactly true, so a null enabled
                        // hides it just like false does.
                        findViewById<LinearLayout>(R.id.scheduleTimeOneLl).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.scheduleOneContactStatusLl).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.scheduleTimeOneLl).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.scheduleOneContactStatusLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.scheduleTimeOneLabelTv).text = getString(R.string.ax2_time_segment, "1")
                        // Built from the raw strings. For example, begin 08:00 and end 18:00 give
                        // 08:00-18:00.
                        findViewById<TextView>(R.id.scheduleTimeOneTv).text = "${schedule0.beginTime}-${schedule0.endTime}"
                        findViewById<TextView>(R.id.scheduleOneContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, schedule0.contactStatus)
                    }

                    // The same rules as segment one, applied to index 1. A list with one entry
                    // hides this row.
                    val schedule1 = if (scheduleCfg.size > 1) scheduleCfg[1].timeSegment else null
                    //时间段2
                    if (schedule1 == null || schedule1.enabled != true) {
                        findViewById<LinearLayout>(R.id.scheduleTimeTwoLl).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.scheduleTwoContactStatusLl).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.scheduleTimeTwoLl).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.scheduleTwoContactStatusLl).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.scheduleTimeTwoLabelTv).text = getString(R.string.ax2_time_segment, "2")
                        findViewById<TextView>(R.id.scheduleTimeTwoTv).text = "${schedule1.beginTime}-${schedule1.endTime}"
                        findViewById<TextView>(R.id.scheduleTwoContactStatusTv).text = OutputModuleStatusEnum.getStatusText(this, schedule1.contactStatus)
                    }
                }
            }
        }
    }

    /**
     * Resets only the seven group containers. The rows inside a group are set again by its branch
     * whenever the group is shown.
     */
    private fun hideAllEventGroups() {
        //防区事件
        findViewById<LinearLayout>(R.id.eventAlarmGl).visibility = View.GONE
        //布防事件
        findViewById<LinearLayout>(R.id.eventArmGl).visibility = View.GONE
        //撤防事件
        findViewById<LinearLayout>(R.id.eventDisarmGl).visibility = View.GONE
        //消除报警事件
        findViewById<LinearLayout>(R.id.eventClearAlarmGl).visibility = View.GONE
        //系统故障事件
        findViewById<LinearLayout>(R.id.eventFaultGl).visibility = View.GONE
        //手动控制事件
        findViewById<LinearLayout>(R.id.eventManualGl).visibility = View.GONE
        //时间表触发事件
        findViewById<LinearLayout>(R.id.eventScheduleGl).visibility = View.GONE
    }

    /**
     * A null view returns early. Delete icons and group rows are matched by view id and forwarded
     * to removeScenarioType or openAddScenario with the matching ScenarioTypeEnum type.
     */
    override fun onClick(v: View?) {
        when (v?.id ?: return) {
            // The add rows start ScenarioAddActivity without the action type extra, unlike the
            // group rows further down.
            R.id.addLinkageEventTypeLl,
            R.id.addLinkageEventTypeEmptyRl -> {
                //添加事件
                startActivityForResult(Intent(this, ScenarioAddActivity::class.java), REQ_ADD)
            }
            // Each delete icon maps to exactly one type string. A maintainer adding a group must
            // add both a delete case here and an edit case below.
            R.id.eventDeleteAlarm -> {                //删除防区事件
                removeScenarioType(ScenarioTypeEnum.Alarm.type)
            }
            R.id.eventDeleteArm -> {                //删除布防事件
                removeScenarioType(ScenarioTypeEnum.Arm.type)
            }
            R.id.eventDeleteDisarm -> {                //删除撤防事件
                removeScenarioType(ScenarioTypeEnum.Disarm.type)
            }
            R.id.eventDeleteClearAlarm -> {                //删除消除报警事件
                removeScenarioType(ScenarioTypeEnum.ClearAlarm.type)
            }
            R.id.eventDeleteFault -> {                //删除系统故障事件
                removeScenarioType(ScenarioTypeEnum.Fault.type)
            }
            R.id.eventDeleteManual -> {                //删除手动控制事件
                removeScenarioType(ScenarioTypeEnum.Manual.type)
            }
            R.id.eventDeleteSchedule -> {                //删除时间表触发事件
                removeScenarioType(ScenarioTypeEnum.Schedule.type)
            }

            // Tapping a group opens ScenarioAddActivity again with that group's type, under the
            // same REQ_ADD code used for adding. Both paths therefore refresh through
            // onActivityResult.
            R.id.eventAlarmGl -> {
                //修改防区事件
                openAddScenario(ScenarioTypeEnum.Alarm.type)
            }
            R.id.eventArmGl -> {
                //修改布防事件
                openAddScenario(ScenarioTypeEnum.Arm.type)
            }
            R.id.eventDisarmGl -> {
                //修改撤防事件
                openAddScenario(ScenarioTypeEnum.Disarm.type)
            }
            R.id.eventClearAlarmGl -> {
                //修改消除报警事件
                openAddScenario(ScenarioTypeEnum.ClearAlarm.type)
            }
            R.id.eventFaultGl -> {
                //修改故障事件
                openAddScenario(ScenarioTypeEnum.Fault.type)
            }
            R.id.eventManualGl -> {
                //修改手动控制事件
                openAddScenario(ScenarioTypeEnum.Manual.type)
            }
            R.id.eventScheduleGl -> {
                //修改时间表触发事件
                openAddScenario(ScenarioTypeEnum.Schedule.type)
            }
        }
    }

    /**
     * Nothing happens when outputInfo is null or when copy() returns null. The type is removed
     * from the list of the returned object, and outputInfo itself is reassigned only inside the
     * confirmation callback.
     */
    private fun removeScenarioType(scenarioType: String) {
        outputInfo?.let { info ->
            val copyInfo = info.copy() ?: return
            // remove drops the first matching entry and does nothing if the type is absent.
            copyInfo.scenarioType.remove(scenarioType)//删除相应事件类型
            confirmDelete(copyInfo, scenarioType)//确认删除
        }
    }

    /**
     * The type string is passed under EXTRA_ACTION_TYPE.
     */
    private fun openAddScenario(type: String) {
        val intent = Intent(this, ScenarioAddActivity::class.java)
        intent.putExtra(EXTRA_ACTION_TYPE, type)
        startActivityForResult(intent, REQ_ADD)
    }

    private fun confirmDelete(copyInfo: OutputInfo, scenarioType: String) {
        // The subject is Manual.type and the branch compares it with scenarioType. So only
        // deleting manual control gets the dedicated message, and every other type gets the
        // generic delete confirmation.
        val msg = when (ScenarioTypeEnum.Manual.type) {
            scenarioType -> R.string.ax2_del_manual_msg
            else -> R.string.delete_confirm
        }
        // Nothing is applied before the user confirms. Cancel only closes the dialog, leaving
        // outputInfo and the screen as they were.
        android.app.AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(R.string.hc_public_ok) { dialog, _ ->
                    dialog.dismiss()
                    // The lambda given to applyOutputConfig stores copyInfo as outputInfo and
                    // renders again. The deleted group then disappears through hideAllEventGroups,
                    // and with one type left its delete icon turns invisible.
                    applyOutputConfig(copyInfo) {
                        //更新outputInfo状态
                        outputInfo = copyInfo
                        //更新显示
                        bindScenarioViews()
                    }
                }
                .setNegativeButton(R.string.hc_public_cancel) { dialog, _ -> dialog.dismiss() }
                .create().show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes, and results that are not OK, leave outputInfo and the
        // screen unchanged.
        if (requestCode == REQ_ADD && resultCode == Activity.RESULT_OK) {
            // Reloads from the Axiom2DataManager singleton rather than reading the result intent,
            // whose data is unused here.
            outputInfo = Axiom2DataManager.getInstance().getOutputInfo()
            bindScenarioViews()
        }
    }

    companion object {
        /**
         * One request code is shared by add and edit launches, so a single branch in
         * onActivityResult handles both.
         */
        private const val REQ_ADD = 13
        /**
         * Key under which openAddScenario puts the event type when an existing group is tapped.
         */
        private const val EXTRA_ACTION_TYPE = "com.hikvision.hikconnect.EXTRA_ACTION_TYPE"
    }
}
