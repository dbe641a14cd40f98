/*
 * Exports thermometry logs by email, throttled by a stored retry time in epoch seconds. exportLogs
 * checks that time, then opens an email input dialog. Confirming shows a wait dialog, fills the
 * recipient and system language into the filter and calls exportExcel. exportExcel stores the next
 * allowed time on success and reports onStart or onFinish; each of these dismisses the wait dialog
 * and toasts success or failure.
 */
package com.hikvision.hikconnect.thermometry.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.ExcelExportService
import com.hikvision.hikconnect.sdk.pre.http.bean.other.ExportExcelResp
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.LogsFilterInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.InputDialog
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R as ThermometryR

/**
 * ARouter registers this service under /excel/service; init does nothing.
 */
@Route(path = "/excel/service")
class ExcelExportServiceImpl : ExcelExportService {

    companion object {

        @JvmStatic
        fun exportExcel(info: LogsFilterInfo, listener: ExcelExportService.ExportListener) {
            // Errors and unsuccessful responses end in onFinish; only a successful response stores
            // the retry time and calls onStart.
            info.doExportExcel(object : AsyncListener<ExportExcelResp, YSNetSDKException>() {
                override fun onError(e: YSNetSDKException) {
                    super.onError(e)
                    listener.onFinish()
                }

                override fun onResult(exportExcelResp: ExportExcelResp?, from: From) {
                    if (exportExcelResp?.isSuccess!!) {
                        //接口限制，点击后一段时间后才能重新点击
                        val time = ((System.currentTimeMillis() / 1000) + exportExcelResp.retryTime).toInt()
                        PreferenceKeys.excelExportRetryTime.set(time)
                        listener?.onStart()
                    } else {
                        listener.onFinish()
                    }
                }

            })
        }
    }

    override fun init(context: Context?) {
    }

    override fun exportLogs(activity: BaseActivity, info: LogsFilterInfo) {
        // A time that was never set reads as 0, so the first export is allowed; the test is
        // strict, so the export is still refused at exactly the stored second.
        if ((PreferenceKeys.excelExportRetryTime.get() ?: 0) < (System.currentTimeMillis() / 1000)) {
            val context: Context = activity
            val exportCallback = object : ExcelExportService.ExportCallback {
                override fun onExported(recipientEmail: String) {
                    activity.showWaitDialog()
                    // The filter object is filled in place, so the recipient and language travel
                    // with the same info passed to exportExcel.
                    info.sendToEmail = recipientEmail
                    info.language = Utils.getSystemLanguage()
                    exportExcel(info, object : ExcelExportService.ExportListener {
                        override fun onStart() {
                            // The request may finish after the screen is closed, so the wait
                            // dialog and toast are touched only while the activity is alive.
                            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                                activity.dismissWaitDialog()
                                activity.showToast(ThermometryR.string.thermometry_logs_export_success)
                            }
                        }

                        override fun onFinish() {
                            if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                                activity.dismissWaitDialog()
                                activity.showToast(ThermometryR.string.ptz_operation_failed)
                            }
                        }
                    })
                }
            }
            // The builder only collects the texts, validator and result listener; its values are
            // then copied onto a new InputDialog instead of building from it.
            val builder = InputDialog.Builder(context)
            builder.title = builder.context.resources.getString(ThermometryR.string.thermometry_logs_export)
            builder.message = builder.context.resources.getString(ThermometryR.string.thermometry_email_input)
            builder.validator = EmailInputCallback(context)
            builder.positiveText = context.resources.getString(ThermometryR.string.hc_btn_ensure)
            builder.resultListener = EmailConfirmCallback(exportCallback)
            builder.negativeText = context.resources.getString(ThermometryR.string.kCancel)
            val dialog = InputDialog(builder.context)
            InputDialog.setTitle(dialog, builder.title)
            InputDialog.setMessage(dialog, builder.message)
            InputDialog.setPositiveButton(dialog, builder.positiveText, builder.resultListener)
            InputDialog.setNegativeButton(dialog, builder.negativeText)
            dialog.validator = builder.validator
            dialog.show()
        } else {
            // Reached while the stored retry time has not yet passed; no dialog is shown.
            activity.showToast(ThermometryR.string.thermometry_operation_frequently)
        }
    }
}
