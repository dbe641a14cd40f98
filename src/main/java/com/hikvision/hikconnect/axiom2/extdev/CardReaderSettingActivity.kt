/*
 * Shows and edits the settings of one card reader. onCreate reads the intent extras, creates the
 * presenter and wires each row to a small listener class. loadCardReaderInfo then merges the
 * reader config, capability and module lock requests, and the presenter callback hands the results
 * to showCardReader. showCardReader stores them in fields that the listeners and dialogs read, and
 * shows or hides rows by capability. Dialogs and pickers are built on first use and reused. The
 * listeners edit a copy taken from the presenter and send it back through setCardReaderConfig or
 * setModuleLockConfig.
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
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CardReaderInfo
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockCapResp
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.LockStatusEnum
import com.hikvision.hikconnect.axiom2.util.AlarmTimePickerBuilder
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.MultiSelectDialog
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_card_reader_setting_axiom2_component.*
import com.hikvision.hikconnect.R.layout as LayoutIds
import com.hikvision.hikconnect.R.string as StringIds
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.Axiom2Utils
import unnamed.NameInputDialog
import unnamed.OptionPickerBuilder
import unnamed.ListPicker

/**
 * Description: 读卡器设置
 */
class CardReaderSettingActivity : BaseActivity(), CardReaderSettingContract.CardReaderSettingView {

    private val requestCode = 100

    private var modelKey: String? = null

    /**
     * Forwarded to the signal test screen; it is -1 when the extra is absent.
     */
    internal var signalStrength: Int? = null

    private var flag = 1

    /**
     * Created in onCreate; every listener checks it and does nothing while it is null.
     */
    internal var presenter: CardReaderSettingPresenter? = null


    //读卡器信息
    internal var cardReader: CardReaderInfo.CardReader? = null
    //读卡器能力集
    internal var cardReaderCap: CardReaderCapResp.CardReaderCap? = null
    //锁定设置
    internal var moduleLock: ModuleLockResp.ModuleLock? = null

    /**
     * Both start as intent extras and are replaced by the reader's name and seq in showCardReader.
     * bindDeviceInfo shows only non-empty values, so a null from the server leaves the old text on
     * screen.
     */
    private var devName: String ? = null
    private var seq: String ? = null


    /**
     * Set by bindDeviceInfo from modelKey. When no model matches it is null, so the generic card
     * reader image is used and the user guide row stays hidden.
     */
    internal var extDeviceModel: ExtDeviceModelEnum? = null

    private  var subSystemDialog: MultiSelectDialog<MultiSelectDialog.ItemInfo>? = null

    /**
     * showCardReader clears and refills this same list instead of replacing it, and
     * subSystemDialog is built from it once.
     */
    private val subSystemItems = arrayListOf<MultiSelectDialog.ItemInfo>()

    private var nameDialog: NameInputDialog? = null
    private var deleteDialog: AlertDialog? = null


    /**
     * Read once per activity instance. When false, name editing and delete are disabled, and
     * showCardReader skips its whole configuration block (subsystem, buzzer, lock and heartbeat
     * rows).
     */
    private val isConfigEnabled = Axiom2Utils.isParameterConfigEnabled()

