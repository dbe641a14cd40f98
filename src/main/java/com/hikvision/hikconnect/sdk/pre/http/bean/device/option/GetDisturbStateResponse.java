package com.hikvision.hikconnect.sdk.pre.http.bean.device.option;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Whether alarm messages of a channel are held back (do not disturb).
 */
public class GetDisturbStateResponse extends BaseRespV3 {

    public int nodisturbStatus;
}
