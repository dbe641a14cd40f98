package com.hikvision.hikconnect.account.area

import unnamed.cxv
import unnamed.cxw

/**
 * 等待前两个请求结束后发出完成事件
 */
internal class LatchWaiter(private val presenter: AreaSelectionPresenter) : cxw<Unit>
{
    override fun subscribe(emitter: cxv<Unit>)
    {
        try
        {
            // Blocks the subscribing thread until the other two requests have counted down.
            presenter.mCountDownLatch.await();
        }
        catch (e: InterruptedException)
        {
            emitter.a(e);
        }
        emitter.a(Unit);
        emitter.a();
    }
}