    /**
     * Order matters. The extras are read before bindDeviceInfo so the header shows them at once,
     * and bindDeviceInfo must run before the user guide check because it sets extDeviceModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_card_reader_setting_axiom2_component)

        modelKey = intent.getStringExtra("model_key")
        flag = intent.getIntExtra("flag_key", 1)
        signalStrength = intent.getIntExtra("signal_strength", -1)
        // A missing extra yields -1, which loadCardReaderInfo treats as "no id".
        cardReaderId = intent.getIntExtra("card_reader_id", -1)
        devName = intent.getStringExtra("dev_name_key")
        seq = intent.getStringExtra("seq_key")

        this.presenter = CardReaderSettingPresenter(this, this)
        title_bar.setTitle(StringIds.setting)
        title_bar.addBackButton()
        if (isConfigEnabled) {
            tv_name.setOnClickListener(NameClickListener(this))
            btn_del.visibility = View.VISIBLE
            btn_del.setOnClickListener(DeleteClickListener(this))
        } else {
            // Clears the name row's drawables, since the row gets no click listener in this mode.
            tv_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            btn_del.visibility = View.GONE
        }
        sub_system_item?.setOnClickListener(SubSystemClickListener(this))

        card_reader_buzzer_item.setOnSwitchListener(BuzzerSwitchListener(this))
        signal_test.setOnClickListener(SignalTestClickListener(this))
        findme_test.setOnClickListener(FindMeClickListener(this))

        this.heart_item.setOnClickListener(HeartBeatClickListener(this))
        this.locked_time_item.setOnClickListener(LockedTimeClickListener(this))
        most_tries_times_item.setOnClickListener(MostTriesClickListener(this))

        this.tv_unlock.setOnClickListener(UnlockClickListener(this))

        bindDeviceInfo()

        val userGuideUrl = extDeviceModel?.userGuide
        if (!userGuideUrl.isNullOrEmpty()) {
            user_guide.visibility = View.VISIBLE
            user_guide.setOnClickListener(UserGuideClickListener(this))
        }

        loadCardReaderInfo()
    }

    /*
     * 加载读卡器配置
     */
    private fun loadCardReaderInfo() {
        // Without a presenter, a device id or a valid reader id nothing loads, and the rows keep
        // their layout state.
        val presenter = this.presenter ?: return
        val cardReaderId = cardReaderId
        if (presenter.mDeviceId != null && cardReaderId != -1) {
            presenter.mView.showLoading()
            val requestList = ArrayList<Observable<BaseResponseStatusResp>>()
            // The id is handed to the load callback alongside the merged responses, since the
            // config request asks for all card readers of the device.
            requestList.add(Axiom2HttpUtil.getAllCardReaderConfig(presenter.mDeviceId) as Observable<BaseResponseStatusResp>)
            // 能力集只需获取一次
            if (presenter.mCardReaderCap == null) {
                // Caching the capability in the presenter means a reload sends two requests
                // instead of three.
                requestList.add(Axiom2HttpUtil.getCardReaderCap(presenter.mDeviceId) as Observable<BaseResponseStatusResp>)
            }
            requestList.add(Axiom2HttpUtil.getModuleLockConfig(presenter.mDeviceId) as Observable<BaseResponseStatusResp>)
            // Observable.merge subscribes to all requests at once and interleaves their emissions,
            // so nothing may depend on which response arrives first.
            val observable = Observable.merge(requestList)
            presenter.subscribe(observable, CardReaderSettingPresenterLoadCallback(presenter, cardReaderId, presenter.mView))
        }
    }

