package com.hikvision.hikconnect.sdk.pre.http.bean.device.option;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Whether a device may be transferred.
 */
public class DeviceTransableResp extends BaseRespV3 {
}
