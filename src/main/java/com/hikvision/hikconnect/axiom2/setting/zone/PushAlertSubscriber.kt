/*
 * Subscriber that shows the picture-device push alert message on success. Its onFinish hides
 * progress without calling the base onFinish.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.R as AppResources
import unnamed.BaseView

class PushAlertSubscriber(
    private val presenter: DefendZoneSettingListPresenter,
    view: BaseView.PresenterView?
) : Axiom2Subscriber<Any>(view) {
    override fun onFinish() {
        presenter.getView().hideProgress()
    }

    override fun onNext(result: Any) {
        presenter.getView().showMessage(AppResources.string.picture_device_push_alert)
    }
}
