/*
 * Shows the details of one SaaS push message (an installer's request about a site or its devices),
 * lets the user answer it, and follows up on the server's result. onCreate reads the message from
 * the intent, sets the title, the company block, the status banner or answer buttons, and the
 * device list, all chosen by pushStatus, and asks SiteOwnerTransferPresenter for the site's ARC
 * info. The presenter reports back through the ReleaseView callbacks below. Some of those
 * callbacks start a Timer that calls queryTransferResult once a second until onReleaseResult
 * arrives, the user cancels, or the tick limit passes. Every path out of the page goes through
 * showResultDialog, which finishes the activity.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.convergence.page.base.BaseSiteAuthPresenter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.eventbus.SetRefreshingChannelListViewEvent
import com.hikvision.hikconnect.sdk.log.SiteTransferProcessEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.ys.yslog.YsLog
import kotlinx.android.synthetic.main.base_saas_msg_info_layout.*
import org.greenrobot.eventbus.EventBus
import unnamed.AppAlertDialog
import unnamed.CommonLineAdapter
import unnamed.DeviceListAdapter
import com.bumptech.glide.Glide
import unnamed.GroupOwnerTipDialog
import unnamed.LogEvent
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.ServiceUrls
import unnamed.SiteAuthReleaseContract
import java.util.Timer
import java.util.TimerTask

class SaasMsgDetailActivity : BaseActivity(), SiteAuthReleaseContract.ReleaseView {

    /**
     * Assigned in onCreate only after the message passes its null check, so the presenter
     * callbacks and the companion accessors need onCreate to have run that far.
     */
    private lateinit var sitePresenter: SiteOwnerTransferPresenter
    /**
     * Stays null until setupDeviceRecycler builds it. showDevices sets it back to null so the next
     * setupDeviceRecycler call builds a new adapter bound to the new device list instead of
     * refreshing the old one.
     */
    private var deviceAdapter: DeviceListAdapter? = null
    /**
     * Filled by showSiteInfo. The devices-changed listener opens the site ARC page only while this
     * is non-null, so device changes made before the load returns open nothing.
     */
    private var siteArcInfo: SiteArcInfo? = null
    /**
     * Set on the first Agree tap and cleared by showError, showError2 and showDevices. While it is
     * true, further Agree taps are dropped.
     */
    private var isChecked = false
    /**
     * Set only when hideLoading2 starts the timer. hideLoading uses it to pick the polling-result
     * dialogs over the direct-success dialog.
     */
    private var isPolling = false
    private var isAddingSite = false
    /**
     * Both times are wall-clock milliseconds, and their difference is the duration logged with
     * SiteTransferProcessEvent. startTime comes from the intent extra (0 if absent) and is reset
     * when polling starts.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Used as the poll tick counter: each timer run adds one before checking the limit. It is not
     * reset when polling starts, so it counts on from its current value.
     */
    private var errorCode = 0
    private var messageInfo: SaasMessageInfo? = null
    /**
     * One Timer per activity. It is cancelled by onReleaseResult, cancelPolling, onPollingTimeout
     * and onDestroy, and its thread lives until one of them runs.
     */
    private val pollingTimer = Timer()
    /**
     * Serves as the tick limit for polling. With POLLING_DELAY at 1000 ms, the 17th tick
     * (errorCode 17 > 16) ends polling, about 17 seconds after it started.
     */
    private var maxLinesCollapsed = 16

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_saas_msg_info_layout)

        // The caller must pass the message as a Parcelable under EXTRA_MSG_INFO. Without it, the
        // page closes at once.
        messageInfo = intent.getParcelableExtra(EXTRA_MSG_INFO)
        startTime = intent.getLongExtra(EXTRA_START_TIME, 0L)

        // Returning here keeps every later `messageInfo!!` safe from null, because nothing on this
        // page sets the field back to null.
        if (messageInfo == null) {
            finish()
            return
        }
        title_bar.addBackButton()
        // Only the listed statuses set a title. Any other pushStatus leaves the title bar with
        // just its back button. Three of the branches also write a LogEvent.
        when (messageInfo!!.pushStatus) {
            PushStatus.TRANSFER_GROUP.type -> {
                YsLog.log(LogEvent(160014))
                title_bar.setTitle(getString(R.string.saas_device_delivery_application))
            }

            PushStatus.TRUST_RESOURCE.type -> {
                YsLog.log(LogEvent(160024))
                // Order matters: a message with both isAttendance and isThirdAttendance equal to 1
                // gets the first title.
                when {
                    messageInfo?.isAttendance == 1 -> title_bar.setTitle(getString(R.string.saas_attendance_service_authority_request))
                    messageInfo?.isThirdAttendance == 1 -> title_bar.setTitle(getString(R.string.attendance_service_permission_request_key))
                    else -> title_bar.setTitle(getString(R.string.saas_trust_permission_application))
                }
            }

            PushStatus.TRANSFER_OWNER.type -> {
                YsLog.log(LogEvent(160021))
                title_bar.setTitle(getString(R.string.saas_device_transfer_application))
            }

            PushStatus.RELEASE_RESOURCE.type -> {
                if (messageInfo?.isArc != 1) {
                    title_bar.setTitle(getString(R.string.release_resource_info))
                } else {
                    title_bar.setTitle(getString(R.string.release_arc_resource_info))
                }
            }

            PushStatus.ENABLE_CAPABILITIES.type -> title_bar.setTitle(getString(R.string.enable_capabilitie_info))
            PushStatus.DISABLE_CAPABILITIES.type -> title_bar.setTitle(getString(R.string.disable_capabilitie_info))
            PushStatus.FLOW_ENABLE.type -> title_bar.setTitle(getString(R.string.passenger_flow_enabled_title))
            PushStatus.FLOW_DISABLE.type -> title_bar.setTitle(getString(R.string.passenger_flow_disabled_title))
            PushStatus.TEMP_ENABLE.type -> title_bar.setTitle(getString(R.string.temperature_measurement_enabled_title))
            PushStatus.TEMP_DISABLE.type -> title_bar.setTitle(getString(R.string.temperature_measurement_disabled_title))
            PushStatus.RESET_DEVICE_PWD.type -> title_bar.setTitle(getString(R.string.retrive_password_reset))
            PushStatus.RESET_DEVICE_PWD_SUCCESSED.type -> title_bar.setTitle(getString(R.string.reset_pwd_success))
            PushStatus.RESET_DEVICE_PWD_FAILED.type -> title_bar.setTitle(getString(R.string.reset_pwd_failed))
        }
        // The logo loads only for a non-empty URL. If loading fails, the installer placeholder is
        // shown instead.
        if (!messageInfo!!.logo.isNullOrEmpty()) {
            Glide.with(this).load(messageInfo!!.logo)
                .placeholder(R.drawable.img_installer_logo)
                .error(R.drawable.img_installer_logo)
                .into(company_logo)
        }
        developer_username_content.text = messageInfo!!.companyName
        // An empty or null intro falls back to the default site-trusteeship text, so the
        // description is never blank.
        if (!messageInfo!!.intro.isNullOrEmpty()) {
            company_description_tv.text = messageInfo!!.intro
        } else {
            company_description_tv.text = getString(R.string.site_trusteeship_alert)
        }
        web_site_content.text = messageInfo!!.website
        email_address_content.text = messageInfo!!.email
        company_phone_info_content.text = messageInfo!!.phone
        company_contact_address_content.text = messageInfo!!.addr

        if (TextUtils.isEmpty(messageInfo!!.describe)) {
            site_remarks_layout.visibility = View.GONE
        } else {
            site_detail_remarks_textview.text = messageInfo!!.describe
            // lineCount is only correct after the TextView has been laid out, so the check runs in
            // a posted block rather than right after setting the text.
            site_detail_remarks_textview.post {
                // Long remarks start collapsed and can be expanded by tapping
                if (site_detail_remarks_textview.lineCount > 2) {
                    site_detail_remarks_textview.maxLines = 2
                    site_detail_remarks_more_imageview.visibility = View.VISIBLE
                    site_remarks_layout.setOnClickListener { toggleRemarksExpansion() }
                } else {
                    site_detail_remarks_more_imageview.visibility = View.GONE
                }
            }
            site_remarks_layout.visibility = View.VISIBLE
        }

        // Only these four request types can be answered here. Every other status hides the
        // buttons, the status banner and the statement.
        when (messageInfo!!.pushStatus) {
            PushStatus.TRUST_RESOURCE.type,
            PushStatus.TRANSFER_GROUP.type,
            PushStatus.TRANSFER_OWNER.type,
            PushStatus.RESET_DEVICE_PWD.type -> {
                val isRentalMode = messageInfo!!.siteCategoryEnum == 1
                site_detail_rental_mode_desc.visibility = if (isRentalMode) View.VISIBLE else View.GONE

                // An expired reset request takes priority over consumed. It shows the expired
                // banner even if the message was already handled.
                if (messageInfo!!.isResetExpired) {
                    bottom_layout.visibility = View.GONE
                    cousumed_status_detail_tv.visibility = View.VISIBLE
                    saas_msg_header_permission_statement.visibility = View.GONE
                    cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c3_a20))
                    cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c3))
                    cousumed_status_detail_tv.text = getString(R.string.saas_reset_pwd_msg_expired)
                } else if (messageInfo!!.consumed == 1) {
                    bottom_layout.visibility = View.GONE
                    cousumed_status_detail_tv.visibility = View.VISIBLE
                    saas_msg_header_permission_statement.visibility = View.GONE
                    // acceptance is a string. Null gives the unknown-status banner, and the exact
                    // string "true" counts as approved.
                    if (messageInfo!!.acceptance == null) {
                        cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c13_a20))
                        cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c13))
                        cousumed_status_detail_tv.text = getString(R.string.tmt_unknown_wear_mask)
                    } else if (messageInfo!!.acceptance == "true") {
                        cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c16_a20))
                        cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c16))
                        if (messageInfo!!.pushStatus == PushStatus.RESET_DEVICE_PWD.type) {
                            cousumed_status_detail_tv.text = getString(R.string.saas_reset_pwd_msg_reseted)
                        } else {
                            cousumed_status_detail_tv.text = getString(R.string.comsumed_status_approved)
                        }
                    } else {
                        // For a password reset, any consumed answer other than "true" still shows
                        // the "reset" banner in the same colours as approved. Only the other
                        // request types show a rejection.
                        if (messageInfo!!.pushStatus == PushStatus.RESET_DEVICE_PWD.type) {
                            cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c16_a20))
                            cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c16))
                            cousumed_status_detail_tv.text = getString(R.string.saas_reset_pwd_msg_reseted)
                        } else {
                            cousumed_status_detail_tv.setBackgroundColor(resources.getColor(R.color.c3_a20))
                            cousumed_status_detail_tv.setTextColor(resources.getColor(R.color.c3))
                            cousumed_status_detail_tv.text = getString(R.string.comsumed_status_rejected)
                        }
                    }
                } else {
                    // The message is neither expired nor consumed, so the user still has to answer
                    // it and the answer controls are shown.
                    updateBottomLayout()
                }
            }
            else -> {
                // Informational messages such as capability, flow or temperature changes have
                // nothing to answer.
                bottom_layout.visibility = View.GONE
                cousumed_status_detail_tv.visibility = View.GONE
                saas_msg_header_permission_statement.visibility = View.GONE
            }
        }

        // This runs after the status block, which matters because updateDeviceList builds the
        // adapter that the select-all button updates.
        updateDeviceList()
        // Handler() binds to the main looper here, so the delivery tip dialog opens on the UI
        // thread about 300 ms after onCreate.
        Handler().postDelayed({ showDeliveryTipDialog() }, 300)

        // The presenter gets the same messageInfo object, so changes made on this page, such as
        // policy selections or the ids from onReleaseResult, are seen by both.
        sitePresenter = SiteOwnerTransferPresenter(this, this)
        sitePresenter.messageInfo = messageInfo
        sitePresenter.loadSiteArcInfo(messageInfo!!.groupId ?: "")

        // Setting flags replaces every paint flag with just underline and anti-alias. The three
        // link-style buttons are drawn underlined.
        open_contact_button.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        open_contact_button.paint.isAntiAlias = true
        close_contact_button.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        close_contact_button.paint.isAntiAlias = true
        all_permission_selected_button.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        all_permission_selected_button.paint.isAntiAlias = true

        open_contact_button.setOnClickListener {
            layout_company_detail.visibility = View.VISIBLE
            open_contact_button.visibility = View.GONE
            close_contact_button.visibility = View.VISIBLE
        }
        close_contact_button.setOnClickListener {
            layout_company_detail.visibility = View.GONE
            close_contact_button.visibility = View.GONE
            open_contact_button.visibility = View.VISIBLE
        }
        all_permission_selected_button.setOnClickListener {
            // This acts as a toggle. If any policy flag is 0, everything gets selected; if none is
            // 0, including when the list is empty, everything gets deselected. For example, flags
            // [1,0] become all selected.
            if (BaseSiteAuthPresenter.collectSelectedFlags(messageInfo).contains(0)) {
                BaseSiteAuthPresenter.selectAllPolicies(messageInfo)
            } else {
                BaseSiteAuthPresenter.deselectAllPolicies(messageInfo)
            }
            // The policy helpers change messageInfo in place, so the adapter is refreshed and the
            // button label recomputed from the new flags.
            deviceAdapter?.notifyDataSetChanged()
            onCheckedChanged()
        }
        agreeTv.setOnClickListener {
            // Ignore repeated taps while a request is running
            if (!isChecked) {
                isChecked = true
                TransferClickListener(this).onClick(it)
            }
        }
        rejectTv.setOnClickListener {
            AuthorizeClickListener(this).onClick(it)
        }
        reset_pwd_tv.setOnClickListener {
            // Only the first device's serial is passed, so for a message with no devices the reset
            // page receives a null serial.
            startResetPwdActivity(this, messageInfo?.devices?.firstOrNull()?.deviceSerial, messageInfo?.id)
        }
    }

    /**
     * Picks the device-list label and which of the two lists to show from pushStatus. It also
     * shows the select-all button only for a trust request that has not been answered yet
     * (consumed == 0).
     */
    private fun updateDeviceList() {
        if (messageInfo!!.pushStatus == PushStatus.TRUST_RESOURCE.type) {
            if (messageInfo!!.consumed == 0) {
                all_permission_selected_button.visibility = View.VISIBLE
            } else {
                all_permission_selected_button.visibility = View.GONE
            }
        } else {
            all_permission_selected_button.visibility = View.GONE
        }
        when (messageInfo!!.pushStatus) {
            PushStatus.TRUST_RESOURCE.type,
            PushStatus.TRANSFER_OWNER.type,
            PushStatus.TRANSFER_GROUP.type -> {
                // This inner when only sees the three outer statuses, so its else branch means
                // TRANSFER_OWNER.
                when (messageInfo!!.pushStatus) {
                    PushStatus.TRANSFER_GROUP.type -> device_list_label.text = getString(R.string.saas_detail_delivery_device)
                    PushStatus.TRUST_RESOURCE.type -> device_list_label.text = getString(R.string.saas_detail_permission_and_period)
                    else -> device_list_label.text = getString(R.string.saas_detail_transfered_device)
                }
                saas_device_notify_layout.visibility = View.GONE
                site_device_recyclerview.visibility = View.VISIBLE
                setupDeviceRecycler()
            }

            PushStatus.FLOW_ENABLE.type, PushStatus.FLOW_DISABLE.type -> {
                device_list_label.text = getString(R.string.saas_detail_group_and_device)
                saas_device_notify_layout.visibility = View.VISIBLE
                site_device_recyclerview.visibility = View.GONE
                tv_group_name.text = messageInfo!!.flowGroupInfo?.groupName ?: "-"
                device_name_recyclerview.layoutManager = LinearLayoutManager(this)
                // Each device is shown by name, or by serial when the name is null or empty. A
                // missing group or device list leaves deviceNames null.
                val deviceNames = messageInfo!!.flowGroupInfo?.devices?.map {
                    if (it.deviceName.isNullOrEmpty()) it.deviceSerial else it.deviceName
                }
                // With no names, no adapter is set and the list stays empty. The group name still
                // shows, using "-" when it is missing.
                if (!deviceNames.isNullOrEmpty()) {
                    device_name_recyclerview.adapter = CommonLineAdapter(this, deviceNames)
                }
            }

            else -> {
                // All remaining statuses share the policy device list and differ only in the
                // label.
                if (messageInfo!!.pushStatus == PushStatus.RELEASE_RESOURCE.type) {
                    device_list_label.text = getString(R.string.saas_detail_release_resource)
                } else {
                    device_list_label.text = getString(R.string.authorize_device)
                }
                saas_device_notify_layout.visibility = View.GONE
                site_device_recyclerview.visibility = View.VISIBLE
                setupDeviceRecycler()
            }
        }
    }

    /**
     * Shows the answer area for a message still waiting for the user. A password reset gets only
     * the reset button. Every other type gets agree and reject plus a header statement whose text
     * depends on pushStatus.
     */
    private fun updateBottomLayout() {
        bottom_layout.visibility = View.VISIBLE
        if (messageInfo!!.pushStatus == PushStatus.RESET_DEVICE_PWD.type) {
            operate_layout.visibility = View.GONE
            reset_pwd_tv.visibility = View.VISIBLE
            saas_msg_header_permission_statement.visibility = View.GONE
        } else {
            operate_layout.visibility = View.VISIBLE
            reset_pwd_tv.visibility = View.GONE
            saas_msg_header_permission_statement.visibility = View.VISIBLE
            cousumed_status_detail_tv.visibility = View.GONE
        }
        when (messageInfo!!.pushStatus) {
            PushStatus.TRUST_RESOURCE.type -> {
                showPermissionStatement()
            }
            // For a delivery request the statement text is filled in but stays hidden.
            PushStatus.TRANSFER_GROUP.type -> {
                saas_msg_header_permission_statement.visibility = View.GONE
                saas_msg_header_permission_statement.text = resources.getString(
                    R.string.saas_msg_header_device_delivery, messageInfo!!.companyName
                )
            }
            // If no owner account is given, the same "unknown" string as the status banner is used
            // in the header.
            PushStatus.TRANSFER_OWNER.type -> {
                var ownerAccount = resources.getString(R.string.tmt_unknown_wear_mask)
                if (!TextUtils.isEmpty(messageInfo!!.ownerAccount)) {
                    ownerAccount = messageInfo!!.ownerAccount
                }
                saas_msg_header_permission_statement.text = resources.getString(
                    R.string.saas_msg_header_device_transfer, ownerAccount
                )
            }
        }

    }

    /**
     * Shows a one-button dialog. When finish is true it also asks the channel list to refresh and
     * opens the account page; in both cases it then closes this activity.
     */
    private fun showResultDialog(title: String, message: String, finish: Boolean) {
        AppAlertDialog.PasswordDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.i_know,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    if (finish) {
                        postRefreshAndNavigateHome()
                    }
                    // The activity closes even when finish is false. The flag only controls the
                    // refresh and navigation step.
                    this@SaasMsgDetailActivity.finish()
                })
            .create().show()
    }

    /**
     * Builds the trust-request header with the permission-statement phrase made into a coloured,
     * underlined link that opens the statement page.
     */
    private fun showPermissionStatement() {
        val permissionStatement = getString(R.string.saas_msg_permission_statement)
        val contentText = resources.getString(
            R.string.saas_msg_header_permission_statement, messageInfo!!.companyName, permissionStatement
        )
        val ssb = SpannableString(contentText)
        // The phrase is found by text search in the formatted string. If a translation does not
        // contain it word for word, startPos is -1 and the header shows as plain text with no
        // link.
        val startPos = contentText.indexOf(permissionStatement)
        if (startPos >= 0) {
            ssb.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.c14)
                    ds.isUnderlineText = true
                }

                override fun onClick(p0: View) {
                    openPermissionStatement()
                }
            }, startPos, startPos + permissionStatement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, a ClickableSpan in a TextView draws but does not react to
        // taps.
        saas_msg_header_permission_statement.movementMethod = LinkMovementMethod.getInstance()
        saas_msg_header_permission_statement.text = ssb
    }

    /**
     * Posts a refresh event for the channel list on the default EventBus and opens the account
     * page through the ARouter service.
     */
    private fun postRefreshAndNavigateHome() {
        EventBus.getDefault().post(SetRefreshingChannelListViewEvent())
        ARouter.getInstance().navigation(ActivityUtilsService::class.java).openAccount(this)
    }

    /**
     * If the adapter already exists, notifyDataSetChanged returns Unit, which is non-null, so run
     * is skipped. The adapter, listener and layout manager are built only the first time.
     */
    private fun setupDeviceRecycler() {
        deviceAdapter?.notifyDataSetChanged() ?: run {
            deviceAdapter = DeviceListAdapter(this, messageInfo, ::onCheckedChanged)
            // The adapter reports device changes through this listener, and the page answers by
            // opening the site ARC page with the stored siteArcInfo.
            deviceAdapter!!.setOnDevicesChangedListener(object : DeviceListAdapter.DevicesChangeListener {
                override fun onDevicesChanged() {
                    if (siteArcInfo != null) {
                        ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                            .openSiteArc(this@SaasMsgDetailActivity, "", siteArcInfo!!)
                    }
                }
            })
            site_device_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            site_device_recyclerview.adapter = deviceAdapter
        }
    }

    /**
     * Called by the presenter after loadSiteArcInfo. A null result clears the stored info.
     */
    override fun showSiteInfo(siteArcInfo: SiteArcInfo?) {
        this.siteArcInfo = siteArcInfo
    }

    /**
     * Under this callback the page shows a reminder dialog with the reject tips and then closes
     * without navigating.
     */
    override fun showLoading() {
        showResultDialog(
            getString(R.string.hc_add_wifi_reminder),
            getString(R.string.saas_detail_trust_permission_reject_tips),
            false
        )
    }

    /**
     * Picks the result dialog. When polling ran, isAddingSite chooses between site-added and
     * delivered-without-permission, and both go home. Without polling, it shows permission granted
     * and just closes. It is also called from the timer timeout on the UI thread.
     */
    override fun hideLoading() {
        if (isPolling) {
            if (isAddingSite) {
                val title = getString(R.string.site_add_success)
                val message = getString(R.string.saas_detail_trust_permission_agree_tips)
                showResultDialog(title, message, true)
            } else {
                val title = getString(R.string.saas_detail_deliveried_success_tips)
                val message = getString(R.string.saas_polling_no_permission_tips)
                showResultDialog(title, message, true)
            }
        } else {
            val title = getString(R.string.saas_detail_permission_successed)
            val message = getString(R.string.saas_detail_trust_permission_agree_tips)
            showResultDialog(title, message, false)
        }
    }

    /**
     * Clears isChecked so the user can fix the policy selection and tap Agree again.
     */
    override fun showError() {
        isChecked = false
        showToast(R.string.site_device_policy_not_selected)
    }

    /**
     * This callback just runs the normal back handling.
     */
    override fun showLoading2() {
        onBackPressed()
    }

    /**
     * A transfer of ownership needs no polling: the page refreshes, goes home and closes right
     * away. Other types wait for the transfer result.
     */
    override fun hideLoading2() {
        if (messageInfo!!.pushStatus == PushStatus.TRANSFER_OWNER.type) {
            postRefreshAndNavigateHome()
            finish()
            return
        }
        // startTime is reset here, so the logged durations measure only the polling phase.
        startTime = System.currentTimeMillis()
        showCancelableWaitingDialog(getString(R.string.saas_detail_trusting_permission_tips)) {
            cancelPolling()
        }
        isPolling = true
        // Runs on the Timer's own thread, first after POLLING_DELAY and then every POLLING_DELAY.
        // Anything touching views inside it has to go through runOnUiThread.
        pollingTimer.schedule(object : TimerTask() {
            override fun run() {
                // The counter goes up before the check, so the query runs for counts 1 through
                // maxLinesCollapsed, and the next tick ends the polling.
                errorCode++
                if (errorCode > maxLinesCollapsed) {
                    endTime = System.currentTimeMillis()
                    YsLog.log(SiteTransferProcessEvent(0, endTime - startTime))
                    // This cancels only this TimerTask, not the Timer. The timer thread stays
                    // until onDestroy or another cancel call.
                    cancel()
                    // hideLoading and the waiting dialog touch views, so they are moved from the
                    // timer thread to the UI thread.
                    runOnUiThread {
                        dismissWaitingDialog()
                        hideLoading()
                    }
                    return
                }
                // Called from the timer thread. A result ends the polling through onReleaseResult.
                sitePresenter.queryTransferResult()
            }
        }, POLLING_DELAY, POLLING_DELAY)
    }

    /**
     * The server has confirmed the transfer. It logs the polling time with result 1, stops the
     * timer, removes the waiting dialog and stores the returned ids in messageInfo, which the
     * presenter shares, before the optional authorization step.
     */
    override fun onReleaseResult(id: String?, ezvId: String?, hasDevices: Boolean) {
        endTime = System.currentTimeMillis()
        val totalTime = endTime - startTime
        YsLog.log(SiteTransferProcessEvent(1, totalTime))
        pollingTimer.cancel()
        dismissWaitingDialog()
        // The same ezvId value goes into both ezvId and ezvMsgId, and authorizeDevices reads
        // ezvMsgId.
        messageInfo!!.ezvId = ezvId
        messageInfo!!.ezvMsgId = ezvId
        messageInfo!!.id = id
        // Devices are authorized only when hasDevices is false.
        if (!hasDevices) {
            sitePresenter.authorizeDevices(
                messageInfo!!.id,
                messageInfo!!.ezvMsgId,
                messageInfo!!.appKey,
                messageInfo!!.devices,
                messageInfo!!.groupId
            )
        }
    }

    override fun showError2() {
        isChecked = false
    }

    override fun showCount(errorCode: Int) {
        // Turns a server error code into a toast. Unknown codes show the generic server-error text
        // with the code appended, for example 999 becomes that text followed by "999".
        when (errorCode) {
            110004 -> showToast(R.string.user_not_exist)
            120002 -> showToast(R.string.device_not_exist)
            110020 -> showToast(R.string.device_has_add_to_other_group)
            110019 -> showToast(R.string.you_have_no_permission_to_handle_the_group)
            130022 -> showToast(R.string.site_changetoself)
            110021 -> showToast(R.string.device_has_not_added_to_group_yet)
            170013 -> showToast(R.string.device_cant_transfer_becauseof_cloud_Storage)
            170010 -> showToast(R.string.message_expired_tips)
            170006 -> showToast(R.string.user_dont_own_the_device)
            170002 -> showToast(R.string.site_exist_owner)
            110023 -> showToast(R.string.device_has_bind_to_another_group)
            101013 -> showToast(R.string.user_not_exist_transfer_failed)
            1100003 -> showToast(R.string.group_not_exist)
            1100009 -> showToast(R.string.group_has_transfer_to_other_user)
            1100010 -> showToast(R.string.group_not_exist_or_not_belong_to_you)
            1100011 -> showToast(R.string.device_not_belong_to_you)
            1100014 -> showToast(R.string.group_not_belong_to_you)
            1100015 -> showToast(R.string.you_have_no_permission_to_handle_the_device)
            160072 -> showToast(R.string.site_shared_cannot_transfer)
            160074 -> showToast(R.string.not_support_transfer_to_diff_area)
            else -> showToast(getString(R.string.add_camera_fail_server_exception) + errorCode)
        }
    }

    override fun showDevices(list: List<DevicesEntity>) {
        // The new device list needs a new adapter. Keeping the old one would make
        // setupDeviceRecycler only refresh an adapter built for the previous list.
        deviceAdapter = null
        // the trust request that follows is answered with a new tap
        isChecked = false
        layout_company_detail.visibility = View.GONE
        messageInfo!!.devices = list
        // The page turns into a trust request for the returned devices, so the later layout calls
        // pick the trust title, list label, select-all button and permission statement.
        messageInfo!!.pushStatus = PushStatus.TRUST_RESOURCE.type
        title_bar.setTitle(getString(R.string.saas_trust_permission_application))
        updateBottomLayout()
        updateDeviceList()
    }

    private fun showDeliveryTipDialog() {
        // The tip appears only for a delivery request not yet answered. Both of its buttons just
        // dismiss it.
        if (messageInfo!!.pushStatus == PushStatus.TRANSFER_GROUP.type && messageInfo!!.consumed == 0) {
            val isRentalMode = messageInfo!!.siteCategoryEnum == 1
            val dialog = GroupOwnerTipDialog(isRentalMode)
            dialog.show(supportFragmentManager, "dialogFragment")
            dialog.onConfirmListener = { dialog.dismiss() }
            dialog.onCancelListener = { dialog.dismiss() }
        }
    }

    private fun toggleRemarksExpansion() {
        // maxLines == 2 marks the collapsed state, matching the value set in onCreate.
        // Int.MAX_VALUE removes the limit when expanding.
        if (site_detail_remarks_textview.maxLines == 2) {
            site_detail_remarks_textview.maxLines = Int.MAX_VALUE
            site_detail_remarks_more_imageview.setImageResource(R.drawable.angle_up)
        } else {
            site_detail_remarks_textview.maxLines = 2
            site_detail_remarks_more_imageview.setImageResource(R.drawable.angle_down)
        }
    }

    /**
     * Runs when the user cancels the waiting dialog. It stops the timer for good and shows a
     * dialog that refreshes, goes home and closes the page.
     */
    private fun cancelPolling() {
        YsLog.log(LogEvent(160017))
        dismissWaitingDialog()
        pollingTimer.cancel()
        showResultDialog(
            getString(R.string.hc_add_wifi_reminder),
            getString(R.string.saas_cancel_polling_permission_tips),
            true
        )
    }

    /**
     * Opens one of two permission-statement web pages through the ARouter service, both under the
     * same page title.
     */
    private fun openPermissionStatement() {
        // The `!!` throws if the preference returns null.
        // The statement that includes the archive terms is for countries with the ARC ability.
        if (PreferenceKeys.isSupportArc.get()!!) {
            ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                .openWebPage(this, ServiceUrls.getSiteWithArcPermissionUrl(), R.string.site_permission_statement)
            return
        }
        ARouter.getInstance().navigation(ActivityUtilsService::class.java)
            .openWebPage(this, ServiceUrls.getSitePermissionUrl(), R.string.site_permission_statement)
    }

    /**
     * The label reads cancel-all only when at least one flag is 1 and none is 0. For example,
     * [1,1] gives cancel-all, while [1,0] and [] give select-all.
     */
    private fun onCheckedChanged() {
        val checkStates = BaseSiteAuthPresenter.collectSelectedFlags(messageInfo)
        if (checkStates.contains(1) && !checkStates.contains(0)) {
            all_permission_selected_button.text = getString(R.string.cancel_all)
        } else {
            all_permission_selected_button.text = getString(R.string.select_all)
        }
    }

    /**
     * Cancelling the Timer here stops any running poll and ends its thread, so no query or UI
     * callback runs after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        pollingTimer.cancel()
    }

    /**
     * Intent extra keys, the poll interval, and static access to the page's private state and
     * actions.
     */
    companion object {
        const val EXTRA_MSG_INFO = "com.hikvision.hikconnect.EXTRA_MSG_INFO"
        const val EXTRA_MSG_INFO_SERIAL_NO = "com.hikvision.hikconnect.EXTRA_MSG_INFO_SERIAL_NO"
        const val EXTRA_MSG_INFO_SAAS_ID = "com.hikvision.hikconnect.EXTRA_MSG_INFO_SAAS_ID"
        private const val EXTRA_START_TIME = "com.hikvision.hikconnect.EXTRA_START_TIME"
        /**
         * Time in milliseconds both before the first poll and between polls.
         */
        private const val POLLING_DELAY = 1000L

        // The page's state as its click listeners and poll tasks reach it.
        fun getMessageInfo(activity: SaasMsgDetailActivity) = activity.messageInfo

        fun getSitePresenter(activity: SaasMsgDetailActivity) = activity.sitePresenter

        fun getDeviceAdapter(activity: SaasMsgDetailActivity) = activity.deviceAdapter

        /**
         * errorCode holds the poll tick count, so these accessors read and write the polling
         * counter.
         */
        fun getErrorCode(activity: SaasMsgDetailActivity) = activity.errorCode

        fun setErrorCode(activity: SaasMsgDetailActivity, errorCode: Int) {
            activity.errorCode = errorCode
        }

        fun isChecked(activity: SaasMsgDetailActivity) = activity.isChecked

        /**
         * Can only set the flag to true. Clearing it happens inside the activity.
         */
        fun setChecked(activity: SaasMsgDetailActivity) {
            activity.isChecked = true
        }

        fun getMaxLinesCollapsed(activity: SaasMsgDetailActivity) = activity.maxLinesCollapsed

        fun getStartTime(activity: SaasMsgDetailActivity) = activity.startTime

        fun getEndTime(activity: SaasMsgDetailActivity) = activity.endTime

        fun setEndTime(activity: SaasMsgDetailActivity, endTime: Long) {
            activity.endTime = endTime
        }

        /** Polling gave no result in time: the result dialog tells the user so. */
        fun onPollingTimeout(activity: SaasMsgDetailActivity) {
            // Unlike the in-task timeout, this cancels the whole Timer, so no further task can be
            // scheduled on it. hideLoading then chooses the dialog from isPolling.
            activity.pollingTimer.cancel()
            activity.dismissWaitingDialog()
            activity.hideLoading()
        }

        fun showTransferDialog(activity: SaasMsgDetailActivity) = activity.showDeliveryTipDialog()

        fun toggleRemarks(activity: SaasMsgDetailActivity) = activity.toggleRemarksExpansion()

        /**
         * Opens the password-reset page with the device serial and message id under the two public
         * extra keys.
         */
        fun startResetPwdActivity(context: Context?, serialNo: String?, saasId: String?) {
            val intent = Intent(context, ResetDevPwdActivity::class.java)
            intent.putExtra(EXTRA_MSG_INFO_SERIAL_NO, serialNo)
            intent.putExtra(EXTRA_MSG_INFO_SAAS_ID, saasId)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
            // startActivity is skipped when context is null.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }
}
