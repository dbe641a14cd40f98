package com.hikvision.hikconnect.sdk.pre.http.bean.thermometry

import com.hikvision.hikconnect.sdk.pre.http.api.ExcelExportApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.other.ExportExcelReq
import com.hikvision.hikconnect.sdk.pre.http.bean.other.ExportExcelResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.ResponseCallback

/**
 * The logs to mail as an Excel file: the time range, the address and the language, plus what each
 * kind of log filters by (createHTTPRequest).
 */
abstract class LogsFilterInfo {
    var startTime: String? = null
    var endTime: String? = null
    var sendToEmail: String? = null
    var language: String? = null

    abstract fun createHTTPRequest(): ExportExcelReq

    /** The kind of logs, as the export interface names it in its path. */
    abstract fun getLogsType(): String

    /**
     * Asks the cloud to mail the logs; the listener hears on the main thread whether it accepted.
     */
    fun doExportExcel(listener: AsyncListener<ExportExcelResp, YSNetSDKException>) {
        RetrofitFactory.getRetrofit().create(ExcelExportApi::class.java)
            .exportExcelByEmail(getLogsType(), createHTTPRequest())
            .enqueue(object : ResponseCallback {
                override fun onSuccess(response: Any?) {
                    val resp = ExportExcelResp()
                    resp.isSuccess = (response as? BaseRespSaaS)?.errorCode == BaseRespSaaS.CODE_SUCCESS
                    resp.email = sendToEmail
                    (response as? BaseRespSaaS)?.retryTime?.let { resp.retryTime = it }
                    listener.onResult(resp, From.REMOTE)
                }

                override fun onError(e: Throwable) {
                    listener.onError(e as? YSNetSDKException
                        ?: YSNetSDKException(e.message, YSNetSDKException.NETWORK_ERROR))
                }
            })
    }
}
