/*
 * Reacts to the area-list request started in RegisterAccountActivity.onCreate. It shows a waiting
 * dialog while the request runs, hides it on completion or error, and applies a matching area to
 * the screen.
 */
package com.hikvision.hikconnect.account.register

import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import io.reactivex.observers.DefaultObserver

class AreaMatchObserver(val activity: RegisterAccountActivity, val telephoneCode: String?) : DefaultObserver<Any>() {
    override fun onComplete() {
        activity.dismissWaitingDialog()
    }

    override fun onNext(data: Any) {
        // Takes the first area whose telephone code equals the passed code. If none matches, the
        // selected area and the views stay unchanged.
        val areaItem = (data as List<AreaItem>).firstOrNull { it.getTelephoneCode() == telephoneCode }
        if (areaItem != null) {
            RegisterAccountActivity.setSelectedArea(activity, areaItem)
            RegisterAccountActivity.initViewsFor(activity)
        }
    }

    override fun onError(e: Throwable) {
        activity.dismissWaitingDialog()
    }

    override fun onStart() {
        activity.showWaitingDialog()
    }
}
