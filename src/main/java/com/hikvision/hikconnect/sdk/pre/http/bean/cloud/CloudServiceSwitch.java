package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * Whether the account's cloud storage service is switched on ("0").
 */
public class CloudServiceSwitch extends BaseResp {

    public String switchStatus;
}
