package com.hikvision.hikconnect.sdk.pre.http.bean.device.option;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * The alarm line switch of a device: whether its alarms go to the account's messaging line (status 1 on,
 * 0 off).
 */
public class LineSwitchStatusResp extends BaseRespV3 {

    public int status;
}
