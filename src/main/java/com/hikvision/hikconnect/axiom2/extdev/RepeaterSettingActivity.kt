/*
 * Shows the settings page for one repeater, reading its id, model, flag and online state from
 * launch extras. It merges the repeater-list and capability requests through the presenter, whose
 * observer is given the id and reports back through onRepeaterInfoLoaded. That callback stores
 * both results and shows the heartbeat, delete and test rows according to capability and
 * permission. Renaming, heartbeat changes and deletion all go through the presenter; the heartbeat
 * and delete paths build a config from its currentInfo and send it with operation number 3 or 2.
 * The name and heartbeat dialogs are built once, so they keep the capability values present when
 * first opened.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.TestDevType
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterCapResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeaterInfo
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.FindMeTestActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.SignalTestActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.matcher.RepeatersMatchActivity
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_repeater_setting_axiom2_component.*
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2Utils
import unnamed.NameInputDialog

/**
 * desc: 中继器设置页面
 * 
 */
class RepeaterSettingActivity : BaseActivity(), RepeaterSettingContract.View {

    /**
     * 拉起[RepeaterSettingActivity]的启动器.
     */
    companion object {
        /**
         * The defaults flag 2 and online true match the fallbacks onCreate uses when those extras
         * are missing.
         */
        fun start(repeaterId: Int?, context: Context, model: String, flag: Int = 2,
                  online: Boolean = true) {
            launch(repeaterId, context, model,flag, online)
        }

        private fun launch(repeaterId: Int?, context: Context, model: String, flag: Int, online: Boolean) {
            context.startActivity(Intent(context, RepeaterSettingActivity::class.java)
                    .apply {
                        putExtra("repeater_id_key", repeaterId)
                        putExtra("flag_key", flag)
                        putExtra("model_key", model)
                        putExtra("online_key", online)
                    })
        }
    }

    /**
     * Only a result with this request code and RESULT_OK is read as a new device name in
     * onActivityResult.
     */
    private val REQUEST_CODE = 100
    private var presenter: RepeaterSettingPresenter? = null
    private var repeaterInfo: RepeaterInfo? = null
    
    private var repeaterCap: RepeaterCapResp? = null
    
    private var deleteDialog: AlertDialog? = null
    private var nameDialog: NameInputDialog? = null
    private var modelKey: String? = null
    
    private var signalStrength: Int? = null
    private var devName: String? = null
    private var seq: String? = null
    private var heartBeatDialog: ActionSheetListDialog<ActionSheetListDialog.ItemInfo>? = null
    private var deviceModel: ExtDeviceModelEnum? = null
    /**
     * Stays -1 when no id was passed, and onCreate then starts no loading at all.
     */
    private var repeaterId: Int = -1
    
    /**
     * 标志位,默认是2
     * 该值为1时,退出此页面前会先打开主页面
     */
    private var flag : Int = 2
    /**
     * Read once when the activity is constructed, and decides whether the name row is clickable
     * and the delete button is shown.
     */
    private var canEdit = Axiom2Utils.isParameterConfigEnabled()
    /**
     * Filled from the capability options the first time the heartbeat dialog is built; dialog
     * positions index straight into this list.
     */
    private val heartBeatItems = ArrayList<ActionSheetListDialog.ItemInfo>()
    private var online = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(AppResources.layout.activity_repeater_setting_axiom2_component)

        repeaterId = intent.getIntExtra("repeater_id_key", -1)
        flag = intent.getIntExtra("flag_key", 2)
        // The start launcher never puts signal_strength, dev_name_key or seq_key, so after start
        // these are -1, null and null until data loads.
        signalStrength = intent.getIntExtra("signal_strength", -1)
        devName = intent.getStringExtra("dev_name_key")
        seq = intent.getStringExtra("seq_key")
        modelKey = intent.getStringExtra("model_key")
        online = intent.getBooleanExtra("online_key", true)

        presenter = RepeaterSettingPresenter(this, this)

        title_bar.setTitle(AppResources.string.setting)
        title_bar.setBackClickListener(View.OnClickListener { exitActivity() })

