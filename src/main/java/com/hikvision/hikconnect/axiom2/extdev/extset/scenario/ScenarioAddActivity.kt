/*
 * Screen for adding or editing one relay-output event rule (alarm, arm, disarm, clear alarm,
 * fault, manual or schedule) on an output, using the event type the user picks or the one passed
 * in through the intent. loadScenarioType takes the capability set for that type from
 * outputCapInfo, copies any existing config of that type from outputInfo into
 * currentScenarioConfig or scheduleConfigs, and shows only the rows that type uses. Each dialog or
 * picker writes its choice into that working copy and into a TextView, then calls
 * updateSaveButtonState, which enables saving only when every visible row has text. On save the
 * working copy is merged into a copy of outputInfo and the event-type list is updated. The result
 * then goes to applyOutputConfig with finish as its callback.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset.scenario

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.constant.AlarmTypeEnum
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.OutputModuleStatusEnum
import com.hikvision.hikconnect.axiom2.constant.ScenarioTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.OutputCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.setting.subsystem.AreaLinkSelectDialog
import com.hikvision.hikconnect.axiom2.util.AlarmTimePickerBuilder
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetSelectListDialog
import com.hikvision.hikconnect.sdk.widget.GroupLayout
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R
import unnamed.Axiom2DataManager
import unnamed.OnOptionsSelectListener

/**
 *
 * 模块联动设置：新增、编辑
 *
 */
class ScenarioAddActivity : ScenarioBaseActivity(), View.OnClickListener {
    /**
     * Working copy for every non-schedule event type. loadScenarioType replaces it with a fresh
     * object, then with a copy of the stored config if one exists, and save writes it into the
     * matching field of the output copy. It is null until a type is loaded, so every write through
     * ?. is skipped before then.
     */
    private var currentScenarioConfig: OutputInfo.OutputScenarioConfig? = null
    /**
     * Working list of schedule time segments: index 0 is segment one and index 1 is segment two.
     * It is set to a new empty list only when the Schedule type is loaded, so for other types it
     * stays null and the ensure helpers add nothing.
     */
    internal var scheduleConfigs: MutableList<OutputInfo.OutputScheduleConfig>? = null
    /**
     * Built on first open and then reused, so its items, disabled values and preselected value
     * reflect the state at that first open.
     */
    private var scenarioTypeDialog: ActionSheetSelectListDialog<ActionSheetSelectListDialog.ItemInfo>? = null // 选择继电器事件类型的dialog

    // 当前页面只能选择一种继电器事件
    private var scenarioType //选择的继电器事件类型（alarm/arm/fault/disarm/clear alarm/manual/schedule）
            : String? = null
    /**
     * On save, if the chosen type differs from this value, this type is removed from the output's
     * event-type list and the new type is added.
     */
    private var editActionType //非空表示编辑，指定需要修改的继电器事件类型
            : String? = null
    private var scenarioCap // 当前选择的继电器事件的配置属性字典集合
            : OutputCapInfo.OutputScenarioConfigCap? = null
    private var scheduleCap // 当前选择的时间事件schedule的类型的配置属性字典集合
            : OutputCapInfo.OutputScheduleConfigCap? = null

    /**
     * Initial hour and minute of the schedule TimePickerDialog. Nothing in this class assigns
     * them, so every schedule picker opens at 0 and 0.
     */
    private var timePickerHour = 0
    private var timePickerMinute = 0

    /**
     * Bounds in seconds for the pulse picker. They are copied from scenarioCap just before the
     * picker opens and read back by timeOptionsListener. A max of 3600 or more also switches both
     * the picker layout and the decoding below to hours, minutes and seconds.
     */
    private var currentTimeMax = 0
    private var currentTimeMin = 0
    private var timePickerBuilder: AlarmTimePickerBuilder? =
        null // 脉冲时间选择控件

    /** 脉冲时间时间选项监听  */
    private val timeOptionsListener =
        OnOptionsSelectListener { options1, options2, options3, v ->
            val totalSecond: Int
            // Decodes the wheel indices through the same builder that produced them. The branch
            // must match the one used when the picker was built, which is why both places test
            // currentTimeMax against 3600. For example, 1 hour, 2 minutes and 5 seconds give
            // 3600+120+5 = 3725.
            if (currentTimeMax >= 3600) {
                //时分秒
                totalSecond = (timePickerBuilder!!.getFirstValue(options1) * 3600 + timePickerBuilder!!.getSecondValue(options1, options2) * 60 + timePickerBuilder!!.getThirdValue(
                    options1,
                    options2,
                    options3
                ))
            } else {
                // Minutes and seconds only: 2 minutes and 5 seconds give 2*60+5 = 125.
                totalSecond = timePickerBuilder!!.getFirstValue(options1) * 60 + timePickerBuilder!!.getSecondValue(options1, options2)
            }
            // Out-of-range picks are rejected with a toast and leave both the row text and the
            // config untouched. For example, with a max of 120, the 125 above shows the max-range
            // message and the picker result is dropped.
            if (totalSecond > currentTimeMax) {
                val timeTip =
                    getString(R.string.max_time_range_format, StringUtils.formatDuration(currentTimeMax))
                showToast(timeTip)
                return@OnOptionsSelectListener
            } else if (totalSecond < currentTimeMin) {
                val timeTip = getString(R.string.min_time_range_format, StringUtils.formatDuration(currentTimeMin))
                showToast(timeTip)
                return@OnOptionsSelectListener
            }

            //显示已选择的脉冲时间
            findViewById<View>(R.id.pulseDurationTv).let {
                (it as TextView).text = StringUtils.formatDuration(totalSecond)
                // The value is kept in seconds. The row shows the formatted duration, while the
                // config holds the raw number that is sent on save.
                currentScenarioConfig?.pulseDuration = totalSecond
            }
            // Re-checked here because the pulse row counts as complete only once its text is
            // non-empty.
            updateSaveButtonState()
        }


