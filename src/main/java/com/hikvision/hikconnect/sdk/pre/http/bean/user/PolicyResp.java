package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A version of the privacy policy that the user has not agreed to yet.
 */
public class PolicyResp extends BaseRespV3 {

    public String version;

    public String summary;
}
