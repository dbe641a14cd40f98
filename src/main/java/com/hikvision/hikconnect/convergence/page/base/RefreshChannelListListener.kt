package com.hikvision.hikconnect.convergence.page.base

import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus

class RefreshChannelListListener internal constructor() : AsyncListener() {
    override fun onResult(o: Any?, ezOpenSDKFrom: From?) {
        // The channel list refresh is posted only for a non-null response.
        val resultResp = o as BaseRespV3? ?: return
        EventBus.getDefault().post(RefreshChannelListViewEvent())
    }
}
