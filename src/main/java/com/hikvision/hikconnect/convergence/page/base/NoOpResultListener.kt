/*
 * Supplies a listener whose result callback does nothing, for requests whose response is ignored;
 * errors fall through to the base AsyncListener handling.
 */
package com.hikvision.hikconnect.convergence.page.base

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

class NoOpResultListener internal constructor() : AsyncListener<BaseRespV3, YSNetSDKException>() {
    override fun onResult(result: BaseRespV3?, from: From?) {
    }
}
