package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo;

import java.util.List;

/**
 * The sites a device is trusted to.
 */
public class DeviceSiteListResp extends BaseRespV3 {
    /** The site of each device asked for that is trusted to one. */
    public List<DeviceSiteInfo> deviceSiteInfos;
}
