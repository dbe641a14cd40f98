package com.hikvision.hikconnect.sdk.pre.http.bean.device.option;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Reply of transferring a device.
 */
public class DeviceTransferResp extends BaseRespV3 {
}
