/*
 * Older-style BaseResp reply that carries the account's cloud devices.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;
import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud storage of every camera of the account.
 */
public class CloudDeviceListResp extends BaseResp {

    public List<CloudDeviceInfo> cloudDevices;

    public List<CloudDeviceInfo> getCloudDevices() {
        // Gives a new empty list when the reply had none, so callers can loop without a null
        // check.
        return cloudDevices == null ? new ArrayList<CloudDeviceInfo>() : cloudDevices;
    }
}
