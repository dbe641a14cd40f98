/*
 * Attendance result for one work period, with helpers that sort its result code into categories.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

data class PeriodInfo(
    val offTime: String?,
    val onTime: String?,
    val realWorkingDuration: Int?,
    val result: Int?,//当天的考勤结果统计项:正常(result=0),迟到（result=1)，早退(result=2)，缺勤(result=3)，迟到早退(result=4)
    val scheduleWorkingDuration: Int?,
    val signinTime: String?,//上班时间
    val signoutTime: String?//下班时间
) {
    /**
     * True only for late, early leave, or both (1, 2, 4); normal, absence and null give false.
     */
    fun isAbnormal(): Boolean {
        //当天的考勤结果统计项:正常(result=0),迟到（result=1)，早退(result=2)，缺勤(result=3)，迟到早退(result=4)
        return result == 1 || result == 2 || result == 4
    }

    /**
     * Absence is reported apart from isAbnormal, and a null result gives false.
     */
    fun isAbsence(): Boolean {
        return result == 3
    }
}
