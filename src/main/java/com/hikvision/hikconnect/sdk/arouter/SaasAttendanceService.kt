package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.app.BaseFragment

/**
 * getAttendanceFragment may return null for an attendanceId, so callers need a fallback.
 */
interface SaasAttendanceService: IProvider{
    /**
     * 获取首页
     */
    fun getAttendanceFragment(attendanceId: String):BaseFragment?
}