    /**
     * Wires every clickable row to onClick. It then either stays in add mode with an empty form
     * or, when an action type arrives in the intent, switches the title and loads that type for
     * editing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scenario_add_axiom2_component)

        findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.ax2_module_relay_scenario_add)
        findViewById<TitleBar>(R.id.title_bar).addBackButton()

        // Both segment labels come from one format string, filled with segment number 1 or 2.
        findViewById<View>(R.id.scheduleTimeOneLabelTv).let {
            (it as TextView).text = getString(R.string.ax2_time_segment, 1.toString())
        }
        findViewById<View>(R.id.scheduleTimeTwoLabelTv).let {
            (it as TextView).text = getString(R.string.ax2_time_segment, 2.toString())
        }

        //继电器事件类型选择
        findViewById<View>(R.id.eventTypeTv).setOnClickListener(this)
        //继电器具体事件选择
        findViewById<View>(R.id.subEventTypeLl).setOnClickListener(this)
        //联动防区
        findViewById<View>(R.id.linkAreaTv).setOnClickListener(this)
        //组合模式开关
        findViewById<View>(R.id.combineModeSwitchIv).setOnClickListener(this)
        //继电器输出模式
        findViewById<View>(R.id.relayModeTv).setOnClickListener(this)
        //脉冲时间
        findViewById<View>(R.id.pulseDurationTv).setOnClickListener(this)
        //触点状态
        findViewById<View>(R.id.contactStatusTv).setOnClickListener(this)
        //时间事件时间段1时间模式开启、关闭,按钮回调
        findViewById<View>(R.id.scheduleTimeOneSwitchIv).setOnClickListener(this)
        //添加时间事件时间段2时间模式开启、关闭,按钮回调
        findViewById<View>(R.id.scheduleTimeTwoSwitchIv).setOnClickListener(this)
        //添加时间事件时间段1调度触点状态选择
        findViewById<View>(R.id.scheduleContactStatusOneTv).setOnClickListener(this)
        //添加时间事件时间段2调度触点状态选择
        findViewById<View>(R.id.scheduleContactStatusTwoTv).setOnClickListener(this)
        //保存
        findViewById<View>(R.id.saveBtn).setOnClickListener(this)
        //结束时间
        findViewById<View>(R.id.scheduleTimeEndOneTv).setOnClickListener(this)
        //开始时间
        findViewById<View>(R.id.scheduleTimeStartOneTv).setOnClickListener(this)
        //时间事件时间段2结束时间
        findViewById<View>(R.id.scheduleTimeEndTwoTv).setOnClickListener(this)
        //时间事件时间段2开始时间
        findViewById<View>(R.id.scheduleTimeStartTwoTv).setOnClickListener(this)


        // 默认：保存按钮不可点击，完善必要信息后，可以点击
        updateSaveButtonState()

        // A non-null extra marks edit mode. Its value is the event type whose stored config is
        // opened here and which is replaced on save if the user picks another type.
        editActionType =
            intent.getStringExtra("com.hikvision.hikconnect.EXTRA_ACTION_TYPE")
        if (editActionType != null) {
            findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.ax2_scenario_edit)

            // Passing null as the name makes loadScenarioType look up the display text from
            // ScenarioTypeEnum.
            loadScenarioType(editActionType!!, null)
        }
    }

    /**
     * Single click handler that compares the view id against each row in turn. Every branch
     * returns after handling, so at most one branch runs per click, and unknown ids fall through
     * with no effect.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.scheduleTimeEndOneTv || v?.id == R.id.scheduleTimeStartOneTv || v?.id == R.id.scheduleTimeEndTwoTv || v?.id == R.id.scheduleTimeStartTwoTv) {
            // The four schedule time rows share one 24-hour picker. The clicked view is captured
            // by the callback, so the chosen time goes back to the row that opened it.
            val timePickerDialog = TimePickerDialog(
                this,
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    // 显示所选时间并写入对应时间段
                    val time = "%02d:%02d".format(hourOfDay, minute)
                    (v as? TextView)?.text = time
                    // The segment is created on demand before it is written. For example, picking
                    // 9 and 5 for segment two's start on an empty list formats "09:05", adds two
                    // blank segments, then sets index 1's begin time.
                    when (v?.id) {
                        R.id.scheduleTimeStartOneTv -> {
                            ensureOneScheduleSegment()
                            scheduleConfigs?.get(0)?.timeSegment?.beginTime = time
                        }
                        R.id.scheduleTimeEndOneTv -> {
                            ensureOneScheduleSegment()
                            scheduleConfigs?.get(0)?.timeSegment?.endTime = time
                        }
                        R.id.scheduleTimeStartTwoTv -> {
                            ensureTwoScheduleSegments()
                            scheduleConfigs?.get(1)?.timeSegment?.beginTime = time
                        }
                        R.id.scheduleTimeEndTwoTv -> {
                            ensureTwoScheduleSegments()
                            scheduleConfigs?.get(1)?.timeSegment?.endTime = time
                        }
                    }
                    // A time text changed, so the schedule rows may have become complete.
                    updateSaveButtonState()
                },
                timePickerHour,
                timePickerMinute,
                true
            )
            timePickerDialog.show()
            return
        }

        // Pulse duration: the bounds come from the current type's capability, and the picker opens
        // at the stored duration split into its units.
        if (v?.id == R.id.pulseDurationTv) {
            // A missing capability gives 0 for both bounds, which keeps the minute-second layout
            // and rejects every non-zero pick in the listener.
            val maxSec =
                (scenarioCap?.pulseDuration?.max) ?: 0
            val minSec =
                (scenarioCap?.pulseDuration?.min) ?: 0
            // A config with no stored duration opens the picker at zero.
            val pulseSec: Int = currentScenarioConfig?.pulseDuration ?: 0

            //脉冲时间
            currentTimeMax = maxSec
            currentTimeMin = minSec
            val firstName = getString(R.string.ax2_module_pulse_duration)
            // Below 3600 seconds the picker has only minute and second wheels; otherwise it has
            // hour, minute and second wheels.
            if (currentTimeMax < 3600) {
                //分秒
                timePickerBuilder =
                    AlarmTimePickerBuilder().setContext(this).setMinuteSecondRange(currentTimeMax, currentTimeMin)
                        .initOptions().setOnOptionsSelectListener(timeOptionsListener)
                // For example, 125 seconds opens at 2 minutes and 5 seconds.
                val min: Int = pulseSec / 60
                val sec: Int = pulseSec - 60 * min

                timePickerBuilder!!.setSelectedMinuteSecond(min, sec).setTitle(firstName).build()
                    .show(v)
            } else {
                //时分秒
                timePickerBuilder = AlarmTimePickerBuilder().setContext(this).setHourMinuteSecondRange(currentTimeMax)
                    .initOptions().setOnOptionsSelectListener(timeOptionsListener)
                // For example, 3725 seconds gives hour 1, minute (3725-3600)/60 = 2 and second
                // 125-120 = 5.
                val hour: Int = pulseSec / 3600
                val min: Int = (pulseSec - hour * 3600) / 60
                val sec: Int = (pulseSec - hour * 3600) - min * 60

                timePickerBuilder!!.setSelectedHourMinuteSecond(hour, min, sec).setTitle(firstName).build()
                    .show(v)
            }

            return
        }

        // Segment two on/off: the visibility of its end-time row serves as the current state. The
        // three rows, the switch icon and the enabled flag therefore change together.
        if (v?.id == R.id.scheduleTimeTwoSwitchIv) {
            //添加时间事件时间段2时间模式开启、关闭

            ensureTwoScheduleSegments()

            // Reading the state from the view means the switch and the stored flag stay in step
            // only as long as every path that shows or hides these rows also updates the flag.
            if (findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.scheduleTimeStartTwoLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.scheduleContactStatusTwoLl).visibility = View.GONE

                findViewById<ImageView>(R.id.scheduleTimeTwoSwitchIv)
                    .setImageResource(R.drawable.autologin_off)
                // Turning a segment off keeps its times and contact status in the list; only the
                // enabled flag changes.
                scheduleConfigs?.get(1)?.timeSegment?.enabled = false
            } else {
                findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.scheduleTimeStartTwoLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.scheduleContactStatusTwoLl).visibility = View.VISIBLE

                findViewById<ImageView>(R.id.scheduleTimeTwoSwitchIv)
                    .setImageResource(R.drawable.autologin_on)
                scheduleConfigs?.get(1)?.timeSegment?.enabled = true
            }
            // isInputComplete skips hidden rows, so toggling a segment can turn the save button
            // either on or off.
            updateSaveButtonState()
            return
        }

        // Segment one works the same way, but only index 0 needs to exist.
        if (v?.id == R.id.scheduleTimeOneSwitchIv) {
            //添加时间事件时间段1时间模式开启、关闭

            ensureOneScheduleSegment()

            if (findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.scheduleTimeStartOneLl).visibility = View.GONE
                findViewById<LinearLayout>(R.id.scheduleContactStatusOneLl).visibility = View.GONE

                findViewById<ImageView>(R.id.scheduleTimeOneSwitchIv)
                    .setImageResource(R.drawable.autologin_off)
                scheduleConfigs?.get(0)?.timeSegment?.enabled = false
            } else {
                findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.scheduleTimeStartOneLl).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.scheduleContactStatusOneLl).visibility = View.VISIBLE

                findViewById<ImageView>(R.id.scheduleTimeOneSwitchIv)
                    .setImageResource(R.drawable.autologin_on)
                scheduleConfigs?.get(0)?.timeSegment?.enabled = true
            }
            updateSaveButtonState()
            return
        }

        // One dialog serves the event contact row and both schedule rows. The view passed in
        // decides which option list is used and where the choice is written.
        if (v?.id == R.id.contactStatusTv || v?.id == R.id.scheduleContactStatusOneTv || v?.id == R.id.scheduleContactStatusTwoTv) {
            //选择触点状态
            showContactStatusDialog(v)
            return
        }

        if (v?.id == R.id.relayModeTv) {
            //继电器输出模式
            showRelayModeDialog()
            return
        }

        // Combination mode toggles alarmLogic between "and" and "or".
        if (v?.id == R.id.combineModeSwitchIv) {
            //组合模式开关

            val alarmLogic =
                if (currentScenarioConfig == null) null else currentScenarioConfig!!.alarmLogic
            // Any value other than "and", including null, becomes "and" on the first tap. The icon
            // is switched here directly, without calling updateCombineModeVisibility.
            if (alarmLogic == "and") {
                currentScenarioConfig?.alarmLogic = "or"
                findViewById<ImageView>(R.id.combineModeSwitchIv).setImageResource(R.drawable.autologin_off)
            } else {
                currentScenarioConfig?.alarmLogic = "and"
                findViewById<ImageView>(R.id.combineModeSwitchIv).setImageResource(R.drawable.autologin_on)

            }
            return
        }

        if (v?.id == R.id.linkAreaTv) {
            //联动防区
            showLinkAreaDialog()
            return
        }

        // Sub-event selection exists only for Alarm, Arm and Fault. For other types this row is
        // hidden by loadScenarioType, and a click here does nothing.
        if (v?.id == R.id.subEventTypeLl) {
            //继电器具体事件选择
            if (scenarioType == ScenarioTypeEnum.Alarm.type) {
                showAlarmTypeDialog()
            } else if (scenarioType == ScenarioTypeEnum.Arm.type) {
                showArmTypeDialog()
            } else if (scenarioType == ScenarioTypeEnum.Fault.type) {
                showFaultTypeDialog()
            }
            return
        }

        // Save: for the Schedule type the visible segments are validated first. The working config
        // is then merged into a copy of outputInfo and applied.
        if (v?.id == R.id.saveBtn) {
            // Only the Schedule type has time checks; every other type goes straight to the merge
            // below.
            if (ScenarioTypeEnum.Schedule.type == scenarioType) {
                var hasError = false
                if (findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).visibility == View.VISIBLE) {
                    val beginOneTm: Int =
                        StringUtils.parseTime(scheduleConfigs?.get(0)?.timeSegment?.beginTime)
                    val endOneTm: Int =
                        StringUtils.parseTime(scheduleConfigs?.get(0)?.timeSegment?.endTime)

                    // A negative parse result skips the check. Otherwise the begin must be
                    // strictly before the end, so equal times are rejected too.
                    if (beginOneTm >= 0 && endOneTm >= 0 && beginOneTm >= endOneTm) {
                        showToastRes(R.string.end_time_after_start_time)
                        hasError = true
                    }
                }

                if (!hasError) {
                    if (findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).visibility == View.VISIBLE) {
                        val beginTwoTm: Int =
                            StringUtils.parseTime(scheduleConfigs?.get(1)?.timeSegment?.beginTime)
                        val endTwoTm: Int =
                            StringUtils.parseTime(scheduleConfigs?.get(1)?.timeSegment?.endTime)

                        // Segment two is checked only if segment one passed, so at most one toast
                        // is shown.
                        if (beginTwoTm >= 0 && endTwoTm >= 0 && beginTwoTm >= endTwoTm) {
                            showToastRes(R.string.end_time_after_start_time)
                            hasError = true
                        }
                    }
                }

                if (!hasError) {
                    // When both segments are active they must not overlap, although touching at
                    // one end is allowed.
                    if (findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).visibility == View.VISIBLE
                        && findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).visibility == View.VISIBLE
                    ) {

                        val beginOneTm: Int =
                            StringUtils.parseTime(scheduleConfigs?.get(0)?.timeSegment?.beginTime)
                        val endOneTm: Int =
                            StringUtils.parseTime(scheduleConfigs?.get(0)?.timeSegment?.endTime)

                        val beginTwoTm: Int =
                            StringUtils.parseTime(scheduleConfigs?.get(1)?.timeSegment?.beginTime)
                        val endTwoTm: Int =
                            StringUtils.parseTime(scheduleConfigs?.get(1)?.timeSegment?.endTime)

                        if (beginOneTm >= 0 && endOneTm >= 0 && beginTwoTm >= 0 && endTwoTm >= 0) {
                            // The pair is valid when one segment starts at or after the other
                            // ends. For example, parsed values 480-720 and 720-900 pass, while
                            // 480-720 and 600-900 fail, because 600 < 720 and 480 < 900.
                            if (!(beginTwoTm >= endOneTm || beginOneTm >= endTwoTm)) {
                                showToastRes(R.string.ax2_schedule_two_time_not_valid_alert)
                                hasError = true
                            }
                        }
                    }
                }

                // A failed check disables the button. The next updateSaveButtonState call, after
                // any further edit, enables it again.
                if (hasError) {
                    findViewById<View>(R.id.saveBtn).isEnabled = false
                    return
                }
            }

            // Edits are made on the result of outputInfo.copy(). When outputInfo is null the let
            // block is skipped, nothing is sent and the screen stays open.
            val outputInfoBakCopy = outputInfo?.copy()

            outputInfoBakCopy?.let { cfg ->
                if (cfg.scenarioType == null) {
                    cfg.scenarioType = ArrayList()
                }
                // The event-type list is created when missing, so the add and remove below always
                // have a list to work on.
                val scenarioTypeList = cfg.scenarioType!!
                // In edit mode with a changed type, the old entry is swapped for the new one. In
                // edit mode with the same type, the list is left as it is. In add mode, the new
                // type is appended.
                if (editActionType != null) {
                    // 编辑状态，需要先清理原继电器事件类型
                    if (scenarioType != editActionType) {
                        if (scenarioType != null) {
                            // 添加当前事件类型项
                            scenarioTypeList.add(scenarioType!!)
                        }
                        // 删除待编辑的事件类型项
                        scenarioTypeList.remove(editActionType!!)
                    }
                } else {
                    // 添加状态，直接添加即可
                    if (scenarioType != null) {
                        // 添加当前事件类型项
                        scenarioTypeList.add(scenarioType!!)
                    }
                }

                // Only the field matching the chosen type is overwritten; the other types' configs
                // stay as they were copied. An unknown type matches no branch and only the list
                // change is saved.
                val scenarioTypeEnum = ScenarioTypeEnum.fromType(scenarioType)
                scenarioTypeEnum?.let { stEnum ->
                    when (stEnum) {
                        ScenarioTypeEnum.Alarm -> {
                            cfg.alarmCfg = currentScenarioConfig
                        }
                        ScenarioTypeEnum.Fault -> {
                            cfg.faultCfg = currentScenarioConfig
                        }
                        ScenarioTypeEnum.Arm -> {
                            cfg.armCfg = currentScenarioConfig
                        }
                        ScenarioTypeEnum.Disarm -> {
                            cfg.disarmCfg = currentScenarioConfig
                        }
                        ScenarioTypeEnum.ClearAlarm -> {
                            cfg.clearAlarmCfg = currentScenarioConfig
                        }
                        ScenarioTypeEnum.Manual -> {
                            cfg.manualCfg = currentScenarioConfig
                        }
                        ScenarioTypeEnum.Schedule -> {
                            // Schedule stores the whole segment list, including segments switched
                            // off, instead of a single config.
                            cfg.scheduleCfg = scheduleConfigs
                        }
                        else -> {
                        }
                    }
                }


                // The merged copy goes to the base class together with finish as the callback.
                applyOutputConfig(
                    cfg, { finish() }
                )
            }
            return
        }

        // The event-type row opens the cached type dialog.
        if (v?.id == R.id.eventTypeTv) {
            //继电器事件类型选择
            showScenarioTypeDialog()
            return
        }
    }

    /** 显示触点状态选择  */
    private fun showContactStatusDialog(c: View?) {
        // Options come from scenarioCap for the event contact row and from scheduleCap for either
        // schedule row. A missing capability gives an empty list and so an empty sheet.
        var validTypeList: List<String>? = null
        if (c != null && R.id.contactStatusTv == c.id) {
            validTypeList = if (scenarioCap == null) null else scenarioCap!!.contactStatus?.opt
        } else {
            validTypeList = if (scheduleCap == null) null else scheduleCap!!.contactStatus?.opt
        }
        val items = ArrayList<ActionSheetSelectListDialog.ItemInfo>()
        validTypeList?.let {
            for (type in it) {
                // Each option code is shown as its status text, while the raw code is kept as the
                // item value for the config.
                val name = OutputModuleStatusEnum.getStatusText(this@ScenarioAddActivity, type)
                items.add(ActionSheetSelectListDialog.ItemInfo(name, type))
            }
        }
        ActionSheetSelectListDialog(this, items,
            object : ActionSheetSelectListDialog.SelectItemClickListener {
                override fun onItemClick(position: Int) {
                    // The raw value is written to the right target: the event config, or segment
                    // one or two after making sure that segment exists.
                    if (c?.id == R.id.contactStatusTv) {
                        //选择继电器事件的触点状态
                        currentScenarioConfig?.contactStatus = items[position].value
                        findViewById<TextView>(R.id.contactStatusTv).text = items[position].name
                    } else if (c?.id == R.id.scheduleContactStatusOneTv) {
                        //时间事件时间段1选择调度触点状态

                        findViewById<TextView>(R.id.scheduleContactStatusOneTv).text =
                            items[position].name
                        ensureOneScheduleSegment()
                        scheduleConfigs?.get(0)?.timeSegment?.contactStatus = items[position].value
                    } else if (c?.id == R.id.scheduleContactStatusTwoTv) {
                        //时间事件时间段2选择调度触点状态
                        findViewById<TextView>(R.id.scheduleContactStatusTwoTv).text =
                            items[position].name

                        ensureTwoScheduleSegments()
                        scheduleConfigs?.get(1)?.timeSegment?.contactStatus = items[position].value
                    }
                    updateSaveButtonState()
                }
            }
        ).show()
    }

