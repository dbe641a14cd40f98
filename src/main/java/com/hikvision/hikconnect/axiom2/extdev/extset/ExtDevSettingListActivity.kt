/*
 * Shows and edits the settings of one output module: a header with icon, name and serial, a
 * RecyclerView of ExtDevOption rows, and a footer with delete and user-guide links. onCreate wires
 * the views, then creates an OutputModulePresenter and subscribes it to
 * Axiom2HttpUtil.getAllOutputMod with a ModuleSearchSubscriber. The presenter reaches the rows
 * through getItems and calls back into the View2 overrides to refresh the header and list. Row
 * taps open pickers and test screens, or copy the presenter's module info, change one field and
 * pass it to saveModuleSelection or updateOutput. Axiom2DataManager carries output info to the
 * scenario screen and back in onRestart.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.OutputModuleStatusEnum
import com.hikvision.hikconnect.axiom2.constant.TestDevType
import com.hikvision.hikconnect.axiom2.extdev.extset.scenario.ScenarioSetListActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.FindMeTestActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.SignalTestActivity
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import kotlinx.android.synthetic.main.activity_ext_dev_setting_list_axiom2_component.*
import org.greenrobot.eventbus.EventBus
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.BaseRecyclerAdapter
import unnamed.ExtDevInfoChangedEvent
import unnamed.ExtDevOption
import unnamed.ExtDevOptionAdapter
import unnamed.NameInputDialog
import com.hikvision.hikconnect.R

/**
 * Implements ExtDevSettingListContract.View2. The overrides below switch between the option list
 * and the retry layout, update the header name and serial, and expose optionList and
 * signalStrength.
 */
