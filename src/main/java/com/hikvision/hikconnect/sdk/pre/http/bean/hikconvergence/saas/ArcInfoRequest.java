package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * Names the site whose ARC information is read or deleted.
 */
public class ArcInfoRequest {
    public String siteId;

    public ArcInfoRequest(String siteId) {
        this.siteId = siteId;
    }
}
