package com.hikvision.hikconnect.axiom2.setting.communication.push.cloud

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.R as AppResources
import unnamed.BaseView.PresenterView

/**
 * The fragment both owns the items and serves as the view for Axiom2Subscriber.
 */
class SaveSubscriber(private val fragment: CloudPushFragment, view: PresenterView?) :
    Axiom2Subscriber<Any?>(view, false) {

    override fun onError(e: Throwable?) {
        super.onError(e)
        // Discard the pending selections and go back to the saved state
        fragment.pushItems.forEach {
            it.enabled = it.checked
        }
        fragment.adapter?.notifyDataSetChanged()
    }

    /**
     * After this copy, a later failed save rolls back to this state.
     */
    override fun onNext(t: Any?) {
        // Pending selections are now the saved state
        fragment.pushItems.forEach {
            it.checked = it.enabled
        }
        fragment.baseShowToast(AppResources.string.save_success)
    }


    /**
     * Hides the loading shown by CloudPushFragment.save.
     */
    override fun onFinish() {
        fragment.baseHideLoading()
    }
}