class ExtDevSettingListActivity : BaseActivity(), ExtDevSettingListContract.View2 {
    /**
     * Stays -1 until onCreate reads it from the intent. It is copied into the presenter before the
     * module search starts, and it is sent as the id in ExtDevInfoChangedEvent.
     */
    private var outputModuleId = -1
    private var deviceModel: ExtDeviceModelEnum? = null
    /**
     * Read from the signal_strength extra with a default of 0. getMinCount returns it for the
     * signal test.
     */
    private var signalStrength: Int = 0
    private var presenter: OutputModulePresenter? = null
    private var nameView: TextView? = null
    private var iconView: ImageView? = null
    private var serialView: TextView? = null
    private var typeView: TextView? = null
    private var deleteView: TextView? = null
    private var guideView: TextView? = null
    private var adapter: ExtDevOptionAdapter? = null
    /**
     * Backs the adapter, and getItems returns this same instance. Changes made to it appear after
     * notifyDataSetChanged in showLoading.
     */
    private val optionList: MutableList<ExtDevOption> = mutableListOf()
    /**
     * Built on the first delete tap and reused for later taps.
     */
    private var deleteDialog: android.app.AlertDialog? = null
    /**
     * Read once when the activity is constructed. When it is false, the name cannot be tapped, its
     * drawables are cleared and the delete link is hidden.
     */
    private val canEdit = Axiom2Utils.isParameterConfigEnabled()
    private var deviceId: String? = null
    // 为1时，返回键回到主页面
    private var entryFlag = 2
    /**
     * Set only when row 12 opens the scenario list, so onRestart resyncs only after returning from
     * that screen.
     */
    private var scenarioListOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ext_dev_setting_list_axiom2_component)
        deviceId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        // If no model matches, deviceModel is null. The icon then gets resource 0 and the guide
        // link is hidden.
        deviceModel = ExtDeviceModelEnum.findByModel(intent.getStringExtra("model_key"))
        title_bar.setTitle(R.string.setting)
        title_bar.setOnBackClickListener(View.OnClickListener { onBackPressed() })
        // The header and footer are inflated here and attached to the adapter further down as rows
        // that are not options.
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.item_defend_zone_setting_header_axiom2_component, null)
        iconView = headerView.findViewById(R.id.iv_icon)
        nameView = headerView.findViewById(R.id.tv_name)
        if (canEdit) {
            nameView?.setOnClickListener {
                showRenameDialog(nameView?.text?.toString())
            }
        } else {
            // Clears the name's compound drawables when editing is disabled.
            nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        serialView = headerView.findViewById(R.id.tv_serial)
        typeView = headerView.findViewById(R.id.tv_type)
        iconView?.setImageResource(deviceModel?.largeImg ?: 0)
        nameView?.text = intent.getStringExtra("mod_name")
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.item_defend_zone_setting_bottom_delete_axiom2_component, null)
        deleteView = footerView.findViewById(R.id.deleteDeviceTv)
        guideView = footerView.findViewById(R.id.operateGuide)
        deleteView?.setOnClickListener {
            // The dialog is created lazily, so its confirm listener reads the presenter's module
            // info at tap time, not at build time.
            if (deleteDialog == null) {
                deleteDialog = android.app.AlertDialog.Builder(this)
                    .setMessage(R.string.detail_del_defend_btn_tip)
                    .setNegativeButton(R.string.hc_public_cancel, null)
                    .setPositiveButton(
                        R.string.hc_public_confirm,
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                if (presenter != null) {
                                    // Edits a copy, not the presenter's own object. If no module
                                    // info is loaded, confirm does nothing.
                                    val outputModuleInfo = presenter!!.outputModuleInfo?.copy()
                                        ?: return
                                    // Setting related to false on the copy is the only change
                                    // sent. It is tagged with an option of type 19.
                                    outputModuleInfo.related = false
                                    val extDevOption =
                                        ExtDevOption.create(
                                            19,
                                            0,
                                            0
                                        )
                                    presenter!!.saveModuleSelection(outputModuleInfo, extDevOption)
                                }
                            }
                        }).create()
            }
            deleteDialog?.show()
        }
        // The guide link is shown only when the model has a non-empty userGuide. The link opens
        // that value in the web activity.
        val userGuide = deviceModel?.userGuide
        if (!userGuide.isNullOrEmpty()) {
            guideView?.visibility = View.VISIBLE
            guideView?.setOnClickListener {
                ARouter.getInstance().navigation(Axiom2Service::class.java).gotoWebActivity(
                    this@ExtDevSettingListActivity, deviceModel?.userGuide ?: throw NullPointerException()
                )
            }
        } else {
            guideView?.visibility = View.GONE
        }
        if (!canEdit) {
            deleteView?.visibility = View.GONE
        }
        devOptionRv.layoutManager = LinearLayoutManager(this)
        adapter = ExtDevOptionAdapter(optionList)
        devOptionRv.adapter = adapter
        adapter?.addHeaderView(headerView)
        adapter?.addFooterView(footerView)
        // One listener handles two kinds of tap. A tap on the row layout opens a picker or a test
        // screen, and a tap on valueIv flips an on/off option.
        adapter?.setOnItemChildClickListener(object : BaseRecyclerAdapter.OnItemChildClickListener {
            override fun onItemChildClick(view: View?, position: Int) {
                val onClickItem = optionList[position]
                when (view?.id) {
                    // 子项点击
                    R.id.ll_defend_option_layout -> {
                        // Rows do nothing until the presenter exists.
                        if (presenter == null) return
                        when (onClickItem.type) {
                            10 -> {
                                // 所属系统管理
                                val outputInfo = presenter!!.outputInfo ?: return
                                // The minimum number of linked subsystems. It falls back to 0 when
                                // the capability is missing, and it is passed to
                                // MultiSelectListener with the row.
                                val relatedMin = presenter!!.outputCapInfo?.subSystem?.min ?: 0
                                val context = presenter!!.view.getViewContext() ?: return
                                // The items and dialog are built once and cached on the presenter.
                                // Later taps reuse the same dialog and do not rebuild from
                                // outputInfo.
                                if (presenter!!.multiSelectDialog == null) {
                                    presenter!!.buildSubSystemItems(outputInfo)
                                    presenter!!.multiSelectDialog =
                                        MultiSelectDialog(context, presenter!!.items).apply {
                                            title = presenter!!.getStringById(R.string.relate_subsys)
                                            listener = ExtDevSettingListPresenter.MultiSelectListener(
                                                presenter!!, relatedMin, outputInfo, onClickItem
                                            )
                                        }
                                }
                                presenter!!.multiSelectDialog?.show()
                            }
                            11 -> {
                                // 初始状态管理
                                val list = mutableListOf<ActionSheetListDialog.ItemInfo>()
                                // Each capability option string becomes one sheet entry. The label
                                // comes through OutputModuleStatusEnum, and the raw string is kept
                                // as the entry's value.
                                presenter!!.outputCapInfo?.originalStatus?.opt?.forEach {
                                    val status = OutputModuleStatusEnum.fromStatus(it)
                                    val value = presenter!!.getStringById(status?.stringId)
                                    val info = ActionSheetListDialog.ItemInfo(value, it)
                                    list.add(info)
                                }
                                presenter!!.showActionSheet(
                                    list,
                                    onClickItem,
                                    OutputModulePresenter.Companion.OriginalStatusReference(presenter!!)
                                )
                            }
                            14 -> {
                                // 防拆接入
                                val list = mutableListOf<ActionSheetListDialog.ItemInfo>()
                                // Only the module type entry named single supplies tamper modes.
                                // If none matches, the sheet is shown with an empty list.
                                val tamperInput = presenter!!.moduleCap?.moduleTypeList?.firstOrNull {
                                    it.moduleType == "single"
                                }?.tamperInputList?.tamperInput
                                tamperInput?.mode?.opt?.forEach {
                                    val status = OutputModuleStatusEnum.fromStatus(it)
                                    val value = presenter!!.getStringById(status?.stringId)
                                    val info = ActionSheetListDialog.ItemInfo(value, it)
                                    list.add(info)
                                }
                                presenter!!.showActionSheet(
                                    list, onClickItem,
                                    OutputModulePresenter.Companion.TamperInputStatusReference(presenter!!)
                                )
                            }
                            12 -> {
                                // 绑定情景模式
                                val context = presenter!!.presenterView.getViewContext() ?: return
                                // Output info is handed over through the Axiom2DataManager
                                // instance, and the flag is raised so onRestart reads it back.
                                val dataMgr = Axiom2DataManager.getInstance()
                                dataMgr.setOutputInfo(presenter!!.outputInfo)
                                scenarioListOpened = true
                                context.startActivity(
                                    Intent(context, ScenarioSetListActivity::class.java)
                                )
                            }
                            16 -> {
                                // 心跳时长
                                val list = mutableListOf<ActionSheetListDialog.ItemInfo>()
                                // Each heartbeat option in seconds becomes one entry: the label
                                // comes from StringUtils.formatSeconds and the value is the number
                                // as text. For example, 60 gives the value "60".
                                presenter!!.moduleCap?.heartBeatInterval?.opt?.forEach {
                                    val value = StringUtils.formatSeconds(it)
                                    val info = ActionSheetListDialog.ItemInfo(value, "$it")
                                    list.add(info)
                                }
                                presenter!!.showActionSheet(
                                    list, onClickItem,
                                    OutputModulePresenter.Companion.HeartBeatReference(presenter!!)
                                )
                            }
                            18 -> {
                                // Find Me 测试
                                val context = presenter!!.presenterView.getViewContext()
                                if (context != null) {
                                    FindMeTestActivity.start(
                                        context,
                                        TestDevType.outputModule.name,
                                        presenter!!.outputModuleInfo?.id
                                    )
                                }
                            }
                            17 -> {
                                // 信号测试
                                (presenter!!.view.getViewContext() as? BaseActivity)?.let {
                                    SignalTestActivity.start(
                                        it, presenter!!.outputModuleInfo?.id, TestDevType.outputModule.name,
                                        presenter!!.presenterView.getMinCount()
                                    )
                                }
                            }
                        }
                    }
                    // valueIv item option value
                    R.id.valueIv -> {
                        if (presenter == null) return
                        // Flips the current value. "on" gives checked false and target "off",
                        // while "off", null or anything else gives checked true and target "on".
                        val checked = onClickItem.value != "on"
                        onClickItem.targetValue = if (checked) "on" else "off"
                        when (onClickItem.type) {
                            // 防拆开关
                            13 -> {
                                // Like the delete confirm, this works on a copy and returns
                                // without saving if no module info is loaded.
                                val outputModuleInfo = presenter!!.outputModuleInfo?.copy()
                                    ?: return
                                val tamperInputList = outputModuleInfo.tamperInputList
                                // Only the first tamper input entry is changed. If the list is
                                // null or empty, the copy is saved without that change.
                                val tamperInput = tamperInputList?.firstOrNull()?.tamperInput
                                tamperInput?.enabled = checked
                                presenter!!.saveModuleSelection(outputModuleInfo, onClickItem)
                            }
                            // 过压保护
                            15 -> {
                                val outputModuleInfo = presenter!!.outputModuleInfo?.copy()
                                    ?: return
                                outputModuleInfo.voltProtectEnable = checked
                                presenter!!.saveModuleSelection(outputModuleInfo, onClickItem)
                            }
                            // 过流保护
                            21 -> {
                                val outputModuleInfo = presenter!!.outputModuleInfo?.copy()
                                    ?: return
                                outputModuleInfo.currentProtectEnable = checked
                                presenter!!.saveModuleSelection(outputModuleInfo, onClickItem)
                            }
                        }
                    }
                }
            }
        })
        // The presenter is created after the adapter and listeners are in place, so the rows it
        // fills already have handlers.
        presenter = OutputModulePresenter(this)
        outputModuleId = intent.getIntExtra("INTENT_OUTPUT_MODULE_ID", -1)
        signalStrength = intent.getIntExtra("signal_strength", 0)
        // entryFlag defaults to 2. Only the value 1 changes how onBackPressed behaves.
        entryFlag = intent.getIntExtra("flag_key", 2)
        // Shows the waiting dialog and starts the fetch. The subscriber gets this module's id and
        // the presenter's view.
        presenter?.run {
            outputModuleId = this@ExtDevSettingListActivity.outputModuleId
            val moduleId = outputModuleId
            presenterView.showWaitingDialog()
            subscribe(Axiom2HttpUtil.getAllOutputMod(deviceId),
                OutputModulePresenter.ModuleSearchSubscriber(this, moduleId, presenterView))
        }
    }

    override fun getMinCount(): Int = signalStrength

    /**
     * Blank or null input shows an error toast and reopens the dialog with the earlier name. The
     * user stays in the dialog until they enter text or cancel. The maximum length comes from the
     * name capability.
     */
    fun showRenameDialog(currentName: String?) {
        NameInputDialog(this, object : NameInputDialog.PwdInputCallback {
            override fun onConfirm(name: String?) {
                val isInsufficient = name.isNullOrBlank()
                if (isInsufficient) {
                    showToastRes(R.string.kErrorDeviceNameNull)
                    showRenameDialog(currentName)
                } else {
                    presenter?.run {
                        // Renames a copy of outputInfo, not of outputModuleInfo, and sends it
                        // through updateOutput with an option of type 20. Nothing is sent if
                        // outputInfo is null.
                        val outputModuleInfo = outputInfo?.copy()
                            ?: return
                        outputModuleInfo.name = name
                        val extDevOption =
                            ExtDevOption.create(20, 0, 0)
                        presenter!!.updateOutput(outputModuleInfo, extDevOption)
                    }
                }
            }

        }).setTitle(R.string.axiom_device_name).setCancelText(R.string.hc_public_cancel)
            .setConfirmText(R.string.hc_public_confirm).setHint(R.string.hint_input_name)
            .setMaxLength(presenter?.outputCapInfo?.name?.max).build()
            .show(currentName)
    }

    /**
     * Instead of a toast, this puts msg into the header name. It then posts an
     * ExtDevInfoChangedEvent on the default EventBus for the OutputModule type with this module's
     * id.
     */
    override fun showToast(msg: String?) {
        nameView?.text = msg
        EventBus.getDefault().post(
            ExtDevInfoChangedEvent(
                ExtDevType.OutputModule,
                msg, outputModuleId
            )
        )
    }

    /**
     * If hideLoading had hidden the list, this restores it and hides the retry layout. In every
     * case it redraws the adapter from optionList.
     */
    override fun showLoading() {
        if (devOptionRv.visibility == View.GONE) {
            errorRetryLayout.visibility = View.GONE
            devOptionRv.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Hides the option list and shows the retry layout.
     */
    override fun hideLoading() {
        errorRetryLayout.visibility = View.VISIBLE
        devOptionRv.visibility = View.GONE
    }

    override fun getItems(): MutableList<ExtDevOption> {
        return optionList
    }

    override fun updateItem(name: String?, serialNo: String?) {
        nameView?.text = name
        serialView?.text = serialNo
    }


    /**
     * Shows the delete-success toast and opens the main page with 9, as onBackPressed does for
     * entryFlag 1. This activity is not finished here.
     */
    override fun refreshItems() {
        showToastRes(R.string.delete_success)
        // 回报警主页面
        Axiom2MainActivity.start(this, 9)
    }

    override fun onRestart() {
        super.onRestart()
        // Any other restart, such as returning from a test screen or a web page, leaves the list
        // untouched.
        if (!scenarioListOpened) return
        scenarioListOpened = false
        // Rewrites the detail of the type 12 row from the scenario type held by the data manager.
        // It uses an empty string when the presenter or the text is missing.
        val item = optionList.firstOrNull { it.type == 12 }
        val dataMgr = Axiom2DataManager.getInstance()
        val remoteInfo = dataMgr.getOutputInfo()
        item?.detail = presenter?.scenarioText(remoteInfo?.scenarioType) ?: ""
        // 同步OutputInfo数据
        presenter?.run {
            // Replaces the presenter's outputInfo with the manager's copy, so later subsystem
            // edits and renames start from it.
            outputInfo = remoteInfo
        }
        // Redraws the list so the new scenario text appears.
        showLoading()
    }

    override fun onBackPressed() {
        // With entryFlag 1, back opens the main page with 9 and finishes this activity, instead of
        // returning to the previous screen.
        if (entryFlag == 1) {
            // 回报警主页面
            Axiom2MainActivity.start(this, 9)
            finish()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Packs the arguments into the extras that onCreate reads. flag defaults to 2, so back
         * behaves normally unless the caller passes 1.
         */
        fun start(
            outputModuleId: Int?,
            context: Context, model: String?,
            modName: String?,
            signalStrength: Int? = null,
            flag: Int = 2
        ) {
            val intent = Intent(context, ExtDevSettingListActivity::class.java)
            intent.putExtra("INTENT_OUTPUT_MODULE_ID", outputModuleId)
            intent.putExtra("flag_key", flag)
            intent.putExtra("mod_name", modName)
            intent.putExtra("signal_strength", signalStrength)
            intent.putExtra("model_key", model)
            context.startActivity(intent)
        }
    }
}