    /**
     * Makes sure index 1 exists. An empty list gets two blank segments, a list of one gets one
     * more, and a list of two or more is left alone. A null list stays null, so the caller's
     * get(1) through ?. is skipped.
     */
    internal fun ensureTwoScheduleSegments() {
        if (scheduleConfigs != null && scheduleConfigs!!.isEmpty()) {
            //第一个时间段，没有的话创建
            val scheduleConfig1 = OutputInfo.OutputScheduleConfig()
            scheduleConfig1.timeSegment = OutputInfo.TimeSegment()
            scheduleConfigs?.add(scheduleConfig1)

            //第二个时间段，没有的话创建
            val scheduleConfig2 = OutputInfo.OutputScheduleConfig()
            scheduleConfig2.timeSegment = OutputInfo.TimeSegment()
            scheduleConfigs?.add(scheduleConfig2)
        } else if ((if (scheduleConfigs == null) 0 else scheduleConfigs!!.size) < 2) {
            val scheduleConfig2 = OutputInfo.OutputScheduleConfig()
            scheduleConfig2.timeSegment = OutputInfo.TimeSegment()
            scheduleConfigs?.add(scheduleConfig2)
        }
    }

    /**
     * Makes sure index 0 exists by adding one blank segment to an empty list. Non-empty and null
     * lists are left alone.
     */
    internal fun ensureOneScheduleSegment() {
        if (scheduleConfigs != null && scheduleConfigs!!.isEmpty()) {
            //第一个时间段，没有的话创建
            val scheduleConfig1 = OutputInfo.OutputScheduleConfig()
            scheduleConfig1.timeSegment = OutputInfo.TimeSegment()
            scheduleConfigs?.add(scheduleConfig1)
        }
    }

