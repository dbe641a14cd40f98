/*
 * Blocks the subscribing io thread on the presenter's latch, then emits one Unit and completes; an
 * interrupt while waiting is passed on as an error.
 */
package com.hikvision.hikconnect.account.area

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 等待前两个请求结束后发出完成事件
 */
internal class LatchWaiter(private val presenter: AreaSelectionPresenter) : ObservableOnSubscribe<Unit>
{
    override fun subscribe(emitter: ObservableEmitter<Unit>)
    {
        try
        {
            presenter.mCountDownLatch.await();
        }
        catch (e: InterruptedException)
        {
            emitter.onError(e);
        }
        emitter.onNext(Unit);
        emitter.onComplete();
    }
}
