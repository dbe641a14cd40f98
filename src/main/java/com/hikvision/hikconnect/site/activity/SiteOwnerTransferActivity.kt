/*
 * Shows one site message received as an intent extra (an ownership or group transfer, a trust or
 * authorization request, a resource release, or a capability, temperature or passenger-flow
 * switch) and lets the user accept or reject it when it is pending. onCreate reads the message,
 * sets which sections and buttons are visible from pushStatus and consumed, picks the title, and
 * then calls bindSiteInfo to fill in the company, contact, remarks and device or group lists. Taps
 * go through onClick, which either handles them locally or passes the work to
 * SiteOwnerTransferPresenter. The presenter reports back through the TransferView callbacks below.
 * The presenter and the device adapter are both given this activity's messageInfo, so edits to the
 * selection and device list act on that message. The EventBus registration in onCreate is matched
 * by the unregister in onDestroy.
 */
package com.hikvision.hikconnect.site.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.arouter.reactnative.SaasReactService
import com.hikvision.hikconnect.sdk.eventbus.SetRefreshingChannelListViewEvent
import com.hikvision.hikconnect.sdk.log.SiteTransferProcessEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.ys.yslog.YsLog
import kotlinx.android.synthetic.main.activity_site_owner_transfer.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.ConfirmDialogFragment
import unnamed.ConvergenceRepository
import unnamed.DeviceItemFactory
import unnamed.DeviceNameAdapter
import unnamed.EllipsisHelper
import com.bumptech.glide.Glide
import unnamed.JsonPayload
import unnamed.LogEvent
import unnamed.OptionSheetDialog
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.RealTimeValues
import unnamed.ServiceUrls
import unnamed.SiteTransferContract
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the single click listener for every view registered in onCreate, and as the view side of
 * the transfer contract used by the presenter.
 */
class SiteOwnerTransferActivity : BaseActivity(), View.OnClickListener, SiteTransferContract.TransferView {

    /**
     * Assigned in onCreate only when the message extra is present; when it is missing the activity
     * finishes without creating it.
     */
    private lateinit var presenter: SiteOwnerTransferPresenter
    /**
     * The message on display. It is null only when the intent carried no message, and in that case
     * onCreate finishes at once.
     */
    private var messageInfo: SaasMessageInfo? = null
    /**
     * Built on the first setupDeviceList call; every later call only asks it to redraw.
     */
    private var deviceAdapter: DeviceItemFactory? = null
    /**
     * Filled by onArcInfoLoaded; until then, taps on the site arc entry in the device list do
     * nothing.
     */
    private var arcInfo: SiteArcInfo? = null
    /**
     * Start stamp passed in by the caller, 0 when absent. On agree, endTime minus this value is
     * logged as the time taken; for example, 1000 and 6000 give 5000.
     */
    private var startTime = 0L
    private var endTime = 0L

