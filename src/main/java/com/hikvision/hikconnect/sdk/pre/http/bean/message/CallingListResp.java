package com.hikvision.hikconnect.sdk.pre.http.bean.message;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo;

import java.util.List;

/**
 * A page of the calls that the account's door stations made, newest first.
 */
public class CallingListResp extends BaseRespV3 {

    public List<CallingInfo> data;
}
