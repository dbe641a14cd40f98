/*
 * Router-registered implementation of ConvergencePageService that hands out convergence pages and
 * state. The page openers build explicit intents carrying string or parcelled extras for the
 * message detail, share and attendance detail activities. Most other methods delegate straight to
 * ConvergenceBizManager, SaasCountryAbilityManager, AttendanceEmployeeHelper or PageListLoader.
 * Callbacks given to setOnResult and setOnEmployee run only on success and are dropped otherwise,
 * so a caller hears nothing when a check fails.
 */
package com.hikvision.hikconnect.convergence.arouter

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.convergence.page.ConvergenceFragment
import com.hikvision.hikconnect.convergence.page.detail.SaasAttendanceDetailActivity
import com.hikvision.hikconnect.convergence.page.detail.SaasMsgDetailActivity
import com.hikvision.hikconnect.convergence.page.share.ShareSiteIdActivity
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import unnamed.AttendanceEmployeeHelper
import unnamed.ConvergenceBizManager
import unnamed.PageListLoader
import unnamed.SaasCountryAbilityManager

@Route(path = "/convergence/service")
class ConvergenceServiceImpl : ConvergencePageService {
    override fun init(context: Context?) {
        // do nothing
    }

    override fun createFragment():Fragment {
        // A new fragment instance is created on every call; none is kept or reused here.
        return ConvergenceFragment()
    }

    override fun openMessage(context: Context?, messageInfo: SaasMessageInfo?) {
        val intent = Intent(context, SaasMsgDetailActivity::class.java)
        // The extras class loader is set to the one that loaded SaasMessageInfo so the parcelled
        // message can be rebuilt when the receiving side reads the extras.
        intent.setExtrasClassLoader(SaasMessageInfo::class.java.classLoader)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO", messageInfo)
        context?.startActivity(intent)
    }

    override fun openShareSiteId(context: Context?, siteId: String?) {
        val intent = Intent(context, ShareSiteIdActivity::class.java)
        // A null siteId is still put under this key, so the receiver gets a null string rather
        // than a missing extra.
        intent.putExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SITE_ID", siteId)
        context?.startActivity(intent)
    }

    override fun openAttendanceDetail(context: Context?, systemName: String?, inviteName: String?) {
        val intent = Intent(context, SaasAttendanceDetailActivity::class.java)
        intent.setExtrasClassLoader(SaasMessageInfo::class.java.classLoader)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SYSTEM_NAME", systemName)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_INVITE_NAME", inviteName)
        context?.startActivity(intent)
    }

    override fun setOnResult(function: (success: Boolean) -> Unit) {
        // The callback runs only when the entrance check reports true, and it runs before the tab
        // is shown; on false it is never called, so true is the only value ever passed.
        ConvergenceBizManager.checkConvergenceEntrance {
            if (it){
                function(true)
                ConvergenceBizManager.showConvergenceTab()
            }
        }
    }

    override fun refresh() {
        SaasCountryAbilityManager.loadCountryAbility(false) { }
    }

    override fun showLoading() {
        SaasCountryAbilityManager.loadCameraAbility()
    }

    override fun hideLoading() {
        ConvergenceBizManager.hideConvergenceTab()
    }

    override fun getEmployee(): AttendanceEmployeeAuthResp.AttendanceEmployee? {
        return AttendanceEmployeeHelper.getEmployee()
    }

    override fun getToken(): String? {
        return AttendanceEmployeeHelper.getDisplayName()
    }

    override fun setOnEmployee(function: (AttendanceEmployeeAuthResp.AttendanceEmployee?) -> Unit) {
        // Only the first employee in the response is considered: the errorCode must be the string
        // "0", data must be non-empty, and that first entry's systemStatus must be 1. For example,
        // data holding entries with status 0 then status 1 yields no callback, because the second
        // entry is never checked. On success the employee is stored in AttendanceEmployeeHelper
        // before the callback runs, so getEmployee already returns it inside the callback.
        SaasCountryAbilityManager.loadAttendanceEmployee { resp ->
            if (resp != null && resp.errorCode == "0") {
                val employees = resp.data
                if (!employees.isNullOrEmpty() && employees[0].systemStatus == 1)  {
                    AttendanceEmployeeHelper.setEmployee(employees[0])
                    function(employees[0])
                }
            }
        }
    }

    override fun logout() {
        SaasCountryAbilityManager.disposeAll()
    }

    override fun clearCache() {
        PageListLoader.loadPageList(true)
    }
}
