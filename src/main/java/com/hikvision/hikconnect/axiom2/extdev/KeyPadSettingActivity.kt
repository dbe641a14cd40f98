/*
 * Drives the settings screen for one keypad attached to an alarm panel. onCreate reads the keypad
 * id, model, name and serial from the intent and wires each row to a presenter call or a picker.
 * It then merges three panel requests into one subscription whose observer returns to
 * onKeypadLoaded. That method stores the keypad config, capability and module lock, and shows each
 * row only when the capability reports that field. Pickers and dialogs in the Launcher companion
 * are built on first use, kept in activity fields and reused, so their options reflect the data
 * present when they were first built.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadCapResp
import com.hikvision.hikconnect.axiom2.http.bean.KeypadInfo
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.LockStatusEnum
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.util.AlarmTimePickerBuilder
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_key_pad_setting_axiom2_component.*

import com.hikvision.hikconnect.R
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.Axiom2CacheManager
import unnamed.ListPicker
import unnamed.NameInputDialog
import unnamed.OptionPickerBuilder
import unnamed.SimpleOptionsSelectListener

/**
 * The screen is reached through Launcher.start and talks to KeyPadSettingPresenter through the
 * KeyPadSettingContract.View callbacks, of which onKeypadLoaded is the one shown here.
 */
class KeyPadSettingActivity : BaseActivity(), KeyPadSettingContract.View {
    /**
     * Stays -1 when the intent carries no id; the initial load is skipped in that case.
     */
    private var keypadId = -1
    private var deleteDialog: AlertDialog? = null
    /**
     * The field starts at 2, but onCreate always overwrites it with the intent value, which
     * defaults to 1.
     */
    private var flag = 2
    private var presenter: KeyPadSettingPresenter? = null
    private var model: String? = null
    private var deviceName: String? = null
    private var serialNo: String? = null
    private var keypadInfo: KeypadInfo? = null
    private var signalStrength: Int? = null

    private val ledTimeRequestCode = 101

    private var deviceNameDialog: NameInputDialog? = null
    private var keypadCap: KeypadCapResp.KeypadCap? = null
    private var moduleLock: ModuleLockResp.ModuleLock? = null

    /**
     * Filled in place by onKeypadLoaded, with clear and add rather than reassignment, and handed
     * to the subsystem dialog when that dialog is first built.
     */
    private var subSystemItems: MutableList<MultiSelectDialog.ItemInfo> = arrayListOf()
    private var subsystemDialog: MultiSelectDialog<MultiSelectDialog.ItemInfo>? = null
    /**
     * Set from the subsystem dialog's selection callback.
     */
    private var selectedIndex = -1

    /**
     * Each item's subscript holds the raw interval in seconds as text, and its label holds the
     * formatted time.
     */
    private var heartBeatOptions: ArrayList<ActionSheetListDialog.ItemInfo> = arrayListOf()
    private var heartBeatDialog: ActionSheetListDialog<ActionSheetListDialog.ItemInfo>? = null

    private var deviceModel: ExtDeviceModelEnum? = null
    private var lockTimeBuilder: AlarmTimePickerBuilder? = null
    private var lockTimePicker: ListPicker<String>? = null
    private var attemptsPicker: ListPicker<String>? = null
    private var moduleLockCap: ModuleLockCapResp.ModuleLockCap? = null

