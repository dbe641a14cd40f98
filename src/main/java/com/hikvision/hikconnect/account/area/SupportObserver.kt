/*
 * Receives whether unbinding devices is supported, stores it in the supportAppUnbindDevice
 * preference, and counts the presenter's latch down once on a value or an error.
 */
package com.hikvision.hikconnect.account.area

import io.reactivex.observers.DefaultObserver
import unnamed.PreferenceKeys

class SupportObserver(private val presenter: AreaSelectionPresenter) : DefaultObserver<Boolean>()
{
    override fun onNext(t: Boolean)
    {
        presenter.mCountDownLatch.countDown();
        PreferenceKeys.supportAppUnbindDevice.set(t)
    }

    override fun onError(e: Throwable)
    {
        presenter.mCountDownLatch.countDown();
    }

    override fun onComplete()
    {
    }
}
