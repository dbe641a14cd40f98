package com.hikvision.hikconnect.convergence.page.base

import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

/**
 * Discards successful results; errors fall through to the AsyncListener default handling.
 */
class NoOpResultListener internal constructor() : AsyncListener() {
    override fun onResult(o: Any?, ezOpenSDKFrom: From?) {
    }
}
