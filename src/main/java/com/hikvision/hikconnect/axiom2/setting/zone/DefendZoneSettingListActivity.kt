/*
 * Shows and edits the settings of one alarm zone, or detector, as a list under a header with its
 * icon, name, serial and type, plus a footer with delete and user-guide links. onCreate reads the
 * intent extras, picks a presenter class by detector type and asks it to load the settings. The
 * presenter fills the shared options list and calls back into the view methods here. Row clicks go
 * through handleOptionClick, which routes by the item's numeric type. Most edits copy
 * presenter.zoneConfig, change one field and pass the copy to saveZoneConfig. The camera link
 * comes back through onActivityResult with request code 1033.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.TestDevType
import com.hikvision.hikconnect.axiom2.constant.ZoneTriggerStatusType
import com.hikvision.hikconnect.axiom2.eventbus.RefreshExtDevAllEvent
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.RelatedChanListResp
import com.hikvision.hikconnect.axiom2.http.bean.RelatedChanResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.ChimeTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.http.bean.constant.RelatorType
import com.hikvision.hikconnect.axiom2.http.bean.constant.TimeoutTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneType
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.setting.zone.helper.CurtainInfraredPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.GlassBreakPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.IndoorDualTechnologyPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.MagnetShockPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.MagneticContactPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.PanicButtonPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.PassiveInfraredPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.PircamPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.SlimMagneticContactPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.WaterLeakPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.WirelessGlassBreakPresenter
import com.hikvision.hikconnect.axiom2.setting.zone.helper.WirelessSmokePresenter
import com.hikvision.hikconnect.axiom2.setting.zone.test.FindMeTestActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.SignalTestActivity
import com.hikvision.hikconnect.axiom2.setting.zone.test.ZoneTestModActivity
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.alarmhost.scp.activity.DetectorBindCameraActivity
import com.hikvision.hikconnect.axiom2.widget.AreaTypeSelectDialog
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R
import unnamed.BypassStatusEvent
import unnamed.ExtDevInfoChangedEvent
import unnamed.ListItem
import unnamed.PanicButtonOptionActions
import unnamed.PanicButtonOptionHandler
import unnamed.ZoneOptionAdapter
import unnamed.ZoneSettingEditor
import unnamed.SlimMagneticContactZoneValueView
import unnamed.WaterLeakZoneValueView
import unnamed.WirelessSmokeZoneValueView
import unnamed.WirelessGlassBreakZoneValueView
import unnamed.MagneticContactZoneValueView
import unnamed.PircamZoneValueView
import unnamed.PassiveInfraredZoneValueView
import unnamed.CurtainInfraredZoneValueView
import unnamed.IndoorDualTechnologyZoneValueView
import unnamed.GlassBreakZoneValueView
import unnamed.MagnetShockZoneValueView
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.Axiom2CacheManager
import unnamed.AreaSubsysSelectListener
import unnamed.NameInputDialog
import unnamed.BaseRecyclerAdapter

/**
 * 防区设置
 */
open class DefendZoneSettingListActivity : BaseActivity(), DefendZoneSettingListContract.ZoneListView {
    /**
     * Backing list for the adapter and the presenter. getZoneList hands out this same instance,
     * and showZoneConfig clears it and lets presenter.buildItems refill it. The click listener
     * uses the adapter position directly as an index into it.
     */
    private val options: MutableList<ListItem> = mutableListOf()
    private var adapter: ZoneOptionAdapter? = null
    /**
     * Stays -1 when the launching intent carries no "extra_zone_id".
     */
    private var zoneId = -1
    private var detectorType: DetectorType? = null
    /**
     * Null means no bypass extra was passed. In that case loadZoneSettings gets true as its second
     * argument, and onBackPressed returns to the main screen. Later changes come from
     * updateZoneStatus, showZone and removeZone.
     */
    private var bypassed: Boolean? = null
    /**
     * Set only when the bypass extra is absent. It makes back navigation start Axiom2MainActivity
     * instead of just finishing.
     */
    private var returnToMain = false
    private var deleteView: TextView? = null
    private var guideView: TextView? = null
    private var nameView: TextView? = null
    /**
     * Read once when the activity is built. It decides whether the name is clickable, whether the
     * delete link shows and what the presenter receives.
     */
    private val editable = Axiom2Utils.isParameterConfigEnabled()
    private var presenter: DefendZoneSettingListPresenter? = null
    /**
     * The next three fields hold the camera chosen in the bind screen. A relatedChannel of -1
     * means no camera is linked, and showZoneConfigForZone then shows "not linked" for item type
     * 23.
     */
    private var relatedSerial: String? = null
    private var relatedChannel = -1
    private var relatedName: String? = null
    /**
     * 当前操作的选项项
     */
    private var currentOption: ListItem? = null
    /**
     * Comes from "extra_detector_model". It picks the header image and whether the user-guide link
     * is shown.
     */
    private var deviceModel: ExtDeviceModelEnum? = null
    private var iconView: ImageView? = null
    private var typeView: TextView? = null
    private var serialView: TextView? = null
    /**
     * Handler for detector-specific rows (types above 100). It is kept between clicks and replaced
     * only when a clicked row falls in another handler class's range.
     */
    private var zoneValueView: PanicButtonOptionActions? = null

