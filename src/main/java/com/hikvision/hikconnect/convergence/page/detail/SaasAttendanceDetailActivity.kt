/*
 * Shows an attendance-system invitation: the system name and the inviter from the intent extras, a
 * circle-cropped logo, and an underlined link to attendance statistics. Link taps are throttled
 * and go to checkAttendanceSystem. It acts only when the convergence service tab preference is on
 * and loads attendance employee data behind a waiting dialog. It then either opens attendance
 * statistics through the EntranceGuardService route or shows a no-system toast.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.graphics.Paint
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.saas_attendance_info_layout.*
import io.reactivex.functions.Consumer
import com.bumptech.glide.Glide
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.SaasCountryAbilityManager
import com.jakewharton.rxbinding3.view.clicks

class SaasAttendanceDetailActivity : BaseActivity() {

    private var systemName: String? = null
    private var inviterName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.saas_attendance_info_layout)

        systemName = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SYSTEM_NAME")
        inviterName = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_INVITE_NAME")

        title_bar.addBackButton()
        title_bar.setTitle(getString(R.string.saas_access_control_service_title))
        Glide.with(this).load(R.drawable.img_logo_attendance)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.img_logo_attendance)
            .into(attendance_logo)
        attendance_system_name.text = systemName
        tv_inviter_name.text = inviterName

        with(saas_check_attendance_details_btn) {
            // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing
            // is set again on the next line.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        // throttleFirst passes the first click and drops any further clicks within the following
        // second.
        addDisposable(saas_check_attendance_details_btn.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(object : Consumer<Any>{
            override fun accept(t: Any?) {
                checkAttendanceSystem()
            }
        }))
    }

    private fun checkAttendanceSystem() {
        // Comparing with true treats a missing or false preference alike, so the tap then does
        // nothing.
        if (PreferenceKeys.convergenceServiceTabOpen.get() == true) {
            showWaitingDialog()
            SaasCountryAbilityManager.loadAttendanceEmployee { result ->
                dismissWaitingDialog()
                // Opening needs errorCode "0", at least one entry, and systemStatus 1 on the first
                // entry; for example an empty data list leads to the toast.
                if (result?.errorCode == "0" && !result.data.isNullOrEmpty()
                    && result.data[0].systemStatus == 1
                ) {
                    ARouter.getInstance().navigation(EntranceGuardService::class.java).openAttendanceStatistics(this)
                } else {
                    showToast(R.string.no_cloud_attendance_system_tips)
                }
            }
        }
    }

    companion object
}