    /** 显示继电器输出模式选择  */
    private fun showRelayModeDialog() {
        // Options come from scenarioCap. Each code is shown as its status text and stored as the
        // raw value.
        val items = ArrayList<ActionSheetSelectListDialog.ItemInfo>()
        scenarioCap?.relayMode?.opt?.let {
            for (type in it) {
                val name = OutputModuleStatusEnum.getStatusText(this@ScenarioAddActivity, type)
                items.add(ActionSheetSelectListDialog.ItemInfo(name, type))
            }
        }
        ActionSheetSelectListDialog(this, items,
            object : ActionSheetSelectListDialog.SelectItemClickListener {
                override fun onItemClick(position: Int) {
                    currentScenarioConfig?.relayMode = items[position].value
                    findViewById<TextView>(R.id.relayModeTv).text = items[position].name

                    // Choosing the pulse mode shows the pulse-duration row and any other mode
                    // hides it, so isInputComplete asks for a duration only in pulse mode.
                    findViewById<LinearLayout>(R.id.pulseDurationLl).visibility =
                        if (OutputModuleStatusEnum.Pulse.status == items[position].value) View.VISIBLE else View.GONE
                    updateSaveButtonState()
                }
            }
        ).show()
    }

    /** 显示联动防区选择  */
    private fun showLinkAreaDialog() {
        // Builds one entry per linkable zone across all subsystems in the data manager. The user
        // then picks a set of zones that becomes associateZoneCfg.
        val areaItems = ArrayList<AreaLinkSelectDialog.AreaItem>()

        val dm = Axiom2DataManager.getInstance()
        for (sc in dm.subsysConfigList) {
            // Subsystems without a linkage zone list are skipped.
            if (sc.subSys?.linkageZones != null) {
                val subSysId = sc.subSys?.id ?: 0
                val subSysName = sc.subSys?.name ?: ""

                //解析联动防区信息
                for (linkZone in sc.subSys?.linkageZones ?: emptyList<Int>()) {
                    val linkZoneId: Int = linkZone
                    // A zone already listed under an earlier subsystem is not added again; instead
                    // this subsystem's name is appended. For example, zone 3 in areas A and B
                    // shows "A,B".
                    val combineItem: AreaLinkSelectDialog.AreaItem? =
                        areaItems.find { it -> it.zoneId == linkZoneId }
                    if (null != combineItem) {
                        //重复，合并防区 [区域名全称 (防区名全称)]
                        combineItem.subsysName += "," + subSysName
                    } else {
                        // When there is no status entry, the name falls back to the zone format
                        // string with the id plus one. For example, id 0 is shown with 1.
                        val zoneStatus =
                            dm.getZoneStatusMap()[linkZoneId] as ZoneStatusResp?
                        val zoneName = if (zoneStatus == null) getString(R.string.zone_name_format, (linkZoneId + 1)) else zoneStatus.name
                        // 获取探测器类型信息
                        val emodel = ExtDeviceModelEnum.findByModel(zoneStatus?.model)
                        // The icon comes from the device model's large image if the model is
                        // known, otherwise from the detector type, and otherwise the default
                        // detector icon.
                        val imgId: Int? = if (emodel != null) emodel.largeImg
                            else DetectorType.getDetectorType(zoneStatus?.detectorType)
                            ?.imgId

                        // Zones already in associateZoneCfg start checked, and zones only in
                        // supportAssociatedZone start unchecked. Any other zone is left out of the
                        // list.
                        if (currentScenarioConfig?.associateZoneCfg != null
                            && currentScenarioConfig?.associateZoneCfg!!.contains(linkZoneId)
                        ) {
                            //have link
                            areaItems.add(
                                AreaLinkSelectDialog.AreaItem(
                                    subSysId,
                                    subSysName,
                                    linkZoneId,
                                    zoneName,
                                    imgId ?: R.drawable.alarm_detector_icon_normal,
                                    true
                                )
                            )
                        } else if (currentScenarioConfig?.supportAssociatedZone != null
                            && currentScenarioConfig?.supportAssociatedZone?.contains(linkZoneId) == true
                        ) {
                            //new add for link
                            areaItems.add(
                                AreaLinkSelectDialog.AreaItem(
                                    subSysId,
                                    subSysName,
                                    linkZoneId,
                                    zoneName,
                                    imgId ?: R.drawable.alarm_detector_icon_normal,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }

        // If nothing is linkable, a toast is shown instead of an empty dialog.
        if (areaItems.size == 0) {
            //没有可联动的防区，提示
            val tip = getString(R.string.have_not_linked_area)
            showToast(tip)
            return
        }

        // The chosen set replaces the previous list instead of being added to it. The row text,
        // the combination-mode row and the save button are then refreshed.
        AreaLinkSelectDialog(this, areaItems,
            { zoneList: Set<Int> ->
                if (currentScenarioConfig?.associateZoneCfg == null) {
                    currentScenarioConfig?.associateZoneCfg = ArrayList<Int>()
                } else {
                    currentScenarioConfig?.associateZoneCfg?.clear()
                }
                currentScenarioConfig?.associateZoneCfg?.addAll(zoneList)
                findViewById<TextView>(R.id.linkAreaTv).text =
                    getZoneNamesText(currentScenarioConfig?.associateZoneCfg)
                updateCombineModeVisibility()
                updateSaveButtonState()
            }).show()
    }

    /** 显示具体故障类型选择  */
    private fun showFaultTypeDialog() {
        // Lists every fault type the capability offers, checked when already in the config. A
        // select-all item is put first; it starts checked only if every option is already
        // selected, and with no options at all it starts checked.
        val items = ArrayList<MultiSelectDialog.ItemInfo>()
        // 是否全选
        var selectedAll = true

        scenarioCap?.faultType?.opt?.let {
            for (type in it) {
                val name = OutputModuleStatusEnum.getStatusText(this@ScenarioAddActivity, type)
                if (currentScenarioConfig?.faultType != null && currentScenarioConfig!!.faultType?.contains(
                        type
                    ) == true
                ) {
                    items.add(MultiSelectDialog.ItemInfo(name, true, true, false, type))
                } else {
                    items.add(MultiSelectDialog.ItemInfo(name, false, true, false, type))
                    selectedAll = false
                }
            }
        }
        //添加全选项
        items.add(
            0, MultiSelectDialog.ItemInfo(
                getString(R.string.select_all),
                selectedAll, true, true, null as String?
            )
        )

        MultiSelectDialog(this, items).apply {
            title = getString(R.string.event_sub_type)

            // The list is created if missing, so joinCheckedItems can refill it in place and
            // return the text shown in the sub-event row.
            listener = MultiSelectDialog.SelectListener { newItems ->
                if (currentScenarioConfig?.faultType == null) {
                    currentScenarioConfig?.faultType = ArrayList()
                }
                this@ScenarioAddActivity.findViewById<TextView>(R.id.subEventTypeTv).text =
                    joinCheckedItems(currentScenarioConfig?.faultType, newItems)

                updateSaveButtonState()
            }
        }.show()
    }

    /** 显示具体布撤防类型选择  */
    private fun showArmTypeDialog() {
        // Same as the fault dialog, but without a select-all item.
        val items = ArrayList<MultiSelectDialog.ItemInfo>()

        scenarioCap?.armType?.opt?.let {
            for (type in it) {
                val name = OutputModuleStatusEnum.getStatusText(this@ScenarioAddActivity, type)
                if (currentScenarioConfig?.armType != null && currentScenarioConfig!!.armType?.contains(
                        type
                    ) == true
                ) {
                    items.add(MultiSelectDialog.ItemInfo(name, true, true, false, type))
                } else {
                    items.add(MultiSelectDialog.ItemInfo(name, false, true, false, type))
                }
            }
        }

        MultiSelectDialog(this, items).apply {
            title = getString(R.string.event_sub_type)

            listener = MultiSelectDialog.SelectListener { newItems ->
                if (currentScenarioConfig?.armType == null) {
                    currentScenarioConfig?.armType = ArrayList()
                }
                this@ScenarioAddActivity.findViewById<TextView>(R.id.subEventTypeTv).text =
                    joinCheckedItems(currentScenarioConfig?.armType, newItems)

                updateSaveButtonState()
            }
        }.show()
    }

    /** 显示具体报警类型选择  */
    private fun showAlarmTypeDialog() {
        // Same pattern as the fault dialog, but names come from AlarmTypeEnum string resources.
        val items = ArrayList<MultiSelectDialog.ItemInfo>()
        // 是否全选
        var selectedAll = true

        scenarioCap?.alarmType?.opt?.let {
            for (type in it) {
                // A type code unknown to AlarmTypeEnum gives a null name, and the item is still
                // listed.
                val alarmType = AlarmTypeEnum.fromType(type)
                val name = alarmType?.stringId?.let { getString(it) }
                if (currentScenarioConfig?.alarmType != null && currentScenarioConfig!!.alarmType?.contains(
                        type
                    ) == true
                ) {
                    items.add(MultiSelectDialog.ItemInfo(name, true, true, false, type))
                } else {
                    items.add(MultiSelectDialog.ItemInfo(name, false, true, false, type))
                    selectedAll = false
                }
            }
        }
        //添加全选项
        items.add(
            0, MultiSelectDialog.ItemInfo(
                getString(R.string.select_all),
                selectedAll, true, true, null as String?
            )
        )

        MultiSelectDialog(this, items).apply {
            title = getString(R.string.event_sub_type)

            listener = MultiSelectDialog.SelectListener { newItems ->
                if (currentScenarioConfig?.alarmType == null) {
                    currentScenarioConfig?.alarmType = ArrayList()
                }
                this@ScenarioAddActivity.findViewById<TextView>(R.id.subEventTypeTv).text =
                    joinCheckedItems(currentScenarioConfig?.alarmType, newItems)

                // The alarm types decide whether the linked-zone and combination-mode rows apply,
                // so both are refreshed before the save state.
                updateLinkAreaVisibility()
                updateCombineModeVisibility()
                updateSaveButtonState()
            }
        }.show()
    }

    /**
     * 选择继电器事件类型
     */
    private fun showScenarioTypeDialog() {
        // Offers only the types listed in outputCapInfo.scenarioType.opt, in the fixed order
        // below. With no capability info the sheet is built empty.
        if (null == scenarioTypeDialog) {
            val validTypeList: List<String>? =
                if (null == outputCapInfo) null else outputCapInfo?.scenarioType?.opt

            // 只显示有效的类型项
            val items = ArrayList<ActionSheetSelectListDialog.ItemInfo>()
            if (null != validTypeList) {
                // 报警
                if (validTypeList.contains(ScenarioTypeEnum.Alarm.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.Alarm.stringId),
                            ScenarioTypeEnum.Alarm.type
                        )
                    )
                }
                // 布防
                if (validTypeList.contains(ScenarioTypeEnum.Arm.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.Arm.stringId),
                            ScenarioTypeEnum.Arm.type
                        )
                    )
                }
                // 撤防
                if (validTypeList.contains(ScenarioTypeEnum.Disarm.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.Disarm.stringId),
                            ScenarioTypeEnum.Disarm.type
                        )
                    )
                }
                // 消除告警
                if (validTypeList.contains(ScenarioTypeEnum.ClearAlarm.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.ClearAlarm.stringId),
                            ScenarioTypeEnum.ClearAlarm.type
                        )
                    )
                }
                // 故障
                if (validTypeList.contains(ScenarioTypeEnum.Fault.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.Fault.stringId),
                            ScenarioTypeEnum.Fault.type
                        )
                    )
                }
                // 手动
                if (validTypeList.contains(ScenarioTypeEnum.Manual.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.Manual.stringId),
                            ScenarioTypeEnum.Manual.type
                        )
                    )
                }
                // 时间
                if (validTypeList.contains(ScenarioTypeEnum.Schedule.type)) {
                    items.add(
                        ActionSheetSelectListDialog.ItemInfo(
                            getString(ScenarioTypeEnum.Schedule.stringId),
                            ScenarioTypeEnum.Schedule.type
                        )
                    )
                }
            }

            // Selecting a type reloads the whole form for that type and discards edits made under
            // the previous type. A null value is passed on as an empty string.
            scenarioTypeDialog =
                ActionSheetSelectListDialog(
                    this,
                    items,
                    object : ActionSheetSelectListDialog.SelectItemClickListener {
                        override fun onItemClick(position: Int) {
                            val scenType: String? = items.get(position).value
                            loadScenarioType(scenType ?: "", items.get(position).name)
                            updateSaveButtonState()
                        }
                    }
                )
            scenarioTypeDialog!!.setTitle(R.string.link_event_type)
            scenarioTypeDialog!!.cancelButton?.visibility = View.GONE
            scenarioTypeDialog!!.cancelVisible = false


            // 处理禁用项
            if (null != outputInfo && null != outputInfo!!.scenarioType) {
                // Every type already on the output except the currently selected one goes into
                // disabledValues. In edit mode the type being edited is the selected one at this
                // point, so it stays out of that set.
                for (type in outputInfo!!.scenarioType!!) {
                    if (scenarioType != type) {
                        scenarioTypeDialog?.disabledValues?.add(type)
                    }
                }
            }

            // Preselects the current type, which is null in add mode.
            scenarioTypeDialog!!.selectedValue = scenarioType
        }

        scenarioTypeDialog?.show()
    }


    /**
     * Switches the form to one event type. It resets the working copy, hides every row, shows the
     * rows this type uses, and, when outputInfo already holds a config of this type, copies it in
     * and fills the rows from it.
     */
    private fun loadScenarioType(scenType: String, scenName: String?) {
        this.scenarioType = scenType
        // Only the working object for the chosen kind is reset; the other one keeps whatever it
        // held before.
        if (ScenarioTypeEnum.fromType(scenarioType) == ScenarioTypeEnum.Schedule) {
            scheduleConfigs = ArrayList()
        } else {
            currentScenarioConfig = OutputInfo.OutputScenarioConfig()
        }

        // Hiding everything first means switching types never leaves rows from the previous type
        // visible.
        hideAllConfigLayouts()

        //显示对应类型的配置项
        val name = scenName ?: ScenarioTypeEnum.fromType(scenType)?.let { getString(it.stringId) }
        // The name comes from the clicked item or, in edit mode, from ScenarioTypeEnum.
        findViewById<TextView>(R.id.eventTypeTv).text = name

        // 根据继电器事件类型分别加载展示
        val scenarioTypeEnum = ScenarioTypeEnum.fromType(scenType)
        // Each branch sets scenarioCap, or scheduleCap for Schedule, so the option dialogs offer
        // only what the capability reports for this type.
        scenarioTypeEnum?.let { stEnum ->
            when (stEnum) {
                ScenarioTypeEnum.Alarm -> {
                    // 获取继电器事件配置属性字典集合
                    scenarioCap = outputCapInfo?.alarmCfg
                    // 显示具体报警选择框
                    findViewById<View>(R.id.subEventTypeLl).visibility = View.VISIBLE
                    // 显示触发模式
                    findViewById<View>(R.id.relayModeLl).visibility = View.VISIBLE
                    // 显示触点状态
                    findViewById<View>(R.id.contactStatusLl).visibility = View.VISIBLE

                    // 打开
                    outputInfo?.alarmCfg?.let { cfg ->
                        currentScenarioConfig = cfg.copy()

                        // 具体报警项
                        findViewById<TextView>(R.id.subEventTypeTv).text =
                            getAlarmTypeText(currentScenarioConfig?.alarmType)

                        // 关联防区
                        updateLinkAreaVisibility()

                        // 触发模式
                        findViewById<TextView>(R.id.relayModeTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.relayMode
                            )
                        // The pulse row is shown only in pulse mode, with the stored seconds
                        // formatted; a missing duration is shown as 0.
                        if (currentScenarioConfig?.relayMode == OutputModuleStatusEnum.Pulse.status) {
                            // 显示脉冲时间配置项
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.pulseDurationTv).text =
                                StringUtils.formatDuration(currentScenarioConfig?.pulseDuration ?: 0)
                        } else {
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
                        }

                        // 触点状态
                        (findViewById<View>(R.id.contactStatusTv) as TextView).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.contactStatus
                            )


                        // Combination mode depends on the copied alarm types and zones, so it is
                        // refreshed after they are loaded.
                        updateCombineModeVisibility()
                    }
                }
                ScenarioTypeEnum.Arm -> {
                    // 获取继电器事件配置属性字典集合
                    scenarioCap = outputCapInfo?.armCfg
                    // 显示布撤防类型选择框
                    findViewById<View>(R.id.subEventTypeLl).visibility = View.VISIBLE
                    // 显示触发模式
                    findViewById<View>(R.id.relayModeLl).visibility = View.VISIBLE
                    // 显示触点状态
                    findViewById<LinearLayout>(R.id.contactStatusLl).visibility = View.VISIBLE

                    // 打开
                    outputInfo?.armCfg?.let { cfg ->
                        currentScenarioConfig = cfg.copy()

                        // 布撤防类型项
                        findViewById<TextView>(R.id.subEventTypeTv).text =
                            getOutputStatusText(currentScenarioConfig?.armType)

                        // 触发模式
                        findViewById<TextView>(R.id.relayModeTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.relayMode
                            )
                        if (currentScenarioConfig?.relayMode == OutputModuleStatusEnum.Pulse.status) {
                            // 显示脉冲时间配置项
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.pulseDurationTv).text =
                                StringUtils.formatDuration(currentScenarioConfig?.pulseDuration ?: 0)
                        } else {
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
                        }

                        // 触点状态
                        findViewById<TextView>(R.id.contactStatusTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.contactStatus
                            )
                    }
                }
                ScenarioTypeEnum.Fault -> {
                    // 获取继电器事件配置属性字典集合
                    scenarioCap = outputCapInfo?.faultCfg
                    // 显示具体故障类型选择框
                    findViewById<View>(R.id.subEventTypeLl).visibility = View.VISIBLE
                    // 显示触发模式
                    findViewById<View>(R.id.relayModeLl).visibility = View.VISIBLE
                    // 显示触点状态
                    findViewById<LinearLayout>(R.id.contactStatusLl).visibility = View.VISIBLE

                    // 打开
                    outputInfo?.faultCfg?.let { cfg ->
                        currentScenarioConfig = cfg.copy()

                        // 具体故障项
                        findViewById<TextView>(R.id.subEventTypeTv).text =
                            getOutputStatusText(currentScenarioConfig?.faultType)

                        // 触发模式
                        findViewById<TextView>(R.id.relayModeTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.relayMode
                            )
                        if (currentScenarioConfig?.relayMode == OutputModuleStatusEnum.Pulse.status) {
                            // 显示脉冲时间配置项
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.pulseDurationTv).text =
                                StringUtils.formatDuration(currentScenarioConfig?.pulseDuration ?: 0)
                        } else {
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
                        }

                        // 触点状态
                        findViewById<TextView>(R.id.contactStatusTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.contactStatus
                            )
                    }
                }
                // Disarm, like ClearAlarm, has no sub-event row and shows only relay mode and
                // contact status.
                ScenarioTypeEnum.Disarm -> {
                    // 获取继电器事件配置属性字典集合
                    scenarioCap = outputCapInfo?.disarmCfg
                    // 隐藏具体类型选择
                    // 显示触发模式
                    findViewById<View>(R.id.relayModeLl).visibility = View.VISIBLE
                    // 显示触点状态
                    findViewById<LinearLayout>(R.id.contactStatusLl).visibility = View.VISIBLE

                    // 打开
                    outputInfo?.disarmCfg?.let { cfg ->
                        currentScenarioConfig = cfg.copy()

                        // 触发模式
                        findViewById<TextView>(R.id.relayModeTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.relayMode
                            )
                        if (currentScenarioConfig?.relayMode == OutputModuleStatusEnum.Pulse.status) {
                            // 显示脉冲时间配置项
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.pulseDurationTv).text =
                                StringUtils.formatDuration(currentScenarioConfig?.pulseDuration ?: 0)
                        } else {
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
                        }

                        // 触点状态
                        findViewById<TextView>(R.id.contactStatusTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.contactStatus
                            )
                    }
                }
                ScenarioTypeEnum.ClearAlarm -> {
                    // 获取继电器事件配置属性字典集合
                    scenarioCap = outputCapInfo?.clearAlarmCfg
                    // 隐藏具体类型选择
                    // 显示触发模式
                    findViewById<View>(R.id.relayModeLl).visibility = View.VISIBLE
                    // 显示触点状态
                    findViewById<LinearLayout>(R.id.contactStatusLl).visibility = View.VISIBLE

                    // 打开
                    outputInfo?.clearAlarmCfg?.let { cfg ->
                        currentScenarioConfig = cfg.copy()

                        // 触发模式
                        findViewById<TextView>(R.id.relayModeTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.relayMode
                            )
                        if (currentScenarioConfig?.relayMode == OutputModuleStatusEnum.Pulse.status) {
                            // 显示脉冲时间配置项
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.pulseDurationTv).text =
                                StringUtils.formatDuration(currentScenarioConfig?.pulseDuration ?: 0)
                        } else {
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
                        }

                        // 触点状态
                        findViewById<TextView>(R.id.contactStatusTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.contactStatus
                            )
                    }
                }
                // Manual shows only relay mode, with no contact status row.
                ScenarioTypeEnum.Manual -> {
                    // 获取继电器事件配置属性字典集合
                    scenarioCap = outputCapInfo?.manualCfg
                    // 隐藏具体类型选择
                    // 显示触发模式
                    findViewById<View>(R.id.relayModeLl).visibility = View.VISIBLE

                    // 打开
                    outputInfo?.manualCfg?.let { cfg ->
                        currentScenarioConfig = cfg.copy()

                        // 触发模式
                        findViewById<TextView>(R.id.relayModeTv).text =
                            OutputModuleStatusEnum.getStatusText(
                                this@ScenarioAddActivity,
                                currentScenarioConfig?.relayMode
                            )
                        if (currentScenarioConfig?.relayMode == OutputModuleStatusEnum.Pulse.status) {
                            // 显示脉冲时间配置项
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.pulseDurationTv).text =
                                StringUtils.formatDuration(currentScenarioConfig?.pulseDuration ?: 0)
                        } else {
                            findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
                        }
                    }
                }
                // Schedule uses scheduleCap and the schedule group instead of scenarioCap and the
                // single-event rows.
                ScenarioTypeEnum.Schedule -> {
                    scheduleCap = outputCapInfo?.scheduleCfg
                    findViewById<GroupLayout>(R.id.eventScheduleGl).visibility = View.VISIBLE

                    // When the output has no stored schedule, the list stays empty and the
                    // segments are created later by the ensure helpers.
                    outputInfo?.scheduleCfg?.let { cfg ->
                        if (null != outputInfo) {
                            // 逐项复制配置项
                            if (null != outputInfo!!.scheduleCfg) {
                                for (config in outputInfo!!.scheduleCfg!!) {
                                    // Each stored segment is copied into a new config that holds
                                    // only a copy of its time segment.
                                    val scheduleConfig = OutputInfo.OutputScheduleConfig()
                                    scheduleConfig.timeSegment = config.timeSegment?.copy()
                                    scheduleConfigs?.add(scheduleConfig)
                                }
                            }
                        }

                        // Index 0 and 1 are segments one and two. Any further segments are kept in
                        // the list but not shown.
                        val scheduleConfig1 =
                            if ((if (scheduleConfigs == null) 0 else scheduleConfigs!!.size) > 0) scheduleConfigs!!.get(0) else null
                        val scheduleConfig2 =
                            if ((if (scheduleConfigs == null) 0 else scheduleConfigs!!.size) > 1) scheduleConfigs!!.get(1) else null
                        // Segment rows are shown only when the segment is enabled. The stored
                        // times and contact status are written to the hidden rows as well, so
                        // turning the switch on shows them.
                        if (scheduleConfig1 != null) {
                            val timeSegment1 = scheduleConfig1.timeSegment
                            if (timeSegment1?.enabled == true) {
                                findViewById<ImageView>(R.id.scheduleTimeOneSwitchIv)
                                    .setImageResource(R.drawable.autologin_on)
                                findViewById<LinearLayout>(R.id.scheduleTimeStartOneLl).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.scheduleContactStatusOneLl).visibility =
                                    View.VISIBLE
                            }
                            findViewById<TextView>(R.id.scheduleTimeStartOneTv).text = timeSegment1?.beginTime
                            findViewById<TextView>(R.id.scheduleTimeEndOneTv).text = timeSegment1?.endTime
                            findViewById<TextView>(R.id.scheduleContactStatusOneTv).text =
                                OutputModuleStatusEnum.getStatusText(
                                    this@ScenarioAddActivity,
                                    timeSegment1?.contactStatus
                                )
                        }

                        // Segment two's container appears only when a second segment exists in the
                        // stored config.
                        if (scheduleConfig2 != null) {
                            val timeSegment2 = scheduleConfig2.timeSegment
                            findViewById<LinearLayout>(R.id.scheduleTimeTwoLl).visibility = View.VISIBLE
                            if (timeSegment2?.enabled == true) {
                                // 时间段2已开启时显示其配置项
                                findViewById<ImageView>(R.id.scheduleTimeTwoSwitchIv)
                                    .setImageResource(R.drawable.autologin_on)
                                findViewById<LinearLayout>(R.id.scheduleTimeStartTwoLl).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.scheduleContactStatusTwoLl).visibility =
                                    View.VISIBLE

                            }
                            findViewById<TextView>(R.id.scheduleTimeStartTwoTv).text = timeSegment2?.beginTime
                            findViewById<TextView>(R.id.scheduleTimeEndTwoTv).text = timeSegment2?.endTime
                            findViewById<TextView>(R.id.scheduleContactStatusTwoTv).text =
                                OutputModuleStatusEnum.getStatusText(
                                    this@ScenarioAddActivity,
                                    timeSegment2?.contactStatus
                                )
                        }
                    }
                }
                else -> {}
            }
        }
        // Refreshes the save state for the rows that were just shown.
        updateSaveButtonState()
    }

    /**
     * The linked-zone row applies only when the alarm types include the zone alarm and tamper
     * type. Its text is rebuilt from associateZoneCfg each time it is shown.
     */
    private fun updateLinkAreaVisibility() {
        // 因为alarmType可能为null，直接调用contains会抛出NPE
        if (currentScenarioConfig?.alarmType?.contains(AlarmTypeEnum.ZoneAlarmAndTamper.type) == true) {
            findViewById<LinearLayout>(R.id.linkAreaLl).visibility = View.VISIBLE
            findViewById<TextView>(R.id.linkAreaTv).text =
                getZoneNamesText(currentScenarioConfig?.associateZoneCfg)

        } else {
            findViewById<LinearLayout>(R.id.linkAreaLl).visibility = View.GONE
        }
    }

    /** 隐藏全部配置项  */
    private fun hideAllConfigLayouts() {
        // Resets every type-dependent row; loadScenarioType then shows the rows the new type
        // needs.
        findViewById<View>(R.id.subEventTypeLl).visibility = View.GONE
        findViewById<View>(R.id.linkAreaLl).visibility = View.GONE
        findViewById<View>(R.id.combineModeLl).visibility = View.GONE
        findViewById<View>(R.id.relayModeLl).visibility = View.GONE
        findViewById<View>(R.id.pulseDurationLl).visibility = View.GONE
        findViewById<View>(R.id.contactStatusLl).visibility = View.GONE
        findViewById<View>(R.id.eventScheduleGl).visibility = View.GONE
    }

    /** 更新"保存"按钮状态  */
    internal fun updateSaveButtonState() {
        // The result depends on the visible rows and their texts, not on the config objects.
        val isInputCompleted = isInputComplete()
        findViewById<View>(R.id.saveBtn).isEnabled = isInputCompleted
    }

    /** 判断输入项是否已完成  */
    private fun isInputComplete(): Boolean {
        // 系统联动事件类型未完成
        if (TextUtils.isEmpty((findViewById<View>(R.id.eventTypeTv) as TextView).text.toString())) {
            // Every visible row must have text, and hidden rows are ignored. For example, the
            // pulse duration counts only in pulse mode.
            return false
        }

        // 具体事件类型未完成
        if (findViewById<View>(R.id.subEventTypeLl).visibility == View.VISIBLE) {
            if (TextUtils.isEmpty((findViewById<View>(R.id.subEventTypeTv) as TextView).text.toString())) {
                return false
            }
        }

        // 关联防区未完成
        if (findViewById<View>(R.id.linkAreaLl).visibility == View.VISIBLE) {
            if (TextUtils.isEmpty((findViewById<View>(R.id.linkAreaTv) as TextView).text.toString())) {
                return false
            }
        }

        // 继电器输出模式未完成
        if (findViewById<View>(R.id.relayModeLl).visibility == View.VISIBLE) {
            if (TextUtils.isEmpty((findViewById<View>(R.id.relayModeTv) as TextView).text.toString())) {
                return false
            }
        }

        // 脉冲时间未完成
        if (findViewById<View>(R.id.pulseDurationLl).visibility == View.VISIBLE) {
            if (TextUtils.isEmpty((findViewById<View>(R.id.pulseDurationTv) as TextView).text.toString())) {
                return false
            }
        }

        // 触点状态未完成
        if (findViewById<View>(R.id.contactStatusLl).visibility == View.VISIBLE) {
            if (TextUtils.isEmpty((findViewById<View>(R.id.contactStatusTv) as TextView).text.toString())) {
                return false
            }
        }

        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {

            // A schedule needs at least one enabled segment, judged by whether that segment's
            // start row is visible.
            if (findViewById<LinearLayout>(R.id.scheduleTimeStartOneLl).getVisibility()
                == View.GONE && findViewById<LinearLayout>(R.id.scheduleTimeStartTwoLl).getVisibility() == View.GONE
            ) {
                return false
            }
        }

        //开始、结束时间不能为空
        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {
            // Each visible schedule row, meaning the times and contact status of both segments,
            // must also be filled.
            if (findViewById<LinearLayout>(R.id.scheduleTimeStartOneLl).getVisibility()
                == View.VISIBLE
            ) {
                if (TextUtils.isEmpty((findViewById<View>(R.id.scheduleTimeStartOneTv) as TextView).text.toString())) {
                    return false
                }
            }
        }
        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {
            if (findViewById<LinearLayout>(R.id.scheduleTimeEndOneLl).getVisibility()
                == View.VISIBLE
            ) {
                if (TextUtils.isEmpty((findViewById<View>(R.id.scheduleTimeEndOneTv) as TextView).text.toString())) {
                    return false
                }
            }
        }

        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {
            if (findViewById<LinearLayout>(R.id.scheduleContactStatusOneLl).getVisibility()
                == View.VISIBLE
            ) {
                if (TextUtils.isEmpty((findViewById<View>(R.id.scheduleContactStatusOneTv) as TextView).text.toString())) {
                    return false
                }
            }
        }



        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {
            if (findViewById<LinearLayout>(R.id.scheduleTimeStartTwoLl).getVisibility()
                == View.VISIBLE
            ) {
                if (TextUtils.isEmpty((findViewById<View>(R.id.scheduleTimeStartTwoTv) as TextView).text.toString())) {
                    return false
                }

            }
        }

        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {
            if (findViewById<LinearLayout>(R.id.scheduleTimeEndTwoLl).getVisibility()
                == View.VISIBLE
            ) {
                if (TextUtils.isEmpty((findViewById<View>(R.id.scheduleTimeEndTwoTv) as TextView).text.toString())) {
                    return false
                }
            }
        }

        if (findViewById<GroupLayout>(R.id.eventScheduleGl).visibility == View.VISIBLE) {
            if (findViewById<LinearLayout>(R.id.scheduleContactStatusTwoLl).getVisibility()
                == View.VISIBLE
            ) {
                if (TextUtils.isEmpty((findViewById<View>(R.id.scheduleContactStatusTwoTv) as TextView).text.toString())) {
                    return false
                }
            }
        }

        // Every visible row has text.
        return true
    }

    /** 更新组合模式显隐  */
    private fun updateCombineModeVisibility() {
        // 只有选择报警类型包含防区防拆时，当关联防区大于1项，才会显示组合模式,否则不显示
        val size =
            if (currentScenarioConfig?.associateZoneCfg == null) 0 else currentScenarioConfig?.associateZoneCfg!!.size

        // Shown only when the zone alarm and tamper type is selected and more than one zone is
        // linked. For example, two zones show the row and one zone hides it.
        if (size > 1 && currentScenarioConfig?.alarmType?.contains(
                AlarmTypeEnum.ZoneAlarmAndTamper.type
            ) == true
        ) {
            findViewById<LinearLayout>(R.id.combineModeLl).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.combineModeLl).visibility = View.GONE
        }

        // 更新UI
        if (currentScenarioConfig?.alarmLogic == "and") {
            // The icon follows alarmLogic even while the row is hidden.
            findViewById<ImageView>(R.id.combineModeSwitchIv).setImageResource(R.drawable.autologin_on)
        } else {
            findViewById<ImageView>(R.id.combineModeSwitchIv).setImageResource(R.drawable.autologin_off)
        }
    }

    /**
     * Shared helper for the multi-select dialogs.
     */
    companion object {
        /** 获取复选对话框的选中成员  */
        fun joinCheckedItems(
            recordList: MutableList<String>?,
            items: List<MultiSelectDialog.ItemInfo>?
        ): String {
            val text = StringBuilder()
            // The target list is cleared and refilled in place, so the caller's config list ends
            // up holding exactly the checked types.
            recordList?.clear()
            if (null != items) {
                for (item in items) {
                    // The select-all item is skipped, so only real options reach the list and the
                    // text.
                    if (item.checked && !item.isSelectAll) {
                        val type = item.type
                        // An item with a null type still adds its name to the text.
                        if (null != type && recordList != null) {
                            recordList.add(type)
                        }
                        // Names are joined with commas; for example, checked A and B give "A,B".
                        // With nothing checked, both the list and the text end up empty.
                        if (text.length > 0)
                            text.append(",")
                        text.append(item.name)
                    }
                }
            }
            return text.toString()
        }
    }
}
