package com.hikvision.hikconnect.account.area

import io.reactivex.observers.DefaultObserver

/**
 * Runs once both prefetch requests have finished: the waiting dialog closes and the view goes on
 * with the chosen area.
 */
class PrefetchDoneObserver(private val presenter: AreaSelectionPresenter) : DefaultObserver<Unit>()
{
    override fun onNext(t: Unit)
    {
        presenter.view.dismissWaitingDialog();
        presenter.view.onDomainReady();
    }

    override fun onError(e: Throwable)
    {
        presenter.view.dismissWaitingDialog();
    }

    override fun onComplete()
    {
    }
}