    /**
     * Read once when the activity is constructed. It gates renaming, deletion and every
     * configurable row in onKeypadLoaded.
     */
    private val hasPermission = Axiom2Utils.isParameterConfigEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_key_pad_setting_axiom2_component)
        // The default values match the ones Launcher.start writes, so an activity started without
        // extras has keypadId -1 and an empty name and serial.
        keypadId = intent.getIntExtra(Launcher.KEYPAD_ID_KEY, -1)
        flag = intent.getIntExtra(Launcher.FLAG_KEY, 1)
        model = intent.getStringExtra(Launcher.MODEL_KEY)
        signalStrength = intent.getIntExtra(Launcher.SIGNAL_STRENGTH, Launcher.SIGNAL_STRENGTH_DEF_VALUE)
        deviceName = intent.getStringExtra(Launcher.DEV_NAME_KEY)
        serialNo = intent.getStringExtra(Launcher.SEQ_KEY)
        // The presenter must exist before the listeners below, which reach it through null-safe
        // calls.
        presenter = KeyPadSettingPresenter(this, this)

        title_bar.setTitle(R.string.setting)
        title_bar.setBackClickListener(View.OnClickListener { handleBackNavigation() })

        // Without parameter-config permission the name loses its edit icon, and the delete button
        // is hidden rather than disabled.
        if (hasPermission) {
            tv_name.setOnClickListener { Launcher.showDeviceNameDialog(this, deviceName) }

            btn_del.visibility = View.VISIBLE
            btn_del.setOnClickListener { Launcher.showDeleteDialog(this) }
        } else {
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            btn_del.visibility = View.GONE
        }
        sub_system_item?.setOnClickListener { Launcher.showSubsystemDialog(this@KeyPadSettingActivity) }

        // The switch is flipped right away, before the presenter request finishes.
        keypad_buzzer_item.setOnSwitchListener {
            keypad_buzzer_item.setSwitchState(it)
            presenter?.setBuzzerStatus(it)
        }
        arm_key_item.setOnSwitchListener {
            arm_key_item.setSwitchState(it)
            presenter?.setArmByKey(it)
        }
        // The switch state and its negation go to the presenter together. Nothing changes on
        // screen here; the LED row is redrawn through updateLedTime.
        bg_led_item.setOnSwitchListener { presenter?.updateLedConfig(it, !it, null, null, 7) }
        led_time_item.setOnClickListener {
            // copyKeypadInfo uses !!, so tapping this row needs a non-null presenter. The picked
            // times come back through onActivityResult under ledTimeRequestCode.
            LEDTimePickerActivity.start(
                this@KeyPadSettingActivity,
                ledTimeRequestCode,
                presenter!!.copyKeypadInfo(),
                presenter?.startTime,
                presenter?.endTime
            )
        }
        locked_time_item.setOnClickListener { Launcher.showLockTimePicker(this) }
        // Passes the max tries value held at tap time, so the picker's selection is reset on every
        // open.
        most_tries_times_item.setOnClickListener { Launcher.showAttemptsPicker(this, this.moduleLock?.maxTryTimes) }
        tv_unlock.setOnClickListener { presenter?.unlockExtModule() }
        heart_item.setOnClickListener { Launcher.showHeartBeatDialog(this) }

        alarm_voice.setOnSwitchListener { presenter?.setAlarmVoicePrompt(it) }

        mute_medical.setOnSwitchListener { presenter?.setMuteMedicalAlarm(it) }

        // Only the without-password flag is sent; every other field is null, with offset 8.
        keypad_withoutpwd.setOnSwitchListener {
            presenter?.updateKeypadConfig(name = null,
                    highlightIllegalKeypad = null,
                    mediaSystemInfo = null,
                    volume = null,
                    tone = null,
                    fixedKeyMode = null,
                    offset = 8,
                    withoutPwd = it)
        }
        // Signal test and find-me open the same screen with the same keypad and signal strength.
        // Only the final boolean differs: false for the signal test, true for find-me.
        signal_test.setOnClickListener {
            DetectionActivity.startActivity(this@KeyPadSettingActivity, keypadId, signalStrength, false)
        }
        findme_test.setOnClickListener {
            DetectionActivity.startActivity(this@KeyPadSettingActivity, keypadId, signalStrength, true)
        }

        // Must run before the user-guide check, because bindDeviceInfo is what sets deviceModel
        // from the model extra.
        bindDeviceInfo()

        deviceModel?.userGuide?.takeIf { !it.isNullOrEmpty() }?.let {
            user_guide.visibility = View.VISIBLE
            user_guide.setOnClickListener {
                Axiom2Utils.goToH5Page(this@KeyPadSettingActivity, deviceModel?.userGuide)
            }
        }

        // Request the keypad list, the keypad capability (only once) and the module lock config together
        presenter?.let {
            // The field is copied into a local value so the check and the observer use the same
            // id.
            val keypadId = keypadId
            val deviceId = it.deviceId
            if (deviceId != null && keypadId != -1) {
                it.view.showWaitingDialog()
                val requestList = ArrayList<Observable<BaseResponseStatusResp>>()
                // Each response type is cast to BaseResponseStatusResp so that Observable.merge
                // can combine them. Merge subscribes to all sources at once and emits in the order
                // responses arrive.
                requestList.add(Axiom2HttpUtil.getAllKeypadConfig(deviceId) as Observable<BaseResponseStatusResp>)
                // The capability request is added only when the presenter holds no cached
                // capability, so the merged stream carries two or three responses.
                if (it.keypadCap == null) {
                    requestList.add(Axiom2HttpUtil.getKeypadCap(deviceId) as Observable<BaseResponseStatusResp>)
                }
                requestList.add(Axiom2HttpUtil.getModuleLockConfig(deviceId) as Observable<BaseResponseStatusResp>)
                val observable = Observable.merge(requestList)
                it.subscribe(observable, it.KeypadConfigObserver(keypadId, it.view))
            }
        }
    }

    /**
     * Any of the three parameters may be null. Each group below checks its own capability field
     * and hides its row when that field is absent.
     */
    override fun onKeypadLoaded(keypadInfoParam: KeypadInfo?,
                                keypadCapParam: KeypadCapResp.KeypadCap?,
                                moduleLockParam: ModuleLockResp.ModuleLock?) {
        this.keypadInfo = keypadInfoParam
        this.keypadCap = keypadCapParam
        this.moduleLock = moduleLockParam

        // The name and serial from the panel replace the intent values, even when they are null.
        // bindDeviceInfo still keeps the old text on screen when the new value is null or empty.
        this.deviceName = this.keypadInfo?.keypad?.name
        this.serialNo = this.keypadInfo?.keypad?.seq
        bindDeviceInfo()
        // All configurable rows below are updated only with permission. The signal test and
        // find-me rows further down are updated either way.
        if (hasPermission) {
            if (this.keypadCap?.buzzerEnabled != null) {
                keypad_buzzer_item.visibility = View.VISIBLE
                keypad_buzzer_item.setSwitchState(this.keypadInfo?.keypad?.buzzerEnabled ?: false)
            } else {
                keypad_buzzer_item.visibility = View.GONE
            }
            if (keypadCap?.swipingCardEnabled != null) {
                swiping_card_item.visibility = View.VISIBLE
                swiping_card_item.setSwitchState(keypadInfo?.keypad?.swipingCardEnabled ?: false)
            } else {
                swiping_card_item.visibility = View.GONE
            }
            if (keypadCap?.armByKeyEnabled != null) {
                arm_key_item.visibility = View.VISIBLE
                arm_key_item.setSwitchState(keypadInfo?.keypad?.armByKeyEnabled ?: false)
                tv_function_btn_tip.visibility = View.VISIBLE
            } else {
                arm_key_item.visibility = View.GONE
                tv_function_btn_tip.visibility = View.GONE
            }

            if (keypadCap?.setLEDCFG != null) {
                // An empty or missing time list is shown as an always-on background LED with no
                // time row.
                if (keypadInfo?.keypad?.setLEDCFG?.timeCFGList.isNullOrEmpty()) {
                    updateLedTime(true, null, null)
                } else {
                    // The LED stays on when no time segment is enabled
                    val enabled = !keypadInfo?.keypad?.setLEDCFG?.timeCFGList!![0].timeSegment?.enabled!!
                    updateLedTime(enabled,
                            keypadInfo?.keypad?.setLEDCFG?.timeCFGList!![0].timeSegment?.beginTime,
                            keypadInfo?.keypad?.setLEDCFG?.timeCFGList!![0].timeSegment?.endTime)
                }
            } else {
                bg_led_item.visibility = View.VISIBLE
                led_time_item.visibility = View.GONE
            }

            // With no lock config, all three lock rows are hidden. Otherwise the unlock row
            // appears only when status equals the lock constant's name.
            if (moduleLock == null) {
                locked_time_item.visibility = View.GONE
                most_tries_times_item.visibility = View.GONE
                rly_lock.visibility = View.GONE
            } else {
                locked_time_item.visibility = View.VISIBLE
                // lockedTime is in seconds and is shown through StringUtils.formatSeconds; a null
                // value gives an empty label.
                locked_time_item.setContent(moduleLock?.lockedTime?.let { StringUtils.formatSeconds(it) } ?: "")
                most_tries_times_item.visibility = View.VISIBLE
                most_tries_times_item.setContent(moduleLock?.maxTryTimes.toString())
                if (moduleLock?.status == LockStatusEnum.lock.name)
                    rly_lock.visibility = View.VISIBLE
                else
                    rly_lock.visibility = View.GONE
            }

            if (keypadCap?.subSystemNo != null) {
                this@KeyPadSettingActivity.sub_system_item.visibility = View.VISIBLE

                // 更新设备已关联的子系统
                subSystemItems.clear()
                // When the keypad lists the subsystems it supports, that list is the base.
                // Otherwise the items come from the capability range.
                val subSystemNo = keypadInfo?.keypad?.supportLinkageSubSystemList
                val content = StringBuilder()
                var isAllSelected = true
                if (subSystemNo != null) {
                    for (item in subSystemNo) {
                        val subSystemNumber = item.toInt()
                        val subName = Axiom2DataManager.getInstance().getSubSystemName(subSystemNumber)
                                ?: getString(R.string.subsystem_name_format, subSystemNumber)
                        // An item is checked when the keypad's subSystem list contains its number.
                        // A single unchecked item clears isAllSelected.
                        if (keypadInfo?.keypad?.subSystem?.contains(subSystemNumber) == true) {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(subName, true, true, false, subSystemNumber))
                        } else {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(subName, false, true, false, subSystemNumber))
                            isAllSelected = false
                        }
                    }
                    // Linked subsystems that are not in the supported list are still shown as checked
                    keypadInfo?.keypad?.subSystem?.let { subSystem ->
                        for (item in subSystem) {
                            val subSystemNumber = item.toInt()
                            if (subSystemItems.find { it.id == subSystemNumber } == null) {
                                val subName = Axiom2DataManager.getInstance().getSubSystemName(subSystemNumber)
                                        ?: getString(R.string.subsystem_name_format, subSystemNumber)
                                subSystemItems.add(MultiSelectDialog.ItemInfo(subName, true, true, false, subSystemNumber))
                            }
                        }
                    }
                    subSystemItems.sortBy { it.id }
                } else {
                    // A missing bound counts as 0. For example, min 1, max 4 and linked [2] give
                    // four items, with only subsystem 2 checked.
                    val min = keypadCap?.subSystemNo?.min ?: 0
                    val max = keypadCap?.subSystemNo?.max ?: 0
                    for (subSystemNumber in min..max) {
                        val subName = Axiom2DataManager.getInstance().getSubSystemName(subSystemNumber)
                                ?: getString(R.string.subsystem_name_format, subSystemNumber)
                        if (keypadInfo?.keypad?.subSystem?.contains(subSystemNumber) == true) {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(subName, true, true, false, subSystemNumber))
                        } else {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(subName, false, true, false, subSystemNumber))
                            isAllSelected = false
                        }
                    }
                }

                // The label reads "all subsystems" only when every item is checked and the item
                // count equals the capability's subSystem max. Otherwise it lists the checked
                // names joined by commas.
                if (isAllSelected && subSystemItems.size == keypadCap?.subSystem?.max) {
                    content.append(getString(R.string.all_subsys))
                } else {
                    for (info in subSystemItems) {
                        if (!info.isSelectAll && info.checked) {
                            if (content.isNotEmpty()) {
                                content.append(",")
                            }
                            content.append(info.name)
                        }
                    }
                }

                // The select-all entry is added after the label is built, so it never appears in
                // the label. It is marked with id -100 and the select-all flag, and only lists
                // with two or more items get it.
                if (subSystemItems.size > 1) {
                    subSystemItems.add(0, MultiSelectDialog.ItemInfo(getString(R.string.select_all), isAllSelected, true, true, -100))
                }

                // When nothing is checked, the row shows the "not linked" text instead of an empty
                // label.
                if (content.isEmpty()) {
                    this@KeyPadSettingActivity.sub_system_item.setContent(getString(R.string.unrelate_now))
                } else {
                    this@KeyPadSettingActivity.sub_system_item.setContent(content.toString())
                }
            } else {
                this@KeyPadSettingActivity.sub_system_item.visibility = View.GONE
            }

            // The row shows the current interval formatted from seconds, or an empty label when
            // the keypad reports none. The options offered come later from the capability in
            // showHeartBeatDialog.
            if (keypadCap?.heartBeatInterval != null) {
                heart_item.visibility = View.VISIBLE
                keypadInfo?.keypad?.heartBeatInterval?.let { heartBeatInterval ->
                    heart_item.setContent(StringUtils.formatSeconds(heartBeatInterval))
                } ?: run {
                    heart_item.setContent("")
                }
            } else {
                heart_item.visibility = View.GONE
            }

            if (keypadCap?.alarmVoicePromptEnabled != null) {
                alarm_voice.visibility = View.VISIBLE
                alarm_voice.setSwitchState(keypadInfo?.keypad?.alarmVoicePromptEnabled ?: false)
            } else {
                alarm_voice.visibility = View.GONE
            }

            if (keypadCap?.muteMedicalAlarmEnabled != null) {
                mute_medical.visibility = View.VISIBLE
                mute_medical.setSwitchState(keypadInfo?.keypad?.muteMedicalAlarmEnabled ?: false)
            } else {
                mute_medical.visibility = View.GONE
            }

            // The section label and switch follow the capability. The extra notice below is shown
            // only while arming without a password is switched on.
            if (keypadCap?.armWithoutKeyPasswordEnabled != null) {
                keypad_withoutpwd.visibility = View.VISIBLE
                tv_keypad_without_pwd.visibility = View.VISIBLE
                keypad_withoutpwd.setSwitchState(keypadInfo?.keypad?.armWithoutKeyPasswordEnabled ?: false)
                if (keypadInfo?.keypad?.armWithoutKeyPasswordEnabled == true) {
                    tv_without_pwd.visibility = View.VISIBLE
                } else {
                    tv_without_pwd.visibility = View.GONE
                }
            } else {
                keypad_withoutpwd.visibility = View.GONE
                tv_keypad_without_pwd.visibility = View.GONE
            }
        }
        // The signal test also needs the app to pass isParameterConfigOrCloudApp. Find-me depends
        // only on the capability flag.
        val isConfigOrCloudApp = Axiom2Utils.isParameterConfigOrCloudApp()
        if (keypadCap?.isSupportSignalTest == true && isConfigOrCloudApp) {
            signal_test.visibility = View.VISIBLE
        } else {
            signal_test.visibility = View.GONE
        }

        if (keypadCap?.isSupportFindMe == true) {
            this.findme_test.visibility = View.VISIBLE
        } else {
            this.findme_test.visibility = View.GONE
        }

    }

    /**
     * Null or empty values leave the current text in place, so intent values stay on screen when
     * the loaded config has none.
     */
    private fun bindDeviceInfo() {
        deviceName?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            tv_name.text = deviceName
        }
        serialNo?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            // The serial is appended to a localized label.
            tv_seq.text = getString(R.string.scan_device_serial_no) + serialNo
        }
        // An unknown model leaves deviceModel null, and the generic keypad image is used instead.
        deviceModel = ExtDeviceModelEnum.findByModel(model)
        iv_photo.setImageResource(deviceModel?.smallImg
                ?: ExtDevType.KeyPad.smallImgResId)
    }

    /**
     * Hardware back and the title-bar back button share one path.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        // With flag 2 the main screen is opened with argument 5 before this screen closes; any
        // other flag just closes it.
        if (flag == 2) {
            Axiom2MainActivity.start(this, 5)
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            ledTimeRequestCode -> {
                val startTime = data?.getStringExtra(Launcher.KEY_START_TIME)
                val endTime = data?.getStringExtra(Launcher.KEY_END_TIME)
                presenter?.let {
                    // The presenter's start and end times are updated first. The save then sends a
                    // copy whose LED config is rebuilt, not the presenter's own keypad info.
                    val info = it.copyKeypadInfo()
                    it.startTime = startTime
                    it.endTime = endTime
                    // The LED config is replaced with a new object. When the presenter has no time
                    // list, the saved list stays empty.
                    info.keypad?.setLEDCFG = KeypadInfo.SetLEDCFG()
                    info.keypad?.setLEDCFG?.timeCFGList = ArrayList()
                    if (it.keypadInfo?.keypad?.setLEDCFG?.timeCFGList != null) {
                        // Copy the current time segments, then apply the picked times to the first one
                        val timeCFGListItems = it.keypadInfo?.keypad?.setLEDCFG?.timeCFGList?.map { timeCFGListItem ->
                            timeCFGListItem.copy()
                        }
                        info.keypad?.setLEDCFG?.timeCFGList?.addAll(timeCFGListItems!!)

                        // Only the first segment gets the picked times, and an empty or missing
                        // value keeps the copied time.
                        if (!startTime.isNullOrEmpty()) {
                            info.keypad?.setLEDCFG?.timeCFGList!![0].timeSegment?.beginTime = startTime
                        }
                        if (!endTime.isNullOrEmpty()) {
                            info.keypad?.setLEDCFG?.timeCFGList!![0].timeSegment?.endTime = endTime
                        }
                    }
                    // Saved with offset 8. The copy must carry a keypad with a non-null id, or the
                    // !! throws.
                    it.saveKeypadConfig(info.keypad?.id!!, info, 8)
                }
            }
        }
    }


    /**
     * Only the switch state decides whether the time row is shown, but its label is always
     * refreshed. For example, begin 08:00 and end 18:00 give "08:00-18:00"; a missing bound gives
     * an empty label.
     */
    private fun updateLedTime(enable: Boolean, beginTime: String?, endTime: String?) {
        bg_led_item.visibility = View.VISIBLE
        bg_led_item.setSwitchState(enable)
        if (enable) {
            led_time_item.visibility = View.GONE
        } else {
            led_time_item.visibility = View.VISIBLE
            // 显示开始和结束时间段
        }
        if (!beginTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            led_time_item.setContent("$beginTime-$endTime")
        } else {
            led_time_item.setContent("")
        }
    }

    /**
     * Holds the intent and result keys shared with LEDTimePickerActivity, and the builders for
     * dialogs whose instances live in activity fields.
     */
    companion object Launcher {
        const val KEYPAD_ID_KEY = "keypad_id_key"
        const val FLAG_KEY = "flag_key"
        const val MODEL_KEY = "model_key"
        const val SIGNAL_STRENGTH = "signal_strength"
        const val SIGNAL_STRENGTH_DEF_VALUE = -1
        const val DEV_NAME_KEY = "dev_name_key"
        const val SEQ_KEY = "seq_key"

        const val KEY_START_TIME = "key_start_time"
        const val KEY_END_TIME = "key_end_time"

        /**
         * flag defaults to 1 and signal strength to -1, the same defaults onCreate uses when
         * reading the extras.
         */
        @JvmStatic
        fun start(keyPadId: Int?,
                  context: Context,
                  model: String?,
                  deviceName: String?,
                  serialNo: String?,
                  flag: Int = 1,
                  signalStrength: Int? = SIGNAL_STRENGTH_DEF_VALUE) {
            val intent = Intent(context, KeyPadSettingActivity::class.java)
            intent.run {
                putExtra(KEYPAD_ID_KEY, keyPadId)
                putExtra(FLAG_KEY, flag)
                putExtra(MODEL_KEY, model)
                putExtra(SIGNAL_STRENGTH, signalStrength)
                putExtra(DEV_NAME_KEY, deviceName)
                putExtra(SEQ_KEY, serialNo)
                context.startActivity(this)
            }
        }

        @JvmStatic
        fun showDeviceNameDialog(activity: KeyPadSettingActivity,
                                 deviceName: String?) {
            // The dialog is built once, so its max length comes from the capability held at first
            // open, or 32 without one. Later opens only pass the current name.
            if (activity.deviceNameDialog == null) {
                activity.deviceNameDialog = NameInputDialog(activity,
                        object : NameInputDialog.PwdInputCallback {
                            override fun onClickOk(input: String) {
                                // Only the name is sent, with offset 2; every other field is null.
                                activity.presenter?.updateKeypadConfig(name = input,
                                        highlightIllegalKeypad = null,
                                        mediaSystemInfo = null,
                                        volume = null,
                                        tone = null,
                                        fixedKeyMode = null,
                                        offset = 2,
                                        withoutPwd = null)
                            }

                            override fun onClickCancel() {}
                        })
                        .setTitle(R.string.axiom_device_name)
                        .setMaxLength(activity.keypadCap?.name?.max ?: 32)
                        .setCancelText(R.string.hc_public_cancel)
                        .setConfirmText(R.string.hc_public_confirm)
                        .setHint(R.string.hint_input_name)
                        .build()
            }
            activity.deviceNameDialog?.show(deviceName)
        }

        @JvmStatic
        fun showDeleteDialog(activity: KeyPadSettingActivity) {
            // The delete request uses the id from the loaded config, which is null until
            // onKeypadLoaded has run. The name comes from the activity field.
            if (activity.deleteDialog == null) {
                activity.deleteDialog = AlertDialog.Builder(activity)
                        .setMessage(R.string.is_to_delete)
                        .setPositiveButton(R.string.hc_public_confirm) { _, _ ->
                            activity.presenter?.deleteExtModule(activity.keypadInfo?.keypad?.id,
                                    activity.deviceName)
                        }
                        .setNegativeButton(R.string.hc_public_cancel, null)
                        .create()
            }
            activity.deleteDialog?.show()
        }

        @JvmStatic
        fun showSubsystemDialog(activity: KeyPadSettingActivity) {
            if (activity.subsystemDialog == null) {
                // The item list is handed over at first build. Later loads refill that same list
                // object, but the dialog itself is not rebuilt.
                activity.subsystemDialog = MultiSelectDialog(activity, activity.subSystemItems)
                activity.subsystemDialog?.hSubTitle = activity.getString(R.string.relate_subsys)
                activity.subsystemDialog?.onSelectListener =
                        object : MultiSelectDialog.OnSelectListener<MultiSelectDialog.ItemInfo> {
                            override fun onSelected(infos: ArrayList<out MultiSelectDialog.ItemInfo>,
                                                    selectedIndex: Int) {
                                activity.selectedIndex = selectedIndex
                                // The checked items go to the presenter, and the selected index is
                                // kept on the activity.
                                activity.presenter?.updateSubSystem(infos)
                            }
                        }
            }
            activity.subsystemDialog?.show()
        }

        @JvmStatic
        fun showLockTimePicker(activity: KeyPadSettingActivity) {
            if (activity.lockTimePicker == null) {
                // The lock capability comes from the cache for the current device id, not from the
                // keypad load.
                activity.moduleLockCap = Axiom2CacheManager.getInstance()
                        .getModuleLockCap(Axiom2DataManager.getInstance().getDeviceId())
                activity.lockTimeBuilder = AlarmTimePickerBuilder()
                        .setContext(activity)
                        .setRange(activity.moduleLockCap?.lockedTime?.max ?: 30 * 60,
                                activity.moduleLockCap?.lockedTime?.min ?: 5)
                        .initData()
                        .setOnOptionsSelectListener(object : SimpleOptionsSelectListener {
                            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) {
                                // The picker's two column indices are passed through unchanged;
                                // the presenter turns them into a time.
                                activity.presenter?.updateLockTime(options1, options2)
                            }
                        })
                // Example with min 5: lockedTime 125 gives 2 and 5, and since 2 is not 5/60 = 0
                // the selection is (2, 5). lockedTime 30 gives 0 and 30, and the selection is (0,
                // 25), because the first row's second column starts at the min. A missing
                // lockedTime selects (1, 1).
                if (activity.moduleLock?.lockedTime == null) {
                    activity.lockTimeBuilder?.setSelectOptions(1, 1)
                } else {
                    // lockedTime is in seconds; the picker shows minutes and seconds
                    val hour = activity.moduleLock?.lockedTime!! / 60
                    val minutes = activity.moduleLock?.lockedTime!! - hour * 60
                    if (hour == (activity.moduleLockCap?.lockedTime?.min ?: 5) / 60) {
                        activity.lockTimeBuilder?.setSelectOptions(hour, minutes - (activity.moduleLockCap?.lockedTime?.min ?: 5) % 60)
                    } else {
                        activity.lockTimeBuilder?.setSelectOptions(hour, minutes)
                    }
                }
                activity.lockTimeBuilder?.setTitle(activity.getString(R.string.lock_time))
                // The selection is set only here, so reopening the picker after a change keeps the
                // selection from when it was first built.
                activity.lockTimePicker = activity.lockTimeBuilder?.build()
            }
            activity.lockTimePicker?.show()
        }

        @JvmStatic
        fun showAttemptsPicker(activity: KeyPadSettingActivity, maxTryTimes: Int?) {
            if (activity.attemptsPicker == null) {
                val options: ArrayList<String> = ArrayList()
                // The choices are 3, 4 and 5 tries. The picker index plus 3 gives the value, so
                // picking index 1 sends 4.
                for (i in 3..5) {
                    options.add(i.toString())
                }
                activity.attemptsPicker = OptionPickerBuilder(activity, object : SimpleOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int) {
                        activity.presenter?.updateMaxTryTimes(options1 + 3)
                    }
                })
                        .setCancelText(activity.getString(R.string.hc_public_cancel))
                        .setConfirmText(activity.getString(R.string.hc_public_confirm))
                        .setCancelable(false)
                        .build()
                activity.attemptsPicker?.setItems(options)
            }
            // A missing value selects the first entry, 3. Otherwise a value of 5 selects index 2.
            if (maxTryTimes == null) {
                activity.attemptsPicker?.setSelection(0)
            } else {
                activity.attemptsPicker?.setSelection(maxTryTimes - 3)
            }
            activity.attemptsPicker?.show()
        }

        @JvmStatic
        fun showHeartBeatDialog(activity: KeyPadSettingActivity) {
            if (activity.heartBeatDialog == null) {
                // Options are added only when the dialog is first built. If the capability or its
                // options are missing then, the dialog keeps an empty list.
                activity.keypadCap?.heartBeatInterval?.let { it ->
                    it.opt?.forEach {
                        activity.heartBeatOptions.add(ActionSheetListDialog.ItemInfo(StringUtils.formatSeconds(it), it.toString()))
                    }
                }
                activity.heartBeatDialog = ActionSheetListDialog(activity, activity.heartBeatOptions,
                        object : ActionSheetListDialog.SheetItemClickListener {
                            override fun onItemClick(position: Int) {
                                val info = activity.heartBeatOptions[position]
                                // The subscript holds the option in seconds. A missing value sends
                                // 30.
                                activity.presenter?.updateHeartBeat(info.subscript?.toInt() ?: 30)
                            }
                        })

            }
            activity.heartBeatDialog?.show()
        }

    }
}