    /**
     * Every setup step runs inside messageInfo?.let. The block ends with bindSiteInfo, which
     * returns Unit, so the trailing elvis finish() runs only when the message extra is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_site_owner_transfer)
        // Registered before the null check, so it is also registered when the activity finishes
        // early; onDestroy removes it in both cases.
        EventBus.getDefault().register(this)
        messageInfo = intent.getParcelableExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO")
        startTime =  intent.getLongExtra("com.hikvision.hikconnect.EXTRA_START_TIME", 0)
        messageInfo?.let {
            presenter = SiteOwnerTransferPresenter(this)
            presenter.messageInfo = messageInfo
            title_bar.addBackButton()
            siteIdCopyIv.setOnClickListener(this)
            rejectTv.setOnClickListener(this)
            agreeTv.setOnClickListener(this)
            phoneTv.setOnClickListener(this)
            site_manage_other_device.setOnClickListener(this)
            site_manage_other_device_help.setOnClickListener(this)
            // Ticking the box grants every permission on the message and unticking it clears them
            // all; the adapter is then redrawn so each row shows the new state.
            allPermissionCb.setOnClickListener {
                val isChecked = allPermissionCb.isChecked
                if (isChecked) {
                    SiteOwnerTransferPresenter.selectAll(messageInfo)
                } else {
                    SiteOwnerTransferPresenter.deselectAll(messageInfo)
                }
                deviceAdapter?.notifyDataSetChanged()
            }

            // Underlines the phone number to show it can be tapped; a tap opens the dial sheet in
            // onClick.
            phoneTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            phoneTv.paint.isAntiAlias = true
            // Only trust-resource requests show the authority section and load device policies.
            // Once consumed, the agreement and the option to manage other devices are hidden,
            // because nothing is left to approve.
            if (messageInfo?.pushStatus == PushStatus.TRUST_RESOURCE.type) {
                site_info_management_authority.visibility = View.VISIBLE
                presenter.loadDevicePolicies()
                if (messageInfo?.consumed == 1){
                    site_manage_other_device_layout.visibility = View.GONE
                    agreementLl.visibility = View.GONE
                }else{
                    site_manage_other_device_layout.visibility = View.VISIBLE
                    agreementLl.visibility = View.VISIBLE
                    agreementLl.visibility = View.VISIBLE
                    // The template's {1} placeholder is replaced by the statement text. That text
                    // is then found again so only its characters become a link; for example, a
                    // 20-character statement at index 26 gives a link over 26 to 46.
                    val mToPermissionStatement = getString(R.string.site_permission_statement)
                    val replace = getString(R.string.have_read_and_agree_permission_statement).replace("{1}", mToPermissionStatement)
                    val spannableString = SpannableString(replace)
                    // 设置字体点击事件
                    val mToPermissionIndex = replace.indexOf(mToPermissionStatement)
                    // indexOf gives -1 when a translation leaves out the placeholder. In that case
                    // the sentence is still shown, just without a link.
                    if (mToPermissionIndex >= 0) {
                        spannableString.setSpan(object : ClickableSpan() {
                            // The link is drawn in colour c14 with no underline, instead of the
                            // default link style.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = resources.getColor(R.color.c14)
                                ds.isUnderlineText = false
                            }

                            override fun onClick(p0: View) {
                                openPermissionStatement(
                                        this@SiteOwnerTransferActivity
                                )                            }

                        }, mToPermissionIndex, (mToPermissionIndex + mToPermissionStatement.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan.
                    agreementTv.movementMethod = LinkMovementMethod.getInstance()
                    agreementTv.text = spannableString
                }
            } else {
                // For all other statuses the select-all box is made INVISIBLE rather than GONE, so
                // it keeps its space in the layout.
                site_manage_other_device_layout.visibility = View.GONE
                site_info_management_authority.visibility = View.GONE
                agreementLl.visibility = View.GONE
                allPermissionCb.visibility = View.INVISIBLE
            }

            when {
                //待转移
                messageInfo?.pushStatus == PushStatus.TRUST_RESOURCE.type
                        || messageInfo?.pushStatus == PushStatus.TRANSFER_GROUP.type
                        || messageInfo?.pushStatus == PushStatus.TRANSFER_OWNER.type -> {
                    //已办结
                    if (messageInfo?.consumed == 1){
                        // A consumed request becomes read-only: the accept and reject bar is
                        // hidden, the outcome label is shown, and the select-all box is disabled.
                        operationLl.visibility = View.GONE
                        cousumed_status_detail_tv.visibility = View.VISIBLE
                        label_mask.visibility = View.GONE
                        allPermissionCb.isEnabled = false
                        // acceptance is a string. null means the outcome is unknown, exactly
                        // "true" means approved, and any other value, including "false", is shown
                        // as rejected.
                        when(messageInfo?.acceptance){
                            null -> {
                                //未知
                                cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c13_a20))
                                cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c13))
                                cousumed_status_detail_tv.text = getString(R.string.tmt_unknown_wear_mask)
                            }
                            "true" ->{
                                //已接受
                                cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c16_a20))
                                cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c16))
                                cousumed_status_detail_tv.text = getString(R.string.comsumed_status_approved)

                            }
                            else -> {
                                //已拒绝
                                cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c3_a20))
                                cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c3))
                                cousumed_status_detail_tv.text = getString(R.string.comsumed_status_rejected)
                            }
                        }
                    }else{
                        // A pending request shows the accept and reject bar and lets the user
                        // change permissions.
                        operationLl.visibility = View.VISIBLE
                        cousumed_status_detail_tv.visibility = View.GONE
                        label_mask.visibility = View.VISIBLE
                        allPermissionCb.isEnabled = true
                    }


                } else -> {
                    // Statuses other than the three transfer or trust types never show the accept
                    // and reject bar. Because of this, the rejectTv and agreeTv handlers are only
                    // reached for those three types.
                    operationLl.visibility = View.GONE
                    cousumed_status_detail_tv.visibility = View.GONE
                    label_mask.visibility = View.VISIBLE
                }
            }
            // 客流状态切换通知，不展示设备列表
            if (messageInfo?.pushStatus == PushStatus.FLOW_DISABLE.type
                    || messageInfo?.pushStatus == PushStatus.FLOW_ENABLE.type) {
                // Passenger-flow notices show the group name and its devices in place of the
                // selectable device list.
                site_enable_disable_group_layout.visibility = View.VISIBLE
                site_device_recyclerview.visibility = View.GONE
            } else {
                site_enable_disable_group_layout.visibility = View.GONE
                site_device_recyclerview.visibility = View.VISIBLE
            }

            // 通知title
            when (messageInfo?.pushStatus) {
                // Statuses not listed here leave the title bar with no title set. The three
                // request types also log a view event before setting their title.
                PushStatus.ENABLE_CAPABILITIES.type -> title_bar.setTitle(getString(R.string.enable_capabilitie_info))
                PushStatus.DISABLE_CAPABILITIES.type -> title_bar.setTitle(getString(R.string.disable_capabilitie_info))
                PushStatus.FLOW_ENABLE.type -> title_bar.setTitle(getString(R.string.passenger_flow_enabled_title))
                PushStatus.FLOW_DISABLE.type -> title_bar.setTitle(getString(R.string.passenger_flow_disabled_title))
                PushStatus.TEMP_ENABLE.type -> title_bar.setTitle(getString(R.string.temperature_measurement_enabled_title))
                PushStatus.TEMP_DISABLE.type -> title_bar.setTitle(getString(R.string.temperature_measurement_disabled_title))
                // A release message uses a different title when isArc is 1.
                PushStatus.RELEASE_RESOURCE.type -> if (messageInfo?.isArc == 1) {
                    title_bar.setTitle(getString(R.string.release_arc_resource_info))
                } else {
                    title_bar.setTitle(getString(R.string.release_resource_info))
                }

                PushStatus.TRANSFER_GROUP.type -> {
                    YsLog.log(LogEvent(160014))
                    title_bar.setTitle(getString(R.string.site_owner_transfer_request_title))
                }
                PushStatus.TRUST_RESOURCE.type -> {
                    YsLog.log(LogEvent(160024))
                    title_bar.setTitle(getString(R.string.site_auth_request))
                }
                PushStatus.TRANSFER_OWNER.type -> {
                    YsLog.log(LogEvent(160021))
                    title_bar.setTitle(getString(R.string.site_owner_transfer_request_title))
                }
            }
            bindSiteInfo(messageInfo)
        } ?: finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Null or empty payloads are dropped; anything else goes to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSaaSHostedDeviceEvent(event: JsonPayload) {
        event.jsonString?.takeIf { it.isNotEmpty() }?.let {
            presenter.onHostedDeviceUpdated(it)
        }
    }

    /**
     * 绑定场所信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindSiteInfo(messageInfo: SaasMessageInfo?) {
        // Closes any waiting dialog first. A null message shows the load-failure layout and fills
        // in nothing else.
        dismissWaitingDialog()
        if (messageInfo == null) {
            loadingFailLl.visibility = View.VISIBLE
            return
        }
        // For the three request types the selectable device list is shown. The rental-mode note
        // appears when siteCategoryEnum is 1, the same value the agree handler treats as a trial
        // site.
        if (messageInfo.pushStatus == PushStatus.TRUST_RESOURCE.type
            || messageInfo.pushStatus == PushStatus.TRANSFER_OWNER.type
            || messageInfo.pushStatus == PushStatus.TRANSFER_GROUP.type
        ) {
            setupDeviceList(messageInfo.devices)
            site_detail_rental_mode_desc.visibility = if (messageInfo.siteCategoryEnum == 1) View.VISIBLE else View.GONE
        } else if (messageInfo.pushStatus == PushStatus.FLOW_ENABLE.type
            || messageInfo.pushStatus == PushStatus.FLOW_DISABLE.type
        ) {
            tv_group_name.text = messageInfo.flowGroupInfo.groupName ?: "-"
            val groupDes = if (messageInfo.flowGroupInfo.isEnable) {
                resources.getString(R.string.passenger_flow_enabled_tips)
            } else {
                resources.getString(R.string.passenger_flow_disabled_tips)
            }
            tv_group_des.text = groupDes
            device_name_recyclerview.layoutManager = LinearLayoutManager(this)
            // Each device is listed by its name, or by its serial when the name is null or empty.
            // With no devices, no adapter is set and the list stays empty.
            val deviceNameList = messageInfo.flowGroupInfo?.devices?.map {
                if (it.deviceName.isNullOrEmpty()) {
                    it.deviceSerial
                } else {
                    it.deviceName
                }
            }
            if (deviceNameList != null && deviceNameList.isNotEmpty()) {
                device_name_recyclerview.adapter = DeviceNameAdapter(this, deviceNameList, true)
            }
        } else {
            setupDeviceList(messageInfo.devices)
        }
        // The presenter gets an empty string rather than null when the message has no groupId.
        presenter.groupId = messageInfo.groupId ?: ""

        // The originator row appears only for owner transfers that have a non-empty owner account;
        // the account is shown after a ": " prefix.
        if (messageInfo.pushStatus == PushStatus.TRANSFER_OWNER.type) {
            originatorLl.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(messageInfo.ownerAccount)) {
                val ownerAccount = messageInfo.ownerAccount
                originatorTv.text = ": $ownerAccount"
            } else {
                originatorLl.visibility = View.GONE
            }

        } else {
            originatorLl.visibility = View.GONE
        }

        developerUserNameTv.text = messageInfo.companyName
        // When the company has no intro, a fixed trusteeship notice is shown instead.
        if(!messageInfo.intro.isNullOrEmpty()){
            company_description_tv.text = messageInfo.intro
        }else{
            company_description_tv.text = getString(R.string.site_trusteeship_alert)
        }
        // The logo is loaded with Glide only when a URL is present; otherwise the view is hidden
        // so it leaves no gap.
        if(!messageInfo.logo.isNullOrEmpty()){
            Glide.with(this@SiteOwnerTransferActivity).load(messageInfo.logo).into(company_logo)
            company_logo.visibility = View.VISIBLE
        }else{
            company_logo.visibility = View.GONE
        }

        // The email set here is only a first value: a usable ext.email below replaces it.
        siteIdTv.text =  messageInfo.groupId
        emailAddressTv.text = messageInfo.email
        phoneTv.text = messageInfo.phone

        //场所备注
        if(TextUtils.isEmpty(messageInfo.describe)){
            site_remarks_layout.visibility = View.GONE
        }else{
            site_detail_remarks_textview.text = messageInfo.describe
            // Whether the text is truncated can only be known after layout, so the check is
            // posted. The expand arrow appears and becomes clickable only when the text was cut.
            site_detail_remarks_textview.post {
                if (EllipsisHelper.isEllipsized(site_detail_remarks_textview)) {
                    site_detail_remarks_more_imageview.visibility = View.VISIBLE
                    site_detail_remarks_more_imageview.setOnClickListener(this)
                } else {
                    site_detail_remarks_more_imageview.visibility = View.GONE
                }
            }
            site_remarks_layout.visibility = View.VISIBLE
        }


        // ext.email is used only when it is non-empty and is not a literal pair of double quotes.
        if (messageInfo.ext != null && !TextUtils.isEmpty(messageInfo.ext?.email) && messageInfo.ext?.email != "\"\"") {
            emailAddressTv.text = messageInfo.ext?.email
        }

        // The email and phone rows are only switched on here; nothing in this method hides them
        // again.
        if (!TextUtils.isEmpty(emailAddressTv.text.toString())) {
            emailLl.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(phoneTv.text.toString())) {
            phoneLl.visibility = View.VISIBLE
        }

        siteTv.text = messageInfo.groupName
    }

    /**
     * Every branch reads messageInfo, which onCreate guarantees is non-null before any listener is
     * attached.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.siteIdCopyIv -> {
                val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the displayed site id to the clipboard as plain text with no label.
                manager.setPrimaryClip(ClipData.newPlainText(null, siteIdTv.text))
                showToast(R.string.copy_success)
            }
            R.id.site_detail_remarks_more_imageview -> {
                // Switches between a two-line preview and unlimited lines, and flips the arrow to
                // match. The first tap therefore expands only if the view starts at two lines.
                if (site_detail_remarks_textview.maxLines == 2) {
                    site_detail_remarks_textview.maxLines = Int.MAX_VALUE
                    site_detail_remarks_more_imageview.setImageResource(R.drawable.angle_up)
                } else {
                    site_detail_remarks_textview.maxLines = 2
                    site_detail_remarks_more_imageview.setImageResource(R.drawable.angle_down)
                }
            }
            //拒绝
            R.id.rejectTv -> {
               // Trust requests are rejected through the presenter. Message id, ezvMsgId, appKey
               // and groupId must all be non-null here.
               if(messageInfo?.pushStatus == PushStatus.TRUST_RESOURCE.type) {
                   YsLog.log(LogEvent(160027))
                   presenter.rejectTrust(
                       messageInfo?.id!!,
                       messageInfo?.ezvMsgId!!,
                       messageInfo?.appKey!!,
                       messageInfo!!.devices,
                       messageInfo?.groupId!!
                   )
               } else {
                   // Transfer rejections log their own event, show the waiting dialog, and call
                   // the repository directly with the presenter's permission types. The listener
                   // is given the message id so the presenter can finish the flow.
                   if(messageInfo?.pushStatus ==  PushStatus.TRANSFER_GROUP.type){
                       YsLog.log(LogEvent(160016))
                   }else if(messageInfo?.pushStatus ==  PushStatus.TRANSFER_OWNER.type){
                       YsLog.log(LogEvent(160023))
                   }
                   presenter.view.showWaitingDialog()
                   val msgId = presenter.messageInfo?.id
                   val ezvMsgId = presenter.messageInfo?.ezvMsgId
                   val appKey = presenter.messageInfo?.appKey
                   ConvergenceRepository.rejectSiteTrust(ezvMsgId, appKey, presenter.getPermissionTypes())
				   .asyncRemote(SiteOwnerTransferPresenter.TransferRequestListener(presenter, msgId))
               }
            }
            //同意
            R.id.agreeTv -> {
                // Time spent on the page, measured from the startTime passed in, is logged for
                // every agree path.
                endTime = System.currentTimeMillis()
                var span = (endTime - startTime)
                if(messageInfo?.pushStatus == PushStatus.TRUST_RESOURCE.type) {
                    YsLog.log(SiteTransferProcessEvent(4, span))
                    if(!allPermissionCb.isChecked){
                        YsLog.log(LogEvent(160025))
                    }
                    YsLog.log(LogEvent(160026))
                    // The statement box must be ticked only while the agreement row is visible,
                    // which means a pending trust request. The log calls above it still run when
                    // this check stops the request.
                    if (agreementLl.visibility == View.VISIBLE) {
                        if(!agreementCb.isChecked){
                            showToast(R.string.p_read_and_agree_permission_statement)
                            return
                        }
                    }
                    presenter.authorizeTrust(
                            messageInfo?.id!!,
                            messageInfo?.ezvMsgId!!,
                            messageInfo?.appKey!!,
                            messageInfo!!.devices,
                            messageInfo?.groupId!!
                    )

                }else{
                    // For group transfers, the transferTip flag lets non-trial sites skip the
                    // confirm dialog once it has been seen. Both confirming and dismissing set the
                    // flag, so on the next tap a non-trial site goes straight to confirmTransfer.
                    // Trial sites, where siteCategoryEnum is 1, always see the dialog.
                    if(messageInfo?.pushStatus ==  PushStatus.TRANSFER_GROUP.type){
                        YsLog.log(SiteTransferProcessEvent(2, span))
                        YsLog.log(LogEvent(160015))
                        RealTimeValues.init(this@SiteOwnerTransferActivity)
                        val supportTransferTip = RealTimeValues.transferTip.get()
                        if (supportTransferTip && messageInfo!!.siteCategoryEnum != 1) {
                            presenter.confirmTransfer()
                            return
                        }
                        val isTrialSite = messageInfo!!.siteCategoryEnum == 1
                        val dialog = ConfirmDialogFragment(isTrialSite)
                        dialog.show(supportFragmentManager, "dialogFragment")
                        dialog.onConfirm = {
                            dialog.dismissAllowingStateLoss()
                            RealTimeValues.transferTip.set(true)
                            presenter.confirmTransfer()
                        }
                        dialog.onDismiss = {
                            RealTimeValues.transferTip.set(true)
                            dialog.dismissAllowingStateLoss()
                        }
                        return
                    }else if (messageInfo?.pushStatus == PushStatus.TRANSFER_OWNER.type) {
                        YsLog.log(SiteTransferProcessEvent(3, span))
                        YsLog.log(LogEvent(160022))
                        presenter.confirmTransfer()
                    }
                }
            }
            // Offers the single number in a sheet. Choosing it opens the dialer with a tel: URI
            // (ACTION_DIAL), which fills in the number but does not place the call.
            R.id.phoneTv -> {
                val phone = phoneTv.text.toString()
                val optionDialog = OptionSheetDialog(this)
                val phoneList = arrayListOf(phone)
                optionDialog.setItems(phoneList)
                optionDialog.listener = OptionSheetDialog.OnItemClickListener { dialog, which ->
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse("tel:${phoneList[which]}")
                    startActivity(intent)
                }
                optionDialog.show()
            }
            // Opens the page for choosing other managed devices, passing the current selection. A
            // missing appKey or groupId is sent as an empty string.
            R.id.site_manage_other_device -> {
                ARouter.getInstance().navigation(SaasReactService::class.java).toManagedDeviceSelectedPage(
                    this,
                    messageInfo?.appKey ?: "",
                    messageInfo?.groupId ?: "",
                    presenter.getSelectedDeviceIds()
                )
            }
            R.id.site_manage_other_device_help -> {
                SiteOwnerTransferPresenter.openDeviceHelp(this)
            }
            else -> {
            }
        }
    }

    /**
     * New devices are appended to the message's own list, so the adapter reading that list shows
     * them. If the list is null, nothing is added.
     */
    override fun addDevices(devices: List<DevicesEntity>) {
        messageInfo?.devices?.addAll(devices)
        deviceAdapter?.notifyDataSetChanged()
    }

