package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS;

/**
 * How many SaaS messages of a kind and read state there are.
 */
public class SaasMessageCountResp extends BaseRespSaaS {

    public Count data;

    public static class Count {
        public int count;
    }
}
