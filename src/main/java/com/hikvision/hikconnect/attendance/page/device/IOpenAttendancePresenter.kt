package com.hikvision.hikconnect.attendance.page.device

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import io.reactivex.Observable

/** The attendance service's device administration, as a provider: takes a door's camera out. */
interface IOpenAttendancePresenter : IProvider {
    fun deleteCameraFromAttendance(attendanceId: String, deviceSerial: String, doorIndex: Int): Observable<BaseRespSaaS>
}
