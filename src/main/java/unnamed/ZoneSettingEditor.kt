/*
 * Drives the zone-setting pickers and dialogs for one ListItem and writes accepted changes through
 * DefendZoneSettingListPresenter.saveZoneConfig. Each path reads presenter.zoneConfig, edits the
 * value returned by its copy(), and hands that to the presenter together with settingItem. Nothing
 * is saved while the presenter or its zoneConfig is null. The time-picker path shares maxTime,
 * minTime and timePickerBuilder as state: showTimePicker sets them and optionsListener reads them
 * on confirm, so that listener depends on showTimePicker having run first. The companion
 * updateZoneSetting is the save step behind the OptionSelectRef callbacks, and loadSubsystemItems
 * fills subsysItems for the subsystem dialog.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.ZoneTriggerStatusType
import com.hikvision.hikconnect.axiom2.http.bean.CrossZoneInfo
import com.hikvision.hikconnect.axiom2.http.bean.constant.ChimeTypeEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.http.bean.constant.TimeoutTypeEnum
import com.hikvision.hikconnect.axiom2.setting.subsystem.AreaLinkSelectDialog
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListActivity
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.AlarmTimePickerBuilder
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.AreaTypeSelectDialog
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import com.hikvision.hikconnect.R as AppResources

class ZoneSettingEditor(val context: Context, var settingItem: ListItem, val presenter: DefendZoneSettingListPresenter?) {

    /**
     * Dismissed by AreaSubsysSelectListener when a confirm is empty or has at least one subsystem
     * checked.
     */
    var subsysDialog: MultiSelectDialog<MultiSelectDialog.ItemInfo>? = null
    var areaTypeDialog: AreaTypeSelectDialog? = null
    var optionPicker: ListPicker<String>? = null
    /**
     * Set by showTimePicker and dereferenced with !! in optionsListener, so confirms are expected
     * only from a picker built there.
     */
    private var timePickerBuilder: AlarmTimePickerBuilder? = null
    /**
     * Bounds in seconds for the open time picker. A maxTime of 3600 or more also selects the
     * hour-minute-second layout.
     */
    private var maxTime: Int = 0
    private var minTime: Int = 0

    /**
     * Rows for the subsystem multi-select. loadSubsystemItems clears it first, so repeated loads
     * do not accumulate rows.
     */
    var subsysItems = mutableListOf<MultiSelectDialog.ItemInfo>()

    /**
     * Turns the picked column indices back into seconds, checks them against the bounds, and saves
     * the delay field chosen by settingItem.type.
     */
    private val optionsListener = OptionsSelectListener { options1, options2, options3, _ ->
        var curTime = if (maxTime >= 1 * 60 * 60) { //小时
            timePickerBuilder!!.getFirstValue(options1) * 3600 + timePickerBuilder!!.getSecondValue(options1, options2) * 60 + timePickerBuilder!!.getThirdValue(options1, options2, options3)
        } else { //分钟
            timePickerBuilder!!.getFirstValue(options1) * 60 + timePickerBuilder!!.getSecondValue(options1, options2)
        }
        // An out-of-range pick only shows the limit, formatted from seconds, and saves nothing.
        if (curTime > maxTime) {
            showMessage(context.getString(AppResources.string.max_time_range_format, StringUtils.formatSeconds(maxTime)))
            return@OptionsSelectListener
        } else if (curTime < minTime) {
            showMessage(context.getString(AppResources.string.min_time_range_format, StringUtils.formatSeconds(minTime)))
            return@OptionsSelectListener
        } else {
            // An unchanged formatted value skips the save entirely.
            if (settingItem.value == StringUtils.formatSeconds(curTime)) {
                return@OptionsSelectListener
            }
            val presenter = presenter
            val zoneConfig = presenter?.zoneConfig
            if (presenter != null && zoneConfig != null) {
                val config = zoneConfig.copy()
                // Type codes other than these five leave config's fields as they were, but it is
                // still saved with the new display value.
                when (settingItem.type) {
                    61 -> config.enterDelay = curTime
                    62 -> config.exitDelay = curTime
                    77 -> config.stayArmDelayTime = curTime
                    63 -> config.timeout = curTime
                    71 -> config.doubleKnockTime = curTime
                }
                // The display text is updated before the save, so the presenter receives the item
                // already showing the new duration.
                settingItem.value = StringUtils.formatSeconds(curTime)
                presenter.saveZoneConfig(config, settingItem)
            }
        }
    }

    /**
     * 弹出消息对话框
     */
    internal fun showMessage(info: String?) {
        // Messages appear only when hosted by DefendZoneSettingListActivity. Elsewhere they are
        // dropped.
        if (context is DefendZoneSettingListActivity) {
            context.showMessage(info)
        }
    }

    fun getResString(resId: Int): String {
        return context.getString(resId)
    }

    /**
     * Treats both null and id 0 as no resource and returns an empty string instead of looking one
     * up.
     */
    fun getResStringOrEmpty(resId: Int?): String {
        return if (resId == null || resId == 0) "" else getResString(resId)
    }

    /**
     * Each supported subsystem becomes a row, checked when zoneConfig.linkageSubSystem already
     * contains its id. selectAll stays true only if every row ends up checked.
     */
    fun loadSubsystemItems() {
        subsysItems.clear()
        var selectAll = true
        val zoneConfig = presenter?.zoneConfig
        val supportLinkageSubSystemList = zoneConfig?.supportLinkageSubSystemList
        // Without a presenter, config or support list, the list stays empty and selectAll is
        // false.
        if (presenter == null || zoneConfig == null || supportLinkageSubSystemList == null) {
            selectAll = false
        } else {
            supportLinkageSubSystemList.forEach {
                // Falls back to a formatted name built from the numeric id when the data manager
                // returns no name.
                var subsysName = Axiom2DataManager.getInstance().getSubsysName(it) ?: context.getString(AppResources.string.subsystem_name_format, it)
                if (presenter?.zoneConfig?.linkageSubSystem?.contains(it) == true) {
                    subsysItems.add(MultiSelectDialog.ItemInfo(subsysName, true, true, false, it))
                } else {
                    subsysItems.add(MultiSelectDialog.ItemInfo(subsysName, false, true, false, it))
                    selectAll = false
                }
            }
        }

        // A select-all row with id -100 is prepended only when there are at least two subsystems.
        // AreaSubsysSelectListener drops it again through isSelectAll.
        if (subsysItems.size > 1) {
            var itemInfo = MultiSelectDialog.ItemInfo(getResString(AppResources.string.select_all), selectAll, true, true, -100)
            subsysItems.add(0, itemInfo)
        }
    }

    /**
     * All times are in seconds. curTime is split into picker columns to preselect the current
     * value.
     */
    fun showTimePicker(maxTime: Int, minTime: Int, curTime: Int, nameResId: Int) {
        this.maxTime = maxTime
        this.minTime = minTime
        if (maxTime >= 1 * 60 * 60) {
            timePickerBuilder = AlarmTimePickerBuilder()
                    .setContext(context)
                    .setMaxTime(maxTime)
                    .initOptions()
                    .setListener(optionsListener)
            // Example: curTime 3725 gives hour 1, min 2, sec 5.
            var hour = curTime / (60 * 60)
            var min = (curTime - hour * 3600) / 60
            var sec = (curTime - hour * 3600 - min * 60)
            timePickerBuilder!!.setSelectedHourMinuteSecond(hour, min, sec)
                    .setTitle(getResString(nameResId))
                    .build()
                    .show()
        } else {
            timePickerBuilder = AlarmTimePickerBuilder()
                    .setContext(context)
                    .setTimeRange(maxTime, minTime)
                    .initOptions()
                    .setListener(optionsListener)
            // Example: curTime 90 gives min 1, sec 30. Only this branch passes minTime to the
            // builder.
            var min = curTime / 60
            var sec = curTime - min * 60
            timePickerBuilder!!.setSelectedMinuteSecond(min, sec)
                    .setTitle(getResString(nameResId))
                    .build()
                    .show()
        }
    }

    fun showTimeoutPicker(startHour: Int, endHour: Int, currentTimeout: Int?) {
        // The picked index maps back to hours by adding startHour. For example, startHour 1 and
        // index 2 save checkTime 3.
        val optionsSelectListener = OptionsSelectListener { options1, _, _, _ ->
            val presenter = presenter
            val zoneConfig = presenter?.zoneConfig
            if (presenter != null && zoneConfig != null) {
                val newCfg = zoneConfig.copy()
                newCfg.checkTime = options1 + startHour
                presenter.saveZoneConfig(newCfg, settingItem)
            }
        }

        val pickerBuilder = OptionPickerBuilder(context, optionsSelectListener)
                .setConfirmText(getResString(AppResources.string.hc_public_confirm))
                .setCancelText(getResString(AppResources.string.hc_public_cancel))
        optionPicker = pickerBuilder.setDialogStyle(false).build<String>()

        val dataList = mutableListOf<String>()
        // Labels run from startHour to endHour inclusive, e.g. 1 and 3 give 1h, 2h, 3h. A reversed
        // range yields an empty list.
        if (startHour <= endHour) {
            for (i in startHour..endHour) {
                dataList.add("${i}h")
            }
        }
        // The preselected index is checkTime minus startHour, e.g. startHour 1 and checkTime 4
        // select index 3.
        optionPicker?.setItems(dataList)
        // A null checkTime preselects the first entry, startHour.
        optionPicker?.setSelectedIndex(if (currentTimeout != null) currentTimeout - startHour else 0)
    }

    /**
     * Builds the cross-zone candidate list from every subsystem's linkageZones and saves the
     * single zone the user picks as the associated zone.
     */
    fun showAreaLinkDialog() {
        val zoneCapInfo = presenter?.zoneCapInfo
        var zoneConfigResp = presenter?.zoneConfig
        var areaList = mutableListOf<AreaLinkSelectDialog.AreaItem>()
        val subsysConfigList = Axiom2DataManager.getInstance().subsysConfigList

        val crossZoneInfo = zoneConfigResp?.crossZoneInfo
        val isAssociated = crossZoneInfo?.isAssociated == true
        val associateZoneCfg = if (isAssociated) crossZoneInfo?.associateZoneCfg else null
        // Only the first associateZoneCfg entry is preselected. -1 means no preselection when the
        // zone is not associated.
        val selectZoneId = if (isAssociated) associateZoneCfg?.get(0) ?: -1 else -1

        subsysConfigList.forEach {
            val subsyZoneList = it.subSys?.linkageZones
            if (subsyZoneList != null) {
                val subysId = it.subSys?.id ?: 0
                val subsyName = it.subSys?.name ?: ""
                subsyZoneList.forEach {
                    val zoneId = it.toInt()
                    // A zone linked to several subsystems appears once, and later subsystems only
                    // extend its subsysName, e.g. A becomes A,B.
                    val hasExistArea = areaList.firstOrNull { it.zoneId == zoneId }
                    if (hasExistArea != null) {
                        //已经存在的防区，只更新subsyname
                        hasExistArea.subsysName += "," + subsyName
                    } else {
                        val zoneStatusResp = Axiom2DataManager.getInstance().zoneStatusMap.get(zoneId)
                        val zoneName = if (zoneStatusResp == null) {
                            // Zone ids are zero-based, so the fallback name shows zoneId + 1.
                            context.getString(AppResources.string.zone_name_format, zoneId + 1)
                        } else {
                            zoneStatusResp.name
                        }
                        val extDeviceModelEnum = ExtDeviceModelEnum.Companion.findByModel(zoneStatusResp?.model)
                        // Icon priority is the extension-device image, then the detector-type
                        // image, then the default detector icon.
                        var imgId = if (extDeviceModelEnum != null) {
                            extDeviceModelEnum.largeImg//扩展设备图
                        } else {
                            val detectorType = DetectorType.getDetectorType(zoneStatusResp?.detectorType)
                            detectorType?.imgId //探测器类型图
                        }
                        var alreadyAssociatedZone = crossZoneInfo?.alreadyAssociatedZone
                        var associateZoneCfg = crossZoneInfo?.associateZoneCfg
                        // Zones already associated are listed with the last flag true. Other zones
                        // are listed with the flag false only if supportAssociatedZone contains
                        // them, and are skipped otherwise.
                        if (alreadyAssociatedZone != null && alreadyAssociatedZone.contains(zoneId) || (associateZoneCfg?.contains(zoneId) == true)) {
                            areaList.add(AreaLinkSelectDialog.AreaItem(subysId, subsyName, zoneId, zoneName, imgId
                                    ?: AppResources.drawable.alarm_detector_icon_normal, zoneId == selectZoneId, true))
                        } else {
                            if (zoneConfigResp?.crossZoneInfo?.supportAssociatedZone?.contains(zoneId) == true) {
                                areaList.add(AreaLinkSelectDialog.AreaItem(subysId, subsyName, zoneId, zoneName, imgId
                                        ?: AppResources.drawable.alarm_detector_icon_normal, zoneId == selectZoneId, false))
                            }
                        }
                    }
                }
            }
        }
        // With no candidates the user sees a message and no dialog opens.
        if (areaList.size == 0) {
            showMessage(getResString(AppResources.string.have_not_linked_area))
        } else {
            // On confirm, isAssociated follows whether anything was picked, and only the first
            // picked id is kept in associateZoneCfg.
            val areaLinkSelectDialog = AreaLinkSelectDialog(context, areaList) { selectZoneIds ->
                var crossZoneCfg = zoneConfigResp!!.copy()
                if (crossZoneCfg.crossZoneInfo == null) {
                    crossZoneCfg.crossZoneInfo = CrossZoneInfo()
                }
                crossZoneCfg.crossZoneInfo?.isAssociated = selectZoneIds.isNotEmpty()
                if (selectZoneIds.isNotEmpty()) {
                    if (crossZoneCfg.crossZoneInfo?.associateZoneCfg == null) {
                        crossZoneCfg.crossZoneInfo?.associateZoneCfg = mutableListOf()
                    }
                    crossZoneCfg.crossZoneInfo?.associateZoneCfg?.clear()
                    crossZoneCfg.crossZoneInfo?.associateZoneCfg?.add(selectZoneIds.toList()[0])
                }
                // If the stored associateTime is not among the capability's options, it is
                // replaced with the first option.
                if (zoneCapInfo?.crossZoneCap?.associateTime?.opt?.contains(crossZoneCfg.crossZoneInfo?.associateTime) != true) {
                    crossZoneCfg.crossZoneInfo?.let { it.associateTime = zoneCapInfo?.crossZoneCap?.associateTime?.opt?.get(0) }
                }
                presenter?.saveZoneConfig(crossZoneCfg, settingItem)
            }
            areaLinkSelectDialog.show()
            areaLinkSelectDialog.titleView?.setText(AppResources.string.defend_cross_zone_label)
            areaLinkSelectDialog.selectAll = true
        }
    }

    companion object {
        /**
         * Stores the option held in settingItem.value into the zone field chosen by
         * settingItem.type, then replaces settingItem.value with display text before saving.
         */
        @JvmStatic
        fun updateZoneSetting(editor: ZoneSettingEditor) {
            var zoneConfig = editor.presenter?.zoneConfig?.copy()
            when (editor.settingItem.type) {
                24 -> { //声光报警时间
                    // A non-numeric value leaves the field null and displays formatSeconds(0). For
                    // example, "30" displays formatSeconds(30).
                    zoneConfig?.sirenDelayTime = editor.settingItem.value?.toIntOrNull()
                    editor.settingItem.value = StringUtils.formatSeconds(zoneConfig?.sirenDelayTime ?: 0)
                }

                75 -> { //触发方式
                    zoneConfig?.zoneStatusCfg = editor.settingItem.value
                    var zoneType = ZoneTriggerStatusType.getZoneType(editor.settingItem.value)
                    // The raw value goes into the config, and the item then shows the matching
                    // string resource, or empty text when its id is null or 0.
                    editor.settingItem.value = editor.getResStringOrEmpty(zoneType.resId)
                }

                64 -> { //报警后处理
                    zoneConfig?.timeoutType = editor.settingItem.value
                    var timeoutTypeEnum = TimeoutTypeEnum.getType(zoneConfig?.timeoutType)
                    editor.settingItem.value = editor.getResStringOrEmpty(timeoutTypeEnum?.resId)
                }

                67 -> { //声音类型
                    zoneConfig?.chimeWarningType = editor.settingItem.value
                    var chimeTypeEnum = ChimeTypeEnum.getType(editor.settingItem.value)
                    editor.settingItem.value = editor.getResStringOrEmpty(chimeTypeEnum?.resId)
                }

                73 -> { //配合报警关联时间
                    // Nothing is stored when crossZoneInfo is null, but the display still becomes
                    // formatSeconds(0).
                    zoneConfig?.crossZoneInfo?.associateTime = editor.settingItem.value?.toIntOrNull()
                    editor.settingItem.value = StringUtils.formatSeconds(zoneConfig?.crossZoneInfo?.associateTime ?: 0)
                }

                74 -> { //触发方式
                    // Only this case leaves settingItem.value as the raw option instead of display
                    // text.
                    zoneConfig?.newKeyZoneTriggerTypeCfg = editor.settingItem.value
                }

            }
            // Unlisted types are still saved with the config unchanged. Nothing is saved when the
            // presenter has no config.
            if (zoneConfig != null) {
                editor.presenter?.saveZoneConfig(zoneConfig, editor.settingItem)
            }
        }
    }


}
