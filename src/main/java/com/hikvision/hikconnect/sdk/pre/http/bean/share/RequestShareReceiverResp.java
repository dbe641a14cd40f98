/*
 * Reply on top of BaseRespV3 carrying a list of RequestShareReceiveInfo entries, null unless
 * something fills it.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.share;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.share.RequestShareReceiveInfo;

import java.util.List;

public class RequestShareReceiverResp extends BaseRespV3 {

    public List<RequestShareReceiveInfo> shareToInfos;
}
