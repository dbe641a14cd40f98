package com.hikvision.hikconnect.account.area

import io.reactivex.observers.DefaultObserver

/**
 * The guest-mode check of the prefetch: counts the latch down on success and on error alike (the
 * answer itself is kept by the guest biz).
 */
class GuestEnableObserver(private val presenter: AreaSelectionPresenter) : DefaultObserver<Boolean>()
{
    override fun onNext(t: Boolean)
    {
        presenter.mCountDownLatch.countDown();
    }

    override fun onError(e: Throwable)
    {
        presenter.mCountDownLatch.countDown();
    }

    override fun onComplete()
    {
    }
}