    /*
     * 显示读卡器配置
     */
    override fun showCardReader(cardReader: CardReaderInfo.CardReader?, cardReaderCap: CardReaderCapResp.CardReaderCap?, moduleLock: ModuleLockResp.ModuleLock?) {
        // Kept for later use: the name, heartbeat and subsystem dialogs read cardReaderCap, while
        // the lock pickers and the unlock tap read moduleLock.
        this.cardReader = cardReader
        this.cardReaderCap = cardReaderCap
        this.moduleLock = moduleLock

        devName = cardReader?.name
        seq = cardReader?.seq

        bindDeviceInfo()

        if (isConfigEnabled) {
            // Items come from the reader's supportLinkageSubSystemList when it is non-null.
            // Otherwise they cover every id in the capability's subSystemNo range.
            if (cardReaderCap?.subSystemNo != null) {
                sub_system_item.visibility = View.VISIBLE
                // Stays true only if every offered subsystem is already selected; it becomes the
                // initial state of the select-all entry.
                var allChecked = true

                // Cleared first so that repeated loads do not duplicate entries.
                this.subSystemItems.clear()

                cardReader?.supportLinkageSubSystemList?.let { supportLinkSubSystems ->
                    //如果有支持的关联服务，优先按关联服务展示
                    supportLinkSubSystems.forEach {
                        // A subsystem with no cached name gets the formatted fallback built from
                        // its id.
                        val name = Axiom2DataManager.getInstance().getSubsystemNameById(it)
                                ?: getString(StringIds.subsystem_name_format, it)
                        if (this.cardReader?.subSystem?.contains(it) == true) {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(name, true, true, false, it))
                        } else {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(name, false, true, false, it))
                            allChecked = false
                        }
                    }

                    //处理那些在支持关联服务列表里面不存在，但是已经选择的情况
                    this.cardReader?.subSystem?.forEach {
                        // Adds selected ids that are missing from the supported list, as checked
                        // items, so that saving from the dialog keeps them. For example, supported
                        // [1,2] with selected [2,5] gives 1 unchecked, 2 checked and 5 checked.
                        // These extras do not affect allChecked.
                        val findSubSystem = subSystemItems.firstOrNull { subSystemItem ->
                            subSystemItem.id == it
                        }
                        if (findSubSystem == null) {
                            val name = Axiom2DataManager.getInstance().getSubsystemNameById(it)
                                    ?: getString(StringIds.subsystem_name_format, it)
                            subSystemItems.add(MultiSelectDialog.ItemInfo(name, true, true, false, it))
                        }
                    }

                    // Sorted by id so the appended extras fall into order, giving 1, 2, 5 in the
                    // example above.
                    this.subSystemItems.sortBy { it.id }

                } ?: let {
                    ((cardReaderCap?.subSystemNo?.min ?: 0)..(cardReaderCap?.subSystemNo?.max ?: 0)).forEach {
                        // The fallback range is inclusive, and a missing bound counts as 0. For
                        // example, min 1 and max 4 give ids 1, 2, 3 and 4, each checked if it is
                        // in the reader's subSystem list.
                        val name = Axiom2DataManager.getInstance().getSubsystemNameById(it)
                                ?: getString(StringIds.subsystem_name_format, it)
                        if (this.cardReader?.subSystem?.contains(it) == true) {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(name, true, true, false, it))
                        } else {
                            subSystemItems.add(MultiSelectDialog.ItemInfo(name, false, true, false, it))
                            allChecked = false
                        }
                    }
                }

                // Built before the select-all entry is inserted. With Hall and Office checked the
                // summary reads "Hall,Office".
                val builder = StringBuilder()
                subSystemItems.forEach {
                    if (!it.isSelectAll && it.checked) {
                        if (builder.isNotEmpty()) {
                            builder.append(",")
                        }
                        builder.append(it.name)
                    }
                }

                // The select-all entry, with id -100, is put first only when there are at least
                // two real items. SubSystemSelectListener skips it when collecting ids.
                if (subSystemItems.size > 1) {
                    this.subSystemItems.add(0, MultiSelectDialog.ItemInfo(getString(StringIds.select_all), allChecked, true, true, -100))
                }

