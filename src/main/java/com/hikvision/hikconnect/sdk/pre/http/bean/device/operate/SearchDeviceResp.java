package com.hikvision.hikconnect.sdk.pre.http.bean.device.operate;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A device found by its serial, before it is added.
 */
public class SearchDeviceResp extends BaseRespV3 {
}