    /**
     * Returns the live list, not a copy, so presenter writes show up directly in the adapter.
     */
    override fun getZoneList() = options

    override fun isEditable(): Boolean? = editable
    /**
     * 删除防区dialog
     */
    private var deleteDialog: AlertDialog? = null
    /**
     * 当前操作的防区信号强度
     */
    private var signalStrength: Int? = null

    /**
     * Captured at construction. It is compared with a chosen camera serial to decide whether the
     * relator is host or app.
     */
    private val ownSerial = Axiom2DataManager.getInstance().ownSerial

    /**
     * Created lazily on the first click on a row of type 21..100. Afterwards only its settingItem
     * is swapped, so the dialogs it caches survive later clicks.
     */
    private var optionDialogHelper: ZoneSettingEditor? = null

    /**
     * The order matters here. Extras are read first, then the header and footer views are built,
     * then the adapter is set up, then an optional preloaded config is rendered, and only after
     * that is the presenter created and asked to load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_defend_zone_setting_list_axiom2_component)
        zoneId = intent.getIntExtra("extra_zone_id", -1)
        // Defaults to -1 when the extra is missing. The value is only passed on to
        // SignalTestActivity.
        signalStrength = intent.getIntExtra("extra_signal_strength", -1)
        // The presence of the extra, not its value, is what separates the two modes.
        if (intent.hasExtra("extra_by_pass_status")) {
            bypassed = intent.getBooleanExtra("extra_by_pass_status", false)
        } else {
            returnToMain = true
        }
        if (intent.hasExtra("extra_detector_type")) {
            // detectorType stays null without this extra, and the generic presenter is then chosen
            // below.
            detectorType = DetectorType.getDetectorType(intent.getStringExtra("extra_detector_type"))
        }
        if (intent.hasExtra("extra_detector_model")) {
            deviceModel = ExtDeviceModelEnum.findByModel(intent.getStringExtra("extra_detector_model"))
        }
        findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.setting)
        findViewById<TitleBar>(R.id.title_bar).setBackClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.area_retry).setOnClickListener(RetryClickListener(this))
        val layoutInflater: LayoutInflater = LayoutInflater.from(this)
        val headerView = layoutInflater.inflate(R.layout.item_defend_zone_setting_header_axiom2_component, null)
        iconView = headerView.findViewById(R.id.iv_icon)
        nameView = headerView.findViewById(R.id.tv_name)
        if (editable) {
            nameView?.setOnClickListener(NameClickListener(this))
        } else {
            nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        serialView = headerView.findViewById(R.id.tv_serial)
        typeView = headerView.findViewById(R.id.tv_type)
        // 有型号时只取型号的大图,否则取探测器类型的图标
        val model = deviceModel
        // Example: with a model, the model's largeImg is used. Without one, detectorType.imgId is
        // used, and if both are null the resource id 0 is set.
        val imgId = if (model != null) model.largeImg else detectorType?.imgId
        iconView?.setImageResource(imgId ?: 0)
        // The local deleteView is the whole inflated footer. The field of the same name holds only
        // the delete TextView inside it.
        val deleteView = layoutInflater.inflate(R.layout.item_defend_zone_setting_bottom_delete_axiom2_component, null)
        this.deleteView = deleteView.findViewById(R.id.deleteDeviceTv)
        this.guideView = deleteView.findViewById(R.id.operateGuide)
        this.deleteView?.setOnClickListener(DeleteClickListener(this))
        // The guide link shows only for a model with a non-empty userGuide. UserGuideClickListener
        // relies on this.
        if (deviceModel?.userGuide?.isNotEmpty() == true) {
            guideView?.visibility = View.VISIBLE
            guideView?.setOnClickListener(UserGuideClickListener(this))
        } else {
            guideView?.visibility = View.GONE
        }
        if (!editable) {
            this.deleteView?.visibility = View.GONE
        }

        findViewById<RecyclerView>(R.id.zoneOptionRv).layoutManager = LinearLayoutManager(this)
        adapter = ZoneOptionAdapter(options)
        findViewById<RecyclerView>(R.id.zoneOptionRv).adapter = adapter
        adapter?.addHeaderView(headerView)
        adapter?.addFooterView(deleteView)
        adapter?.setOnItemChildClickListener(OptionItemClickListener(this))
        // A config passed in by the caller is drawn right away from the cache. The presenter is
        // still null at this point, so showZoneConfig only fills the header and the option rows
        // wait for the presenter's own load.
        if (intent.hasExtra("extra_zone_config")) {
            val zoneConfig = intent.getSerializableExtra("extra_zone_config") as ZoneConfigResp?
            Axiom2CacheManager.getInstance().loadCache(ownSerial)
            showZoneConfig(zoneConfig)
        }

        val currentDetectorType = detectorType
        // One presenter subclass per known detector type. Any other or null type falls back to
        // DefendZoneSettingListPresenter. Each one gets the zone id and the editable flag.
        presenter = when (currentDetectorType) {
            DetectorType.PANIC_BUTTON -> PanicButtonPresenter(this, zoneId, editable)//紧急按钮
            DetectorType.PIRCAM_DETECTOR -> PircamPresenter(this, zoneId, editable)//摄像头
            DetectorType.MAGNETIC_CONTACT -> MagneticContactPresenter(this, zoneId, editable)//门磁
            DetectorType.SLIM_MAGNETIC_CONTACT_DETECTOR -> SlimMagneticContactPresenter(this, zoneId, editable)//薄型门磁
            DetectorType.PASSIVE_INFRARED_DETECTOR -> PassiveInfraredPresenter(this, zoneId, editable)//红外移动
            DetectorType.CURTAIN_INFRARED_DETECTOR -> CurtainInfraredPresenter(this, zoneId, editable)//幕帘
            DetectorType.INDOOR_DUAL_TECHNOLOGY_DETECTOR_DETECTOR -> IndoorDualTechnologyPresenter(this, zoneId, editable)//双鉴
            DetectorType.GLASS_BREAK_DETECTOR -> GlassBreakPresenter(this, zoneId, editable)//破碎
            DetectorType.MAGNET_SHOCK_DETECTOR -> MagnetShockPresenter(this, zoneId, editable)//震动
            DetectorType.WATER_LEAK_DETECTOR -> WaterLeakPresenter(this, zoneId, editable)//水浸
            DetectorType.WIRELESS_SMOKE_DETECTOR -> WirelessSmokePresenter(this, zoneId, editable)//无线烟感
            DetectorType.WIRELESS_GLASS_BREAK_DETECTOR -> WirelessGlassBreakPresenter(this, zoneId, editable)//无线玻璃破碎
            else -> DefendZoneSettingListPresenter(this, zoneId, editable)
        }
        // The second argument is true exactly when no bypass status came with the intent.
        presenter?.loadZoneSettings(detectorType, bypassed == null)
    }

    /**
     * 显示输入名字弹窗
     */
    fun showNameDialog(lastName: String?) {
        NameInputDialog(this, object : NameInputDialog.PwdInputCallback {
            override fun onInput(zoneName: String?) {
                if (zoneName.isNullOrBlank()) {
                    showToast(R.string.kErrorDeviceNameNull)
                    showNameDialog(lastName)
                    return
                }
                // The config is copied so the presenter's own config is left untouched until the
                // save finishes.
                val targetZone = presenter?.zoneConfig?.copy()
                targetZone?.zoneName = zoneName
                if (targetZone != null) {
                    presenter?.saveZoneConfig(targetZone, null)
                }
            }

        }).setTitle(R.string.axiom_device_name)
                .setNegativeText(R.string.hc_public_cancel)
                .setPositiveText(R.string.hc_public_confirm)
                .setHint(R.string.hint_input_name)
                .setMaxLength(presenter?.zoneCapInfo?.zoneName?.max)
                .show()
                .setText(lastName)
    }