        // Without edit permission the name row loses its trailing drawable and gets no click
        // listener, and delete is hidden.
        if (canEdit) {
            tv_name.setOnClickListener { showNameDialog(repeaterInfo?.name) }
            btn_del.visibility = View.VISIBLE
            btn_del.setOnClickListener { showDeleteDialog() }
        } else {
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            btn_del.visibility = View.GONE
        }
        // The listener is always set, but the row only becomes visible in onRepeaterInfoLoaded
        // when editing is allowed and the capability has a heartbeat interval.
        heart_item.setOnClickListener { showHeartBeatDialog() }

        signal_test.setOnClickListener {
            SignalTestActivity.start(this, repeaterId, TestDevType.repeater.name, signalStrength)
        }
        match_test.setOnClickListener {
            startActivity(Intent(this, RepeatersMatchActivity::class.java)
                    .apply {
                        putExtra("ext_dev_id_key", repeaterId)
                    })
        }
        findme_test.setOnClickListener {
            FindMeTestActivity.start(this, TestDevType.repeater.name, repeaterId)
        }

        // Must run before the user-guide check, because it is what sets deviceModel from modelKey.
        updateViews()
        // Plain let rather than ?.let, so the block also runs when deviceModel is null;
        // isNullOrEmpty then hides the guide link.
        deviceModel?.userGuide.let {
            if (!(it.isNullOrEmpty())) {
                user_guide.visibility = View.VISIBLE
                user_guide.setOnClickListener {
                    ARouter.getInstance().navigation(Axiom2Service::class.java).gotoWebActivity(this, deviceModel?.userGuide!!)
                }
            }
        }
        presenter?.let { p ->
            val id = repeaterId
            val deviceSerial = p.deviceSerial
            // With a missing serial or id no request is made, and the page shows only what the
            // launch extras gave.
            if (deviceSerial != null && id != -1) {
                // 同时请求中继器配置和能力集
                val config = Axiom2HttpUtil.getAllRepeater(deviceSerial)
                val capResp = Axiom2HttpUtil.getRepeaterCap(deviceSerial)
                p.view.showWaitingDialog()
                // Merge emits each response as it arrives, in either order; pairing them into one
                // onRepeaterInfoLoaded call is left to RepeaterInfoObserver.
                val observable = Observable.merge(config, capResp)
                p.subscribe(observable, RepeaterSettingPresenter.RepeaterInfoObserver(p, id, p.view))
            }
        }
    }

    /**
     * Overwrites devName and seq with the loaded values so that updateViews shows them; null
     * values leave the earlier text on screen.
     */
    override fun onRepeaterInfoLoaded(repeaterData: RepeaterInfo?, repeaterSettingCap: RepeaterCapResp?) {
        this.repeaterInfo = repeaterData
        this.repeaterCap = repeaterSettingCap
        this.devName = repeaterInfo?.name
        this.seq = repeaterInfo?.seq
        updateViews()
        if (canEdit) {
            // The capability decides whether the row exists at all; the current value only fills
            // its text, and the text is empty when the device reports none.
            if (repeaterCap?.heartBeatInterval != null) {
                heart_item.visibility = View.VISIBLE
                if (repeaterInfo?.heartBeatInterval != null) {
                    heart_item.setContent(StringUtils.formatSeconds(repeaterInfo?.heartBeatInterval!!))
                } else {
                    heart_item.setContent("")
                }
            } else {
                heart_item.visibility = View.GONE
            }
            // Repeated here because the delete button is meant to stay visible whenever editing is
            // allowed.
            btn_del.visibility = View.VISIBLE
        }

        // Signal and match tests depend on the app mode, while find-me is shown whenever data has
        // loaded.
        if (Axiom2Utils.isParameterConfigOrCloudApp()) {
            signal_test.visibility = View.VISIBLE
            match_test.visibility = View.VISIBLE
        } else {
            signal_test.visibility = View.GONE
            match_test.visibility = View.GONE
        }
        findme_test.visibility = View.VISIBLE
    }

    private fun updateViews() {
        // Empty values do not clear existing text, so a name shown earlier survives a reload with
        // no name.
        if (!devName.isNullOrEmpty()) {
            tv_name.text = devName
        }
        if (!seq.isNullOrEmpty()) {
            tv_seq.text = getString(AppResources.string.scan_device_serial_no) + seq
        }
        deviceModel = ExtDeviceModelEnum.findByModel(modelKey)
        // Falls back to the generic repeater image when the model string matches no
        // ExtDeviceModelEnum entry.
        iv_photo.setImageResource(deviceModel?.smallImg ?: ExtDevType.Repeater.smallImgResId)
    }

    private fun exitActivity() {
        // With flag 1 the main activity is opened with argument 8 before this page finishes; any
        // other value just finishes.
        if (flag == 1) {
            Axiom2MainActivity.start(this, 8)
        }
        finish()
    }
    override fun onBackPressed() {
        exitActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // A missing extra becomes an empty string, which is passed to modifyName without the
            // empty check the name dialog makes.
            val newName = if (data?.getStringExtra("com.hikvision.hikconnectEXTRA_WIRELESS_DEVICE_NAME") != null) data.getStringExtra("com.hikvision.hikconnectEXTRA_WIRELESS_DEVICE_NAME") else ""
            presenter?.modifyName(newName)
        }
    }

    private fun showNameDialog(name: String?) {
        // Built only once, so the maximum length comes from repeaterCap at first open, or 32 if
        // capabilities have not loaded yet.
        if (nameDialog == null) {
            nameDialog = NameInputDialog(this, object : NameInputDialog.PwdInputCallback {
                override fun onInput(input: String?) {
                    if (input.isNullOrEmpty()) {
                        showToast(AppResources.string.kErrorDeviceNameNull)
                        // Empty input shows a toast and reopens the dialog with the name captured
                        // when the callback was created.
                        showNameDialog(name)
                    } else {
                        presenter?.modifyName(input!!)
                    }
                }
            }).setTitle(AppResources.string.axiom_device_name)
                    .setMaxLength(repeaterCap?.name?.max ?: 32)
                    .setNegativeText(AppResources.string.hc_public_cancel)
                    .setPositiveText(AppResources.string.hc_public_confirm)
                    .setHint(AppResources.string.hint_input_name)
                    .build()
        }
        nameDialog?.show(name)
    }

    private fun showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = AlertDialog.Builder(this).setMessage(AppResources.string.is_to_delete)
                    .setPositiveButton(AppResources.string.hc_public_confirm) { _, _ ->
                        presenter?.let {
                            // Deletion means sending the presenter's current config with related
                            // set to false and operation number 2; nothing is sent until
                            // currentInfo exists.
                            if (it.currentInfo != null) {
                                val repeater = it.createConfigInfo()
                                repeater.Repeater.related = false
                                it.setRepeaterConfig(repeater.Repeater.id, repeater, 2)
                            }
                        }
                    }
                    .setNegativeButton(AppResources.string.hc_public_cancel, null)
                    .create()
        }

        deleteDialog?.show()
    }

    private fun showHeartBeatDialog() {
        // Items are added only while the dialog is first built; the dialog is then cached, so the
        // list stays as it was at that moment.
        if (heartBeatDialog == null) {
            repeaterCap?.heartBeatInterval?.opt?.forEach {
                // The label is the formatted duration, while the value keeps the raw seconds as a
                // string so onItemClick can parse it back.
                heartBeatItems.add(ActionSheetListDialog.ItemInfo(StringUtils.formatSeconds(it!!), "$it"))
            }

            heartBeatDialog = ActionSheetListDialog(this@RepeaterSettingActivity, heartBeatItems, object : ActionSheetListDialog.SheetItemClickListener {
                override fun onItemClick(position: Int) {
                    presenter?.let {
                        // For example, an option of 30 seconds is stored as "30", parsed to 30
                        // here and written into heartBeatInterval before sending with operation
                        // number 3.
                        val value = heartBeatItems[position].value!!.toInt()
                        if (it.currentInfo != null) {
                            val config = it.createConfigInfo()
                            config.Repeater?.heartBeatInterval = value
                            it.setRepeaterConfig(config.Repeater?.id!!, config, 3)
                        }
                    }
                }
            })
        }
        heartBeatDialog?.show()
    }
}
