/*
 * Declares an ARouter provider with one export call that takes a BaseActivity and a
 * LogsFilterInfo. The two nested interfaces define callback shapes that exportLogs does not take
 * as parameters.
 */
package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.LogsFilterInfo

/**
 * excel导出
 */
interface ExcelExportService: IProvider{
    fun exportLogs(baseActivity: BaseActivity, filter: LogsFilterInfo)

    interface ExportCallback {
        fun onExported(recipientEmail: String)
    }
    interface ExportListener {
        fun onStart()
        fun onFinish()
    }
}
