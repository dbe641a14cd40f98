package com.hikvision.hikconnect.sdk.pre.http.bean.device.option;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * The alarm line switch of a device.
 */
public class LineSwitchStatusResp extends BaseRespV3 {
}
