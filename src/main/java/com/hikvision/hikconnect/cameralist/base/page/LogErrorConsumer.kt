/*
 * Error consumer for the operations request that logs a fixed message and drops the throwable's
 * details.
 */
package com.hikvision.hikconnect.cameralist.base.page

import unnamed.Logger
import io.reactivex.functions.Consumer

internal object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Logger.error("BaseChannelListFragment", "getOperations error")
    }

}
