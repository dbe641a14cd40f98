/*
 * Subscriber whose successful result shows listItem in the presenter's view through showZone.
 * onFinish runs the base finish handling first and then hides progress.
 */
package com.hikvision.hikconnect.axiom2.setting.zone

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import unnamed.BaseView
import unnamed.ListItem

internal class ItemUpdateSubscriber(
    private val presenter: DefendZoneSettingListPresenter,
    private val listItem: ListItem, view: BaseView.PresenterView?
) : Axiom2Subscriber<Any>(view) {
    override fun onFinish() {
        super.onFinish()
        presenter.getView().hideProgress()
    }

    override fun onNext(result: Any) {
        presenter.getView().showZone(listItem)
    }
}