                sub_system_item.let {
                    if (builder.isEmpty())
                        // With nothing checked, the row shows the unrelated text.
                        it.setContent(getString(StringIds.unrelate_now))
                    else
                        it.setContent(builder.toString())
                }
            } else {
                sub_system_item.visibility = View.GONE
            }

            // The row appears only if the capability reports buzzerEnabled. A null reader value
            // shows the switch as off.
            if (cardReaderCap?.buzzerEnabled == null) {
                card_reader_buzzer_item.visibility = View.GONE
            } else {
                card_reader_buzzer_item.visibility = View.VISIBLE
                card_reader_buzzer_item.setSwitchState(cardReader?.buzzerEnabled
                        ?: false)
            }

            // All three lock rows depend only on whether a module lock was loaded.
            if (this.moduleLock == null) {
                locked_time_item.visibility = View.GONE
                most_tries_times_item.visibility = View.GONE
                rly_lock.visibility = View.GONE
            } else {
                locked_time_item.visibility = View.VISIBLE
                // A module lock without lockedTime shows an empty value.
                locked_time_item.setContent(moduleLock?.lockedTime?.let { StringUtils.formatSeconds(it) } ?: "")
                most_tries_times_item.visibility = View.VISIBLE
                most_tries_times_item.setContent(this.moduleLock?.maxTryTimes.toString())

                // The status is compared as text with the lock enum's name. The unlock row appears
                // only while the module is locked.
                if (this.moduleLock?.status == LockStatusEnum.lock.name) {
                    rly_lock.visibility = View.VISIBLE
                } else {
                    rly_lock.visibility = View.GONE
                }
            }

            // The row visibility follows the capability, and the value follows the reader. A
            // supported row with no reader interval shows empty.
            if (cardReaderCap?.heartBeatInterval != null) {

                heart_item.visibility = View.VISIBLE
                if (cardReader?.heartBeatInterval != null)
                    heart_item.setContent(StringUtils.formatSeconds(cardReader?.heartBeatInterval!!))
                else
                    heart_item.setContent("")
            } else {
                heart_item.visibility = View.GONE
            }
        }

        // Evaluated outside the isConfigEnabled block. The signal test also needs
        // isParameterConfigOrCloudApp, while find-me depends only on the capability.
        if (cardReaderCap?.isSupportSignalTest == true) {
            if (Axiom2Utils.isParameterConfigOrCloudApp()) {
                signal_test.visibility = View.VISIBLE
            } else {
                signal_test.visibility = View.GONE
            }
        } else {
            signal_test.visibility = View.GONE
        }

        if (cardReaderCap?.isSupportFindMe == true) {
            findme_test.visibility = View.VISIBLE
        } else {
            findme_test.visibility = View.GONE
        }
    }

    /**
     * Called from onCreate with intent values and from showCardReader with server values. The
     * model image is looked up again from modelKey each time.
     */
    private fun bindDeviceInfo() {
        if (!devName.isNullOrEmpty()) {
            tv_name.setText(devName)
        }

        if (!seq.isNullOrEmpty()) {
            tv_seq.text = getString(StringIds.scan_device_serial_no) + seq
        }

        extDeviceModel = ExtDeviceModelEnum.findByModel(modelKey)
        extDeviceModel?.let {
            iv_photo.setImageResource(it.smallImg)
        } ?: let {
            iv_photo.setImageResource(ExtDevType.CardReader.smallImgResId)
        }
    }

    /**
     * Set in onCreate; -1 means no reader, and then loadCardReaderInfo does nothing. The test
     * screens receive this value as it is.
     */
    internal var cardReaderId: Int = -1

    /*
     * 显示名字修改对话框
     */
    fun showNameInput(name: String?) {

        if (nameDialog == null) {
            nameDialog = NameInputDialog(this, NameInputListener(this, name)).setTitle(StringIds.axiom_device_name)
                    .setMaxLength(cardReaderCap?.name?.max ?: 32)
                    .setCancelText(StringIds.hc_public_cancel).setConfirmText(StringIds.hc_public_confirm)
                    .setHint(StringIds.hint_input_name).create()
        }
        nameDialog?.show(name)
    }

    private var lockedTimePicker: ListPicker<String>? = null
    private var maxTryPicker: ListPicker<String>? = null

    /**
     * Built once. Confirming goes to UnrelateConfirmListener, which marks the reader as unrelated
     * through a config update.
     */
    fun showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = AlertDialog.Builder(this@CardReaderSettingActivity).setMessage(StringIds.is_to_delete).
                    setPositiveButton(StringIds.hc_public_confirm, UnrelateConfirmListener(this)).
                    setNegativeButton(StringIds.hc_public_cancel, null).create()
        }

        deleteDialog?.show()
    }


    /*
     * 显示订阅的分区选择对话框
     */
    fun showSubSystemDialog() {
        if (subSystemDialog == null) {
            subSystemDialog = MultiSelectDialog(this, subSystemItems)
            subSystemDialog?.title = getString(StringIds.relate_subsys)
            subSystemDialog?.listener = SubSystemSelectListener(this)
        }

        subSystemDialog?.show()
    }

    //心跳间隔选项
    internal val heartBeatOptions = arrayListOf<ActionSheetListDialog.ItemInfo>()
    private var heartBeatDialog: ActionSheetListDialog<ActionSheetListDialog.ItemInfo>? = null

    /*
     * 心跳间隔
     */
    fun showHeartBeatDialog() {
        // Options are read from the capability only on the first open. A null capability at that
        // moment leaves the list empty for as long as the dialog is reused.
        if (heartBeatDialog == null) {
            cardReaderCap?.heartBeatInterval?.opt?.forEach {
                heartBeatOptions.add(ActionSheetListDialog.ItemInfo(StringUtils.formatSeconds(it), it.toString()))
            }
            heartBeatDialog = ActionSheetListDialog(this, heartBeatOptions, HeartBeatSelectListener(this))
        }
        heartBeatDialog?.show()
    }

    /**
     * Kept so that LockedTimeSelectListener can turn picked indexes back into minutes and seconds.
     */
    internal var alarmTimePickerBuilder: AlarmTimePickerBuilder? = null
    private var moduleLockCap: ModuleLockCapResp.ModuleLockCap? = null

    /*
     * 锁定时间
     */
    fun showLockedTimeDialog() {
        // The picker and its initial selection are fixed on the first open. The range comes from
        // the cached module lock capability, passed max first, and defaults to 5 to 1800 seconds.
        if (lockedTimePicker == null) {
            moduleLockCap = Axiom2CacheManager.getInstance().getModuleLockCap(Axiom2DataManager.getInstance().deviceId)
            alarmTimePickerBuilder = AlarmTimePickerBuilder().setContext(this).setRange(moduleLockCap?.lockedTime?.max
                    ?: 1800, moduleLockCap?.lockedTime?.min ?: 5).initOptions().setOnOptionsSelectListener(LockedTimeSelectListener(this))
            if (moduleLock?.lockedTime == null) {
                // With no locked time, indexes 1 and 1 are preselected.
                alarmTimePickerBuilder?.setSelectedTime(1, 1)
            } else {
                // The locked time is split into minutes and seconds, so 125 becomes 2 and 5.
                val minutes = moduleLock!!.lockedTime!! / 60
                val seconds = moduleLock!!.lockedTime!! - minutes * 60
                // In the minute that holds the minimum, the second index is shifted down by min %
                // 60. With min 5 and a locked time of 20, minutes is 0, which equals 5 / 60, so
                // the selection is (0, 15).
                if (minutes == (moduleLockCap?.lockedTime?.min ?: 5) / 60) {
                    alarmTimePickerBuilder?.setSelectedTime(minutes, seconds - ((moduleLockCap?.lockedTime?.min
                            ?: 5) % 60))
                } else {
                    alarmTimePickerBuilder?.setSelectedTime(minutes, seconds)
                }
            }
            lockedTimePicker = alarmTimePickerBuilder?.build()
        }
        lockedTimePicker?.show()
    }

    /*
      *  卡号的最大尝试次数
      */
    fun showMaxTryDialog(checkTime: Int?) {
        if (maxTryPicker == null) {
            val list = arrayListOf<String>()
            for (item in 3..5) {
                list.add(item.toString())
            }
            this.maxTryPicker = OptionPickerBuilder(this, MaxTryPickListener(this)).setCancelText(getString(StringIds.hc_public_cancel))
                    .setConfirmText(getString(StringIds.hc_public_confirm))
                    .setCancelable(false).build()
            maxTryPicker?.setItems(list)
        }
        if (checkTime == null) {
            this.maxTryPicker?.setSelection(0)
        } else {
            this.maxTryPicker?.setSelection(checkTime - 3)
        }
        this.maxTryPicker?.show()
    }

    /**
     * The extra keys must match the ones read in onCreate. flag defaults to 1 and signalStrength
     * to -1.
     */
    companion object Starter {
        fun start(cardReaderId: Int?, context: Context, model: String?, devName: String?, seq: String?, flag: Int = 1, signalStrength: Int? = -1) {

            val starter = Intent(context, CardReaderSettingActivity::class.java)
            starter.putExtra("model_key", model)
            starter.putExtra("card_reader_id", cardReaderId)
            starter.putExtra("flag_key", flag)
            starter.putExtra("signal_strength", signalStrength)
            starter.putExtra("dev_name_key", devName)
            starter.putExtra("seq_key", seq)

            context.startActivity(starter)
        }
    }
}
