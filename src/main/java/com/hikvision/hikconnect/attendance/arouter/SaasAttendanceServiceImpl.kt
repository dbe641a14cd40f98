/*
 * Builds the attendance device list fragment for one SaaS attendance entry when asked through
 * ARouter.
 */
package com.hikvision.hikconnect.attendance.arouter

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.attendance.page.device.AttendanceDeviceListFragment
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.SaasAttendanceService

/**
 * saas 获取考勤列表实现服务
 */
@Route(path = "/attendance/service")
class SaasAttendanceServiceImpl : SaasAttendanceService {
    override fun init(context: Context?) {
    }

    override fun getAttendanceFragment(attendanceId: String): BaseFragment {
        // A new fragment is made on each call. The id goes in its argument Bundle under
        // KEY_ATTENDANCE_ID, so it is kept when the platform re-creates the fragment.
        val fragment = AttendanceDeviceListFragment()
        val bundle = Bundle()
        bundle.putString("KEY_ATTENDANCE_ID", attendanceId)
        fragment.arguments = bundle
        return fragment
    }

}
