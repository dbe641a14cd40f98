/*
 * Supplies a listener that posts RefreshChannelListViewEvent on the default bus when a request
 * returns; errors use the base AsyncListener handling.
 */
package com.hikvision.hikconnect.convergence.page.base

import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus

class RefreshChannelListListener internal constructor() : AsyncListener<BaseRespV3, YSNetSDKException>() {
    override fun onResult(result: BaseRespV3?, from: From?) {
        // A null result skips the event, so only a non-null response triggers a refresh.
        result ?: return
        EventBus.getDefault().post(RefreshChannelListViewEvent())
    }
}