    //同步失败
    override fun hideLoading() {
        findViewById<LinearLayout>(R.id.errorRetryLayout).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.zoneOptionRv).visibility = View.GONE
    }

    //显示配置
    override fun showZoneConfig(config: ZoneConfigResp?) {
        findViewById<LinearLayout>(R.id.errorRetryLayout).visibility = View.GONE
        findViewById<RecyclerView>(R.id.zoneOptionRv).visibility = View.VISIBLE
        if (config == null) {
            return
        }
        // The list is cleared before it is rebuilt so rows never pile up across reloads.
        options.clear()
        nameView?.text = config.zoneName
        serialView?.text = config.detectorSeq
        nameView?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                if (editable) R.drawable.axiom2_user_detail_edit else 0, 0)
        typeView?.let {
            it.setText(DetectorType.getDetectorType(config.detectorType).resId)
        }
        // With a null presenter this adds nothing, and only the header is updated.
        presenter?.buildItems(options)
        findViewById<RecyclerView>(R.id.zoneOptionRv).visibility = View.VISIBLE
        adapter?.notifyDataSetChanged()
    }

    /**
     * Handles save results in three cases. A non-related detector with no item is a deletion. Any
     * other null item is a rename. Otherwise only the value text of item types 23 and 21 is
     * refreshed.
     */
    override fun showZoneConfigForZone(config: ZoneConfigResp, item: ListItem?) {
        // DeleteConfirmListener saves a copy with relateDetector false and a null item, and that
        // produces this case: a toast, then the main screen opened with argument 4.
        if (config.relateDetector == false && item == null) {
            showToast(R.string.delete_success)
            Axiom2MainActivity.start(this, 4)
            return
        }
        if (item == null) {
            nameView?.text = config.zoneName
            // Other screens learn of the new name through this event, keyed by zoneId.
            EventBus.getDefault().post(ExtDevInfoChangedEvent(ExtDevType.Detector, config.zoneName, zoneId))
            return
        }
        when (item.type) {
            //关联摄像头
            23 -> {
                // Uses the fields set in onActivityResult. With channel -1 the text is "not
                // linked"; otherwise it is the stored name, or "" if that is null.
                if (relatedChannel == -1) {
                    item.valueText = getString(R.string.not_link)
                } else {
                    item.valueText = relatedName ?: ""
                }
            }
            //关联子系统
            21 -> {
                // After a subsystem change the row text is rebuilt and the editor's subsystem
                // items are reloaded, so the cached dialog shows fresh choices.
                item.valueText = presenter?.getLinkageSubsystemText() ?: ""
                optionDialogHelper?.loadSubsystemItems()
            }
        }
    }

    /**
     * Only redraws the list; no loading indicator is shown here.
     */
    override fun showLoading() {
        adapter?.notifyDataSetChanged()
    }

    override fun getBypassStatus(): Boolean? {
        return bypassed
    }

    /**
     * A null status also resets bypassed to null.
     */
    override fun updateZoneStatus(status: ZoneStatusResp?) {
        bypassed = status?.bypassed
    }

    //旁路
    override fun showZone(item: ListItem) {
        bypassed = true
        item.valueText = "on"
        adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(BypassStatusEvent(true))
    }

    //取消旁路
    override fun removeZone(item: ListItem) {
        bypassed = false
        item.valueText = "off"
        adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(BypassStatusEvent(false))
    }

    /**
     * The refresh event is posted only after a row has been clicked, since currentOption is set
     * only by OptionItemClickListener.
     */
    override fun refreshZones() {
        if (currentOption?.type != null) {
            EventBus.getDefault().post(RefreshExtDevAllEvent())
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Only successful results count. Request 1033 is the camera bind screen started from item type
     * 23.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == 1033) {
            // Nothing is saved when the presenter has no config yet.
            val tempZone = presenter?.zoneConfig?.copy()
            if (tempZone != null) {
                // Data present means a camera was picked. No data means the link is removed, which
                // resets the fields and clears the related channel list.
                if (data != null) {
                    relatedSerial = data.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL")
                    relatedChannel = data.getIntExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", -1)
                    relatedName = data.getStringExtra("com.hikvision.hikconnect.EXTRA_NAME")
                    val relatedChans = tempZone.RelatedChanList
                    // An existing first entry is reused in place. Otherwise a one-entry list is
                    // built from the same three values.
                    if (relatedChans != null && relatedChans.size > 0) {
                        relatedChans[0].RelatedChan.relatedChan = relatedChannel
                        relatedChans[0].RelatedChan.cameraSeq = relatedSerial
                        // Example: if the picked serial equals ownSerial, the relator is
                        // RelatorType.host; any other serial, including null, gives
                        // RelatorType.app.
                        relatedChans[0].RelatedChan.relator = if (TextUtils.equals(relatedSerial, ownSerial)) RelatorType.host.name else RelatorType.app.name
                    } else {
                        val lists = ArrayList<RelatedChanListResp>()
                        val list = RelatedChanListResp()
                        list.RelatedChan = RelatedChanResp()
                        list.RelatedChan.relatedChan = relatedChannel
                        list.RelatedChan.cameraSeq = relatedSerial
                        list.RelatedChan.relator = if (TextUtils.equals(relatedSerial, ownSerial)) RelatorType.host.name else RelatorType.app.name
                        lists.add(list)
                        tempZone.RelatedChanList = lists
                    }
                } else {
                    relatedSerial = null
                    relatedChannel = -1
                    tempZone.RelatedChanList?.clear()
                }
                // currentOption is the type 23 row clicked before the bind screen, so its text is
                // refreshed in showZoneConfigForZone.
                presenter?.saveZoneConfig(tempZone, currentOption)
            }
        }
    }

    /**
     * When opened without a bypass status, back goes to Axiom2MainActivity with CLEAR_TOP and a
     * refresh key of 4 instead of the default finish.
     */
    override fun onBackPressed() {
        if (returnToMain) {
            val intent = Intent(this, Axiom2MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("refresh_type_key", 4)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 点击选项
     */
    private class OptionItemClickListener(private val activity: DefendZoneSettingListActivity) : BaseRecyclerAdapter.OnItemChildClickListener {
        override fun onItemChildClick(view: View, position: Int) {
            val item = activity.options[position]
            activity.currentOption = item
            when (view.id) {
                R.id.ll_defend_option_layout -> {//跳转
                    activity.handleOptionClick(item, 2)
                }
                R.id.valueIv -> {//点击改变值
                    activity.handleOptionClick(item, 1)
                }
            }
        }
    }

    private class BackClickListener(private val activity: DefendZoneSettingListActivity) : View.OnClickListener {
        override fun onClick(p0: View?) {
            activity.onBackPressed()
        }
    }

    private class RetryClickListener(private val activity: DefendZoneSettingListActivity) : View.OnClickListener {
        override fun onClick(p0: View?) {
            // Repeats the exact load call from onCreate with the current detector type and bypass
            // state.
            activity.presenter?.loadZoneSettings(activity.detectorType, activity.bypassed == null)
        }
    }

    /**
     * 选项操作, action 2 为点击选项, 1 为点击开关
     */
    private fun handleOptionClick(item: ListItem, action: Int) {
        if (item.type in 21..100) {
            // The editor is bound to the first item it gets; later clicks only replace
            // settingItem.
            if (optionDialogHelper == null) {
                optionDialogHelper = ZoneSettingEditor(this, item, presenter)
            } else {
                optionDialogHelper?.settingItem = item
            }
            when (action) {
                2 -> {
                    val editor = optionDialogHelper!!
                    val capInfo = editor.presenter?.zoneCapInfo
                    val zoneConfig = editor.presenter?.zoneConfig
                    when (editor.settingItem.type) {
                        //关联子系统
                        21 -> {
                            // The subsystem dialog is built once. Its confirm handler applies the
                            // selection and then reloads the items, so the next show() reflects
                            // it.
                            if (editor.subsysDialog == null) {
                                editor.loadSubsystemItems()
                                editor.subsysDialog = MultiSelectDialog(editor.context, editor.subsysItems)
                                editor.subsysDialog?.title = editor.getResString(R.string.relate_subsys)
                                editor.subsysDialog?.showSelectAll = false
                                editor.subsysDialog?.listener = MultiSelectDialog.OnConfirmListener {
                                    AreaSubsysSelectListener(editor).onConfirm(it)
                                    editor.loadSubsystemItems()
                                }
                            }
                            editor.subsysDialog?.show()
                        }
                        //防区类型
                        22 -> {
                            // The zone type dialog is built once. Its list comes from the first
                            // non-null detector capability in the order below, or from
                            // zoneCapInfo.ZoneTypeList when none has supported types.
                            if (editor.areaTypeDialog == null) {
                                val list = ArrayList<AreaTypeSelectDialog.ZoneTypeItem>()
                                val zonePresenter = editor.presenter
                                val supportZoneTypes: List<String>? = when {
                                    zonePresenter?.pircamCap != null -> zonePresenter.pircamCap?.supportZoneType?.opt
                                    zonePresenter?.magneticContactCap != null -> zonePresenter.magneticContactCap?.supportZoneType?.opt
                                    zonePresenter?.passiveInfraredDetectorCap != null -> zonePresenter.passiveInfraredDetectorCap?.supportZoneType?.opt
                                    zonePresenter?.indoorDualTechnologyDetectorCap != null -> zonePresenter.indoorDualTechnologyDetectorCap?.supportZoneType?.opt
                                    zonePresenter?.panicButtonCap != null -> zonePresenter.panicButtonCap?.supportZoneType?.opt
                                    zonePresenter?.magneticContactCap != null -> zonePresenter.magneticContactCap?.supportZoneType?.opt
                                    zonePresenter?.slimMagneticContactCap != null -> zonePresenter.slimMagneticContactCap?.supportZoneType?.opt
                                    zonePresenter?.curtainInfraredDetectorCap != null -> zonePresenter.curtainInfraredDetectorCap?.supportZoneType?.opt
                                    zonePresenter?.glassBreakDetectorCap != null -> zonePresenter.glassBreakDetectorCap?.supportZoneType?.opt
                                    zonePresenter?.magnetShockCap != null -> zonePresenter.magnetShockCap?.supportZoneType?.opt
                                    zonePresenter?.waterLeakCap != null -> zonePresenter.waterLeakCap?.supportZoneType?.opt
                                    zonePresenter?.wirelessSmokeCap != null -> zonePresenter.wirelessSmokeCap?.supportZoneType?.opt
                                    zonePresenter?.wirelessGlassBreakCap != null -> zonePresenter.wirelessGlassBreakCap?.supportZoneType?.opt
                                    else -> null
                                }
                                if (supportZoneTypes != null) {
                                    for (type in supportZoneTypes) {
                                        list.add(AreaTypeSelectDialog.ZoneTypeItem(ZoneType.getZoneType(type)))
                                    }
                                } else {
                                    val zoneTypeList = editor.presenter?.zoneCapInfo?.ZoneTypeList
                                    if (zoneTypeList != null) {
                                        for (typeInfo in zoneTypeList) {
                                            list.add(AreaTypeSelectDialog.ZoneTypeItem(ZoneType.getZoneType(typeInfo.type)))
                                        }
                                    }
                                }
                                // The callback reads editor.settingItem when it runs, so it saves
                                // against the row active at that moment, with only zoneType
                                // changed.
                                editor.areaTypeDialog = AreaTypeSelectDialog(editor.context, list) { zoneType ->
                                    val targetZone = editor.presenter?.zoneConfig?.copy()
                                    if (targetZone != null) {
                                        targetZone.zoneType = zoneType.value
                                        editor.presenter?.saveZoneConfig(targetZone, editor.settingItem)
                                    }
                                }
                            }
                            // Marks the current value in the cached dialog each time it is shown.
                            editor.settingItem.value?.let {
                                editor.areaTypeDialog?.setSelected(it)
                            }
                            editor.areaTypeDialog?.show()
                        }
                        // Delay pickers use the capability range and fall back to 0..60 with a
                        // current value of 0. Example: no enterDelay capability and no config
                        // gives a range of 0 to 60 starting at 0.
                        61 -> {
                            editor.showTimePicker(capInfo?.enterDelay?.max ?: 60, capInfo?.enterDelay?.min ?: 0,
                                    zoneConfig?.enterDelay ?: 0, R.string.ax2_status_label_in_delay_time)
                        }
                        62 -> {
                            editor.showTimePicker(capInfo?.exitDelay?.max ?: 60, capInfo?.exitDelay?.min ?: 0,
                                    zoneConfig?.exitDelay ?: 0, R.string.ax2_status_label_out_delay_time)
                        }
                        77 -> {
                            editor.showTimePicker(capInfo?.stayArmDelayTime?.max ?: 60, capInfo?.stayArmDelayTime?.min ?: 0,
                                    zoneConfig?.stayArmDelayTime ?: 0, R.string.ax2_zone_stay_arm_delay_time)
                        }
                        63 -> {
                            editor.showTimePicker(capInfo?.timeout?.max ?: 60, capInfo?.timeout?.min ?: 0,
                                    zoneConfig?.timeout ?: 0, R.string.timeout_distance)
                        }
                        // Each siren delay option is shown through StringUtils.formatTime and
                        // stored as its plain number string.
                        24 -> {
                            val list = ArrayList<ActionSheetListDialog.ItemInfo>()
                            capInfo?.sirenDelayTime?.opt?.forEach {
                                list.add(ActionSheetListDialog.ItemInfo(StringUtils.formatTime(it), it.toString()))
                            }
                            editor.presenter?.showActionSheet(list, editor.settingItem) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        64 -> {
                            val list = ArrayList<ActionSheetListDialog.ItemInfo>()
                            // The options arrive as one comma-separated string. Example: a
                            // two-value string gives two sheet entries, each labelled through
                            // TimeoutTypeEnum.
                            val timeoutTypes = capInfo?.timeoutType?.opt?.split(",")
                            if (timeoutTypes != null) {
                                for (typeValue in timeoutTypes) {
                                    val type = TimeoutTypeEnum.getType(typeValue)
                                    list.add(ActionSheetListDialog.ItemInfo(editor.getResStringOrEmpty(type?.resId), typeValue))
                                }
                            }
                            editor.presenter?.showActionSheet(list, editor.settingItem) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        67 -> {
                            val list = ArrayList<ActionSheetListDialog.ItemInfo>()
                            val chimeTypes = capInfo?.chimeWarningType?.opt?.split(",")
                            // Chime types are parsed the same way as timeout types but labelled
                            // through ChimeTypeEnum.
                            if (chimeTypes != null && chimeTypes.isNotEmpty()) {
                                for (typeValue in chimeTypes) {
                                    val type = ChimeTypeEnum.getType(typeValue)
                                    list.add(ActionSheetListDialog.ItemInfo(editor.getResStringOrEmpty(type?.resId), typeValue))
                                }
                            }
                            editor.presenter?.showActionSheet(list, editor.settingItem) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        69 -> {
                            // The picker is set up only once, from the CheckTimeList entry whose
                            // detectorType matches the config's. With no match, optionPicker stays
                            // null and the show() call below does nothing.
                            if (editor.optionPicker == null && capInfo != null) {
                                val checkTimeList = capInfo.CheckTimeList
                                if (checkTimeList != null) {
                                    for (checkTimeItem in checkTimeList) {
                                        if (TextUtils.equals(checkTimeItem.detectorType, zoneConfig?.detectorType)) {
                                            editor.showTimeoutPicker(checkTimeItem.min, checkTimeItem.max, zoneConfig?.checkTime)
                                        }
                                    }
                                }
                            }
                            editor.optionPicker?.show()
                        }
                        71 -> {
                            editor.showTimePicker(capInfo?.doubleKnockTime?.max ?: 60, capInfo?.doubleKnockTime?.min ?: 0,
                                    zoneConfig?.doubleKnockTime ?: 0, R.string.double_knock_time)
                        }
                        72 -> {
                            // Type 72 is handled entirely by the editor's area link dialog.
                            editor.showAreaLinkDialog()
                        }
                        73 -> {
                            val list = ArrayList<ActionSheetListDialog.ItemInfo>()
                            // Cross-zone association times use the same format as the siren delay
                            // list.
                            capInfo?.crossZoneCap?.associateTime?.opt?.forEach {
                                list.add(ActionSheetListDialog.ItemInfo(StringUtils.formatTime(it), it.toString()))
                            }
                            editor.presenter?.showActionSheet(list, editor.settingItem) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        //关联摄像头
                        23 -> {
                            val bundle = Bundle()
                            bundle.putBoolean("com.hikvision.hikconnectEXTRA_FROM_AXIOM", false)
                            if (zoneConfig != null) {
                                val relatedChans = zoneConfig.RelatedChanList
                                if (relatedChans != null && relatedChans.isNotEmpty()) {
                                    val relatedChan = zoneConfig.RelatedChanList?.get(0)?.RelatedChan
                                    bundle.putString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", relatedChan?.cameraSeq)
                                    bundle.putInt("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", relatedChan?.relatedChan ?: 0)
                                }
                            }
                            bundle.putString("com.hikvision.hikconnect.EXTRA_DEFEND_NAME", zoneConfig?.zoneName)
                            val intent = Intent(editor.context, DetectorBindCameraActivity::class.java)
                            intent.putExtras(bundle)
                            val context = editor.context
                            // The bind screen is started only when the editor's context is this
                            // activity, since the result must return here.
                            if (context is DefendZoneSettingListActivity) {
                                context.startActivityForResult(intent, 1033)
                            }
                        }
                        74 -> {
                            val list = ArrayList<ActionSheetListDialog.ItemInfo>()
                            // Types 74 and 75 build their sheets from option strings mapped
                            // through ZoneTriggerStatusType for labels.
                            capInfo?.newKeyZoneTriggerTypeCfg?.opt?.forEach {
                                val triggerType = ZoneTriggerStatusType.getZoneType(it)
                                list.add(ActionSheetListDialog.ItemInfo(editor.getResString(triggerType.resId), it))
                            }
                            editor.presenter?.showActionSheet(list, editor.settingItem) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        75 -> {
                            val list = ArrayList<ActionSheetListDialog.ItemInfo>()
                            capInfo?.zoneStatusCfg?.opt?.forEach {
                                val triggerType = ZoneTriggerStatusType.getZoneType(it)
                                list.add(ActionSheetListDialog.ItemInfo(editor.getResString(triggerType.resId), it))
                            }
                            editor.presenter?.showActionSheet(list, editor.settingItem) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // Toggles a switch row on a copy of the config. Nothing happens when the presenter
                // has no config.
                1 -> {
                    val editor = optionDialogHelper!!
                    if (editor.presenter?.zoneConfig != null) {
                        val zoneConfig = editor.presenter!!.zoneConfig!!.copy()
                        // 开关取反
                        val enabled = editor.settingItem.valueText != "on"
                        editor.settingItem.switchState = if (enabled) "on" else "off"
                        // Only these five types change a config field. Any other type saves an
                        // unchanged copy.
                        when (editor.settingItem.type) {
                            65 -> zoneConfig.stayAwayEnabled = enabled
                            66 -> zoneConfig.chimeEnabled = enabled
                            68 -> zoneConfig.silentEnabled = enabled
                            70 -> zoneConfig.doubleKnockEnabled = enabled
                            76 -> zoneConfig.armNoBypassEnabled = enabled
                        }
                        editor.presenter!!.saveZoneConfig(zoneConfig, editor.settingItem)
                    }
                }
            }
        } else if (item.type in 101..200) {//跳转或者改变值

            // Each 100-wide block maps to one handler class. Example: type 250 goes to
            // MagneticContactZoneValueView. A handler of the same class is reused through
            // updateItem; otherwise a new one replaces zoneValueView.
            if (zoneValueView is SlimMagneticContactZoneValueView) {
                (zoneValueView as SlimMagneticContactZoneValueView).updateItem(item)
            } else {
                zoneValueView = SlimMagneticContactZoneValueView(this, item, presenter)
            }
        } else if (item.type in 201..300) {

            if (zoneValueView is MagneticContactZoneValueView) {
                (zoneValueView as MagneticContactZoneValueView).updateItem(item)
            } else {
                zoneValueView = MagneticContactZoneValueView(this, item, presenter)
            }
        } else if (item.type in 301..400) {
            if (zoneValueView is PircamZoneValueView) {
                (zoneValueView as PircamZoneValueView).updateItem(item)
            } else {
                zoneValueView = PircamZoneValueView(this, item, presenter)
            }
        } else if (item.type in 401..500) {
            if (zoneValueView is PanicButtonOptionHandler) {
                (zoneValueView as PanicButtonOptionHandler).updateItem(item)
            } else {
                zoneValueView = PanicButtonOptionHandler(this, item, presenter)
            }
        } else if (item.type in 501..600) {
            if (zoneValueView is PassiveInfraredZoneValueView) {
                (zoneValueView as PassiveInfraredZoneValueView).updateItem(item)
            } else {
                zoneValueView = PassiveInfraredZoneValueView(this, item, presenter)
            }
        } else if (item.type in 601..700) {
            if (zoneValueView is CurtainInfraredZoneValueView) {
                (zoneValueView as CurtainInfraredZoneValueView).updateItem(item)
            } else {
                zoneValueView = CurtainInfraredZoneValueView(this, item, presenter)
            }
        } else if (item.type in 701..800) {
            if (zoneValueView is IndoorDualTechnologyZoneValueView) {
                (zoneValueView as IndoorDualTechnologyZoneValueView).updateItem(item)
            } else {
                zoneValueView = IndoorDualTechnologyZoneValueView(this, item, presenter)
            }
        } else if (item.type in 801..900) {
            if (zoneValueView is GlassBreakZoneValueView) {
                (zoneValueView as GlassBreakZoneValueView).updateItem(item)
            } else {
                zoneValueView = GlassBreakZoneValueView(this, item, presenter)
            }
        } else if (item.type in 901..1000) {
            if (zoneValueView is MagnetShockZoneValueView) {
                (zoneValueView as MagnetShockZoneValueView).updateItem(item)
            } else {
                zoneValueView = MagnetShockZoneValueView(this, item, presenter)
            }
        } else if (item.type in 1001..1100) {
            if (zoneValueView is WaterLeakZoneValueView) {
                (zoneValueView as WaterLeakZoneValueView).updateItem(item)
            } else {
                zoneValueView = WaterLeakZoneValueView(this, item, presenter)
            }
        } else if (item.type in 1101..1200) {
            if (zoneValueView is WirelessSmokeZoneValueView) {
                (zoneValueView as WirelessSmokeZoneValueView).updateItem(item)
            } else {
                zoneValueView = WirelessSmokeZoneValueView(this, item, presenter)
            }
        } else if (item.type in 1201..1300) {
            if (zoneValueView is WirelessGlassBreakZoneValueView) {
                (zoneValueView as WirelessGlassBreakZoneValueView).updateItem(item)
            } else {
                zoneValueView = WirelessGlassBreakZoneValueView(this, item, presenter)
            }
        } else if (item.type == 12 || item.type == 11
                || item.type == 13 || item.type == 14) {
            // Types 11, 12 and 14 open test screens for this zone. Type 13 switches bypass over
            // HTTP.
            when (item.type) {
                12 -> {
                    val intent = Intent(this, ZoneTestModActivity::class.java)
                    // zoneId is boxed as Serializable, so this extra is written through the
                    // Serializable overload of putExtra.
                    intent.putExtra("com.hikvision.hikconnectEXTRA_ZONE_ID", zoneId as Serializable)
                    intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_TYPE", detectorType?.value)
                    startActivity(intent)
                }
                11 -> {
                    SignalTestActivity.start(this, zoneId, TestDevType.zone.name, signalStrength)
                }
                14 -> {
                    FindMeTestActivity.start(this, TestDevType.zone.name, zoneId)
                }
                13 -> {
                    // A checked row calls bypassRecover and an unchecked one calls bypass. Both
                    // show the waiting dialog first and hand the result to a subscriber built with
                    // the same item and view.
                    if (item.isChecked()) {
                        presenter?.let {
                            val presenter = it
                            it.getView().showWaitingDialog()
                            presenter.subscribe(Axiom2HttpUtil.bypassRecover(presenter.deviceId, presenter.getZoneId()),
                                    ItemShowSubscriber(presenter, item, presenter.getView())
                            )
                        };
                    } else {
                        presenter?.let {
                            val presenter = it
                            it.getView().showWaitingDialog()
                            presenter.subscribe(Axiom2HttpUtil.bypass(presenter.deviceId, presenter.getZoneId()),
                                    ItemUpdateSubscriber(presenter, item, presenter.getView())
                            )
                        };
                    }
                }
            }
        }

        // Rows above 100 then get the action forwarded to the chosen handler. A null type counts
        // as 0, so it is never forwarded, and types 21..100 and 11..14 end above.
        if ((item.type ?: 0) > 100) {
            if (action == 2) {
                zoneValueView?.onItemClick()
            } else if (action == 1) {
                zoneValueView?.onSwitch()
            }
            return
        }
    }

    /**
     * Opens the rename dialog prefilled with the name currently shown in the header.
     */
    private class NameClickListener(private val activity: DefendZoneSettingListActivity) : View.OnClickListener {
        override fun onClick(p0: View?) {
            activity.showNameDialog(activity.nameView?.text?.toString())
        }

    }

    /**
     * The confirmation dialog is created on the first click and reused afterwards.
     */
    private class DeleteClickListener(private val activity: DefendZoneSettingListActivity) : View.OnClickListener {
        override fun onClick(p0: View?) {
            if (activity.deleteDialog == null) {
                activity.deleteDialog = AlertDialog.Builder(activity)
                        .setMessage(R.string.detail_del_defend_btn_tip)
                        .setNegativeButton(R.string.hc_public_cancel, null)
                        .setPositiveButton(R.string.hc_public_confirm, DeleteConfirmListener(activity))
                        .create()
            }
            activity.deleteDialog?.show()
        }
    }

    /**
     * Deletion is a save of a copied config with relateDetector false and a null item, which
     * showZoneConfigForZone turns into the delete toast and the main screen.
     */
    private class DeleteConfirmListener(private val activity: DefendZoneSettingListActivity) : DialogInterface.OnClickListener {
        override fun onClick(p0: DialogInterface?, p1: Int) {
            activity.presenter?.zoneConfig?.copy()?.let {
                it.relateDetector = false
                activity.presenter?.saveZoneConfig(it, null)
            }
        }

    }

    /**
     * Opens the model's user guide page. The listener is attached only when userGuide is
     * non-empty, so the throw branch needs a model without a guide.
     */
    private class UserGuideClickListener(private val activity: DefendZoneSettingListActivity) : View.OnClickListener {
        override fun onClick(p0: View?) {
            ARouter.getInstance().navigation(Axiom2Service::class.java)
                    .gotoWebActivity(activity, activity.deviceModel?.userGuide
                            ?: throw NullPointerException())
        }
    }

    companion object {

        /**
         * 启动
         */
        fun start(context: Context, zoneId: Int, detectorType: String, bypassStatus: Boolean?, detectorModel: String?, signalStrength: Int?, zoneConfig: ZoneConfigResp?) {
            val intent = Intent(context, DefendZoneSettingListActivity::class.java)
            intent.putExtra("extra_zone_id", zoneId)
            intent.putExtra("extra_detector_type", detectorType)
            intent.putExtra("extra_detector_model", detectorModel)
            intent.putExtra("extra_signal_strength", signalStrength)
            bypassStatus?.let { intent.putExtra("extra_by_pass_status", it) }
            zoneConfig?.let { intent.putExtra("extra_zone_config", it) }
            context.startActivity(intent)
        }

    }
}
