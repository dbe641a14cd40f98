/*
 * Declares an ARouter provider for convergence pages. Its screen openers take a nullable Context,
 * so implementations must handle a null Context. Alongside them are setters that take Kotlin
 * callback functions and getters that return a nullable employee and a nullable token.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo

interface ConvergencePageService: IProvider {
    fun openAttendanceDetail(context: Context?, systemName: String?, inviteName: String?)
    fun createFragment(): Fragment

    fun logout()
    fun openMessage(context: Context?, messageInfo: SaasMessageInfo?)
    fun openShareSiteId(context: Context?, siteId: String?)
    fun setOnResult(function: (Boolean) -> Unit)

    fun refresh()

    fun setOnEmployee(callback: (AttendanceEmployeeAuthResp.AttendanceEmployee?) -> Unit)

    fun hideLoading()

    fun showLoading()

    fun clearCache()

    fun getEmployee():AttendanceEmployeeAuthResp.AttendanceEmployee?

    fun getToken(): String?
}
