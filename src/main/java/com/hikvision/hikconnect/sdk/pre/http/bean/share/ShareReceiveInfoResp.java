/*
 * Reply on top of BaseRespV3 carrying a list of ShareReceiveInfo entries, null unless filled.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.share;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.share.ShareReceiveInfo;

import java.util.List;

public class ShareReceiveInfoResp extends BaseRespV3 {

    public List<ShareReceiveInfo> shareInfos;
}
