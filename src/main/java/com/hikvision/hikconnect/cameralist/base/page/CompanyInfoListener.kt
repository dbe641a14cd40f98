/*
 * Receives the asynchronous company info result, clearing the loading flag whether the load
 * succeeds or fails, and starts the fragment's logo coroutine when one usable entry arrives.
 */
package com.hikvision.hikconnect.cameralist.base.page

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CompanyInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.PreferenceKeys
import unnamed.Logger

class CompanyInfoListener(private val fragment: BaseChannelListFragment) : AsyncListener<List<CompanyInfo>, YSNetSDKException>() {
    override fun onError(errorMsg: YSNetSDKException?) {
        super.onError(errorMsg)
        // Clearing the flag on error too keeps a failed load from leaving it set.
        PreferenceKeys.COMPANY_INFO_LOADING.set(false)
        Logger.info("BaseChannelListFragment", "CompanyInfo onError")
    }

    override fun onResult(data: List<CompanyInfo>?, from: From?) {
        var companyExt: String?
        PreferenceKeys.COMPANY_INFO_LOADING.set(false)
        if (data != null && data.isNotEmpty()) {
            Logger.info("BaseChannelListFragment", "CompanyInfo size:" + data.size)
            for (info in data) {
                Logger.info("BaseChannelListFragment", "CompanyInfo info [logo:" + info.companyLogoUrl + ",ext:" + info.companyExt + "]")
            }
            // Only a single-entry list is used; with two or more entries, or a null or empty ext,
            // nothing is launched and only logging happens.
            if (data.size == 1) {
                companyExt = data[0].companyExt
                if (!companyExt.isNullOrEmpty()) {
                    fragment.launchLogoCoroutine(companyExt, data[0].companyLogoUrl)
                }
            }
        }
    }

}
