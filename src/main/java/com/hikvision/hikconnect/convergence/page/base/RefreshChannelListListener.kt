package com.hikvision.hikconnect.convergence.page.base

import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus

class RefreshChannelListListener internal constructor() : AsyncListener<BaseRespV3, YSNetSDKException>() {
    override fun onResult(o: BaseRespV3?, ezOpenSDKFrom: From?) {
        // The channel list refresh is posted only for a non-null response.
        val resultResp = o as BaseRespV3? ?: return
        EventBus.getDefault().post(RefreshChannelListViewEvent())
    }
}
