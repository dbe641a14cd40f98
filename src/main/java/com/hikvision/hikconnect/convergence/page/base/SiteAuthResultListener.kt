/*
 * Reacts to a request's outcome for a BaseSiteAuthPresenter and tenant: it closes the presenter's
 * waiting dialog, then either passes the error code to showCount or reports the message with
 * status 0 and marks it consumed.
 */
package com.hikvision.hikconnect.convergence.page.base

import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.ConvergenceRepository

class SiteAuthResultListener(
    private val presenter: BaseSiteAuthPresenter,
    private val tenantId: String
) : AsyncListener<BaseRespV3, YSNetSDKException>() {

    override fun onError(error: YSNetSDKException?) {
        super.onError(error)
        presenter.getView().dismissWaitingDialog()
        presenter.getView().showCount(error!!.errorCode)
    }

    override fun onResult(result: BaseRespV3?, from: From?) {
        presenter.getView().dismissWaitingDialog()
        // Unlike the presenter's own success path, which hides loading and reports status 1, this
        // shows loading and uses status 0 for both the bus event and the consume call, whose
        // result has no listener.
        presenter.getView().showLoading()
        BaseSiteAuthPresenter.postAuthEvents(PushStatus.TRUST_RESOURCE.type, tenantId, 0)
        ConvergenceRepository
            .setMessageConsume(tenantId, 0, TenantSiteConsumeRequest()).asyncRemote(null)
    }
}