    /**
     * The error code is added straight after the localized server-error text, with no separator.
     */
    override fun showErrorToast(errorCode: Int) {
        showToast(getString(R.string.add_camera_fail_server_exception) + "$errorCode")
    }

    override fun showPolicyNotSelected() {
        val it = getString(R.string.site_device_policy_not_selected)
        showToast(it)
    }

    override fun goBack() {
        onBackPressed()
    }


    /**
     * After a success, owner transfers ask the channel list to refresh; the other types go on to
     * the authorization request screen with the same message. This screen closes in both cases.
     */
    override fun openAuthRequest() {
        if (messageInfo?.pushStatus == PushStatus.TRANSFER_OWNER.type) {
            EventBus.getDefault().post(SetRefreshingChannelListViewEvent())
        } else {
            val newIntent = Intent(this, SiteAuthRequestActivity::class.java)
            newIntent.putExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO", messageInfo)
            startActivity(newIntent)
        }
        finish()
    }

    /**
     * The adapter is built from messageInfo rather than from the list passed in. Later calls rely
     * on that shared list having already changed and only trigger a redraw.
     */
    override fun setupDeviceList(devices: List<DevicesEntity>) {
        if (deviceAdapter == null) {
            // Runs after each per-device permission change, so the select-all box stays in step
            // with the rows.
            deviceAdapter = DeviceItemFactory(this, messageInfo) {
                refreshAllPermissionCheckBox(this)
            }
            deviceAdapter!!.setDeviceActionListener(object : DeviceItemFactory.DeviceActionListener {
                override fun onSiteArcClick() {
                    if (arcInfo != null) {
                        ARouter.getInstance()
                            .navigation(ActivityUtilsService::class.java)
                            .openSiteArc(this@SiteOwnerTransferActivity, "", arcInfo!!)
                    }
                }

                // The presenter is told about the removal before the row is taken out of the
                // message list and the list is redrawn.
                override fun onDeviceRemove(entity: DevicesEntity) {
                    presenter.removeDevice(entity)
                    messageInfo?.let {
                        it.devices?.remove(entity)
                    }
                    deviceAdapter?.notifyDataSetChanged()
                }
            })
            site_device_recyclerview.layoutManager = LinearLayoutManager(this@SiteOwnerTransferActivity, RecyclerView.VERTICAL, false)
            site_device_recyclerview.adapter = deviceAdapter
        } else {
            deviceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps the arc details for later site arc taps and gives the company logo to the list.
     */
    override fun onArcInfoLoaded(info: SiteArcInfo) {
        arcInfo = info
        deviceAdapter?.setCompanyLogo(arcInfo?.companyLogo)
    }

    /**
     * Success and failure both close the screen; any messages to the user come from elsewhere.
     */
    override fun onTransferDone() = finish()
    override fun onTransferFailed() {
        finish()
    }

    companion object {
        /**
         * The box is ticked only when the list contains at least one 1 and no 0. For example, [1,
         * 1] ticks it, [1, 0] clears it, and an empty list clears it.
         */
        private fun refreshAllPermissionCheckBox(activity: SiteOwnerTransferActivity) {
            val list = SiteOwnerTransferPresenter.getPermissionList(activity.messageInfo)
            activity.allPermissionCb.isChecked = list.contains(1)
                    && !list.contains(0)
        }

        /**
         * The isSupportArc preference chooses between the two statement URLs; it must hold a
         * non-null value when this runs.
         */
        fun openPermissionStatement(activity: SiteOwnerTransferActivity) {
            if (PreferenceKeys.isSupportArc.get()!!) {
                ARouter.getInstance().navigation(ActivityUtilsService::class.java).openWebPage(activity, ServiceUrls.getSiteWithArcPermissionUrl(), R.string.site_permission_statement)
            } else {
                ARouter.getInstance().navigation(ActivityUtilsService::class.java).openWebPage(activity, ServiceUrls.getSitePermissionUrl(), R.string.site_permission_statement)
            }
        }

    }
}
